/*
 * A clickable audio bubble that drives the LyricsPlayer given to setMediaPlayer and animates its
 * icons while audio plays. A click stops the player, registers this view as its stop and player
 * listener with the URL from setUrl, then starts playback or leaves it stopped depending on
 * mIsPlaying. Player callbacks keep mIsPlaying and the end flag current. A READY state or a
 * timeline change runs onPrepared, which may read the duration and starts a looping two-icon
 * animation. The loop keeps chaining until end is set by playback ending, an error or the stop
 * callback, then restores all icons.
 */
package com.cydanix.msg.msg_api.view

import android.annotation.TargetApi
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.cydanix.msg.msg_api.databinding.MsgViewItemAudioViewBinding
import app.common2.ToastUtils
import app.locale2.LocaleManager
import msgapi.AnimResIds
import app.msgapi.AppResIds
import app.msgapi.LayoutIds2
import app.msgapi.MsgApiModule2
import app.msgapi.StringResIds
import com.google.android.exoplayer2.analytics.AnalyticsListener
import app.badge2.LyricsPlayer
import app.storage.mmkv.StorageManager
import kotlin.math.ceil

class AudioView : LinearLayout, AnalyticsListener, LyricsPlayer.StopListener {

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private var mView: MsgViewItemAudioViewBinding? = null
    private var mMusicPlayer: LyricsPlayer? = null

    // When set, the duration is read from the player and the labels are cleared after playback
    var isOld = true
    private var mTotalDuration = 0
    /**
     * The two icons the animation alternates over: index 0 is the second icon, index 1 the first;
     * filled in by onPrepared.
     */
    private var imageViews: Array<ImageView>? = null
    /**
     * Toggled by clicks and overwritten by every player state callback.
     */
    private var mIsPlaying = false
    private val TAG = AudioView::class.java.simpleName
    /**
     * When true, the animation loop restores the icons at its next step instead of continuing;
     * onPrepared clears it.
     */
    private var end = true


    /**
     * Inflates the layout into this view and makes the whole view the play/stop click target.
     */
    private fun init() {
        val view = View.inflate(context, LayoutIds2.msgViewItemAudioView, this)
        mView = MsgViewItemAudioViewBinding.bind(view)
        setOnClickListener {
            playAudio()
        }
        
        MsgApiModule2.logger.info(TAG,"init :: ")
    }

    /**
     * Left uses the left icon set and start alignment with only the second label visible; right
     * mirrors this with the first label. Both labels are cleared, so setAudioDuration must be
     * called after this.
     */
    fun setType(isLeft: Boolean) {
        if (isLeft) {
            mView?.audioItemIcon?.setImageResource(AppResIds.audioLeftIcon1)
            mView?.audioItemMidIcon?.setImageResource(AppResIds.audioLeftIcon2)
            mView?.audioItemSecondIcon?.setImageResource(AppResIds.audioLeftIcon3)
            mView?.audioItemContainer?.gravity = (Gravity.START or Gravity.CENTER_VERTICAL)
            mView?.audioItemTextFirst?.text = ""
            mView?.audioItemTextFirst?.visibility = View.GONE
            mView?.audioItemTextSecond?.text = ""
            mView?.audioItemTextSecond?.visibility = View.VISIBLE
        } else {
            mView?.audioItemIcon?.setImageResource(AppResIds.audioRightIcon1)
            mView?.audioItemMidIcon?.setImageResource(AppResIds.audioRightIcon2)
            mView?.audioItemSecondIcon?.setImageResource(AppResIds.audioRightIcon3)
            mView?.audioItemContainer?.gravity = (Gravity.END or Gravity.CENTER_VERTICAL)
            mView?.audioItemTextSecond?.text = ""
            mView?.audioItemTextSecond?.visibility = View.GONE
            mView?.audioItemTextFirst?.text = ""
            mView?.audioItemTextFirst?.visibility = View.VISIBLE
        }
    }

    /**
     * Runs on READY and on every timeline change, so it can run more than once per playback; each
     * run hides both animated icons and starts a chain from index 0.
     */
    private fun onPrepared() {
        MsgApiModule2.logger.info(TAG,"onPrepared :: ")
        if (isOld) {
            // Example: 2300 ms gives ceil(2.3) = 3 seconds; a null player gives 0, which clears
            // the labels.
            mTotalDuration = ceil((mMusicPlayer?.getDuration() ?: 0).toDouble() / 1000).toInt()
            setAudioDuration(mTotalDuration)
        }
        mView?.audioItemSecondIcon?.visibility = INVISIBLE
        mView?.audioItemIcon?.visibility = INVISIBLE
        // Needs the binding, which init sets in every constructor.
        imageViews = arrayOf<ImageView>(mView!!.audioItemSecondIcon, mView!!.audioItemIcon)
        end = false
        startAnimation(0)
    }

