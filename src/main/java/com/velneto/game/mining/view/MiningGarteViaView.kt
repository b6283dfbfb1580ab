/*
 * Shows an offer banner whose tip highlights a mining limit and a currency amount chosen by the
 * bean's gift-pack level. update matches that level against the two named tiers of the active
 * config. It hides the view when the bean is null or no tier matches. Otherwise it builds the
 * styled tip with handleRichText and fades the view in.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.config2.ConfigManager
import app.locale2.LocaleManager
import app.utils.sound.setSvgAsset
import com.cydanix.AnimationUtils2
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.GarteViaBean
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.GarteViaCfgBean
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.databinding.ViewMiningGameGarteViaBinding

class MiningGarteViaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding = ViewMiningGameGarteViaBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Formats the localized tip with both values, then colors the first occurrence of each. If a
     * value also appears earlier in the template text, that earlier match is colored instead. If
     * styling throws, the plain formatted text is returned.
     */
    private fun handleRichText(mineLimit: String, rp: String): CharSequence {
        val text =
            LocaleManager.formatString(LocaleManager.getString(MiningStrings.garteViaTip), mineLimit, rp)
        try {
            val spannableString = SpannableString(text)

            val mineIndex = text.indexOf(mineLimit)
            if (mineIndex != -1) {
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFFF008D")),
                    mineIndex,
                    mineIndex + mineLimit.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            val rpIndex = text.indexOf(rp)
            if (rpIndex != -1) {
                spannableString.setSpan(
                    ForegroundColorSpan(0xFFFF0000.toInt()),
                    rpIndex,
                    rpIndex + rp.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            return spannableString
        } catch (t: Throwable) {
            return text
        }
    }

    fun update(bean: GarteViaBean?, currentMineLevel: Int) {
        // The animation asset is set on every call, even when the view ends up hidden.
        binding.svga.setSvgAsset("mining_game_first_recharge_red_package.svga")

        // With no active config, a default GarteViaCfgBean is used.
        val bizCfg =
            (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.garteViaConfig
                ?: GarteViaCfgBean()
        var mineCountStr = ""
        var rpCountStr = ""
        if (bean == null) {
            ViewUtils.hide(this)
        } else {
            // Tiers are checked in order, so if both names are equal the lv1 values win. A level
            // matching neither name leaves both strings empty.
            when (bean.gift_pack_level_setting) {
                bizCfg.lv1Name -> {
                    mineCountStr = bizCfg.lv1MiningLimit.toString()
                    rpCountStr = MoneyUtil.formatWithCurrency(bizCfg.lv1RpCount)
                }

                bizCfg.lv2Name -> {
                    mineCountStr = bizCfg.lv2MiningLimit.toString()
                    rpCountStr = MoneyUtil.formatWithCurrency(bizCfg.lv2RpCount)
                }
            }
            // A blank rpCountStr covers the no-match case, which hides the view instead of showing
            // the tip with empty values.
            if (rpCountStr.isBlank()) {
                ViewUtils.hide(this)
            } else {
                binding.tvContent.text = handleRichText(mineCountStr, rpCountStr)
                AnimationUtils2.fadeIn(this)
            }
        }
    }
}
