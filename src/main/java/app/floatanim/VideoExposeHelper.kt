/*
 * Sends exposure events for moment cards in a recycler list and auto-plays one card's video. A
 * pre-load scroll listener drives the work. On idle it may start a video, then re-scans the
 * visible items 800 ms later. On every scroll it releases a player whose item has left the visible
 * range and queues a one-time check. The ids already reported are kept in exposedIds, which each
 * scan first trims to the ids now visible. Player state is shared through VideoPlayerManager under
 * managerKey, and the refresh header triggers another scan after a pull-to-refresh ends.
 */
package app.floatanim

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.group2.AnalyticsTags
import app.ids.group2.ResourceIdsGroup2
import app.moment.MomentExposeEvent
import app.text.isNullish
import app.tracking2.EventDispatcher
import app.util5.JsonUtils
import app.video.fullscreen.VideoPlayerManager
import com.alrivio.base.common.utils.NetworkUtil
import com.alrivio.business.moment.view.MomentVideoView
import com.alrivio.core.uikit.view.UiKitClassicsRefreshHeader
import com.alrivio.core.uikit.view.UiKitRefreshLayout
import com.alrivio.core.uikit.view.recycleview.UiKitPreLoadRecyclerView
import com.alrivio.core.uikit.view.recycleview.UiKitRecyclerViewPage
import com.alrivio.feature.moment.common.bean.Moment
import kotlin.math.abs
import player.VideoCallback
import refresh.RefreshState

