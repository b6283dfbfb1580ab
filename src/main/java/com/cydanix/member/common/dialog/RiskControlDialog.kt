/*
 * Shows a centered, transparent-backed dialog that tells the user about a risk-control level.
 * newInstance puts a serializable RiskControlData into the arguments, and onCreate reads it back.
 * onCreateView builds the view once per view lifetime, and initView then fills in the title, the
 * level-specific text and button, and an optional list of restrictions. Any null text field falls
 * back to a localized string. The action button opens customer service for levels 2 and 3 and
 * always closes the dialog.
 */
package com.cydanix.member.common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.member.common.R
import com.cydanix.member.common.databinding.DialogRiskControlBinding
import com.cydanix.member.common.databinding.ItemRiskControlRestrictionBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment
import strings.CommonStringKeys
import app.locale2.LocaleManager
import app.router2.Router
import java.io.Serializable

/**
 * 风控弹窗
 */
class RiskControlDialog : BaseDialogFragment() {

    interface RiskControlCallback

    /**
     * The level picks the label, the default description, the button text and background, whether
     * the restriction list can show, and whether the action button goes to customer service.
     */
    enum class RiskLevel {
        LEVEL_1,
        LEVEL_2,
        LEVEL_3
    }

    /**
     * It is Serializable so it can be stored in the arguments Bundle. Null title, description or
     * buttonText falls back to the localized defaults, and null or empty restrictions hide the
     * list.
     */
    data class RiskControlData(
        val riskLevel: RiskLevel,
        val restrictions: List<String>? = null,
        val title: String? = null,
        val description: String? = null,
        val buttonText: String? = null
    ) : Serializable

    /**
     * Non-null only while a view exists; it is cleared in onDestroyView so the next onCreateView
     * inflates and binds a fresh layout.
     */
    private var mBinding: DialogRiskControlBinding? = null
    private var mData: RiskControlData? = null

    var callback: RiskControlCallback? = null

