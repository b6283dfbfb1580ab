package spine

/** Loaded atlas and skeleton for SpineView, under the name the game views use. */
typealias SpineDrawable = com.esotericsoftware.spine.android.SkeletonDrawable
