package app.level

import com.cydanix.R

/** The star-anchor certification badges shown on the profile (LevelHelper picks one by cgy). */
object LevelIcons {
    @JvmField val ICON_S = R.drawable.star_anchor_level_s
    @JvmField val ICON_SS = R.drawable.star_anchor_level_ss
    @JvmField val ICON_SSS = R.drawable.star_anchor_level_sss
    @JvmField val ICON_SPECIAL = R.drawable.star_anchor_level_special
}
