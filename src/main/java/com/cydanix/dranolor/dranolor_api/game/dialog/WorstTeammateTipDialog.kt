/*
 * Shows a full-window tip about one teammate, with avatar, nickname, praise and fat buttons, and a
 * five-second countdown that closes it. The teammate travels in the arguments bundle, while the
 * two button callbacks are plain fields set by newInstance. While the fragment exists it listens
 * for MemberActionEvent and stacks one small bubble per event in a container that is cleared one
 * second after the latest event. One main-thread Handler drives both the countdown and the
 * clearing, and onDestroy cancels both.
 */
package com.cydanix.dranolor.dranolor_api.game.dialog

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.event.EventBusHelper
import app.event7.MemberActionEvent
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.util5.dpToPx
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.DialogWorstTeammateTipBinding
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorstTeammateTipDialog : BaseDialogFragment() {
    companion object {

        private const val BUNDLE_KEY_TARGET_TEAMMATE = "target_teammate"

        /**
         * Only the teammate goes into the arguments; the callbacks live in fields and are not part
         * of the bundle.
         */
        fun newInstance(
            targetTeammate: DranoLorMember,
            praiseCallback: ((Boolean) -> Unit)?,
            fatCallback: ((Boolean) -> Unit)?
        ): WorstTeammateTipDialog {
            return WorstTeammateTipDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_TARGET_TEAMMATE, targetTeammate)
                }
                mPraiseCallback = praiseCallback
                mFatCallback = fatCallback
            }
        }
    }

    private var mBinding: DialogWorstTeammateTipBinding? = null
    internal var mPraiseCallback: ((Boolean) -> Unit)? = null
    internal var mFatCallback: ((Boolean) -> Unit)? = null
    private var mTargetMember: DranoLorMember? = null
    /**
     * Seconds left. The first text shows "5s", and mCountDownRunnable lowers it once per tick.
     */
    private var mCountDownTime = 5
    private var mHandler = Handler(Looper.getMainLooper())

    // Ticks once per second and closes the dialog when the countdown reaches zero.
    private var mCountDownRunnable: Runnable = object : Runnable {
        override fun run() {
            // Starting from 5, the first tick, one second in, shows "4s". The fifth tick, about
            // five seconds in, shows "0s" and dismisses instead of rescheduling.
            mCountDownTime--
            mBinding?.tvCountDown?.text = "${mCountDownTime}s"
            if (mCountDownTime <= 0) {
                dismissAllowingStateLoss()
            } else {
                mHandler.postDelayed(this, 1000)
            }
        }
    }
    /**
     * Clears every bubble at once. Each MemberActionEvent reschedules it, so clearing waits for
     * one second without new events.
     */
    private var mRemoveViewRunnable: Runnable = Runnable {
        mBinding?.messageContainer?.removeAllViews()
    }

    private fun initView() {
        mBinding?.tvCountDown?.text = "${mCountDownTime}s"
        ImageLoader.loadUrlWithDefaults(
            mBinding?.ivAvatar,
            mTargetMember?.avatar_url ?: mTargetMember?.avatar,
            isCircle = true
        )
        mBinding?.tvNickname?.text = mTargetMember?.nickname
        mBinding?.btnPraise?.setOnClickListener(object : NoDoubleClickListener(100L) {
            override fun onNoDoubleClick(v: View?) {
                // The buttons only report true to their callbacks and do not close the dialog,
                // which stays until the countdown ends.
                mPraiseCallback?.invoke(true)
            }
        })
        mBinding?.btnFat?.setOnClickListener(object : NoDoubleClickListener(100L) {
            override fun onNoDoubleClick(v: View?) {
                mFatCallback?.invoke(true)
            }
        })
    }

    /**
     * Builds one bubble: the member's nickname plus the praise text and icon when action is
     * "you_good", and the fat text and icon for any other action string.
     */
    fun buildView(member: Member, action: String): LinearLayout {
        val view = LinearLayout(context)
        val text = TextView(context)
        val imageView = ImageView(context)
        text.text = "${member.nickname} ${
            if (action == "you_good") LocaleManager.getString2(StringRes2.worst_teammate_praise)
            else LocaleManager.getString2(StringRes2.worst_teammate_fat)
        }"
        text.textSize = 10f
        text.setTextColor(Color.WHITE)
        imageView.setImageResource(if (action == "you_good") DrawableIds.ic_game_praise_bubble else DrawableIds.ic_game_fat_bubble)
        view.addView(text)
        view.addView(imageView)
        view.gravity = Gravity.CENTER
        view.setBackgroundResource(DrawableIds.bg_game_show_msg_grad)
        view.setPadding(6.dpToPx(), 2.dpToPx(), 6.dpToPx(), 2.dpToPx())
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register2(this)
        // The safe cast yields null when the argument is missing or of another type, and initView
        // then receives null teammate fields.
        mTargetMember = arguments?.getSerializable(BUNDLE_KEY_TARGET_TEAMMATE) as? DranoLorMember
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The countdown is posted only together with the first binding, so recreating the view
        // does not start a second countdown.
        if (mBinding == null) {
            mBinding = DialogWorstTeammateTipBinding.inflate(inflater, container, false)
            // onStart runs later and sets the window to MATCH_PARENT in both directions, which
            // replaces this 288 dp width.
            dialog?.window?.setLayout(288.dpToPx(), ViewGroup.LayoutParams.WRAP_CONTENT)
            initView()
            mHandler.postDelayed(mCountDownRunnable, 1000)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
        // Cancelling both runnables keeps the countdown and the clearing from touching the binding
        // or dismissing after destruction.
        mHandler.removeCallbacks(mCountDownRunnable)
        mHandler.removeCallbacks(mRemoveViewRunnable)
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        super.onStart()
    }

    /**
     * Delivered on the main thread, the same thread as mHandler, so the container and the clear
     * timer change on one thread only.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveShowMessage(ev: MemberActionEvent) {
        // If the view is not created yet, the bubble is dropped, but the clear timer below is
        // still reset.
        mBinding?.messageContainer?.let {
            val view = buildView(ev.getMember(), ev.getAction())
            val param = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            param.bottomMargin = 4.dpToPx()
            it.addView(view, param)
        }
        // Removing before posting keeps at most one pending clear. For example, events at 0 s and
        // 0.6 s clear both bubbles together at 1.6 s.
        mHandler.removeCallbacks(mRemoveViewRunnable)
        mHandler.postDelayed(mRemoveViewRunnable, 1000)
    }
}
