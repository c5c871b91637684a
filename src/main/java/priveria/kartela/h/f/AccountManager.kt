/*
 * createAccount fills the in-memory token and user, stores the id and token in preferences and
 * inserts the user row on an IO coroutine. saveUser does the same for the user and id but keeps
 * the token. deleteAccount removes the stored id and token, deletes every user row and clears
 * memory. start restores a session, taking the token at once from preferences and the user later
 * from the database by the stored id. The notification token and flag are kept in preferences
 * through AppSettings and do not touch the session fields.
 */
package priveria.kartela.h.f

import android.content.Context
import priveria.kartela.architecture.db.MyDataBase
import priveria.kartela.architecture.db.dao.UserDao
import priveria.kartela.architecture.models.User
import priveria.kartela.settings.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Session state lives in three places: the in-memory token and user, shared preferences (user id
 * and token), and the user table in the database.
 */
class AccountManager(private val context: Context) {
    var token: String? = null
    var user: User? = null
    private val accountDao: UserDao = MyDataBase.getInstance(context).userCardDao
    private val userIdKey = "UserId"
    private val tokenKey = "UserToken"
    private val notifyKey = "hasNotify"

    fun createAccount(account: User, token: String) {
        this.token = token
        this.user = account
        // The database write runs asynchronously on IO. The fields and preferences are updated
        // straight away without waiting for it.
        GlobalScope.launch(Dispatchers.IO) {
            accountDao.insertUser(account)
            coroutineContext.cancel()
        }
        val sharedPreferences =
            AppSettings.instance.getKartelaPrefs(context)
        val editor = sharedPreferences.edit()
        editor.putInt(userIdKey, account.id)
        editor.putString(tokenKey, token)
        // apply() writes to disk in the background, but reads of the same preferences see the new
        // values at once.
        editor.apply()
    }

    fun deleteAccount(){
        val sharedPreferences =
            AppSettings.instance.getKartelaPrefs(context)
        val editor = sharedPreferences.edit()
        editor.remove(userIdKey)
        editor.remove(tokenKey)
        editor.apply()

        val id = user?.id
        GlobalScope.launch(Dispatchers.IO) {
            // Every user row is deleted, not only the current user's.
            accountDao.deleteAllUsers()
            coroutineContext.cancel()
        }
        // Memory is cleared without waiting for the delete, so isLoggedIn is false as soon as this
        // returns.
        user = null
        token = null
    }

    /**
     * This reads the notification token, which is stored separately from the session token under
     * tokenKey.
     */
    fun getStoredToken(context: Context): String = AppSettings.instance.getNotificationToken(context)

    /**
     * With an argument it stores the value and returns false. Without one it returns the stored
     * value, or true if nothing was ever stored.
     */
    fun notifyPreference(notify: Boolean? = null): Boolean {
        val sharedPreferences =
            AppSettings.instance.getKartelaPrefs(context)
        return if (notify != null) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(notifyKey, notify)
            editor.apply()
            false
        } else
            sharedPreferences.getBoolean(notifyKey, true)
    }

    /**
     * This depends only on the in-memory token, so it stays false until createAccount() or start() has
     * run.
     */
    val isLoggedIn: Boolean
        get() = token != null

    /**
     * The token is left unchanged in both memory and preferences; only the user and its id are
     * updated.
     */
    fun saveUser(account: User) {
        // The in-memory user changes before the database update runs.
        user = account
        GlobalScope.launch(Dispatchers.IO) {
            accountDao.updateUsers(account)
            coroutineContext.cancel()
        }

        val sharedPreferences =
            AppSettings.instance.getKartelaPrefs(context)

        val editor = sharedPreferences.edit()
        editor.putInt(userIdKey, account.id)
        editor.apply()
    }

    fun updateToken( context: Context,newToken:String){
        // Writes the notification token through AppSettings, leaving the session token and
        // isLoggedIn unchanged.
        AppSettings.instance.setNotificationToken(context, newToken)
    }

    fun start() {
        val sharedPreferences =
            AppSettings.instance.getKartelaPrefs(context)
        // The id is 0 when nothing was stored.
        val userId = sharedPreferences.getInt(userIdKey, 0)
        // This reads the same preferences file that createAccount and deleteAccount write.
        val token = sharedPreferences.getString(tokenKey, null)
        //get user from db
        GlobalScope.launch(Dispatchers.IO) {
            // The user is assigned later on an IO thread, while the token is set at once, so
            // isLoggedIn can be true while user is still null.
            user = accountDao.getUserById(userId)
            coroutineContext.cancel()
        }
        // On a fresh install the lookup runs with id 0 and token is null, so isLoggedIn stays
        // false.
        this.token = token
    }
}
