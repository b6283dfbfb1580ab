package app.util7

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * The country the game SDK reports: the region its config names (cached by GameEngine), else the
 * SIM or network country, else the locale's.
 */
object CountryDetector {

    @Volatile
    private var cachedCountryIso: String? = null

    fun setCachedCountryIso(iso: String?) {
        cachedCountryIso = iso?.takeIf { it.isNotBlank() }?.uppercase(Locale.ROOT)
    }

    fun getCountryIso(context: Context?): String {
        cachedCountryIso?.let { return it }
        val telephony = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val fromPhone = try {
            telephony?.simCountryIso?.takeIf { it.isNotBlank() } ?: telephony?.networkCountryIso
        } catch (e: Exception) {
            null
        }
        return (fromPhone?.takeIf { it.isNotBlank() } ?: Locale.getDefault().country).uppercase(Locale.ROOT)
    }
}
