// Stand-in for the Zego Express sound-effect player (im.zego.zegoexpress.ZegoAudioEffectPlayer):
// plays each effect file locally through android.media.MediaPlayer, playCount times (0 = loop).
// Publishing an effect into the stream needs the RTC service, which is not reachable.
package im.zego.zegoexpress;

import android.media.MediaPlayer;

import im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig;

import java.util.HashMap;
import java.util.Map;

public class ZegoAudioEffectPlayer {
    private final Map<Integer, MediaPlayer> playing = new HashMap<>();
    private int volume = 100;

    public void start(int audioEffectID, String path, ZegoAudioEffectPlayConfig config) {
        stop(audioEffectID);
        if (path == null || path.isEmpty()) return;
        final int count = config == null ? 1 : config.playCount;
        try {
            MediaPlayer mp = new MediaPlayer();
            mp.setDataSource(path);
            mp.prepare();
            mp.setLooping(count == 0);
            float v = Math.max(0f, Math.min(1f, volume / 100f));
            mp.setVolume(v, v);
            final int[] left = {count};
            mp.setOnCompletionListener(p -> {
                if (count > 0 && --left[0] > 0) {
                    p.seekTo(0);
                    p.start();
                } else {
                    stop(audioEffectID);
                }
            });
            mp.start();
            playing.put(audioEffectID, mp);
        } catch (Exception e) {
            // The file cannot be played: nothing starts.
        }
    }

    public void stop(int audioEffectID) {
        MediaPlayer mp = playing.remove(audioEffectID);
        if (mp != null) {
            try {
                mp.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void stopAll() {
        for (Integer id : playing.keySet().toArray(new Integer[0])) stop(id);
    }

    public void setVolumeAll(int volume) {
        this.volume = volume;
    }
}
