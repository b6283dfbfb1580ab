// Stand-in for the Agora video capture framework's worker (worker.VideoWorker): one handler thread per
// worker, whose first task is onCreate. No GL context is made (getGlContext().getHandle() is null).
package worker;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

public abstract class VideoWorker {
    private final WorkerContext workerContext;
    private final HandlerThread thread;
    private final Handler handler;

    public VideoWorker(Context context, int index) {
        workerContext = new WorkerContext(context);
        thread = new HandlerThread("video-worker-" + index);
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.post(this::onCreate);
    }

    public abstract void onCreate();

    public WorkerContext getWorkerContext() {
        return workerContext;
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean isActive() {
        return thread.isAlive();
    }
}
