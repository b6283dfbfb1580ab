/*
 * Handles the double-mic join check: it stops when joining is not allowed or the user is already
 * live, sends ordinary members to the join page and sends family stars or leaders straight to an
 * invite request.
 */
package com.cydanix.msg.msg_api.conversation

import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager
import app.locale2.LocaleManager
import app.msgapi.StringResIds
import app.router2.Router
import app.common2.ToastUtils

class DoubleMicJoinAction(private val fragment: ConversationFragment) : (Boolean) -> Unit {
    override fun invoke(canJoin: Boolean) {
        if (canJoin.not()) return
        // A missing or non-Boolean route result counts as not live.
        val state = Router.navigate2("/friend/live/exist") as? Boolean ?: false
        if (state) {
            ToastUtils.showResToast(StringResIds.alreadyInLive)
        } else {
            // Members marked as family star or leader skip the join page and request a both-audio
            // invite, then enter live through JoinLiveAction.
            if (!(fragment.currentMember?.isMarkFamilyStar == true || fragment.currentMember?.isMarkFamilyLeader == true)) {
                Router.navigateWithParams(
                    "/chat/join_double_mic_room",
                    "targetId" to fragment.targetMember?.id,
                    "join_tips" to LocaleManager.getFormattedString(
                        StringResIds.doubleMicJoinTips,
                        (ConfigManager.moduleConfig.get() as AppConfiguration?)?.both_audio_price_min ?: 300
                    ),
                    "coin_insufficient_tips" to LocaleManager.getFormattedString(
                        StringResIds.doubleMicCoinInsufficientTips,
                        (ConfigManager.moduleConfig.get() as AppConfiguration?)?.both_audio_price_min ?: 300
                    )
                )
            } else {
                fragment.conversationPresenter?.getBothAudioInvite(
                    fragment.targetMember?.id ?: "",
                    JoinLiveAction(fragment)
                )
            }
        }
    }
}
