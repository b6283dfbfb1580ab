/*
 * Maps a wealth level to a badge drawable clamped to levels 1..7, so null, 0 or a negative value
 * gives level 1, and 9 gives level 7.
 */
package app.wealth

import res2.DrawableRes2

object WealthBadgeMapper {

    fun mapToBadge(wealthClass: Int?): Int {
        val level = wealthClass ?: 0
        return when {
            level >= 7 -> DrawableRes2.wealthLevel7
            level >= 6 -> DrawableRes2.wealthLevel6
            level >= 5 -> DrawableRes2.wealthLevel5
            level >= 4 -> DrawableRes2.wealthLevel4
            level >= 3 -> DrawableRes2.wealthLevel3
            level >= 2 -> DrawableRes2.wealthLevel2
            level >= 1 -> DrawableRes2.wealthLevel1
            else -> DrawableRes2.wealthLevel1
        }
    }
}
