/*
 * Shows a dialog for managing one family member in a room: removing the member, or giving them a
 * new role chosen from a server-supplied list. Call setData before the view is created, because
 * initView reads the room id to check the kick permission and reads the selected role to pre-check
 * a radio button. onCreateView inflates the binding once, wires the close, kick-out and
 * change-role buttons, and then starts loading the roles asynchronously. Successful requests
 * update the member and are passed out through the onKickOut and onChangeRole callbacks.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import app.util5.dp2px
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogMemberManageBinding
import com.alrivio.core.common.api.launchApi
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.common2.ToastUtils
import app.locale2.LocaleManager
import locale.getString2
import app.navigation2.NavigationManager
import app.auth5.AuthManager
import family.FamilyApi
import family.scene.FamilyBadgeHelper

class FamilyMemberManageDialogV2: BaseDialogFragment() {

    var mRoomId: String? = null
    var mCurMember: Member? = null
    private var mBinding: FamilyDialogMemberManageBinding?=null
    /**
     * Holds the role picked in the radio group. It starts at -1, setData replaces it with the
     * member's family_role (which may be null), and it is sent as -1 when null.
     */
    var mCurrentSelectRole: Int?=-1

    var onKickOut : ((member:Member)->Unit) = {

    }

    var onChangeRole : ((member:Member)->Unit) = {

    }

    private fun initRadioButtons1() {
        // Clears old buttons first so that a second call does not add duplicate choices.
        mBinding?.radioGroup?.removeAllViews()
        lifecycleScope.launchApi {
            val familyRole = family.api.FamilyApi.getService().getFamilyRoles()
            familyRole?.roleList?.forEach {
                // Skips roles with no name or a role value of 0 or less, so a role of 0 never gets
                // a button.
                if (!it.name.isNullOrEmpty() && it.role>0){
                    addRadioButton(it.name,it.role)
                }
            }
        }

    }

    private fun setRadioButtonStyle(rb:RadioButton?) {
        rb?.setButtonDrawable(DrawableIds.radio_button)
        rb?.setTextColor(Color.parseColor("#d9000000"))
        rb?.textSize = 12f;
        var layoutParams = RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = dp2px(10)
        layoutParams.bottomMargin = dp2px(10)
        rb?.layoutParams = layoutParams
    }

    @SuppressLint("SetTextI18n")
    fun addRadioButton(name:String?, familyRole: Int) {
        val radioButton = RadioButton(context)
        setRadioButtonStyle(radioButton)
        radioButton.text = " $name"
        // The listener is registered before the check below. Setting isChecked therefore fires it,
        // which enables the change button at once for the member's current role. For example, a
        // member with role 2 opens with the role-2 button checked and the button enabled.
        radioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mCurrentSelectRole = familyRole
                mBinding?.stateTextView?.isEnabled = true
            }
        }

        mBinding?.radioGroup?.addView(radioButton)

        if (mCurrentSelectRole == familyRole) {
            radioButton.isChecked = true
        }
    }


    fun initView(){

        mBinding?.imageView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                //取消
                dismissAllowingStateLoss()
            }
        })


        // Permission 3 is checked for this room once, when the view is built. The button is hidden
        // when it is denied, and the click handler checks it again.
        val isAllowKickout = FamilyBadgeHelper.hasPermission(3, mRoomId)
        mBinding?.textView?.apply {
            visibility = if (isAllowKickout) View.VISIBLE else View.GONE
            setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (!isAllowKickout) {
                       ToastUtils.show(getString2(StringRes2.no_kick_out_permission))
                        return
                    }
                    // 踢出
                    NavigationManager.showDialog(
                        hintDialog {
                            setTitle(getString2(StringRes2.kick_out_title))
                            setHint(LocaleManager.getString(StringRes2.kick_out_hint, mCurMember?.nickname))
                            setPositiveButton(getString2(StringRes2.confirm)) {
                                FamilyApi.setMemberRole(mRoomId, mCurMember?.id) { isSucc: Boolean, o: Any? ->
                                    ToastUtils.show(getString2(if (isSucc) StringRes2.kick_out_success else StringRes2.kick_out_failed))
                                    if (isSucc){
                                        mCurMember?.let { onKickOut.invoke(it) }
                                    }
                                }
                                // Runs right after the request is sent, without waiting for its
                                // result. From then on the outcome is shown only by the toast and
                                // the onKickOut callback.
                                dismissAllowingStateLoss()
                            }
                            setNegativeButton(getString2(StringRes2.cancel)){}
                        }
                    )
                }
            })
        }

        mBinding?.stateTextView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                //修改角色
                FamilyApi.changeFamilyRole(mRoomId, mCurMember?.id, mCurrentSelectRole?:-1, AuthManager.getUserId()) { isSucc: Boolean, o: Any? ->
                    ToastUtils.show(getString2(if (isSucc) StringRes2.change_role_success else StringRes2.change_role_failed))
                    if (isSucc){
                        mCurMember?.let {
                            // The member's local role is updated before the callback, so the
                            // listener receives the new value.
                            it.family_role = mCurrentSelectRole
                            onChangeRole?.invoke(it)
                        }
                    }
                }

                dismissAllowingStateLoss()
            }
        })
        // Stays disabled until a radio button is checked.
        mBinding?.stateTextView?.isEnabled = false
        //请求角色列表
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
        // Inflating only while the binding is null reuses the same views if the view is recreated,
        // so initView and the role request run once per fragment instance.
        if (mBinding==null){
            mBinding = FamilyDialogMemberManageBinding.inflate(inflater,container,false)
            initView()
       }

        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog fills the width and wraps its
        // content in height.
        dialog?.window?.setLayout(-1,-2)
    }

    fun setData(m: Member?,roomId:String?){
        mCurMember = m
        // Copying the member's current role lets addRadioButton pre-check the matching button. A
        // null member leaves the role as null.
        mCurrentSelectRole = mCurMember?.family_role
        mRoomId = roomId
    }
}
