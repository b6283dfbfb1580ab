/*
 * Shows a dialog for changing a room family member's role or kicking them out. setData must run
 * before the view is created, because it stores the member, the role list and the room id that
 * initView reads. onCreateView inflates the binding and calls initView, which wires the close,
 * kick and confirm buttons and builds one radio button per offered role. Checking a radio button
 * records that role and enables the confirm button. A successful server call invokes onUpdate so
 * the caller can refresh.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogMemberManageBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBeanV2
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseDialogFragment
import family.FamilyApi
import family.scene.FamilyBadgeHelper

class FamilyMemberManageDialog : BaseDialogFragment() {
    private var mBinding: FamilyDialogMemberManageBinding? = null
    private var mCurrentList: FamilyCategoryMemberListBeanV2? = null
    /**
     * Holds the role sent on confirm. It starts at -1 and setData replaces it with the member's
     * current role, or null when the member is null.
     */
    private var mCurrentSelectRole: Int? = -1
    private var mCurrentSelectExpertRole: Int? = -1
    var mCurMember: Member? = null
    var mRoomId: String? = null
    var onUpdate : () -> Unit = {}

    /**
     * 添加综合数据
     */
    private fun initRadioButtons1() {
        // Clearing first keeps repeated calls from stacking duplicate buttons.
        mBinding?.radioGroup?.removeAllViews()
        // Role 4 is never offered as a selectable option
        mCurrentList?.common?.filter {
            it.family_role != 4 && !it.name.isNullOrEmpty()
        }?.forEach {
            val familyRole = it.family_role
            addRadioButton(it.name, familyRole)
        }
        // Member roles are appended after the common roles, so they appear below them in the
        // group.
        mCurrentList?.member?.filter {
            it.family_role != 4 && !it.name.isNullOrEmpty()
        }?.forEach {
            val familyRole = it.family_role
            addRadioButton(it.name, familyRole)
        }
    }

    private fun setRadioButtonStyle(rb: RadioButton?) {
        rb?.setButtonDrawable(DrawableIds.radioButtonDrawable)
        rb?.setTextColor(Color.parseColor("#d9000000"))
        rb?.textSize = 12f // Set the text size to 12.

        // Create a LayoutParams instance with the desired width, height, and margins.
        val params = RadioGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, // Adjust the width as needed.
            ViewGroup.LayoutParams.WRAP_CONTENT // Adjust the height as needed.
        )
        // ViewUtils.dp turns density-independent units into pixels, giving each option 10dp of
        // space above and below.
        params.topMargin = ViewUtils.dp(10)
        params.bottomMargin = ViewUtils.dp(10)
        rb?.layoutParams = params
    }

    fun addRadioButton(name: String?, familyRole: Int) {
        val radioButton = RadioButton(context)
        setRadioButtonStyle(radioButton)
        // The leading space keeps the label from touching the radio drawable.
        radioButton.text = " $name"
        // This listener fires on both check and uncheck. Only a check changes the selected role,
        // but the click is tracked either way.
        radioButton.setOnCheckedChangeListener { temp: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                mCurrentSelectRole = familyRole
                mBinding?.stateTextView?.isEnabled = true
            }
            //埋点：点击按钮
            SensorsDataAutoTrackHelper.trackViewOnClick(temp)
        }
        // Add the RadioButton to your RadioGroup
        mBinding?.radioGroup?.addView(radioButton)
        // Determine if this RadioButton should be checked
        if (mCurrentSelectRole != null) {
            if (familyRole == mCurrentSelectRole) {
                radioButton.isChecked = true
            }
        }
    }

    fun initView() {
        mBinding?.imageView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        // Permission 3 is read once when the view is built. It both hides the kick text and guards
        // its click handler.
        val allowKickout = FamilyBadgeHelper.hasPermission(3, mRoomId)
        mBinding?.textView?.setVisibility(if (allowKickout) View.VISIBLE else View.GONE)
        mBinding?.textView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!allowKickout) {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.noKickPermission))
                    return
                }
                val dialog = hintDialog {
                    setTitle(LocaleManager.getString2(StringRes2.kickTitle))
                    setHint(LocaleManager.getFormattedString(StringRes2.kickMessage, mCurMember?.nickname))
                    setPositiveButton(LocaleManager.getString2(StringRes2.confirm)) {
                        // Kicking goes through setMemberRole. The dialog is dismissed right away
                        // without waiting, so the result toast and onUpdate may arrive after the
                        // dialog is gone.
                        FamilyApi.setMemberRole(mRoomId, mCurMember?.id) { success, errorCode ->
                            ToastUtils.showTextToast(if (success) LocaleManager.getString2(StringRes2.kickSuccess) else LocaleManager.getString2(StringRes2.kickFailed))
                            if (success) {
                                onUpdate()
                            }
                        }
                        dismissAllowingStateLoss()
                    }
                    setNegativeButton(LocaleManager.getString2(StringRes2.cancel)) {}
                }
                NavigationManager.showDialog(dialog)
            }
        })
        mBinding?.stateTextView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // When no role is selected, -1 is sent. The current user's id is passed as
                // group_uid.
                FamilyApi.changeFamilyRole(
                    room_id = mRoomId,
                    target = mCurMember?.id,
                    family_role = mCurrentSelectRole ?: -1,
                    group_uid = AuthManager.getUserId()
                ) { success, errorCode ->
                    ToastUtils.showTextToast(if (success) LocaleManager.getString2(StringRes2.roleChangeSuccess) else LocaleManager.getString2(StringRes2.roleChangeFailed))
                    if (success) {
                        onUpdate()
                    }
                }
                dismissAllowingStateLoss()
            }
        })
        // Confirm starts disabled and is only enabled by a radio button becoming checked. This
        // relies on initRadioButtons1 running after this line.
        mBinding?.stateTextView?.isEnabled = false
        initRadioButtons1()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept after the first inflation, so initView runs only once per dialog
        // instance even if the view is requested again.
        if (mBinding == null) {
            mBinding = FamilyDialogMemberManageBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Makes the dialog window span the full screen width while its height follows the content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    fun setData(m: Member?, list: FamilyCategoryMemberListBeanV2?,roomId:String?) {
        mCurMember = m
        mCurrentList = list
        // Seeding the selection from the member's current role is what lets addRadioButton
        // pre-check the matching option.
        mCurrentSelectRole = m?.family_role
        mRoomId = roomId
    }
}
