// Stand-in for the Cocos Creator runtime (com.cocos.lib / com.cocos.service). No engine library is
// bundled, so nothing is loaded or rendered: native handles stay 0, native calls do nothing, and
// events to the game script find no script to reach.
package com.cocos.lib;

import android.content.Context;
import android.media.AudioManager;

public final class CocosAudioFocusManager {
    private static final AudioManager.OnAudioFocusChangeListener LISTENER = focusChange -> { };
    private static boolean registered;

    private CocosAudioFocusManager() {
    }

    public static synchronized boolean registerAudioFocusListener(Context context) {
        if (context == null) return false;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) return false;
        registered = am.requestAudioFocus(LISTENER, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        return registered;
    }

    public static synchronized void unregisterAudioFocusListener(Context context) {
        if (context == null || !registered) return;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) am.abandonAudioFocus(LISTENER);
        registered = false;
    }
}
