/*
 * Holds the edit-profile screen's events: which picker to open, the chosen city, and the user as
 * the server returned it after saving. The setters assign value directly, so they update at once.
 * updateProfile runs on a background dispatcher and posts either the saved user to user or the
 * exception to errors.
 */
package priveria.kartela.offers2

import android.app.Application
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import priveria.kartela.architecture.models.User
import priveria.kartela.network.UserApiService
import priveria.kartela.livedata.SingleLiveData

class EditProfileViewModel(application: Application, private val userRest: UserApiService) : ViewModel() {

    private val coroutineJob = SupervisorJob()
    private val scope = CoroutineScope(coroutineJob + Dispatchers.Main)

    val errors: SingleLiveData<Exception> = SingleLiveData()

    /**
     * Notifies the observer which picker to open
     */
    val pickerTarget = SingleLiveData<PickerTarget>()

    /**
     * This live data notifies the observer with the user after be saved on the server
     */
    val user = SingleLiveData<User>()

    val city = SingleLiveData<String>()


    fun setPickerTarget(toActivity: PickerTarget) {
        pickerTarget.value = toActivity
    }

    fun setCity(city: String) {
        this.city.value = city
    }

    /**
     * The callback checks the user and the error separately, so a reply carrying both would emit
     * on both user and errors.
     */
    fun updateProfile(user: User) = scope.launch(Dispatchers.Default) {
        userRest.updateProfile(user) { _user, errorMessage ->
            if (_user != null) {
                this@EditProfileViewModel.user.postValue(_user)
            }

            if (errorMessage != null) {
                errors.postValue(errorMessage)
            }
        }
    }


    /**
     * The screen sets this through setPickerTarget, and pickerTarget emits it so the observer
     * knows whether to open the image picker or the city picker.
     */
    enum class PickerTarget {
        IMAGE,
        CITY
    }

}
