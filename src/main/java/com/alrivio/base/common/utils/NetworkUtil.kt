/*
 * Gathers device network facts (connection type, Wi-Fi SSID and BSSID, IP and MAC addresses, SIM
 * operator name) behind one singleton object. Connection-state queries go to a swappable
 * NetworkStateWatcher: createWatcher builds one and registerWatcher installs it, and until then a
 * DefaultNetworkStateWatcher answers. Address and SSID lookups each go through their own
 * ValueCache, whose getOrCreate lambda queries ConnectivityManager, WifiManager or
 * NetworkInterface and logs what it found. Most lookup failures are caught and end as an empty
 * string rather than an exception.
 */
package com.alrivio.base.common.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import com.alrivio.base.common.network.CallbackNetworkStateWatcher
import com.alrivio.base.common.network.DefaultNetworkStateWatcher
import com.alrivio.base.common.network.NetworkStateWatcher
import app.util5.IpUtils
import logging.CommonLogManager
import java.net.InetAddress
import java.net.NetworkInterface

object NetworkUtil {
    /**
     * One ValueCache per looked-up value, fed only through getOrCreate below; ssidCache is built
     * with "unknown" while the others start from an empty string.
     */
    @Volatile private var ipCache = ValueCache("")
    @Volatile private var macCache = ValueCache("")

    @Volatile private var localIpCache = ValueCache("")
    @Volatile private var ssidCache = ValueCache("unknown")
    @Volatile private var apMacCache = ValueCache("")

    /**
     * Replaced only by registerWatcher; every connection-state query below delegates to whichever
     * watcher is current.
     */
    private var watcher: NetworkStateWatcher = DefaultNetworkStateWatcher()

    /**
     * isMobileConnected and getNetworkTypeName treat CMWAP and CMNET as the mobile kinds; AUTO and
     * NONE count as neither Wi-Fi nor mobile.
     */
    enum class NetworkType {
        AUTO,
        WIFI,
        CMWAP,
        CMNET,
        NONE;
    }

    @JvmStatic
    @Synchronized
    fun registerWatcher(watcher: NetworkStateWatcher) {
        // Only the runtime class is compared, so a new instance of the same watcher class is
        // dropped and the running one is kept.
        if (this.watcher::class.java == watcher::class.java) {
            CommonLogManager.getLogger().v("NetworkUtil", "register :: watcher is same, ignore")
            return
        }

        // The old watcher is stopped before the swap, and the new one starts only after it is
        // stored; @Synchronized keeps two registrations from interleaving these steps.
        this.watcher.stopWatch()
        this.watcher = watcher

        watcher.startWatch()
    }

