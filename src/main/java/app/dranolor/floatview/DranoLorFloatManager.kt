/*
 * Keeps a live room running in a small draggable floating view after its screen is left, and tears
 * the room down when the user quits. showFloatView takes over the room's DranoLorManager and
 * stores it in liveManager. It then places a PublicLiveTieFloatingView through the FloatingView
 * singleton and starts the foreground service, and a tap on the float routes back into the room
 * screen. quitFloatRoom reverses this: it removes the float, stops the service, runs
 * leaveRoomSteps, destroys the manager, sends the quitRoom request through exitChatRoom and clears
 * DranoLorState. liveManager, lastClickTime and the saved position are shared by every caller of
 * this object.
 */
package app.dranolor.floatview

import android.app.Activity
import android.util.LayoutDirection
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.auth5.AuthManager
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.event.FlowEventBus
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.gamematch.GmManager
import app.gift3.DensityUtil
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.router2.Router
import app.text.isNullish
import com.imuxuan.floatingview.FloatingMagnetView
import com.imuxuan.floatingview.FloatingView
import com.imuxuan.floatingview.MagnetViewListener
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.family.redpackage.RedPackageManager
import com.cydanix.dranolor.dranolor_api.manager.DranoLorManager
import com.cydanix.dranolor.dranolor_api.view.PublicLiveTieFloatingView
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.event.dranolor.EventExitRoom
import liveservice.LiveForegroundServiceManager
import live.bgm.LiveBgmPlayer
import service.ServiceLocator
import log.xlog.Logger
import newuser.gift.NewUserGiftModule
import statistics.BaseEvent
import wss.WssClient

object DranoLorFloatManager {

    private val TAG = this.javaClass.simpleName
    /**
     * Set by showFloatView or setLiveManager, read by the float's click handler, and set to null
     * in quitFloatRoom right after destroy().
     */
    private var liveManager: DranoLorManager? = null
    /**
     * Time in ms of the last float tap that opened the room; the click handler ignores taps that
     * come within 1000 ms of it.
     */
    private var lastClickTime = 0L
    /**
     * Set to the signed-in user's id each time the float is shown.
     */
    private var traceId: String? = null

    private var floatListener: BottomShowListener? = null

    /**
     * A value of -1 marks a coordinate as not set; showFloatView takes viewY only when it is 0 or
     * more and otherwise falls back to a default height.
     */
    private var viewX = -1F
    private var viewY = -1F

    fun getLiveManager(): DranoLorManager? {
        return liveManager
    }

    fun getLastClickTime(): Long {
        return lastClickTime
    }

    fun setLiveManager(liveManager: DranoLorManager?) {
        this.liveManager = liveManager
    }

    fun setLastClickTime(lastClickTime: Long) {
        this.lastClickTime = lastClickTime
    }

    /**
     * True as soon as FloatingView holds a view, even a hidden one; isFloatViewVisible also
     * requires VISIBLE.
     */
    fun isFloatViewShowing(): Boolean {
        return FloatingView.get().getView() != null
    }

    fun isFloatViewVisible(): Boolean {
        return FloatingView.get().getView() != null &&
                FloatingView.get().getView()?.visibility == View.VISIBLE
    }

    /**
     * Only removes the float; unlike quitFloatRoom, it leaves the room, the foreground service and
     * liveManager as they are.
     */
    fun hideFloatView() {
        FloatingView.get().remove()
    }

    /**
     * Applied only when showFloatView builds a new float, so a listener set while a float is
     * already shown does not reach that float.
     */
    fun setFloatListener(listener: BottomShowListener) {
        this.floatListener = listener
    }

    fun setViewX(viewX: Float) {
        DranoLorFloatManager.viewX = viewX
    }

    fun setViewY(viewY: Float) {
        DranoLorFloatManager.viewY = viewY
    }

    fun showFloatView(context: Activity, liveManager: DranoLorManager?) {
        this.liveManager = liveManager
        this.liveManager?.bindView(null, null)
        val currentRoom = liveManager?.currentRoom
        // A room with no id is torn down through quitFloatRoom without a toast, and no float is
        // added.
        if (isNullish(currentRoom?.id)) {
            quitFloatRoom(false)
            return
        }
        // Detach the previous float view from its parent before attaching a new one
        if (FloatingView.get().getView()?.parent != null) {
            (FloatingView.get().getView()?.parent as? ViewGroup)
                ?.removeView(FloatingView.get().getView())
        }

        // After the detach above, a view FloatingView still holds and shows is removed, so at most
        // one float is on screen.
        if (isFloatViewVisible()) {
            FloatingView.get().remove()
        }
        val floatView = PublicLiveTieFloatingView(context)
        floatListener?.let {
            floatView.setFloatOnListener(it)
        }
        floatView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // In RTL layouts the float starts at the left edge; otherwise it starts 90 dp from the
        // right, e.g. width 1080 px with dp2px(90) = 270 gives x = 810.
        if (context.resources.configuration.layoutDirection == LayoutDirection.RTL) {
            floatView.x = 0F
        } else {
            floatView.x = (DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(90F)).toFloat()
        }
        // With no saved y, the float sits 360 dp above the bottom, e.g. height 2340 px with
        // dp2px(360) = 1080 gives y = 1260.
        floatView.y = if (viewY >= 0F) viewY else (DensityUtil.getScreenHeight(context) - DensityUtil.dp2px(
            360F
        )).toFloat()
        floatView.bindData(liveManager?.currentRoom)
        FloatingView.get().customView(floatView)
        FloatingView.get().add()
        FloatingView.get().listener(object : MagnetViewListener {

            override fun onRemove(magnetView: FloatingMagnetView) {}

            override fun onClick(magnetView: FloatingMagnetView) {
                val currentTime = System.currentTimeMillis()
                // Debounce, with a strict greater-than: after a tap at 5000 ms, a tap at 5800 is
                // ignored (800) and a tap at 6001 routes (1001).
                if (currentTime - getLastClickTime() > 1000) {
                    val liveParamsBean = LiveParamsBean().apply {
                        // The room id is read from liveManager when the tap happens, not when the
                        // float was shown.
                        room_id = liveManager?.currentRoom?.id?.toInt()
                        n_type = 0
                        come_from = "minimum"
                    }
                    Router.route("/friend/live").addParameter("live_params", liveParamsBean).build()
                    setLastClickTime(System.currentTimeMillis())
                }
            }
        })
        FloatingView.get().attach(context)
        // The room's audio goes on in the background while it floats (quitFloatRoom stops it).
        LiveForegroundServiceManager.startForegroundService(context)
        traceId = AuthManager.getUserId()

        // Only a room that is running a game reports minimisation; leaveRoomSteps later calls
        // onGameRoomClosed for every room.
        if (liveManager?.currentRoom?.isPlayingGmGame() == true) {
            GmManager.onGameRoomMinimization()
        }
        ServiceLocator.getService(Logger::class.java)?.i(TAG, "showDranoLorFloatView")
    }

