/*
 * Shows the members of the family whose id is in mRoomId, with the member count in the title.
 * onCreate runs Router.inject to fill mRoomId. onCreateView then builds the binding, the
 * presenter, the title bar and the adapter once, and asks for a refreshed list on every call. The
 * presenter answers through onFetchMemberList, which fills the adapter, updates the title count
 * and toggles the empty view.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyMemberListBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyInfoMemberListAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.containers.BaseFragment
import family2.FamilyMemberListCallback
import family2.FamilyMemberRefreshActions
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import family.presenter.FamilyMemberPresenter2
import app.router2.Router

class FamilyMemberListFragment : BaseFragment(), FamilyMemberListCallback {
    /**
     * Filled by FamilyMemberListFragmentInjection from the "room_id" route variable. It may still
     * be null when passed to the presenter.
     */
    var mRoomId: String? = null

    private val TAG = FamilyMemberListFragment::class.java.simpleName
    private var mBinding: FragmentFamilyMemberListBinding? = null
    private var mAdapter: FamilyInfoMemberListAdapter? = null

    private var mPresenter: FamilyMemberRefreshActions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onCreateView, because the refresh request there
        // reads mRoomId.
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentFamilyMemberListBinding.inflate(inflater, container, false)
            // The presenter is created together with the binding, so one presenter serves every
            // later recreation of the view.
            mPresenter = FamilyMemberPresenter2(this)
            initView()
        }
        // Runs on every view creation, not just the first, so returning to this screen reloads the
        // list as a refresh.
        mPresenter?.refreshMemberList(mRoomId, true)
        return mBinding?.root
    }

    private fun initView() {
        initTitleBar()
        initMemberList()
    }

    private fun initTitleBar() {
        mBinding?.titleBar?.setMiddleTitle(LocaleManager.getString(StringRes.family_member_title))
        mBinding?.titleBar?.leftImg?.setImageResource(DrawableIds.icon_title_back)
        mBinding?.titleBar?.leftImg?.setOnClickListener {
            NavigationManager.popToRoot()
        }
    }

    private fun initMemberList() {
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mAdapter = FamilyInfoMemberListAdapter()
        mBinding?.recyclerView?.adapter = mAdapter
        mAdapter?.setOnMemberActionListener(object : FamilyInfoMemberListAdapter.OnMemberActionListener {
            override fun onAvatarClick(member: Member?) {
                // The avatar and the row open the same member page and differ only in the from_tag
                // they pass.
                Router.route("/member/info")
                    .withParam("id", member?.id)
                    .withParam("from_tag", "FamilyMemberListFragment66")
                    .build()
            }

            override fun onItemClick(member: Member?) {
                Router.route("/member/info")
                    .withParam("id", member?.id)
                    .withParam("from_tag", "FamilyMemberListFragment74")
                    .build()
            }

            // Expanding a member does nothing on this screen.
            override fun onExpandClick(member: Member?) {}
        })
    }

    override fun onFetchMemberList(info: FamilyInfoBean?, success: Boolean, isRefresh: Boolean) {
        if (success) {
            // isRefresh is handed to the adapter, which decides whether to replace or extend its
            // members.
            mAdapter?.addMembers(info?.member_list, isRefresh)
            val title = LocaleManager.getString(StringRes.family_member_title)
            val curMemberCount = info?.room?.ext?.family_grade?.cur_member_count ?: 0
            val upMemberCount = info?.room?.ext?.family_grade?.up_member_count ?: 0
            // For example, a title "Members" with 12 current and 20 upper members becomes
            // "Members(12/20)". Missing grade data shows as 0/0.
            mBinding?.titleBar?.setMiddleTitle("$title(${curMemberCount}/${upMemberCount})")
        }
        // Runs even after a failed fetch, so the empty view reflects whatever the adapter still
        // holds.
        setEmptyView()
    }

    private fun setEmptyView() {
        if (mAdapter?.currentMembers()?.isNotEmpty() == true) {
            mBinding?.emptyView?.visibility = View.GONE
        } else {
            mBinding?.emptyView?.visibility = View.VISIBLE
        }
    }
}
