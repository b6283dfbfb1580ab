/*
 * Shows a bottom sheet listing the rooms passed in the "room_list" argument, under a title fetched
 * through the router. onCreateView inflates the binding and calls initView, which sets the title
 * and hands the list to initListByData. That method fills the count label and the vertical
 * RecyclerView. Tapping a row closes the sheet and routes to the live screen with a LiveParamsBean
 * built from that row.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth5.AuthManager
import com.cydanix.feature.common.bean.bean.liveroom.ListBean
import com.cydanix.feature.echo.echo_api.adapter.PublicLiveListAdapter
import com.cydanix.feature.echo.echo_api.databinding.DialogFamilyRoomListBinding
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import echo.StringIds
import app.locale2.LocaleManager
import app.router2.Router

class FamilyRoomListDialog : BaseBottomDialogFragment() {
    private var mBinding: DialogFamilyRoomListBinding? = null

    /**
     * 根据数据初始化列表
     */
    private fun initListByData(list: List<ListBean>?) {
        // For a null or empty list the count label is set only when the current member has a
        // family, and the RecyclerView gets no layout manager or adapter.
        if (list.isNullOrEmpty()) {
            if (AuthManager.memberManager.currentMember.family != null) {
                mBinding?.tvRoomCount?.text = LocaleManager.getString(StringIds.emptyFamilyRooms).toString()
            }
            return
        }
        mBinding?.tvRoomCount?.text = "${list.size}${LocaleManager.getString(StringIds.roomCountSuffix)}"
        mBinding?.rvRoomList?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter exists only when a context is attached; without one the list stays empty and
        // no click listener is registered.
        val adapter = context?.let { PublicLiveListAdapter(it, list as? MutableList<ListBean>) }
        mBinding?.rvRoomList?.adapter = adapter
        adapter?.setListener(object : PublicLiveListAdapter.OnItemClickListener {
            override fun onItemClick(data: ListBean?) {
                // The sheet is dismissed first, so it does not remain above the live screen opened
                // next.
                dismissAllowingStateLoss()

                Router.route("/friend/live")
                    .addParameter("live_params", LiveParamsBean().apply {
                        room_id = data?.id
                        n_type = 1
                        room_type = data?.room_type
                        come_from = "family_member_room_list"
                        (Router.navigate2("/get/room_id") as? Int)?.let { refer_room_id = it.toString() }
                    })
                    .build()
            }

        })
    }

    private fun initView() {
        mBinding?.tvRoomName?.text = (Router.navigate2("/get/room_name") as? String).orEmpty()
        initListByData(arguments?.getSerializable("room_list") as? MutableList<ListBean>)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once, so a recreated view reuses the same root and initView
        // does not run again.
        if (mBinding == null) {
            mBinding = DialogFamilyRoomListBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}