    @JvmStatic
    fun createWatcher(context: Context, enableCacheInt:Int): NetworkStateWatcher {
        val ctx = context.applicationContext
        // The callback watcher is chosen only when the flag is exactly 1 and ACCESS_NETWORK_STATE
        // is granted; any other flag value, such as 0 or 2, gives the default watcher. The result
        // is not installed here and must be passed to registerWatcher.
        val watcher = if (enableCacheInt == 1 && ContextCompat.checkSelfPermission(
                ctx,
                Manifest.permission.ACCESS_NETWORK_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            CallbackNetworkStateWatcher(ctx)
        } else {
            DefaultNetworkStateWatcher()
        }

        return watcher
    }

    // The first valid, non-loopback address found is used
    private fun getLocalIpAddressInternal(): String {
        var result = ""

        try {
            val enInterfaces = NetworkInterface.getNetworkInterfaces()
            var candSiteLocalAddress = ""
            enInterfaces.iterator().forEach { interfaces ->
                val inetAddresses = interfaces.inetAddresses
                inetAddresses.iterator()
                    .forEach { inetAddress ->
                        val addr = inetAddress as InetAddress
                        val sAddress = addr.hostAddress
                        // The isEmpty check keeps the first match even though both loops run to
                        // the end; later qualifying addresses are ignored.
                        if (!addr.isLoopbackAddress && IpUtils.isValidIp(sAddress) && TextUtils.isEmpty(candSiteLocalAddress)) {
                            candSiteLocalAddress = sAddress
                        }
                    }
            }

            // result is set only after both loops finish, so an exception thrown mid-scan discards
            // a candidate already found and "" is returned.
            result = candSiteLocalAddress
        } catch (e: Exception) {
            CommonLogManager.getLogger().e(tag = "NetworkUtil", "getLocalIpAddressInternal :: failed exp = ${e.message}")
        }

        CommonLogManager.getLogger().i(tag = "NetworkUtil", "getLocalIpAddressInternal :: ip = $result")
        return result
    }

    @JvmStatic
    fun getNetworkType(context: Context?): NetworkType = watcher.getNetworkType(context)

    @JvmStatic
    fun isWifiConnected(context: Context?): Boolean = watcher.isWifiConnected(context)

    /**
     * Delegates to the watcher's general isNetworkAvailable, not to a Wi-Fi-specific check.
     */
    @JvmStatic
    fun isWifiAvailable(context: Context?): Boolean = watcher.isNetworkAvailable(context)

    @JvmStatic
    fun isMobileConnected(context: Context?): Boolean =
        getNetworkType(context).let { it == NetworkType.CMWAP || it == NetworkType.CMNET }

    @JvmStatic
    fun getNetworkTypeName(context: Context?): String = kotlin.runCatching {
        when (getNetworkType(context)) {
            NetworkType.WIFI -> "WIFI"
            // Both mobile kinds are reported as "4G" whatever the real radio generation is; AUTO
            // and NONE give "".
            NetworkType.CMWAP, NetworkType.CMNET -> "4G"
            else -> ""
        }
    }.onFailure { e -> e.printStackTrace() }
        .getOrDefault("")

    @JvmStatic
    fun getMac(): String {
        return macCache.getOrCreate {
            // The null fallback keeps the cached value a non-null String.
            val mac = getMacAddress() ?: ""
            CommonLogManager.getLogger().d("NetworkUtil", "getMac :: mac = $mac")
            mac
        }
    }

    @JvmStatic
    @RequiresPermission(Manifest.permission.ACCESS_WIFI_STATE)
    fun getWifiName(context: Context?): String {
        return ssidCache.getOrCreate {
            // With no context the lambda yields null and computes nothing.
            if (context == null) return@getOrCreate null
            var result = ""
            try {
                // From API 26 the SSID comes from the active NetworkInfo's extraInfo; on older
                // releases it is read from WifiManager, and only while Wi-Fi is enabled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val netInfo = cm.activeNetworkInfo
                    if (netInfo != null) {
                        val extraInfo = netInfo.extraInfo
                        if (extraInfo != null) {
                            // Quote marks are stripped, so an extraInfo of "Home" with its quotes
                            // becomes Home.
                            result = extraInfo.replace("\"", "")
                        }
                    }
                } else {
                    val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    if (wm.isWifiEnabled) {
                        val ssId = wm.connectionInfo.ssid
                        if (ssId != null) {
                            result = ssId.replace("\"", "")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            CommonLogManager.getLogger().i(tag = "NetworkUtil", "getWifiName :: ssid = ${result}")
            // A blank SSID falls back to the cache's default value
            if (result.isBlank()) null else result
        }
    }

    @JvmStatic
    @RequiresPermission(Manifest.permission.ACCESS_WIFI_STATE)
    fun getApMac(context: Context?): String {
        return apMacCache.getOrCreate {
            if (context == null) return@getOrCreate null
            var result: String? = null
            try {
                val wifiMgr = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                result = wifiMgr.connectionInfo.bssid
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Unlike getWifiName, a missing BSSID becomes "" rather than null, so the lambda
            // yields a value whenever a context is given.
            result = result ?: ""
            CommonLogManager.getLogger().i(tag = "NetworkUtil", "getApMac :: mac = $result")

            result
        }
    }

    @JvmStatic
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    fun getIp(context: Context?): String {
        return ipCache.getOrCreate {
            if (context == null) return@getOrCreate null
            var ip = ""

            val connecttion = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            try {
                val mobileInfo = connecttion.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                val wifiInfo: NetworkInfo? =
                    connecttion.getNetworkInfo(ConnectivityManager.TYPE_WIFI)

                // Mobile is checked first, so when both links report connected the address comes
                // from the interface scan, not from WifiManager.
                if (mobileInfo != null && mobileInfo.isConnected) {
                    ip = getLocalIpAddressInternal()
                } else if (wifiInfo != null && wifiInfo.isConnected) {
                    val wifiMgr = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo = wifiMgr.connectionInfo
                    // WifiInfo gives the IPv4 address as an int, and IpUtils.intToIp turns it into
                    // text; an empty or null conversion leaves ip as "".
                    val ipAddress = wifiInfo.ipAddress
                    val ip_ = IpUtils.intToIp(ipAddress)
                    if (!TextUtils.isEmpty(ip_)) ip = ip_!!
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            CommonLogManager.getLogger().i(tag = "NetworkUtil", "getIP :: ip = $ip")
            ip
        }
    }

    @JvmStatic
    fun getSimOperator(context: Context?): String = kotlin.runCatching {
        // A null context gives "" here, and any exception from the TelephonyManager lookup also
        // ends as "" through getOrDefault.
        if (context == null) return@runCatching ""

        val telMgr = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val operatorName: String = telMgr.simOperatorName
        operatorName
    }.onFailure { e -> e.printStackTrace() }
        .getOrDefault("")

    @RequiresPermission(Manifest.permission.ACCESS_WIFI_STATE)
    private fun getMacAddress(supportInterfaces: List<String> = listOf<String>("wlan0", "eth0")): String? {
        var result: String? = ""

        try {
            // Interfaces are visited in system enumeration order, not in the order of
            // supportInterfaces, and the first listed name with a non-null hardware address wins.
            loop@ for (ni in NetworkInterface.getNetworkInterfaces().toList()) {
                val niName = ni.name
                if (!supportInterfaces.contains(niName)) continue

                val macBytes: ByteArray? = ni.hardwareAddress
                if (macBytes == null) continue

                val sb = StringBuilder()
                // Each byte is written as two uppercase hex digits plus a colon, so bytes 0x0A,
                // 0x1B give "0A:1B:" before the trailing colon is removed, leaving "0A:1B".
                for (b in macBytes) sb.append("${String.format("%02X:", b)}")
                if (sb.isNotEmpty()) sb.deleteCharAt(sb.length - 1)
                result = sb.toString()
                // An empty hardware address still ends the search, and the result is then "".
                break@loop
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        CommonLogManager.getLogger().i(tag = "NetworkUtil", "getMacFor :: interfaces = $supportInterfaces, mac = $result")
        return result
    }
}
