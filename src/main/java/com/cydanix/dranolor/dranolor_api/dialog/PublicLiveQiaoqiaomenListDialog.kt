/*
 * Shows the pending knock-door requests for one live room in a bottom dialog and lets the host
 * accept or ignore each one. The room id comes in through the arguments bundle, requestData
 * fetches the list, and initView binds it to the count text and a RecyclerView adapter. A
 * one-second Timer then counts down each member's ttl on a background thread, drops expired
 * entries and posts UI refreshes to the main thread. Answering a request removes that member from
 * the adapter's list, and both that path and the timer post a PingEvent when the list changes or
 * runs out.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dranolor.api.DranoLorApi
import app.client.NetworkManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.adapter.PublicLiveQqmListAdapter
import com.cydanix.dranolor.dranolor_api.bean.QiaomenMember
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogQiaoqiaomenListBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import chat.event.PingEvent
import app.event.EventBusHelper
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import app.router2.Router
import java.util.Timer
import java.util.TimerTask

class PublicLiveQiaoqiaomenListDialog: BaseBottomDialogFragment() {
    private var mRoomId: Int? = null
    private var binding: PublicLiveDialogQiaoqiaomenListBinding? = null
    private var mTimer: Timer? = null
    private var mAdapter: PublicLiveQqmListAdapter? = null
    private var mList: List<QiaomenMember>? = null

    companion object {
        fun newInstance(roomId: Int?): PublicLiveQiaoqiaomenListDialog {
            val dialog = PublicLiveQiaoqiaomenListDialog()
            val bundle = Bundle()
            // A null room id is stored as 0, so the bundle always holds an int.
            bundle.putInt(BUNDLE_KEY_ROOM_ID, roomId ?: 0)
            dialog.arguments = bundle
            return dialog
        }

        const val BUNDLE_KEY_ROOM_ID = "room_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the key is absent, so mRoomId is only null when there are no
        // arguments at all.
        mRoomId = arguments?.getInt(BUNDLE_KEY_ROOM_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation, the request and the listeners run only once; if the view is created again,
        // the same binding root is returned without refetching.
        if (binding == null) {
            binding = PublicLiveDialogQiaoqiaomenListBinding.inflate(inflater, container, false)
            requestData()
            initListener()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the Timer so its background thread stops ticking after the dialog is gone.
        releaseTimer()
    }

    fun requestData() {
        NetworkManager.createService(DranoLorApi::class.java).getKnockDoorList(mRoomId.toString()).enqueueApi {
           // The timer is released first because startTimer does nothing while mTimer is set, so
           // each successful fetch restarts the countdown from a fresh Timer.
           onSuccess = { _, body->
                releaseTimer()
                startTimer()
                initView(body)
            }
        }
    }

    private fun initListener() {
        binding?.closeButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun initView(members: List<QiaomenMember>?){
        mList = members
        // A null list is shown as a count of 0.
        binding?.countText?.text = LocaleManager.getFormattedString(StringRes2.qqm_list_count, members?.size ?: 0)
        context?.let {
            // The adapter gets the list only if it is a MutableList; otherwise it is given null.
            mAdapter = PublicLiveQqmListAdapter(it, members as? MutableList<QiaomenMember>)
            binding?.recyclerView?.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            binding?.recyclerView?.adapter = mAdapter
            mAdapter?.setOnMemberListener(object : PublicLiveQqmListAdapter.QqmMemberListener {
                override fun onFirstButtonClick(member: QiaomenMember?) {
                    agreeOrIgnore(true, mAdapter, member)
                }

                override fun onSecondButtonClick(member: QiaomenMember?) {
                    agreeOrIgnore(false, mAdapter, member)
                }

                override fun onAvatarClick(member: QiaomenMember?) {
                    Router.route("/member/info")
                        .addParameter("id", member?.id)
                        .addParameter("from_tag","PublicLiveQiaoqiaomenListDialog86")
                        .navigate()
                }
            })
        }
    }

    private fun agreeOrIgnore(agree: Boolean, adapter: PublicLiveQqmListAdapter?, member: QiaomenMember?) {
        // A null member is reported with an empty id.
        LiveEventReporter.reportAudioMutualClick(if (agree) "accept_knock" else "dismiss_knock", member?.id ?: "", mRoomId)
        // The answer code is 1 for accept and 2 for ignore.
        NetworkManager.createService(DranoLorApi::class.java).answerKnockDoor(mRoomId?.toString(), member?.id, if(agree) 1 else 2).enqueueApi {
            onSuccess = { _, _ ->
                (adapter?.members as? MutableList<QiaomenMember>)?.remove(member)
                adapter?.notifyDataSetChanged()
                EventBusHelper.post2(PingEvent())
            }
        }
    }

    private fun releaseTimer(){
        mTimer?.cancel()
        mTimer = null
    }

    private fun startTimer(){
        if (mTimer == null) {
            mTimer = Timer()
            // The first tick runs after 1000 ms and later ticks follow at 1000 ms fixed-delay
            // intervals on the Timer's own thread.
            mTimer?.schedule(object : TimerTask(){
                override fun run() {
                    // count down each member's ttl and drop expired ones
                    (mList as? MutableList<QiaomenMember>)?.iterator()?.let { iterator ->
                        while (iterator.hasNext()) {
                            val member = iterator.next()
                            // A null ttl counts as 0, so it becomes -1 and the member is removed;
                            // ttl 3 is stored as 2, and ttl 1 reaches 0 and is removed.
                            val ttl = (member.ttl ?: 0) - 1
                            if (ttl <= 0) {
                                iterator.remove()
                            } else {
                                member.ttl = ttl
                            }
                        }
                    }
                    // TimerTask runs off the main thread, so the adapter refresh and count text
                    // are posted to the main thread.
                    ThreadUtils.runOnMainDelayed {
                        mAdapter?.notifyDataSetChanged()
                        binding?.countText?.text = LocaleManager.getFormattedString(StringRes2.qqm_list_count, mList?.size ?: 0)
                    }
                    // Once no members are left, a PingEvent is posted and the Timer cancels
                    // itself; cancelling from inside a task makes the running task the last one.
                    if (mList.isNullOrEmpty()) {
                        EventBusHelper.post2(PingEvent())
                        releaseTimer()
                    }
                }
            }, 1000, 1000)
        }
    }
}
