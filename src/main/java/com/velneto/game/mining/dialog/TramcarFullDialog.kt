/*
 * Shows a "tramcar full" reminder that cannot be cancelled by back or an outside tap, counts down
 * from ten seconds and then dismisses itself. onCreateView inflates the binding once and calls
 * initView, which starts the CountDownTimer before it wires the click handlers. Each tick rewrites
 * tvContent with the localized countdown text, and onDismiss cancels the timer so its callbacks
 * stop with the dialog. Tapping cvGo or tvContent only dismisses, while tvConfirm first routes to
 * the mining game.
 */
package com.velneto.game.mining.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import app.router2.Router
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.databinding.DialogTramcarFullBinding

/**
 *  满载提醒弹窗
 */
class TramcarFullDialog: BaseDialogFragment() {

    /**
     * Kept so that onDismiss and a new startCountDown can cancel the running countdown.
     */
    private var timer: CountDownTimer? = null
    var mBinding: DialogTramcarFullBinding? = null

    /**
     * Guards against the timer's posted onFinish, or a click, arriving after the fragment has been
     * detached.
     */
    override fun dismissAllowingStateLoss() {
        if(isAdded && fragmentManager != null){
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogTramcarFullBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Cancelling and clearing the timer stops further tick updates from writing to a dismissed
        // dialog's views.
        timer?.cancel()
        timer = null
    }

    private fun initView() {
        setOnBackListener { }
        startCountDown()
        mBinding?.run {
            ImageLoader.loadResource(ivBg, MiningDrawables.tramcarFullBg)

            cvGo.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })

            tvContent.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })

            // 跳转到挖矿游戏
            tvConfirm.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    jumpToMiningGame()
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    private fun jumpToMiningGame() {
        Router.route("/open/game/mining").build()
    }

    private fun startCountDown() {
        // Shows the full ten seconds at once, before the timer's first tick arrives.
        mBinding?.tvContent?.text =
            LocaleManager.getFormattedString(MiningStrings.tramcarFullCountdown, "10s")
        timer?.cancel()
        // The extra 500 ms stops integer division from showing one second less: a tick with about
        // 10 480 ms left shows 10s, and one with about 1 480 ms left shows 1s.
        timer = object : CountDownTimer(10000 + 500, 1000L) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                ThreadUtils.runOnMainDelayed {
                    // Worked from the millisUntilFinished captured for this tick, so a late run of
                    // the posted block still shows that tick's second.
                    val leftTime = (millisUntilFinished / 1000).toInt()
                    mBinding?.tvContent?.text =
                        LocaleManager.getFormattedString(MiningStrings.tramcarFullCountdown, "${leftTime}s")
                }
            }

            override fun onFinish() {
                // Dismissal is posted through ThreadUtils; the dismissAllowingStateLoss guard
                // handles a fragment that has been detached by then.
                ThreadUtils.runOnMainDelayed {
                    dismissAllowingStateLoss()
                }
            }
        }.start()
    }

    override fun onStart() {
        super.onStart()
        // Full screen width, height fitted to the content; set in onStart once the dialog window
        // exists.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.run {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    companion object {
        const val TAG = "TramcarFullDialog"
    }

}
