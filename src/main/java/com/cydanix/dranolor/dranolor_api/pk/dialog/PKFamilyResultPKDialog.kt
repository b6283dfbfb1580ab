/*
 * Shows a family PK result popup with both sides' avatars, names and scores, and a split progress
 * bar sized by their score share. It also shows mirrored left and right result images chosen by
 * status, plus a contribution list. As with the other result dialog, the caller supplies the data
 * through bindData before the view is created, and initView reads it once when the binding is
 * first inflated. The progress ratio is set straight away. The anchor marker is placed in a posted
 * callback, because it needs the bar's measured width.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogPkFamilyResultFishBinding
import com.cydanix.dranolor.dranolor_api.pk.adapter.PKFamilyContributionAdapter
import com.alrivio.core.uikit.containers.BaseDialogFragment

/**
 * 家族Pk结果弹窗
 */
class PKFamilyResultPKDialog : BaseDialogFragment() {
    private var mData: PKResultData? = null
    private var mBinding: DialogPkFamilyResultFishBinding? = null
    /**
     * Kept so the contribution list's adapter stays reachable after setup.
     */
    private var mContributionAdapter: PKFamilyContributionAdapter? = null

    private fun initContributionList() {
        mBinding?.let {
            it.rvContribution.layoutManager = LinearLayoutManager(context)
            mContributionAdapter = PKFamilyContributionAdapter()
            it.rvContribution.adapter = mContributionAdapter
            mContributionAdapter?.updateItems(mData?.contributions)
        }
    }

    /**
     * Only the background view closes this dialog, and there is no countdown.
     */
    private fun initView() {
        mBinding?.let {
            it.viewClose.setOnClickListener { v ->
                dismissAllowingStateLoss()
            }
            ImageLoader.loadUrlWithDefaults(it.ivLeftImage, mData?.leftImageUrl)
            it.tvLeftName.text = mData?.leftName
            ImageLoader.loadUrlWithDefaults(it.ivRightImage, mData?.rightImageUrl)
            it.tvRightName.text = mData?.rightName
            it.tvLeftScore.text = (mData?.leftScore ?: 0L).toString()
            it.tvRightScore.text = (mData?.rightScore ?: 0L).toString()
            // The bar receives its left, right and anchor drawables before its progress ratio is
            // set.
            it.pkProgress.bindData(
                DrawableIds.pkFishProgressLeft,
                DrawableIds.pkFishProgressRight,
                DrawableIds.pkFishProgressAnchor
            )
            updateScoreProgress()
            // Statuses 1 to 3 each pick a matching left and right result image. Any other value
            // leaves the images from the layout.
            when (mData?.status) {
                1 -> {
                    it.ivLeftResult.setImageResource(DrawableIds.pkFishLeftStatus1)
                    it.ivRightResult.setImageResource(DrawableIds.pkFishRightStatus1)
                }
                2 -> {
                    it.ivLeftResult.setImageResource(DrawableIds.pkFishLeftStatus2)
                    it.ivRightResult.setImageResource(DrawableIds.pkFishRightStatus2)
                }
                3 -> {
                    it.ivLeftResult.setImageResource(DrawableIds.pkFishLeftStatus3)
                    it.ivRightResult.setImageResource(DrawableIds.pkFishRightStatus3)
                }
            }
            initContributionList()
        }
    }

    /**
     * Centres the anchor on the split point. With a bar 600 px wide, a ratio of 0.75 and an anchor
     * 40 px wide, the offset is 450 - 20 = 430 px start margin. Half the anchor width uses integer
     * division, and the final margin is truncated to an int.
     */
    private fun updateProgressAnchorView(ratio: Float) {
        mBinding?.let {
            val offset = it.pkProgress.width * ratio - it.viewProgressAnchor.width / 2
            it.viewProgressAnchor.layoutParams = (it.viewProgressAnchor.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                marginStart = offset.toInt()
            }
        }
    }

    /**
     * The ratio is the left share of the combined score, clamped to 0.1 to 0.9 so neither side
     * fully disappears. For example, 30 against 10 gives 0.75, and 100 against 0 gives 1.0, which
     * is clamped to 0.9. A total of zero or less gives an even 0.5.
     */
    private fun updateScoreProgress() {
        val ratio = (mData?.leftScore ?: 0L)
            .let { left ->
                val total = left + (mData?.rightScore ?: 0L)
                val r = if (total > 0L) left.toFloat() / total else 0.5f
                r.coerceAtMost(0.9f).coerceAtLeast(0.1f)
            }
        mBinding?.pkProgress?.updateProgress(ratio)
        // Posted because the bar's width is still 0 before layout, which would put the anchor at a
        // negative offset.
        mBinding?.pkProgress?.post {
            updateProgressAnchorView(ratio)
        }
    }

    /**
     * Must be called before the view is created, because initView reads the data only once.
     */
    fun bindData(data: PKResultData?) {
        mData = data
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding =
                DialogPkFamilyResultFishBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    class PKResultData {
        var status: Int? = 0

        var leftImageUrl: String? = null

        var rightImageUrl: String? = null

        var leftName: String? = null

        var rightName: String? = null

        var leftScore: Long = 0

        var rightScore: Long = 0

        var totalScore: Long = 0

        var ratio: Float? = 0F

        /**
         * Passed straight to the contribution adapter, including when it is null.
         */
        var contributions: List<PKFamilyContributionAdapter.ContributionItem>? = null
    }
}
