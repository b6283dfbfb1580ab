/*
 * Drives the post-registration chat guide. loadData fills the view with the avatar, greeting and
 * animations for the current member, and it requests a chat target. goToChat closes the page and
 * then, depending on that target, opens a conversation, opens a live room or posts an event. The
 * member is read once at construction. chatBean stays null until the fetch callback returns a
 * non-null result, so a goToChat call before that sees no target.
 */
package com.velneto.register.guide

import app.auth5.AuthManager
import app.event.EventBusHelper
import app.event7.MessageEvent
import format.DataFormat
import app.locale2.LocaleManager
import app.register.api.UserRegisterApi
import app.router2.Router
import app.text.isNullish
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.Member
import com.velneto.register.RegChatBean
import com.velneto.register.SexType
import java.io.File

class ChatGuidePresenterImpl(view: ChatGuideView) : ChatGuidePresenter {
    private var view: ChatGuideView = view

    private var repository: UserRegisterApi = UserRegisterApi()

    private val member: Member = AuthManager.memberManager.currentMember

    private var chatBean: RegChatBean? = null

    /**
     * The conversation id is checked first, so a bean with both a chat id and a room id opens the
     * conversation.
     */
    override fun goToChat() {
        view.closePage()
        if (!chatBean?.chatId.isNullish()) {
            Router.route("/msg/conversation_detail")
                .addParameter("conversation_id", chatBean?.chatId)
                .addParameter("from_page", "RegisterChatGuidePresenter")
                .build()
        } else if (chatBean?.roomId == null || chatBean?.roomId == 0) {
            EventBusHelper.post(
                MessageEvent(
                    1,
                    0
                )
            )
        } else {
            // mode 100 joins through the friend live entry
            Router.route(
                if (chatBean?.mode == 100) {
                    "/friend/live"
                } else {
                    "/live/join"
                }
            ).addParameter(
                "live_params", LiveParamsBean().apply {
                    room_id = chatBean?.roomId
                    n_type = 1
                    ensure_join = true
                    room_type = chatBean?.roomType
                    come_from = "register_invite_to_video"
                    enter_type = "register_invite_to_video"
                },
                DataFormat.JSON
            ).build()
        }
    }

    override fun isMale(): Boolean {
        return member.isMale
    }

    override fun loadData() {
        // A null result keeps whatever chatBean already held instead of clearing it.
        repository.fetchRegChat {
            if (it != null) chatBean = it
        }
        // The file must still exist on disk; a stale local path falls back to the remote avatar
        // URL.
        if (member.reg_local_avatar_path != null && !member.reg_local_avatar_path.isNullish()) {
            val file = File(member.reg_local_avatar_path!!)
            if (file.exists()) {
                view.showLocalAvatar(file)
            } else {
                view.showAvatar(member.avatar)
            }
        } else {
            view.showAvatar(member.avatar)
        }
        // The greeting string is picked by the member's sex from the locale strings.
        if (member.isMale) {
            view.showHiInfo(LocaleManager.getString2(SexType.maleGreeting).toString())
        } else {
            view.showHiInfo(LocaleManager.getString2(SexType.femaleGreeting).toString())
        }
        view.showHeartAndOtherView(member.isMale)
    }
}
