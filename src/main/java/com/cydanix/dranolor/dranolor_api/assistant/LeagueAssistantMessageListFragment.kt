/*
 * Shows a paged list of league assistant messages from LeagueAssistantViewModel. onCreateView gets
 * the view model, registers the observer and then runs initView, which wires refresh and load-more
 * and requests page 1. Each emission either replaces the list (page 1) or appends to it, advances
 * mCurrentPage when the page is non-empty, and toggles the empty view. League leaders also get an
 * edit action. Tapping an item opens either the detail or the review-progress route, with the item
 * passed as a serializable "league_form" parameter.
 */
package com.cydanix.dranolor.dranolor_api.assistant

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth5.AuthManager
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.navigation2.NavigationManager
import app.router2.Router
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.assistant.adapter.LeagueAssistantMessageListAdapter
import com.cydanix.dranolor.dranolor_api.assistant.viewmodel.LeagueAssistantViewModel
import com.cydanix.dranolor.dranolor_api.databinding.FragmentLeagueAssistantMessageListBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import format.DataFormat

class LeagueAssistantMessageListFragment : BaseFragment() {
    private var mBinding: FragmentLeagueAssistantMessageListBinding? = null
    /**
     * Assigned in onCreateView before observeData and initView use it.
     */
    private lateinit var mViewModel: LeagueAssistantViewModel
    private val TAG = LeagueAssistantMessageListFragment::class.java.simpleName
    private val mCurrentMember by lazy { AuthManager.getMemberManager().getCurrentMember() }
    /**
     * The next page to request, which the observer also reads to choose between replacing and
     * appending. After pages 1 and 2 both return items it holds 3, and an empty page 3 leaves it
     * at 3.
     */
    private var mCurrentPage: Int = 1

    private fun initView() {
        mBinding?.apply {
            titleBar.setMiddleTitle(LocaleManager.getString2(StringRes2.leagueAssistantTitle))
                .leftImg.setOnClickListener { v ->
                    NavigationManager.popToRoot()
                }
            // Only league leaders see the edit entry in the title bar.
            if (mCurrentMember.is_league_leader) {
                titleBar.setRightText(LocaleManager.getString2(StringRes2.leagueAssistantEdit))
                titleBar.rightTxt.setTextColor(Color.parseColor("#d9000000"))
                titleBar.rightTxt.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        Router.route("/friend/live/league_assistant_edit").build()
                    }
                })
            }
            refresh.setLoadMoreEnable(true)
            refresh.setRefreshEnable(true)
            refresh.setOnLoadMoreListener {
                // mCurrentPage already points past the last non-empty page, so this requests the
                // following one.
                mViewModel.loadPages(mCurrentPage)
            }
            refresh.setOnRefreshListener {
                // The reset comes before the request so that the observer sees page 1 and replaces
                // the list instead of appending to it.
                mCurrentPage = 1
                mViewModel.loadPages(mCurrentPage)
            }
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

            val messageListAdapter = LeagueAssistantMessageListAdapter()
            // isInfo chooses the destination; both routes receive the same item under the
            // "league_form" key that LeagueAssistantInfoFragmentInjection reads.
            messageListAdapter.setItemClickListener { data, isInfo ->
                if (isInfo) {
                    //跳转详情
                    Router.route("/friend/live/league_assistant_info")
                        .addParameter("league_form", data, DataFormat.SERIALIZABLE)
                        .build()
                } else {
                    //跳转审核进度
                    Router.route("/friend/live/league_assistant_review_progress")
                        .addParameter("league_form", data, DataFormat.SERIALIZABLE)
                        .build()
                }
            }
            recyclerView.adapter = messageListAdapter
        }
        // The observer is registered before this call in onCreateView, so the first page also goes
        // through it.
        mViewModel.loadPages(mCurrentPage)
    }

    private fun observeData() {
        // Every emission stops both the refresh and load-more indicators, whether or not it
        // carries data.
        mViewModel.pages.observeSticky(false, this, Observer { leagueMessageList ->
            mBinding?.refresh?.stopRefreshAndLoadMore()
            LogFacade.info(TAG, "leagueMessageList: $leagueMessageList")
            // Page 1 replaces the adapter contents; later pages are appended.
            if (mCurrentPage == 1) {
                (mBinding?.recyclerView?.adapter as? LeagueAssistantMessageListAdapter)?.setMessages(
                    leagueMessageList
                )
            } else {
                (mBinding?.recyclerView?.adapter as? LeagueAssistantMessageListAdapter)?.addMessages(
                    leagueMessageList
                )
            }
            // An empty or null page does not advance the counter, so the next load-more asks for
            // the same page again.
            if (!leagueMessageList.isNullOrEmpty()) {
                mCurrentPage++
            }
            // The empty view depends on the adapter's whole list, so an empty later page still
            // leaves earlier messages visible.
            mBinding?.emptyView?.visibility =
                if ((mBinding?.recyclerView?.adapter as? LeagueAssistantMessageListAdapter)?.getMessages()
                        .isNullOrEmpty()
                ) View.VISIBLE else View.GONE
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model, observer and listeners are set up once; a recreated view reuses this
        // binding.
        if (mBinding == null) {
            mBinding = FragmentLeagueAssistantMessageListBinding.inflate(inflater, container, false)
            // The view model is scoped to this fragment, so it is created again for each new
            // fragment instance.
            mViewModel = ViewModelProvider(this).get(LeagueAssistantViewModel::class.java)
            observeData()
            initView()
        }
        return mBinding?.root
    }
}
