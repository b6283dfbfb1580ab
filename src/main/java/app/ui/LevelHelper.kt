/*
 * Maps an integer level code to an icon resource, a special-type flag and a text suffix, using the
 * same fixed code values in all three functions.
 */
package app.ui

import androidx.annotation.DrawableRes

import app.level.LevelIcons
import com.cydanix.R

/**
 * 等级 Helper
 * 规则：
 * - 5、10、15：后缀分别为 S、SS、SSS
 * - 25、26：特殊类型
 * - 其他正数：使用默认等级图标
 */
object LevelHelper {
    @DrawableRes
    fun getIconRes(cgy: Int): Int = when {
        cgy == 5 -> LevelIcons.ICON_S
        cgy == 10 -> LevelIcons.ICON_SS
        cgy == 15 -> LevelIcons.ICON_SSS
        cgy == 25 || cgy == 26 -> LevelIcons.ICON_SPECIAL
        // Any other positive code gets the default icon, while zero and negative codes return 0,
        // which is not a valid resource id.
        cgy > 0 -> R.drawable.default_super_star_icon
        else -> 0
    }
    
    fun isSpecialType(cgy: Int): Boolean = cgy == 25 || cgy == 26
    
    fun getSuffix(cgy: Int): String = when (cgy) {
        5 -> "S"
        10 -> "SS"
        15 -> "SSS"
        else -> ""
    }
}
