/*
 * Runs a face liveness check screen. It starts a liveness detector on a camera preview, shows step
 * and tip text as the detector reports progress, and runs a countdown bar. When the detector
 * passes, it posts the result to the server and routes to a result page, or back to the agreement
 * page on failure. onCreateView calls initView, which calls initFaceAuthSdk; the detector
 * callbacks then drive updateStepView, showAuthTip, startCountDown and serverCheckAuth. The step
 * index and expected action are shared state, reset to step 1 whenever detection restarts after a
 * pause or a return to the foreground.
 */
package com.velneto.member.face_auth.fragment

import app.client.NetworkManager

import app.router2.Router
import resource.FaceAuthDrawables
import resource.FaceAuthStrings

import app.common2.showToast

import locale.getStringRes
import dialogs.DialogHost

import app.queue.ThreadUtils

import bus.EventBus
import app.event7.UrlPostEvent


import api.FaceAuthApi


import config.ConfigStore as AppConfigHolder

import app.image2.ImageLoader

import lifecycle.AppForegroundTracker

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.graphics.PixelFormat
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.netease.nis.alivedetected.ActionType
import com.netease.nis.alivedetected.AliveDetector
import com.netease.nis.alivedetected.DetectedListener
import com.alrivio.core.common.api.request
import com.alrivio.core.uikit.containers.BaseFragment
import com.zennotia.member.face_auth.databinding.FragmentFaceAuthBinding

/**
 * 人脸识别
 */
internal class FaceAuthFragment : BaseFragment() {
    /**
     * Compared against "GuideWithdraw" in actionBack and forwarded as the "from" parameter of the
     * result route.
     */
    var comeFrom: String = ""

    private var mAliveDetector: AliveDetector? = null
    /**
     * Expected action for the current step; starts at straight ahead and is replaced from mActions
     * as steps advance.
     */
    private var mCurrentActionType = ActionType.ACTION_STRAIGHT_AHEAD
    /**
     * Action list from onActionCommands; while it is null, passed actions still bump the index but
     * the step view and expected action stay unchanged.
     */
    private var mActions: Array<out ActionType>? = null
    /**
     * Zero-based index into mActions; the step view shows index + 1.
     */
    private var mCurrentCheckStepIndex = 0
    /**
     * Tip strings are resolved once, when the fragment is constructed, and looked up by key in
     * showAuthTip.
     */
    private val stateTipMap = mapOf(
        "straight_ahead" to getStringRes(FaceAuthStrings.tipStraightAhead),
        "open_mouth" to getStringRes(FaceAuthStrings.tipOpenMouth),
        "turn_head_to_left" to getStringRes(FaceAuthStrings.tipTurnHeadLeft),
        "turn_head_to_right" to getStringRes(FaceAuthStrings.tipTurnHeadRight),
        "blink_eyes" to getStringRes(FaceAuthStrings.tipBlinkEyes)
    )
    /**
     * Set once the detector passes, so onResume no longer restarts detection after success.
     */
    private var isSdkPassed = false

    private var loadingDialog: ProgressDialog? = null
    /**
     * Set in onPause and not cleared, so onResume only restarts detection after a real pause and
     * not on the first resume, where initFaceAuthSdk has already started it.
     */
    private var fromPause = false

    /**
     * 倒计时
     */
    private var mCountdownTimer: CountDownTimer? = null

    private var mBinding: FragmentFaceAuthBinding? = null

    /**
     * Closes the dialog host and, only for the "GuideWithdraw" entry, posts a UrlPostEvent with
     * code 1.
     */
    private fun actionBack() {
        DialogHost.close()
        if (comeFrom == "GuideWithdraw") {
            EventBus.post(UrlPostEvent(1, ""))
        }
    }

