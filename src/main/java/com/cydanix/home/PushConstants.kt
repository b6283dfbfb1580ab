package com.cydanix.home

/**
 * Intent extras of a notification that the push service opens the app with: the push's JSON data
 * and the name of the event that charged it. (No file of the app puts these extras yet.)
 */
object AppConstant {
    const val PUSH_DATA_KEY = "push_data"
    const val CHARGE_EVENT = "charge_event"
}

/** The "station" of a push's JSON data: where in the app it leads. */
object PushConstants {
    /** A comment on a moment: opens the moment with that comment. */
    const val COMMENT_DETAIL = 1
}
