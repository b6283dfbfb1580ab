/*
 * Reports which rooms of a room list the user has seen, triggered when the list scrolls, settles
 * to idle, or the screen resumes. Each trigger goes through reportVisibleRooms, which gathers the
 * rooms at visible positions, drops those without an id, and requires the list to cross the
 * screen's horizontal center. It then hands the work to debounceHelper on the lifecycle scope;
 * that block runs on IO, sends per-room analytics events through sensorExpose and posts a JSON
 * array from buildExposureJson to ExposureApi. sensorExpose keeps one pending job that repeats the
 * analytics events every 10 minutes until it is cancelled or replaced.
 */
package com.cydanix.feature.echo.echo_api.ui.component

import analytics.AnalyticsApi
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import com.cydanix.ScreenUtils2
import com.cydanix.feature.common.bean.bean.liveroom.PublicRoomListData
import com.cydanix.feature.echo.echo_api.adapter.ILeagueRoomListAdapter
import com.alrivio.core.common.kotlin_ext.launchSafe
import app.date.TimeUtils
import app.debounce.DebounceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.log2.LogFacade
import org.json.JSONArray
import app.client.NetworkManager
import app.exposure.ExposureApi
import app.room.report.MicEventReport
import app.analytics3.AnalyticsSdk
import statistics.BaseEvent
import ui.IComponent

class RoomListExposureReportComponent : IComponent {

    /**
     * The single pending 10-minute re-expose job; each sensorExpose call cancels it and stores a
     * new one, and cancelSensorExpose stops it.
     */
    private var sensorExposeJob: Job? = null