    /**
     * 获取人脸授权的超时时间
     */
    private fun getAuthTimeout(): Long {
        // Config value is in seconds and is converted to milliseconds, e.g. 20 gives 20000; a
        // missing config or faceAuthCfg falls back to 30, i.e. 30000.
        val config = AppConfigHolder.current().get()
        val authTimeout = config?.faceAuthCfg
        return (if (config != null && authTimeout != null) {
            authTimeout.authTimeout
        } else {
            30
        }).toLong() * 1000
    }

    private fun hiddenDialog() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    private fun initFaceAuthSdk() {
        // Needs both a context and an inflated binding, since the detector renders into
        // binding.cameraPreview.
        val context = this.context ?: return
        val binding = mBinding ?: return
        mAliveDetector = AliveDetector.getInstance()?.apply {
            this.setDebugMode(false)
        }

        mAliveDetector?.init(context, binding.cameraPreview, 4)

        mAliveDetector?.setDetectedListener(object : DetectedListener {
            override fun onOverTime() {
                // Detector timeout: show a toast, then leave for the agreement page.
                showToast(getStringRes(FaceAuthStrings.overTimeTip))
                DialogHost.close()
                Router.route("/face/auth/agreement").build()
            }

            override fun onError(errCode: Int, errMsg: String?) {
                // 错误不做处理
            }

            override fun onActionCommands(actions: Array<out ActionType>?) {
                // SDK回调:动作检测列表
                mActions = actions
            }

            override fun onStateTipChanged(actionType: ActionType?, stateTip: String?, process: Int) {
                // SDK回调:状态文字提示变化回调
                if (actionType == ActionType.ACTION_PASSED && actionType.actionID != mCurrentActionType.actionID) {
                    mCurrentCheckStepIndex = (mCurrentCheckStepIndex + 1)
                    mActions?.let { actions ->
                        if (mCurrentCheckStepIndex < actions.size) {
                            updateStepView(mCurrentCheckStepIndex + 1)
                            mCurrentActionType = actions[mCurrentCheckStepIndex]
                        }
                    }
                }
                // Runs on every callback, so the tip follows the reported action type even when no
                // step advances.
                showAuthTip(actionType, stateTip)
            }

            override fun onReady(success: Boolean) {
                // SDK 初始化结束后的回调
                if (!success) {
                    // A failed init leaves the screen; a successful one starts the countdown that
                    // mirrors the detector timeout.
                    actionBack()
                } else {
                    startCountDown()
                }
            }

            override fun onPassed(res: String?, resImgBase64: String?) {
                // SDK回调:业务验证通过后回调
                ThreadUtils.runOnMain {
                    isSdkPassed = true
                    stopCountDown()
                    serverCheckAuth(res, resImgBase64)
                }
            }
        })

        mAliveDetector?.setSensitivity(1)
        // Uses the same value as the countdown, so onOverTime fires about when the bar reaches
        // zero.
        mAliveDetector?.setTimeOut(getAuthTimeout())
        // A start failure is recorded to Crashlytics instead of crashing the screen.
        runCatching {
            mAliveDetector?.startDetect()
        }.onFailure {
            Firebase.crashlytics.recordException(it)
        }
    }

    private fun initView() {
        mBinding?.apply {
            titleBar.getMiddleTitle()?.text = getStringRes(FaceAuthStrings.title)
            titleBar.getLeftImage()?.setImageResource(FaceAuthDrawables.back)
            titleBar.getLeftImage()?.setOnClickListener {
                // The title bar back icon and the back listener both go through actionBack.
                actionBack()
            }
            setOnBackListener {
                actionBack()
            }

            ImageLoader.loadResourceIntoView(faceImage, FaceAuthDrawables.faceImage)

            // 动作顺序
            updateStepView(1)

            // 切换前后台
            AppForegroundTracker.addListener(object : AppForegroundTracker.Listener {
                override fun onForeground() {
                    runCatching {
                        mCurrentCheckStepIndex = 0
                        mCurrentActionType = ActionType.ACTION_STRAIGHT_AHEAD
                        updateStepView(1)
                        mAliveDetector?.startDetect()
                    }.onFailure {
                        Firebase.crashlytics.recordException(it)
                    }
                }

                override fun onBackground() {
                    runCatching {
                        mAliveDetector?.stopDetect()
                    }.onFailure {
                        Firebase.crashlytics.recordException(it)
                    }
                }
            })
        }

        // Sets the preview surface format to translucent.
        mBinding?.cameraPreview?.holder?.setFormat(PixelFormat.TRANSLUCENT)

        // Any exception during SDK setup is recorded, leaving the screen shown without detection.
        runCatching {
            initFaceAuthSdk()
        }.onFailure {
            Firebase.crashlytics.recordException(it)
        }
    }

