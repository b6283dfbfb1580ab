/*
 * Maps a level class to its color, icon and label text for display. Every method that reads clazz
 * clamps it to 1..12 first, so out-of-range input still yields a style. getWhiteColor ignores
 * clazz.
 */
package levelstyle

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import icons.LevelIcons

object LevelStyle {

    /**
     * 获取等级颜色
     */
    @ColorInt
    fun getLevelColor(clazz: Int): Int {
        // Example: 0 becomes 1 and 20 becomes 12. Class 12 has no explicit branch and takes the
        // else color.
        val validClazz = clazz.coerceIn(1, 12)
        return when (validClazz) {
            1 -> Color.parseColor("#7A7AD1")
            2 -> Color.parseColor("#B4700C")
            3 -> Color.parseColor("#BB24A3")
            4 -> Color.parseColor("#13875A")
            5 -> Color.parseColor("#1572DC")
            6 -> Color.parseColor("#CD4E25")
            7 -> Color.parseColor("#84029E")
            8 -> Color.parseColor("#254FCF")
            9 -> Color.parseColor("#A517C2")
            10 -> Color.parseColor("#6203A4")
            11 -> Color.parseColor("#3B03A4")

            else -> Color.parseColor("#48008A")
        }
    }

    /**
     * 获取白色
     */
    @ColorInt
    fun getWhiteColor(clazz: Int): Int {
        return Color.parseColor("#FFFFFFFF")
    }

    /**
     * 获取等级图标
     */
    @DrawableRes
    fun getLevelIcon(clazz: Int): Int {
        // Classes 1 to 11 get their own icon, while 12, and anything clamped to it, gets
        // LEVEL_DEFAULT.
        val validClazz = clazz.coerceIn(1, 12)
        return when (validClazz) {
            1 -> LevelIcons.LEVEL_1
            2 -> LevelIcons.LEVEL_2
            3 -> LevelIcons.LEVEL_3
            4 -> LevelIcons.LEVEL_4
            5 -> LevelIcons.LEVEL_5
            6 -> LevelIcons.LEVEL_6
            7 -> LevelIcons.LEVEL_7
            8 -> LevelIcons.LEVEL_8
            9 -> LevelIcons.LEVEL_9
            10 -> LevelIcons.LEVEL_10
            11 -> LevelIcons.LEVEL_11
            else -> LevelIcons.LEVEL_DEFAULT
        }
    }

    /**
     * 格式化等级显示文本
     * @param clazz 等级大类 (1-12)
     * @param level 等级小类，小于1时按1处理
     * @return 格式化后的文本，如 "LV.1-1", "LV.2-5", "LV.10-10"
     */
    fun formatLabel(clazz: Int, level: Int): String {
        val validClazz = clazz.coerceIn(1, 12)
        // Only the lower bound is enforced for level, so formatLabel(20, 0) gives "LV.12-1" and
        // formatLabel(3, 99) gives "LV.3-99".
        val validLevel = if (level < 1) 1 else level
        return "LV.$validClazz-$validLevel"
    }

}
