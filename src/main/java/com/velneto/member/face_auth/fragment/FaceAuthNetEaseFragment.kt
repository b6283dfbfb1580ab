/*
 * Runs a liveness face check with the NetEase AliveDetector on the camera preview, then sends the
 * detector's result to the server and routes to a result page or back to the agreement page.
 * initView sets up the title bar and foreground/background hooks and starts the SDK. The
 * DetectedListener then drives the step labels, the action tip, the countdown and the final server
 * check. The step index, current action, action list and isSdkPassed are shared by the listener
 * and the lifecycle methods, which restart detection from step 1 after a pause or background
 * unless the SDK has already passed.
 */
package com.velneto.member.face_auth.fragment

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
import app.client.NetworkManager
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.event.EventBusHelper
import app.event7.UrlPostEvent
import app.faceauth2.FaceAuthHelper
import app.image2.ImageLoader
import app.locale2.LocaleManager
import logtags.LogTags
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.router2.Router
import api.FaceAuthApi as FaceAuthService
import com.netease.nis.alivedetected.ActionType
import com.netease.nis.alivedetected.AliveDetector
import com.netease.nis.alivedetected.DetectedListener
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.uikit.containers.BaseFragment
import com.zennotia.member.face_auth.R
import com.zennotia.member.face_auth.databinding.FragmentFaceAuthBinding
import crashlytics.getCrashlytics

class FaceAuthNetEaseFragment : BaseFragment() {
	private var mBinding: FragmentFaceAuthBinding? = null
	private var mAliveDetector: AliveDetector? = null
	/**
	 * Filled by onActionCommands; while it is null, passed actions never advance the step.
	 */
	private var mActions: Array<ActionType>? = null
	private var mCurrentCheckStepIndex: Int = 0
	private var mCurrentActionType: ActionType = ActionType.ACTION_STRAIGHT_AHEAD
	private var loadingDialog: ProgressDialog? = null
	private var mCountdownTimer: CountDownTimer? = null
	/**
	 * Set as soon as onPassed fires, so that onForeground and onResume do not restart a check that
	 * has already finished.
	 */
	private var isSdkPassed = false
	/**
	 * Never cleared once onPause sets it, so onResume restarts detection only after a real pause,
	 * not on the first resume right after initFaceAuthSdk has already started it.
	 */
	private var fromPause = false

