/*
 * Game overlay for a live room that relays taps to a GameOverlayListener, switches groups of child
 * layouts by a type string and mirrors the current user's mic state on the action icons. It also
 * renders the latest chat message, passing the whole bean to messageView and writing a one-line
 * summary into subtitleText and hintText. The constructor inflates the binding, wires every click
 * listener and then posts a first refresh that runs notifyMicStateChange before
 * notifyLayoutChange("clear"). notifyMicStateChange reads the visibility of the prepare and gaming
 * button layouts, so its result depends on which layout notifyLayoutChange last selected.
 */
package com.cydanix.dranolor.dranolor_api.game.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth5.AuthManager
import app.dranolor.state.DranoLorState
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.log2.LogFacade
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveTtGameOverlayBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.common.data.game_match.GmMatchingBean

class TTGameOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle), GameOverlayApi {
    /**
     * Used only as the log tag in notifyMicStateChange.
     */
    private val TAG = "TTGameOverlayView"

    /**
     * Assigned once in init and never cleared, yet every access goes through ?. so a missing
     * binding turns each method into a no-op.
     */
    private var mBinding: PublicLiveTtGameOverlayBinding? = null
    // Listener for user interactions
    var listener: GameOverlayListener? = null

    // Constructor
    init {
        // Inflate the layout using view binding
        mBinding = PublicLiveTtGameOverlayBinding.inflate(LayoutInflater.from(context), this, true)
        // The toggle passes true whenever messageView is not VISIBLE, so both INVISIBLE and GONE
        // count as collapsed and the next tap expands.
        mBinding?.effectIcon?.setOnClickListener(object : NoDoubleClickListener(500) {
            override fun onNoDoubleClick(v: View?) {
                expandOrCollapseMsg(mBinding?.messageView?.visibility != VISIBLE)

            }

        })

        // Must run after inflate, because each listener is attached through mBinding and would be
        // skipped while it is null.
        initButtonListener()

        // Deferred with post, so the first mic and layout refresh runs on a later main-thread pass
        // after construction returns. The mic check therefore sees the layout visibilities from
        // the inflated XML, and "clear" is applied last.
        post {
            notifyMicStateChange()
            notifyLayoutChange("clear")
        }
    }
    /**
     * 点击动画效果
     * @param view 动画目标View，为null时直接返回
     *
     * ## 动画流程：
     * 1. 缩小阶段：缩放至0.8倍，持续80ms
     * 2. 恢复阶段：还原至1.0倍，持续80ms
     */
    internal fun clickAnimate(view: View?) {
        // The second animation is started only from withEndAction, so the view returns to 1.0 only
        // if the shrink ends normally; a full tap cycle takes 80 + 80 = 160 of the duration units.
        view?.animate()
            ?.scaleX(0.8f)  // 水平缩放目标
            ?.scaleY(0.8f)   // 垂直缩放目标
            ?.setDuration(80) // 缩小动画时长
            ?.withEndAction {
                // 恢复动画配置
                view?.animate()
                    ?.scaleX(1.0f)
                    ?.scaleY(1.0f)
                    ?.setDuration(80)
                    ?.start()
            }
            ?.start()
    }


    /**
     * The branch is chosen only from leftPanel's visibility; rightPanel gets the opposite call, so
     * repeated taps alternate as long as those helpers change visibility.
     */
    internal fun expandOrCollapseControlButtons() {
        if (mBinding?.leftPanel?.visibility == View.VISIBLE) {
            mBinding?.leftPanel?.let { ViewUtils.MicContainerViewHider(it) }
            // The !! runs inside the let, so mBinding is non-null at that moment on the main
            // thread.
            mBinding?.rightPanel?.let { ViewUtils.MicContainerViewUtils( mBinding!!.rightPanel) }
        } else {

            mBinding?.leftPanel?.let { ViewUtils.MicContainerViewUtils( mBinding!!.leftPanel) }
            mBinding?.rightPanel?.let { ViewUtils.MicContainerViewHider( mBinding!!. rightPanel) }
        }
    }


