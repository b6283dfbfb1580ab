/*
 * Formats amounts given in cents as display strings and decides whether a currency symbol and icon
 * appear. Every symbol and icon decision checks the red-packet access permission from
 * DangerousFuncChecker's current config. The member's currency (ISO code, exchange rate, symbol)
 * is rebuilt on each access and falls back to USD at rate 1.0 when incomplete. Icons come from a
 * resource id or from a URL map in the active app configuration, and preload warms Glide's cache
 * for those URLs in the background.
 */
package com.cydanix

import android.util.ArrayMap
import android.widget.ImageView
import app.auth5.AuthManager
import app.common2.AppState
import app.config2.ConfigManager
import image.loadUrlWithDefaults
import app.text.isNullish
import com.bumptech.glide.Glide
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.CurrencyBean
import core.common.CoreCommon
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.delay

object MoneyUtil {
    /**
     * 格式化金额余额
     */
    @JvmStatic
    fun formatBalance(balance: Long): String =
        String.format(
            Locale.US,
            "%.2f",
            balance / 100.0
        )

    /**
     * With access, a resource id above 0 wins over a URL; with access but neither an id nor a URL,
     * the view is left untouched; without access, it is cleared and hidden.
     */
    fun showCurrencyIcon(imageView: ImageView) {
        val response = DangerousFuncChecker.getCurrentConfig()
        if (response != null && response.identityPermission?.permissions?.getRedPacketAccess(response) == true) {
            val currencyResId = currencyIconRes()
            if (currencyResId > 0) {
                imageView.show()
                imageView.setImageResource(currencyResId)
            } else {
                val currencyIconUrl = currencyIconUrl()
                if (!currencyIconUrl.isNullish()) {
                    imageView.show()
                    // Clearing the drawable first keeps a previously shown icon from staying
                    // visible while the URL loads.
                    imageView.setImageResource(0)
                    imageView.loadUrlWithDefaults(currencyIconUrl)
                }
            }
        } else {
            imageView.setImageResource(0)
            imageView.hide()
        }
    }

    /**
     * 格式化金额:以$符号为前缀
     *
     * @param balance 单位分
     * @return 格式化后的金额字符串
     */
    fun formatWithSymbol(balance: Long): String {
        val response = DangerousFuncChecker.getCurrentConfig()
        val isRedPacketAccess =
            response != null && response.identityPermission?.permissions?.getRedPacketAccess(response) == true

        val formattedAmount = formatTrimmed(balance)

        // "$$formattedAmount" gives a literal dollar sign before the amount, so 150 cents becomes
        // "$1.5" with access and "1.5" without.
        return if (isRedPacketAccess) "$$formattedAmount" else formattedAmount
    }

    /**
     * Truncates to at most two decimals and drops trailing zeros: 12399 gives "123.99", 150 gives
     * "1.5", 100 gives "1", and 0 gives "0".
     */
    fun formatTrimmed(balance: Long): String {
        // US symbols fix the decimal separator to ".", which the trimming below depends on.
        val symbols = DecimalFormatSymbols(Locale.US)
        val formatter = DecimalFormat("#.##", symbols)
        formatter.roundingMode = RoundingMode.DOWN

        var formattedAmount = formatter.format(balance / 100.0)

        // 去除小数点后不必要的零
        if (formattedAmount.contains(".")) {
            formattedAmount = formattedAmount.trimEnd('0')
            formattedAmount = formattedAmount.trimEnd('.')
        }

        return formattedAmount
    }


    /**
     * This getter runs on every read, so each call re-reads the member; iso_code is not checked
     * for the fallback, but the currency ISO, a rate of 0 or less, or the symbol are.
     */
    private val crtCurrency: CurrencyBean
        get() {
            val member = AuthManager.getMemberManager().getMember()
            val defaultCurrency = defaultCurrency()
            val currencyBean = CurrencyBean(
                member.iso_code ?: "",
                member.currencyIso ?: "",
                member.getExchangeRateFloat() ?: 0.0,
                member.currencySymbol ?: ""
            )
            if (currencyBean.currencyISO.isNullish() || currencyBean.exchangeRate <= 0.0 || currencyBean.currencySymbol.isNullish()) {
                return defaultCurrency
            }
            return currencyBean
        }