    /**
     * Writes the same text to both labels; setType decides which is visible. Zero or negative
     * shows an empty label, 5 shows 5 followed by a quote mark.
     */
    fun setAudioDuration(duration: Int) {
        var audioText: String? = ""
        if (duration > 0) {
            audioText = "$duration \""
        }
        mView?.audioItemTextFirst?.text = audioText
        mView?.audioItemTextSecond?.text = audioText
    }

    private fun playAudio() {
        // The stored flag is only logged here.
        MsgApiModule2.logger.info(TAG,"playAudio :: has playing = " + StorageManager.getDefaultStorage().getBoolean("audio_playing", false))
        // The player is stopped and this view's listeners and URL are set before the toggle below
        // is decided.
        mMusicPlayer?.stop2()
        mMusicPlayer?.setOnStopListener(this@AudioView)
        mMusicPlayer?.setUri(Uri.parse(mUrl))
        mMusicPlayer?.setPlayerListener(this)
        MsgApiModule2.logger.info(TAG,"playAudio :: mIsPlaying -> $mIsPlaying")
        // false starts playback; true leaves the player stopped.
        if (!mIsPlaying) {
            mMusicPlayer?.prepareAndPlay()
            mIsPlaying = true
        } else {
            mMusicPlayer?.stop2()
            mIsPlaying = false
        }
    }

    private var mUrl: String? = null

    fun setUrl(url: String?) {
        mUrl = url
    }

    /**
     * Plays the animation on one icon and, when it ends, either restores everything or moves to
     * the next index. Indices above 1 wrap to 0, so the chain runs 0,1,0,1 with both icons hidden
     * again after each index 1.
     */
    private fun startAnimation(index: Int) {
        val i = if (index > 1) 0 else index
        val animation: Animation = AnimationUtils.loadAnimation(context, AnimResIds.audioAnimation)
        imageViews?.get(i)?.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                imageViews?.get(i)?.visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                imageViews?.get(i)?.clearAnimation()
                // Read only when a step ends, so a stop takes effect after the current animation
                // finishes.
                if (end) {
                    mView?.audioItemIcon?.visibility = VISIBLE
                    mView?.audioItemMidIcon?.visibility = VISIBLE
                    mView?.audioItemSecondIcon?.visibility = VISIBLE
                    if (isOld) {
                        mView?.audioItemTextFirst?.text = ""
                        mView?.audioItemTextSecond?.text = ""
                    }
                    mIsPlaying = false
                } else {
                    if (i == 1) {
                        mView?.audioItemSecondIcon?.visibility = INVISIBLE
                        mView?.audioItemIcon?.visibility = INVISIBLE
                    }
                    startAnimation(i + 1)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    override fun onPlayerStateChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, playbackState: Int) {
        // Playing means buffering or ready with playWhenReady set; READY with playWhenReady false
        // counts as not playing.
        mIsPlaying = (playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY) && playWhenReady
        when (playbackState) {
            Player.STATE_READY -> {
                onPrepared()
            }

            Player.STATE_ENDED -> {
                // Only flags the end; the animation loop acts on it at its next step.
                end = true
            }

            else -> {

            }
        }
        MsgApiModule2.logger.info(TAG,"onPlayerStateChanged :: playWhenReady -> $playWhenReady  playbackState -> $playbackState $TAG -> ${hashCode()} isPlaying -> $mIsPlaying")
    }

    /**
     * Resets state and shows a localized error toast; the animation winds down through end.
     */
    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: ExoPlaybackException) {
        mIsPlaying = false
        ToastUtils.showTextToast(LocaleManager.getString2(StringResIds.audioPlayError).toString())
        end = true
        MsgApiModule2.logger.info(TAG,"onPlayerError :: error -> $error")
    }

    /**
     * Also goes through the prepare path, re-reading the duration when isOld.
     */
    override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
        onPrepared()
    }

    fun setMediaPlayer(musicPlayer: LyricsPlayer?) {
        mMusicPlayer = musicPlayer
        MsgApiModule2.logger.info(TAG,"setMediaPlayer: $mMusicPlayer")
    }

    /**
     * Called through LyricsPlayer.StopListener; setting end lets the animation finish and restore
     * the icons.
     */
    override fun stop() {
        end = true
        MsgApiModule2.logger.info(TAG,"stop :: ")
    }

    fun isPlaying(): Boolean {
        return mIsPlaying
    }
}