    /**
     * Icons are wired in pairs that fire the same callback: coin and reward go to onMicClicked,
     * left and right to onSettingsClicked, corner and badge to onGiftClicked, top and bottom to
     * onVideoClicked. With no listener set, only the press animation runs.
     */
    private fun initButtonListener() {

        // Mic icon click listener
        mBinding?.coinIcon?.setOnClickListener(object : NoDoubleClickListener(500) {
            override fun onNoDoubleClick(v: View?) {
                clickAnimate(mBinding?.coinIcon)
                listener?.onMicClicked()
            }
        })
        // Reward icon click listener
        mBinding?.rewardIcon?.setOnClickListener(object : NoDoubleClickListener(500) {
            override fun onNoDoubleClick(v: View?) {
                clickAnimate(mBinding?.rewardIcon)
                listener?.onMicClicked()
            }
        })
        mBinding?.leftIcon?.setOnClickListener(object : NoDoubleClickListener(500) {
            override fun onNoDoubleClick(v: View?) {
                clickAnimate(mBinding?.leftIcon)
                listener?.onSettingsClicked()
            }

        })
        mBinding?.rightIcon?.setOnClickListener(object : NoDoubleClickListener(500) {
            override fun onNoDoubleClick(v: View?) {
                clickAnimate(mBinding?.rightIcon)
                listener?.onSettingsClicked()
            }
        })

        mBinding?.cornerIcon?.setOnClickListener(object :NoDoubleClickListener(500) {
            override fun onNoDoubleClick(v: View?) {
                clickAnimate(mBinding?.cornerIcon)
                listener?.onGiftClicked()
            }
        })
        mBinding?.badgeIcon?.setOnClickListener(object :NoDoubleClickListener(500) {
            override fun onNoDoubleClick(v: View?) {
                clickAnimate(mBinding?.badgeIcon)
                listener?.onGiftClicked()
            }
        })

        // The two state texts call onPkClicked without the press animation used by the icons.
        mBinding?.stateTextOne?.setOnClickListener(object : NoDoubleClickListener(500) {
            override fun onNoDoubleClick(v: View?) {
                listener?.onPkClicked()
            }

        })
        mBinding?.stateTextTwo?.setOnClickListener(object :NoDoubleClickListener(500) {
            override fun onNoDoubleClick(v: View?) {
                listener?.onPkClicked()
            }

        })

        mBinding?.topIcon?.setOnClickListener(object :NoDoubleClickListener(500) {
            override fun onNoDoubleClick(v: View?) {
                clickAnimate(mBinding?.topIcon)
                listener?.onVideoClicked()
            }
        })
        mBinding?.bottomIcon?.setOnClickListener(object :NoDoubleClickListener(500) {
            override fun onNoDoubleClick(v: View?) {
                clickAnimate(mBinding?.bottomIcon)
                listener?.onVideoClicked()
            }
        })


        // centerIcon and leftPanel both toggle the control panels instead of reporting to the
        // listener.
        mBinding?.centerIcon?.setOnClickListener(object : NoDoubleClickListener(500) {
            override fun onNoDoubleClick(v: View?) {
                expandOrCollapseControlButtons()
            }
        })
        mBinding?.leftPanel?.setOnClickListener(object : NoDoubleClickListener(500) {
            override fun onNoDoubleClick(v: View?) {
                expandOrCollapseControlButtons()
            }

        })

    }




