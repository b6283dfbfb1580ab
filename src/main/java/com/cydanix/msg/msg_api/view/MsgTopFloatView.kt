/*
 * Shows a slide-in banner at the top of the screen. The banner holds one of several panels: chat
 * message, moment, system push, room or CP recommendation, CP match, encounter, boss ling, family
 * join request, or followed-me. Each public show method first returns early for young members
 * (most of them do this), then hides the other panels, binds data, wires the panel callbacks and
 * sends analytics events. It then calls show(delay), which starts the slide-in and schedules
 * hideViewRunnable on mHandler. The banner is dismissed by that runnable, by a swipe (onTouchEvent
 * to moveView) or by a tap (gotoConversation). Each dismissal path sets GONE and calls
 * detachParent. onDetachedFromWindow cancels the animations and reports notifyId.
 */
package com.cydanix.msg.msg_api.view

import app.auth5.AuthManager
import analytics.AnalyticsApi
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.event7.ConversationEvent
import app.event7.MemberEvent
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.family.ApplyJoinFamilyData
import com.cydanix.msg.msg_api.databinding.MsgViewTopFollowBinding
import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo
import com.cydanix.msg.msg_common.bean.TopBossLingBean
import com.cydanix.msg.msg_common.bean.TopEncounterBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.event.moment.FollowMeMsgData
import com.alrivio.core.uikit.view.UikitDynamicAddView
import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager
import app.common2.VibratorUtils
import app.event.EventBusHelper
import app.image2.ImageLoader
import msgapi.AnimResIds
import app.msgapi.AppResIds
import app.msgapi.LayoutIds2
import app.msgapi.MsgApiModule2
import app.msg.event.MomentNotificationEvent
import app.msg.event.NotifyIdEvent
import app.msg.event.ShowTypeEvent
import app.router2.Router
import statistics.BaseEvent
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.queue.ThreadUtils
import app.analytics3.AnalyticsSdk

class MsgTopFloatView : UikitDynamicAddView {
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so
     * hideViewRunnable and its delayed posts run on that thread.
     */
    private val mHandler = Handler()
    /**
     * Set to "cp_match" or "top_recom" by the matching show methods. When it is not nullish at
     * hide time, a ShowTypeEvent(type, false) is posted to pair with the earlier true event.
     */
    var mShowType = ""
    /**
     * Used as a set: the value is always 0. Each msgId, including a null id (HashMap accepts one
     * null key), is let through showMsg at most once for the life of this view.
     */
    private val msgIdMap = HashMap<String?, Int>()
    /**
     * Copied from the last recommendation shown. A null value marks a room recommendation and
     * drives the room-popup analytics.
     */
    var unique_id: Int? = null
    private var binding: MsgViewTopFollowBinding? = null
    private var slideInAnim: Animation? = null
    private var slideOutAnim: Animation? = null
    private var hideViewRunnable: Runnable? = null
    /**
     * Created on each tap that opens a conversation. It is kept in a field so onDetachedFromWindow
     * can cancel it.
     */
    private var out: Animation? = null
    /**
     * Blocks repeat work in moveView, because onTouchEvent can match a swipe on every MOVE event.
     * show() clears it.
     */
    private var isMovingOut = false
    /**
     * Posted as NotifyIdEvent when the view leaves the window. showTopApplyJoinFamily and
     * showTopBossLing set it to null, so no event is posted after those panels.
     */
    var notifyId: String? = null

