/*
 * Links a MediaPlayerControl to Android audio events on the music stream. The constructor listens
 * for the becoming-noisy broadcast and sends media button events to the HeadsetBroadcastReceiver
 * component. It also registers an in-process receiver that turns "media_key" extras into play or
 * pause. Audio focus is requested only when requestAudioFocus is called, and focus changes then
 * resume or pause the player through audioFocusListener. Each registered receiver is recorded in
 * receiverClasses, and release abandons focus and unregisters what that map still holds.
 */
package com.cydanix.media.base;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.cydanix.media.listener.HeadsetBroadcastReceiver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AudioController {
    /**
     * A receiver is a key here only between its register and unregister calls, so the unregister
     * methods skip receivers that were never registered or were already removed.
     */
    public final Map<Object, Class<?>> receiverClasses = new ConcurrentHashMap<>();
    public Context context;
    private MediaPlayerControl player;
    public AudioManager audioManager;
    public HeadsetBroadcastReceiver headsetReceiver;

    /**
     * Java runs the instance initializers for audioFocusListener and mediaButtonReceiver before
     * this body, so registerMediaButtonReceiver receives a non-null receiver even though the field
     * is declared further down.
     */
    public AudioController(Context context, MediaPlayerControl player) {
        this.context = context;
        this.player = player;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        headsetReceiver = new HeadsetBroadcastReceiver();
        registerHeadsetReceiver();
        registerMediaButtonReceiver();
    }


    public void abandonAudioFocus() {
        audioManager.abandonAudioFocus(audioFocusListener);
    }

    public void release() {
        abandonAudioFocus();
        unregisterHeadsetReceiver();
        unregisterMediaButtonReceiver();
    }

    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public int getVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Registers the headsetReceiver instance for the becoming-noisy broadcast, which is sent when
     * audio output is about to switch to the speaker. It also registers the
     * HeadsetBroadcastReceiver class as the media button target, and unregisterHeadsetReceiver
     * undoes both together.
     */
    public final void registerHeadsetReceiver() {
        final IntentFilter headsetFilter = new IntentFilter();
        headsetFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        context.registerReceiver(headsetReceiver, headsetFilter);
        ComponentName mediaButtonReceiver = new
                ComponentName(context.getPackageName(),
                HeadsetBroadcastReceiver.class.getName());
        audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);
        receiverClasses.put(headsetReceiver, headsetReceiver.getClass());
    }

    public final void registerMediaButtonReceiver() {
        final IntentFilter mediaFilter = new IntentFilter(HeadsetBroadcastReceiver.TAG);
        context.registerReceiver(mediaButtonReceiver, mediaFilter);
        receiverClasses.put(mediaButtonReceiver, mediaButtonReceiver.getClass());
    }

    /**
     * 音频焦点监听器
     */
    public final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // GAIN resumes, LOSS, LOSS_TRANSIENT and LOSS_TRANSIENT_CAN_DUCK pause, and any other
            // code is ignored.
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN: {
                    if (player != null) {
                        player.resume();
                    }
                    break;
                }
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
                    if (player != null) {
                        player.pause();
                    }
                    break;
                }
            }
        }
    };

    /**
     * 媒体按键播放控制
     */
    public final BroadcastReceiver mediaButtonReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (HeadsetBroadcastReceiver.TAG.equals(intent.getAction())) {
                // A missing extra yields -1 and falls to the default branch. For example,
                // media_key 1 calls play, 2 calls pause, and 3 or -1 do nothing.
                final int eventCode = intent.getIntExtra("media_key", -1);
                switch (eventCode) {
                    case 1: {
                        if (player != null) {
                            player.play();
                        }
                        break;
                    }
                    case 2: {
                        if (player != null) {
                            player.pause();
                        }
                        break;
                    }
                    default: {

                    }
                }
            }
        }
    };
    
    /**
     * The player reacts to focus only through later audioFocusListener callbacks, such as another
     * app taking focus.
     */
    public void requestAudioFocus() {
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }
    /**
     * Uses no flags, so no system volume UI is shown; the value is meant to lie between 0 and
     * getMaxVolume().
     */
    public void setVolume(int volume) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    public void unregisterHeadsetReceiver() {
        // The map check makes this a no-op when the receiver is not recorded. The ComponentName
        // from registerHeadsetReceiver is rebuilt to remove the media button target.
        if (context != null && receiverClasses.containsKey(headsetReceiver)) {
            context.unregisterReceiver(headsetReceiver);
            ComponentName mediaButtonReceiver = new
                    ComponentName(context.getPackageName(),
                    HeadsetBroadcastReceiver.class.getName());
            audioManager.unregisterMediaButtonEventReceiver(mediaButtonReceiver);
            receiverClasses.remove(headsetReceiver);
        }
    }

    public final void unregisterMediaButtonReceiver() {
        if (context != null && receiverClasses.containsKey(mediaButtonReceiver)) {
            context.unregisterReceiver(mediaButtonReceiver);
            receiverClasses.remove(mediaButtonReceiver);
        }
    }
}