    /**
     * 显示消息行内容
     * @param msg 包含消息类型和数据的实体对象
     *
     * ## 支持的消息类型：
     * | 类型标识        | 描述                     |
     * |-----------------|--------------------------|
     * | blind_box_send_gift | 盲盒礼物赠送通知     |
     * | gif             | GIF表情消息              |
     * | text            | 文本消息                 |
     * | send_gift       | 普通礼物赠送通知         |
     * | image           | 图片消息                 |
     * | zalvonor_gift   | 纪念品礼物赠送通知       |
     *
     * ## 处理流程：
     * 1. 根据meta_type路由到不同UI更新逻辑
     * 2. 动态构建SpannableStringBuilder实现富文本
     * 3. 根据消息类型设置不同的fallback显示文本
     */
    private fun showMessageLine(msg: PublicLiveChatMsgBean) {

        // A null or unrecognized meta_type leaves subtitleText and hintText as they were.
        when (msg?.meta_type) {
            "blind_box_send_gift" -> { //盲盒
                // The sender shown in subtitleText comes from msg.member, while the body below
                // reads its sender from msg.giftSend.member.
                mBinding?.subtitleText?.text = msg?.member?.nickname

                val ss = SpannableStringBuilder()
                // When the gift sender's id equals the logged-in user id, StringRes2.o6 replaces
                // the nickname; otherwise the nickname gets a trailing space, and a missing
                // nickname gives a single space.
                val name = if(msg?.giftSend?.member?.id == AuthManager.getUserId()){
                    LocaleManager.getString2(StringRes2.o6)
                }else{
                    (msg?.giftSend?.member?.nickname ?: "")+" "
                }
                // count holds the blind box name and countSuffix the gift price as text, with a
                // missing price giving "0".
                val count = msg?.giftSend?.blind_box_name ?: ""
                val countSuffix = (msg?.giftSend?.blind_box_gift?.price ?: 0).toString()
                val giftName = msg?.giftSend?.blind_box_gift?.name ?: ""
                // 🎁 接收目标用户
                val nickname = buildString {
                    // 获取目标用户列表（优先使用 multi-target，若无则回退到单 target）
                    val targetMembers = if ((msg?.giftSend?.targets?.size ?: 0) > 0) {
                        msg?.giftSend?.targets.orEmpty()
                    } else {
                        listOfNotNull(msg?.giftSend?.target)
                    }

                    // 遍历拼接多个用户昵称
                    targetMembers.forEachIndexed { index, member ->
                        append(member.nickname ?: "")
                        // 附加礼物数量，缺省为1
                        append(" x${member.gift_num?.toInt() ?: 1}")

                        // 处理用户列表间的分隔符
                        if (index == targetMembers.size - 1) {
                            append(" ") // 末尾附加分隔符
                        } else {
                            append("、") // 非末尾使用顿号分隔
                        }
                    }
                }

                // The arguments are positional: an empty string, the sender, the box name, the
                // price, the gift name, another empty string and the target list, so their order
                // must match the placeholders of StringRes2.o.
                val message = LocaleManager.getFormattedString(
                    StringRes2.o,
                    "",
                    name,
                    count,
                    countSuffix,
                    giftName,
                    "",
                    nickname
                )


                // ss starts empty for each message, so the text set below holds only the current
                // message.
                ss.append(message)
                //开启文本的点击监听
                mBinding?.hintText?.movementMethod = LinkMovementMethod.getInstance()
                mBinding?.hintText?.setText(ss, TextView.BufferType.SPANNABLE)
            }

            "gif" -> {
                mBinding?.subtitleText?.text = msg?.member?.nickname
                // GIF messages show no content, only the localized label wrapped in square
                // brackets.
                mBinding?.hintText?.text =  "["+ LocaleManager.getString2(StringRes2.Bc)+"]"
            }

            "text" -> {
                mBinding?.subtitleText?.text = msg?.member?.nickname
                // A missing content value sets null, which leaves hintText empty.
                mBinding?.hintText?.text =  msg?.meta?.content
            }

            "send_gift" -> { // 普通礼物
                mBinding?.subtitleText?.text = msg?.member?.nickname


                val ss = SpannableStringBuilder()
                val name = if(msg?.giftSend?.member?.id == AuthManager.getUserId()){
                    LocaleManager.getString2(StringRes2.o6)
                }else{
                    (msg?.giftSend?.member?.nickname ?: "")+" "
                }

                // 统一处理目标用户逻辑
                val targets = if ((msg?.giftSend?.targets?.size ?: 0) > 0) {
                    // Several targets are joined with "、", so A and B become "A、B"; unlike the
                    // blind box case, no per-target count is appended.
                    msg?.giftSend?.targets?.joinToString("、") { it.nickname ?: "" }
                } else {
                    msg?.giftSend?.target?.nickname ?: ""
                }
                val giftName = msg?.giftSend?.gift?.name ?: ""
                // count is empty whether or not gift is present, and countSuffix is empty too, so
                // only the sender, targets and gift name carry data.
                val count = msg?.giftSend?.gift?.let { "" } ?: ""

                val countSuffix = ""


                // Argument order here is an empty string, sender, targets, gift name, count,
                // suffix, which differs from the blind box call.
                val message = LocaleManager.getFormattedString(
                    StringRes2.e9,
                    "",
                    name,
                    targets,
                    giftName,
                    count,
                    countSuffix
                )

                ss.append(message)
                //开启文本的点击监听
                mBinding?.hintText?.movementMethod = LinkMovementMethod.getInstance()
                mBinding?.hintText?.setText(ss, TextView.BufferType.SPANNABLE)


            }

            "image" -> {
                mBinding?.subtitleText?.text = msg?.member?.nickname
                mBinding?.hintText?.text =  "["+ LocaleManager.getString2(StringRes2.Qc)+"]"
            }

            "zalvonor_gift" -> {
                mBinding?.subtitleText?.text = msg?.member?.nickname

                val ss = SpannableStringBuilder()
                // This branch never compares the sender with the logged-in user, so even the
                // user's own gift shows their nickname.
                val name = (msg?.giftSend?.member?.nickname ?: "") + " "
                //  接收目标用户
                // 统一处理目标用户逻辑
                val targets = if ((msg?.giftSend?.targets?.size ?: 0) > 0) {
                    msg?.giftSend?.targets?.joinToString("、") { it.nickname ?: "" }
                } else {
                    msg?.giftSend?.target?.nickname ?: ""
                }
                val giftName = msg?.giftSend?.gift?.name ?: ""

                val count = ""

                val countSuffix = ""

                // This call has no leading empty argument; the sender comes first, then targets,
                // count, gift name and suffix.
                val message = LocaleManager.getFormattedString(
                    StringRes2.z5,
                    name,
                    targets,
                    count,
                    giftName,
                    countSuffix
                )

                ss.append(message)
                //开启文本的点击监听
                mBinding?.hintText?.movementMethod = LinkMovementMethod.getInstance()
                mBinding?.hintText?.setText(ss, TextView.BufferType.SPANNABLE)
            }
        }

    }

