/*
 * Filters a member list handed in through routing by member id and shows the matches in a list.
 * Each row can open a live room or a profile, open a manage dialog, or load weekly stats.
 * Router.inject2 in onCreate fills memberList, showViewData and familyRoomId before onCreateView
 * builds the binding and wires the adapter and search input once. Searching never calls the
 * network: each search replaces the adapter contents with the filtered memberList, then checkEmpty
 * swaps between the list and the empty text.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.util5.KeyboardUtils
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.FamilyFragmentMemberSearchBinding
import family.FamilyApi
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyInfoMemberListAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyMemberWeeklyBean
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyMemberManageDialogV2
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import family.scene.FamilyBadgeHelper

class FamilyMemberSearchFragment : BaseFragment() {

    /**
     * Kept across later onCreateView calls, so initView and its listeners are set up only on the
     * first inflation.
     */
    internal var mBinding: FamilyFragmentMemberSearchBinding? = null

    /**
     * Only source for the search; when null, the filter result is null and that null is what
     * reaches the adapter.
     */
    var memberList: List<Member>? = null

    var showViewData = false

    /**
     * Serves as the family id both for the manage permission check and for the manage dialog's
     * data.
     */
    var familyRoomId: String? = null

    internal var mMemberListAdapter: FamilyInfoMemberListAdapter? = null

    private fun initView() {
        this.initRecyclerView()
        this.initListener()
    }

    private fun initRecyclerView() {
        mBinding?.loadingView?.hide()
        mBinding?.memberList?.layoutManager = LinearLayoutManager(requireContext())
        // view data is shown only when requested and the v3 family rules switch is on (on by default)
        val showViewDataV3 =
            showViewData && ConfigManager.getActiveConfigPref().get()?.tt_ab_switch?.family_rules_v3_open ?: true
        this@FamilyMemberSearchFragment.mMemberListAdapter = FamilyInfoMemberListAdapter(showViewDataV3)
        mBinding?.memberList?.adapter = mMemberListAdapter
        this.mMemberListAdapter?.setOnMemberActionListener(object : FamilyInfoMemberListAdapter.OnMemberActionListener {
            override fun onItemClick(member: Member?) {
                // A member with a positive in_room_id opens that live room; a null member or a
                // room id of 0 falls through to the profile route with a null id.
                if ((member?.in_room_id ?: 0) > 0) {
                    Router.route("/friend/live")
                        .addParameter("live_params", LiveParamsBean().also {
                            it.room_id = (member?.in_room_id ?: 0)
                            it.n_type = 1
                            it.enter_type = "tab_family_member_list"
                        }).build()
                } else {
                    Router.route("/member/info")
                        .addParameter("id", member?.id)
                        .addParameter("from_tag", "FamilyMemberSearchFragment85")
                        .build()
                }
            }

            override fun onKickOutClick(member: Member?, position: Int) {
                super.onKickOutClick(member, position)
                val familyId = this@FamilyMemberSearchFragment.familyRoomId
                // Without permission the user gets a toast and no dialog is shown.
                if (!FamilyBadgeHelper.hasPermission(1, familyId)) {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.family_no_manage_permission))
                    return
                }
                NavigationManager.showDialog(
                    FamilyMemberManageDialogV2().also { d ->
                        d.setData(member, familyId)
                        // The value the dialog passes back is handed to kickOutMember inside the
                        // dialog's lifecycleScope; runCatching drops any exception thrown while
                        // launching.
                        d.onKickOut = {
                            runCatching {
                                d.lifecycleScope.launchSafe {
                                    this@FamilyMemberSearchFragment.mMemberListAdapter?.kickOutMember(
                                        it
                                    )
                                }
                            }
                        }
                        // Only redraws the row at the position captured when the kick-out button
                        // was tapped.
                        d.onChangeRole = {
                            runCatching { this@FamilyMemberSearchFragment.mMemberListAdapter?.notifyItemChanged(position) }
                        }
                    }
                )
            }

            override fun onAvatarClick(member: Member?) {
                Router.route("/member/info")
                    .addParameter("id", member?.id)
                    .addParameter("from_tag", "FamilyMemberSearchFragment93")
                    .build()
            }

            override fun onExpandClick(member: Member?) {
                mBinding?.loadingView?.show()
                // The loading view is hidden in the callback whether or not the call succeeds; on
                // failure the row stays as it was, and a result of another type reaches the
                // adapter as null.
                FamilyApi.getWeeklyStats(member?.id, 0, true) { success, weekly ->
                    mBinding?.loadingView?.hide()
                    if (success) {
                        mMemberListAdapter?.setExpandData(member, weekly as? FamilyMemberWeeklyBean)
                    }
                }
            }

        })
    }

    private fun initListener() {
        this.mBinding?.let { binding ->
            binding.searchIcon?.setOnClickListener {
                KeyboardUtils.hideKeyboard(mBinding?.searchInput)
                NavigationManager.popToRoot()
            }
            // Tapping the empty text runs the search again with the current input.
            binding.emptyText?.setOnClickListener { this.startSearch() }
            // Only the ENTER key-up starts a search; returning false leaves every key event
            // unconsumed for the input field.
            binding.searchInput?.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                    this.startSearch()
                }
                false
            }
            binding.clearIcon?.setOnClickListener {
                // Clearing only empties the input; the last results stay in the list.
                mBinding?.searchInput?.setText("")
            }
        }
    }

    private fun startSearch() {
        KeyboardUtils.hideKeyboard(mBinding?.searchInput)
        val searchContent = mBinding?.searchInput?.text?.toString()
        // Whitespace-only input passes this check but is then ignored by searchRoomById's blank
        // check, so nothing changes and no toast appears.
        if (TextUtils.isEmpty(searchContent)) {
            ToastUtils.showToast(LocaleManager.getString2(StringRes2.family_search_input_empty))
        } else {
            this.searchRoomById(searchContent)
        }
    }

    private fun searchRoomById(inputContent: String?) {
        if (inputContent.isNullOrBlank()) return
        // Case-sensitive substring match on member_id: input "12" matches "3124", and members with
        // a null member_id never match.
        val searchMemberList = this.memberList?.filter { it.member_id?.contains(inputContent) == true }
        this.mMemberListAdapter?.addMembers(searchMemberList, true)
        checkEmpty()
    }

    private fun checkEmpty() {
        this.mBinding?.let { binding ->
            if ((this.mMemberListAdapter?.itemCount ?: 0) <= 0) {
                binding.memberList.hide()
                binding.emptyText?.show()
            } else {
                binding.memberList.show()
                binding.emptyText?.hide()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView so that initRecyclerView reads the injected showViewData and
        // the search sees memberList.
        Router.inject2(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (this.mBinding == null) {
            this.mBinding = FamilyFragmentMemberSearchBinding.inflate(inflater, container, false)
            this.initView()
        }
        return this.mBinding?.root
    }

    companion object

}
