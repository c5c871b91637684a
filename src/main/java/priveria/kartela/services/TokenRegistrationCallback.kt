/*
 * Receives the result of a device token registration as a two-argument function and logs success
 * and any exception message; it keeps no state.
 */
package priveria.kartela.services

import android.util.Log

object TokenRegistrationCallback : Function2<Boolean, Exception?, Unit> {
    fun onRegistered(res: Boolean, t: Exception?) {
        if (res) {
            Log.e("newToken", "token was registered")
        }
        if (t != null) {
            Log.e("newToken", t.localizedMessage ?: t.toString())
        }
    }

    override fun invoke(p1: Boolean, p2: Exception?) {
        onRegistered(p1, p2)
    }
}
