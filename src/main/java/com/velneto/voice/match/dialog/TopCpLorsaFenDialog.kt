/*
 * Shows an incoming voice-match invite from a LorsaFenInviteBean as a dialog pinned to the top of
 * the screen, and lets the user accept or close it. The caller must hand in the invite through
 * bindData before the view is created, because onViewCreated reads it to fill the card, start the
 * auto-dismiss countdown and send an exposure analytics event. Accepting sends the order and
 * member ids through LorsaFenApi and closes the dialog at once. On a network failure, or on an
 * error whose code is not 50101, it routes to start voice matching. The fragment also listens on
 * the event bus and closes itself when a HideTopDialogEvent arrives.
 */
package com.velneto.voice.match.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.analytics3.AnalyticsSdk
import app.client.NetworkManager
import app.common2.AppState
import app.config2.ConfigManager
import app.dialog.DialogControllable
import app.event.EventBusHelper
import app.event7.HideTopDialogEvent
import app.gift3.DensityUtil
import app.util5.dpToPx
import app.image2.ImageLoader
import app.queue.ThreadUtils
import app.router2.Router
import app.lorsafen.Styles
import app.lorsafen.LorsaFenManager
import app.dravanor.LorsaFenApi
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.voice_match.LorsaFenInviteBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.voice.match.bean.LorsaFenParam
import com.velneto.voice.match.databinding.DialogTopLorsaFenNotifyBinding
import module.lifecycle.ModuleLifecycle
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statistics.BaseEvent

