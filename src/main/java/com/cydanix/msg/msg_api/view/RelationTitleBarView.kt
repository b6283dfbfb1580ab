/*
 * Drives the chat detail title bar: the friend's and the user's avatars, agent badges, the
 * relation or intimacy link between them, a red packet icon and a voice room entry. The host
 * registers a ViewClickListener for the back and right icons, then pushes data in through the bind
 * and set methods. bindAgentInfo stores whether the current user is an agent, and bindRelationData
 * reads that flag for the self badge, so the badge only appears there if bindAgentInfo ran first.
 * bindRelationData picks the hint card relation, the intimacy level or neither, then either wires
 * the room entry or falls back to bindAvatar. The red packet icon follows the target state passed
 * to setStateExt and is recomputed by setStateExt and bindAvatar.
 */
package com.cydanix.msg.msg_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.config2.ConfigManager
import app.auth5.AuthManager
import app.badge2.ChatDbManager
import com.cydanix.DangerousFuncChecker
import com.cydanix.ViewUtils
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_api.databinding.MsgViewRelationTitleBarBinding
import com.cydanix.msg.msg_api.dialog.ChoiceRelationDialog
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import com.alrivio.core.common.data.intimacy.IntimacyInfoBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.member.MemberStateExtModel
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import config.isAdsReviewNotActive
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.analytics3.AnalyticsSdk
import statistics.BaseEvent
import app.text.isNullish
import chat.ui.ViewClickListener
import analytics.AnalyticsApi as EventTracker
import app.util5.dpToPx

class RelationTitleBarView : ConstraintLayout {
    /**
     * Assigned once in init(), so it is non-null for every public call; members still guard it
     * with ?. or an early return.
     */
    private var binding: MsgViewRelationTitleBarBinding? = null

    private var listener: ViewClickListener? = null

    /**
     * Stays null until bindAgentInfo runs; every read compares with == true, so null counts as not
     * an agent.
     */
    private var mSelfIsAgent: Boolean?=null

    private var myStateExt: MemberStateExtModel? = null

    /**
     * The only state refreshRedPackageTag reads; null hides the red packet icon.
     */
    private var targetStateExt: MemberStateExtModel? = null

