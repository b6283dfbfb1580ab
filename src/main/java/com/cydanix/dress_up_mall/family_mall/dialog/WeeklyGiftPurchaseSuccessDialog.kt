/*
 * Shows a full-screen popup after a weekly family gift is bought, with the gift icon, a fixed "x1"
 * count and a staged scale-in animation. Callers build it through create, which puts the item into
 * the fragment arguments as a Serializable. onCreate reads the item back into mItem. onCreateView
 * inflates the binding once, caches it in mBinding and runs initView, which fills the views, makes
 * a tap on the root dismiss the dialog and starts the animation. onStart makes the dialog
 * cancelable and stretches its window to match the parent.
 */
package com.cydanix.dress_up_mall.family_mall.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import app.image2.ImageLoader
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.dress_up_mall.databinding.DialogWeeklyGiftPurchaseSuccessBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyMallListItem
import com.alrivio.core.uikit.containers.BaseDialogFragment

/**
 * 家族每周礼物购买成功弹窗
 */

class WeeklyGiftPurchaseSuccessDialog : BaseDialogFragment() {

    /**
     * Reused by onCreateView after the first inflation, so initView and the entrance animation run
     * only when the binding is first created.
     */
    private var mBinding: DialogWeeklyGiftPurchaseSuccessBinding? = null
    /**
     * Null if the arguments lack KEY_ITEM or hold another type; initView then skips the icon and
     * the count.
     */
    private var mItem: FamilyMallListItem? = null

    companion object {
        private const val KEY_ITEM = "key_item"

        /**
         * Keeping the item in arguments means the fragment framework restores it when the fragment
         * is recreated, and onCreate reads it from there.
         */
        fun create(item: FamilyMallListItem): WeeklyGiftPurchaseSuccessDialog {
            return WeeklyGiftPurchaseSuccessDialog().apply {
                arguments = Bundle().also {
                    it.putSerializable(KEY_ITEM, item)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null instead of throwing on a missing or mismatched value.
        mItem = arguments?.getSerializable(KEY_ITEM) as? FamilyMallListItem
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val localBinding = mBinding ?: DialogWeeklyGiftPurchaseSuccessBinding.inflate(inflater, container, false).also {
            mBinding = it
            initView(it)
        }
        return localBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Any exception from the dialog or window setup is printed and ignored, and the dialog
        // keeps its default settings.
        try {
            dialog?.apply {
                setCancelable(true)
                setCanceledOnTouchOutside(true)
                // The window exists by onStart. MATCH_PARENT makes the root view, whose click
                // dismisses the dialog, cover the whole screen.
                window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化视图和动画
     */
    @SuppressLint("SetTextI18n")
    private fun initView(viewBinding: DialogWeeklyGiftPurchaseSuccessBinding) {
        // 如果有礼物图标，加载
        mItem?.let {
            ImageLoader.loadUrlWithDefaults(viewBinding.ivGift, it.icon)
            // 固定显示 x1
            viewBinding.tvCount.text = "x1"
        }

        // 点击外部可关闭
        dialog?.setCanceledOnTouchOutside(true)

        // 根视图点击关闭
        viewBinding.root.setOnClickListener { view ->
            dismissAllowingStateLoss()
            // The click is reported to analytics after dismissal has been requested.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // 启动入场动画
        startEntranceAnimation(viewBinding)
    }

    /**
     * 启动入场动画
     *
     * 动画序列：
     * 1. 内容弹出（500ms，缩放 0 -> 1）
     * 2. 礼物弹出，同时内容缩小到 0.8（200ms）
     * 3. 礼物缩小到 0.8，内容恢复到 1（200ms）
     * 4. 礼物恢复到 1（200ms）
     */
    private fun startEntranceAnimation(viewBinding: DialogWeeklyGiftPurchaseSuccessBinding) {
        val contentContainer = viewBinding.contentContainer      // 内容容器
        val giftContainer = viewBinding.giftContainer            // 礼物容器

        // Despite its name, this holds an AccelerateDecelerateInterpolator, which steps 2 to 4
        // use; step 1 uses the plain accelerating one.
        val decelerateInterpolator = AccelerateDecelerateInterpolator()
        val accelerateInterpolator = AccelerateInterpolator()

        // 初始状态：全部不可见，缩放为0
        contentContainer.scaleX = 0f
        // Both containers start at scale 0 so they stay hidden during the 200 ms start delay and
        // do not flash at full size.
        contentContainer.scaleY = 0f
        giftContainer.scaleX = 0f
        giftContainer.scaleY = 0f

        // 动画 1：内容弹出
        val contentEntranceAnim = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(contentContainer, View.SCALE_X, 0f, 1f),
                ObjectAnimator.ofFloat(contentContainer, View.SCALE_Y, 0f, 1f)
            )
            // Total run time is a 200 ms delay plus 500 + 200 + 200 + 200 ms of animation, or 1300
            // ms.
            duration = 500
            interpolator = accelerateInterpolator
        }

        // 动画 2：礼物弹出，内容同时缩小
        val giftEntranceAnim = AnimatorSet().apply {
            // Each step starts from the scales the previous step ended at: content 1 to 0.8 and
            // then 0.8 to 1, gift 0 to 1 to 0.8 to 1. This keeps the sequence free of jumps.
            playTogether(
                ObjectAnimator.ofFloat(giftContainer, View.SCALE_X, 0f, 1f),
                ObjectAnimator.ofFloat(giftContainer, View.SCALE_Y, 0f, 1f),
                ObjectAnimator.ofFloat(contentContainer, View.SCALE_X, 1f, 0.8f),
                ObjectAnimator.ofFloat(contentContainer, View.SCALE_Y, 1f, 0.8f)
            )
            duration = 200
            interpolator = decelerateInterpolator
        }

        // 动画 3：礼物回弹缩小，内容恢复
        val giftBounceAnim = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(giftContainer, View.SCALE_X, 1f, 0.8f),
                ObjectAnimator.ofFloat(giftContainer, View.SCALE_Y, 1f, 0.8f),
                ObjectAnimator.ofFloat(contentContainer, View.SCALE_X, 0.8f, 1f),
                ObjectAnimator.ofFloat(contentContainer, View.SCALE_Y, 0.8f, 1f)
            )
            duration = 200
            interpolator = decelerateInterpolator
        }

        // 动画 4：礼物回到最终大小
        val giftFinalAnim = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(giftContainer, View.SCALE_X, 0.8f, 1f),
                ObjectAnimator.ofFloat(giftContainer, View.SCALE_Y, 0.8f, 1f)
            )
            duration = 200
            interpolator = decelerateInterpolator
        }

        // 串联动画
        AnimatorSet().apply {
            // Each set starts only when the previous one ends, giving the four-step order
            // described above.
            playSequentially(contentEntranceAnim, giftEntranceAnim, giftBounceAnim, giftFinalAnim)
            startDelay = 200
        }.start()

    }
}
