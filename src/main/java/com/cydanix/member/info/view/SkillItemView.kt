/*
 * Draws one skill tile showing its icon, its level or MAX, and a dimmed look when the skill's
 * unlockLv is above the given level. Every alpha, visibility and text size is set again on each
 * showSkills call, so the same tile can be bound to another bean without keeping the earlier
 * state.
 */
package com.cydanix.member.info.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.image2.ImageLoader
import com.fennevik.skill.bean.SkillBean
import com.cydanix.MicContainerViewUtils
import com.cydanix.member.info.databinding.ItemViewSkillBinding
import member.route.LayoutIds

class SkillItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var mBinding: ItemViewSkillBinding? = null

    init {
        View.inflate(context, LayoutIds.itemViewSkill, this)
        mBinding = ItemViewSkillBinding.bind(this)
    }

    fun showSkills(skillBean: SkillBean, currentCpLv: Int) {
        val binding = mBinding ?: return

        ImageLoader.loadUrlWithDefaults(binding.iconImage, skillBean.skillIcon)
        // titleText is only made visible in the locked branch, where it holds the unlock tip.
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7f)
        // For example, level 5 with maxLevel 5 shows MAX at 8dip, while level 3 shows "3" at
        // 10dip. A level above maxLevel also shows MAX.
        if (skillBean.level >= skillBean.maxLevel) {
            binding.descText.text = "MAX"
            binding.descText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
        } else {
            binding.descText.text = skillBean.level.toString()
            binding.descText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        }

        // A level equal to unlockLv counts as unlocked. For example, unlockLv 4 with currentCpLv 3
        // sets the badge and icon to alpha 128 of 255 and shows the unlock tip instead of the
        // level.
        if (skillBean.unlockLv > currentCpLv) {
            binding.badgeImage.imageAlpha = 128
            binding.iconImage.imageAlpha = 128
            binding.lockImage.visibility = View.GONE
            binding.descText.visibility = View.GONE
            binding.titleText.visibility = View.VISIBLE
            // Falls back to a single space when unlockTips is null.
            binding.titleText.text = skillBean.unlockTips ?: " "
        } else {
            binding.badgeImage.imageAlpha = 255
            binding.iconImage.imageAlpha = 255
            binding.lockImage.visibility = View.VISIBLE
            binding.descText.visibility = View.VISIBLE
            binding.titleText.visibility = View.GONE
        }
        binding.badgeImage.MicContainerViewUtils()
    }
}