    /**
     * Builds one exposure record per room, tagged with the current member id and scene
     * "room_list". If buildJson throws for a room, that room is skipped and the rest are still
     * sent; an empty list gives "[]".
     */
    private fun buildExposureJson(roomList: List<PublicRoomListData>): String {
        val memberId = AuthManager.memberManager.getCurrentMember().id
        val jsonArr = JSONArray()
        // Example: mic_areas with uids "a", "" and null gives activeMags of size 1, so onMicCount
        // is 1, and hostIsBeam is 1 only if "a" equals the leader id.
        roomList.forEach { room ->
            val activeMags = room.mic_areas?.filter { n ->
                n.uid?.isNotEmpty() == true
            }
            val leaderId = room.ext?.leader?.id
            // onMic is null when mic_areas is null, and hostIsBeam then falls to 0.
            val onMic = activeMags?.any { it.uid == leaderId }
            try {
                val json = MicEventReport.buildJson(
                    actionName = MicEventReport.EventType.EXPOSE.value,
                    recomid = room.ext?.recommend_id,
                    userId = memberId,
                    roomId = room.id,
                    anchorId = room.ext?.leader?.id,
                    sceneType = "room_list",
                    onlineCount = room.live_count,
                    familyNameplates = room.ext?.nameplates,
                    familyLevel = room.ext?.family_grade?.grade,
                    roomType = room.mode,
                    totalMicCount = room.mode_mic_total,
                    onMicCount = activeMags?.size,
                    openMicCount = null,
                    onMicList = activeMags,
                    leaderRole = room.ext?.leader?.family_role,
                    cgy = room.ext?.leader?.cgy,
                    joinLimit = room.join_limit,
                    familyIsFull = null,
                    exposeTime = TimeUtils.currentTime(),
                    hotValue = room.sort_value?.toLong(),
                    hostIsBeam = if (onMic == true) 1 else 0,
                    page = room.page,
                    pageIndex = room.pageIndex,
                )
                jsonArr.put(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return jsonArr.toString()
    }


    /**
     * Turns the room mode code into the tab label sent with analytics events; null or any other
     * code gives an empty string.
     */
    private fun roomModeName(rm: Int?): String {
        return when (rm) {
            0 -> "all"
            22 -> "family"
            25 -> "party"
            28 -> "followed"
            else -> ""
        }
    }


    enum class ExposureSource {
        onResume,
        onScrolled,
        onScrollStateChanged,
    }

    /**
     * Stays true until the first onScrolled callback, which clears it; its value is passed to
     * reportVisibleRooms as lastFirstVisible.
     */
    private var isFirstVisible = true
    val debounceHelper = DebounceHelper()

    /**
     * Checks that the list is shown and that its on-screen rectangle spans the screen's vertical
     * center line. Example: screen width 1080 gives centerLine 540; a rectangle from 0 to 1080
     * passes, while one from 1080 to 2160 fails. A list scrolled off to the side therefore reports
     * nothing.
     */
    private fun isCenterVisible(recyclerView: RecyclerView?): Boolean {
        if (recyclerView == null || recyclerView.visibility != View.VISIBLE) return false

        val screenWidth = ScreenUtils2.getScreenWidth(recyclerView.context)
        val centerLine = screenWidth / 2

        val location = Rect()
        val isVisible = recyclerView.getGlobalVisibleRect(location)

        return isVisible && location.left < centerLine && location.right > centerLine
    }

    /**
     * Each call adds another scroll listener to the same RecyclerView, so repeated calls mean
     * repeated reports.
     */
    fun observeScroll(
        lifecycle: Lifecycle,
        recyclerView: RecyclerView?,
        adapter: ILeagueRoomListAdapter?,
        roomMode: Int?,
    ) {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val scrollState = recyclerView.scrollState
                LogFacade.debug("TAG-room", "--case1--onScrolled: recyclerView=$recyclerView${scrollState}")
                // The flag is read before it is cleared, so the first scroll passes true and later
                // scrolls pass false.
                val lfv = isFirstVisible
                if (isFirstVisible) {
                    isFirstVisible = false
                }
                reportVisibleRooms(lifecycle, recyclerView, adapter, roomMode, ExposureSource.onScrolled, lfv)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state reports here; moving states are covered by onScrolled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LogFacade.debug("TAG-room", "--case2--onScrollStateChanged: recyclerView=$recyclerView")
                    reportVisibleRooms(lifecycle, recyclerView, adapter, roomMode, ExposureSource.onScrollStateChanged, isFirstVisible)
                }
            }
        })
    }

    fun cancelSensorExpose() {
        sensorExposeJob?.cancel()
    }

    fun onResume(
        lifecycle: Lifecycle,
        recyclerView: RecyclerView?,
        adapter: ILeagueRoomListAdapter?,
        roomMode: Int?,
    ) {
        LogFacade.debug("TAG-room", "--case3--onResume: recyclerView=${recyclerView}")
        reportVisibleRooms(lifecycle, recyclerView, adapter, roomMode, ExposureSource.onResume, isFirstVisible)
    }

    /**
     * Looks at positions first..last inclusive; for example 3..6 gives four adapter lookups. Any
     * exception in this method is caught and printed, so a failure sends nothing.
     */
    fun reportVisibleRooms(
        lifecycle: Lifecycle,
        recyclerView: RecyclerView?,
        adapter: ILeagueRoomListAdapter?,
        roomMode: Int?,
        source: ExposureSource,
        lastFirstVisible: Boolean,
    ) {
        try {
            val llm = (recyclerView?.layoutManager as? LinearLayoutManager) ?: return
            val first = llm.findFirstVisibleItemPosition()
            val last = llm.findLastVisibleItemPosition()
            // A position of -1 means the layout has no visible item, for example an empty list.
            if (first == -1 || last == -1) {
                return
            }
            // 1. 获取屏幕可见区域的数据
            val visibleRoomList = (first..last).mapNotNull {
                // get throws if the room list is shorter than a visible position; the outer catch
                // then ends this report.
                adapter?.getRoomList()?.get(it)
            }
            // 2. 过滤掉不存在id的数据
            val roomList = visibleRoomList.filter { it.id != null }
            if (roomList.isEmpty()) {
                return
            }
            // 检查recyclerView是否居中
            if (!isCenterVisible(recyclerView)) {
                return
            }
            // The captured roomList and roomMode are the values from the call whose block runs.
            debounceHelper.debounce(lifecycle.coroutineScope) {
                val roomIdList = roomList.mapNotNull {
                    it.id
                }
                LogFacade.debug("TAG-room", "report: roomIdList=$roomIdList,recyclerView=${recyclerView}")
                // Analytics calls and the network request run on the IO dispatcher rather than the
                // main thread.
                launchSafe(lifecycle.coroutineScope, Dispatchers.IO) {
                    // 神策埋点
                    sensorExpose(lifecycle, roomModeName(roomMode), roomIdList)
                    // 上报id: the rooms' exposure records, as one JSON array
                    val exposeJson = buildExposureJson(roomList)
                    NetworkManager.createService(ExposureApi::class.java).reportExposure(exposeJson)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sensorExpose(lifecycle: Lifecycle, tab: String, roomIdList: List<Int>?) {
        // The old job is cancelled first, so only one repeat chain stays alive, and it always
        // carries the latest room ids.
        cancelSensorExpose()
        // 每10分钟重新曝光一次
        sensorExposeJob = launchSafe(lifecycle.coroutineScope) {
            // 10 * 60 * 1000 = 600,000 ms. The repeat call schedules the next one, so the chain
            // continues as long as the lifecycle scope is alive.
            delay(10 * 60 * 1000L)
            sensorExpose(lifecycle, tab, roomIdList)
        }
        roomIdList?.forEach { roomId ->
            sensorExposeItem(tab, roomId)
        }
    }

    /**
     * Sends one "room_list_expose" event for each room; if AnalyticsApi has no plugin, the event
     * is dropped.
     */
    private fun sensorExposeItem(tab: String, roomId: Int) {
        LogFacade.debug("TAG-statistics", "sensorExposeItem: tab=${tab},roomId=$roomId")
        val event = BaseEvent("room_list_expose").apply {
            put("title", "room")
            put("element_content", "room_list")
            put("tab", tab)
            put("room_id", roomId)
        }
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
    }
}
