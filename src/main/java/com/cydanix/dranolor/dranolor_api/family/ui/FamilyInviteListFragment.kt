/*
 * Shows a paged, pull-to-refresh list of members for the room in roomId. The fragment builds a
 * FamilyInvitePresenter with itself as the FamilyInviteCallback and asks it for members. The
 * presenter's answers come back through onFetchInviteList and onInviteJoin, which update the
 * adapter, the empty view and the refresh indicators. Tapping a row opens the member page through
 * Router.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyInviteListBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyInfoInviteListAdapter
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.containers.BaseFragment
import app.common2.ToastUtils
import family2.FamilyInviteCallback
import family2.FamilyMemberActions
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import family.presenter.FamilyInvitePresenter
import app.router2.Router

class FamilyInviteListFragment : BaseFragment(), FamilyInviteCallback {
  private val TAG = FamilyInviteListFragment::class.java.simpleName

  /**
   * Passed to every presenter call below; FamilyInviteListFragmentInjection fills it from the
   * "room_id" route parameter.
   */
  var roomId: String? = null

  private var mPresenter: FamilyMemberActions? = null
  private var mBinding: FragmentFamilyInviteListBinding? = null
  private var mAdapter: FamilyInfoInviteListAdapter? = null

  private fun initInviteList() {
    mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
    mAdapter = FamilyInfoInviteListAdapter()
    mBinding?.recyclerView?.adapter = mAdapter
    mAdapter?.setInviteListListener(object : FamilyInfoInviteListAdapter.InviteListListener {
      override fun onMemberClick(member: Member?) {
        Router.build("/member/info")
          .addParameter("id", member?.id)
          .addParameter("from_tag", "FamilyInviteListFragment66")
          .navigate()
      }

      override fun onInviteClick(member: Member?) {
        if (member?.isFemale == true) {
          mPresenter?.summonMember(roomId = roomId, memberId = member.id)
        } else {
          mPresenter?.kickMember(roomId = roomId, memberId = member?.id)
        }
      }
    })

    // Pull-to-refresh reloads from the first page (isRefresh = true), while load-more asks for the
    // next page (isRefresh = false).
    mBinding?.refreshLayout?.setListener(onRefresh = {
      mPresenter?.fetchMemberList(roomId = roomId, isRefresh = true)
    }, onLoadMore = {
      mPresenter?.fetchMemberList(roomId = roomId, isRefresh = false)
    })
  }

  private fun initTitleBar() {
    mBinding?.titleBar?.setMiddleTitle(LocaleManager.getString2(StringRes2.family_invite_title))
    mBinding?.titleBar?.leftImg?.setImageResource(DrawableIds.ic_back)
    mBinding?.titleBar?.leftImg?.setOnClickListener {
      NavigationManager.popToRoot()
    }
  }

  private fun initView() {
    initTitleBar()
    initInviteList()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs in onCreate, before onCreateView, so roomId is already filled when the first fetch
    // reads it.
    Router.inject2(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The binding and presenter are created once and reused if the view is built again. The
    // first-page fetch below still runs on every view creation.
    if (mBinding == null) {
      mBinding = FragmentFamilyInviteListBinding.inflate(inflater, container, false)
      mPresenter = FamilyInvitePresenter(this)

      initView()
    }
    mPresenter?.fetchMemberList(roomId, true)
    return mBinding?.root
  }

  override fun onFetchInviteList(list: List<Member>?, success: Boolean, isRefresh: Boolean) {
    if (success) {
      mAdapter?.updateMembers(list, isRefresh)
      // Emptiness is judged from the adapter's data after the update, not from the page just
      // received.
      if (mAdapter?.getDataList().isNullOrEmpty()) {
        mBinding?.emptyView?.visibility = View.VISIBLE
      } else {
        mBinding?.emptyView?.visibility = View.GONE
      }
    }
    // This sits outside the success check, so the refresh and load-more indicators stop even when
    // the fetch fails.
    mBinding?.refreshLayout?.stopRefreshAndLoadMore()
  }

  override fun onInviteJoin(memberId: String?, success: Boolean) {
    if (success) {
      ToastUtils.show(LocaleManager.getString2(StringRes2.family_invite_success))
      // Only a successful request marks the row; a failure just shows a message.
      mAdapter?.markRequested(memberId)
    } else {
      ToastUtils.show(LocaleManager.getString2(StringRes2.family_invite_failed))
    }
  }
}