//音游顶部通知
class TopCpLorsaFenDialog : BaseDialogFragment(),
    DialogControllable{
    /**
     * Set to null in onDestroyView; all view access goes through safe calls, so timer or event
     * callbacks that arrive after that touch no views.
     */
    private var binding: DialogTopLorsaFenNotifyBinding ? = null
    //弹框数据
    private var mPopInfo: LorsaFenInviteBean ? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration lasts until onDestroy, so hide events reach the fragment for its whole
        // life, not only while its view exists.
        EventBusHelper.register2(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is cleared when the view is destroyed, so sizing and click listeners are set
        // up on every inflate.
        if (binding == null) {
            binding = DialogTopLorsaFenNotifyBinding.inflate(inflater, container, false)
            binding?.run {
                //调整宽高
                val params = layoutContent.layoutParams
                if (params != null) {
                    val screenWidth = DensityUtil.getScreenWidth(
                        AppState.getContext()
                    ) - dpToPx(20)
                    params.width = screenWidth
                    // Height keeps a 348:205 width-to-height ratio; a width of 1000 px gives 1000
                    // * 205 / 348 = 589.08, truncated to 589.
                    params.height = (screenWidth * 205 / (348 * 1.0f)).toInt()
                }
            }

            initView()
        }
        return binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null

        notifyDismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closing by any path stops further ticks and the dismiss in onFinish; clearing the field
        // lets a later startCountDown begin fresh.
        timer?.cancel()
        timer = null
    }

    private fun initView() {
        // Lets the back key cancel the dialog as well as the close button.
        isCancelable = true
        //底图
        binding?.run {
            ImageLoader.loadResource(ivBg, Styles.bgTopLorsaFen)
            //关闭
            ivClose.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Dismisses first, then routes the close-pop request with meta_type 2.
                    dismissAllowingStateLoss()
                    Router.route("/request/close/pop")
                        .addParameter("meta_type", 2)
                        .build()

                }

            })
            //接受
            btnAccept.setOnClickListener(object: NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    acceptBtnClicked()
                }

            })
            // The button and its text label both run the same accept action, so a tap on either
            // counts.
            tvAccept.setOnClickListener(object: NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    acceptBtnClicked()
                }

            })
        }
    }

    private fun setDialogTheme() {
        dialog?.run {
            window?.run {
                // A transparent window lets the rounded card show, the dim flag darkens the screen
                // behind it, and the top gravity pins it to the top edge.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setGravity(Gravity.TOP)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        setDialogTheme()
        // Reapplied on every start, after setDialogTheme, using the same width and ratio as the
        // inflated content, so the window and the card match.
        setDialogWidthAndHeight()
    }

    private fun setDialogWidthAndHeight() {
        val window = dialog?.window
        var params: WindowManager.LayoutParams? = null
        if (window != null) {
            params = window.attributes
        }
        //宽高
        val screenWidth = DensityUtil.getScreenWidth(
            AppState.getContext()
        ) - dpToPx(20)
        // Float division; the result is truncated when it is assigned to the window height below.
        val screenHeight = screenWidth * 205 / (348 * 1.0f)
        if (params != null) {
            params.width = screenWidth
        }
        if (params != null) {
            params.height = screenHeight.toInt()
        }
        // With no window, params stays null and this safe-call assignment does nothing.
        window?.attributes = params

    }

    private fun showContent() {
        //数据拿不到，不显示，丢弃
        val popInfo = mPopInfo ?: return
        binding?.run {
            //启动倒计时
            startCountDown()

            // Falls back to avatar_url only when avatar is null.
            val avatar = popInfo.member?.avatar ?: popInfo.member?.avatar_url
            //性别角标
            if (popInfo.member?.isMale == true) {
                ivGender.setImageResource(Styles.icMale)
            } else {
                ivGender.setImageResource(Styles.icFemale)
            }
            //头像
            ImageLoader.loadUrlWithOptions(ivAvatar, avatar, 0, true)
            //名字
            tvNickname.text = popInfo.member?.nickname ?: ""
            //年龄
            tvAge.text = if ((popInfo.member?.age ?: 0) > 0) popInfo.member?.age?.toString() else ""
            //先隐藏
            tvTag1.visibility = View.GONE
            tvTag2.visibility = View.GONE
            // All three slots are hidden first, so with fewer than three tags the unused slots
            // stay hidden.
            tvTag3.visibility = View.GONE
            //用户标签，最多取前3
            popInfo.member?.tag_names?.take(3)?.forEachIndexed { index, s ->
                if (index == 0) {
                    tvTag1.visibility = View.VISIBLE
                    tvTag1.text = s
                }

                if (index == 1) {
                    tvTag2.visibility = View.VISIBLE
                    tvTag2.text = s
                }

                if (index == 2) {
                    tvTag3.visibility = View.VISIBLE
                    tvTag3.text = s
                }
            }

            //价值金币
            if (popInfo.costCoin > 0) {
                tvPrice.text = popInfo.costCoin.toString()
                tvPrice.show()
            } else {
                tvPrice.hide()
            }
        }
    }

    /**
     * 开启定时器
     */
    private var timer: CountDownTimer? = null
    private fun startCountDown() {
        // Seconds come from the config, or 10 when the config or the field is missing, and are
        // turned into ms plus 500; 10 gives 10500 ms. The first tick then shows 10s, where integer
        // division would otherwise show 9s.
        val millisInFuture: Long =
            ((ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.recommend_room_pop_setting?.normal_user_top_view_dismiss_time
                ?: 10).toLong() * 1000 + 500
        // 取消之前的倒计时任务
        timer?.cancel()
        timer = object : CountDownTimer(millisInFuture, 1000L) {
            @SuppressLint("SetTextI18n")
            override fun onTick(remainTime: Long) {
                // The update is posted to the main thread and reads binding at run time, so it
                // does nothing once the view is gone.
                ThreadUtils.runOnMainDelayed {
                    // Whole seconds round down, so 7499 ms left shows "7s".
                    val time = (remainTime / 1000).toInt()
                    binding?.run {
                        tvCountdown.text = "${time}s"
                    }
                }
            }

            override fun onFinish() {
                ThreadUtils.runOnMainDelayed {
                    dismissAllowingStateLoss()
                }
            }
        }
        timer?.start()
    }


    /**
     * 接受匹配
     */
    private fun acceptBtnClicked() {
        //请求接口
        acceptLorsaFen()
        // Closes without waiting for the response; the callbacks still read mPopInfo, which stays
        // set on the fragment.
        dismissAllowingStateLoss()
    }

    /**
     * 接受请求
     */
    private fun acceptLorsaFen() {
        //sensor接受点击
        sensorCpBellAcceptClick(false, mPopInfo?.member?.member_id)

        NetworkManager.createService(LorsaFenApi::class.java)
            .acceptLorsaFen(LorsaFenParam().apply {
                orderId = mPopInfo?.orderId
                targetId = mPopInfo?.member?.id
            }).enqueueApi {
                onSuccess = { _, data ->
                    //sensor接受点击
                    sensorCpBellAcceptClick(true, mPopInfo?.member?.member_id)

                }
                onError = { _, err ->
                    if (err?.code != 50101) {
                        startLorsaFen()
                    }
                }
                // Any transport failure falls back to starting voice matching.
                onFailure = { _, _ ->

                    startLorsaFen()
                }
            }
    }

    internal fun sensorCpBellAcceptClick(
        success: Boolean,
        memberId: String?
    ) {
        // The click and expose events both carry the title cp_bell_invite and the member_id as
        // attachment_id; with no ModuleLifecycle plugin found, the event is dropped.
        val baseEvent = BaseEvent("alrivio_popup_click")
        baseEvent.put("title", "cp_bell_invite")
        baseEvent.put("button_content", "accept")
        baseEvent.put("mutual_click_is_success", success)
        baseEvent.put("attachment_id", memberId)
        val lifecycle: ModuleLifecycle? = AnalyticsSdk.findPlugin(ModuleLifecycle::class.java)
        lifecycle?.handleEvent(baseEvent)
    }

    private fun sensorCpBellExpose(memberId: String? = null) {
        val baseEvent = BaseEvent("alrivio_popup_expose")
        baseEvent.put("title", "cp_bell_invite")
        baseEvent.put("attachment_id", memberId)
        val lifecycle: ModuleLifecycle? = AnalyticsSdk.findPlugin(ModuleLifecycle::class.java)
        lifecycle?.handleEvent(baseEvent)
    }

    /**
     * 进入语音匹配
     */
    internal fun startLorsaFen() {
        Router.route("/start/voice/match")
            .build()
    }

    fun bindData(popInfo: LorsaFenInviteBean) {
        // Must be called before the view is created; a later call does not redraw the card.
        mPopInfo = popInfo
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after the view exists, so the binding used inside showContent is already set.
        showContent()
        //注册配置改变
        LorsaFenManager.registerConfigListener()

        //sensor
        val memberId = mPopInfo?.member?.member_id
        sensorCpBellExpose(memberId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hiddenDialog(releaseEvent: HideTopDialogEvent) {
        // Delivered on the main thread; allowing state loss lets the event close the dialog even
        // after the activity has saved its state.
        dismissAllowingStateLoss()
    }
}
