/*
 * Reports whether the device currently has an active connection. It returns false for a null
 * context, because the cast of null throws and the exception is caught.
 */
package util2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object NetworkUtil {
    //判断是否有网络
    fun isNetworkAvailable(context: Context?): Boolean {
        try {
            val connectivityManager =
               context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On API 23 and up, a connection counts only if the active network offers a Wi-Fi,
            // cellular, Ethernet or VPN transport.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = connectivityManager.activeNetwork
                // A null active network skips this block and ends at the final false.
                if (network != null) {
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    return (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)))
                }
            } else {
                // Older APIs rely on the NetworkInfo connected flag instead.
                val info = connectivityManager.activeNetworkInfo
                return info != null && info.isConnected
            }
        } catch (ignore: Exception) {
        }
        return false
    }
}
