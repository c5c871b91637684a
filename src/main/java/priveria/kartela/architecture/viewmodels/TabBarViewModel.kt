/*
 * Holds the tab bar's user profile and error state and passes account upkeep calls to
 * UserApiService. loadUser delivers the profile into userLiveData and any failure into errorEvent.
 * registerDevice gathers the stored token, device id, app and SDK versions and device model on the
 * IO dispatcher, then posts registration errors to the same errorEvent. refreshSession fires the
 * last-activity update.
 */
package priveria.kartela.architecture.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import priveria.kartela.architecture.models.User
import priveria.kartela.h.f.AccountManager
import priveria.kartela.livedata.SingleLiveData
import priveria.kartela.settings.AppSettings
import priveria.kartela.network.UserApiService

class TabBarViewModel(
    private var userREST: UserApiService,
    private val baseAccountManager: AccountManager
) : ViewModel() {

    var userLiveData = MutableLiveData<User>()
        private set
    var errorEvent = SingleLiveData<Exception>()
        private set

    private var job = Job()
    private val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
    /**
     * The scope is built once from job plus Main, so every coroutine launched in it is a child of
     * job.
     */
    private val scope = CoroutineScope(coroutineContext)

    fun loadUser() {
        // User and exception are checked separately, so a callback carrying both updates both;
        // postValue lets the callback run on any thread.
        userREST.getProfile { user, exception ->
            user?.let {
                userLiveData.postValue(user!!)
            }

            exception?.let {
                errorEvent.postValue(exception)
            }
        }
    }

    fun refreshSession(context: Context) {
        // Both the result and the error are ignored.
        userREST.updateLastActivity(context) { _, _ ->}
    }

    fun registerDevice(context: Context): Job {
        // Runs on IO because the token and settings lookups happen before the network call; the
        // returned Job lets callers wait on it or cancel it.
        return scope.launch(Dispatchers.IO) {
            val accessToken = baseAccountManager.getStoredToken(context)
            val uUID = AppSettings.instance.getAndroidId(context)
            val deviceType: String = "android"
            val appVersion = AppSettings.instance.getAppVersionName(context)
            val sdkVersion = AppSettings.instance.sdkVersion
            val os = AppSettings.instance.deviceModel
            userREST.registerDevice(
                context,
                accessToken,
                uUID,
                deviceType,
                appVersion,
                sdkVersion,
                os
            ){ success, error ->
                if(success) {
                    // Success is only logged.
                    Log.e(
                        "newToken",
                        "token was registered"

                    )
                }
                error?.let{
                    errorEvent.postValue(error)
                }
            }
        }
    }

}
