package player;

import android.view.Surface;
import android.view.SurfaceHolder;

/** A media player that draws on a SurfaceView's holder or on a bare Surface (from a TextureView). */
public interface MediaPlayer2 {

    void setDisplay(SurfaceHolder holder);

    void setSurface(Surface surface);
}
