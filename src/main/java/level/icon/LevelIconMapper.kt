/*
 * Maps levels 1 to 10 onto the matching DrawableRes2 ids, one per level; a null, zero, negative or
 * above-10 level yields 0.
 */
package level.icon

import res2.DrawableRes2

object LevelIconMapper {

    fun levelToResourceId(level: Int?): Int {
        return when (level) {
            1 -> DrawableRes2.level1
            2 -> DrawableRes2.level2
            3 -> DrawableRes2.level3
            4 -> DrawableRes2.level4
            5 -> DrawableRes2.level5
            6 -> DrawableRes2.level6
            7 -> DrawableRes2.level7
            8 -> DrawableRes2.level8
            9 -> DrawableRes2.level9
            10 -> DrawableRes2.level10
            else -> 0
        }
    }
}
