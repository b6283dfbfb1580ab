// Stand-in for the Cocos Creator runtime (com.cocos.lib / com.cocos.service). No engine library is
// bundled, so nothing is loaded or rendered: native handles stay 0, native calls do nothing, and
// events to the game script find no script to reach.
package com.cocos.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

public class CocosActivity extends Activity implements SurfaceHolder.Callback2 {
    public long mNativeHandle;
    private Activity host;

    public CocosActivity() {
    }

    /** Wraps a host activity, for engine hosting inside a fragment. */
    public CocosActivity(Activity host) {
        this.host = host;
    }

    public Activity getHostActivity() {
        return host != null ? host : this;
    }

    public void onLoadNativeLibraries() {
    }

    public void onCreateNative() {
    }

    public void loadNativeCodeWrapper(Bundle savedInstanceState) {
        mNativeHandle = 0;
    }

    public void unloadNativeCode(long handle) {
    }

    public void onStartNative(long handle) {
    }

    public void onResumeNative(long handle) {
    }

    public void onPauseNative(long handle) {
    }

    public void onStopNative(long handle) {
    }

    public byte[] onSaveInstanceStateNative(long handle) {
        return null;
    }

    public void onConfigurationChangedNative(long handle) {
    }

    public void onSurfaceCreatedNative(long handle, Surface surface) {
    }

    public void onSurfaceChangedNative(long handle, Surface surface, int format, int width, int height) {
    }

    public void onSurfaceRedrawNeededNative(long handle, Surface surface) {
    }

    public void onSurfaceDestroyedNative(long handle) {
    }

    /** No engine takes touches. */
    public boolean processMotionEvent(MotionEvent event) {
        return false;
    }

    // The engine's surface callbacks (the real activity is its surface's SurfaceHolder.Callback2):
    // nothing is rendered here.
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
    }
}