	/**
	 * Tip strings are resolved once, when the fragment is constructed; the keys are only used by
	 * showAuthTip.
	 */
	private val stateTipMap = mapOf(
			"straight_ahead" to LocaleManager.getString(R.string.member_face_auth_action_straight),
			"open_mouth" to LocaleManager.getString(R.string.member_face_auth_action_mouth),
			"turn_head_to_left" to LocaleManager.getString(R.string.member_face_auth_action_Left),
			"turn_head_to_right" to LocaleManager.getString(R.string.member_face_auth_action_right),
			"blink_eyes" to LocaleManager.getString(R.string.member_face_auth_action_blink),
	)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// A retained binding is reused when the view is recreated, but initView still runs every
		// time, so the listener registration and SDK init repeat.
		if (mBinding == null) {
			mBinding = FragmentFaceAuthBinding.inflate(inflater, container, false)
		}
		initView()
		return mBinding?.root
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		Router.inject(this)
	}

	private fun initView() {
		mBinding?.apply {
			titleBar?.apply {
				getMiddleTitle()?.text = LocaleManager.getString(R.string.member_face_auth)
				getLeftImage()?.setImageResource(R.drawable.icon_title_back)
				getLeftImage()?.setOnClickListener {
					actionBack()
				}
			}

			setOnBackListener {
				actionBack()
			}

			ImageLoader.instance.loadResourceWithDefaults(faceImage, R.drawable.face_loading_efrct_drawable)

			updateStepView(1)

			// onForeground resets the same step state as onResume; onBackground mirrors onPause by
			// stopping detection.
			FaceAuthHelper.instance.register(object : FaceAuthHelper.Listener {
				override fun onForeground() {
					if (isSdkPassed) return
					try {
						mCurrentCheckStepIndex = 0
						mCurrentActionType = ActionType.ACTION_STRAIGHT_AHEAD
						updateStepView(1)
						mAliveDetector?.startDetect()
					} catch (t: Throwable) {
						getCrashlytics(LogTags.DEFAULT).recordException(t)
					}
				}

				override fun onBackground() {
					try {
						mAliveDetector?.stopDetect()
					} catch (t: Throwable) {
						getCrashlytics(LogTags.DEFAULT).recordException(t)
					}
				}
			})

			// The preview surface format is set before initFaceAuthSdk hands cameraPreview to the
			// detector.
			cameraPreview.holder.setFormat(PixelFormat.TRANSLUCENT)

			// Init failures are only recorded, so the screen stays open without a running
			// detector.
			try {
				initFaceAuthSdk()
			} catch (t: Throwable) {
				getCrashlytics(LogTags.DEFAULT).recordException(t)
			}
		}
	}

	private fun initFaceAuthSdk() {
		val context = context ?: return
		mBinding?.let {
			mAliveDetector = AliveDetector.getInstance().apply {
				setDebugMode(false)
			}

			mAliveDetector?.init(context, it.cameraPreview, 4)

			mAliveDetector?.setDetectedListener(object : DetectedListener {
				// The flag is set at once, but stopping the countdown and the server call run
				// later on the main thread.
				override fun onPassed(result: String?, infoStr: String?) {
					isSdkPassed = true
					ThreadUtils.runOnMainDelayed {
						stopCountDown()
						serverCheckAuth(result, infoStr)
					}
				}

				override fun onStateTipChanged(actionType: ActionType?, stateTip: String?, code: Int) {
					// Only ACTION_PASSED events advance the step. For example, with four actions,
					// index 3 shows step 4; a further pass makes the index 4, which is not below
					// 4, so the view and the current action stay unchanged.
					if (actionType == ActionType.ACTION_PASSED) {
						if (actionType.getActionID() != mCurrentActionType.actionID) {
							mCurrentCheckStepIndex++
							mActions?.let {
								if (mCurrentCheckStepIndex < it.size) {
									// The view gets the one-based step number, so after the first
									// passed action it shows step 2 and the current action becomes
									// mActions[1].
									updateStepView(mCurrentCheckStepIndex + 1)
									mCurrentActionType = it[mCurrentCheckStepIndex]
								}
							}
						}
					}

					// Runs for every callback, so an ACTION_PASSED event falls to the else branch
					// and shows the straight-ahead tip.
					showAuthTip(actionType, stateTip)
				}

				override fun onActionCommands(actions: Array<ActionType>?) {
					mActions = actions
				}

				// On SDK timeout the back stack is cleared and the user is sent to the agreement
				// page to start again.
				override fun onOverTime() {
					ToastUtils.showTextToast(LocaleManager.getString(R.string.member_face_auth_error))
					NavigationManager.popToRoot()
					Router.route("/face/auth/agreement?type=netease")
						.build()
				}

				override fun onError(code: Int, msg: String?) {}

				// The countdown starts only once the detector reports ready; a failed start leaves
				// through actionBack.
				override fun onReady(result: Boolean) {
					if (result) {
						startCountDown()
					} else {
						actionBack()
					}
				}
			})

			mAliveDetector?.setSensitivity(1)

			// The SDK timeout and the on-screen countdown both come from getAuthTimeout, so they
			// run out together.
			mAliveDetector?.setTimeOut(getAuthTimeout())

			try {
				mAliveDetector?.startDetect()
			} catch (t: Throwable) {
				getCrashlytics(LogTags.DEFAULT).recordException(t)
			}
		}
	}

	/**
	 * Read by actionBack and passed as "from" to the result page.
	 */
	var comeFrom: String = ""

	private fun actionBack() {
		NavigationManager.popToRoot()
		// Only the "GuideWithdraw" caller gets the UrlPostEvent after the pop.
		if (comeFrom == "GuideWithdraw") {
			EventBusHelper.post2(UrlPostEvent(1, ""))
		}
	}

	private fun getAuthTimeout(): Long {
		val config = ConfigManager.getActiveConfigPref().get()
		// The config value is in seconds, with a default of 30, so 30 becomes 30000 ms.
		val authTimeout = config?.faceAuthCfg?.authTimeout ?: 30
		return authTimeout * 1000L
	}

	/**
	 * 网易SDK检测通过后，做服务器校验
	 */
	private fun serverCheckAuth(images: String?, infoStr: String?) {
		// Every response branch hides this dialog, clears the back stack and routes onward.
		showLoading()

		// 网易认证接口
		NetworkManager.createService(FaceAuthService::class.java).checkAuth(images, infoStr).enqueueApi {
			// Success opens the result page with the returned faceUrl, which may be null.
			onSuccess { _, data ->
				hiddenDialog()
				NavigationManager.popToRoot()
				Router.route("/face/auth/result")
					.addParameter("photo_url", data?.faceUrl)
					.addParameter("from", comeFrom)
					.build()
			}
			// Both an API error and a transport failure send the user back to the agreement page.
			onError { _, _ ->
				hiddenDialog()
				NavigationManager.popToRoot()
				Router.route("/face/auth/agreement?type=netease")
					.build()
			}
			onFailure { _, _ ->
				hiddenDialog()
				NavigationManager.popToRoot()
				Router.route("/face/auth/agreement?type=netease")
					.build()
			}
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// A non-Activity context skips the brightness change, the keep-screen-on flag and the
		// helper attach.
		val activity = context as? Activity ?: return

		// Full brightness while scanning; onDestroy passes -1, which WindowManager treats as no
		// override.
		setWindowBrightness(activity, 1.0f)
		activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

		FaceAuthHelper.instance.attach(activity)
	}

	override fun onResume() {
		super.onResume()
		// Restarts from step 1 only after a pause and only while the SDK has not passed.
		if (!isSdkPassed && fromPause) {
			mCurrentCheckStepIndex = 0
			mCurrentActionType = ActionType.ACTION_STRAIGHT_AHEAD
			updateStepView(1)
			try {
				mAliveDetector?.startDetect()
			} catch (t: Throwable) {
				getCrashlytics(LogTags.DEFAULT).recordException(t)
			}
		}
	}

	override fun onPause() {
		super.onPause()
		fromPause = true
		try {
			mAliveDetector?.stopDetect()
		} catch (t: Throwable) {
			getCrashlytics(LogTags.DEFAULT).recordException(t)
		}
	}

	override fun onDestroy() {
		val activity = activity ?: return

		// The window changes made in onAttach are undone before the detector is stopped and
		// destroyed.
		setWindowBrightness(activity, -1.0f)
		activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

		mAliveDetector?.stopDetect()
		mAliveDetector?.destroy()

		FaceAuthHelper.instance.detach(activity)

		stopCountDown()

		super.onDestroy()
	}

	private fun setWindowBrightness(activity: Activity, brightness: Float) {
		val window = activity.window
		val lp = window.attributes
		lp.screenBrightness = brightness
		window.attributes = lp
	}


	private fun showAuthTip(actionType: ActionType?, stateTip: String?) {
		// Each detector action maps to its localized tip; ACTION_ERROR clears the text, and any
		// other value, including null, shows the straight-ahead tip.
		val tipStr = when (actionType) {
			ActionType.ACTION_STRAIGHT_AHEAD -> stateTipMap["straight_ahead"]
			ActionType.ACTION_OPEN_MOUTH -> stateTipMap["open_mouth"]
			ActionType.ACTION_TURN_HEAD_TO_LEFT -> stateTipMap["turn_head_to_left"]
			ActionType.ACTION_TURN_HEAD_TO_RIGHT -> stateTipMap["turn_head_to_right"]
			ActionType.ACTION_BLINK_EYES -> stateTipMap["blink_eyes"]
			ActionType.ACTION_ERROR -> ""
			else -> stateTipMap["straight_ahead"]
		}
		mBinding?.countText?.text = tipStr

	}

	private fun startCountDown() {
		// Cancels any running timer, so only one countdown updates the views.
		stopCountDown()
		val authTimeOut = getAuthTimeout();
		mCountdownTimer = object : CountDownTimer(authTimeOut, 50) {
			override fun onTick(millisUntilFinished: Long) {
				// Integer division truncates, so 29999 ms shows 29.
				val seconds = (millisUntilFinished / 1000).toInt()
				mBinding?.timerText?.text = seconds.toString()

				updateProgressView(millisUntilFinished)
			}

			// Expiry is handled by the detector's onOverTime, not here.
			override fun onFinish() {}
		}
		mCountdownTimer?.start()
	}

	private fun updateProgressView(millisUntilFinished: Long) {
		mBinding?.let {
			// 剩余时间占总超时的百分比
			val progress = millisUntilFinished.toFloat() / getAuthTimeout() * 100
			it.progressView.setProgress(progress.toInt())
		}
	}

	internal fun stopCountDown() {
		// The timer text is cleared even when no timer exists.
		mBinding?.timerText?.text = ""
		if (mCountdownTimer != null) {
			mCountdownTimer?.cancel()
			mCountdownTimer = null
		}
	}

	/**
	 * Step n enables the first n of the four labels; any value outside 1 to 4 looks like step 1.
	 */
	private fun updateStepView(stepNum: Int) {
		mBinding?.apply {
			when (stepNum) {
				1 -> {
					tipText.isEnabled = true
					stepText.isEnabled = false
					hintText.isEnabled = false
					statusText.isEnabled = false
				}
				2 -> {
					tipText.isEnabled = true
					stepText.isEnabled = true
					hintText.isEnabled = false
					statusText.isEnabled = false
				}
				3 -> {
					tipText.isEnabled = true
					stepText.isEnabled = true
					hintText.isEnabled = true
					statusText.isEnabled = false
				}
				4 -> {
					tipText.isEnabled = true
					stepText.isEnabled = true
					hintText.isEnabled = true
					statusText.isEnabled = true
				}
				else -> {
					tipText.isEnabled = true
					stepText.isEnabled = false
					hintText.isEnabled = false
					statusText.isEnabled = false
				}
			}
		}
	}

	internal fun hiddenDialog() {
		// Only a dialog that is still showing is dismissed, and the reference is kept.
		if (loadingDialog != null && loadingDialog!!.isShowing) {
			loadingDialog?.dismiss()
		}
	}

	private fun showLoading() {
		val activity = activity ?: return
		// Dismisses an earlier dialog before a new one replaces the reference.
		if (loadingDialog != null && loadingDialog!!.isShowing) {
			loadingDialog?.dismiss()
		}

		loadingDialog = ProgressDialog.show(activity, LocaleManager.getString(R.string.member_please_wait), "")
		loadingDialog?.show()
	}

	companion object {
		const val TAG = "FaceAuthFragment"
	}
}
