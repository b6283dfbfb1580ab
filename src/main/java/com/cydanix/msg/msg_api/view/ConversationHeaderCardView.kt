/*
 * Renders a header card above a conversation in one of two forms: a couple panel with intimacy,
 * days together, miss counter and daily tasks, or a profile panel for a non-couple partner with
 * tags, photos and a live-room badge. Each bind method stores the conversation and inflates its
 * own sub-layout from the header binding on first use. It then hides the other panel, fills texts
 * and click listeners, and finally makes the card visible; a null conversation hides the whole
 * card instead. Taps either route through Router paths or fire ChatApi requests via enqueueApi,
 * whose failure and error callbacks are left empty. Online status is cached by bindOnlineState so
 * bindCpData can reapply it to a freshly inflated couple panel.
 */
package com.cydanix.msg.msg_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.auth5.AuthManager
import app.chat.net.ChatApi
import com.cydanix.msg.msg_api.databinding.ConversaitonHeaderViewBinding
import com.cydanix.msg.msg_api.databinding.ConversationHeaderCpViewBinding
import com.cydanix.msg.msg_api.databinding.ConversationHeaderNoCpViewBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.CpTaskInfoBean
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import com.cydanix.msg.msg_common.msg.bean.TaskInfoBean
import com.cydanix.msg.msg_common.msg.bean.TaskItemBean
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.client.NetworkManager
import app.msgapi.AppResIds
import app.msgapi.StringResIds
import app.msgapi.ViewIds
import app.router2.Router
import app.text.isNullish
import app.common2.ToastUtils

/**
 * A single FrameLayout that switches between the couple and non-couple layouts in place, so
 * callers may call either bind method repeatedly on the same instance.
 */
class ConversationHeaderCardView : FrameLayout {

    /**
     * The ROOM_MODE values are compared against live_room.live_mode in bindNotCpData; any mode not
     * matched there hides the live badge.
     */
    companion object {
        const val TAG = "CHCardView"

        const val ROOM_MODE_LEAGUE_HALL = 25
        const val ROOM_MODE_LEAGUE_HALL_MEET = 26
        const val ROOM_MODE_MAKE_FRIENDS = 22
        const val ROOM_MODE_TWO = 21
        const val ROOM_MODE_THREE = 24
        const val ROOM_MODE_GRAB_SING = 23

        const val ROOM_MODE_FIND_CP = 100
        const val ROOM_MODE_CP_OFFICIAL = 50
        const val ROOM_MODE_P6_BLACK_ROOM = 20
    }

    /**
     * Replaced on every successful bind and read later by click handlers such as askOnline, doTask
     * and the profile route, so those always use the most recently bound conversation.
     */
    private var conversation: ConversationBean? = null
    /**
     * Assigned in both constructors; the two panel bindings are inflated from its vsFirst and
     * vsSecond members.
     */
    private var binding: ConversaitonHeaderViewBinding?
    private var cpBinding: ConversationHeaderCpViewBinding? = null
    /**
     * Stays null until bindNotCpData first runs, after which it is kept and only shown or hidden.
     */
    private var noCpBinding: ConversationHeaderNoCpViewBinding? = null
    /**
     * Reset on each bindCpData to the server's member_miss_times (or 0) and then raised locally by
     * addMissTaCount, without reloading from the server.
     */
    private var missTaCount: Long = 0

    /**
     * Last values passed to bindOnlineState; they start as offline, empty text and no icon so a
     * first bindCpData shows the ask-online button with the status line hidden.
     */
    private var isOnline: Boolean = false
    private var onlineText: String = ""
    /**
     * Zero means no status icon; bindOnlineState hides fourthImage in that case.
     */
    private var onlineResId: Int = 0

