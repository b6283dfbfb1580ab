/*
 * Shows a centered invitation dialog, sized 280 by 420 dp, that asks the user to join a live room,
 * using an AiRecommendMemberBean passed as a fragment argument. newInstance puts the bean in the
 * arguments and onCreate reads it back. onCreateView inflates the binding once, wires the buttons
 * and starts a countdown, and onViewCreated fills in the views and sends an exposure event. A
 * RoomCountdown updates the countdown text every second and dismisses the dialog when it ends. The
 * join button sends a click event, routes to the live room and then dismisses.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import analytics.AnalyticsApi
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.databinding.DialogInviteToRoomBinding
import com.alrivio.core.common.data.live.AiRecommendMemberBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager
import app.util5.dpToPx
import app.image2.ImageLoader
import locale.getFormattedString
import app.queue.runOnMainDelayed
import app.router2.Router
import app.analytics3.AnalyticsSdk
import statistics.BaseEvent
import app.text.isNullish

class InviteToRoomDialog : BaseDialogFragment() {
  private var infoData: AiRecommendMemberBean? = null
  internal var mBinding: DialogInviteToRoomBinding? = null
  private var timer: CountDownTimer? = null

  private fun bindData() {
    // If either the invite data or the binding is missing, the views keep their layout defaults.
    val data = infoData ?: return
    val binding = mBinding ?: return
    ImageLoader.loadUrlWithDefaults(binding.ivAvatar, data.fromMember?.avatar ?: "")
    binding.tvNickname.text = data.fromMember?.nickname ?: ""
    // Male is checked first, so a member flagged as both gets the male badge; a member flagged as
    // neither has the badge row hidden.
    if (data.fromMember?.isMale == true) {
      binding.llSexAge.setBackgroundResource(com.cydanix.dranolor.dranolor_api.R.drawable.bg_sex_age_male)
      binding.ivSex.setImageResource(com.cydanix.dranolor.dranolor_api.R.drawable.ic_sex_male)
      ViewUtils.show(binding.llSexAge)
    } else if (data.fromMember?.isFemale == true) {
      binding.llSexAge.setBackgroundResource(com.cydanix.dranolor.dranolor_api.R.drawable.bg_sex_age_female)
      binding.ivSex.setImageResource(com.cydanix.dranolor.dranolor_api.R.drawable.ic_sex_female)
      ViewUtils.show(binding.llSexAge)
    } else {
      ViewUtils.hide(binding.llSexAge)
    }
    // A null member or age shows "0".
    binding.tvAge.text = "${data.fromMember?.age ?: 0}"
    // A nullish invite text leaves the layout's own text in place.
    if (!isNullish(data.inviteText)) {
      binding.tvInviteText.text = data.inviteText
    }
  }

  private fun initView() {
    val binding = mBinding ?: return
    // containerLayout asks for its view through this callback and gets the binding root.
    binding.containerLayout.setOnGetViewListener {
      binding.root
    }

    binding.btnJoin.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(v: View?) {
        sensorClick(true)
        joinRoom()
        dismissAllowingStateLoss()
      }
    })

    binding.btnClose.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(v: View?) {
        dismissAllowingStateLoss()
      }
    })

    // initView runs only on the first inflation, so the countdown starts once per binding.
    startCountdown()
  }

  private fun joinRoom() {
    // Without invite data nothing is routed, but the click handler still dismisses the dialog.
    val room = infoData ?: return

    Router.route("/friend/live")
      .addParameter("live_params", LiveParamsBean().apply {
        room_id = room.roomId
        n_type = 1
      })
      .build()
  }

  private fun sensorClick(success: Boolean) {
    val mEvent = BaseEvent("alrivio_popup_click")
    mEvent.put("title", "anchor_invite_member")
    mEvent.put("popup_type", "member")
    mEvent.put("button_content", "accept")
    mEvent.put("mutual_click_is_success", success)
    // A missing member id is reported as an empty attachment_id.
    mEvent.put("attachment_id", "${infoData?.fromMember?.memberId ?: ""}")
    // If no AnalyticsApi plugin is found, the event is not sent.
    AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(mEvent)
  }

  private fun sensorExpose() {
    val mEvent = BaseEvent("alrivio_popup_expose")
    mEvent.put("title", "anchor_invite_member")
    mEvent.put("popup_type", "member")
    mEvent.put("attachment_id", "${infoData?.fromMember?.memberId ?: ""}")
    AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(mEvent)
  }

  private fun startCountdown() {
    // 默认读取配置
    val config = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
    val recommendPopup = config?.recommend_room_pop_setting
    // The countdown lasts 10 seconds when the config or its popup setting is absent.
    var duration = 10
    if (config != null && recommendPopup != null) {
      duration = recommendPopup.normal_user_top_view_dismiss_time
    }
    // A duration of 10 gives 10500 ms, so the tick fired at start reads 10 after integer division
    // rather than 9.
    val countDownTime = duration.toLong() * 1000 + 500

    // Any earlier timer is cancelled so that only one is counting.
    timer?.cancel()
    timer = RoomCountdown(countDownTime, this)
    timer?.start()
  }

  override fun dismissAllowingStateLoss() {
    // The dialog is dismissed only while it is still attached, so a late timer finish or a second
    // click after removal does nothing.
    if (isAdded && fragmentManager != null) {
      super.dismissAllowingStateLoss()
    }
  }


  /**
   * Ticks every 1000 ms and holds the dialog until onDestroy cancels the timer.
   */
  class RoomCountdown(offsetTime: Long, private val dialog: InviteToRoomDialog) : CountDownTimer(offsetTime, 1000) {

    override fun onFinish() {
      runOnMainDelayed {
        dialog.dismissAllowingStateLoss()
      }
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
      // 更新UI
      val offsetTime = (millisUntilFinished / 1000).toInt()
      runOnMainDelayed {
        dialog.mBinding?.tvCountdown?.text = getFormattedString(com.cydanix.dranolor.dranolor_api.R.string.invite_room_countdown, offsetTime)
      }
    }
  }

  companion object {
    /**
     * This flag is shared by all instances; it becomes true in onStart and false in onDismiss.
     */
    private var isShowing = false
    fun isShowing() = isShowing

    fun newInstance(bean: AiRecommendMemberBean): InviteToRoomDialog {
      val dialog = InviteToRoomDialog()
      val args = Bundle()
      args.putSerializable("info_data", bean)
      dialog.arguments = args
      return dialog
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing or mistyped argument leaves infoData null, so bindData and joinRoom do nothing.
    infoData = arguments?.getSerializable("info_data") as? AiRecommendMemberBean
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The binding survives view recreation, so the listeners and the countdown are set up only
    // once.
    if (mBinding == null) {
      mBinding = DialogInviteToRoomBinding.inflate(inflater, container, false)
      initView()
    }
    return mBinding?.root
  }

  override fun onDestroy() {
    super.onDestroy()

    // The timer is cancelled here, not when the view is destroyed, so it keeps running for the
    // fragment's whole life.
    timer?.cancel()
    timer = null
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)

    isShowing = false
  }

  override fun onStart() {
    // The window is configured before super.onStart: centered, with no background or padding.
    dialog?.window?.attributes?.gravity = Gravity.CENTER
    dialog?.window?.setBackgroundDrawable(null)
    dialog?.window?.attributes?.width = dpToPx(280)
    dialog?.window?.attributes?.height = dpToPx(420)
    dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
    dialog?.setCanceledOnTouchOutside(true)
    super.onStart()
    // This runs on every start, including a return from the background.
    isShowing = true
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    bindData()
    sensorExpose()
  }
}
