/*
 * Shows a dialog where the user picks one family member to receive the leader role, then confirms
 * before the change request is sent. bindData(FamilyInfoBean, action) has to be called before the
 * view is created, because initView loads the list from mFamilyInfoBean right away. The list comes
 * from the bound member_list, filtered by role or narrowed by a local member_id search. Selecting
 * a member enables the change button. A confirmed, successful change closes the dialog and then
 * runs the stored success action.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogChangeLeaderBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilySelectMemberListAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseDialogFragment
import family.FamilyApi

class FamilyChangeLeaderDialog : BaseDialogFragment() {
    /**
     * Kept across onCreateView calls, so a recreated view reuses the same binding and listeners.
     */
    private var mBinding: FamilyDialogChangeLeaderBinding? = null
    private var mFamilyInfoBean: FamilyInfoBean? = null
    private var mCurrentSelectMember: Member? = null
    private var mTargetId: String? = null
    private var mSuccessAction: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // initView runs only on the first inflation, so click listeners and the initial load are
        // never attached twice.
        if (mBinding == null) {
            mBinding = FamilyDialogChangeLeaderBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.apply {
            btnClose.setOnClickListener { dismissAllowingStateLoss() }
            // The button starts disabled and dimmed; setSelectMember is the only path that
            // re-enables it.
            setEnableChange(false)
            rvMemberList.layoutManager = LinearLayoutManager(context)
            rvMemberList.adapter = FamilySelectMemberListAdapter().apply {
                onItemClickListener = { member ->
                    setSelectMember(member)
                }
            }
            btnSearch.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val targetId = etSearch.text.toString()
                    // A blank search box only shows a toast; the current list and selection stay
                    // as they are.
                    if (targetId.isEmpty()) {
                        ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.emptySearchInput))
                        return
                    }
                    // On failure, searchFamily has already shown its own toast and the list is
                    // left unchanged. On success, the list becomes just that one member.
                    searchFamily(targetId) { isSuccess, member ->
                        if (isSuccess) {
                            showMemberList(listOfNotNull(member))
                        }
                    }
                }
            })
            btnChange.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Guards the click even though the button is disabled without a selection.
                    if (mCurrentSelectMember == null) {
                        ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.selectMemberFirst))
                        return
                    }
                    NavigationManager.showDialog(hintDialog {
                        setHint(LocaleManager.getString2(StringRes2.changeLeaderConfirmHint))
                        setPositiveButton(LocaleManager.getString2(StringRes2.confirm)) {
                            // Only a successful result is handled; on failure the dialog simply
                            // stays open.
                            FamilyApi.getService().changeFamilyRole(mFamilyInfoBean?.room?.id,
                                    mCurrentSelectMember?.id,
                                    4,
                                    AuthManager.getUserId(), 1) { isSucceed, _ ->
                                if (isSucceed) {
                                    ToastUtils.showResToast(StringRes2.changeLeaderSuccess)
                                    // The dialog is dismissed before the caller's action runs.
                                    dismissAllowingStateLoss()
                                    mSuccessAction?.invoke()
                                }
                            }
                        }
                        setNegativeButton(LocaleManager.getString2(StringRes2.cancel)) {
                            dismissAllowingStateLoss()
                        }
                    })
                }
            })
            refreshLayout.setEnableLoadMore(false)
            // Pull-to-refresh rebuilds the role-filtered list, which discards any search result.
            refreshLayout.setListener({
                loadMemberList()
            })
        }
        loadMemberList()
    }

    private fun loadMemberList() {
        // Example: members with roles 8, 3 and 5 give a list of the first and third. With no bound
        // info, null reaches the adapter.
        var list = mFamilyInfoBean?.member_list?.filter {
            // only members holding one of these family roles are listed
            val list = listOf(8, 6, 5)
            return@filter list.contains(it.family_role)
        }
        showMemberList(list)
    }

    private fun setEnableChange(enable: Boolean) {
        mBinding?.btnChange?.isEnabled = enable
        // Dimming to half alpha makes the disabled state visible.
        mBinding?.btnChange?.alpha = if (enable) 1f else 0.5f
    }

    /**
     * This is the single place that changes the selection, keeping the field, the button state and
     * the adapter's highlight in step.
     */
    private fun setSelectMember(member: Member?) {
        mCurrentSelectMember = member
        setEnableChange(member != null)
        (mBinding?.rvMemberList?.adapter as? FamilySelectMemberListAdapter)?.setSelectedMember(member)
    }

    fun bindData(targetId: String?) {
        mTargetId = targetId
    }

    internal fun showMemberList(memberList: List<Member>?) {
        (mBinding?.rvMemberList?.adapter as? FamilySelectMemberListAdapter)?.setMembers(memberList?.toList())
        // Any new list clears the previous selection, so a member who is no longer shown can't be
        // submitted. It also ends a running refresh.
        setSelectMember(null)
        mBinding?.refreshLayout?.finishRefresh()
    }

    internal fun searchFamily(targetId: String, cb: (Boolean, Member?) -> Unit) {
        // Searches only the already bound members by exact member_id, with no network call, and
        // calls back synchronously.
        val targetMember = mFamilyInfoBean?.member_list?.find { it.member_id == targetId }
        if (targetMember == null) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.memberNotFound))
            cb(false, null)
        } else {
            cb(true, targetMember)
        }
    }

    /**
     * Must be called before the dialog is shown. The action runs only after a confirmed,
     * successful change.
     */
    fun bindData(data: FamilyInfoBean?, action: () -> Unit) {
        mFamilyInfoBean = data
        mSuccessAction = action
    }
}