    /**
     * 服务端人脸验证
     */
    private fun serverCheckAuth(checkImages: String?, token: String?) {
        // The loading dialog stays until one of the three outcomes below hides it.
        showLoading()
        NetworkManager.createService(FaceAuthApi::class.java).checkAuth(checkImages, token).request {
            success { _, e1 ->
                hiddenDialog()
                DialogHost.close()
                // faceUrl may be null and is passed on as the photo_url parameter either way.
                val url = e1?.faceUrl
                Router.route("/face/auth/result")
                    .addParameter("photo_url", url)
                    .addParameter("from", this@FaceAuthFragment.comeFrom)
                    .build()
            }

            // Server rejection and request error both return to the agreement page.
            failure { _, e1 ->
                hiddenDialog()
                DialogHost.close()
                Router.route("/face/auth/agreement").build()
            }

            error { _, e1 ->
                hiddenDialog()
                DialogHost.close()
                Router.route("/face/auth/agreement").build()
            }
        }
    }

    /**
     * 设置当前窗口亮度（范围 0 - 1）
     */
    private fun Activity.setWindowBrightness(brightness: Float) {
        // screenBrightness 1f forces full brightness; a negative value, as used in onDestroy,
        // returns to the user's preferred brightness.
        val attributes = window.attributes
        attributes.screenBrightness = brightness
        window.attributes = attributes
    }

    /**
     * 显示识别出的动作状态和文字提示
     *
     * @param actionType 当前动作类型
     * @param stateTip 动作对应提示文字
     */
    private fun showAuthTip(
        actionType: ActionType?,
        stateTip: String?
    ) {
        // Maps the action type to a stored tip; ACTION_ERROR clears the text, and null or any
        // other type, including ACTION_PASSED, shows the straight-ahead tip.
        var tip = when (actionType) {
            ActionType.ACTION_STRAIGHT_AHEAD -> {
                stateTipMap["straight_ahead"]
            }
            ActionType.ACTION_BLINK_EYES -> {
                stateTipMap["blink_eyes"]
            }
            ActionType.ACTION_OPEN_MOUTH -> {
                stateTipMap["open_mouth"]
            }
            ActionType.ACTION_TURN_HEAD_TO_LEFT -> {
                stateTipMap["turn_head_to_left"]
            }
            ActionType.ACTION_TURN_HEAD_TO_RIGHT -> {
                stateTipMap["turn_head_to_right"]
            }
            ActionType.ACTION_ERROR -> {
                ""
            }
            else -> {
                stateTipMap["straight_ahead"]
            }
        }
        mBinding?.countText?.text = tip
    }

    private fun showLoading() {
        val activity = this.activity ?: return
        // Any dialog already showing is dismissed before a new one replaces the reference, so only
        // one is on screen.
        if (loadingDialog?.isShowing()==true) {
            loadingDialog?.dismiss()
        }
        loadingDialog = ProgressDialog.show(activity, getStringRes(FaceAuthStrings.loading), "")
        loadingDialog?.show()
    }

