/*
 * Camera capture worker that drives a CameraSession from its own handler thread. Public start,
 * stop, switch and callback requests are posted to that handler and then run by the matching do*
 * method, which checks the running flag so repeated requests do nothing. The session is created in
 * onCreate, so the do* methods rely on it having run first. Size, frame rate and facing are only
 * read when the session is opened, on start or on a switch.
 */
package video.capture;

import android.content.Context;

import worker.VideoWorker;

public class CameraPreview extends VideoWorker {

    public CameraSession session;
    public int width = 1920;
    public int height = 1080;
    public int frameRate = 24;
    public int cameraFacing = 0;

    /**
     * Volatile because setCameraFacing reads it on the caller's thread while the do* methods write
     * it on the handler thread.
     */
    public volatile boolean running;

    public CameraPreview(Context context, int index) {
        super(context, index);
    }

    @Override
    public void onCreate() {
        session = CameraSessionFactory.create(getWorkerContext().getContext());
    }

    /**
     * When capture is running the argument is not stored; instead a switch is posted, which
     * toggles the current facing once the handler runs it.
     */
    public void setCameraFacing(int cameraFacing) {
        if (this.cameraFacing != cameraFacing) {
            if (!running) {
                this.cameraFacing = cameraFacing;
            } else {
                switchCamera(); //if running, just execute this
            }
        }
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setFrameCallback(final CameraSession.FrameCallback frameCallback) {
        // Requests made while isActive() is false are dropped, not queued for later.
        if (this.isActive()) {
            getHandler().postAtFrontOfQueue(() -> applyFrameCallback(frameCallback));
        }
    }

    public final void applyFrameCallback(final CameraSession.FrameCallback frameCallback) {
        session.setFrameCallback(frameCallback);
    }

    public void startCapture() {
        if (this.isActive()) {
            // Posted at the back of the queue, whereas stop, switch and callback changes jump to
            // the front and so run before a start that is still pending.
            getHandler().post(this::doStartCapture);
        }
    }

    public final void doStartCapture() {
        if (!running) {
            // The worker's GL context handle is given to the session before open so the session is
            // set up with it when the camera opens.
            session.setMode(0);
            session.setSharedContext(getWorkerContext().getGlContext().getHandle());
            session.open(width, height, frameRate, cameraFacing);
            session.start(false);
            running = true;
        }
    }

    public void stopCapture() {
        if (this.isActive()) {
            getHandler().postAtFrontOfQueue(this::doStopCapture);
        }
    }

    public final void doStopCapture() {
        if (this.running) {
            session.close();
            running = false;
        }
    }

    public void switchCamera() {
        if (this.isActive()) {
            getHandler().postAtFrontOfQueue(this::doSwitchCamera);
        }
    }

    public final void doSwitchCamera() {
        // Reopens with the current size and frame rate, so values set through setSize or
        // setFrameRate while running also take effect here.
        if (this.running) {
            session.close();
            toggleFacing();
            session.open(width, height, frameRate, cameraFacing);
            session.start(false);
        }
    }

    // Toggles the facing between 0 and 1; other values stay unchanged.
    public final void toggleFacing() {
        if (cameraFacing == 0) {
            cameraFacing = 1;
        } else if (cameraFacing == 1) {
            cameraFacing = 0;
        }
    }

}
