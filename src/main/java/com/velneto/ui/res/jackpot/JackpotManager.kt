package com.velneto.ui.res.jackpot

import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Drives one jackpot panel of a game screen: loads the room's pool once, keeps it current from the
 * "jackpot_pool_update" pushes and plays the "jackpot_win" pushes one after another as full-screen
 * effects (highest level first, see [JackpotWinQueue]) over [containerView].
 *
 * A win plays the video of its level's gift ([loadVideoConfigs]); a win whose video is not on the
 * device yet is skipped and its video is downloaded for the next time. [start] also fetches the
 * videos of every level that are missing. [onAssetChanged] runs as each win effect starts.
 */
class JackpotManager(
    private val scope: CoroutineScope,
    private val jackpotView: JackpotView,
    private val containerView: ViewGroup?,
    private val isFragmentAdded: () -> Boolean,
    private val fetchJackpotInfo: suspend (String) -> JackpotInfoBean?,
    private val getRoomId: () -> String?,
    private val jackpotPoolFlow: Flow<JackpotInfoBean?>,
    private val jackpotWinFlow: Flow<JackpotWinBean?>,
    private val loadVideoConfigs: () -> Map<String, JackpotVideoLevelConfig>,
    private val getGiftResPath: (String) -> String?,
    private val downloadGiftResAsync: (String, ((Boolean) -> Unit)?) -> Unit,
    private val checkAndDownloadJackpotResources: (String, (Boolean) -> Unit) -> Unit,
    private val onAssetChanged: () -> Unit,
) {
    private val winQueue = JackpotWinQueue()
    private val shownWinIds = HashSet<String>()
    private val jobs = ArrayList<Job>()
    private var videoConfigs: Map<String, JackpotVideoLevelConfig> = emptyMap()
    private var effectView: JackpotWinEffectView? = null
    private var started = false
    private var released = false

    /** Starts loading and listening; a second call does nothing. */
    fun start() {
        if (started || released) return
        started = true
        jackpotView.hideJackpot()
        videoConfigs = runCatching { loadVideoConfigs() }.getOrDefault(emptyMap())
        prefetchVideos()
        jobs += scope.launch {
            val roomId = getRoomId()
            if (roomId.isNullOrEmpty()) return@launch
            val info = runCatching { fetchJackpotInfo(roomId) }.getOrNull()
            showInfo(info)
        }
        jobs += scope.launch {
            jackpotPoolFlow.collect { showInfo(it) }
        }
        jobs += scope.launch {
            jackpotWinFlow.collect { win -> if (win != null) onWin(win) }
        }
    }

    /** Stops listening, drops queued wins and ends the effect on screen without its callback. */
    fun release() {
        released = true
        jobs.forEach { it.cancel() }
        jobs.clear()
        winQueue.clear()
        effectView?.let { view ->
            view.release()
            (view.parent as? ViewGroup)?.removeView(view)
        }
        effectView = null
    }

    private fun showInfo(info: JackpotInfoBean?) {
        if (info == null || released || !isFragmentAdded()) return
        jackpotView.updateFromBean(info)
        jackpotView.showJackpot()
    }

    private fun prefetchVideos() {
        for (config in videoConfigs.values) {
            val giftId = config.giftId.toString()
            if (getGiftResPath(giftId) == null) checkAndDownloadJackpotResources(giftId) { }
        }
    }

    private fun onWin(win: JackpotWinBean) {
        // A push delivered twice (same message id) plays once.
        val id = win.uniqMsgId
        if (!id.isNullOrEmpty() && !shownWinIds.add(id)) return
        winQueue.offer(win)
        playNext()
    }

    private fun playNext() {
        if (released || effectView != null) return
        val container = containerView ?: return
        while (true) {
            if (!isFragmentAdded()) return
            val win = winQueue.poll() ?: return
            val config = videoConfigs[win.level] ?: continue
            val giftId = config.giftId.toString()
            val path = getGiftResPath(giftId)
            if (path.isNullOrEmpty()) {
                downloadGiftResAsync(giftId, null)
                continue
            }
            val view = JackpotWinEffectView(container.context)
            container.addView(
                view,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            effectView = view
            onAssetChanged()
            view.play(path, win.amount, config.maxDuration) {
                effectView = null
                playNext()
            }
            return
        }
    }
}
