/*
 * Keeps a process-wide snapshot of carrier codes, Chinese-locale detection, developer-options
 * state and proxy type in mutable object fields. refresh fills all of them except
 * developmentEnabled, which only refreshDevelopmentMode updates. Until those calls run, readers
 * see the initial 0, false and "None" values. The carrier, proxy and VPN probes catch Throwable
 * and answer 0 or false, while the locale and developer-options reads have no such guard.
 */
package app.util5

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import java.net.NetworkInterface
import java.util.Locale

object NetworkProxyInfo {

    var mcc: Int = 0
        private set

    private var mnc: Int = 0

    var chineseLocale: Boolean = false
        private set

    var developmentEnabled: Boolean = false
        private set

    var proxyType: String = "None"
        private set

    private fun detectChineseLocale(context: Context): Boolean {
        val configuration = context.resources.configuration
        // From API 24 every configured locale is checked, so Chinese anywhere in the user's list
        // counts; earlier versions look only at the default locale. Any Chinese region or script
        // matches, because only the language code is compared.
        if (Build.VERSION.SDK_INT >= 24) {
            val locales = configuration.locales
            var index = 0
            val size = locales.size()
            while (index < size) {
                if (locales.get(index).language == "zh") {
                    return true
                }
                index++
            }
            return false
        }
        return Locale.getDefault().language == "zh"
    }

    fun hasActiveHttpProxy(context: Context): Boolean {
        return try {
            // activeNetwork needs API 23, so older devices report no HTTP proxy here.
            if (Build.VERSION.SDK_INT < 23) {
                false
            } else {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork ?: return false
                val linkProperties = connectivityManager.getLinkProperties(network) ?: return false
                // True when the active network's link properties carry a proxy setting; no active
                // network or no link properties means false.
                linkProperties.httpProxy != null
            }
        } catch (_: Throwable) {
            false
        }
    }

    fun hasSystemProxy(context: Context): Boolean {
        return try {
            // Reads JVM system properties rather than querying the connectivity service.
            val host = System.getProperty("http.proxyHost")
            val port = System.getProperty("http.proxyPort")?.toIntOrNull()

            // A port that is missing, not a number or 0 counts as no proxy; for example, "abc"
            // parses to null.
            if (host.isNullOrEmpty() || port == null || port == 0) {
                false
            } else {
                true
            }
        } catch (t: Throwable) {
            false
        }
    }

    private fun isVpnActive(context: Context): Boolean {
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On API 23 and later this asks whether the active network uses the VPN transport;
            // older versions scan the interfaces that are up for names starting with tun or ppp.
            if (Build.VERSION.SDK_INT >= 23) {
                val network = connectivityManager.activeNetwork ?: return false
                val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            } else {
                val interfaces = NetworkInterface.getNetworkInterfaces()
                while (interfaces.hasMoreElements()) {
                    val networkInterface = interfaces.nextElement()
                    if (!networkInterface.isUp) {
                        continue
                    }
                    if (networkInterface.name.startsWith("tun") || networkInterface.name.startsWith("ppp")) {
                        return true
                    }
                }
                false
            }
        } catch (_: Throwable) {
            false
        }
    }

    private fun readMcc(context: Context): Int {
        return try {
            // Configuration.mcc is 0 when undefined, the same value a failure returns.
            context.resources.configuration.mcc
        } catch (_: Throwable) {
            0
        }
    }

    private fun readMnc(context: Context): Int {
        return try {
            context.resources.configuration.mnc
        } catch (_: Throwable) {
            0
        }
    }

    @Suppress("DEPRECATION")
    private fun isDevelopmentSettingsEnabled(context: Context): Boolean {
        // A missing setting reads as the default 0, which counts as disabled.
        return Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0
    }

    fun refreshDevelopmentMode(context: Context): Boolean {
        developmentEnabled = isDevelopmentSettingsEnabled(context)
        return developmentEnabled
    }

    fun refresh(context: Context) {
        mcc = readMcc(context)
        mnc = readMnc(context)
        chineseLocale = detectChineseLocale(context)
        // The order sets precedence: a VPN is reported even when a proxy is also set, and a link
        // proxy wins over a system-property proxy.
        proxyType = when {
            isVpnActive(context) -> "VPN"
            hasActiveHttpProxy(context) -> "PROXY"
            hasSystemProxy(context) -> "PROXY_SYS"
            else -> "None"
        }
    }
}
