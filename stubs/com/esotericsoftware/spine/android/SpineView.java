// Stand-in for spine-android (com.esotericsoftware.spine.android): it reads the atlas and skeleton
// files it is given and keeps the animation tracks the app queues, but renders nothing: there is no
// Spine runtime behind it. Member names are the ones the project's code calls.
package com.esotericsoftware.spine.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

/**
 * Reads the atlas and skeleton text on a new single-thread executor, drops any read failure
 * without telling the caller, and hands the text to the controller on the main thread; it parses
 * and draws nothing, unlike spine-android, whose SpineView renders the loaded skeleton.
 */
public class SpineView extends View implements Choreographer.FrameCallback {
    private final Handler main = new Handler(Looper.getMainLooper());
    private b_2 controller;
    private SkeletonDrawable drawable;

    public SpineView(Context context) {
        this(context, null);
    }

    public SpineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setController(b_2 controller) {
        this.controller = controller;
        if (drawable != null && controller != null) controller.init(drawable);
    }

    public b_2 getController() {
        return controller;
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream s = in) {
            return new String(s.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public void loadFromAsset(String atlasFileName, String skeletonFileName) {
        Executors.newSingleThreadExecutor().execute(() -> {
            try {
                String atlas = read(getContext().getAssets().open(atlasFileName));
                String skeleton = read(getContext().getAssets().open(skeletonFileName));
                loaded(new SkeletonDrawable(atlas, skeleton));
            } catch (IOException | RuntimeException ignored) {
            }
        });
    }

    public void loadFromFile(File atlasFile, File skeletonFile) {
        Executors.newSingleThreadExecutor().execute(() -> {
            try {
                loaded(new SkeletonDrawable(read(new FileInputStream(atlasFile)), read(new FileInputStream(skeletonFile))));
            } catch (IOException | RuntimeException ignored) {
            }
        });
    }

    public void loadFromHttp(URL atlasUrl, URL skeletonUrl, File targetDirectory) {
        Executors.newSingleThreadExecutor().execute(() -> {
            try {
                String atlas = download(atlasUrl, targetDirectory);
                String skeleton = download(skeletonUrl, targetDirectory);
                loaded(new SkeletonDrawable(atlas, skeleton));
            } catch (IOException | RuntimeException ignored) {
            }
        });
    }

    private static String download(URL url, File dir) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            String text = read(conn.getInputStream());
            if (dir != null) {
                dir.mkdirs();
                String name = new File(url.getPath()).getName();
                Files.write(new File(dir, name.isEmpty() ? "spine" : name).toPath(), text.getBytes(StandardCharsets.UTF_8));
            }
            return text;
        } finally {
            conn.disconnect();
        }
    }

    public void loadFromDrawable(SkeletonDrawable drawable) {
        loaded(drawable);
    }

    private void loaded(SkeletonDrawable d) {
        main.post(() -> {
            drawable = d;
            if (controller != null) controller.init(d);
            invalidate();
        });
    }

    /**
     * Only invalidates, and no onDraw draws anything, whereas in spine-android each frame updates
     * and draws the skeleton.
     */
    @Override
    public void doFrame(long frameTimeNanos) {
        invalidate();
    }
}
