/*
 * Shows a searchable list of families and lets the user apply to join one. On view creation the
 * fragment builds a FamilyListPresenter, inflates the binding once and asks for page 1; pressing
 * Enter in the search field sends the trimmed text to the presenter as a room id. The presenter
 * answers through the showFamilyList and onApplyJoin callbacks. showFamilyList builds the adapter
 * on the first answer and afterwards replaces or appends rooms, while mCurrentPage tracks the
 * page. A successful apply either opens the user's own family page or marks the family as applied.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import analytics.AnalyticsApi
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyListSearchBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyListNewAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import family2.FamilyListCallback
import app.event.EventBusHelper
import app.event.QuitEvent
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.analytics3.AnalyticsSdk
import family.presenter.FamilyListPresenter
import app.router2.Router
import statistics.BaseEvent
import app.common2.ToastUtils
import app.util5.KeyboardUtils

class FamilyListFragmentSearch : BaseImmersiveFragment(), FamilyListCallback {
    private var mBinding: FragmentFamilyListSearchBinding? = null
    private var mAdapter: FamilyListNewAdapter? = null
    /**
     * Page counter: refreshData resets it to 1, and showFamilyList adds one whenever the response
     * reports has_more.
     */
    private var mCurrentPage = 1

    private var mPresenter: FamilyListPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mPresenter = FamilyListPresenter(this)
        // The binding outlives view recreation, so initView runs only once and so do its listeners
        // and its first load. The presenter and the exposure event are created anew on every call,
        // and the key listener reads mPresenter when it fires, so it always uses the newest
        // presenter.
        if (mBinding == null) {
            mBinding = FragmentFamilyListSearchBinding.inflate(inflater, container, false)
            initView()
        }
        eventExpose()
        return mBinding?.root
    }

    private fun eventExpose() {
        val mat = BaseEvent("alrivio_page_expose")
            .put("title", "family_apply_create")
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(mat)
    }

    private fun initView() {
        mBinding?.backImage?.setOnClickListener {
            NavigationManager.popToRoot()
        }
        initSearch()
        refreshData()
    }

    private fun initSearch() {
        mBinding?.searchEdit?.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                val roomId = mBinding?.searchEdit?.text?.trim().toString()
                mPresenter?.loadRoomFamilyList(roomId)
                KeyboardUtils.hideKeyboardClearFocus(requireActivity(), mBinding?.searchEdit)
            }
            // Returning false leaves the key unconsumed, so the edit text still handles it after
            // the search is started.
            false
        }
        mBinding?.searchEdit?.requestFocus()
        KeyboardUtils.showKeyboard(mBinding?.searchEdit)
    }

    private fun refreshData() {
        mCurrentPage = 1
        mPresenter?.loadFamilyList(mCurrentPage)
    }

    override fun showFamilyList(isRefresh: Boolean, pageInfo: FamilyListWrapper?) {
        val mine = pageInfo?.mine
        val list = pageInfo?.list
        // The adapter is created from the first response only, with hasJoinFamily taken from
        // whether mine is present, and isRefresh is ignored here. If context is null, mAdapter
        // stays null and the next response tries again.
        if (mAdapter == null) {
            mAdapter = context?.let {
                FamilyListNewAdapter(it, mine != null, list as? MutableList<DranoLorRoom>).apply {
                    setItemClickListener(object : FamilyListNewAdapter.ItemClickListener {
                        override fun onItemClick(family: DranoLorRoom?) {
                            Router.route("/public/live/family/info_others")
                                .withParam("room_id", family?.id)
                                .build()
                        }

                        override fun onApplyClick(family: DranoLorRoom?) {
                            LiveEventReporter.reportElementClick(
                                "family_list",
                                "click_family_in_apply"
                            )
                            val member = AuthManager.getMemberManager().getMember()
                            // Anchors may not apply: they get a toast and the presenter is never
                            // called.
                            if (member?.isAnchor() == true) {
                                ToastUtils.showTextToast(LocaleManager.getString(StringRes.go_live_no_join_family_msg))
                                return
                            }
                            mPresenter?.applyToJoin(family)
                        }
                    })
                }
            }
            mBinding?.recyclerView?.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            mBinding?.recyclerView?.adapter = mAdapter
        } else {
            // A refresh replaces the rooms and recomputes hasJoinFamily. A later page only appends
            // its rooms and keeps the earlier join flag.
            if (isRefresh) {
                mAdapter?.hasJoinFamily = mine != null
                mAdapter?.replaceRooms(list)
            } else {
                mAdapter?.appendRooms(list)
            }
        }
        if (pageInfo?.has_more == true) {
            mCurrentPage++
        }
        setEmptyView()
    }

    override fun onApplyJoin(success: Boolean, state: Int, family: DranoLorRoom?) {
        if (success) {
            // State -1 opens the user's family info page and posts QuitEvent(false). Any other
            // successful state records the family as applied and shows a toast.
            if (state == -1) {
                enterFamilyRoom(family)
                EventBusHelper.post(QuitEvent(false))
            } else {
                // The room id is parsed as an Int: "123" gives 123, while a null or non-numeric id
                // such as "abc" gives 0.
                mAdapter?.addAppliedFamily(family?.id?.toIntOrNull() ?: 0)
                ToastUtils.showTextToast(LocaleManager.getString(StringRes.create_family_apply_msg))
            }
            // After every successful apply, whatever the state, the member data is refreshed; a
            // failed apply does nothing.
            AuthManager.getMemberManager().refreshMember { }
        }
    }

    private fun setEmptyView() {
        // The title text is shown when the adapter is missing or holds no rooms, and hidden
        // otherwise.
        if (mAdapter?.mList?.isNotEmpty() == true) {
            mBinding?.titleText?.visibility = View.GONE
        } else {
            mBinding?.titleText?.visibility = View.VISIBLE
        }
    }

    private fun enterFamilyRoom(room: DranoLorRoom?) {
        // A null room leaves navigation untouched.
        room ?: return
        Router.route("/public/live/family/info_mine")
            .withParam("room_id", room.id)
            .build()
    }
}
