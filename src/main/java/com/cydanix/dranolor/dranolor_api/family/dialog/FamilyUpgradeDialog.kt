/*
 * A dialog fragment that shows a family's avatar, title theme and grade beside a checklist of
 * upgrade conditions, and lets the user send an upgrade request. Callers must call bindData before
 * the view is first created, because initView reads the stored beans only once, when the binding
 * is inflated. Each condition with a nonzero target becomes a disabled checkbox that is ticked
 * once its current count reaches the target. The action button is enabled only when the server
 * marks the family upgradable; tapping it calls FamilyApi with the current room id and dismisses
 * the dialog, while a static callback shows a success toast.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogUpgradeBinding
import com.cydanix.dranolor.dranolor_api.family.bean.EventProcessBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyUpgradeConditionBean
import com.alrivio.core.uikit.containers.BaseDialogFragment
import family.FamilyApi
import app.dranolor.state.DranoLorState
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.common2.ToastUtils

/**
 * 家族升级
 */
class FamilyUpgradeDialog : BaseDialogFragment() {
    private val TAG = FamilyUpgradeDialog::class.java.simpleName

    /**
     * Set by bindData and read only in initView, so calling bindData after the view exists does
     * not refresh what is shown.
     */
    private var mFamilyInfoBean: FamilyInfoBean? = null
    private var mFamilyUpgradeConditionBean: FamilyUpgradeConditionBean? = null
    /**
     * Kept across onCreateView calls so that the layout is inflated and initView runs only once
     * per fragment instance.
     */
    private var mBinding: FamilyDialogUpgradeBinding? = null

    private var mPositiveAction: (() -> Unit)? = null

    /**
     * 设置数据
     */
    fun bindData(
        familyInfo: FamilyInfoBean?,
        upgradeConditionBean: FamilyUpgradeConditionBean?
    ) {
        mFamilyInfoBean = familyInfo
        mFamilyUpgradeConditionBean = upgradeConditionBean
    }

    private fun setCheckBoxStyle(cb: CheckBox?, familyCondition: EventProcessBean?) {
        cb?.setButtonDrawable(DrawableIds.family_upgrade_check)
        cb?.setTextColor(Color.parseColor("#d9000000"))
        cb?.textSize = 12f
        cb?.compoundDrawablePadding = ViewUtils.dp2px(10)
        // Null counts fall back to 0, so a condition with no data reads 0 >= 0 and is ticked; with
        // cur_count 3 and up_count 5 the box stays unticked.
        cb?.isChecked =
            (familyCondition?.cur_count ?: 0) >= (familyCondition?.up_count ?: 0)
        // Disabled so the user cannot toggle it; the box only reports status.
        cb?.isEnabled = false
        cb?.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = ViewUtils.dp2px(10)
            bottomMargin = ViewUtils.dp2px(10)
        }
    }

    private fun showConditions(conditionData: FamilyUpgradeConditionBean?) {
        // Clearing first means a repeated call replaces the rows instead of adding duplicates.
        mBinding?.rightPanel?.removeAllViews()
        // A condition gets a row only when its target is nonzero; a null condition or a zero
        // target is skipped, and each later block follows the same rule.
        if ((conditionData?.active_cps?.up_count ?: 0) != 0) {
            val cb = CheckBox(context)
            setCheckBoxStyle(cb, conditionData?.active_cps)
            // The label takes the form "name(cur/target)", for example "name(3/5)".
            cb.text =
                LocaleManager.getString2(StringRes2.family_active_cps) + "(" + (conditionData?.active_cps?.cur_count
                    ?: 0) + "/" + (conditionData?.active_cps?.up_count ?: 0) + ")"
            mBinding?.rightPanel?.addView(cb)
        }
        if ((conditionData?.family_members?.up_count ?: 0) != 0) {
            val cb = CheckBox(context)
            setCheckBoxStyle(cb, conditionData?.family_members)
            cb.text =
                " " + LocaleManager.getString2(StringRes2.family_members) + "（" + (conditionData?.family_members?.cur_count
                    ?: 0) + "/" + (conditionData?.family_members?.up_count ?: 0) + ")"
            mBinding?.rightPanel?.addView(cb)
        }

        if ((conditionData?.family_hosts?.up_count ?: 0) != 0) {
            val cb = CheckBox(context)
            setCheckBoxStyle(cb, conditionData?.family_hosts)
            // Unlike the other rows, this label comes from a format string that receives
            // "cur/target" as its argument.
            cb.text =
                " " + LocaleManager.getFormattedString(
                    StringRes2.family_hosts_format,
                    "${conditionData?.family_hosts?.cur_count ?: 0}/${conditionData?.family_hosts?.up_count ?: 0}"
                )
            mBinding?.rightPanel?.addView(cb)
        }

        if ((conditionData?.anchors?.up_count ?: 0) != 0) {
            val cb = CheckBox(context)
            setCheckBoxStyle(cb, conditionData?.anchors)
            cb.text =
                LocaleManager.getString2(StringRes2.family_anchors) + "(" + (conditionData?.anchors?.cur_count
                    ?: 0) + "/" + (conditionData?.anchors?.up_count ?: 0) + ")"
            mBinding?.rightPanel?.addView(cb)
        }

        if ((conditionData?.week_flows?.up_count ?: 0) != 0) {
            val cb = CheckBox(context)
            setCheckBoxStyle(cb, conditionData?.week_flows)
            cb.text =
                " " + LocaleManager.getString2(StringRes2.family_week_flows) + "(" + (conditionData?.week_flows?.cur_count
                    ?: 0) + "/" + (conditionData?.week_flows?.up_count ?: 0) + ")"
            mBinding?.rightPanel?.addView(cb)
        }
        // Only an explicit true enables the button; false or a null bean disables it, and in those
        // same cases titleText is shown.
        mBinding?.actionButton?.isEnabled = (conditionData?.is_can_upgrade == true)
        mBinding?.titleText?.isVisible = !(conditionData?.is_can_upgrade == true)
    }

    /**
     * 初始化控件
     */
    fun initView() {
        mBinding?.iconView?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The request and its result are independent of the dialog: the dialog closes at once
        // without waiting, and any feedback comes from UpgradeToastCallback.
        mBinding?.actionButton?.setOnClickListener {
            // getFamilyDetail is FamilyApi3's upgrade call (FamilyApi.upgradeFamily).
            FamilyApi.api().getFamilyDetail(
                DranoLorState.currentRoom?.id,
                UpgradeToastCallback
            )
            dismissAllowingStateLoss()
        }

        ImageLoader.loadUrlWithDefaults(mBinding?.avatarView, mFamilyInfoBean?.room?.family_avatar_url)
        mBinding?.levelText?.text = mFamilyInfoBean?.room?.title_theme
        // The grade is passed on as it is, even when it is null.
        mBinding?.levelView?.bindData(mFamilyInfoBean?.room?.ext?.family_grade)

        showConditions(mFamilyUpgradeConditionBean)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When Android calls onCreateView again, the existing binding is returned, so initView
        // does not attach its listeners a second time.
        if (mBinding == null) {
            mBinding = FamilyDialogUpgradeBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    companion object {
        /**
         * A singleton that holds no reference to the dialog, so it can still run after the dialog
         * is dismissed; it shows the success toast only when its first argument is true and
         * ignores the result object.
         */
        private object UpgradeToastCallback : (Boolean, Any?) -> Unit {
            override fun invoke(show: Boolean, result: Any?) {
                if (show) {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.family_upgrade_success))
                }
            }
        }
    }
}
