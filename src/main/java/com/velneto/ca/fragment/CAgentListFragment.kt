/*
 * Shows the agents from CAgentViewModel with pull-to-refresh only, and links to the order list and
 * to a conversation with a tapped agent. Creating the fragment injects route parameters and posts
 * a CloseDialogEvent. onViewCreated then registers the LiveData observer, wires the title bar,
 * adapter and refresh layout, and requests the list. Tapping an agent asks AgentOrderManager for a
 * conversation id, and ConversationOpener receives that id to open the conversation page.
 */
package com.velneto.ca.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.ClientTextProvider
import app.event.EventBusHelper
import app.event7.CloseDialogEvent
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.router2.Router
import chat.agent.AgentOrderManager
import chat.agent.AgentStringIds
import com.cydanix.feature.common.bean.bean.CAgentBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import com.velneto.ca.adapter.CAgentListAdapter
import com.velneto.ca.databinding.CaFragmentCaListBinding
import com.velneto.ca.viewmodel.CAgentViewModel

/**
 * 说明: CA列表
 */
open class CAgentListFragment : BaseFragment() {

    private var binding: CaFragmentCaListBinding? = null
    private var skillViewModel: CAgentViewModel? = null
    private var listAdapter: CAgentListAdapter? = null

    var targetId: String? = null

    // ===================================================================================
    // Initialize Methods
    // ===================================================================================

    private fun initView() {
        // Without a context the title bar, adapter and refresh listeners are left unset.
        val context = this.context ?: return

        this.binding?.apply {

            this.titleBar.leftImg.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The back button pops the whole navigation stack to its root.
                    NavigationManager.popToRoot()
                }
            })
            this.titleBar.setMiddleTitle(LocaleManager.getString2(AgentStringIds.agentList))
            this.titleBar.setRightText(LocaleManager.getString2(AgentStringIds.orderList))
            this.titleBar.rightTxt.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Opens the order list route without parameters, so no target_id is passed on.
                    Router.route("/c_assets/order/list").build()
                }
            })
            val layoutManager = LinearLayoutManager(context)
            this.recyclerView.layoutManager = layoutManager
            this@CAgentListFragment.listAdapter = CAgentListAdapter()
            this.recyclerView.adapter = this@CAgentListFragment.listAdapter

            // The index argument is ignored; only the tapped agent is used.
            this@CAgentListFragment.listAdapter?.listener = { t, i ->
                askForAgent(t)
            }

            this.refreshLayout.setRefreshEnable(true)
            // There is no paging here; each refresh replaces the whole list through setItems.
            this.refreshLayout.setEnableLoadMore(false)
            this.refreshLayout.setOnRefreshListener {
                loadData()
            }
        }
    }

    /**
     * 初始化ViewModel相关
     */
    private fun initViewModelObserver() {
        if (this.skillViewModel == null) {
            this.skillViewModel = ViewModelProvider(this).get(CAgentViewModel::class.java)
        }

        // Tied to the view lifecycle owner, so each new view registers its own observer.
        this.skillViewModel?.agentListLiveData?.observeSticky(false, this.viewLifecycleOwner) {
            ThreadUtils.runOnMainDelayed {
                // Posted to the main thread instead of being bound inside the observer callback.
                this.onBindAgentData(it?.agentList)
            }
        }
    }

    private fun loadData() {
        this.skillViewModel?.loadAgentList()
    }

    /**
     * Unlike the order list, any null or empty result shows the empty view, since every load is a
     * refresh.
     */
    internal fun onBindAgentData(agents: ArrayList<CAgentBean>?) {
        this.binding?.also { bd ->
            if ((agents?.size ?: 0) <= 0) {
                bd.emptyView.isVisible = true
                // If androidClientText is null, the empty text is set to null.
                bd.emptyText.text = ClientTextProvider.androidClientText?.ca_empty_agent_list
                bd.recyclerView.isVisible = false
            } else {
                bd.recyclerView.isVisible = true
                bd.emptyView.isVisible = false
                this.listAdapter?.setItems(agents)
            }
            // Always stopRefresh, because load-more is disabled on this page.
            bd.refreshLayout.stopRefresh()
        }
    }

    private fun askForAgent(agentBean: CAgentBean?) {
        // A null item from the adapter is ignored.
        agentBean ?: return
        AgentOrderManager.fetchConversationId(agentBean, ConversationOpener)
    }

    // ===================================================================================
    // Life Cycle
    // ===================================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject2(this)

        // Posted on the event bus on every creation, including when the fragment is recreated.
        EventBusHelper.post2(CloseDialogEvent())

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (this.binding == null) {
            this.binding = CaFragmentCaListBinding.inflate(inflater, container, false)
        }
        return this.binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model must exist before loadData, which otherwise does nothing through its safe
        // call.
        this.initViewModelObserver()
        this.initView()
        this.loadData()
    }

}
