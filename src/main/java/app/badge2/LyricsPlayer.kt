/*
 * Plays an audio URL through ExoPlayer, optionally merged with a SubRip lyrics track, and keeps
 * the playback position so a later play can resume. setUri stores the audio URI and calls play,
 * which builds the player on first use and seeks. prepareAndPlay then attaches the media source,
 * so it has no effect until a player exists and a URI is set. Releasing saves the current position
 * and drops the player, and stop2 also tells the stop listener.
 */
package app.badge2

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util

class LyricsPlayer(val context: Context?) {

  var player: SimpleExoPlayer? = null
  /**
   * Updated only when the player is released; play(true) seeks back to this value, and play(false)
   * ignores it.
   */
  var position: Long = 0
  val sourceFactory: DefaultBandwidthMeter = DefaultBandwidthMeter()
  var currentUri: Uri? = null
  var lyricsUri: Uri? = null
  var stopListener: StopListener? = null
  var repeatMode = Player.REPEAT_MODE_OFF

  fun createAudioSource(uri: Uri): MediaSource {
    // With a null context the user agent is null. The bandwidth meter is passed as the transfer
    // listener, so it sees this source's downloads.
    return DefaultHttpDataSourceFactory(context?.let { Util.getUserAgent(it, "daltavia") }, sourceFactory)
      .run {
        ProgressiveMediaSource.Factory(this).createMediaSource(uri)
      }
  }

  fun createMixedSource(mp3Uri: Uri, lyricsUri: Uri?): MediaSource {
    return if (lyricsUri != null) {
      // The SubRip lyrics source is merged with the audio so both play together.
      MergingMediaSource(createAudioSource(mp3Uri), createLyricsSource(lyricsUri))
    } else {
      createAudioSource(mp3Uri)
    }
  }

  fun createLyricsSource(uri: Uri): MediaSource {
    // context!! throws when context is null, whereas the audio path tolerates a null context.
    val dataSourceFactory = DefaultDataSourceFactory(context!!, context?.let { Util.getUserAgent(it, "") })
    return SingleSampleMediaSource.Factory(dataSourceFactory)
        .createMediaSource(uri, Format.createTextSampleFormat(null, MimeTypes.APPLICATION_SUBRIP, -1, "ch"), C.TIME_UNSET)
  }

  fun getDuration(): Long {
    return player?.duration ?: 0L
  }

  fun play(isResume: Boolean) {
    // A null context leaves player null, so every later player?. call in play does nothing.
    if (player == null) {
      this.player =
          context?.let {
            SimpleExoPlayer.Builder(it, DefaultRenderersFactory(it)).setTrackSelector(DefaultTrackSelector())
                .setLoadControl(DefaultLoadControl()).build()
          }
    }
    player?.repeatMode = repeatMode
    player?.playWhenReady = true
    // Always seeks in window 0; isResume false starts at 0 ms, and true starts at the saved
    // position.
    player?.seekTo(0, if (isResume) position else 0)
  }

  fun stop2() {
    resetPlayer()
    stopListener?.stop()
  }

  fun prepareAndPlay() {
    if (player == null) return
    val mixedSource = currentUri?.let { createMixedSource(it, lyricsUri) }
    // mixedSource is null only when currentUri is null, and then the return skips prepare. prepare
    // resets the position but keeps the player state.
    player?.prepare(mixedSource ?: createMixedSource(currentUri ?: return, lyricsUri), true, false)
  }

  fun releasePlayer() {
    player?.let {
      position = it.currentPosition
      it.release()
    }
    player = null
  }

  fun setOnStopListener(onStopListener: StopListener?) {
    this.stopListener = onStopListener
  }

  fun setPlayerListener(listener: AnalyticsListener?) {
    // The listener goes only on the current player; a player built after a release does not get it
    // again.
    listener?.let { player?.addAnalyticsListener(listener) }
  }

  fun setUri(uri: Uri) {
    currentUri = uri
    play(false)
  }

  interface StopListener {
    /**
     * 音频停止。
     */
    fun stop()
  }

  fun resetPlayer() {
    releasePlayer()
  }
}
