/*
 * Maps a mining level to one of ten tiers and returns that tier's animation resource, a
 * progress-dependent animation, or a drawable icon. All three use the same boundaries: levels up
 * to 20 form the first tier, each following block of 20 levels the next, and anything above 180
 * the tenth, so zero and negative levels fall into the first tier.
 */
package app.utils.sound

import androidx.annotation.DrawableRes
import com.velneto.game.mining.MiningAnimAssets
import com.velneto.game.mining.MiningDrawables

object MiningLevelIcons {

    /** 按等级区间（每 20 级一档，181 级及以上为最后一档）返回动画资源 */
    fun levelTier(level: Int): Int = when {
        // Branches are checked top down and only the first match counts; level 95 fails the first
        // four ranges and yields tier5Anim.
        level <= 20 -> MiningAnimAssets.tier1Anim
        // Lower levels are already taken by earlier branches, so each range's upper bound alone
        // decides the tier.
        level in 21..40 -> MiningAnimAssets.tier2Anim
        level in 41..60 -> MiningAnimAssets.tier3Anim
        level in 61..80 -> MiningAnimAssets.tier4Anim
        level in 81..100 -> MiningAnimAssets.tier5Anim
        level in 101..120 -> MiningAnimAssets.tier6Anim
        level in 121..140 -> MiningAnimAssets.tier7Anim
        level in 141..160 -> MiningAnimAssets.tier8Anim
        level in 161..180 -> MiningAnimAssets.tier9Anim
        else -> MiningAnimAssets.tier10Anim
    }

    /** 按等级区间与进度（<50 / 50–99 / ≥100）返回动画资源 */
    fun levelTierProgress(level: Int, process: Int): Int = when {
        // Within each tier, progress below 50 picks Low, 50 to 99 picks Mid, and 100 or more picks
        // High; negative progress counts as Low. Level 30 with progress 75 gives tier2ProgressMid.
        level <= 20 -> when {
            process < 50 -> MiningAnimAssets.tier1ProgressLow
            process < 100 -> MiningAnimAssets.tier1ProgressMid
            else -> MiningAnimAssets.tier1ProgressHigh
        }
        level in 21..40 -> when {
            process < 50 -> MiningAnimAssets.tier2ProgressLow
            process < 100 -> MiningAnimAssets.tier2ProgressMid
            else -> MiningAnimAssets.tier2ProgressHigh
        }
        level in 41..60 -> when {
            process < 50 -> MiningAnimAssets.tier3ProgressLow
            process < 100 -> MiningAnimAssets.tier3ProgressMid
            else -> MiningAnimAssets.tier3ProgressHigh
        }
        level in 61..80 -> when {
            process < 50 -> MiningAnimAssets.tier4ProgressLow
            process < 100 -> MiningAnimAssets.tier4ProgressMid
            else -> MiningAnimAssets.tier4ProgressHigh
        }
        level in 81..100 -> when {
            process < 50 -> MiningAnimAssets.tier5ProgressLow
            process < 100 -> MiningAnimAssets.tier5ProgressMid
            else -> MiningAnimAssets.tier5ProgressHigh
        }
        level in 101..120 -> when {
            process < 50 -> MiningAnimAssets.tier6ProgressLow
            process < 100 -> MiningAnimAssets.tier6ProgressMid
            else -> MiningAnimAssets.tier6ProgressHigh
        }
        level in 121..140 -> when {
            process < 50 -> MiningAnimAssets.tier7ProgressLow
            process < 100 -> MiningAnimAssets.tier7ProgressMid
            else -> MiningAnimAssets.tier7ProgressHigh
        }
        level in 141..160 -> when {
            process < 50 -> MiningAnimAssets.tier8ProgressLow
            process < 100 -> MiningAnimAssets.tier8ProgressMid
            else -> MiningAnimAssets.tier8ProgressHigh
        }
        level in 161..180 -> when {
            process < 50 -> MiningAnimAssets.tier9ProgressLow
            process < 100 -> MiningAnimAssets.tier9ProgressMid
            else -> MiningAnimAssets.tier9ProgressHigh
        }
        else -> when {
            // Every level above 180 lands here; level 500 with progress 120 gives
            // tier10ProgressHigh.
            process < 50 -> MiningAnimAssets.tier10ProgressLow
            process < 100 -> MiningAnimAssets.tier10ProgressMid
            else -> MiningAnimAssets.tier10ProgressHigh
        }
    }

    /**
     * Uses the same ranges as levelTier, so level 20 gives tier1Icon and level 21 gives tier2Icon.
     */
    @DrawableRes
    fun levelIcon(level: Int): Int = when {
        level <= 20 -> MiningDrawables.tier1Icon
        level in 21..40 -> MiningDrawables.tier2Icon
        level in 41..60 -> MiningDrawables.tier3Icon
        level in 61..80 -> MiningDrawables.tier4Icon
        level in 81..100 -> MiningDrawables.tier5Icon
        level in 101..120 -> MiningDrawables.tier6Icon
        level in 121..140 -> MiningDrawables.tier7Icon
        level in 141..160 -> MiningDrawables.tier8Icon
        // Level 180 is the last level in tier 9; level 181 switches to tier10Icon.
        level in 161..180 -> MiningDrawables.tier9Icon
        else -> MiningDrawables.tier10Icon
    }
}
