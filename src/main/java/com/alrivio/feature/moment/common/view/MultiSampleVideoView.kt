/*
 * Base player that hands all player management to VideoPlayerManager under a string key, so each
 * key reaches its own player instance. getGSYVideoManager fetches or creates the player for
 * getmKey() and gives it this view's context, and fullscreen return and release use the same key.
 * The key is fixed once per view: setmKey keeps only the first non-empty key, prefixed with the
 * host context's class name, and getmKey otherwise builds one lazily from that class name plus the
 * play tag or the subclass's getTAG().
 */
package com.alrivio.feature.moment.common.view

import android.content.Context
import android.media.AudioManager
import android.text.TextUtils
import android.util.AttributeSet
import app.video.fullscreen.VideoPlayerManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import moment.common.MomentLog

/**
 * 所有共享player的基类
 */
abstract class MultiSampleVideoView : StandardGSYVideoPlayer {


    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * 全屏显示的解耦id
     */
    override fun getFullId(): Int {
        return VideoPlayerManager.getFullscreenId()
    }

    /**
     * 正常的解耦id
     */
    override fun getSmallId(): Int {
        return VideoPlayerManager.getPlayerId()
    }

    /**
     * 返回事件
     */
    override fun backFromFull(context: Context): Boolean {
        return VideoPlayerManager.backFromFullscreen(context, getmKey())
    }

    /**
     * 释放当前key对应的播放器
     */
    override fun releaseVideos() {
        VideoPlayerManager.releaseVideo(getmKey(), false)
    }

    /**
     * 忽略音频焦点变化
     */
    override fun init(context: Context) {
        super.init(context)
        onAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange -> }
    }


    override fun getGSYVideoManager(): GSYVideoViewBridge {
        val key = getmKey()
        MomentLog.logger.i(TAG, "getGSYVideoManager :: mKey = $key")
        // getmKey fixes the key on first use, so setmKey must be called before the first lookup; a
        // key passed afterwards is ignored.
        val gsyVideoManager = VideoPlayerManager.getOrCreatePlayer(key)
        // The context is set again on every lookup, so the shared player holds the context of the
        // view that last asked for it.
        gsyVideoManager.setContext(context)
        return gsyVideoManager
    }

    // 如果tag相同，两段播放  同一ID为标志
    private var TAG = MultiSampleVideoView::class.java.simpleName
    /**
     * Empty until setmKey or getmKey fills it; nothing in this class changes it after that.
     */
    private var mKey = ""

    abstract fun getTAG(): String

    interface KeyCallback {
        fun onKeyResolved(key: String)
    }

    fun setmKey(key: String, callback: KeyCallback?) {
        var key = key
        MomentLog.logger.i(TAG, "setKey :: mKey = $mKey, key = $key")
        // A later call, or one made after getmKey already generated a key, leaves mKey unchanged
        // but still reports it to the callback.
        if (TextUtils.isEmpty(mKey) && !TextUtils.isEmpty(key)) {
            var mTag = context.javaClass.simpleName
            MomentLog.logger.i(TAG, "setKey :: mTag = $mTag")
            //防止重复添加
            if (!key.contains(mTag, false)) {
                // Example: inside an activity class FeedActivity, key "42" becomes
                // "FeedActivity42", while "FeedActivity42" is kept as is; the match is
                // case-sensitive and may sit anywhere in the key.
                key = mTag + key
            }
            MomentLog.logger.i(TAG, "setKey :: key = $key")
            mKey = key
            MomentLog.logger.i(TAG, "setKey :: mKey = $mKey")
        }
        // The callback gets the stored key, which may differ from the argument.
        callback?.onKeyResolved(mKey)
    }

    fun getmKey(): String {
        MomentLog.logger.i(TAG, "getKey :: start mKey = $mKey")
        if (TextUtils.isEmpty(mKey)) {
            //防止重复添加
            var mTag = context.javaClass.simpleName
            // Example: context class FeedActivity with play tag "feed" gives "FeedActivityfeed";
            // with an empty play tag the subclass's getTAG() is used instead.
            mKey = mTag + if (!TextUtils.isEmpty(mPlayTag)) mPlayTag else getTAG()
        }
        MomentLog.logger.i(TAG, "getKey :: final mKey = $mKey")
        return mKey
    }
}
