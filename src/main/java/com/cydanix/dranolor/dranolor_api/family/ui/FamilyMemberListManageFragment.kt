/*
 * Shows a title bar and a list of family members for one room, and reloads that list from a
 * presenter every time the fragment resumes. The fragment hands itself to FamilyMemberPresenter as
 * the callback, and onFetchMemberList stores each successful result in mCurrentList and gives it
 * to the adapter. roomId is filled by route injection in onCreate. It is then read by every fetch,
 * by the permission check and by the manage dialog. Tapping a member opens the member info route,
 * and the manage action opens a dialog that refetches the list when it reports an update.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyMemberListManageBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyMemberListManageAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBeanV2
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyMemberManageDialog
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.containers.BaseFragment
import family2.FamilyCategoryMemberCallback
import family2.FamilyRoomInfoActions
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import family.scene.FamilyBadgeHelper
import family.presenter.FamilyMemberPresenter
import app.router2.Router
import app.common2.ToastUtils

class FamilyMemberListManageFragment : BaseFragment(), FamilyCategoryMemberCallback {
    /**
     * Created together with the binding, so there is one presenter for the life of the fragment
     * instance, not one per view.
     */
    private var mPresenter: FamilyRoomInfoActions? = null
    private var mBinding: FragmentFamilyMemberListManageBinding? = null

    /**
     * Holds the last list fetched successfully, or null until the first success; the manage dialog
     * receives it as context.
     */
    private var mCurrentList: FamilyCategoryMemberListBeanV2? = null
    private val TAG = FamilyMemberListManageFragment::class.java.simpleName
    private var mAdapter: FamilyMemberListManageAdapter? = null

    var roomId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so roomId is already set when onCreateView, onResume and
        // the listeners read it.
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is built only once and its root is returned again later, so the presenter,
        // adapter and loaded data are not rebuilt when the view is recreated.
        if (mBinding == null) {
            mBinding =
                FragmentFamilyMemberListManageBinding.inflate(inflater, container, false)
            mPresenter = FamilyMemberPresenter(this)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        initTitleBar()
        initInviteList()
    }

    private fun initTitleBar() {
        mBinding?.titleBar?.setMiddleTitle(LocaleManager.getString2(R.string.family_member_manage_title))

        mBinding?.titleBar?.leftImg?.setImageResource(R.drawable.title_bar_back_icon)

        mBinding?.titleBar?.leftImg?.setOnClickListener {
            // Back pops the whole navigation stack to its root instead of going back a single
            // screen.
            NavigationManager.popToRoot()
        }
    }

    private fun initInviteList() {
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mAdapter = FamilyMemberListManageAdapter()
        mBinding?.recyclerView?.adapter = mAdapter

        mAdapter?.setListener(object : FamilyMemberListManageAdapter.MemberActionListener {
            // A null member still routes, passing a null id.
            override fun onMemberSelect(member: Member?) {
                //成员选中
                Router.route("/member/info")
                    .addParameter("id", member?.id)
                    .addParameter("from_tag", "FamilyMemberListManageFragment89")
                    .build()
            }

            override fun onMemberManage(member: Member?) {
                //成员管理
                if (FamilyBadgeHelper.hasPermission(1, roomId)) {
                    NavigationManager.showDialog(
                        FamilyMemberManageDialog().apply {
                            setData(member, mCurrentList, roomId)
                            // After the dialog reports a change, the list is fetched again so that
                            // it shows the new state.
                            onUpdate = {
                                mPresenter?.fetchRoomInfo(roomId)
                            }
                        }
                    )
                } else {
                    ToastUtils.show(LocaleManager.getString2(R.string.family_no_manage_permission))
                    return
                }
            }
        })
    }

    override fun onFetchMemberList(listBean: FamilyCategoryMemberListBeanV2?, success: Boolean) {
        // A failed fetch is ignored, so the previous list and adapter contents stay on screen.
        if (success) {
            mCurrentList = listBean
            mAdapter?.setData(listBean)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume refreshes the list after returning from the member info screen,
        // even when roomId is null.
        mPresenter?.fetchRoomInfo(roomId)
    }

}
