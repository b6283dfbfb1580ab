/*
 * Charm level badge backgrounds as drawable ids, numbered by level class with one default.
 * @JvmField turns each into a static field, so Java reads LevelIcons.LEVEL_3 without going through
 * INSTANCE.
 */
package icons

import com.cydanix.R

/** Backgrounds of the charm level badge, one per level class (1-11) and a default. */
object LevelIcons {
    /**
     * The field number matches the drawable suffix: LEVEL_7 holds charm_level_bg_7.
     */
    @JvmField val LEVEL_1 = R.drawable.charm_level_bg_1
    @JvmField val LEVEL_2 = R.drawable.charm_level_bg_2
    @JvmField val LEVEL_3 = R.drawable.charm_level_bg_3
    @JvmField val LEVEL_4 = R.drawable.charm_level_bg_4
    @JvmField val LEVEL_5 = R.drawable.charm_level_bg_5
    @JvmField val LEVEL_6 = R.drawable.charm_level_bg_6
    @JvmField val LEVEL_7 = R.drawable.charm_level_bg_7
    @JvmField val LEVEL_8 = R.drawable.charm_level_bg_8
    @JvmField val LEVEL_9 = R.drawable.charm_level_bg_9
    @JvmField val LEVEL_10 = R.drawable.charm_level_bg_10
    @JvmField val LEVEL_11 = R.drawable.charm_level_bg_11
    @JvmField val LEVEL_DEFAULT = R.drawable.charm_level_bg_default
}