    /**
     * cb gets true only after the server accepts quitRoom. It gets false on a request error or
     * failure, and it gets false straight away when the room had no id.
     */
    fun quitFloatRoom(showToast: Boolean, cb: ((result: Boolean, message: String) -> Unit)? = null) {
        if (showToast) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.quitRoomToast))
        }
        FloatingView.get().remove()
        LiveForegroundServiceManager.stopForegroundService(AppState.getContext())
        // The room is captured before destroy() and the null-out below, so its id can still reach
        // exitChatRoom.
        val currentRoom = liveManager?.currentRoom

        // Duration is tracked before destroy(), while the manager still holds the room.
        liveManager?.trackGroupChatDuration()

        WssClient.leaveRoom(AppState.getContext(), liveManager?.currentRoom?.id.toString())
        leaveRoomSteps(liveManager)
        liveManager?.destroy()
        liveManager = null
        if (traceId == null) {
            AuthManager.getUserId()
        }

        currentRoom?.id?.let {
            exitChatRoom(it, cb)
        } ?: cb?.invoke(false, "maskRoom?.id == nul")
        // Shared room state is reset whatever the outcome of the quit request.
        DranoLorState.currentRoom = null
        DranoLorState.liveManager = null
        DranoLorState.flagOverride = null
        DranoLorState.effectCache.clear()

        DranoLorModule.clearRoomState()
        ServiceLocator.getService(Logger::class.java)?.i(TAG, "destroyFloatView")
    }

    /**
     * What leaving a room does, from the float (quitFloatRoom) or from the room screen's own exit: the
     * voice channel is left, the room music released, the owner's idle check stopped, the red packets and
     * their count-down reset, a game room's match state closed and the new-user gift ended.
     */
    fun leaveRoomSteps(manager: DranoLorManager?) {
        // Each step allows a null manager: the manager calls are skipped, but the singleton resets
        // after them still run.
        manager?.unregisterListeners()
        manager?.rtcService?.let {
            it.leaveChannel()
        }
        LiveBgmPlayer.release()
        HostActiveMonitor.onExitRoom()
        RedPackageManager.reset()
        RedPacketCountDown.onRoomStateChanged(false)
        GmManager.onGameRoomClosed()
        NewUserGiftModule.onExitRoom()
    }

    /**
     * Sends one app_event_live record per quitRoom outcome; error is empty on success and holds
     * the float_view_ text otherwise.
     */
    private fun trackApiEvent(roomId: String, contentType: String, success: Boolean, error: String?) {
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.track(BaseEvent("app_event_live").apply {
            put("event_type", "api")
            put("content_type", contentType)
            put("room_id", roomId)
            put("success", success)
            put("error",error)
        })
    }

    private fun exitChatRoom(roomId: String?, cb: ((result: Boolean, message: String) -> Unit)?) {
        LogFacade.info(TAG, "exitChatRoom :: ")
        ServiceLocator.getService(Logger::class.java)?.i(TAG, "exitDranoLorRoom::id:$roomId")
        // gameStarted stays true while the quit request is pending, and each of the three outcomes
        // sets it back to false.
        DranoLorState.gameStarted = true
        // EventExitRoom is emitted before the request, so listeners hear of the exit even when the
        // server call fails.
        FlowEventBus.tryEmit(EventExitRoom(true))
        NetworkManager.createService(DranoLorApi::class.java)
            .quitRoom(roomId)
            .request {
                onSuccess { _, _ ->
                    trackApiEvent(roomId ?: "", "quitRoom", true, "")
                    DranoLorState.gameStarted = false
                    cb?.invoke(true, "exitChatRoom::onResponse")
                }
                onError { _, result ->
                    trackApiEvent(roomId ?: "", "quitRoom", false, "float_view_${isNullish(roomId)}_${result?.error}")
                    DranoLorState.gameStarted = false
                    cb?.invoke(false, "exitChatRoom::onError")
                }
                onFailure { _, throwable ->
                    trackApiEvent(roomId ?: "", "quitRoom", false, "float_view_$throwable")
                    DranoLorState.gameStarted = false
                    cb?.invoke(false, "exitChatRoom::onFailure")
                }
            }
    }
}