    /**
     * Both constructors go through init(), so the animations, layout binding and hideViewRunnable
     * exist before any show method runs.
     */
    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /**
     * Only logs. hideViewRunnable installs it on slideOutAnim in place of the hiding listener from
     * init. After an auto-hide, the view is therefore hidden and detached by the delayed callback,
     * not by the end of the animation.
     */
    private class AnimationLogListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            MsgApiModule2.logger.d(TAG, "onAnimationStart")
        }

        override fun onAnimationEnd(animation: Animation) {
            MsgApiModule2.logger.d(TAG, "onAnimationEnd")
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    /**
     * Plays a zoom-out and, only when it ends, hides and detaches the banner and opens the
     * conversation. The pending auto-hide is cancelled and any running animation is cleared first,
     * so hideViewRunnable cannot swap in its slide-out halfway through.
     */
    private fun gotoConversation(conversation_id: String?) {
        out = AnimationUtils.loadAnimation(getContext(), AnimResIds.zoom_out)
        out?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                visibility = GONE
                detachParent()
                // Any non-Boolean or null result counts as false, so the full conversation screen
                // is opened.
                val isShow = Router.navigate2("/showing/live_room") as? Boolean
                if (isShow == true) {
                    EventBusHelper.post2(ConversationEvent(0, conversation_id))
                } else {
                    Router.route("/msg/conversation_detail")
                        .addParameter("conversation_id", conversation_id)
                        .addParameter("from_page", "MsgTopFloatVie3")
                        .build()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        hideViewRunnable?.let { mHandler.removeCallbacks(it) }
        clearAnimation()
        startAnimation(out)
    }

    /**
     * Swipe dismissal. The animation id picks the exit direction: top, left or right.
     */
    private fun moveView(animation: Int) {
        if (isMovingOut) return
        isMovingOut = true
        // Replaces the slideOutAnim loaded in init. The next show() resets this instance instead.
        slideOutAnim = AnimationUtils.loadAnimation(getContext(), animation)
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                visibility = GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        hideViewRunnable?.let { mHandler.removeCallbacks(it) }
        clearAnimation()
        // The 1000 ms fallback hides, detaches and posts the ShowTypeEvent whether or not the
        // slide-out runs or finishes.
        ThreadUtils.runOnMainDelayed(1000) {
            visibility = GONE
            detachParent()
            if (!isNullish(mShowType)) {
                EventBusHelper.post2(ShowTypeEvent(mShowType, false))
            }
        }
        // A banner that is not visible gets no animation and is removed only by the delayed
        // callback.
        if (visibility == VISIBLE) {
            startAnimation(slideOutAnim)
        }
        // The tag holds a room id only when showTopCpRoom bound a room recommendation. A missing
        // or non-Int tag gives 0, which skips the close event.
        val room_id = binding?.topShowRecomCp?.tag as? Int ?: 0
        if (binding?.topShowRecomCp?.visibility == VISIBLE && room_id > 0) {
            // Type -1 matches no branch in sensorPopupClick, so this close event carries no
            // room_type.
            sensorPopupClick("close", room_id, -1)
        }
    }

    /**
     * Each sensor method builds a BaseEvent and passes it to the AnalyticsApi plugin. If no plugin
     * is found, the event is dropped. The key "\$title" is the literal text "$title" and is added
     * only for a non-empty title.
     */
    private fun sensorClick(button_content: String?, popupType: String?, title: String? = null) {
        val e = BaseEvent("common_popup_click")
        e.put("popup_type", popupType)
        e.put("popup_button_content", button_content)
        if (!TextUtils.isEmpty(title)) e.put("\$title", title)
        val analytic = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analytic?.handleEvent(e)
    }

    /**
     * isSuccess is passed as false by its only caller, in showTopCpRoom.
     */
    private fun sensorCpBellAcceptClick(isSuccess: Boolean, member_id: String?) {
        val e = BaseEvent("alrivio_popup_click")
        e.put("title", "cp_bell_invite")
        e.put("button_content", "accept")
        e.put("mutual_click_is_success", isSuccess)
        e.put("attachment_id", member_id)
        val analytic = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analytic?.handleEvent(e)
    }

    private fun sensorCpBellExpose(member_id: String? = null) {
        val e = BaseEvent("alrivio_popup_expose")
        e.put("title", "cp_bell_invite")
        e.put("attachment_id", member_id)
        val analytic = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analytic?.handleEvent(e)
    }

    private fun sensorCpBellMatchAcceptClick() {
        val e = BaseEvent("alrivio_popup_click")
        e.put("title", "cp_bell_system")
        e.put("button_content", "accept")
        val analytic = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analytic?.handleEvent(e)
    }

    private fun sensorCpBellMatchExpose() {
        val e = BaseEvent("alrivio_popup_expose")
        e.put("title", "cp_bell_system")
        val analytic = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analytic?.handleEvent(e)
    }

    private fun sensorExpose(popupType: String?, title: String? = null) {
        val e = BaseEvent("common_popup_expose")
        e.put("popup_type", popupType)
        if (!TextUtils.isEmpty(title)) e.put("\$title", title)
        val ana = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        ana?.handleEvent(e)
    }

    /**
     * Maps alert_type codes 0 to 4 to the room_type labels that line up with the ROOM_MODE_*
     * constants. Example: type 4 gives "AudioTrystTriadic". A null or unknown type adds no
     * room_type key. A null roomId is sent as 0.
     */
    private fun sensorPopupClick(b: String?, roomId: Int?, type: Int?) {
        val e = BaseEvent("inviting_popup_click")
        e.put("popup_type", "upper_recomend_popup")
        e.put("button_content", b)
        e.put("room_id", roomId ?: 0)

        when (type) {
            0 -> e.put("room_type", "ActivityTryst2CP")
            4 -> e.put("room_type", "AudioTrystTriadic")
            1 -> e.put("room_type", "public_audio_social")
            2 -> e.put("room_type", "public_audio_game")
            3 -> e.put("room_type", "MakeFriends9")
        }
        val analytic = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analytic?.handleEvent(e)
    }

    /**
     * Exposure twin of sensorPopupClick, with the same roomId default and type-to-room_type
     * mapping.
     */
    private fun sensorPopupExpose(roomId: Int?, type: Int?) {
        val e = BaseEvent("inviting_popup_expose")
        e.put("popup_type", "upper_recomend_popup")
        e.put("room_id", roomId ?: 0)

        when (type) {
            0 -> e.put("room_type", "ActivityTryst2CP")
            4 -> e.put("room_type", "AudioTrystTriadic")
            1 -> e.put("room_type", "public_audio_social")
            2 -> e.put("room_type", "public_audio_game")
            3 -> e.put("room_type", "MakeFriends9")
        }
        val analytic = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analytic?.handleEvent(e)
    }

    /**
     * Cancels the animation and removes its listener. A null animation, such as out before any
     * tap, is skipped.
     */
    private fun stopAnimation(animation: Animation?) {
        animation?.let {
            it.cancel()
            it.setAnimationListener(null)
        }
    }

    /**
     * Resets both animations and clears isMovingOut so a new swipe can dismiss again. It then
     * starts the slide-in. Only a non-negative delay replaces the pending auto-hide. Example:
     * show(-1000) schedules nothing and leaves any earlier pending hide in place.
     */
    private fun show(autoHideAfter: Long) {
        slideOutAnim?.reset()
        slideInAnim?.reset()
        isMovingOut = false
        startAnimation(slideInAnim)
        visibility = VISIBLE
        if (autoHideAfter >= 0) {
            hideViewRunnable?.let {
                mHandler.removeCallbacks(it)
                mHandler.postDelayed(it, autoHideAfter)
            }
        }
        MsgApiModule2.logger.d(TAG, "show")
    }

    /**
     * Inflates the layout into this view and keeps the binding. The banner starts GONE until a
     * show method runs.
     */
    fun init() {
        slideInAnim = AnimationUtils.loadAnimation(context, AnimResIds.slide_in_top)
        slideOutAnim = AnimationUtils.loadAnimation(context, AnimResIds.slide_out_top)
        binding = MsgViewTopFollowBinding.bind(
            LayoutInflater.from(context)
                .inflate(LayoutIds2.msg_view_top_follow, this)
        )
        visibility = GONE
        // Sizes the message-push background at 357 × 109 dp, converted to pixels.
        ImageLoader.loadBackgroundWithDefaults(
            binding?.messagePush?.root,
            AppResIds.message_push_bg,
            ViewUtils.dp2px(357),
            ViewUtils.dp2px(109)
        )

        // Sets visibility when the slide-in starts, so the banner shows even if show() is reached
        // while it is still GONE.
        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        // Default slide-out listener: hides and detaches when the slide-out ends. hideViewRunnable
        // and moveView replace it.
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                visibility = GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // Auto-hide and close action. It clears any running animation, plays the slide-out only if
        // visible, and after 400 ms hides, detaches and posts ShowTypeEvent(false) when mShowType
        // is set.
        hideViewRunnable = Runnable {
            clearAnimation()
            // moveView may have replaced slideOutAnim, but it is never set to null in this class.
            // This reload covers that case anyway.
            if (slideOutAnim == null) {
                slideOutAnim = AnimationUtils.loadAnimation(context, AnimResIds.slide_out_top)
            }
            slideOutAnim?.setAnimationListener(AnimationLogListener())
            ThreadUtils.runOnMainDelayed(400) {
                visibility = GONE
                detachParent()
                if (!isNullish(mShowType)) {
                    EventBusHelper.post2(ShowTypeEvent(mShowType, false))
                }
            }
            if (visibility == VISIBLE) {
                startAnimation(slideOutAnim)
            }
            MsgApiModule2.logger.d(TAG, "hideViewRunnable")
        }
    }

    /**
     * Cancels all three animations and reports notifyId. A non-null id, including the default
     * empty string from the show methods, is posted.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation(slideInAnim)
        stopAnimation(slideOutAnim)
        stopAnimation(out)
        notifyId?.let {
            EventBusHelper.post2(NotifyIdEvent(it))
        }
    }

    /**
     * Touch-down point (x1, y1) and latest point (x2, y2), in view-local pixels, shared by
     * onInterceptTouchEvent and onTouchEvent.
     */
    var x1 = 0f
    var y1 = 0f
    var x2 = 0f
    var y2 = 0f
    /**
     * Records the down point and takes over the gesture once movement on either axis passes
     * distance (50 px). The child buttons then stop receiving it and onTouchEvent handles the
     * swipe. The down point stays valid because it was recorded here.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    x1 = it.x
                    y1 = it.y
                }
                MotionEvent.ACTION_MOVE -> {
                    if (Math.abs(it.x - x1) > distance || Math.abs(it.y - y1) > distance) {
                        return true
                    }

                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Upward swipes are checked before horizontal ones. Example: down at (100, 200), move to (40,
     * 120). Then y1 - y2 = 80 > 50, so the banner exits upward even though x also moved 60.
     * Downward swipes are not handled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            x1 = event.x
            y1 = event.y
        }
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_MOVE) {
            x2 = event.x
            y2 = event.y
            if (y1 - y2 > distance) {
                moveView(AnimResIds.slide_out_top)
                return true
            } else if (x1 - x2 > distance) {
                moveView(AnimResIds.slide_out_left)
                return true
            } else if (x2 - x1 > distance) {
                moveView(AnimResIds.slide_out_right)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Restarts the auto-hide using the broadcaster dismiss time in seconds, defaulting to 5.
     * Example: a value of 8 gives 8000 ms. A negative value leaves the current pending hide
     * unchanged.
     */
    fun resetGrabShowTime() {
        val appConfig = ConfigManager.appConfig().get() as AppConfiguration?
        val delayTime = (appConfig?.recommend_room_pop_setting?.boradcaster_top_view_dismiss_time
            ?: 5) * 1000L
        if (delayTime >= 0) {
            hideViewRunnable?.let {
                mHandler.removeCallbacks(it)
                mHandler.postDelayed(it, delayTime)
            }
        }
        MsgApiModule2.logger.d(TAG, "resetShowTime")
    }


    /**
     * The panel callback runs the hide at once and then removes any pending copy, so the hide does
     * not fire a second time.
     */
    fun showFollowedMeDialog(followMeInfo: FollowMeMsgData?) {
        binding?.run {
            messagePush.root.visibility = GONE
            topFollowCardCover.visibility = GONE
            topFollowEncounterBg.visibility = GONE
            topShowRecomCp.visibility = GONE
            topShowCpMatch.visibility = GONE
            topShowFollowMe.visibility = VISIBLE
            topShowFollowMe.bindData(followMeInfo)
            topShowFollowMe.setListener({
                hideViewRunnable?.run()
                hideViewRunnable?.let { mHandler.removeCallbacks(it) }
            })
        }
        // This fixed 6500 ms is used instead of any config value.
        val delayTime = 6500L
        show(delayTime)
        // consume clicks on the float view itself
        setOnClickListener { }
    }

    /** CP 铃铛 + 系统铃铛推荐浮窗 */
    private fun showTopCpRoom(b: RecomRoomPopInfo?, notifyId: String? = "") {
        // Young members never see this banner. The same check opens most show methods.
        if (AuthManager.getInstance().getCurrentMember().is_young == true) {
            return
        }
        // Kept for the NotifyIdEvent posted when the view is detached.
        this.notifyId = notifyId
        binding?.run {
            messagePush.root.visibility = GONE
            topFollowCardCover.visibility = GONE
            topFollowEncounterBg.visibility = GONE
            topShowRecomCp.visibility =  VISIBLE
            topShowCpMatch.visibility = GONE
            topShowNotifyEncounter.visibility = GONE
            topShowBossLing.visibility = GONE
            topShowJoinFamily.visibility = GONE
            topShowFollowMe.visibility = GONE
            if (b?.unique_id == null) topShowRecomCp.tag = b?.room_id // 铃铛埋点
            topShowRecomCp.bindData(b)
            sensorCpBellExpose(b?.member?.member_id)
            // Removing and then posting runs the hide on the next loop pass, after the callback
            // returns, and makes sure only one copy is queued.
            topShowRecomCp.setListener({ // 点击关闭
                hideViewRunnable?.run {
                    mHandler.removeCallbacks(this)
                    mHandler.post(this)
                }
                if (b?.unique_id == null) sensorPopupClick("close", b?.room_id, b?.alert_type)
            }, { info -> // 接受
                hideViewRunnable?.run {
                    mHandler.removeCallbacks(this)
                    mHandler.post(this)
                }
                sensorCpBellAcceptClick(false, b?.member?.member_id)
                // A non-null unique_id from the callback means a member interaction. Otherwise the
                // room-join route is used.
                if (info?.unique_id != null) { // 跳转到个人互动主页
                    EventBusHelper.post2(MemberEvent(b?.member?.member_id))
                } else { // 跳转到房间
                    sensorPopupClick("accept", b?.room_id, b?.alert_type)
                    // Mode 100 routes to "/friend/live", all other modes to "/live/join". The mode
                    // field in LiveParamsBean is overwritten only when info.mode is non-null.
                    val m = if (info?.mode == 100) "/friend/live" else "/live/join"
                    Router.route(m)
                        .addParameter("live_params", LiveParamsBean().apply {
                            room_id = info?.room_id
                            n_type = 1
                            room_type = 20001
                            ensure_join = true
                            info?.mode?.let { mode = it }
                            come_from = "pop_top"
                            enter_type = "upper_recommed_popup"
                        })
                        .build()
                }
            })
        }
        val appConfig = ConfigManager.appConfig().get() as AppConfiguration?
        var delayTime: Int = 0
        // Any non-zero anchor_role uses the broadcaster dismiss time. Role 0 uses the normal-user
        // time. Both default to 5 seconds.
        if (AuthManager.getInstance().getCurrentMember().anchor_role != 0) {
            delayTime =
                appConfig?.recommend_room_pop_setting?.boradcaster_top_view_dismiss_time ?: 5
        } else {
            delayTime = appConfig?.recommend_room_pop_setting?.normal_user_top_view_dismiss_time ?: 5
        }

        // 外层
        show(delayTime * 1000L + 500)
        // consume clicks on the float view itself
        setOnClickListener { }
    }

    /**
     * Shows the family join request. Both close and ignore only dismiss the banner, and it
     * auto-hides after 6500 ms.
     */
    fun showTopApplyJoinFamily(applyInfo: ApplyJoinFamilyData?) {
        if (AuthManager.getInstance().getCurrentMember().is_young == true) {
            return
        }
        this.notifyId = null
        binding?.run {
            messagePush.root.visibility = GONE
            topFollowCardCover.visibility = GONE
            topFollowEncounterBg.visibility = GONE
            topShowRecomCp.visibility = GONE
            topShowCpMatch.visibility = GONE
            topShowNotifyEncounter.visibility = GONE
            topShowJoinFamily.visibility = VISIBLE
            topShowJoinFamily.bindData(applyInfo)
            topShowJoinFamily.setListener({ //点击关闭
                hideViewRunnable?.run {
                    mHandler.removeCallbacks(this)
                    mHandler.post(this)
                }
            }, { //忽略
                hideViewRunnable?.run {
                    mHandler.removeCallbacks(this)
                    mHandler.post(this)
                }
            })
        }
        show(6500)
        // consume clicks on the float view itself
        setOnClickListener { }

    }


    /**
     * The accept callback gives a conversation id. A nullish id dismisses the banner without
     * navigating.
     */
    fun showTopBossLing(bossLingBean: TopBossLingBean?) {
        if (AuthManager.getInstance().getCurrentMember().is_young == true) {
            return
        }
        this.notifyId = null
        binding?.run {
            messagePush.root.visibility = GONE
            topFollowCardCover.visibility = GONE
            topFollowEncounterBg.visibility = GONE
            topShowRecomCp.visibility = GONE
            topShowCpMatch.visibility = GONE
            topShowNotifyEncounter.visibility = GONE
            topShowBossLing.visibility = VISIBLE
            topShowBossLing.bindData(bossLingBean)
            topShowBossLing.setListener({ //点击关闭
                hideViewRunnable?.run {
                    mHandler.removeCallbacks(this)
                    mHandler.post(this)
                }
            }, {
                hideViewRunnable?.run {
                    mHandler.removeCallbacks(this)
                    mHandler.post(this)
                }
                if (!isNullish(it)) {
                    // When the route reports true, a half-screen chat opens. Otherwise the full
                    // conversation screen opens with conversation_sync.
                    val isShow = Router.navigate2("/in/live_page") as? Boolean
                    if (isShow == true) {
                        Router.route("/half/screen/chat")
                            .addParameter("conversation_id", it)
                            .build()
                    } else {
                        Router.route("/msg/conversation_detail")
                            .addParameter("conversation_id", it)
                            .addParameter("conversation_sync", true)
                            .addParameter("from_page", "MsgTopFloatView2")
                            .build()
                    }
                }
            })
        }
        show(5000)
        // consume clicks on the float view itself
        setOnClickListener { }
    }

    /** CP 匹配浮窗 */
    fun showTopCpMatchView(notifyId: String? = "") {
        // Shows the CP match invite. The ShowTypeEvent(true) posted here is paired with the false
        // event from hideViewRunnable or moveView.
        if (AuthManager.getInstance().getCurrentMember().is_young == true) {
            return
        }
        this.notifyId = notifyId
        mShowType = "cp_match"
        EventBusHelper.post2(ShowTypeEvent("cp_match", true))
        sensorExpose("invite_to_match") // 系统铃铛推荐匹配注册曝光
        sensorCpBellMatchExpose()
        binding?.run {
            messagePush.root.visibility = GONE
            topFollowCardCover.visibility = GONE
            topFollowEncounterBg.visibility = GONE
            topShowRecomCp.visibility = GONE
            topShowCpMatch.visibility = VISIBLE
            topShowCpMatch.setListener({
                hideViewRunnable?.run {
                    mHandler.removeCallbacks(this)
                    mHandler.post(this)
                }
            }, {
                hideViewRunnable?.run {
                    mHandler.removeCallbacks(this)
                    mHandler.post(this)
                }
                sensorClick("enter", "invite_to_match")
                sensorCpBellMatchAcceptClick()
                Router.route("/start/voice/match")
                    .addParameter("request_type", 3)
                    .addParameter("event_source", "system_recommed_popup")
                    .build()
            })
        }
        val appConfig = ConfigManager.appConfig().get() as AppConfiguration?
        var delayTime = appConfig?.recommend_room_pop_setting?.normal_user_top_view_dismiss_time ?: 10
        show(delayTime * 1000L + 500)
        // consume clicks on the float view itself
        setOnClickListener { }
        // Stores the show time in epoch seconds, not milliseconds.
        StorageManager.getDefaultStorage().putLong("tn_find_cp_ts", (System.currentTimeMillis()/1000))
    }


    /**
     * unique_id is updated even when nothing is shown. A null topInfo or a null member shows no
     * banner.
     */
    fun showTopRecomLiveRoom(topInfo: RecomRoomPopInfo?, needCountDown: Boolean, notifyId: String? = "") {
        if (AuthManager.getInstance().getCurrentMember().is_young == true) {
            return
        }
        unique_id = topInfo?.unique_id
        topInfo?.member?.let {
            // Only room recommendations (no unique_id) send the exposure event and set mShowType
            // to "top_recom".
            if (topInfo.unique_id == null) {
                sensorPopupExpose(topInfo.room_id, topInfo.alert_type)
                mShowType = "top_recom"
                EventBusHelper.post2(ShowTypeEvent("top_recom", true))
            }
            showTopCpRoom(topInfo, notifyId) // CP 铃铛, 系统铃铛互动主页浮窗
        }
    }

    /**
     * Shows the encounter invite and vibrates the device.
     */
    fun showTopEncounter(b: TopEncounterBean?, notifyId: String? = "") {
        if (AuthManager.getInstance().getCurrentMember().is_young == true) {
            return
        }
        this.notifyId = notifyId
        binding?.run {
            messagePush.root.visibility = GONE
            topFollowCardCover.visibility = GONE
            topFollowEncounterBg.visibility = GONE
            topShowRecomCp.visibility = GONE
            topShowCpMatch.visibility = GONE
            topShowNotifyEncounter.visibility = VISIBLE
            topShowBossLing.visibility = GONE
            topShowNotifyEncounter.bindData(b)
            topShowNotifyEncounter.setListener({ //点击关闭
                // Close analytics are sent with an empty room_id. The chat branch below sends the
                // member id as room_id.
                var analytic = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
                analytic?.let {
                    val e = BaseEvent("inviting_popup_click")
                    e.put("popup_type", "invite_to_chat")
                    e.put("button_content", "close")
                    e.put("room_id", "")
                    e.put("room_type", "to_chat")
                    analytic?.handleEvent(e)
                }
                hideViewRunnable?.run {
                    mHandler.removeCallbacks(this)
                    mHandler.post(this)
                }
            }, { bean ->
                hideViewRunnable?.run {
                    mHandler.removeCallbacks(this)
                    mHandler.post(this)
                }
                var analytic = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
                analytic?.let {
                    val e = BaseEvent("inviting_popup_click")
                    e.put("popup_type", "invite_to_chat")
                    e.put("button_content", "chat")
                    e.put("room_id", bean?.member_id)
                    e.put("room_type", "to_chat")
                    analytic?.handleEvent(e)
                }
                Router.route("/msg/conversation_detail")
                    .addParameter("from_page", "encounter")
                    .addParameter("target_id", b?.id)
                    .addParameter("from_page", "MsgTopFloatView")
                    .build()

            })
        }
        // A missing config gives -1, so show(-1000) schedules no auto-hide, and the banner stays
        // until closed or swiped. Example: 15 gives 15000 ms.
        val appConfig = ConfigManager.appConfig().get() as AppConfiguration?
        val delayTime =
            appConfig?.recommend_room_pop_setting?.top_pop_encounter_dismiss_time ?: -1
        show(delayTime * 1000L)
        VibratorUtils.vibrate(context, 1000)
        // consume clicks on the float view itself
        setOnClickListener { }
    }

    /**
     * Shows a chat message banner, or hands moment messages to showMomentPush.
     */
    fun showMsg(msg: MomentNotificationEvent) {
        val config = ConfigManager.appConfig().get() as AppConfiguration?
        val assistantPopupSwitch = config?.tt_ab_switch?.popup_switch?.assistant_popup_switch
        "assistant_popup_switch = $assistantPopupSwitch, msg.meta_type =${msg.metaType}"

        // The id is recorded before the focus check. A message that arrives while the window lacks
        // focus is therefore never shown later.
        if (msgIdMap.containsKey(msg.msgId)) {
            return
        }
        msgIdMap.put(msg.msgId, 0)
        // 应用不在前台时不显示
        if ((context as Activity).hasWindowFocus() == false) {
            return
        }
        // 动态消息
        if (msg.momentMsg?.momentId != null) {
            showMomentPush(msg)
            return
        }

        binding?.run {
            messagePush.root?.visibility = VISIBLE
            topFollowCardCover?.visibility = GONE
            topFollowEncounterBg.visibility = GONE
            topShowRecomCp.visibility = GONE
            topShowCpMatch.visibility = GONE
            topShowNotifyEncounter.visibility = GONE
            topShowBossLing.visibility = GONE
            topShowJoinFamily.visibility = GONE
            topShowFollowMe.visibility = GONE
            messagePush.close?.visibility = VISIBLE
            ImageLoader.loadUrlWithDefaults(messagePush.close, msg.avatarUrl, AppResIds.default_avatar, true)
            messagePush.title?.visibility = VISIBLE
            val title = msg.content
            var content = title
            // Content over 30 characters is cut to 30 plus "...". Example: 45 characters become
            // 33.
            if (!isNullish(title) && title != null && title.length > 30) {
                content = title.substring(0, 30) + "..."
            }
            messagePush.title?.setText(content)
            messagePush.toChat?.setText(msg.title)
        }
        show(3000)
        // Tapping the banner plays the zoom-out, then opens the message's conversation.
        setOnClickListener {
            gotoConversation(msg.conversationId)
        }
    }

    /**
     * Nothing is shown when currentTabIndex is 3. showMsg has already recorded the id, so the
     * message will not come back.
     */
    private fun showMomentPush(msg: MomentNotificationEvent) {
        MsgApiModule2.logger.i(TAG, "showMomentPush :: msg -> $msg")
        if (msg.currentTabIndex == 3) {
            return
        }
        binding?.run {
            messagePush.root?.visibility = GONE
            topFollowCardCover?.visibility = VISIBLE
            var moment = msg.momentMsg
            // Exposure uses the moment type as popup_type.
            sensorExpose(moment?.type)
            ImageLoader.loadUrlWithDefaults(topFollowTopCover,
                moment?.user?.avatar_url,
                AppResIds.default_avatar, true)
            messagePush.title?.visibility = VISIBLE
            val title = moment?.content
            var content = title
            if (!isNullish(title) && title != null && title.length > 30) {
                content = title.substring(0, 30) + "..."
            }
            topFollowCardName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            topFollowCardName.setText(content)
            topFollowFollowName.setText(moment?.user?.nickname)
            topFollowTextCard.setBackgroundResource(AppResIds.moment_action_bg)
            topFollowTextCard.setTextColor(Color.parseColor("#B241FF"))
            // show() runs inside binding?.run, so a null binding shows nothing.
            show(3000)
            // An avatar tap opens the author's profile. A tap elsewhere on the banner opens the
            // moment detail.
            topFollowTopCover.setOnClickListener {
                sensorClick(button_content = "avatar", popupType = moment?.type)
                //跳转到个人主页
                Router.route("/member/info")
                    .addParameter("id", moment?.user?.id)
                    .addParameter("from_tag", "MsgTopFloatView619")
                    .build()
            }
            // toString() on a null metaId sends the text "null". momentId is non-null on the
            // showMsg path, because showMsg checks it before calling here.
            this@MsgTopFloatView.setOnClickListener {
                sensorClick("popup", moment?.type)
                // 跳转到评论
                Router.route("/member/member_detail")
                    .addParameter("id", moment?.momentId.toString())
                    .addParameter("comment_id", moment?.metaId.toString())
                    .build()
            }

        }

    }

    /**
     * Shows a system push card with a bold title and auto-hides after 5000 ms.
     */
    private fun showSystemPush(msg: MomentNotificationEvent) {
        MsgApiModule2.logger.i(TAG, "showMomentPush :: msg -> $msg")
        binding?.run {
            messagePush.root?.visibility = GONE
            topFollowCardCover?.visibility = GONE
            topFollowEncounterBg?.visibility = VISIBLE
            topFollowEncounterBg?.setBackgroundResource(AppResIds.system_push_bg)
            sensorExpose("system_instruction", "takephoto")

            ImageLoader.loadUrlWithDefaults(topFollowBossBg,
                msg.avatarUrl,
                AppResIds.default_avatar, true)
            val title = msg.content
            var content = title
            if (!isNullish(title) && title != null && title.length > 30) {
                content = title.substring(0, 30) + "..."
            }
            topFollowBossName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            topFollowFollowText.setText(content)
            topFollowBossName.setText(msg.title)
            topFollowEncounterNum.setBackgroundResource(AppResIds.system_action_bg)
            topFollowEncounterNum.setTextColor(Color.WHITE)
            show(5000)
            this@MsgTopFloatView.setOnClickListener {
                sensorClick("open", "system_instruction", "takephoto")
                // When the live-room check reports true, ConversationEvent is posted directly.
                // Otherwise gotoConversation runs, and it repeats the same check after its
                // zoom-out.
                val isShow = Router.navigate2("/showing/live_room") as? Boolean
                if (isShow == true) {
                    EventBusHelper.post2(ConversationEvent(0, msg.conversationId))
                } else {
                    gotoConversation(msg.conversationId)
                }
            }

        }
    }

    /**
     * ROOM_MODE_* match the alert_type codes mapped in sensorPopupClick and sensorPopupExpose.
     * distance is the swipe threshold in raw pixels.
     */
    companion object {
        const val ROOM_MODE_TWO = 0
        const val ROOM_MODE_SIX = 1
        const val ROOM_MODE_SIX_GAME = 2
        const val ROOM_MODE_NINE = 3
        const val ROOM_MODE_THREE = 4
        const val TAG = "TopFloatView"
        private const val distance = 50
    }
}
