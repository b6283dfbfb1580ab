/*
 * Shows a reward-collection dialog for a VipLevelPackageBean passed through newInstance in the
 * fragment arguments. onCreate restores the bean, onCreateView inflates the binding, and
 * onViewCreated runs initView. initView builds one tile per item showing an icon, a name with a
 * count, and an optional day duration, and registers the tiles' generated ids with flowRewards.
 * Dismissal comes from ivClose or the back action, never from an outside touch.
 */
package com.cydanix.member.info.frament

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.locale2.LocaleManager
import app.image2.ImageLoader
import com.cydanix.ViewUtils
import com.cydanix.member.common.databinding.DialogVipV2LevelUpRewardLayoutBinding
import com.cydanix.member.common.databinding.ItemVipV2RewardStrokeBinding
import com.alrivio.core.common.data.vip.VipLevelPackageBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import member.route.StringIds

/**
 * 领取奖励弹框
 */
class VipCollectRewardDialog : BaseDialogFragment() {


    companion object {
        private const val KEY_CONTENT = "key_content"

        /**
         * Passing the bean through arguments lets it be read back in onCreate after recreation; an
         * instance made without this factory shows an empty dialog.
         */
        fun newInstance(bean: VipLevelPackageBean): VipCollectRewardDialog {
            val fragment = VipCollectRewardDialog()
            val bundle = Bundle()
            bundle.putSerializable(KEY_CONTENT, bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mVipLevelPackageInfo: VipLevelPackageBean? = null
    private var mBinding: DialogVipV2LevelUpRewardLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null rather than an exception when the argument is missing or of
        // another type.
        mVipLevelPackageInfo =
            this.arguments?.getSerializable(KEY_CONTENT) as? VipLevelPackageBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogVipV2LevelUpRewardLayoutBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Centres the window, stretches it to full width with content height, and clears the
        // window background in favour of the layout's own.
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams?.gravity = Gravity.CENTER
            window.setBackgroundDrawable(null)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        setOnBackListener {
            dismissAllowingStateLoss()
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        val binding = mBinding ?: return
        // If the binding or bean is missing, no tiles are built and ivClose gets no listener,
        // leaving back as the only way out.
        val packageInfo = mVipLevelPackageInfo ?: return

        val idList = ArrayList<Int>()
        packageInfo.items?.forEach {
            val layoutRewardBinding = ItemVipV2RewardStrokeBinding.inflate(
                LayoutInflater.from(binding.layoutRewards.context),
                null,
                false
            )

            ImageLoader.loadUrlWithDefaults(layoutRewardBinding.imageIcon, it.authDetailUrl)

            // Starts at zero, so an item whose gift and field counts are both zero or negative is
            // shown with a count of 0.
            var giftCount = 0

            // Prefer the gift count, fall back to the field count
            if (it.giftCount > 0) {
                giftCount = it.giftCount
            } else if (it.fieldCount > 0) {
                giftCount = it.fieldCount
            }

            // For example, giftCount 0 and fieldCount 3 produce the name followed by " *3";
            // giftCount 2 shows " *2" whatever fieldCount holds.
            layoutRewardBinding.textValue.text = it.authName + " *" + giftCount

            // A positive useDay of 7 shows "7 " plus the localized day unit; zero or a negative
            // value hides tvCount instead.
            if (it.useDay > 0) {
                layoutRewardBinding.tvCount.text =
                    it.useDay.toString() + " " + LocaleManager.getString2(StringIds.dayUnit)
                ViewUtils.show(layoutRewardBinding.tvCount)
            } else {
                ViewUtils.hide(layoutRewardBinding.tvCount)
            }



            // Tiles were inflated without a parent, so explicit wrap-content params are required
            // before adding them to layoutRewards.
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

            layoutRewardBinding.root.layoutParams = layoutParams
            // A generated id is needed because flowRewards lays out only the children whose ids it
            // is given.
            layoutRewardBinding.root.id = View.generateViewId()
            binding.layoutRewards.addView(layoutRewardBinding.root)
            idList.add(layoutRewardBinding.root.id)
        }
        // Lay out the added reward views through the flow helper
        binding.flowRewards.setReferencedIds(idList.toIntArray())

        binding.ivClose.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
    }


}
