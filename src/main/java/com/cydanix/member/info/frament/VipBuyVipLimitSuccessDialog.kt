/*
 * Shows a confirmation dialog after a limited VIP purchase, built from a VipLevelPackageBean that
 * newInstance stores in the fragment arguments. onCreate reads the bean back, onCreateView
 * inflates the binding, and onViewCreated then calls initView, which fills the title and content
 * and adds one reward tile per package item. Each tile gets a generated id, and all ids are handed
 * to flowRewards for layout. The button and the back action both dismiss with state loss allowed,
 * and touches outside the dialog do not cancel it.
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
import com.cydanix.member.common.databinding.DialogVipV2BuyVipLimitSuccessLayoutBinding
import com.cydanix.member.common.databinding.ItemVipV2RewardStrokeBinding
import com.alrivio.core.common.data.vip.VipLevelPackageBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import member.route.StringIds

class VipBuyVipLimitSuccessDialog : BaseDialogFragment() {

    companion object {
        private const val KEY_CONTENT = "key_content"

        /**
         * Use this factory rather than the constructor so the bean travels in the arguments and
         * survives fragment recreation; without it mVipLevelPackageInfo stays null and initView
         * returns before filling anything.
         */
        fun newInstance(bean: VipLevelPackageBean): VipBuyVipLimitSuccessDialog {
            val fragment = VipBuyVipLimitSuccessDialog()
            val bundle = Bundle()
            bundle.putSerializable(KEY_CONTENT, bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mVipLevelPackageInfo: VipLevelPackageBean? = null
    private var mBinding: DialogVipV2BuyVipLimitSuccessLayoutBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null, instead of throwing, when the key is absent or holds another
        // type.
        mVipLevelPackageInfo =
            this.arguments?.getSerializable(KEY_CONTENT) as? VipLevelPackageBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation happens only while the binding is null, so a later call on the same instance
        // returns the existing root.
        if (mBinding == null) {
            mBinding = DialogVipV2BuyVipLimitSuccessLayoutBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // The window is configured in onStart, where the dialog window exists: centred, full
        // width, content height, and with no window background so only the layout's own drawing
        // shows.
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
        // Both values must be present; if either is null the method returns before wiring tvBtn,
        // leaving the button without a listener.
        val binding = mBinding ?: return
        val packageInfo = mVipLevelPackageInfo ?: return

        // The package's info value fills the placeholder in the localized title.
        binding.tvTitle.text = LocaleManager.getFormattedString(StringIds.buyVipLimitSuccessTitle, packageInfo.info)

        binding.tvContent.text = LocaleManager.getString2(StringIds.buyVipLimitSuccessContent)


        val idList = ArrayList<Int>()
        // A null or empty item list adds no tiles, and flowRewards then receives an empty id
        // array.
        packageInfo.items?.forEach {
            val layoutRewardBinding = ItemVipV2RewardStrokeBinding.inflate(
                LayoutInflater.from(binding.layoutRewards.context),
                null,
                false
            )

            ImageLoader.loadUrlWithDefaults(layoutRewardBinding.imageIcon, it.authDetailUrl)

            layoutRewardBinding.textValue.text = it.authName.toString()


            // The tile was inflated with a null parent, so it has no layout params of its own and
            // needs explicit wrap-content params before being added.
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

            layoutRewardBinding.root.layoutParams = layoutParams
            // The flow references children by id, so each tile needs a unique one; for three
            // items, idList ends with three ids in item order.
            layoutRewardBinding.root.id = View.generateViewId()

            binding.layoutRewards.addView(layoutRewardBinding.root)
            idList.add(layoutRewardBinding.root.id)
        }
        // Lay out the added reward views through the flow helper
        binding.flowRewards.setReferencedIds(idList.toIntArray())


        binding.tvBtn.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
    }
}
