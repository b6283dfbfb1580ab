/*
 * Shows a pop-up comparing two sides' avatars, names and scores, with a badge and a win marker
 * picked by result type. The caller passes a GameFamilyResultData through bindData before the view
 * is built. onCreateView then inflates the binding once and fills the views from that data. The
 * same step starts a main-thread Handler countdown that dismisses the dialog, and onDismiss
 * removes any pending countdown callback.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.DialogPkEachGameFamilyResultBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader
import app.locale2.LocaleManager

class PKEachGameFamilyResultDialog : BaseDialogFragment() {

    private var mBinding: DialogPkEachGameFamilyResultBinding? = null
    private var mData: GameFamilyResultData? = null
    /**
     * Default used until bindData replaces it.
     */
    private var mCountDownSeconds = 5L
    private val mCountDownHandler = Handler(Looper.getMainLooper())

    // Updates the countdown text once per second and closes the dialog when it runs out
    private val countDownRunnable = object : Runnable {
        override fun run() {
            mBinding?.tvCountDown?.text = LocaleManager.getFormattedString(StringRes2.count_down_format, mCountDownSeconds)
            // With 5 seconds the runs show 5, 4, 3, 2, 1, 0, and the run that shows 0 drops the
            // value to -1 and dismisses, about five seconds after the first run.
            mCountDownSeconds--
            if (mCountDownSeconds < 0) {
                dismissAllowingStateLoss()
            } else {
                mCountDownHandler.postDelayed(this, 1000)
            }
        }
    }

    class GameFamilyResultData {
        var leftAvatarUrl: String? = null
        var rightAvatarUrl: String? = null
        var leftName: String? = null
        var rightName: String? = null
        var badgeUrl: String? = null
        var resultType: Int? = 0
        var leftScore: Long? = 0
        var rightScore: Long? = 0
        var countDownSeconds: Long? = 0
    }

    private fun initView() {
        mBinding?.run {
            viewClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            ImageLoader.loadUrlWithDefaults(
                ivLeftAvatar,
                mData?.leftAvatarUrl,
                isCircle = true
            )
            tvLeftName.text = mData?.leftName
            ImageLoader.loadUrlWithDefaults(
                ivRightAvatar,
                mData?.rightAvatarUrl,
                isCircle = true
            )
            tvRightName.text = mData?.rightName
            ImageLoader.loadUrlWithDefaults(
                ivBadge,
                mData?.badgeUrl,
                placeHolder = DrawableIds.badge_placeholder
            )
            tvLeftScore.text = (mData?.leftScore ?: 0).toString()
            tvRightScore.text = (mData?.rightScore ?: 0).toString()
            // 1 marks the left side as winner and 2 the right; 3 and any other value, including
            // null, hide both markers.
            when (mData?.resultType) {
                1 -> {
                    ivLeftWin.isVisible = true
                    ivRightWin.isVisible = false
                }
                2 -> {
                    ivLeftWin.isVisible = false
                    ivRightWin.isVisible = true
                }
                3 -> {
                    ivLeftWin.isVisible = false
                    ivRightWin.isVisible = false
                }
                else -> {
                    ivLeftWin.isVisible = false
                    ivRightWin.isVisible = false
                }
            }
            // Starts only after every view has been filled, because the first tick runs at once.
            startCountDown()
        }
    }

    private fun startCountDown() {
        // Removing first keeps a repeated start from running two callback chains in parallel.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
    }

    private fun stopCountDown() {
        mCountDownHandler.removeCallbacks(countDownRunnable)
    }

    /**
     * Must be called before onCreateView, because initView reads mData only once.
     */
    fun bindData(data: GameFamilyResultData?) {
        mData = data
        // A null value falls back to 5. A value of 0, the data class default, shows 0 and
        // dismisses on the first tick.
        mCountDownSeconds = data?.countDownSeconds ?: 5L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reusing the existing binding keeps initView, and so the countdown start, to the first
        // inflation.
        if (mBinding == null) {
            mBinding = DialogPkEachGameFamilyResultBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Full width, height fitted to content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops later ticks from touching the binding after a dismiss by any path.
        stopCountDown()
    }
}
