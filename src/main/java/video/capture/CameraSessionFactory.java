/*
 * Creates the CameraSession implementation, always a Camera2Session for the given context.
 */
package video.capture;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class CameraSessionFactory {

    public static CameraSession create(Context context) {
        return new Camera2Session(context);
    }

}
