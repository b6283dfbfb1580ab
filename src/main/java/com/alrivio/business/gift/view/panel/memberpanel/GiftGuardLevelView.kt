/*
 * Shows the user's guard rank and score progress in one of three states: a not-in-wall message
 * when the rank is zero or below, a partial bar toward the threshold while the score is below it,
 * and a full bar once it is reached. bindData picks the state and toggles each child view, and
 * getGuardStr turns scores into short labels. The threshold is raised to at least 999 before any
 * comparison.
 */
package com.alrivio.business.gift.view.panel.memberpanel

import res.GiftStringIds
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.locale2.LocaleManager
import com.cydanix.ViewUtils
import com.alrivio.business.gift.view.panel.databinding.GiftGuardLevelViewBinding
import com.alrivio.core.common.data.member.Member
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

class GiftGuardLevelView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    /**
     * Set in init and not cleared anywhere in this class, so the ?. calls below do run.
     */
    private var binding: GiftGuardLevelViewBinding? = null
    private var member: Member? = null

    init {
        binding = GiftGuardLevelViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @SuppressLint("SetTextI18n")
    fun bindData(myGuardRank: Int, currentGuardScore: Long, upperGuardScore: Long) {
        // Example: upperGuardScore 500 gives 999, while 5000 stays 5000. Everything below compares
        // with and divides by this value, not the raw argument, so the divisor is never zero.
        val newUpperScore = if (upperGuardScore > 999L) {
            upperGuardScore
        } else {
            999L
        }
        binding?.also {
            // A rank of 0 or below means there is no rank to show, so only the not-in-wall text
            // stays visible.
            if (myGuardRank <= 0) {
                ViewUtils.show(this)
                ViewUtils.hide(it.tvCurrentLevel)
                ViewUtils.hide(it.tvRemainGuardValue)
                ViewUtils.hide(it.progressbar)
                ViewUtils.hide(it.tvProgressStart)
                ViewUtils.hide(it.tvProgressCurrent)
                ViewUtils.hide(it.tvProgressEnd)
                ViewUtils.show(it.tvNotInWall)
                it.tvNotInWall.text = LocaleManager.getString2(GiftStringIds.guard_not_in_wall).toString()
            } else {
                if (currentGuardScore < newUpperScore) {
                    ViewUtils.show(this)
                    ViewUtils.hide(it.tvNotInWall)
                    it.tvCurrentLevel.text =
                        LocaleManager.getString2(GiftStringIds.guard_current_rank) + "：" + myGuardRank
                    ViewUtils.show(it.tvCurrentLevel)
                    it.tvRemainGuardValue.text =
                        LocaleManager.getString2(GiftStringIds.guard_remain_prefix) + getGuardStr(
                            newUpperScore - currentGuardScore
                        ) + LocaleManager.getString2(GiftStringIds.guard_remain_suffix)
                    ViewUtils.show(it.tvRemainGuardValue)
                    // Float division, e.g. 250 / 1000 gives 0.25 and progress 25. A score of 10
                    // gives 1, which is raised to 3 so a sliver of bar stays visible.
                    val percent = currentGuardScore / newUpperScore.toFloat()
                    it.progressbar.max = 100
                    val progressPercent = (percent * 100).toInt()
                    it.progressbar.progress =
                        if (progressPercent < 3) 3 else progressPercent
                    ViewUtils.show(it.progressbar)
                    it.tvProgressStart.text = "0"
                    ViewUtils.show(it.tvProgressStart)
                    it.tvProgressCurrent.text = getGuardStr(currentGuardScore)
                    ViewUtils.show(it.tvProgressCurrent)
                    it.tvProgressEnd.text = getGuardStr(newUpperScore)
                    ViewUtils.show(it.tvProgressEnd)
                    //让当前值标签跟随进度位置，并限制在进度条范围内
                    val maxMargin =
                        it.progressbar.width - it.tvProgressStart.width - it.tvProgressCurrent.width - it.tvProgressEnd.width - ViewUtils.dpToPx(3)
                    // Left margin that centres the current label on the fill point, measured after
                    // the start label: bar width 300, percent 0.5, current label 40 and start
                    // label 20 give 150 - 20 - 20 = 110.
                    val currentMargin =
                        (percent * it.progressbar.width - it.tvProgressCurrent.width * 0.5 - it.tvProgressStart.width).toInt()
                    // A result of zero or less becomes 3dp, and anything above maxMargin is capped
                    // there so the label stays clear of the end label.
                    val marginEnd =
                        if (currentMargin <= 0) ViewUtils.dpToPx(3) else if (currentMargin > maxMargin) maxMargin else currentMargin
                    // The cast yields null when the label's params carry no margins, and then no
                    // margin is set.
                    val params = it.tvProgressCurrent.layoutParams as? ViewGroup.MarginLayoutParams
                    params?.leftMargin = marginEnd
                    it.tvProgressCurrent.layoutParams = params
                } else {
                    // At or past the threshold the bar is full, the remaining text is empty and
                    // the current label is hidden. The end label shows the current score instead
                    // of the threshold.
                    ViewUtils.show(this)
                    ViewUtils.hide(it.tvNotInWall)
                    it.tvCurrentLevel.text =
                        LocaleManager.getString2(GiftStringIds.guard_current_rank) + "：" + myGuardRank
                    ViewUtils.show(it.tvCurrentLevel)
                    it.tvRemainGuardValue.text = ""
                    ViewUtils.show(it.tvRemainGuardValue)
                    it.progressbar.max = 100
                    it.progressbar.progress = 100
                    ViewUtils.show(it.progressbar)
                    it.tvProgressStart.text = "0"
                    ViewUtils.show(it.tvProgressStart)
                    ViewUtils.hide(it.tvProgressCurrent)
                    it.tvProgressEnd.text = getGuardStr(currentGuardScore)
                    ViewUtils.show(it.tvProgressEnd)
                }
            }
        }
    }

    /**
     * Negative scores show as 0. From 10000 the value is shifted four decimal places with suffix
     * w, from 1000 three places with suffix k, and below that it is printed as is. There is one
     * fraction digit, rounded down, so 12345 gives 1.2w, 1999 gives 1.9k and 999 gives 999.
     * Separators follow the default locale.
     */
    private fun getGuardStr(guardValue: Long): String {
        val value = if (guardValue < 0L) 0L else guardValue
        var str: String
        str = if (value >= 10000L) {
            val nf: NumberFormat = NumberFormat.getNumberInstance()
            nf.maximumFractionDigits = 1
            nf.roundingMode = RoundingMode.DOWN
            val r = BigDecimal.valueOf(value, 4)
            nf.format(r) + "w"
        } else if (value >= 1000L) {
            val nf = NumberFormat.getNumberInstance()
            nf.maximumFractionDigits = 1
            nf.roundingMode = RoundingMode.DOWN
            val r = BigDecimal.valueOf(value, 3)
            nf.format(r) + "k"
        } else {
            value.toString()
        }
        return str
    }
}
