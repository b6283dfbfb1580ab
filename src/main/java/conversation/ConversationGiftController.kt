/*
 * Manages gifts on a chat screen through a FragmentManager. attach stores the lifecycle, fragment
 * manager, container ids and binding, then makes sure an effect fragment exists. openGiftPanel
 * builds or reuses a GiftPanelWrapper, adds or shows its fragment under the chat panel tag, and
 * installs send handlers. A successful send goes through sentHandler to showGift, which plays the
 * effect, and then to the caller's callback. attach must run first, because while fragmentManager
 * is null every transaction and lookup here does nothing.
 */
package conversation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsApi
import app.ralrirel.RalrirelFriendState
import app.common2.ToastUtils
import app.core.GiftPanelFactory
import app.gift.effect.WelvaLioManager
import app.welvalio.WelvaLioHost
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.msgapi.AnimResIds
import app.msgapi.StringResIds
import app.room.panel.GiftMode
import app.room.panel.PartyApp
import app.room.panel.RoomScene
import app.router2.Router
import statistics.BaseEvent
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.member.Member
import gift.panel.GiftMemberProvider
import gift.panel.GiftPanelWrapper

/**
 * 负责聊天界面的礼物业务
 */
class ConversationGiftController {
    private val tag = ConversationGiftController::class.java.simpleName

    private val effectPanelTag = "conversation_gift_effect_panel"

    /**
     * The container ids start at 0, and a null id also falls back to 0 at the add calls.
     */
    private var giftPanelContainerId: Int? = 0
    private var welvaLioContainerId: Int? = 0
    private var fragmentManager: FragmentManager? = null

    private var giftPanel: GiftPanelWrapper? = null

    /**
     * Only the value 1 makes getExtraInfo fill in a user, so the default -1 leaves the extra state
     * empty.
     */
    var tabIndex = -1

    /**
     * Does nothing when no fragment is registered under panelTag or when that fragment is not a
     * GiftPanelWrapper.
     */
    fun hidePanel() {
        (fragmentManager?.findFragmentByTag(panelTag) as? GiftPanelWrapper)?.let {
            it.hide()
        }
    }

    private var lifecycle: Lifecycle? = null

    fun attach(
        lifecycle: Lifecycle,
        fm: FragmentManager?,
        giftPanelContainerId: Int?,
        welvaLioContainerId: Int?,
        binding: MsgFragmentConversationBinding?
    ) {

        this.binding = binding
        this.fragmentManager = fm
        this.giftPanelContainerId = giftPanelContainerId
        this.welvaLioContainerId = welvaLioContainerId

        this.lifecycle = lifecycle

        // Creating the effect host during attach lets later showGift calls reuse it instead of
        // adding a second fragment.
        ensureEffectPanel()
    }

    private var conversation: ConversationBean? = null

    var giftPanelFragment: WelvaLioHost? = null

    /**
     * When no fragment carries effectPanelTag, a new host is created and stored even if its
     * fragment is null, in which case no fragment is added.
     */
    fun ensureEffectPanel() {
        val ef = fragmentManager?.findFragmentByTag(effectPanelTag)
        if (ef == null) {
            giftPanelFragment = GiftPanelFactory.createEffectFragment()
            val giftFragment = giftPanelFragment?.fragment
            if (giftFragment != null) {
                fragmentManager?.beginTransaction()
                    ?.add(
                        welvaLioContainerId ?: 0,
                        giftFragment, effectPanelTag
                    )
                    ?.commitAllowingStateLoss()
            }
        } else {
            // A fragment already registered under effectPanelTag is reused instead of adding a
            // second one. The cast throws if that fragment is not a WelvaLioHost.
            giftPanelFragment = ef as WelvaLioHost
        }
    }

    fun onLifecycleChanged(lifecycle: Lifecycle) {
    }

    val panelTag = "gift_chat_panel"

    /**
     * Returns false when the panel fragment is absent or when no fragment manager is attached.
     */
    fun isPanelShowing(): Boolean {
        fragmentManager?.findFragmentByTag(panelTag)?.let {
            return it.isAdded && it.isVisible
        }
        return false
    }

    fun setConversation(conversation: ConversationBean?) {
        this.conversation = conversation
        // The call runs only for normal conversations and only after attach has stored a
        // lifecycle.
        if (conversation?.isNormal() == true) {
            lifecycle?.let { onLifecycleChanged(it) }
        }
    }

    fun showGift(giftSend: GiftSend?) {
        // The effect panel is checked again here so a host exists even if the effect fragment was
        // removed after attach; setupEffect runs before the host is asked to show the same send.
        ensureEffectPanel()
        WelvaLioManager.setupEffect(giftSend)
        giftPanelFragment?.show(giftSend)
    }