    /**
     * 人脸识别倒计时
     */
    private fun startCountDown() {
        stopCountDown()
        val timeOut = getAuthTimeout()
        // Ticks every 50 ms so the progress bar moves smoothly while the number changes once per
        // second.
        mCountdownTimer = object : CountDownTimer(timeOut, 50) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, e.g. 29999 ms left shows "29".
                val countDown = (millisUntilFinished / 1000).toInt()
                mBinding?.timerText?.text = "$countDown"
                updateProgressView(millisUntilFinished)
            }

            // Nothing here; timeout handling comes from the detector's onOverTime.
            override fun onFinish() {
            }
        }
        mCountdownTimer?.start()
    }

    /**
     * 停止倒计时
     */
    private fun stopCountDown() {
        // Clears the number even when no timer exists, so the label is empty whenever no countdown
        // runs.
        mBinding?.timerText?.text = ""
        if (mCountdownTimer != null) {
            mCountdownTimer?.cancel()
            mCountdownTimer = null
        }
    }

    private fun updateProgressView(countdown: Long) {
        val binding = mBinding ?: return
        val timeout = getAuthTimeout()
        // Remaining share of the timeout as a percent, e.g. 15000 of 30000 gives 50, so the bar
        // shrinks from 100 to 0.
        val progress = ((countdown / timeout.toFloat()) * 100).toInt()
        binding.progressView.setProgress(progress)
    }

    private fun updateStepView(step: Int) {
        val binding = mBinding ?: return
        // Enables the four labels cumulatively up to the given step; any value outside 1..4 looks
        // like step 1.
        when (step) {
            1 -> {
                binding.tipText.isEnabled = true
                binding.stepText.isEnabled = false
                binding.hintText.isEnabled = false
                binding.statusText.isEnabled = false
            }
            2 -> {
                binding.tipText.isEnabled = true
                binding.stepText.isEnabled = true
                binding.hintText.isEnabled = false
                binding.statusText.isEnabled = false
            }
            3 -> {
                binding.tipText.isEnabled = true
                binding.stepText.isEnabled = true
                binding.hintText.isEnabled = true
                binding.statusText.isEnabled = false
            }
            4 -> {
                binding.tipText.isEnabled = true
                binding.stepText.isEnabled = true
                binding.hintText.isEnabled = true
                binding.statusText.isEnabled = true
            }
            else -> {
                binding.tipText.isEnabled = true
                binding.stepText.isEnabled = false
                binding.hintText.isEnabled = false
                binding.statusText.isEnabled = false
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Raises brightness, keeps the screen on and registers foreground tracking; onDestroy
        // undoes all three.
        val activity = context as? Activity ?: return
        activity.setWindowBrightness(1f)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        AppForegroundTracker.register(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so a later onCreateView reuses it and runs
        // initView again.
        if (mBinding == null) {
            mBinding = FragmentFaceAuthBinding.inflate(inflater, container, false)
        }
        initView()
        return mBinding?.root
    }

    override fun onDestroy() {
        // Without an activity the cleanup below is skipped, including stopping the detector and
        // the countdown.
        val activity = this.activity ?: return
        activity.setWindowBrightness(-1f)
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mAliveDetector?.stopDetect()
        mAliveDetector?.destroy()
        AppForegroundTracker.unregister(activity)
        stopCountDown()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Marks the pause so onResume knows a restart is needed, then stops detection.
        fromPause = true
        runCatching {
            mAliveDetector?.stopDetect()
        }.onFailure {
            Firebase.crashlytics.recordException(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts from step 1 only if detection has not passed and the fragment was paused
        // before.
        if (!isSdkPassed && fromPause) {
            mCurrentCheckStepIndex = 0
            mCurrentActionType = ActionType.ACTION_STRAIGHT_AHEAD
            updateStepView(1)
            runCatching {
                mAliveDetector?.startDetect()
            }.onFailure {
                Firebase.crashlytics.recordException(it)
            }
        }
    }

    companion object {
        const val TAG: String = "FaceAuthFragment"
    }
}
