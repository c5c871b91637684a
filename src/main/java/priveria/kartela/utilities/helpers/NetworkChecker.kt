/*
 * Reports online status: false when there is no active connected network, or when looking up a
 * host name throws.
 */
package priveria.kartela.utilities.helpers

import android.content.Context
import android.net.ConnectivityManager

import java.net.InetAddress

class NetworkChecker (private val mContext: Context) {

    /**
     * Verification de la connectivité
     * @return true or false
     */
    fun isOnline(): Boolean {

        var result = false

        val connectivityManager =
            mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val netInfo = connectivityManager.activeNetworkInfo

        if (netInfo != null && netInfo.isConnected) {
            // The lookup does blocking network I/O, so calling isOnline on Android's main thread
            // throws NetworkOnMainThreadException, which this catch turns into false.
            try {
                val address = InetAddress.getByName("google.com")
                if (address.equals("")) {
                    result = false
                } else {
                    result = true
                }
            } catch (e: Exception) {
                result = false
            }

        }

        return result
    }
}