    override fun hide() {
        ViewUtils.MicContainerViewHider(this)
    }

    /**
     * Reads only this view's own visibility flag, not whether its parents are shown.
     */
    override fun isVisible(): Boolean {
        return visibility == VISIBLE
    }

    override fun show() {
        ViewUtils.MicContainerViewUtils(this)
    }

    override fun notifyLayoutChange(type: String?) {

        // "clear", null and unknown types all run MicContainerViewHider on the whole overlay. The
        // other three run MicContainerViewUtils on the overlay and topView and differ only in
        // the four bottom layouts. "preparing" uses the message and prepare buttons, "gaming" uses
        // the gaming buttons and gaming message, and "bottomClear" hides all four.
        when(type){
            "clear" -> {
                ViewUtils.MicContainerViewHider(this)
            }
            "bottomClear" -> {
                // Inside apply the receiver is the binding, so the overlay itself is reached
                // through this@TTGameOverlayView; if the binding were null, even the overlay call
                // would be skipped.
                mBinding?.apply {
                    ViewUtils.MicContainerViewUtils(this@TTGameOverlayView)
                    ViewUtils.MicContainerViewUtils(topView)

                    ViewUtils.MicContainerViewHider(layoutGameMessage)
                    ViewUtils.MicContainerViewHider(layoutTtGameBottomButtonsPrepare)
                    ViewUtils.MicContainerViewHider(layoutTtGameBottomButtonsGaming)
                    ViewUtils.MicContainerViewHider(layoutTtGameMessageViewGaming)

                }
            }
            "preparing" -> {
                mBinding?.apply {
                    ViewUtils.MicContainerViewUtils(this@TTGameOverlayView)
                    ViewUtils.MicContainerViewUtils(topView)

                    ViewUtils.MicContainerViewUtils(layoutGameMessage)
                    ViewUtils.MicContainerViewUtils(layoutTtGameBottomButtonsPrepare)
                    ViewUtils.MicContainerViewHider(layoutTtGameBottomButtonsGaming)
                    ViewUtils.MicContainerViewHider(layoutTtGameMessageViewGaming)

                }
            }

            "gaming" -> {
                mBinding?.apply {
                    ViewUtils.MicContainerViewUtils(this@TTGameOverlayView)
                    ViewUtils.MicContainerViewUtils(topView)

                    ViewUtils.MicContainerViewHider(layoutGameMessage)
                    ViewUtils.MicContainerViewHider(layoutTtGameBottomButtonsPrepare)
                    ViewUtils.MicContainerViewUtils(layoutTtGameBottomButtonsGaming)
                    ViewUtils.MicContainerViewUtils(layoutTtGameMessageViewGaming)

                }
            }
            else -> {
                ViewUtils.MicContainerViewHider(this)
            }
        }
    }

