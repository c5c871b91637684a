/*
 * Serves a preferences screen. sendAction forwards menu choices to observers. registerDevice sends
 * the stored token and device details to the user API, and deleteDevice removes a device by id.
 * For both calls, only failures reach observers through errors, while success just writes a log
 * line. Network calls launch on IO within a SupervisorJob scope.
 */
package priveria.kartela.architecture.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import priveria.kartela.h.f.AccountManager
import priveria.kartela.livedata.SingleLiveData
import priveria.kartela.network.UserApiService
import priveria.kartela.settings.AppSettings

@Suppress("LABEL_NAME_CLASH")
class PreferencesViewModel(private val userREST: UserApiService,
                           private val baseAccountManager: AccountManager) : ViewModel() {


    /**
     * actions holds PreferencesAction values written by sendAction, and errors receives failures
     * from both network calls.
     */
    val actions = SingleLiveData<PreferencesAction>()
    val errors = SingleLiveData<Exception>()

    enum class PreferencesAction {
        EDIT_PROFILE,
        CHANGE_PASSWORD,
        RATEA_APP,
        ABOUT_APP,
        HELP,
        LOGOUT,
        PRIVERIA
    }

    private val job = SupervisorJob()
    private val scope = CoroutineScope(createCoroutineContext())


    fun sendAction(toActivity: PreferencesAction) {
        actions.value = toActivity

    }

    private fun createCoroutineContext() = job + Dispatchers.Main


    /**
     * The token and device details are read on the IO thread before the request is made.
     */
    fun registerDevice(context: Context) = scope.launch(Dispatchers.IO) {


            val authToken = baseAccountManager.getStoredToken(context)

            val appPreferences = AppSettings.instance

            val androidId = appPreferences.getAndroidId(context)
            val appVersion = appPreferences.getAppVersionName(context)
            val sdkVersion = appPreferences.getSdkVersion()
            val deviceModel = appPreferences.deviceModel

            // The platform argument is always the literal "android". The other values are passed
            // exactly as read.
            userREST.registerDevice(context, authToken, androidId,
            "android",
            appVersion, sdkVersion, deviceModel) { success, error ->

            when {
                success -> Log.e("newToken", "token was registered")
            }

            when {
                error != null -> errors.postValue(error)
            }
        }
    }

    /**
     * Unlike registerDevice, this call takes no context or token, only the given device id.
     */
    fun deleteDevice(deviceId: String) = scope.launch(Dispatchers.IO) {


        userREST.deleteDevice(deviceId){ success, error ->

            when{
                success -> Log.e("SettingsActivity", "device token was delete with success")
            }

            when{
                error != null -> errors.postValue(error)
            }
        }
    }


}