    companion object {
        const val TAG = "RiskControlDialog"
        private const val KEY_DATA = "key_risk_control_data"

        /**
         * 创建弹窗实例
         */
        fun newInstance(data: RiskControlData): RiskControlDialog {
            val dialog = RiskControlDialog()
            val args = Bundle()
            args.putSerializable(KEY_DATA, data)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the argument is missing or of another type; initView then stops early.
        mData = arguments?.getSerializable(KEY_DATA) as? RiskControlData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (mBinding == null) {
            mBinding = DialogRiskControlBinding.inflate(inflater, container, false)
            initView(mBinding!!)
        }
        return mBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    private fun initView(binding: DialogRiskControlBinding) {
        // With no data nothing is bound, so no text is set and neither button gets a click
        // listener, which means the close button does nothing either.
        val data = mData ?: return

        // 设置标题（国际化）
        binding.tvTitle.text = data.title
            ?: LocaleManager.getString(CommonStringKeys.risk_control_title)

        // The when covers every RiskLevel value, so adding a level means adding a branch here.
        when (data.riskLevel) {
            RiskLevel.LEVEL_1 -> setupLevel1UI(binding, data)
            RiskLevel.LEVEL_2 -> setupLevel2UI(binding, data)
            RiskLevel.LEVEL_3 -> setupLevel3UI(binding, data)
        }

        // 设置点击事件
        setupClickListeners(binding, data)
    }

    /**
     * 设置点击事件（关闭 + 我知道了/去申诉）
     */
    private fun setupClickListeners(binding: DialogRiskControlBinding, data: RiskControlData) {
        binding.btnClose.setOnClickListener {
            // 隐藏弹窗
            dismissAllowingStateLoss()
        }

        // Level 1 only closes the dialog; levels 2 and 3 navigate first and then close, so the
        // route is started before the dialog goes away.
        binding.btnAction.setOnClickListener {
            // Level 2/3 打开客服
            if (data.riskLevel == RiskLevel.LEVEL_2 || data.riskLevel == RiskLevel.LEVEL_3) {
                Router.navigate("/msg/open_customer_service")
            }
            dismissAllowingStateLoss()
        }
    }

    /**
     * Level 1: "我知道了"按钮
     */
    private fun setupLevel1UI(binding: DialogRiskControlBinding, data: RiskControlData) {
        binding.tvLevel.text = LocaleManager.getString(CommonStringKeys.risk_control_level_1)
        binding.tvDescription.text = data.description
            ?: LocaleManager.getString(CommonStringKeys.risk_control_desc_level_1)

        binding.btnAction.text = data.buttonText
            ?: LocaleManager.getString(CommonStringKeys.risk_control_btn_understand)
        binding.btnAction.setBackgroundResource(R.drawable.bg_risk_level_1_button)

        // Level 1 不显示限制功能区域
        binding.layoutRestriction.visibility = View.GONE
    }

    /**
     * Level 2: "去申诉"按钮 + 限制功能列表
     */
    private fun setupLevel2UI(binding: DialogRiskControlBinding, data: RiskControlData) {
        binding.tvLevel.text = LocaleManager.getString(CommonStringKeys.risk_control_level_2)
        binding.tvDescription.text = data.description
            ?: LocaleManager.getString(CommonStringKeys.risk_control_desc_level_1)

        binding.btnAction.text = data.buttonText
            ?: LocaleManager.getString(CommonStringKeys.risk_control_btn_appeal)
        binding.btnAction.setBackgroundResource(R.drawable.bg_risk_level_1_button)

        // 显示限制功能列表
        if (!data.restrictions.isNullOrEmpty()) {
            binding.layoutRestriction.visibility = View.VISIBLE
            binding.tvRestrictionTitle.text = LocaleManager.getString(CommonStringKeys.risk_control_restriction_title)
            addRestrictionItems(binding, data.restrictions)
        } else {
            binding.layoutRestriction.visibility = View.GONE
        }
    }

    /**
     * Level 3: "去申诉"按钮 + 限制功能列表
     */
    private fun setupLevel3UI(binding: DialogRiskControlBinding, data: RiskControlData) {
        binding.tvLevel.text = LocaleManager.getString(CommonStringKeys.risk_control_level_3)
        binding.tvDescription.text = data.description
            ?: LocaleManager.getString(CommonStringKeys.risk_control_desc_level_3)

        binding.btnAction.text = data.buttonText
            ?: LocaleManager.getString(CommonStringKeys.risk_control_btn_appeal)
        binding.btnAction.setBackgroundResource(R.drawable.bg_risk_level_3_button)

        // 显示限制功能列表
        if (!data.restrictions.isNullOrEmpty()) {
            binding.layoutRestriction.visibility = View.VISIBLE
            binding.tvRestrictionTitle.text = LocaleManager.getString(CommonStringKeys.risk_control_restriction_title)
            addRestrictionItems(binding, data.restrictions)
        } else {
            binding.layoutRestriction.visibility = View.GONE
        }
    }

    /**
     * 添加限制功能项
     */
    private fun addRestrictionItems(binding: DialogRiskControlBinding, restrictions: List<String>) {
        // Clearing first keeps rows from being added twice if this runs again on the same binding.
        binding.layoutRestrictionItems.removeAllViews()

        for (restriction in restrictions) {
            // Inflating with the parent but without attaching gives each row the container's
            // layout params; the row is then added by hand below.
            val itemBinding = ItemRiskControlRestrictionBinding.inflate(
                LayoutInflater.from(context),
                binding.layoutRestrictionItems,
                false
            )
            itemBinding.restrictionText.text = restriction
            binding.layoutRestrictionItems.addView(itemBinding.root)
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is given a transparent background and wrap-content size, so only the layout's
        // own shape shows, centered on screen.
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            attributes?.apply {
                gravity = Gravity.CENTER
                // Inside this block, attributes refers to the window's property, so this writes
                // the changed params back through Window.setAttributes and the new gravity takes
                // effect.
                attributes = this
            }
        }
    }
}