    /**
     * Inflates the header layout and attaches it to this view, so binding is ready before any bind
     * call.
     */
    constructor(context: Context) : super(context) {
        binding = ConversaitonHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Same inflation as the single-argument constructor, used when the view comes from XML with
     * attributes.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = ConversaitonHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @SuppressLint("SetTextI18n")
    internal fun addMissTaCount() {
        missTaCount++
        cpBinding?.let {
            it.secondText.text = "${LocaleManager.getString2(StringResIds.missTaPrefix)} $missTaCount  ${LocaleManager.getString2(StringResIds.missTaSuffix)}"
        }
    }

    /**
     * Sends the push request only when a conversation with a non-null user_id is bound; on success
     * a confirmation toast appears, while failures and errors show nothing.
     */
    private fun askOnline() {
        conversation?.user_id?.let { userId ->
            NetworkManager.createService(ChatApi::class.java).pushCpBack(userId).enqueueApi {
                onSuccess = { _, _ ->
                    ToastUtils.showTextToast(LocaleManager.getString2(StringResIds.askOnlineSent).toString())
                }
                onFailure = { _, _ -> }
                onError = { _, _ -> }
            }
        }
    }

    /**
     * task_id 10 is checked first and wins over any event_id, opening the couple house route.
     * Otherwise event_id picks the action. For example, event 6 with object_id 919 looks up a
     * family live room, and event 6 with any other object opens the gift sheet. Unknown events
     * toast the task's desc.
     */
    private fun doTask(taskItemBean: TaskItemBean, taskInfo: TaskInfoBean) {
        if (taskItemBean.task_id == 10) {
            Router.route("/enter/cp/house").build()
            return
        }
        when (taskItemBean.event_id) {
            4 -> {
                // Uses the current member's family id as the room id; with no family,
                // enterLiveRoom receives null and shows the not-found toast.
                val familyId = AuthManager.getMemberManager().getCurrentMember().family?.id
                enterLiveRoom(familyId)
            }
            // The profile route uses conversation.user.id; if no user is attached, the id
            // parameter is null.
            5 -> Router.route("/member/info")
                .addParameter("id", conversation?.user?.id)
                .addParameter("from", "conversation")
                .addParameter("from_tag", "ConversationHeaderCardView371")
                .build()
            6 -> if (taskItemBean.object_id != 919) {
                toSendGift(taskItemBean, conversation)
            } else {
                matchFamilyLiveRoom()
            }
            11 -> Router.route("/member/edit").build()
            12 -> Router.route("/moment/type").build()
            else -> ToastUtils.showTextToast(taskItemBean.desc)
        }
    }

    /**
     * Opens the couple space dialog for the partner (user id, or empty string when absent) and the
     * signed-in user.
     */
    private fun enterCpJournal(hintCard: HintCardApiResult) {
        Router.route("/open/dialog/cp/space")
            .addParameter("target_id", conversation?.user?.id.orEmpty())
            .addParameter("member_id", AuthManager.getUserId())
            .build()
    }

    /**
     * A null room id cannot be routed, so the user gets a toast instead; otherwise the live screen
     * opens with the conversation_task entry type.
     */
    internal fun enterLiveRoom(roomId: Int?) {
        if (roomId != null) {
            Router.route("/friend/live")
                .addParameter("live_params", LiveParamsBean().apply {
                    room_id = roomId
                    n_type = 1
                    enter_type = "conversation_task"
                })
                .build()
        } else {
            ToastUtils.showTextToast(LocaleManager.getString2(StringResIds.liveRoomNotFound).toString())
        }
    }

    /**
     * The response's room id is passed straight on, so a missing data or room object ends in the
     * not-found toast from enterLiveRoom.
     */
    private fun matchFamilyLiveRoom() {
        NetworkManager.createService(ChatApi::class.java).getFamilyLiveRoom().enqueueApi {
            onSuccess = { _, data ->
                enterLiveRoom(data?.room?.id)
            }
            onFailure = { _, _ -> }
            onError = { _, _ -> }
        }
    }


    /**
     * The counter only grows after the server accepts the request; failed or erroring calls leave
     * the label unchanged.
     */
    private fun missTa(conversation: ConversationBean) {
        val userId = conversation.user_id
        NetworkManager.createService(ChatApi::class.java).missCp(userId).enqueueApi {
            onSuccess = { _, _ ->
                addMissTaCount()
            }
            onFailure = { _, _ -> }
            onError = { _, _ -> }
        }
    }

    /**
     * Only affects the non-couple panel's badge, setting its purple text; visibility is handled by
     * the caller.
     */
    private fun showInLivingParty() {
        noCpBinding?.let {
            it.firstStateText.setTextColor(Color.parseColor("#C945FF"))
            it.firstStateText.text = LocaleManager.getString2(StringResIds.inLivingParty).toString()
        }
    }

    /**
     * A null task returns silently, while a task without a gift id tells the user the gift is
     * missing. Otherwise name, icon, price and count are forwarded with empty-string defaults for
     * the text fields.
     */
    private fun toSendGift(taskInfo: TaskItemBean?, conversation: ConversationBean?) {

        if (taskInfo == null) return
        val giftId = taskInfo.gift_info?.gift_id
        if (giftId == null) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringResIds.giftNotFound).toString())
            return
        }
        Router.route("/ext/gift/send/cp_task")
            .addParameter("target_id", conversation?.user?.id.orEmpty())
            .addParameter("gift_id", giftId)
            .addParameter("gift_name", taskInfo.gift_info?.gift_name.orEmpty())
            .addParameter("gift_icon", taskInfo.gift_info?.gift_icon.orEmpty())
            .addParameter("gift_price", taskInfo.gift_info?.gift_price)
            .addParameter("gift_num", taskInfo.gift_info?.gift_num)
            .build()
    }

    @SuppressLint("SetTextI18n")
    fun bindCpData(hintCard: HintCardApiResult, taskBean: CpTaskInfoBean?, conversation: ConversationBean?) {

        if (conversation == null) {
            visibility = GONE
            return
        }
        this.conversation = conversation
        // Inflates the couple layout only once; later calls reuse cpBinding rather than inflating
        // again.
        if (binding != null && cpBinding == null) {
            (binding!!.vsFirst.inflate() as? ConstraintLayout)?.let { layout ->
                cpBinding = ConversationHeaderCpViewBinding.bind(layout)
            }
        }
        noCpBinding?.root?.visibility = View.GONE
        cpBinding?.root?.visibility = View.VISIBLE
        // Removes the card-wide click listener that bindNotCpData may have set, so tapping the
        // card body does nothing in couple mode.
        this.setOnClickListener(null)
        missTaCount = 0
        taskBean?.let {
            missTaCount = it.member_miss_times
        }
        cpBinding?.let {
            // Missing relation data falls back to 0 days and 0 intimacy rather than hiding the
            // labels.
            it.sixthText.text = LocaleManager.getFormattedString(StringResIds.cpDaysFormat, hintCard.relation?.has_been_day ?: 0)
            it.firstText.text = "${hintCard.relation?.intimacy_score_total ?: 0} ${LocaleManager.getString2(StringResIds.intimacyUnit)}"
            it.secondText.text = "${LocaleManager.getString2(StringResIds.missTaPrefix)} $missTaCount ${LocaleManager.getString2(StringResIds.missTaSuffix)}"
            // The heart image, second image and counter text all send the same miss request;
            // NoDoubleClickListener filters rapid repeat taps.
            it.thirdImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    missTa(conversation)
                }
            })
            it.secondImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    missTa(conversation)
                }
            })
            it.secondText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    missTa(conversation)
                }
            })
            it.secondStateText.visibility = View.VISIBLE
            it.secondStateText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    enterCpJournal(hintCard)
                }
            })
            // Without task info the task button is hidden and its old listener cleared, so a stale
            // task from an earlier bind cannot be tapped.
            if (taskBean == null) {
                it.fifthText.text = LocaleManager.getString2(StringResIds.noTask).toString()
                it.fifthText.visibility = View.VISIBLE
                it.fourthText.visibility = View.GONE
                it.thirdStateText.visibility = View.GONE
                it.thirdStateText.setOnClickListener(null)
            } else {
                // If clock_in_data or task_info is missing, only the let block exits. Task views
                // keep whatever an earlier bind set, but the online state and visibility below
                // still run.
                val taskStatus = taskBean.clock_in_data?.task_info ?: return@let
                // Status 2 is treated as every task already complete, so no action button is
                // offered.
                if (taskStatus.task_status == 2) {
                    it.fifthText.visibility = View.VISIBLE
                    it.fourthText.visibility = View.GONE
                    it.fifthText.text = LocaleManager.getString2(StringResIds.allTasksDone).toString()
                    it.thirdStateText.visibility = View.GONE
                    it.thirdStateText.setOnClickListener(null)
                } else {
                    // Complete means status 1 on the parent, or a non-empty sub-task list whose
                    // items are all status 1. For example, [1,1] is complete, while [] or [1,0] is
                    // not.
                    var allFinished = taskStatus.task_status == 1
                    if (!allFinished) {
                        allFinished = (taskStatus.sub_task_list?.size ?: 0) > 0
                        taskStatus.sub_task_list?.let { subTasks ->
                            subTasks.forEach { task ->
                                allFinished = allFinished && task.task_status == 1
                            }
                        }
                    }
                    if (allFinished) {
                        it.fifthText.visibility = View.VISIBLE
                        it.fourthText.visibility = View.VISIBLE
                        it.fifthText.text = "${LocaleManager.getString2(StringResIds.tasksFinishedTitle)}～"
                        it.fourthText.text = LocaleManager.getString2(StringResIds.tasksFinishedDesc)
                        it.thirdStateText.visibility = View.VISIBLE
                        it.thirdStateText.text = LocaleManager.getString2(StringResIds.openCpJournal).toString()
                        it.thirdStateText.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                enterCpJournal(hintCard)
                            }
                        })
                    } else {
                        // currentTask is the first sub-task with status 0. The loop below stops at
                        // that same first item via return@let, so only one task is ever bound. If
                        // no sub-task has status 0, the task views are left as they were.
                        val currentTask = taskStatus.sub_task_list?.find { t -> t.task_status == 0 }
                        taskStatus.sub_task_list?.forEach { taskItemBean ->
                            if (taskItemBean.task_status == 0) {
                                it.fifthText.visibility = View.VISIBLE
                                it.fourthText.visibility = View.VISIBLE
                                it.fifthText.text = "${LocaleManager.getString2(StringResIds.currentTaskLabel)}:"
                                it.fourthText.text = currentTask?.desc ?: LocaleManager.getString2(StringResIds.noTask).toString()
                                it.thirdStateText.visibility = View.VISIBLE
                                it.thirdStateText.text = LocaleManager.getString2(StringResIds.doTaskAction)
                                it.thirdStateText.setOnClickListener(object : NoDoubleClickListener() {
                                    override fun onNoDoubleClick(v: View?) {
                                        doTask(taskItemBean, taskStatus)
                                    }
                                })
                                return@let
                            }
                        }
                    }
                }
            }
        }
        // Reapplies the cached online state because cpBinding may have just been inflated after
        // bindOnlineState was last called.
        bindOnlineState(isOnline, onlineText, onlineResId)
        visibility = VISIBLE
    }

    @SuppressLint("SetTextI18n")
    fun bindNotCpData(hintCard: HintCardApiResult, conversation: ConversationBean?) {
        if (conversation == null) {
            visibility = GONE
            return
        }
        this.conversation = conversation
        // Inflates the non-couple layout once, then reuses noCpBinding on later calls.
        if (binding != null && noCpBinding == null) {
            (binding!!.vsSecond.inflate() as? ConstraintLayout)?.let { layout ->
                noCpBinding = ConversationHeaderNoCpViewBinding.bind(layout)
            }
        }
        cpBinding?.root?.visibility = View.GONE
        noCpBinding?.root?.visibility = View.VISIBLE
        val target = hintCard.Target
        val tags = hintCard.target_tags
        val photos = hintCard.photos
        val liveData = hintCard.live_room
        noCpBinding?.let {
            it.fifthText.text = target?.nickname.orEmpty()
            // The gender chip stays invisible unless the target is male or female; both checks
            // run, so if both flags were true the female styling would win.
            it.stateLayout.visibility = View.INVISIBLE
            if (target != null && target.isMale) {
                it.secondImage.setImageResource(AppResIds.icMale)
                it.firstText.setTextColor(Color.parseColor("#35C2FF"))
                it.stateLayout.setNormalBackgroundColor(Color.parseColor("#1A35C2FF"))
                it.stateLayout.setPressedBackgroundColor(Color.parseColor("#1A35C2FF"))
                it.stateLayout.visibility = View.VISIBLE
            }
            if (target != null && target.isFemale) {
                it.secondImage.setImageResource(AppResIds.icFemale)
                it.firstText.setTextColor(Color.parseColor("#FF91CC"))
                it.stateLayout.setNormalBackgroundColor(Color.parseColor("#1AFF61A1"))
                it.stateLayout.setPressedBackgroundColor(Color.parseColor("#1AFF61A1"))
                it.stateLayout.visibility = View.VISIBLE
            }
            it.firstText.text = target?.age_str.orEmpty()
            it.secondStateText.visibility = View.GONE
            it.thirdStateText.visibility = View.GONE
            it.fourthStateText.visibility = View.GONE
            // Blank tags are dropped, and the first three remaining fill the three chips in order.
            // For example, tags [A, blank, B, C, D] show A, B and C; chips without a tag stay
            // hidden.
            tags?.filter {
                !isNullish(it.first)
            }?.take(3)?.forEachIndexed { index, stringBean ->
                when (index) {
                    0 -> {
                        it.secondStateText.visibility = View.VISIBLE
                        it.secondStateText.text = stringBean.first
                    }
                    1 -> {
                        it.thirdStateText.visibility = View.VISIBLE
                        it.thirdStateText.text = stringBean.first
                    }
                    2 -> {
                        it.fourthStateText.visibility = View.VISIBLE
                        it.fourthStateText.text = stringBean.first
                    }
                }
            }

            // A null pledge falls back to the default text with a leading space; the line is
            // hidden only when isNullish reports the chosen text as empty.
            val desc = target?.pledge ?: " ${LocaleManager.getString2(StringResIds.defaultPledge)}"
            it.secondText.text = desc
            if (isNullish(desc)) {
                it.secondText.visibility = View.GONE
            } else {
                it.secondText.visibility = View.VISIBLE
            }
            it.firstRoundImage.visibility = GONE
            it.secondRoundImage.visibility = GONE
            it.thirdRoundImage.visibility = GONE
            it.fourthRoundImage.visibility = GONE
            // Visibility and pressed state are reset before loading, so images from a previous
            // bind with more photos do not linger.
            it.firstRoundImage.isPressed = false
            it.secondRoundImage.isPressed = false
            it.thirdRoundImage.isPressed = false
            it.fourthRoundImage.isPressed = false
            val photoList = photos?.take(4)

            // The card background's aspect ratio is changed through a cloned ConstraintSet: 328:80
            // with no photos and 328:160 with photos, giving room for the thumbnail row.
            val set = ConstraintSet()
            set.clone(it.innerLayout)
            if ((photoList?.size ?: 0) <= 0) {
                it.firstImage.setImageResource(AppResIds.bgCardNoPhotos)
                set.setDimensionRatio(ViewIds.cardBackground, "328:80")
                set.applyTo(it.innerLayout)
            } else {
                it.firstImage.setImageResource(AppResIds.bgCardWithPhotos)
                set.setDimensionRatio(ViewIds.cardBackground, "328:160")
                set.applyTo(it.innerLayout)

                // Up to four photos map by index onto the four round images; with two photos only
                // the first two become visible.
                photoList?.forEachIndexed { index, photo ->
                    when (index) {
                        0 -> {
                            ImageLoader.loadUrlWithDefaults(it.firstRoundImage, photo)
                            it.firstRoundImage.visibility = View.VISIBLE
                        }
                        1 -> {
                            ImageLoader.loadUrlWithDefaults(it.secondRoundImage, photo)
                            it.secondRoundImage.visibility = View.VISIBLE
                        }
                        2 -> {
                            ImageLoader.loadUrlWithDefaults(it.thirdRoundImage, photo)
                            it.thirdRoundImage.visibility = View.VISIBLE
                        }
                        3 -> {
                            ImageLoader.loadUrlWithDefaults(it.fourthRoundImage, photo)
                            it.fourthRoundImage.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // The badge appears only when the room id is non-null, and its text and color depend
            // on live_mode. Party-type modes share the purple text from showInLivingParty.
            if (liveData?.room_id != null) {
                it.firstStateText.setNormalStrokeWidth(0)
                it.firstStateText.setPressedStrokeWidth(0)
                it.firstStateText.visibility = View.VISIBLE
                // Here liveData is smart-cast to non-null because the enclosing check on room_id
                // already required it.
                when (liveData.live_mode) {
                    ROOM_MODE_LEAGUE_HALL -> {
                        showInLivingParty()
                    }
                    ROOM_MODE_LEAGUE_HALL_MEET -> {
                        showInLivingParty()
                    }
                    ROOM_MODE_P6_BLACK_ROOM -> {
                        it.firstStateText.setTextColor(Color.parseColor("#00C0FF"))
                        it.firstStateText.text = LocaleManager.getString2(StringResIds.inBlackRoom).toString()
                    }
                    ROOM_MODE_MAKE_FRIENDS -> {
                        showInLivingParty()
                    }
                    ROOM_MODE_THREE -> {
                        it.firstStateText.setTextColor(Color.parseColor("#FF579B"))
                        it.firstStateText.text = LocaleManager.getString2(StringResIds.inThreePersonRoom)
                    }
                    else -> it.firstStateText.visibility = View.GONE
                }
            } else {
                it.firstStateText.visibility = View.GONE
            }
        }
        // The room id is captured from this bind's live_room: a positive id joins that room, while
        // a null, zero or negative id opens the partner's profile using conversation.user_id.
        this.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val roomId = liveData?.room_id ?: 0
                if (roomId > 0) {
                    Router.route("/live/join")
                        .addParameter("live_params", LiveParamsBean().apply {
                            room_id = roomId
                            n_type = 1
                            room_type = 20001
                        })
                        .build()
                } else {
                    Router.route("/member/info")
                        .addParameter("id", conversation.user_id)
                        .addParameter("from", "recommend_people_list")
                        .addParameter("from_tag", "ConversationCardView217")
                        .build()
                }
            }
        })
        visibility = VISIBLE
    }

    /**
     * Always caches the values, even before the couple panel exists, so bindCpData can reapply
     * them. An empty text hides the status line, and an icon id of 0 hides only the icon. When
     * offline, the ask-online button is shown and wired to askOnline.
     */
    fun bindOnlineState(isOnline: Boolean, onlineText: String, onlineResId: Int) {
        this.isOnline = isOnline
        this.onlineText = onlineText
        this.onlineResId = onlineResId
        cpBinding?.let { cpBinding ->
            if (isNullish(onlineText)) {
                cpBinding.linearLayout.visibility = GONE
            } else {
                if (onlineResId != 0) {
                    cpBinding.fourthImage.setImageResource(onlineResId)
                    cpBinding.fourthImage.visibility = VISIBLE
                } else {
                    cpBinding.fourthImage.visibility = GONE
                }
                cpBinding.thirdText.text = onlineText
                cpBinding.linearLayout.visibility = VISIBLE
            }
            if (isOnline) {
                cpBinding.firstStateText.visibility = GONE
            } else {
                cpBinding.firstStateText.visibility = VISIBLE
                cpBinding.firstStateText.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        askOnline()
                    }
                })
            }
        }
    }
}
