/*
 * Shows a centred dialog where the user types an invite code, then sends it to
 * BlockListApi.reportMember. On success the dialog replaces itself with MemberBindInviterDialog,
 * passing the returned member along with the parsed code and type. The view binding is inflated
 * once and kept in mBinding, and onViewCreated then wires the buttons and schedules focus on the
 * input. onStart fixes the window at 288×193 dp and installs a dismiss listener that hides the
 * keyboard before the normal dismiss handling runs.
 */
package com.cydanix.member.setting.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.client.NetworkManager
import app.common2.ToastUtils
import app.util5.dpToPx
import app.ids.group1.StringResIds
import app.ids.group1.ViewIds
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.navigation2.showDialog
import com.cydanix.member.setting.databinding.DialogInputInviteCodeBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import member.api2.BlockListApi

class MemberInputInviteCodeDialog : BaseDialogFragment() {
    private var mBinding: DialogInputInviteCodeBinding? = null

    // 解析邀请码（格式：code_type）并查询邀请人信息
    private fun getInviteMemberInfo() {
        // trim drops surrounding whitespace, so a blank entry counts as empty; a missing binding
        // also gives null and takes the empty branch.
        val rawInput = mBinding?.codeInput?.text?.trim()
        if (rawInput.isNullOrEmpty()) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringResIds.invite_code_empty_tip).toString())
            return
        }

        // For example, "AB12_3" gives code "AB12" and type 3, and "AB12" gives type 0. "AB12_x"
        // also gives type 0 because toIntOrNull fails, and in "AB12_3_9" the parts after the
        // second are ignored.
        val parts = rawInput.split("_")
        val code = parts.getOrNull(0)
        val typeSuffix = parts.getOrNull(1)
        val type = typeSuffix?.toIntOrNull() ?: 0

        // Input that starts with an underscore, such as "_3", yields an empty first part and is
        // rejected here.
        if (code.isNullOrEmpty()) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringResIds.invite_code_invalid_tip).toString())
            return
        }

        // This block handles only the success callback; nothing here reacts to a failed request.
        NetworkManager.createService(BlockListApi::class.java).reportMember(
            code,
            type,
            0
        ).enqueueApi {
            onSuccess { _, data ->
                dismissAllowingStateLoss()
                NavigationManager.showDialog(
                    MemberBindInviterDialog.newInstance(
                        data?.member,
                        code,
                        type
                    )
                )
            }
        }
    }

    private fun initView() {
        mBinding?.codeInput?.apply {
            // The 150 ms delay lets the dialog window attach first. showSoftInput has no effect
            // unless the input is focused in an attached window.
            postDelayed({
                mBinding?.codeInput?.isFocusable = true
                mBinding?.codeInput?.isFocusableInTouchMode = true
                mBinding?.codeInput?.requestFocus()

                val inputManager =
                    this@MemberInputInviteCodeDialog.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputManager?.showSoftInput(mBinding?.codeInput, 0)
            }, 150L)
        }

        // iconImage closes the dialog, clearImage empties the field, and submitButton starts the
        // lookup.
        mBinding?.iconImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })

        mBinding?.clearImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mBinding?.codeInput?.setText("")
            }
        })

        mBinding?.submitButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                getInviteMemberInfo()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated only on the first call; later calls return the same root.
        if (mBinding == null) {
            mBinding = DialogInputInviteCodeBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        // Fixed size in dp, converted to pixels for the current screen density.
        dialog?.window?.attributes?.width = 288.dpToPx()
        dialog?.window?.attributes?.height = 193.dpToPx()
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)

        // Setting this listener replaces the fragment's own dismiss listener, so onDismiss is
        // called explicitly at the end. The keyboard is hidden first so it does not stay open
        // after the window goes away.
        dialog?.setOnDismissListener {
            val inputMethodManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // Only a view focused inside dialog_content is cleared; if nothing there has focus,
            // the keyboard is left alone.
            val focusedView =
                dialog?.window?.decorView?.findViewById<View>(ViewIds.dialog_content)?.findFocus()
            if (focusedView != null) {
                focusedView.clearFocus()
                inputMethodManager?.hideSoftInputFromWindow(focusedView.windowToken, 0)
            }
            this@MemberInputInviteCodeDialog.onDismiss(it)
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
