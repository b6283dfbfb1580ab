/*
 * States a pop run passes through in DynamicPopAnimationView.mIsPlayStatus.
 */
package com.alrivio.business.moment.view.comment

enum class PlayStatus {
    IDLE,
    PLAYING,
    COMPLETE
}