    private var member: Member? = null

    fun setMember(member: Member) {
        this.member = member
    }

    /**
     *显示聊天界面底下礼物栏
     */
    fun openGiftPanel(
        member: Member?,
        sceneId: String,
        onSendSuccess: (GiftSend?) -> Unit
    ) {
        // The wrapper is created once and reused on later opens, while its config is applied again
        // on every open.
        if (giftPanel == null) {
            giftPanel = GiftPanelFactory.createGiftPanel(GiftPanelWrapper::class.java)
        }
        giftPanel?.setConfig {
            firstMode = GiftMode.CLASSIC
            notInRoom = false
        }

        val fragment: Fragment? = giftPanel?.getFragment(
            member,
            sceneId,
            RoomScene.Chat,
            PartyApp.CYDANIX
        )

        fragment?.let {
            // The literal "gift_chat_panel" equals panelTag, so hidePanel and isPanelShowing find
            // the fragment added here.
            val chatPanelFragment =
                fragmentManager?.findFragmentByTag("gift_chat_panel")
            // 根据是否已添加此fragment决定添加或直接显示
            if (!it.isAdded && chatPanelFragment == null) {
                // On the first open the fragment is added with the enter and exit animations; on
                // later opens the existing fragment is only shown.
                fragmentManager?.beginTransaction()
                    ?.setCustomAnimations(AnimResIds.panelEnter, AnimResIds.panelExit)
                    ?.add(
                        giftPanelContainerId ?: 0,
                        it,
                        "gift_chat_panel"
                    )
                    ?.commitAllowingStateLoss()
                LogFacade.info(tag, "show pannel")
            } else {
                fragmentManager?.beginTransaction()
                    ?.setCustomAnimations(AnimResIds.panelEnter, AnimResIds.panelExit)
                    ?.show(it)
                    ?.commitAllowingStateLoss()
                LogFacade.info(tag, "show add pannel")
            }
        }

        giftPanel?.setSendListener {
            // Gifts that are not mic-effect gifts always pass. A mic-effect gift passes only if
            // the route returns true for at least one member. For example, with two members and
            // only the second on mic it passes, while a null member list counts as not invited,
            // shows the tip toast and blocks the send.
            canSendHandler = { gift, members ->
                if (gift == null || gift.category != Gift.micEffectType) true
                else {
                    var invited = members?.any {
                        (Router.route("/live/check/in/mic")
                            .addParameter("member_id", it.id)
                            .build() as? Boolean) == true
                    } ?: false
                    if (invited) true
                    else {
                        ToastUtils.showTextToast("${LocaleManager.getString2(StringResIds.micRequiredTip)}")
                        false
                    }
                }
            }
            sendHandler = { _, _, _ ->
                LogFacade.info(tag, "onBefore")

            }
            // Plays the effect for the sent record first, then passes the same record to the
            // caller.
            sentHandler = { record, next ->
                LogFacade.info(tag, "onSuccess record=$record")
                showGift(record)
                onSendSuccess(record)
            }
        }

        // Only getExtraInfo returns data; the seat and member lists are null and the friend map is
        // empty.
        val memberListProvider = object : GiftMemberProvider {
            override fun getExtraInfo(): RalrirelFriendState {
                val state = RalrirelFriendState()
                when (tabIndex) {
                    1 -> {
                        // Here member is openGiftPanel's parameter, which shadows the field set by
                        // setMember; when it is null, state.user stays unset.
                        member?.run {
                            state.user = RalrirelFriendBean.User(
                                age,
                                avatar,
                                null,
                                id,
                                nickname,
                                sex
                            )
                        }
                    }
                }
                return state
            }

            override fun <T : Member> getSeatMembers(): List<T>? {
                return null
            }

            override fun getRalrirelFriends(): HashMap<String, RalrirelFriendBean> {
                return hashMapOf()
            }

            override fun <T : Member> getMembers(): List<T>? {
                return null
            }
        }

        giftPanel?.setGiftMemberListProvider(memberListProvider)
        // An expose event is sent on every open, but only when the analytics plugin is found; the
        // escaped key is the literal "$title".
        val analyticsSdk =
            AnalyticsSdk.findPlugin(
                AnalyticsApi::class.java
            )

        analyticsSdk?.handleEvent(
            BaseEvent(
                "half_page_expose"
            ).put(
                "\$title",
                ("msg_detail_page")
            )
                .put(
                    "half_page_title",
                    "gift_half_page"
                )
        )
    }

    private var binding: MsgFragmentConversationBinding? = null
}