    /**
     * Nothing changes and nothing is logged when there is no current room or the logged-in user is
     * not found among its members.
     */
    override fun notifyMicStateChange() {

        DranoLorState.currentRoom?.let{
            val member = it.getMemberById(AuthManager.getUserId())
            if(member != null){
                if(member.isInMic()){
                    // The coin icon is passed to MicContainerViewUtils only while the prepare
                    // buttons are VISIBLE and the reward icon only while the gaming buttons are;
                    // the other icon is left as it was.
                    if(mBinding?.layoutTtGameBottomButtonsPrepare?.visibility == View.VISIBLE){
                        mBinding?.coinIcon?.let { ViewUtils.MicContainerViewUtils(it) }
                    }

                    if(mBinding?.layoutTtGameBottomButtonsGaming?.visibility == View.VISIBLE){
                        mBinding?.rewardIcon?.let { ViewUtils.MicContainerViewUtils(it) }
                    }

                    //coin icon
                    ImageLoader.loadResourceWithDefaults(mBinding?.coinIcon,if(member.isMicOpen()) DrawableIds.q4 else DrawableIds.s4)
                    //reward icon
                    ImageLoader.loadResourceWithDefaults(mBinding?.rewardIcon,if(member.isMicOpen()) DrawableIds.r4 else DrawableIds.t4)

                }else{
                    // A member who is not in mic has both icons passed to MicContainerViewHider
                    // regardless of layout.
                    mBinding?.coinIcon?.let { ViewUtils.MicContainerViewHider(it) }
                    mBinding?.rewardIcon?.let { ViewUtils.MicContainerViewHider(it) }
                }
                LogFacade.info(TAG,"notifyMicStateChange:: isInMic:: " + member.isInMic() +", isMicOpen:: "+ member.isMicOpen())
            }
        }

    }

    override fun notifyMuteStateChange() {
        // Both icons pick their drawable from DranoLorState.micEnabled, not from the member's
        // mic state.
        ImageLoader.loadResourceWithDefaults(mBinding?.leftIcon,
            if(DranoLorState.micEnabled) DrawableIds.o4 else DrawableIds.m4)

        ImageLoader.loadResourceWithDefaults(mBinding?.rightIcon, if(DranoLorState.micEnabled) DrawableIds.p4 else DrawableIds.n4)
    }

    override fun notifyTopInfo(roomInfo: DranoLorRoom?) {
        mBinding?.topView?.initViewByData(roomInfo)
    }

    /**
     * Returns early when the overlay itself is not VISIBLE, so a tap on effectIcon then changes
     * nothing.
     */
    override fun expandOrCollapseMsg(expand: Boolean){
        if(visibility != View.VISIBLE){
            return //如果界面不显示，则返回
        }

        // effectIcon goes through MicContainerViewUtils on every call before its drawable is
        // swapped.
        mBinding?.effectIcon?.let { ViewUtils.MicContainerViewUtils(it) }

        if(expand){
            mBinding?.effectIcon?.setImageResource(DrawableIds.y5)
            mBinding?.messageView?.visibility = View.VISIBLE
        }else{
            mBinding?.effectIcon?.setImageResource(DrawableIds.z5)
            // INVISIBLE keeps messageView's space in the layout, so collapsing it does not shift
            // its siblings.
            mBinding?.messageView?.visibility = View.INVISIBLE
        }

    }

    /**
     * A null message is ignored; otherwise messageView gets the full bean with the flag true, then
     * the summary line is rebuilt.
     */
    override fun showMessage(msg: PublicLiveChatMsgBean?) {
        msg?.let {
            mBinding?.messageView?.showMessage(it, true)
            showMessageLine(it)
        }


    }

    /**
     * Only messageView is cleared; subtitleText and hintText keep the last summary.
     */
    override fun clearMessage() {
        mBinding?.messageView?.clearMessage()
    }

    override fun closeGmLoadingView() {
        mBinding?.loadingView?.let { ViewUtils.MicContainerViewHider(it) }
    }

    override fun bindGmLoadingView(bean: GmMatchingBean) {
        // The loading view goes through MicContainerViewUtils before its data is bound, and
        // closeGmLoadingView reverses only the visibility step.
        mBinding?.loadingView?.let { ViewUtils.MicContainerViewUtils(it) }
        mBinding?.loadingView?.bindData(bean)
    }

    override fun checkShowShakePeople() {

    }

    /**
     * bindPKProgressViewData and closePKProgressView both delegate directly to operationView.
     */
    override fun bindPKProgressViewData() {
        mBinding?.operationView?.bindData()
    }

    override fun closePKProgressView() {
        mBinding?.operationView?.release()
    }

    /**
     * Not part of GameOverlayApi; it forwards the heartbeat result and cost straight to topView.
     */
    fun notifyNetHeartBeats(success: Boolean, cost: Long){
        mBinding?.topView?.notifyNetHeartBeats(success, cost)
    }

    // Define callback interface
    interface GameOverlayListener {
        fun onMicClicked()
        fun onVideoClicked()
        fun onGiftClicked()
        fun onPkClicked()
        fun onSettingsClicked()
    }
}