class VideoExposeHelper(
    val context: Context,
    private val managerKey: String,
    private var refreshLayout: UiKitRefreshLayout?,
    private var recyclerView: UiKitPreLoadRecyclerView?,
    private var recyclerPage: UiKitRecyclerViewPage?,
    private val sensorTitle: String?,
    private val listener: ScrollListener,
) {
    private val tag = VideoExposeHelper::class.java.simpleName
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the helper must
     * be built on a thread that has one, normally the main thread.
     */
    private var handler: Handler? = Handler()
    /**
     * Holds the moment ids already reported; handleVisibleItems rebuilds it each pass so only
     * still-visible ids stop repeats.
     */
    private var exposedIds = arrayListOf<String>()
    /**
     * Once set by checkPlayAfterScroll it is never cleared in this class, so that check scans at
     * most once per helper.
     */
    private var hasAutoPlayed = false

    private val preLoadScrollListener = object : UiKitPreLoadRecyclerView.OnPreLoadScrollListener {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            AnalyticsTags.businessMomentTag.info(tag, "mScrollListener :: OnScrollListener -> onScrollStateChanged :: newState = $newState")
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Auto-play on idle is skipped when NetworkUtil reports a mobile connection.
                if (!NetworkUtil.isMobileConnected(context)) {
                    // This runs before the delayed exposure scan, so playback choice reacts at
                    // once while exposure waits 800 ms for layout to settle.
                    playCenterVideo(recyclerView)
                }
                recyclerView.postDelayed({
                    handleVisibleItems()
                }, 800)
            }
            // The caller's listener is notified after the helper's own handling, on every state
            // change, not only on idle.
            listener?.onScrollStateChanged(recyclerView, newState)
        }


        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val firstItem = layoutManager.findFirstVisibleItemPosition()
                val lastItem = layoutManager.findLastVisibleItemPosition()
                // A negative playPosition means nothing is recorded as playing, so the range test
                // is skipped.
                val playPosition = VideoPlayerManager.getOrCreatePlayer(managerKey).playPosition
                // the playing item has scrolled out of the visible range
                if (playPosition >= 0 && (playPosition < firstItem || playPosition > lastItem)) {
                    // The cast requires context to be an Activity; while fullscreen is showing,
                    // the off-screen player is kept alive and the outer listener is not called for
                    // this event.
                    if (VideoPlayerManager.isFullscreenShowing(context as Activity)) return
                    VideoPlayerManager.releaseVideo(managerKey, false)
                }
            }
            listener?.onScrolled(recyclerView, dx, dy)

            recyclerView.postDelayed({
                checkPlayAfterScroll()
            }, 800L)
        }
    }

    init {
        // The scroll listener is attached at once, but header binding waits 200 ms; if
        // recyclerView is null, neither happens.
        recyclerView?.setOnPreLoadScrollListener(preLoadScrollListener)
        recyclerView?.postDelayed({
            bindRefreshHeader()
        }, 200L)
    }

    fun notifyExposeItemChanged(isNoRepeat: Boolean) {
        AnalyticsTags.businessMomentTag.info(tag, "notifyExposeItemChanged ::")
        onExposedItemChanged(isNoRepeat)
    }

    fun pauseVideo() {
        VideoPlayerManager.releaseVideo(managerKey, true)
    }

    fun resumeVideo() {
        VideoPlayerManager.resumeVideo(managerKey)
    }

    fun setMuted() {
        VideoPlayerManager.resumeVideoAt(managerKey, true)
    }

    private fun bindRefreshHeader() {
        (refreshLayout?.header as? UiKitClassicsRefreshHeader)
            ?.setStateCallBack(RefreshStateCallback(this))
    }


    fun checkPlayAfterScroll() {
        // A null recyclerView fails the first test, so the getGlobalVisibleRect null fallback
        // below never decides the result.
        if (recyclerView != null && recyclerView?.visibility == View.VISIBLE && recyclerView?.isShown != false) {
            val globalIsShow = recyclerView?.getGlobalVisibleRect(Rect()) != false
            if (globalIsShow && !hasAutoPlayed) {
                handleVisibleItems()
                hasAutoPlayed = true
            }
        }
    }

    fun playCenterVideo(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // The first video that is no more than half clipped wins and the method returns; every
        // earlier video that fails the test releases the shared player.
        for (i in first..last) {
            val childView = layoutManager.findViewByPosition(i)
            val videoView = childView?.findViewById<MomentVideoView>(ResourceIdsGroup2.video_view)
            if (videoView != null && videoView.height > 0 && childView != null) {
                val top = childView.top
                val heightVideo = videoView.height
                val videoTopYInRecyclerView = top + videoView.top
                AnalyticsTags.businessMomentTag.debug(
                    tag,
                    "autoPlayVideo:: videoTopYInRecyclerView = $videoTopYInRecyclerView"
                )
                if (videoTopYInRecyclerView >= 0) {
                    // This is the part of the video below the list's bottom edge. Example: list
                    // height 1000, card top 600, video bottom 500 and height 400 give 100, which
                    // is below 200, so it plays.
                    if (childView.top + videoView.bottom - recyclerView.height < heightVideo / 2) {
                        scheduleAutoPlay(videoView, i)
                        return
                    } else {
                        VideoPlayerManager.releaseVideo(managerKey, false)
                    }
                } else {
                    // The video starts above the list's top edge; with height 400 and top -150,
                    // 150 ≤ 200, so it still counts as mostly visible.
                    if (abs(videoTopYInRecyclerView) <= heightVideo / 2) {
                        scheduleAutoPlay(videoView, i)
                        return
                    } else {
                        VideoPlayerManager.releaseVideo(managerKey, false)
                    }
                }
            }
        }
    }

    fun onExposedItemChanged(isNoRepeat: Boolean) {
        AnalyticsTags.businessMomentTag.info(tag, "onExposedItemChanged ::")
        handleVisibleItems(isNoRepeat)
    }

    fun handleVisibleItems(isNoRepeat: Boolean = true) {
        AnalyticsTags.businessMomentTag.info(tag, "handleVisibleItems:: isNoRepeat=$isNoRepeat")
        val layoutManager = recyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            AnalyticsTags.businessMomentTag.info(
                tag,
                "handleVisibleItems:: firstVisibleItem= $firstVisibleItem, lastVisibleItem=$lastVisibleItem"
            )
            // The layout manager reports negative positions when nothing is laid out, so the scan
            // is skipped.
            if (firstVisibleItem < 0 || lastVisibleItem < 0) return

            val visibleIds = (firstVisibleItem..lastVisibleItem).mapNotNull { index ->
                (recyclerPage?.adapter?.dataItems?.getOrNull(index) as? Moment)?.moment_id
            }
            // Example: exposedIds [a,b,c] with visible [b,c,d] becomes [b,c]. With isNoRepeat
            // true, only d is tracked, at screenPosition 0.
            val lastExposeIds = exposedIds.filter { it in visibleIds }.toCollection(arrayListOf())
            exposedIds = lastExposeIds// 保留新data中依然存在的id
            AnalyticsTags.businessMomentTag.info(
                tag,
                "handleVisibleItems:: lastExposeIds= ${JsonUtils.toJson(lastExposeIds)}"
            )
            // The counter advances only for items actually tracked, so it numbers the reported
            // cards, not the visible slots.
            var screenPosition = 0
            for (i in firstVisibleItem..lastVisibleItem) {
                (recyclerPage?.adapter?.dataItems?.getOrNull(i) as? Moment)?.let {
                    val view = recyclerView?.layoutManager?.findViewByPosition(i)
                    if (view != null && view.visibility == View.VISIBLE && view.isShown) {
                        val globalIsShow = view.getGlobalVisibleRect(Rect())
                        if (globalIsShow) {
                            // With isNoRepeat false every visible card is reported again and its
                            // id appended, so the list can hold duplicates until the next prune.
                            val shouldTrack = !isNoRepeat || it.moment_id !in exposedIds
                            if (shouldTrack) {
                                trackMomentCardExpose(i, screenPosition++)
                                exposedIds.add(it.moment_id)
                            }
                        }
                    }
                }
            }
        }
    }

    fun scheduleAutoPlay(
        homeGSYVideoPlayer: MomentVideoView,
        position: Int
    ) {
        // Only views whose currentState is 0 or 7 are scheduled; for other states the current
        // playback is left untouched.
        if (homeGSYVideoPlayer.currentState == 0
            || homeGSYVideoPlayer.currentState == 7
        ) {
            VideoPlayerManager.releaseVideo(managerKey, false)
            // The release happens now and the start 150 ms later through the helper's handler,
            // which is set and never cleared in this class.
            handler?.postDelayed({
                autoPlayVideo(
                    position,
                    homeGSYVideoPlayer
                )
            }, 150L)
        }
    }


    private fun autoPlayVideo(
        position: Int,
        homeGSYVideoPlayer: MomentVideoView,
    ) {
        try {
            val videoPlayerManager = VideoPlayerManager.getOrCreatePlayer(managerKey)
            AnalyticsTags.businessMomentTag.debug(
                tag,
                "autoPlayVideo :: startPlay,videoManagerKey=$managerKey"
            )
            // The position is recorded before starting, so onScrolled can later tell when this
            // item leaves the screen.
            videoPlayerManager.playPosition = position
            homeGSYVideoPlayer.startButton.performClick()
            // The callback is attached after the start click; onPrepared on it is what marks the
            // manager as prepared.
            homeGSYVideoPlayer.setVideoAllCallBack(
                PlayerCallback(
                    this,
                    videoPlayerManager
                )
            )
            AnalyticsTags.businessMomentTag.info(
                tag,
                "autoPlayVideo :: position= ${videoPlayerManager.playPosition} final is mute = ${videoPlayerManager.isMuted}"
            )
        } catch (e: Throwable) {
            // Any failure while starting is printed and dropped, so playPosition may already be
            // set even though playback did not begin.
            e.printStackTrace()
        }
    }

    fun trackMomentCardExpose(
        position: Int,
        screenPosition: Int
    ) {
        // The position is read again from the adapter, so a list change since the scan yields no
        // event rather than a wrong one.
        val data = recyclerPage?.adapter?.dataItems?.getOrNull(position) as? Moment
        val id = data?.moment_id
        val nickname = data?.member?.nickname

        AnalyticsTags.businessMomentTag.info(
            tag,
            "trackMomentCardExpose :: position = $position, screenPosition = $screenPosition, id = $id, name = $nickname"
        )
        if (data != null) {
            val event = MomentExposeEvent(
                sensorTitle,
                data.moment_id,
                data.exptRecomId,
                data.member?.id,
                data.member?.shadowId,
                data.isFirstMoment,
                data.member?.is_real_user ?: true
            )
            // When a sensor title is supplied, the event is told to keep it rather than update it.
            if (!isNullish(sensorTitle)) {
                event.needUpdateTitle = false
            }
            EventDispatcher.sendEvent(event)
        }
    }

    private class PlayerCallback(private val helper: VideoExposeHelper, private val videoPlayerManager1: VideoPlayerManager) :
        VideoCallback() {
        override fun onPrepared(url: String?, vararg objects: Any) {
            super.onPrepared(url, *objects)
            AnalyticsTags.businessMomentTag.debug(
                helper.tag,
                "autoPlayVideo :: onPrepared,curPlayerManager=" + videoPlayerManager1.currentPlayerManager
            )
            // This flag lives on the shared manager for managerKey, so others using the same key
            // see it.
            videoPlayerManager1.prepared = true
        }
    }


    private class RefreshStateCallback(private val helper: VideoExposeHelper) : Function2<RefreshState, RefreshState, Unit> {
        override fun invoke(oldState: RefreshState, newState: RefreshState) {
            AnalyticsTags.businessMomentTag.info(helper.tag, "setStateCallBack === ")
            // Only the change from RefreshFinish to None counts, meaning the header has gone back
            // to rest after a completed refresh.
            if (oldState == RefreshState.RefreshFinish && newState == RefreshState.None) {
                // The 100 ms delay lets the refreshed list lay out before the visible items are
                // scanned; a null recyclerView skips the scan.
                helper.recyclerView?.postDelayed({
                    resetAfterRefresh()
                }, 100L)
            }
        }

        private fun resetAfterRefresh() {
            helper.handleVisibleItems()
        }
    }


    /**
     * Both callbacks are forwarded from the pre-load scroll listener after the helper's own work
     * on the same event.
     */
    interface ScrollListener {
        fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
        fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
    }
}
