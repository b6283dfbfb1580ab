/*
 * Sets fixed avatar options: show a static avatar by default and step to the frame at 0.5 of the
 * animation.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import com.alrivio.core.uikit.view.UiKitAvatarView

internal object AvatarConfigInit : Function1<UiKitAvatarView.Config, Unit> {
    override fun invoke(config: UiKitAvatarView.Config) {
        this.configure(config)
    }

    private fun configure(config: UiKitAvatarView.Config) {
        config.showStaticAvatarAsDefault = true
        config.useStepTo = true
        // Each invocation overwrites all three options on the passed config.
        config.stepToFramePercent = 0.5
    }
}
