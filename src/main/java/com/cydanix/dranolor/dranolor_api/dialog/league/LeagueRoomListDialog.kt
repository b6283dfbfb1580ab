/*
 * Shows a bottom dialog with two tabs that both show LeagueRoomListInnerFragment with different
 * arguments. On first view creation it also requests the member-room count for the current league
 * or family room and posts the count on the event bus as a FamilyCountEvent. The dialog registers
 * itself on the bus in onCreate and unregisters in onDestroy. While registered, a
 * CloseDranoLorEvent dismisses it.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league

import app.client.NetworkManager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.event.EventBusHelper
import app.dranolor.state.DranoLorState
import app.errorhandling.ApiResponseCallback
import app.locale2.LocaleManager
import app.util5.dpToPx
import chat.event.FamilyCountEvent
import event.CloseDranoLorEvent
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveRoomListBean
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveLeagueRoomListBinding
import app.dranolor.api.DranoLorApi
import network.ApiCall
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import com.alrivio.core.uikit.view.tablayout.UiKitTabLayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bottom dialog with two tabs of LeagueRoomListInnerFragment. It closes itself when a
 * CloseDranoLorEvent arrives.
 */
class LeagueRoomListDialog : BaseBottomDialogFragment() {
    private var mBinding: DialogPublicLiveLeagueRoomListBinding? = null
    private var mTabLayoutManager: UiKitTabLayoutManager? = null

    /**
     * Each putItemArgument index refers to the order in which items were added, so index 0 is the
     * first tab and index 1 is the second. Only the second tab also receives room_type. Adding or
     * reordering tabs means changing these indices too.
     */
    private fun initTabs() {
        mTabLayoutManager = UiKitTabLayoutManager(context)
        mTabLayoutManager?.addItemTitle(LocaleManager.getString2(StringRes2.league_tab_title))
        mTabLayoutManager?.addFragment(LeagueRoomListInnerFragment::class.java)
        mTabLayoutManager?.putItemArgument(0, "room_mode", 50)
        mTabLayoutManager?.addItemTitle(LocaleManager.getString2(StringRes2.public_tab_title))
        mTabLayoutManager?.addFragment(LeagueRoomListInnerFragment::class.java)
        mTabLayoutManager?.putItemArgument(1, "room_mode", 22)
        mTabLayoutManager?.putItemArgument(1, "room_type", 60001)
        // RTL layouts use the "spread" tab mode; all other layouts use "scale".
        mTabLayoutManager?.setTabMode(if (context?.resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL) "spread" else "scale")
        mTabLayoutManager?.setTabTextSize(14f, 18f)
        // This needs mBinding's viewPager and tabLayout, so it runs only after the binding is
        // inflated in onCreateView.
        mTabLayoutManager?.bind(childFragmentManager, mBinding?.viewPager, mBinding?.tabLayout, 4.dpToPx())
    }

    private fun initView() {
        initTabs()
    }

    private fun refreshMemberRoomCount() {
        val fls = DranoLorState
        // Each id is the room id when the room is of that kind, otherwise "0". Example: a family
        // room with id "42" gives leagueId "0" and familyId "42".
        val leagueId = if (fls.currentRoom?.isLeagueRoom() == true) fls.currentRoom?.id else "0"
        val familyId = if(fls.currentRoom?.isFamilyRoom() == true) fls.currentRoom?.id else "0"
        // With no current room, or a room that is neither kind, both ids are "0" and no request is
        // sent.
        if(leagueId == "0" && familyId == "0"){
            return
        }
        NetworkManager.createService(DranoLorApi::class.java)
            .getLeagueMemberRoomList(null, leagueId, familyId, 1)
            ?.enqueue(object : ApiResponseCallback<PublicLiveRoomListBean>() {
                override fun onSuccess(call: ApiCall<ResponseBaseBean<PublicLiveRoomListBean>>, data: PublicLiveRoomListBean?) {
                    // A missing body or count is counted as 0.
                    val count = data?.count?:0
                    // 小组内房间数量
                    EventBusHelper.post2(FamilyCountEvent(count, familyId != "0"))
                }

                // Errors and exceptions are ignored, so no FamilyCountEvent is posted in those
                // cases.
                override fun onError(call: ApiCall<ResponseBaseBean<PublicLiveRoomListBean>>, result: ApiResult?) {
                }
                override fun onException(call: ApiCall<ResponseBaseBean<PublicLiveRoomListBean>>, t: Throwable) {
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate and unregistering in onDestroy ties the subscription to the
        // fragment's lifetime, so the bus does not keep a destroyed dialog.
        EventBusHelper.register2(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Tabs and the count request run only on the first inflation, not each time the view is
        // recreated.
        if (mBinding == null) {
            mBinding = DialogPublicLiveLeagueRoomListBinding.inflate(inflater, container, false)
            initView()
            refreshMemberRoomCount()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCloseEvent(e: CloseDranoLorEvent) {
        // The event is ignored when the dialog is not showing. Allowing state loss lets dismissal
        // work after the host has saved its state.
        if (dialog?.isShowing == true) {
            dismissAllowingStateLoss()
        }
    }
}
