/*
 * Shows a paged list of families and lets the user search it, apply to join a family, or open the
 * create-family screen. The fragment builds a FamilyListPresenter with itself as the
 * FamilyListCallback. User actions (pull to refresh, load more, search on Enter, apply taps) call
 * presenter methods, and the presenter answers through showFamilyList and onApplyJoin.
 * mCurrentPage is shared by refreshData, the load-more listener and showFamilyList. The view
 * binding is kept across onCreateView calls, so view setup and the first load run once, while
 * exposure tracking runs on every view creation.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import app.util5.KeyboardUtils

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.DangerousFuncChecker
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyListNewBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyListNewAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment

import family2.FamilyListCallback

import app.analytics3.AnalyticsSdk
import analytics.AnalyticsApi
import statistics.BaseEvent
import app.event.EventBusHelper
import app.event.QuitEvent
import app.common2.AppState
import app.common2.ToastUtils
import app.auth5.AuthManager
import app.locale2.LocaleManager
import app.router2.Router
import app.navigation2.NavigationManager

import family.presenter.FamilyListPresenter
import family.scene.FamilyBadgeHelper

class FamilyListFragmentNew : BaseImmersiveFragment(), FamilyListCallback {

    /**
     * Page number for the next load-more request; refreshData resets it to 1 and showFamilyList
     * advances it.
     */
    private var mCurrentPage: Int = 1
    /**
     * Built on the first showFamilyList call; later responses replace or append rooms in this same
     * adapter.
     */
    private var mAdapter: FamilyListNewAdapter? = null
    /**
     * Null until the first onCreateView, then reused, so every access goes through safe calls.
     */
    private var mBinding: FragmentFamilyListNewBinding? = null
    private var mPresenter: FamilyListPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new presenter is made even when the binding is reused; the listeners read this field
        // at call time, so they reach the newest presenter.
        mPresenter = FamilyListPresenter(this)
        // Inflate and wire only once; on later view creation the cached root is returned without
        // reloading.
        if (mBinding == null) {
            mBinding = FragmentFamilyListNewBinding.inflate(inflater, container, false)
            initView()
            initListeners()
        }
        eventExpose()
        return mBinding?.root
    }

    private fun initListeners() {
        // The first lambda handles pull to refresh, and the second loads the page held in
        // mCurrentPage.
        mBinding?.refreshLayout?.setListener({ refreshData() }, {
            mPresenter?.loadFamilyList(mCurrentPage)
        })
        mBinding?.bannerImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val url =
                    if (AppState.isTestEnv()) "https://h5-test.app.example/webview/page/social/view/rules/family/index.html" else
                        "https://h5.app.example/webview/page/social/view/rules/family/index.html"
                Router.route("/webview").addParameter("url", url).build()
            }

        })
        // Needs mBinding already assigned, because updateCreateFamilyBtn returns early when it is
        // null.
        updateCreateFamilyBtn()
    }

    private fun initSearch() {
        // Searches only on the Enter key release, so the key-down of the same press does not
        // search twice; returning false leaves the event to the EditText.
        mBinding?.searchEdit?.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                //pressed the enter button
                val keyW = mBinding?.searchEdit?.text?.trim()
                val keyword = "${keyW}"
                // Search uses its own presenter call and leaves mCurrentPage unchanged.
                mPresenter?.loadRoomFamilyList(keyword)
                KeyboardUtils.hideKeyboard(requireActivity(), mBinding?.searchEdit)
            }
            false
        }
    }

    private fun initView() {
        mBinding?.backImage?.setOnClickListener { NavigationManager.popToRoot() }
        mBinding?.refreshLayout?.setRefreshEnable(true)
        mBinding?.refreshLayout?.setLoadMoreEnable(true)
        initSearch()
        // The first page is requested here, before initListeners attaches the refresh listeners.
        refreshData()
    }

    private fun eventExpose() {
        // Page exposure event; nothing is sent when the analytics service lookup returns null.
        val customMap = BaseEvent("alrivio_page_expose").put("title", "family_apply_create")
        val analyticsSdk = AnalyticsSdk.getService(AnalyticsApi::class.java)
        analyticsSdk?.trackEvent(customMap)
    }

    private fun refreshData() {
        // Restart from page 1; showFamilyList moves the page forward once the response arrives.
        mCurrentPage = 1
        mPresenter?.loadFamilyList(mCurrentPage)
    }

    private fun setEmptyView() {
        // contentLayout is visible when there is no adapter or it holds no rooms, and hidden
        // otherwise.
        val list = mAdapter?.mList
        if (list.isNullOrEmpty()) {
            mBinding?.contentLayout?.setVisibility(View.VISIBLE)
        } else {
            mBinding?.contentLayout?.setVisibility(View.GONE)
        }
    }

    private fun updateCreateFamilyBtn() {
        val binding = mBinding ?: return
        // Stays dimmed until the create condition arrives and reports a pass.
        binding.searchBar.setAlpha(0.5f)

        // The callback updates the binding captured above and re-applies dimming, price and click
        // handling each time it fires.
        FamilyBadgeHelper.requestCreateCondition { condition ->
            val config = DangerousFuncChecker.getCurrentConfig()
            // Any null along the config chain gives false, so no currency sign is added.
            val showFamilyName = (config?.identityPermission?.permissions?.getRedPacketAccess(config)) ?: false
            var needRose = condition?.cond_pay?.need_rose ?: 0

            // Convert need_rose to a display price, dropping trailing zeros
            val price = needRose / 100.0f
            val money = price.toString().trimEnd('0').trimEnd('.')

            var subtitle = money
            if (showFamilyName) {
                subtitle = "\$" + subtitle
            }
            binding.subActionText.text = subtitle

            // Only an explicit true is_pass restores full opacity.
            if (condition?.cond_pay?.is_pass == true) {
                binding.searchBar.setAlpha(1.0f)
            } else {
                binding.searchBar.setAlpha(0.5f)
            }

            // A price of zero or below hides both the icon and the price text.
            if (price <= 0f) {
                binding.searchIcon.hide()
                binding.subActionText.hide()
            } else {
                binding.searchIcon.show()
                binding.subActionText.show()
            }
            // Registered again on each callback, replacing the earlier listener.
            binding.searchBar.setOnNoDoubleClickListener {
                LiveEventReporter.reportElementClick("family_list", "click_family_in_create")
                val canCreate = (condition?.cond_pay?.is_pass == true)
                if (!canCreate) {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.createConditionNotMet))
                } else {
                    // Set just before navigating; the create fragment receives the whole condition
                    // as a serializable argument.
                    DranoLorModule.createFlag = true
                    NavigationManager.navigate(FamilyCreateFragment2().apply {
                        this.arguments = Bundle().apply {
                            putSerializable("condition", condition)
                        }
                    })
                }
            }
        }
    }


    override fun showFamilyList(isRefresh: Boolean, wrapper: FamilyListWrapper?) {
        val mine = wrapper?.mine
        val list = wrapper?.list
        // Both spinners are stopped, whichever kind of load produced this response.
        mBinding?.refreshLayout?.finishRefresh()
        mBinding?.refreshLayout?.finishLoadMore()
        if (mAdapter == null) {
            // Both branches attach identical listeners and differ only in the list passed: a list
            // that is not a MutableList, null included, gives the adapter null. With no context,
            // mAdapter stays null and the next response tries again.
            mAdapter = if (list !is MutableList<DranoLorRoom>) {
                context?.let {
                    // The join flag comes from whether the response has a mine entry.
                    FamilyListNewAdapter(it, mine != null, null).apply {
                        setItemClickListener(object : FamilyListNewAdapter.ItemClickListener {
                            override fun onItemClick(family: DranoLorRoom?) {
                                Router.route("/public/live/family/info_others")
                                    .addParameter("room_id", family?.id)
                                    .build()
                            }

                            override fun onApplyClick(family: DranoLorRoom?) {
                                LiveEventReporter.reportElementClick(
                                    "family_list",
                                    "click_family_in_apply"
                                )
                                // Anchors cannot apply to join
                                val me = AuthManager.getMemberManager().getCurrentMember()
                                // Anchors get a toast, and the presenter is never called.
                                if (me?.isAnchor() == true) {
                                    ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.anchorCannotApply))
                                    return
                                }
                                mPresenter?.applyToJoin(family)
                            }
                        })
                    }
                }
            } else {
                context?.let {
                    FamilyListNewAdapter(it, mine != null, list).apply {
                        setItemClickListener(object : FamilyListNewAdapter.ItemClickListener {
                            override fun onItemClick(family: DranoLorRoom?) {
                                Router.route("/public/live/family/info_others")
                                    .addParameter("room_id", family?.id)
                                    .build()
                            }

                            override fun onApplyClick(family: DranoLorRoom?) {
                                LiveEventReporter.reportElementClick(
                                    "family_list",
                                    "click_family_in_apply"
                                )
                                // Anchors cannot apply to join
                                val me = AuthManager.getMemberManager().getCurrentMember()
                                if (me?.isAnchor() == true) {
                                    ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.anchorCannotApply))
                                    return
                                }
                                mPresenter?.applyToJoin(family)
                            }
                        })
                    }
                }
            }
            // The layout manager and adapter are attached only when the adapter is first built.
            mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            mBinding?.recyclerView?.adapter = mAdapter
        } else {
            if (isRefresh) {
                // On refresh the join flag is recomputed from mine before the rooms are replaced.
                mAdapter?.hasJoinFamily = mine != null
                mAdapter?.replaceRooms(list)
            } else {
                mAdapter?.appendRooms(list)
            }
        }
        // For example, a refresh loads page 1 with has_more true, mCurrentPage becomes 2, and the
        // next load-more asks for page 2.
        if (wrapper?.has_more == true) {
            mCurrentPage++
        }
        // A null wrapper leaves the load-more setting as it was.
        if (wrapper != null) {
            mBinding?.refreshLayout?.setLoadMoreEnable(wrapper.has_more == true)
        }
        setEmptyView()
    }

    /**
     * Failures are ignored. A state of -1 opens the user's own family screen and posts
     * QuitEvent(false); any other state marks the family as applied. Member info is fetched again
     * after every success.
     */
    override fun onApplyJoin(success: Boolean, state: Int, family: DranoLorRoom?) {
        if (success) {
            if (state == -1) {
                enterFamilyRoom(family)
                EventBusHelper.post2(QuitEvent(false))
            } else {
                // The id is parsed to an Int, and a missing or non-numeric id marks 0.
                mAdapter?.addAppliedFamily(family?.id?.toIntOrNull() ?: 0)
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.applySubmitted))
            }
            AuthManager.getMemberManager().fetchMemberInfo { }
        }
    }

    private fun enterFamilyRoom(room: DranoLorRoom?) {
        // A null room does nothing.
        if (room == null) {
            return
        }
        Router.route("/public/live/family/info_mine").addParameter("room_id", room.id).build()
    }
}
