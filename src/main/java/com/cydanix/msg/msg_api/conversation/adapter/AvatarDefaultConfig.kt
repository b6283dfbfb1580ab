package com.cydanix.msg.msg_api.conversation.adapter

import com.alrivio.core.uikit.view.UiKitAvatarView

/** The chat rows' avatar setting: the static picture shows until an animated frame is loaded. */
internal object AvatarDefaultConfig : (UiKitAvatarView.Config) -> Unit {
    override fun invoke(config: UiKitAvatarView.Config) {
        config.showStaticAvatarAsDefault = true
    }
}