    /**
     * With no primary constructor, this block runs inside each secondary constructor right after
     * super(), so context is already set when the layout is inflated.
     */
    init {
        init()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private fun init() {
        // Inflating with this as root attaches the layout's children to this view and returns it,
        // which is why bind can find them on the returned view.
        binding =
            MsgViewRelationTitleBarBinding.bind(View.inflate(context, R.layout.msg_view_relation_title_bar, this))
        binding?.ivBack?.setOnClickListener {
            listener?.onViewClick(it)
        }
        // A plain tap on the right icon is reported through onViewLongClick, so the listener tells
        // the back and right icons apart by which method is called.
        binding?.ivRight?.setOnClickListener {
            listener?.onViewLongClick(it)
        }
    }
     /**
      * Both states are replaced together, and the red packet icon is recomputed at once from the
      * new target state.
      */
     fun setStateExt(targetStateExt: MemberStateExtModel?, myStateExt: MemberStateExtModel?) {
        this.targetStateExt = targetStateExt
        this.myStateExt = myStateExt
        refreshRedPackageTag()
    }

    /**
     * An agent_id above 0 marks a member as an agent; for example agent_id 0 on the friend hides
     * ivFriendCagent.
     */
    fun bindAgentInfo(conversation : ConversationBean,friendMember : Member,selfMember : Member){
        binding?.let { binding->
            val isFriendIsAgent =friendMember.agent_id>0
            mSelfIsAgent =selfMember.agent_id>0
            if(isFriendIsAgent){ //对方是家族成员
                ViewUtils.show(binding.ivFriendCagent)
            }else{
                ViewUtils.hide(binding.ivFriendCagent)
            }
            Log.i("catestDbg","ivAvatarSelf.isVisible:${binding.ivAvatarSelf.isVisible}")
            // The self badge also needs ivAvatarSelf to be visible at this moment, and
            // bindRelationData and setSystemName change that avatar, so the result depends on
            // which of these ran last.
            if (conversation.isNormal() && mSelfIsAgent == true && binding.ivAvatarSelf.isVisible) {
            //我是家族成员 (聊天页面有正常的两个头像）
                ViewUtils.show(binding.ivSelfCagent)
            }else{
                ViewUtils.hide(binding.ivSelfCagent)
            }
        }
    }

    /**
     * Assistant conversations return here, leaving avatars, the red packet icon and their click
     * handlers untouched.
     */
    fun bindAvatar(conversation: ConversationBean) {
        if (conversation.isAssistant()) { //助手
            return
        }
        val msgViewRelationTitleBarBinding = binding
        if (msgViewRelationTitleBarBinding != null) {
            ImageLoader.loadUrlWithDefaults(
                msgViewRelationTitleBarBinding.ivAvatarFriend, conversation.user?.avatar_url, isCircle = true
            )
            // The self avatar always comes from the logged-in member, not from the conversation.
            ImageLoader.loadUrlWithDefaults(
                msgViewRelationTitleBarBinding.ivAvatarSelf,
                AuthManager.getMemberManager().getCurrentMember().avatar, isCircle = true
            )
            // Recomputed here so a rebind reflects the latest target state even if setStateExt ran
            // before the binding showed the icon.
            refreshRedPackageTag()
            val msgViewRelationTitleBarBinding1 = binding
            if (msgViewRelationTitleBarBinding1 != null && msgViewRelationTitleBarBinding1.ivRedPackage != null) {
                // The red packet route gets the friend's id and avatar; both can be null when the
                // conversation has no user.
                msgViewRelationTitleBarBinding1.ivRedPackage.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        Router.route("/friend_live/show_red_packet_dialog").addParameter(
                            "id", conversation.user?.id
                        ).addParameter("avatar", conversation.user?.avatar_url).build()
                    }
                })
            }
            // This profile listener is replaced by the room join listener in bindRelationData when
            // the room entry shows, and restored whenever bindRelationData falls back to
            // bindAvatar.
            msgViewRelationTitleBarBinding.ivAvatarFriend.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // AI support conversations keep the avatar but a tap does nothing.
                    if (conversation.isAISupport()) {
                        return
                    }
                    Router.route("/member/info")
                        .addParameter("id", conversation.user?.id).addParameter(
                            "from", "conversationRelation"
                        ).addParameter(
                            "from_tag", "RelationTitleBarView152"
                        ).build()
                }
            })

            msgViewRelationTitleBarBinding.ivAvatarSelf.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/member/info").addParameter(
                        "id", AuthManager.getUserId()
                    ).addParameter(
                        "from", "conversationRelation"
                    ).addParameter("from_tag","RelationTitleBarView162" ).build()
                }
            })
        }
    }

    /**
     * Visible only when carry_award_scenes exists and has at least one entry; a null state, a null
     * list and an empty list all hide it.
     */
    private fun refreshRedPackageTag() {
        if (targetStateExt?.carry_award_scenes?.isNotEmpty() == true) {
            binding?.ivRedPackage?.isVisible = true
        } else {
            binding?.ivRedPackage?.isVisible = false
        }
    }

    fun setTitleBarViewListener(listener: ViewClickListener) {
        this.listener = listener
    }

    fun setCenterNickname(nickName: String?) {

    }

    /**
     * Binds three things in order: the relation area, then the room entry, then, when no room
     * entry shows, the avatars through bindAvatar.
     */
    @SuppressLint("SetTextI18n")
    fun bindRelationData(
        hintCard: HintCardApiResult, conversation: ConversationBean?, intimacyInfo: IntimacyInfoBean?
    ) {
        // Nothing is bound if the layout binding is missing.
        val binding = this.binding ?: return
        // The relation branch is taken for intimacy_relation of 1 or more; a null relation or a
        // null field counts as 0 and drops to the intimacy level branch.
        if (hintCard.relation != null && (hintCard.relation?.intimacy_relation ?: 0) >= 1) {
            ViewUtils.show(binding.ivAvatarSelf)
            // Mirrors the self badge rule in bindAgentInfo, except that it only shows the badge
            // and never hides it.
            if(conversation!=null && conversation.isNormal() && mSelfIsAgent==true)
                ViewUtils.show(binding.ivSelfCagent)
            binding.ivRelationConnect.visibility = View.VISIBLE
            ImageLoader.loadUrlWithDefaults(
                binding.ivRelationConnect, hintCard.relation?.zalvonor?.zalvonor_connect_img
            )
            // INVISIBLE rather than GONE keeps the level icon's space, so the rest of the bar does
            // not shift when the icon is missing.
            if (!hintCard.relation?.intimacy_score_icon.isNullish()) {
                binding.ivRelationLevel.visibility = View.VISIBLE
                ImageLoader.loadUrlWithDefaults(binding.ivRelationLevel, hintCard.relation?.intimacy_score_icon)
            } else {
                binding.ivRelationLevel.visibility = View.INVISIBLE
            }
            // The relation name shows only above 1: for example relation 1 shows the connect image
            // without a name, while relation 2 shows both.
            if ((hintCard.relation?.intimacy_relation ?: -1) > 1) {
                binding.tvIntimacyConnect.visibility = View.VISIBLE
                binding.tvIntimacyConnect.text = hintCard.relation?.relationName ?: ""
            } else {
                binding.tvIntimacyConnect.visibility = View.GONE
                binding.tvIntimacyConnect.text = ""
            }
            binding.ivRelationConnect.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Relation 1 opens the cp space dialog; every other relation value opens the
                    // zalvonor bind page.
                    if (hintCard.relation?.intimacy_relation == 1) {
                        Router.route("/open/dialog/cp/space")
                            .addParameter("target_id", conversation?.user?.id)
                            .addParameter("member_id", AuthManager.getUserId()).build()
                    } else {
                        val routerPost = Router.route("/zalvonor/relation/bind")
                            .addParameter("member_id", hintCard.relation?.user?.id).build()
                        // Navigation only happens when the route builds a Fragment; any other
                        // result is dropped.
                        if (routerPost is Fragment) {
                            NavigationManager.navigate(routerPost)
                        }
                    }
                }
            })
        } else {
            // Without a relation, a level that is null, 0 or negative hides the relation views and
            // the self avatar.
            if ((intimacyInfo?.levelStage?.level ?: 0) <= 0) {
                ViewUtils.hide(binding.ivRelationConnect)
                ViewUtils.hide(binding.ivRelationLevel)
                ViewUtils.hide(binding.tvIntimacyConnect)
                ViewUtils.hide(binding.ivAvatarSelf)
            } else {
                // Both icons are shown only while isAdsReviewNotActive() returns false, but their
                // images load either way.
                ViewUtils.setVisible(binding.ivRelationConnect, !DangerousFuncChecker.getCurrentConfig().isAdsReviewNotActive())
                ViewUtils.setVisible(binding.ivRelationLevel, !DangerousFuncChecker.getCurrentConfig().isAdsReviewNotActive())
                ViewUtils.show(binding.ivAvatarSelf)
                if(conversation!=null &&  conversation.isNormal() && mSelfIsAgent==true)
                    ViewUtils.show(binding.ivSelfCagent)
                ImageLoader.loadUrlWithDefaults(
                    binding.ivRelationConnect, intimacyInfo?.levelStage?.linkIcon
                )
                ImageLoader.loadUrlWithDefaults(
                    binding.ivRelationLevel, intimacyInfo?.levelStage?.levelIconBig
                )
                // In this branch both the connect and the level icon open the cp space dialog with
                // the same target and member ids.
                binding.ivRelationConnect.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        Router.route("/open/dialog/cp/space")
                            .addParameter("target_id", conversation?.user?.id)
                            .addParameter("member_id", AuthManager.getUserId()).build()
                    }
                })
                binding.ivRelationLevel.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        Router.route("/open/dialog/cp/space")
                            .addParameter("target_id", conversation?.user?.id)
                            .addParameter("member_id", AuthManager.getUserId()).build()
                    }
                })
            }
        }
        val room = hintCard.room
        if (room != null) { //显示语聊房间入口。
            val configuration: AppConfiguration? = ConfigManager.getConfigHolder().get()
            // All three conditions must hold: the config switch new_switch2 is true, room_id is
            // neither null nor 0, and room_type is one of the three listed values. For example a
            // room with room_id 0 takes the else branch and falls back to bindAvatar.
            val isRoomNewSwitchEnable = configuration?.room_scene_tag_tabs?.new_switch2 == true &&
                    room.room_id != null && room.room_id != 0 &&
                    (room.room_type == 20001 || room.room_type == 30001 || room.room_type == 40001)
            if (isRoomNewSwitchEnable) {
                binding.tvRoomEntry.visibility = View.VISIBLE
                binding.rippleView.visibility = View.VISIBLE
                // The tag marks the ripple as configured, so color, speed, radius and alpha are
                // set only on the first bind while start() runs on every bind.
                if (binding.rippleView.tag != "set_color") {
                    binding.rippleView.setAutoPlay(true)
                    binding.rippleView.setColor(Color.parseColor("#B241FF"))
                    binding.rippleView.setSpeed(800)
                    binding.rippleView.setInitialRadius(20.dpToPx())
                    binding.rippleView.setAlphaDiffValue(25)
                    binding.rippleView.setTag("set_color")
                }
                binding.rippleView.start()
                // Only an explicit true shows the locked text; false and null both show the open
                // text.
                if (room.lock_state == true) {
                    binding.tvRoomEntry.text = LocaleManager.getString2(R.string.msg_room_locked_tip) + "🍭"
                } else {
                    binding.tvRoomEntry.text = LocaleManager.getString2(R.string.msg_room_open_tip) + "🥳"
                }
                // Tapping the entry routes to the room with the hint card's room id and type, then
                // reports the join to analytics.
                binding.tvRoomEntry.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        Router.route("/join/target").addParameter(
                            "live_params", LiveParamsBean().apply {
                                title = "msg_detail_page"
                                room_id = hintCard.room?.room_id
                                n_type = 1
                                target_id = conversation?.user?.id
                                room_type = hintCard.room?.room_type
                                enter_type = "message_avatar"//消息列表头像进入
                                come_from = "user_avatar"
                                attachment_id = conversation?.user?.member_id?.toString()
                            }
                        ).build()
                        sensorJoinRoom(conversation)
                    }
                })
                // While the room entry is shown, tapping the friend's avatar also joins the room
                // instead of opening the profile; its params match the entry's except that
                // come_from is not set.
                binding.ivAvatarFriend.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        Router.route("/join/target").addParameter(
                            "live_params", LiveParamsBean().apply {
                                title = "msg_detail_page"
                                room_id = hintCard.room?.room_id
                                n_type = 1
                                target_id = conversation?.user?.id
                                room_type = hintCard.room?.room_type
                                enter_type = "message_avatar"//消息列表头像进入
                                attachment_id = conversation?.user?.member_id?.toString()
                            }
                        ).build()
                        sensorJoinRoom(conversation)
                    }
                })
            } else {
                binding.tvRoomEntry.visibility = View.GONE
                binding.rippleView.visibility = View.GONE
                // The ripple is stopped as well as hidden, and bindAvatar then restores the
                // avatars and their profile click handlers.
                binding.rippleView.stop()
                if (conversation != null) {
                    bindAvatar(conversation)
                }
            }
        } else { //不显示语聊房间入口。
            binding.tvRoomEntry.visibility = View.GONE
            binding.rippleView.visibility = View.GONE
            binding.rippleView.stop()
            if (conversation != null) {
                bindAvatar(conversation)
            }

        }

    }


    /**
     * Only assistant conversations are handled; for any other conversation the view is left as it
     * is. Nothing hidden here is shown again by this method.
     */
    fun setSystemName(conversation: ConversationBean?) {
        if (conversation != null && conversation.isAssistant()) {
            binding?.apply {
                tvSystemName.text = conversation.user?.nick_name ?: ""
                tvSystemName.isVisible = true
                rippleView.isVisible = false
                this.ivAvatarFriend.isVisible = false
                ivRelationConnect.isVisible = false
                ivRelationLevel.isVisible = false
                tvIntimacyConnect.isVisible = false
                ivAvatarSelf.isVisible = false
                Log.i("catestDbg","setSystemName")
                this.tvRoomEntry.isVisible = false
                this.tvJoinRoom.isVisible = false
                ivRight.isVisible = false
            }
        }
    }

    fun setSubText(subText: String, resId: Int) {

    }

    /**
     * The event is sent only when the conversation id, the user id and the user's member_id are
     * all non-null; member_id becomes mutual_object_id and valid_rounds becomes attachment_id.
     */
    private fun sensorClickBindRelation(conversation: ConversationBean?) {
        conversation?.id?.let { id ->
            conversation.user?.id?.let { id2 ->
                conversation.user?.member_id?.let {
                    val attachmentId = conversation.valid_rounds
                    // The two values from the source status query are sent as element_content_a
                    // and element_content_b, and the event is built only inside the callback.
                    ChatDbManager.queryMsgSourceStatus(id, id2) { a, b ->
                        val event = BaseEvent("alrivio_mutual_click")
                        event.put("title", "msg_detail")
                        event.put("element_content", "bind_relationship")
                        event.put("mutual_object_id", it)
                        event.put("attachment_id", attachmentId)
                        event.put("element_content_a", a)
                        event.put("element_content_b", b)
                        AnalyticsSdk.findPlugin(EventTracker::class.java)?.handleEvent(event)
                    }
                }
            }
        }
    }

    /**
     * Same guards and fields as the bind relation event, with join_room as the content and avatar
     * as element_content_c.
     */
    private fun sensorJoinRoom(conversation: ConversationBean?) {
        conversation?.id?.let { id ->
            conversation.user?.id?.let { id2 ->
                conversation.user?.member_id?.let {
                    val attachmentId = conversation.valid_rounds
                    ChatDbManager.queryMsgSourceStatus(id, id2) { a, b ->
                        val event = BaseEvent("alrivio_mutual_click")
                        event.put("title", "msg_detail")
                        event.put("element_content", "join_room")
                        event.put("mutual_object_id", it)
                        event.put("attachment_id", attachmentId)
                        event.put("element_content_a", a)
                        event.put("element_content_b", b)
                        event.put("element_content_c", "avatar")
                        AnalyticsSdk.findPlugin(EventTracker::class.java)?.handleEvent(event)
                    }
                }
            }
        }
    }

    /**
     * The relation choice dialog gets the friend's id and the conversation, and the bind relation
     * click is reported after the dialog is requested.
     */
    private fun toBindRelation(conversation: ConversationBean?) {
        ChoiceRelationDialog.newInstance(conversation?.user?.id ?: "").apply {
            setConversation(conversation)
            NavigationManager.showDialog(this)
        }
        sensorClickBindRelation(conversation)
    }

    fun setCenterNicknameClickListener(function: () -> Unit) {

    }

    /**
     * The invited state dims the button to half opacity and turns off clicks.
     */
    fun showJoinRoom(show: Boolean, hasInvited: Boolean, clickAction: () -> Unit) {
        binding?.let {
            it.tvJoinRoom.isVisible = show
            it.tvJoinRoom.text =
                LocaleManager.getString2(if (hasInvited) R.string.msg_join_room_invited else R.string.msg_join_room_invite).toString()
            it.tvJoinRoom.alpha = if (hasInvited) 0.5F else 1F
            it.tvJoinRoom.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    clickAction()
                }

            })
            // This must follow setOnClickListener, because setting a click listener makes the view
            // clickable again.
            it.tvJoinRoom.isClickable = !hasInvited
        }
    }

    /**
     * A resId of 0 keeps the current image and only changes visibility; returns this so calls can
     * be chained.
     */
    fun setRightImgWithVisibility(resId: Int, visibility: Int): RelationTitleBarView {
        if (resId != 0) {
            this.binding?.ivRight?.setImageResource(resId)
        }
        this.binding?.apply {
            ivRight.visibility = visibility
        }
        return this
    }

    fun showOrHideNewFlag(isNewPersonB: Boolean) {

    }

}
