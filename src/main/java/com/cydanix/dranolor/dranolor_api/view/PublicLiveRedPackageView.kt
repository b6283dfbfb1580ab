/*
 * Shows a floating red-packet widget whose animations, countdown ring, amount label and tip bubble
 * follow events from RedPacketCountDown. The inner listener receives those events: display updates
 * are cached in viewData and applied by updateView, while reward, wallet and tip events go to
 * their own show methods. Every path first checks checkFemale, which hides the whole view for any
 * other member. viewIsInPublicLive switches sizes, ring width and when tips appear, and
 * isShowingShakeSvga keeps the looping shake animation from being restarted. init registers the
 * listener and creates tipHandler, and release must be called to unregister it and drop pending
 * tip hides.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth5.AuthManager
import app.common2.AppState
import app.config2.ConfigManager
import app.dranolor.floatview.RalrirelCache
import app.dranolor.floatview.RedPacketCountDown
import app.dranolor.floatview.RedPacketCountDown.RedPacketListener
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.router2.Router
import com.opensource.svgaplayer.SVGACallback
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.bean.OnMicRedPacketBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveRedPackageViewBinding
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration

class PublicLiveRedPackageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  private val TAG = PublicLiveRedPackageView::class.java.simpleName
  /**
   * Defaults to the public-live layout; setIsInPublicLive changes it and resizes at once.
   */
  private var viewIsInPublicLive = true
  /**
   * Set when the endless shake effect starts; cleared by hiddenView and when the window stops
   * being visible, so the effect can start again.
   */
  private var isShowingShakeSvga: Boolean = false

  private val listener = RedPackageListener()
  /**
   * Assigned in init after initView; used by delayHiddenTip and release.
   */
  private lateinit var tipHandler: Handler
  /**
   * Declared before the init block, so the binding exists by the time initView uses it.
   */
  private var mBinding: PublicLiveRedPackageViewBinding? =
    PublicLiveRedPackageViewBinding.inflate(LayoutInflater.from(context), this, true)

  private var viewData: RedPackageData? = null

  /**
   * Display state pushed by RedPacketCountDown; action selects the branch in updateView and
   * countDownProgress feeds the ring in startCountDownReward.
   */
  class RedPackageData : JsonBean() {
    var action: Int = 0
    var countDownProgress: Float = 0f
    var data: OnMicRedPacketBean? = null
  }

  private inner class RedPackageListener : RedPacketListener {

    override fun onDisplayUpdated(data: RedPackageData) {
      // Cached before drawing so onWindowVisibilityChanged can replay the last state when the
      // window shows again.
      viewData = data
      updateView(data)
    }

    override fun onToastRequested(msg: String, onlyInLive: Boolean) {
      showTip(msg, onlyInLive)
    }


    override fun onRedPacketChanged(data: OnMicRedPacketBean?, action: Int) {
      showTipByAction(data, action)
    }

    override fun onRewardReceived(rewardMoney: Long) {
      showAddExtraRewardSvga(rewardMoney)
    }

    override fun onRewardMissed(rewardMoney: Long) {
      showAddRewardSvga(rewardMoney)
    }

    override fun onWalletUpdated(money: Long) {
      showAmount(money)
    }
  }

  /**
   * Besides returning false, it hides the view and stops its effects, so callers only need to
   * return.
   */
  private fun checkFemale(): Boolean {
    //女性为活动用户
    if (!AuthManager.getMemberManager().getCurrentMember().isFemale) {
      hiddenView()
      return false
    }
    return true
  }

  private fun delayHiddenTip() {
    // Clears every pending callback on this handler, so the 3-second hide counts from the latest
    // tip only.
    tipHandler.removeCallbacksAndMessages(null)
    tipHandler.postDelayed({ hiddenTip() }, 3_000)
  }

  private fun hiddenTip() {
    mBinding?.let {
      it.redPackageText2.visibility = View.INVISIBLE
      it.redPackageImage3.visibility = View.GONE
    }
  }

  /**
   * Stops the countdown, tip and effects in svga2 and svga3, and clears the shake flag so a later
   * showShakeSvga can run.
   */
  private fun hiddenView() {
    visibility = View.GONE
    mBinding?.also {
      it.countDownCircle.stopCountDown()
      hiddenTip()
      it.redPackageSvga3.stopEffect()
      it.redPackageSvga2.stopEffect()
      isShowingShakeSvga = false
    }
  }

  private fun pauseCountDownReward() {
    mBinding?.countDownCircle?.pauseCountDown()
  }

  private fun resumeCountDownReward() {
    mBinding?.countDownCircle?.resumeCountDown()
  }

  private fun setOnClick() {
    this.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(v: View?) {
        // The page address depends only on whether the app runs in the test environment; the
        // webview opens with its title bar hidden.
        val url = if (AppState.isTestEnv()) {
          "https://h5-test.app.example/webview/page/social/view/activity/hongbao_task/index.html"
        } else {
          "https://h5.app.example/webview/page/social/view/activity/hongbao_task/index.html"
        }
        Router.route("/webview")
          .addParameter("url", url)
          .addParameter("show_title_bar", false)
          .build()
      }
    })
  }

  private fun showAddExtraRewardSvga(rewardMoney: Long) {
    //不在后台不显示
    if (!AppState.isInBackground) {
      return
    }
    if (!checkFemale()) {
      return
    }

    // Plays the effect once, and when it ends the callback starts the looping shake effect; the
    // amount label shows rewardMoney.
    mBinding?.redPackageSvga1?.visibility = View.VISIBLE
    mBinding?.redPackageSvga1?.setmLoops(1)
    mBinding?.redPackageSvga1?.showEffect("public_live_red_package_add.svga", null)
    mBinding?.redPackageSvga1?.setCallback(object : SVGACallback {
      override fun onPause() {

      }

      override fun onFinished() {
        showShakeSvga()
      }

      override fun onRepeat() {

      }

      override fun onStep(frame: Int, percentage: Double) {
      }

    })
    mBinding?.redPackageText1?.text = "$rewardMoney"
    mBinding?.redPackageImage1?.visibility = View.VISIBLE
    mBinding?.redPackageText1?.visibility = View.VISIBLE
  }

  private fun showAddRewardSvga(rewardMoney: Long) {
    //不在后台不显示
    if (!AppState.isInBackground) {
      return
    }
    if (!checkFemale()) {
      return
    }

    mBinding?.redPackageSvga2?.visibility = View.VISIBLE
    mBinding?.redPackageSvga2?.setmLoops(1)
    mBinding?.redPackageSvga2?.showEffect("public_live_red_package_open.svga", null)
    mBinding?.redPackageSvga2?.setCallback(object : SVGACallback {
      override fun onPause() {

      }

      override fun onFinished() {
        showShakeSvga()
      }

      override fun onRepeat() {

      }

      override fun onStep(frame: Int, percentage: Double) {
      }

    })
    mBinding?.redPackageText1?.text = rewardMoney.toString()
    mBinding?.redPackageImage1?.visibility = View.VISIBLE
    mBinding?.redPackageText1?.visibility = View.VISIBLE
  }

  /**
   * Only writes the wallet amount into the label; no animation is started.
   */
  private fun showAmount(diamond: Long) {
    if (!checkFemale()) {
      return
    }
    mBinding?.redPackageText1?.text = diamond.toString()
    mBinding?.redPackageImage1?.visibility = View.VISIBLE
    mBinding?.redPackageText1?.visibility = View.VISIBLE
  }

  private fun showShakeSvga() {
    //不在后台不显示
    if (!AppState.isInBackground) {
      return
    }

    // Keeps a running endless effect from being restarted on every display update.
    if (isShowingShakeSvga) {
      return
    }
    isShowingShakeSvga = true
    mBinding?.redPackageSvga3?.visibility = View.VISIBLE
    mBinding?.redPackageImage2?.visibility = View.GONE

    // A loop count of -1 is passed here, and this effect is only stopped by hiddenView or
    // stopCountDownReward's callers.
    mBinding?.redPackageSvga3?.setmLoops(-1)
    mBinding?.redPackageSvga3?.showEffect("public_live_red_package_shake.svga", null)
  }

  private fun showTip(msg: String, onlyInLive: Boolean = true) {
    //在房间内 且不在 公屏悬浮，不显示
    if (onlyInLive) {
      if (!viewIsInPublicLive) {
        return
      }
    }
    mBinding?.also {
      it.redPackageText2.visibility = View.VISIBLE
      it.redPackageImage3.visibility = View.VISIBLE
      it.redPackageText2.text = msg
      delayHiddenTip()
    }
  }

  private fun showTipByAction(data: OnMicRedPacketBean?, action: Int) {
    // The pause tip is shown without delayHiddenTip, so it stays until another tip or hide
    // replaces it.
    if (action == 3) {
      mBinding?.also {
        if (viewIsInPublicLive) {
          it.redPackageText2.visibility = View.VISIBLE
          it.redPackageImage3.visibility = View.VISIBLE
          it.redPackageText2.text = LocaleManager.getString(StringRes.redPacketPauseTip)
        }
      }
    } else {
      // Returns before delayHiddenTip, so nothing is scheduled here.
      if (RedPacketCountDown.isSelfOnMicThree() && viewIsInPublicLive) {
        hiddenTip()
        return
      } else {
        mBinding?.also {

          //公屏悬浮 已经在显示，不更新文本
          if (viewIsInPublicLive && it.redPackageText2.visibility == View.VISIBLE) {
            return
          }

          it.redPackageText2.visibility = View.VISIBLE
          it.redPackageImage3.visibility = View.VISIBLE
          val minCount: Int
          //文案显示动态从配置获取
          val configuration = ConfigManager.getModuleConfig().get() as AppConfiguration?
          val onMicRpkConfigBean = configuration?.sign_mic_red_packet_config
          val firstReward =
            onMicRpkConfigBean?.new_user_first_extra_reward_minute
              ?: 15
          val secondReward =
            onMicRpkConfigBean?.new_user_second_extra_reward_minute
              ?: 30
          val minMinuteExtra =
            onMicRpkConfigBean?.new_user_first_day_dlg_minute
              ?: 15

          minCount = onMicRpkConfigBean?.new_user_first_day_dlg_amount_integral
            ?: 6770
          val couple =
            onMicRpkConfigBean?.new_user_become_cp_reward_integral
              ?: 1000
          val extra =
            onMicRpkConfigBean?.new_user_first_extra_reward_integral
              ?: 100
          val secondExtra =
            onMicRpkConfigBean?.new_user_second_extra_reward_integral
              ?: 300

          // Uses plain let, so a null live_mins still reaches the when and takes the first branch.
          data?.sign_mic?.live_mins.let { liveMins ->
            when {
              liveMins == null || liveMins <= 0 -> {
                it.redPackageText2.text =
                  LocaleManager.getFormattedString(StringRes.redPacketFirstDayTip, minMinuteExtra, minCount.toString())
              }

              (1..firstReward.minus(1)).contains(liveMins) -> {
                it.redPackageText2.text = LocaleManager.getFormattedString(
                  StringRes.redPacketMinutesTip,
                  liveMins,
                  firstReward.minus(liveMins),
                  extra.toString())
              }

              (firstReward..secondReward.minus(1)).contains(liveMins) -> {
                it.redPackageText2.text = LocaleManager.getFormattedString(
                  StringRes.redPacketMinutesTip,
                  liveMins,
                  secondReward.minus(liveMins),
                  secondExtra.toString())
              }

              // Reached from 30 minutes on with the defaults; the couple reward text shows only
              // when RalrirelCache.hasIntimacy is false.
              RalrirelCache.hasIntimacy() -> {
                //已经有cp了,取消提示
                hiddenTip()
              }

              else -> {
                it.redPackageText2.text = LocaleManager.getString(StringRes.redPacketCpRewardTip)
                  .format(couple.toString())
              }
            }
          }

        }
      }
      // Hides the tip 3 seconds later, including after the intimacy branch already hid it.
      delayHiddenTip()
    }
  }

  private fun startCountDownReward() {
    mBinding?.also {
      it.redPackageImage2.visibility = View.GONE
      it.countDownCircle.visibility = View.VISIBLE
      // In public-live mode the ring is drawn 5 wide, otherwise 7.
      it.countDownCircle.setRingColor(Color.parseColor("#FFE400"))
      if (viewIsInPublicLive) {
        it.countDownCircle.setRingWidth(5f)
      } else {
        it.countDownCircle.setRingWidth(7f)
      }
      // With no cached data the ring is set to 0; a negative progress leaves it unchanged.
      val countDownProgress = viewData?.countDownProgress ?: 0f
      if (countDownProgress >= 0) {
        it.countDownCircle.updateProgress(countDownProgress)
      }
    }
  }

  /**
   * Turns off the countdown and the svga2 effect, and leaves svga3 visible for the shake effect.
   */
  private fun stopCountDownReward() {
    mBinding?.also {
      it.redPackageSvga2.stopEffect()
      it.countDownCircle.stopCountDown()
      it.redPackageSvga3.visibility = View.VISIBLE
      it.redPackageSvga2.visibility = View.GONE
      it.countDownCircle.visibility = View.GONE
    }
  }

  private fun updateView(data: RedPackageData?) {
    if (!checkFemale()) {
      return
    }
    // A null data or an action outside 0 to 4 hides the whole view.
    when (data?.action) {
      0 -> {
        stopCountDownReward()
        if (viewIsInPublicLive) {
          val currentRoom = DranoLorState.currentRoom
          // In public-live mode, action 0 shows the view only when the current room's mode equals
          // 24; outside public live it is always shown.
          if (currentRoom?.mode == 24) {
            showShakeSvga()
            this@PublicLiveRedPackageView.visibility = View.VISIBLE
          } else {
            this@PublicLiveRedPackageView.visibility = View.GONE
          }
        } else {
          showShakeSvga()
          this@PublicLiveRedPackageView.visibility = View.VISIBLE
        }
      }

      // Actions 1, 2 and 4 all show the view and the shake effect, then stop, start or resume the
      // countdown.
      1 -> {
        this@PublicLiveRedPackageView.visibility = View.VISIBLE
        showShakeSvga()
        stopCountDownReward()
      }

      2 -> {
        this@PublicLiveRedPackageView.visibility = View.VISIBLE
        showShakeSvga()
        startCountDownReward()
      }

      // Only pauses the ring; the matching pause tip comes from showTipByAction.
      3 -> {
        this@PublicLiveRedPackageView.visibility = View.VISIBLE
        pauseCountDownReward()
      }

      4 -> {
        this@PublicLiveRedPackageView.visibility = View.VISIBLE
        showShakeSvga()
        resumeCountDownReward()
      }
      else -> hiddenView()
    }
  }

  /**
   * Public-live mode uses a 60dp container with a 12sp label, otherwise 76dp with 14sp; the params
   * are reassigned so the new sizes take effect.
   */
  private fun updateViewSize() {
    mBinding?.also {
      if (viewIsInPublicLive) {
        it.redPackageText1.textSize = 12f
        it.redPackageText1.minWidth = ViewUtils.dp(60)
        it.redPackageText1.maxWidth = ViewUtils.dp(84)
        val layoutParams = it.redPackageContainer.layoutParams
        layoutParams?.height = ViewUtils.dp(60)
        layoutParams?.width = ViewUtils.dp(60)
        it.redPackageContainer.layoutParams = layoutParams
        val animationLayoutParam = it.redPackageSvga1.layoutParams
        animationLayoutParam?.width = ViewUtils.dp(60)
        it.redPackageSvga1.layoutParams = animationLayoutParam
      } else {
        it.redPackageText1.textSize = 14f
        it.redPackageText1.minWidth = ViewUtils.dp(88)
        it.redPackageText1.maxWidth = ViewUtils.dp(100)
        val layoutParams = it.redPackageContainer.layoutParams
        layoutParams?.height = ViewUtils.dp(76)
        layoutParams?.width = ViewUtils.dp(76)
        it.redPackageContainer.layoutParams = layoutParams
        val animationLayoutParam = it.redPackageSvga1.layoutParams
        animationLayoutParam?.width = ViewUtils.dp(76)
        it.redPackageSvga1.layoutParams = animationLayoutParam
      }
    }
  }

  /**
   * Restarts the shake effect when the view is visible but svga3 has stopped; isShowingShakeSvga
   * is not touched.
   */
  fun checkResume() {
    if (visibility == View.VISIBLE) {
      mBinding?.also {
        if (it.redPackageSvga3 != null && !it.redPackageSvga3.isAnimating) {
          it.redPackageSvga3.setmLoops(-1)
          it.redPackageSvga3.showEffect("public_live_red_package_shake.svga", null)
        }
      }
    }
  }

  fun initView() {
    updateViewSize()
    mBinding?.countDownCircle?.setRingColor(Color.parseColor("#FFE400"))
    // Registers the listener that release later removes.
    RedPacketCountDown.addListener(listener)
    setOnClick()
  }

  /**
   * When the window shows again the cached state is redrawn; when hidden, only the shake flag is
   * reset so the redraw can restart the effect.
   */
  override fun onWindowVisibilityChanged(visibility: Int) {
    super.onWindowVisibilityChanged(visibility)
    if (visibility == VISIBLE) {
      updateView(viewData)
    } else {
      isShowingShakeSvga = false
    }
  }

  /**
   * Undoes the registration made in initView and drops any scheduled tip hide; the countdown is
   * stopped first.
   */
  fun release() {
    LogFacade.info(TAG, "release")
    stopCountDownReward()
    RedPacketCountDown.removeListener(listener)
    tipHandler.removeCallbacksAndMessages(null)

  }

  fun setIsInPublicLive(isInPublicLive: Boolean) {
    viewIsInPublicLive = isInPublicLive
    updateViewSize()
  }

  /**
   * Runs after all property initializers, so mBinding and listener are ready for initView.
   */
  init {
    initView()
    tipHandler = Handler(Looper.getMainLooper())
  }
}
