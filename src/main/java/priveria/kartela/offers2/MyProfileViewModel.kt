/*
 * Drives the profile screen. Each network action (removing a device, registering a device,
 * updating the profile, loading stats) calls UserApiService with a callback that posts any result
 * or exception to LiveData fields. loadNumOfCards reads the local card table through the DAO to
 * count the cards. Profile menu choices are sent to the screen through actionTarget. Work started
 * through scope runs on Dispatchers.Default, so results come back with postValue rather than by
 * setting value.
 */
package priveria.kartela.offers2

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import priveria.kartela.architecture.db.MyDataBase
import priveria.kartela.architecture.db.dao.UserCardDao
import priveria.kartela.architecture.db.repository.UserCardRepository
import priveria.kartela.architecture.models.User
import priveria.kartela.architecture.models.UserStats
import priveria.kartela.network.UserApiService
import priveria.kartela.h.f.AccountManager
import priveria.kartela.livedata.SingleLiveData
import priveria.kartela.settings.AppSettings
import priveria.kartela.utilities.views.isNotNull

class MyProfileViewModel(
    application: Application, private val userRest: UserApiService,
    private val accountManager: AccountManager
) : ViewModel() {

    private val coroutineJob = SupervisorJob()
    private val scope = CoroutineScope(coroutineJob + Dispatchers.Main)

    val userLiveData = SingleLiveData<User>()
    /**
     * Notifies the observer which profile action was selected
     */
    val actionTarget = SingleLiveData<ProfileAction>()
    val errors = SingleLiveData<Exception>()

    val numOfCards = SingleLiveData<Int>()

    val statsLiveData = MutableLiveData<UserStats>()

    val cardsDao: UserCardDao? = MyDataBase.getInstance(application).userDao
    /**
     * The !! makes construction throw if the database returns no DAO, so the repository always
     * gets a non-null DAO.
     */
    private val cardsRepository = UserCardRepository(cardsDao!!)

    init {
        cardsDao!!.getAllUserCardsLive()
    }



    fun deleteDevice(deviceId: String) = scope.launch(Dispatchers.Default) {
        userRest.deleteDevice(deviceId) { isSuccess, errorMessage ->
            if (isSuccess) {
                Log.e("SettingsActivity", "device token was delete with success")
            }

            if (errorMessage != null) {
                errors.postValue(errorMessage)
            }
        }
    }

    fun loadNumOfCards() = scope.launch(Dispatchers.Default) {
        // This loads every card row only to count them, for example posting 3 when three cards are
        // stored. It runs on Default so the query stays off the main thread.
        numOfCards.postValue(cardsDao!!.getAllUserCards().size)
    }

    /**
     * Unlike the other actions, this one is not launched in scope, so the request starts on the
     * caller's thread. The callback posts its results, so whichever thread it runs on can update
     * statsLiveData.
     */
    fun loadStats() {
        userRest.getStats { stats, exception ->
            if (stats.isNotNull())
                statsLiveData.postValue(stats)

            if (exception.isNotNull()) {
                errors.postValue(exception)
            }
        }
    }

    fun setActionTarget(toActivity: ProfileAction) {
        actionTarget.value= toActivity
    }

    /**
     * This collects the stored token and the device details, then registers them with the fixed
     * platform string "android". All of it runs on Default, off the main thread.
     */
    fun registerDevice(context: Context) = scope.launch(Dispatchers.Default) {
        val token = accountManager.getStoredToken(context)

        val appSettings = AppSettings.instance
        val androidId = appSettings.getAndroidId(context)
        val appVersion = appSettings.getAppVersionName(context)
        val sdk = appSettings.getSdkVersion()
        val deviceModel = appSettings.getDeviceModel()

        userRest.registerDevice(context, token, androidId, "android", appVersion, sdk, deviceModel) { booleanResponse, errorMessage ->
            if (booleanResponse) {
                Log.e("newToken", "token was registered")
            }

            if (errorMessage != null) {
                errors.postValue(errorMessage)
            }
        }
    }

    fun updateProfile(user: User) = scope.launch(Dispatchers.Default) {
        // Same flow as the edit screen, except that the saved user goes to userLiveData.
        userRest.updateProfile(user) { _user, errorMessage ->
            if (_user != null) {
                userLiveData.postValue(_user)
            }

            if (errorMessage != null) {
                errors.postValue(errorMessage)
            }
        }
    }


    /**
     * The screen picks one of these through setActionTarget, and actionTarget sends it to the
     * observer.
     */
    enum class ProfileAction {
        EDIT_PROFILE,
        CHANGE_PASSWORD,
        RATEA_APP,
        FIND_ORIGIN,
        ABOUT_APP,
        HELP,
        LOGOUT,
        PRIVERIA
    }

}
