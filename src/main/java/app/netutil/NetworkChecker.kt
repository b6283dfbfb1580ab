/*
 * Answers whether any network is connected by scanning every NetworkInfo from ConnectivityManager,
 * logging its steps through NetworkLoggerHolder. A null context gives false. A denied
 * ACCESS_NETWORK_STATE permission on API 23+ gives true, so callers act as if online.
 */
package app.netutil

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import app.network.NetworkLoggerHolder

/**
 * 网络连接检查工具
 */
object NetworkChecker {

    private val TAG = NetworkChecker::class.java.simpleName

    var connected = false


    fun isNetworkConnected2(context: Context?): Boolean {
        NetworkLoggerHolder.logger.i(TAG, "isNetworkConnected()")

        if (context == null) {
            NetworkLoggerHolder.logger.d(TAG, "isNetworkConnected :: context is null")

            return false
        }
        // 检查手机权限 Manifest.permission.ACCESS_NETWORK_STATE
        if (Build.VERSION.SDK_INT >= 23) {
            val check = context.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE)
            if (check != PackageManager.PERMISSION_GRANTED) {
                NetworkLoggerHolder.logger.d(TAG, "isNetworkConnected :: no permission, treat as true")

                // 没有权限返回 true，对外就是网络是连接的。
                return true
            }
        }
        // If the system-service call throws, the result is null and the method falls through to
        // false.
        val networkInfo: Array<NetworkInfo>? = try {
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).allNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (networkInfo != null) {
            // The first connected entry returns true. A null or empty array, or no connected
            // entry, ends in false.
            for (network in networkInfo) {
                if (network.isConnected)
                    return true
            }
        }
        return false
    }
}
