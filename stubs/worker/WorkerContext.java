// Stand-in for the Agora video capture framework's worker (worker.VideoWorker): one handler thread per
// worker, whose first task is onCreate. No GL context is made (getGlContext().getHandle() is null).
package worker;

import android.content.Context;

public class WorkerContext {
    private final Context context;
    private final GlContext glContext = new GlContext();

    public WorkerContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public GlContext getGlContext() {
        return glContext;
    }

    public static class GlContext {
        /** The shared EGL context a session renders with; none without GL. */
        public Object getHandle() {
            return null;
        }
    }
}
