/*
 * Keeps one process-wide map from string keys to player bridges, each built with a
 * GsyVideoController and set up on construction. Callers create a player once with
 * getOrCreatePlayer; every other per-key method only looks players up and does nothing for unknown
 * keys. The InContext methods match keys by substring against the context's class simple name, so
 * keys that embed a page's class name let that page resume, release or leave fullscreen for all
 * its players at once. Fullscreen state is detected by finding the fullscreen view id under the
 * activity's android.R.id.content.
 */
package app.video.fullscreen

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import moment.common.MomentLog
import moment.common.VideoIds
import videoplayer.GsyVideoBridge
import videoplayer.GsyVideoController
import videoplayer.VideoController
import java.util.HashMap

class VideoPlayerManager : GsyVideoBridge() {

    /**
     * setup() runs on every construction, before getOrCreatePlayer stores the instance in the map.
     */
    init {
        this.setup()
    }

    override fun createController(): VideoController {
        return GsyVideoController()
    }

    companion object {

        private var TAG = VideoPlayerManager::class.java.simpleName
        /**
         * Shared by all callers; entries stay until removePlayer runs directly or through
         * releaseVideo or releaseAllInContext with remove set to true.
         */
        private val playerMap = hashMapOf<String, VideoPlayerManager>()

        /**
         * Returns true only when a view with getFullscreenId() is attached under the activity's
         * content view. Only then is the player for key told to leave fullscreen.
         */
        fun backFromFullscreen(context: Context, key: String): Boolean {
            val ViewGroup = CommonUtil.scanForActivity(context).findViewById<ViewGroup>(android.R.id.content)
            val oldF = ViewGroup?.findViewById<View>(getFullscreenId())

            MomentLog.logger.i(TAG, "backFromWindowFull :: key = $key, oldF = $oldF")

            var backFrom = false
            if (oldF != null) {
                backFrom = true
                val mContext = context
                CommonUtil.hideNavKey(mContext)
                // An unknown key notifies nobody, yet the method still returns true and hides the
                // navigation keys.
                val videoPlayer = findPlayer(key)
                videoPlayer?.lastListener()?.onBackFullscreen()
            }

            MomentLog.logger.i(TAG, "backFromWindowFull :: backFrom = $backFrom")

            return backFrom
        }

        /**
         * Like backFromFullscreen, but every player whose key contains the context's class simple
         * name is notified and marked as no longer fullscreen.
         */
        fun backFromFullscreenInContext(context: Context): Boolean {
            val ViewGroup = CommonUtil.scanForActivity(context).findViewById<ViewGroup>(android.R.id.content)
            val oldF = ViewGroup?.findViewById<View>(getFullscreenId())

            MomentLog.logger.i(TAG, "backFromWindowFullInContext :: oldF = $oldF")

            var backFrom = false
            if (oldF != null) {
                backFrom = true
                val mContext = context
                CommonUtil.hideNavKey(mContext)
                if (playerMap.isNotEmpty()) {
                    // Substring match, e.g. a context of class MomentDetailActivity matches keys
                    // "MomentDetailActivity_42" and "MomentDetailActivityFeed_3" alike.
                    val mTag = context.javaClass.simpleName
                    val mapKeys = playerMap.keys
                    for (mKey in mapKeys) {
                        MomentLog.logger.i(TAG, "backFromWindowFullInContext :: key = $mKey, mTag = $mTag")
                        if (mKey.contains(mTag)) {
                            val videoPlayer = playerMap[mKey]
                            videoPlayer?.lastListener()?.onBackFullscreen()
                            videoPlayer?.controller?.setFullscreen(false)
                        }
                    }
                }
                // Applied once after the loop, globally through GSYVideoType, even when no key
                // matched.
                setShowType(4)
            }

            MomentLog.logger.i(TAG, "backFromWindowFullInContext :: backFrom = $backFrom")

            return backFrom
        }

        /**
         * Only this method locks on the companion, so two concurrent calls with the same key get
         * the same instance.
         */
        @Synchronized
        fun getOrCreatePlayer(key: String): VideoPlayerManager {
            var videoPlayer = findPlayer(key)
            if (videoPlayer == null) {
                videoPlayer = VideoPlayerManager()
                playerMap[key] = videoPlayer
            }
            return videoPlayer
        }

        fun findPlayer(key: String): VideoPlayerManager? {
            return if (playerMap.containsKey(key)) {
                playerMap[key]
            } else null
        }

        fun getFullscreenId() = VideoIds.fullscreenViewId

        fun getPlayerId() = VideoIds.playerViewId

        /**
         * True when a GSYVideoPlayer with the fullscreen id is attached under the activity's
         * content view.
         */
        fun isFullscreenShowing(activity: Activity): Boolean {
            val ViewGroup = CommonUtil.scanForActivity(activity).findViewById<ViewGroup>(android.R.id.content)
            val oldF = ViewGroup?.findViewById<View>(getFullscreenId())
            // A view with the fullscreen id that is not a GSYVideoPlayer makes this cast throw
            // ClassCastException.
            return (oldF as GSYVideoPlayer?) != null
        }

        fun pauseVideo(key: String) {
            val videoPlayer = findPlayer(key)
            videoPlayer?.listener()?.onVideoPause()
        }

        fun resumeVideo(key: String) {
            val videoPlayer = findPlayer(key)
            videoPlayer?.listener()?.onVideoResume()
        }

        /**
         * Same as resumeVideo but passes seek through to onVideoResume.
         */
        fun resumeVideoAt(key: String, seek: Boolean) {
            val videoPlayer = findPlayer(key)
            videoPlayer?.listener()?.onVideoResume(seek)
        }

        // 恢复 key 中包含当前页面类名的视频
        fun resumeAllInContext(context: Context, seek: Boolean) {
            if (playerMap.isNotEmpty()) {
                val mapKeys = playerMap.keys
                for (mKey in mapKeys) {
                    // Recomputed for each key but always the same value for one context.
                    val mTag = context.javaClass.simpleName
                    MomentLog.logger.i(TAG, "onResumeAllInContext :: key = $mKey, mTag = $mTag")
                    if (mKey.contains(mTag)) {
                        resumeVideoAt(mKey, seek)
                    }
                }
            }
        }

        /**
         * Each matching player gets onCompletion and releaseMediaPlayer; with remove false the
         * released instances stay mapped, so getOrCreatePlayer later returns them rather than new
         * ones.
         */
        fun releaseAllInContext(context: Context, remove: Boolean) {

            if (playerMap.isNotEmpty()) {
                var removeMap: HashMap<String, VideoPlayerManager>? = null
                val mapKeys = playerMap.keys
                for (mKey in mapKeys) {
                    val mTag = context.javaClass.simpleName
                    MomentLog.logger.i(TAG, "releaseAllVideosInContext :: key = $mKey, mTag = $mTag")
                    if (mKey.contains(mTag)) {
                        val videoPlayer = findPlayer(mKey)
                        videoPlayer?.listener()?.onCompletion()
                        videoPlayer?.releaseMediaPlayer()

                        // Removal is deferred to a second pass because removing from playerMap
                        // while iterating its keys would throw ConcurrentModificationException.
                        if (remove && videoPlayer != null) {
                            if (removeMap == null) {
                                removeMap = hashMapOf()
                            }
                            removeMap[mKey] = videoPlayer
                        }
                    }
                }
                if (remove && removeMap != null && removeMap.isNotEmpty()) {
                    val removeKeys = removeMap.keys
                    for (removeKey in removeKeys) {
                        removePlayer(removeKey)
                    }
                }
                removeMap?.clear()
            }
            // The final size counts every entry left, including non-matching keys and released
            // ones kept with remove false.
            MomentLog.logger.i(TAG, "releaseAllVideosInContext :: release all finish，and map size in final is ${playerMap.size}")
        }

        /**
         * With remove true the key is removed even when no player was found, which is harmless
         * since removePlayer then returns null.
         */
        fun releaseVideo(key: String, remove: Boolean) {
            val videoPlayer = findPlayer(key)
            videoPlayer?.listener()?.onCompletion()
            videoPlayer?.releaseMediaPlayer()
            if (remove) {
                removePlayer(key)
            }
        }

        /**
         * Returns the removed instance, or null when the key was absent.
         */
        fun removePlayer(key: String): VideoPlayerManager? {
            return if (playerMap.containsKey(key)) {
                playerMap.remove(key)
            } else null
        }

        /**
         * The type is set globally through GSYVideoType, so it affects every player, not just one
         * key.
         */
        fun setShowType(type: Int) {
            GSYVideoType.setShowType(type)
        }
    }
}
