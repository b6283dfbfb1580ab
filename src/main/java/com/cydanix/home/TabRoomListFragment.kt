/*
 * Hosts the room tab: a child fragment fills the main area while a bottom panel lists
 * call-together rooms fetched from RoomApi. refreshBottomData fetches and caches the list,
 * bindBottomData shows it, and a tap on a row routes into the live room. Refreshes run on every
 * resume and on each SignalEvent collected while the view exists. The cached list lets onResume
 * redraw before the network answers.
 */
package com.cydanix.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import api.RoomApi
import app.auth5.AuthManager
import app.client.NetworkManager
import com.cydanix.databinding.FragmentTabRoomListBinding
import com.cydanix.feature.echo.echo_api.adapter.CallTogetherListAdapter
import com.cydanix.feature.echo.echo_api.bean.CallTogetherInfoBean
import com.cydanix.feature.echo.echo_api.ui.NewCydanixTabFragment
import com.cydanix.feature.echo.echo_api.ui.RoomListMainFragment
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager
import app.event.FlowEventBus
import app.router2.Router
import app.message.event.SignalEvent

class TabRoomListFragment : BaseFragment(true) {
    private var binding: FragmentTabRoomListBinding? = null

    var mCallTogetherList: List<CallTogetherInfoBean>? = null

    /**
     * Chooses both the request mode sent to the server and whether the panel may show; onResume
     * resets it to collapsed.
     */
    private var mIsExpand: Boolean = false;

    private fun attachRoomListFragment() {
        // Reusing the child found by tag keeps the existing room list instead of building a second
        // one when the view is recreated.
        val fragment = childFragmentManager.findFragmentByTag("room_list_child") ?: createRoomListFragment()
        childFragmentManager.beginTransaction().replace(binding?.frameLayout2?.id ?: 0, fragment, "room_list_child").commit()
    }

    internal fun bindBottomData(dataList: List<CallTogetherInfoBean>?) {
        // After onDestroyView the binding is null, so a late network reply or event skips this
        // work.
        binding?.let { binding ->
            if (dataList.isNullOrEmpty()) {
                binding.frameLayout1.visibility = View.GONE
            } else {
                // The panel is visible only when the list is non-empty and the expanded flag is
                // set; every other case hides it.
                if (mIsExpand) {
                    binding.frameLayout1.visibility = View.VISIBLE
                    val callTogetherListAdapter = context?.let {
                        CallTogetherListAdapter(it, dataList)
                    }
                    binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    binding.recyclerView.adapter = callTogetherListAdapter
                    callTogetherListAdapter?.setListener {
                        joinCallTogether(it)
                    }
                } else {
                    binding.frameLayout1.visibility = View.GONE
                }
            }
        }
    }

    private fun createRoomListFragment(): Fragment {
        return if (isExperimentGroup()) {
            RoomListMainFragment()
        } else {
            NewCydanixTabFragment()
        }
    }

    private fun initListener() {
        // Launched in the view lifecycle's coroutine scope, so collection ends when the view is
        // destroyed and restarts with the next onViewCreated.
        viewLifecycleOwner.lifecycle.coroutineScope.launchSafe {
            FlowEventBus.subscribe(SignalEvent::class.java).collect {
                refreshBottomData()
            }
        }
    }

    /**
     * Buckets users by the last digit of their numeric member id; a null or non-numeric id counts
     * as 0. For example, id 1237 gives 1237 % 10 = 7, so the user is in the group only when the
     * configured list contains 7.
     */
    private fun isExperimentGroup(): Boolean {
        val configuration = ConfigManager.activeConfigPref.get() as AppConfiguration?
        val roomListTesterLastDigitsList = configuration?.productLab?.roomListTesterLastDigitsList
                ?: arrayListOf()
        return roomListTesterLastDigitsList.contains((AuthManager.getMemberManager().currentMember.member_id?.toIntOrNull()
                ?: 0) % 10)
    }

    private fun joinCallTogether(data: CallTogetherInfoBean) {
        Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply {
            this.room_id = data.room?.id
            this.n_type = 1
            // room_type is copied only when present; otherwise the bean keeps its own default.
            if (data.room?.room_type != null) {
                this.room_type = data.room?.room_type
            }
            this.enter_type = "expansion_column"
        }).build()
    }

    internal fun refreshBottomData() {
        // Only the success path is handled here, so a failed request leaves the previous cache and
        // panel state unchanged.
        NetworkManager.createService(RoomApi::class.java).getCallTogetherList(if (mIsExpand) "list" else "bar").enqueueApi {
            onSuccess { _, data ->
                mCallTogetherList = data?.list
                bindBottomData(data?.list)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating and attaching only when binding is null avoids redoing that work.
        // onDestroyView clears binding, so a recreated view gets a fresh layout and child attach.
        if (binding == null) {
            binding = FragmentTabRoomListBinding.inflate(inflater, container, false)
            attachRoomListFragment()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        mIsExpand = false
        // Rebinds the cached list immediately, then requests a fresh one.
        bindBottomData(mCallTogetherList)
        refreshBottomData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        binding?.garteViaIconView?.setLifecycle(viewLifecycleOwner.lifecycle)
    }
}