    private val exchangeRate2: Double
        get() = crtCurrency.exchangeRate

    private fun currencySymbol(): String {
        val response = DangerousFuncChecker.getCurrentConfig()
        return if (response != null && response.identityPermission?.permissions?.getRedPacketAccess(response) == true) crtCurrency.currencySymbol else ""
    }

    /**
     * Returns 0 without access, and showCurrencyIcon treats 0 as meaning there is no local icon.
     */
    private fun currencyIconRes(): Int {
        val response = DangerousFuncChecker.getCurrentConfig()
        return if (response != null && response.identityPermission?.permissions?.getRedPacketAccess(response) == true) crtCurrency.currencyIcon else 0
    }

    /**
     * Looks up the URL by the current currency ISO; a missing config or map gives an empty map, so
     * the result is null.
     */
    private fun currencyIconUrl(): String? {
        val cfg: AppConfiguration? = ConfigManager.getActiveConfigPref().get()
        return (cfg?.currencyCfg?.currencyIcon ?: ArrayMap<String, String>()).get(
            crtCurrency.currencyISO
        )
    }

    /**
     * Unlike formatTrimmed, zero returns "0.00". Otherwise the exchange rate is applied before
     * truncating to two decimals: 12345 cents at rate 1.5 gives 185.175, shown as "185.17".
     */
    fun formatAmount(balance: Long): String {
        if (balance == 0L) {
            return "0.00"
        }
        // The 100f divisor is widened to Double, because balance times the rate is already a
        // Double.
        val amount = balance * this.exchangeRate2 / 100f
        val symbols = DecimalFormatSymbols(Locale.US)
        val formatter = DecimalFormat("#.##", symbols)
        formatter.roundingMode = RoundingMode.DOWN

        var formattedAmount = formatter.format(amount)

        if (formattedAmount.contains(".")) {
            formattedAmount = formattedAmount.trimEnd('0')
            formattedAmount = formattedAmount.trimEnd('.')
        }
        return formattedAmount
    }

    /**
     * 格式化金额:以货币符号粘连
     *
     * @param balance 单位分
     * @return 格式化后的金额字符串
     */
    fun formatWithCurrency(balance: Long): String {
        val response = DangerousFuncChecker.getCurrentConfig()
        val isRedPacketAccess =
            response != null && response.identityPermission?.permissions?.getRedPacketAccess(response) == true

        val exchangeRate = this.exchangeRate2

        // 转换金额为实际币种单位
        val formattedAmount = formatAmount(balance)

        val currencySymbol = currencySymbol()

        // currencySymbol() also returns "" without access, so, for example, 250 cents at USD gives
        // "$2.5" with access and "2.5" without.
        return if (isRedPacketAccess) currencySymbol + formattedAmount else formattedAmount
    }

    fun defaultCurrency(): CurrencyBean {
        // A new bean is created on each call; crtCurrency also returns this when the member's
        // currency is incomplete.
        return CurrencyBean("US", "USD", 1.0, "$")
    }

    fun preload() {
        // Runs on the app-wide scope and waits 7 seconds before touching the config and Glide.
        CoreCommon.appScope.launchSafe {
            delay(7000)
            preloadIcons()
        }
    }

    private fun preloadIcons() {
        val cfg: AppConfiguration? = ConfigManager.getActiveConfigPref().get()
        val iconMap: ArrayMap<String, String> =
            cfg?.currencyCfg?.currencyIcon ?: ArrayMap<String, String>()
        // Each request reads only from the cache, so a miss fails into CurrencyIconTarget, which
        // then fetches that URL into the disk cache.
        for (url in iconMap.values) {
            Glide.with(AppState.context).asFile().load(url)
                .onlyRetrieveFromCache(true)
                .into(CurrencyIconTarget(url))
        }
    }
}
