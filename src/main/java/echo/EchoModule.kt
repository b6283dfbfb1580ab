/*
 * Single app-wide facade that turns route requests into actions: it passes app start-up to
 * EchoManager, forwards top-entry clicks to one shared GameEntryHandler, reads the selected room
 * tab, loads a family's room list and shows it in a dialog, and opens the red-packet dialogs. Most
 * handlers take a Route2 and read named values from it; several ignore the route entirely. Dialogs
 * are shown through NavigationManager, and the family-list path first checks that the fragment
 * manager's state is not saved.
 */
package echo

import android.content.Context
import android.os.Bundle
import app.client.NetworkManager
import app.dialog2.IdleTimer
import app.event.EventBusHelper
import app.gameentry2.GameEntryHandler
import app.log2.LogFacade
import app.navigation2.NavigationManager
import app.route.Route2
import chat.event.CountEvent
import com.com.velneto.game_entry.bean.TopEnterBean
import com.cydanix.feature.common.bean.bean.liveroom.PlayTogetherBean
import com.cydanix.feature.common.bean.bean.liveroom.RoomTabItem
import com.cydanix.feature.echo.echo_api.bean.OnMicRedPacketTipBean
import com.cydanix.feature.echo.echo_api.ui.FamilyRoomListDialog
import com.cydanix.feature.echo.echo_api.ui.NewCydanixTabFragment
import com.cydanix.feature.echo.echo_api.ui.dialog.NewUserRedPacketDialog
import com.cydanix.feature.echo.echo_api.ui.dialog.OnMicRedPacketDialog
import com.alrivio.core.common.api.request
import api.RoomApi
import echo.manager.EchoManager

/**
 * Echo模块统一门面类
 */
object EchoModule {
    private val TAG = "EchoModule"
    /**
     * One handler instance is kept for the life of the process and reused for every top-entry
     * click.
     */
    private val helper = GameEntryHandler()
    /**
     * clearTip resets this to null; no other code here writes it.
     */
    private var lastTip: OnMicRedPacketTipBean? = null

    @JvmStatic
    fun onAppCreate(context: Context) {
        EchoManager.onAppCreate()
    }

    @JvmStatic
    fun initialize(context: Context) {
        LogFacade.info(TAG, "initialize :: " + context)
        EchoManager.initialize()
    }

    fun clearTip() {
        lastTip = null
    }

    fun handleTopEnter(route: Route2) {
        // The value stored under "top_enter_item" is read as a TopEnterBean and passed straight to
        // the handler.
        val topEnterBean = route.getTyped("top_enter_item", TopEnterBean::class.java)
        helper.handleEntryClick(topEnterBean)
    }

    fun getRoomTab(route: Route2): RoomTabItem? {
        // Holding the fragment through a weak reference means this is null when no tab fragment is
        // alive, and the method then returns null.
        var fragment: NewCydanixTabFragment? = NewCydanixTabFragment.getInstanceRef()?.get()
        var activeItem: RoomTabItem? = null
        if (fragment != null) {
            // If mCurrentPosition is outside mTabItems, the exception is caught and null is
            // returned. For example, position 3 with three items throws, and the result is null.
            try {
                val pos = fragment.mCurrentPosition
                activeItem = fragment.mTabItems.get(pos)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return activeItem
    }

    fun openFamilyRoomList(route: Route2) {
        // A family id of 0 skips the network call and goes to the dialog-only branch below.
        val ofi = route.getInt("family_id")
        val reveal = route.getBoolean("show_dialog")
        if (ofi != 0) {
            val service = NetworkManager.createService(RoomApi::class.java)
            // The CountEvent is posted even when show_dialog is false. A null response gives a
            // count of 0.
            service.getPlayTogetherData(0, 1, ofi).request {
                onSuccess { call, playTogetherBean ->
                    val roomTabItem: PlayTogetherBean? = playTogetherBean
                    val cnt = roomTabItem?.list?.size ?: 0
                    EventBusHelper.post2(CountEvent(cnt))
                    if (reveal) {
                        val nav = NavigationManager
                        val mgr = nav.getFragmentManager()
                        // The dialog opens only when there is no fragment manager or its state is not
                        // saved.
                        if (mgr == null || !mgr.isStateSaved) {
                            val fRoomListDialog = FamilyRoomListDialog()
                            val bundle = Bundle()
                            bundle.putSerializable("room_list", roomTabItem?.list)
                            fRoomListDialog.arguments = bundle
                            nav.showDialog(fRoomListDialog)
                        }
                    }
                }
            }
            // Returning here keeps the branch below for the ofi == 0 case only.
            return
        }
        if (reveal) {
            val nav = NavigationManager
            val manager = nav.getFragmentManager()
            if (manager == null || !manager.isStateSaved) {
                val familyRoomListDialog = FamilyRoomListDialog()
                val b = Bundle()
                // With no family id, the dialog gets a null room list.
                b.putSerializable("room_list", null)
                familyRoomListDialog.setArguments(b)
                nav.showDialog(familyRoomListDialog)
            }
        }
    }

    /** The top background of the rooms pages ("/cydanix/top/bg": its callers set it as an image). */
    fun getTabType(route: Route2): Int {
        // The route is ignored, and the same drawable id is returned for every call.
        return R.drawable.game_tab_music
    }

    fun openOnMicRedPacket(route: Route2) {
        val nav = NavigationManager
        // An IdleTimer is passed as the show config. The route is not read.
        nav.showDialog(OnMicRedPacketDialog(), dialogShowConfig = IdleTimer())
    }

    fun openNewUserRedPacket(route: Route2) {
        // The amount from the route is bound to the dialog before it is shown.
        val amount = route.getLong("amount")
        val nav = NavigationManager
        val newUserRedPacketDialog = NewUserRedPacketDialog()
        newUserRedPacketDialog.bindData(amount)
        nav.showDialog(newUserRedPacketDialog, dialogShowConfig = IdleTimer())
    }
}
