/*
 * Shows one incoming room-invite style message as a banner that slides in at the top, offers
 * accept, ignore or join actions, and removes itself when it is tapped, swiped or left alone.
 * showDranoLorPush stores the message and picks one of three layout builders by
 * intimate_room.type. It then calls show(), which starts the slide-in and schedules
 * hideViewRunnable for 20 s later. There are three exits: the auto-dismiss runnable, hide() and
 * moveView() after a swipe. All of them cancel the pending runnable or are that runnable, and each
 * ends with the view GONE and detachParent(). The touch handlers share the x1/y1/x2/y2 fields, and
 * every analytics helper reads the room data from mDranoLorIMBean.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.Handler
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.analytics3.AnalyticsSdk
import app.client.NetworkManager
import app.event.EventBusHelper
import app.dranolor.api.DranoLorApi
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.queue.ThreadUtils
import app.router2.Router
import app.util5.CipherKeys
import analytics.AnalyticsApi
import chat.event.PingEvent
import module.lifecycle.ModuleLifecycle
import statistics.BaseEvent
import com.cydanix.dranolor.dranolor_api.AnimResIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.DranoLorIMBean
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorInviteTopFollowBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.UikitDynamicAddView

class DranoLorTopFloatView : UikitDynamicAddView {
    /**
     * Handler() binds to the looper of the thread that constructs the view; it is used only to
     * post and cancel hideViewRunnable.
     */
    private val mHandler = Handler()
    private var hideViewRunnable: Runnable? = null // 控制消失动画
    private var slideInAnim: Animation? = null // 入场动画
    private var slideOutAnim: Animation? = null // 出场动画
    /**
     * Holds the hide_out animation, which hide() creates anew on each call; it is kept in a field
     * so onDetachedFromWindow can cancel it.
     */
    private var out:Animation?= null
    private var binding: DranoLorInviteTopFollowBinding? = null
    /**
     * Holds the message on screen; showDranoLorPush sets it, and the touch handler and the
     * analytics helpers read its type and room id.
     */
    private var mDranoLorIMBean: DranoLorIMBean? = null
    private var service: Vibrator? = null
    /**
     * Set by moveView when a swipe dismissal starts and cleared by show(); while it is true,
     * onTouchEvent swallows later MOVE/UP events, so one gesture plays only one slide-out.
     */
    private var swiped = false

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /**
     * Both constructors call this. It loads the two animations, inflates the layout into this view
     * and starts GONE, so nothing is visible before show().
     */
    fun init(){
        slideInAnim = AnimationUtils.loadAnimation(context, AnimResIds.slide_in)
        slideOutAnim = AnimationUtils.loadAnimation(context, AnimResIds.slide_out_up)
        binding = DranoLorInviteTopFollowBinding.inflate(LayoutInflater.from(context), this, true)
        visibility = GONE
        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                visibility = View.GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        // Runs 20 s after show(). It uses whatever slideOutAnim holds (reloading it if null) and
        // sets its end listener again, because stopAnimation may have cleared it.
        hideViewRunnable = Runnable {
            clearAnimation() // 触发动画消失前, 先清动画
            if(slideOutAnim==null)
            slideOutAnim =
                AnimationUtils.loadAnimation(context, AnimResIds.slide_out_up)
            slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    visibility = View.GONE
                    detachParent()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            startAnimation(slideOutAnim)
        }
    }


    /**
     * Both animations are reset so they replay from the start when the banner is shown again. The
     * pending dismissal is removed before posting, so repeated calls leave one dismissal, 20000 ms
     * after the latest call.
     */
    private fun show(){
        slideOutAnim?.reset()
        slideInAnim?.reset()
        swiped = false
        startAnimation(slideInAnim)
        visibility = View.VISIBLE
        //20秒后执行动画
        if(hideViewRunnable!=null){
            mHandler.removeCallbacks(hideViewRunnable!!)
            mHandler.postDelayed(hideViewRunnable!!,20000)
        }

    }


    /**
     * Every caller in this class passes null for onEnd. Cancelling the auto-dismiss first stops
     * hideViewRunnable from starting a second slide-out over this one.
     */
    private fun hide(onEnd:(()->Unit)?){
        out = AnimationUtils.loadAnimation(
            context,
            AnimResIds.hide_out
        )
        out?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                visibility = View.GONE
                detachParent()
                onEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        if(hideViewRunnable!=null){
            mHandler.removeCallbacks(hideViewRunnable!!)
        }
        clearAnimation()
        startAnimation(out)
    }


    //获取X,Y坐标
    var x1 = 0f
    var y1 = 0f
    /**
     * x2/y2 hold the latest MOVE or UP position; onTouchEvent compares them with the ACTION_DOWN
     * position in x1/y1.
     */
    var x2 = 0f
    var y2 = 0f
    /**
     * Plays the swipe-direction slide-out given by id and replaces slideOutAnim with it. The 1000
     * ms fallback hides and detaches the view even if no end callback arrives, so detachParent may
     * be reached from both the listener and the fallback.
     */
    private fun moveView(id: Int) {
        swiped = true
        slideOutAnim = AnimationUtils.loadAnimation(context, id)
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                visibility = View.GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        if(hideViewRunnable!=null){
            mHandler.removeCallbacks(hideViewRunnable!!)
        }
        clearAnimation()
        startAnimation(slideOutAnim)
        ThreadUtils.runOnMainDelayed(1000) {
            visibility = View.GONE
            detachParent()
        }
    }


    /**
     * 屏蔽父容器获取Touch 响应事件
     *
     * @param ev
     * @return
     */

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // A MOVE more than distance (50) from the DOWN point on either axis returns true. The rest
        // of the gesture then goes to this view's onTouchEvent instead of the buttons, while
        // shorter moves fall through so taps still reach the children.
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                x1 = ev.getX()
                y1 = ev.getY()
            }
            MotionEvent.ACTION_MOVE ->                 //此处目的是过滤点击事件
                if (Math.abs(ev.getX() - x1) > distance || Math.abs(ev.getY() - y1) > distance) {
                    return true
                }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * The vertical test runs first, so a move that is both upward and sideways counts as an up
     * swipe. For example, DOWN at y=300 and MOVE at y=240 gives 60 > 50, which reports close and
     * slides the banner up. A move within 50 px on both axes goes to the default handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.getAction() === MotionEvent.ACTION_DOWN) {
            x1 = event.getX()
            y1 = event.getY()
        }
        if (event.getAction() === MotionEvent.ACTION_UP || event.getAction() === MotionEvent.ACTION_MOVE) {
            x2 = event.getX()
            y2 = event.getY()
            if (swiped) return true
            if (y1 - y2 > distance) {
                sensorClick("close")
                // Knock-at-door banners get their own dismiss report here, because sensorClick
                // returns early for that type.
                if (mDranoLorIMBean?.intimate_room?.type == "knock_at_door") {
                    val toUser = mDranoLorIMBean?.intimate_room?.getRoomExt()?.sender_uid?:""
                    val roomId  = mDranoLorIMBean?.intimate_room?.getRoomExt()?.room_id
                    LiveEventReporter.reportAudioMutualClick("dismiss_knock_popup",toUser,roomId)

                }
                moveView(AnimResIds.slide_out_up)
            } else if (x1 - x2 > distance) {
                moveView(AnimResIds.slide_out_left)
            } else if (x2 - x1 > distance) {
                moveView(AnimResIds.slide_out_right)
            } else {
                return super.onTouchEvent(event)
            }
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * Builds an inviting_popup_click event; room_id is added only when present. The event is sent
     * only if the analytics plugin is found. Nothing is sent for knock_at_door messages.
     */
    private fun sensorClick(buttonContent:String?){
        if(mDranoLorIMBean?.intimate_room?.type == "knock_at_door"){
            return
        }
        val event = BaseEvent("inviting_popup_click")
        event.put("popup_type",getPopupType(mDranoLorIMBean?.intimate_room))
        val roomId = mDranoLorIMBean?.intimate_room?.getRoomExt()?.room_id
        if(roomId!=null){
            event.put("room_id", roomId)
        }
        event.put("button_content",buttonContent)
        val analytics: ModuleLifecycle? = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analytics?.handleEvent(event)
    }

    /**
     * Same event shape as sensorClick without button_content, and with no knock_at_door check, so
     * it fires for every message it is called with.
     */
    private fun sensorExpose(){
        val event = BaseEvent("inviting_popup_expose")
        event.put("popup_type",getPopupType(mDranoLorIMBean?.intimate_room))
        val roomId = mDranoLorIMBean?.intimate_room?.getRoomExt()?.room_id
        if(roomId!=null){
            event.put("room_id", roomId)
        }
        val analytics: ModuleLifecycle? = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analytics?.handleEvent(event)
    }

    /**
     * Same as sensorExpose except that the caller supplies popup_type and the event name is
     * common_popup_expose.
     */
    private fun sensorCommonExpose(popupType:String?){
        val event = BaseEvent("common_popup_expose")
        event.put("popup_type",popupType)
        val roomId = mDranoLorIMBean?.intimate_room?.getRoomExt()?.room_id
        if(roomId!=null){
            event.put("room_id", roomId)
        }
        val analytics: ModuleLifecycle? = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analytics?.handleEvent(event)
    }

    /**
     * 弹窗类型 神策埋点 popup_type
     */
    private fun getPopupType(imInfo: DranoLorIMBean.IMInfo?): String {
        if ((imInfo?.getRoomExt()?.room_type) == 20001) {
            if (imInfo.type == "room_create_after_5min") {
                return "pal_creat_room"
            }
            return "public_audio_invite"
        }
        when (imInfo?.scene) {
            "invite_join" -> return "friend_room_invite"
            "room_create" -> return "friend_creat_room"
            "friends_mic" -> return "friend_link_mic"
            "reply_join" -> return "friend_enter_room"
            "caller_show" -> return "friend_invite"
            "poke_a_stamp" -> return "friend_nudge"
            "online" -> return "friend_online"
            else -> {}
        }
        return ""
    }

    /*
    拒绝或接受加入房间的邀请
     */
    private fun rejectOrAcceptInvite(msg: DranoLorIMBean?,type:Int){
       // Callers pass type 1 to accept and 0 to reject. The response is not examined, because the
       // completion block is empty.
       val roomExt = msg?.intimate_room?.getRoomExt()
       val call = NetworkManager.createService(DranoLorApi::class.java).replyInviteJoin2(roomExt?.room_id.toString(),type,roomExt?.token)
       call?.enqueueApi(false){

       }

    }

    private fun cancelVibration() {
        service?.cancel()
    }

    private fun startVibration() {
        service?.vibrate(2000)
    }

    /**
     * Makes the first one, two or three avatar slots visible for lists of size 1, 2 or at least 3.
     * An empty list changes nothing.
     */
    private fun setAvatars(list: List<Member>){
        val size = list.size
        if(size==1){
            binding?.ivAvatar1?.visibility = View.VISIBLE
            binding?.ivAvatar2?.visibility = View.GONE
            binding?.ivAvatar3?.visibility = View.GONE
        }else if(list.size == 2){
            binding?.ivAvatar1?.visibility = View.VISIBLE
            binding?.ivAvatar2?.visibility = View.VISIBLE
            binding?.ivAvatar3?.visibility = View.GONE
        }else if(list.size >= 3){
            binding?.ivAvatar1?.visibility = View.VISIBLE
            binding?.ivAvatar2?.visibility = View.VISIBLE
            binding?.ivAvatar3?.visibility = View.VISIBLE
        }

    }


    fun showDranoLorPush(msg:DranoLorIMBean){
        val msgScene = msg.intimate_room?.scene
        LogFacade.info(TAG, "showDranoLorPush :: msgScene -> $msgScene  id -> ${msg.uniq_msg_id}")
        // Stored before any builder runs, because the builders' analytics calls read the room id
        // and type from this field.
        mDranoLorIMBean = msg
        if(msg.intimate_room?.type == "knock_at_door"){
            showQqmUI(msg)
        } else if (msg.intimate_room?.type == "room_create_after_5min") {
            showFriendLivingAfter5min(msg)
        } else {
            showDefaultUI(msg)
        }
        show()
    }

    /**
     * The scene decides the bottom area: invite_join, reply_join and caller_show get accept/ignore
     * buttons, and the four listed scenes get one button, where tapping the content joins. Any
     * other scene leaves the buttons and listeners as an earlier message set them.
     */
    private fun showDefaultUI(msg:DranoLorIMBean){
  //接听、忽略的UI
        sensorExpose()
        //logo
       ImageLoader.loadUrlWithDefaults(binding?.ivAvatar1,msg.intimate_room?.logo_url,0,true)
        binding?.tvTitle?.text = msg.intimate_room?.title
        binding?.tvContent?.text = msg.intimate_room?.body
        var type = msg.intimate_room?.scene
        when(type){
            "invite_join","reply_join","caller_show"->{
                binding?.layoutDoubleButton?.visibility = View.VISIBLE
                binding?.ivDoubleButton?.visibility = View.VISIBLE
                binding?.tvSingleButton?.visibility = View.GONE
                // An empty listener keeps the content clickable but replaces any join listener
                // left by an earlier single-button message.
                binding?.layoutContent?.setOnClickListener {
                }
                //接听
                binding?.btnAccept?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // The accept reply (1) and the analytics are sent before gotoDranoLorRoom
                        // hides the banner and routes to the room.
                        rejectOrAcceptInvite(msg,1)
                        sensorClick("accept")
                        gotoDranoLorRoom(msg)
                    }
                })
                //拒绝
                binding?.btnIgnore?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        sensorClick("close")
                        // The banner starts hiding before the reject reply (0) is sent.
                        hide(null)
                        rejectOrAcceptInvite(msg,0)
                    }
                })
            }
            "online","poke_a_stamp","room_create","friends_mic"->{
  //底部：展示一行button
                binding?.layoutDoubleButton?.visibility = View.GONE
                binding?.ivDoubleButton?.visibility = View.GONE
                binding?.tvSingleButton?.visibility = View.VISIBLE
                binding?.tvSingleButton?.text = LocaleManager.getString2(StringRes2.default_button_text)
                binding?.layoutContent?.setOnClickListener {
                    sensorClick("accept")
                    gotoDranoLorRoom(msg)
                }
            }
            else->{}
        }
    }

    /**
     * 我的密友：直接进入房间
     */
    private fun showFriendLivingAfter5min(msg: DranoLorIMBean) {
        // Only the single button is used, and tapping the content joins with needCheck set to
        // true, the only caller that passes it.
        sensorExpose()
        //logo
        ImageLoader.loadUrlWithDefaults(binding?.ivAvatar1,msg.intimate_room?.logo_url,0,true)
        binding?.tvTitle?.text = msg.intimate_room?.title
        binding?.tvContent?.text = msg.intimate_room?.body
        binding?.layoutDoubleButton?.visibility = View.GONE
        binding?.ivDoubleButton?.visibility = View.GONE
        binding?.tvSingleButton?.visibility = View.VISIBLE
        binding?.tvSingleButton?.text = LocaleManager.getString2(StringRes2.after_5min_button_text)
        binding?.layoutContent?.setOnClickListener{
            sensorClick("accept")
            gotoDranoLorRoom(msg, true)
        }
    }

    /**
     * 敲敲门 ui
     */
    private fun showQqmUI(msg: DranoLorIMBean) {
        // Accept sends 1 and ignore sends 2 through agreeOrIgnoreQqm, which also does the
        // reporting. The sensorClick("close") on ignore returns at once, because the stored
        // message is knock_at_door.
        sensorCommonExpose("knock_popup")
        //logo
        ImageLoader.loadUrlWithDefaults(binding?.ivAvatar1,msg.intimate_room?.logo_url,0,true)
        binding?.tvTitle?.text = msg.intimate_room?.title
        binding?.tvContent?.text = msg.intimate_room?.body
        binding?.layoutDoubleButton?.visibility = View.VISIBLE
        binding?.ivDoubleButton?.visibility = View.VISIBLE
        binding?.tvSingleButton?.visibility = View.GONE
        binding?.layoutContent?.setOnClickListener {
        }
        //接听
        binding?.btnAccept?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val roomExt = msg.intimate_room?.getRoomExt()
                hide(null)
                agreeOrIgnoreQqm(
                    roomExt?.room_id?.toString(),
                    roomExt?.sender_uid,
                    1
                )
            }
        })
        //拒绝
        binding?.btnIgnore?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                sensorClick("close")
                hide(null)
                val roomExt = msg.intimate_room?.getRoomExt()
                agreeOrIgnoreQqm(
                    roomExt?.room_id?.toString(),
                    roomExt?.sender_uid,
                    2
                )
            }
        })
    }

    /**
     * hide() only starts the animation; the view is then made GONE and detached at once, so
     * routing does not wait for it. come_from is set only for invite_join. attachment_id is the
     * sender uid encoded by CipherKeys in MEMBER mode.
     */
    private fun gotoDranoLorRoom(msg: DranoLorIMBean?,needCheck:Boolean = false) {
        hide(null)
        visibility = View.GONE
        detachParent()
        val roomExt = msg?.intimate_room?.getRoomExt()
        val call = Router.route("/live/join")
        call.addParameter("live_params", LiveParamsBean().apply {
            room_id = roomExt?.room_id
            token = roomExt?.token
            target_id = roomExt?.sender_uid

            target_avatar = roomExt?.sender_avatar
            target_nickname = roomExt?.nickname
            scene = msg?.intimate_room?.scene
            password = roomExt?.password
            needCheckInRoom = needCheck
            if (msg?.intimate_room?.scene == "invite_join"){
                come_from = "invite_join"
            }
            enter_type = "message_invite_popup"
            attachment_id  = CipherKeys.encode(roomExt?.sender_uid, CipherKeys.CodecMode.MEMBER)
        }).build()
    }


    private fun agreeOrIgnoreQqm(roomId:String?,id:String?,type:Int){
        // Any type other than 1 is reported as a dismissal. On success a PingEvent is posted on
        // the event bus.
        LiveEventReporter.reportAudioMutualClick(if(type==1) "accept_knock_popup" else "dismiss_knock_popup",id?:"",roomId?.toInt())
        val call = NetworkManager.createService(DranoLorApi::class.java).answerKnockDoor(roomId,id, type)
        call.enqueueApi(){
            setOnSuccess { _, _ ->
                EventBusHelper.post2(PingEvent())
            }
        }
    }


    /**
     * Cancelling and also dropping the listener stops an end callback from hiding or detaching the
     * view after it has left the window.
     */
    private fun stopAnimation(animation: Animation?) {
        if (animation != null) {
            animation.cancel()
            animation.setAnimationListener(null)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the pending auto-dismiss stops hideViewRunnable from starting an animation on a
        // detached view.
        hideViewRunnable?.let { mHandler.removeCallbacks(it) }
        stopAnimation(slideInAnim)
        stopAnimation(slideOutAnim)
        stopAnimation(out)
    }


    companion object {
        const val TAG = "TopFloatView"
        /**
         * A distance in MotionEvent pixel coordinates, shared by the intercept check and the
         * swipe-direction checks.
         */
        private const val distance = 50
    }



}
