/*
 * Shows a family PK result popup whose layout is picked by a status code of 1, 2 or 3, with both
 * sides' avatars and names, a per-game score list and summed totals. The caller passes the data
 * through bindData before the view is created, because onCreateView builds the binding only once
 * and initView reads the data at that point. initView then starts a one-second countdown on the
 * main-thread handler. The countdown shows the remaining seconds in a status-dependent text view
 * and dismisses the dialog when it runs out. onDismiss removes any pending tick so the runnable
 * does not keep firing after the dialog closes.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.GameSettle
import com.cydanix.dranolor.dranolor_api.databinding.DialogPkFamilyResultBinding
import com.cydanix.dranolor.dranolor_api.pk.adapter.PKGameScoreListAdapter
import com.alrivio.core.uikit.containers.BaseDialogFragment

/**
 * 家族PK结果弹窗
 */
class PKFamilyResultDialog : BaseDialogFragment() {
    private var mData: FamilyResultData? = null
    private var mBinding: DialogPkFamilyResultBinding? = null
    /**
     * Remaining seconds, seeded by bindData and decremented by each countdown tick.
     */
    private var mCountDownSeconds = 0L
    private val mCountDownHandler = Handler(Looper.getMainLooper())
    /**
     * Each tick first shows the current value and then decrements it. With 3 seconds the text
     * reads 3, 2, 1 and 0 at one-second steps, and the dialog is dismissed on the same tick that
     * shows 0. With 0 seconds it shows 0 and dismisses at once. Any status other than 1, 2 or 3
     * updates no text but still dismisses when the count ends.
     */
    private val countDownRunnable = object : Runnable {
        override fun run() {
            // Status 1 counts down in the description text. Statuses 2 and 3 count down on the
            // close button, so status 2 keeps its ratio text untouched.
            when (mData?.status) {
                1 -> {
                    mBinding?.tvResultDesc?.text = LocaleManager.getFormattedString(
                        StringRes2.pkFamilyResultCountDown,
                        mCountDownSeconds
                    )
                }
                2 -> {
                    mBinding?.tvClose?.text = LocaleManager.getFormattedString(
                        StringRes2.pkFamilyResultCloseCountDown,
                        mCountDownSeconds
                    )
                }
                3 -> {
                    mBinding?.tvClose?.text = LocaleManager.getFormattedString(
                        StringRes2.pkFamilyResultCloseCountDown,
                        mCountDownSeconds
                    )
                }
            }
            mCountDownSeconds--
            if (mCountDownSeconds >= 0) {
                mCountDownHandler.postDelayed(this, 1000)
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Missing per-game scores count as 0, and a null list shows a total of "0".
     */
    private fun initScores() {
        mBinding?.let {
            it.rvScores.layoutManager = LinearLayoutManager(context)
            it.rvScores.adapter = PKGameScoreListAdapter().apply {
                updateItems(mData?.settles)
            }
            it.tvTotalScore.text = (mData?.settles?.sumOf { score -> score.cur_scores ?: 0 } ?: 0).toString()
            it.tvTotalTargetScore.text = (mData?.settles?.sumOf { score ->
                score.cur_target_scores ?: 0
            } ?: 0).toString()
        }
    }

    private fun initView() {
        mBinding?.let {
            // The background and the close text both dismiss the dialog.
            it.viewClose.setOnClickListener { v ->
                dismissAllowingStateLoss()
            }
            it.tvClose.setOnClickListener { v ->
                dismissAllowingStateLoss()
            }
            ImageLoader.loadUrlWithDefaults(it.ivLeftImage, mData?.leftImageUrl, isCircle = true)
            it.tvLeftName.text = mData?.leftName
            ImageLoader.loadUrlWithDefaults(it.ivRightImage, mData?.rightImageUrl, isCircle = true)
            it.tvRightName.text = mData?.rightName
            // Each status decides which tag image and which of the description or close text is
            // visible. This matches the view that the countdown writes into.
            when (mData?.status) {
                1 -> {
                    it.ivResult.setImageResource(DrawableIds.pkFamilyResultStatus1)
                    it.ivStatus1Tag.visibility = View.VISIBLE
                    it.ivStatus2Tag.visibility = View.GONE
                    it.tvResultDesc.visibility = View.VISIBLE
                    it.tvClose.visibility = View.GONE
                }
                2 -> {
                    it.ivResult.setImageResource(DrawableIds.pkFamilyResultStatus2)
                    it.ivStatus1Tag.visibility = View.GONE
                    it.ivStatus2Tag.visibility = View.VISIBLE
                    it.tvResultDesc.visibility = View.VISIBLE
                    it.tvResultDesc.text = LocaleManager.getFormattedString(StringRes2.pkFamilyResultRatio, mData?.ratio ?: 0)
                    it.tvClose.visibility = View.VISIBLE
                }
                3 -> {
                    it.ivResult.setImageResource(DrawableIds.pkFamilyResultStatus3)
                    it.ivStatus1Tag.visibility = View.GONE
                    it.ivStatus2Tag.visibility = View.GONE
                    it.tvResultDesc.visibility = View.GONE
                    it.tvClose.visibility = View.VISIBLE
                }
            }
            initScores()
            // This runs only on the first onCreateView, because the binding is reused afterwards,
            // so the countdown starts once per instance.
            startCountDown()
        }
    }

    private fun startCountDown() {
        // Removing before posting keeps a single tick chain running even if this is called again.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
    }

    private fun stopCountDown() {
        mCountDownHandler.removeCallbacks(countDownRunnable)
    }

    /**
     * Must be called before the dialog's view is created, otherwise the view is built with no data
     * and a zero countdown.
     */
    fun bindData(data: FamilyResultData?) {
        mData = data
        mCountDownSeconds = data?.countDownSeconds ?: 0L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogPkFamilyResultBinding
                .inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is started, so the full-width layout is applied
        // here.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        stopCountDown()
    }

    /**
     * The status selects the layout: 1 shows the description countdown, 2 shows the ratio and
     * close countdown, and 3 shows only the close countdown.
     */
    class FamilyResultData {
        var status: Int? = 0

        var leftImageUrl: String? = null

        var rightImageUrl: String? = null

        var leftName: String? = null

        var rightName: String? = null

        var leftScore: Long? = 0L

        var rightScore: Long? = 0L

        var ratio: Float? = 0F

        var countDownSeconds: Long? = 0L

        var settles: List<GameSettle>? = null
    }
}
