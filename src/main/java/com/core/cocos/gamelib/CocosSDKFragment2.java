/*
 * Embeds the Cocos engine in a platform android.app.Fragment, driving a CocosActivity built around
 * the host activity through its native lifecycle and surface methods. The methods that read
 * getContext are marked for API 23, the level where the platform Fragment gained getContext.
 * onCreate loads the native libraries and registers the engine helpers. onCreateView inflates the
 * layout once and adds a full-size SurfaceView whose holder callbacks and touches go to the
 * engine. onDestroy sets mDestroyed, reports any held surface as destroyed, unloads the native
 * code and releases the helpers. After that, the surface and configuration callbacks send nothing
 * to native code.
 */
package com.core.cocos.gamelib;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;

import com.cocos.lib.CanvasRenderingContext2DImpl;
import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosAudioFocusManager;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.GlobalObject;
import com.core.cocos.gamelib.util.GameLogger;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CocosSDKFragment2 extends Fragment implements SurfaceHolder.Callback2 {
    /**
     * Non-null only between a surfaceCreated or surfaceChanged call and the next surfaceDestroyed
     * or surfaceRedrawNeeded call; onDestroy reads it to decide whether native code must hear
     * about the surface going away.
     */
    private SurfaceHolder mCurSurfaceHolder;
    /**
     * Becomes true only in onDestroy; the surface, redraw and configuration callbacks check it
     * before any native call.
     */
    public boolean mDestroyed;

    private String TAG = "CocosFragment";

    /**
     * Created in onCreate; each forwarder dereferences it and its mNativeHandle, so onCreate must
     * come before every other callback here.
     */
    private CocosActivity mCocosActivity;
    /**
     * Inflated once; later onCreateView calls return this same view and do not add another
     * SurfaceView.
     */
    protected View mView;
    protected ViewGroup mContainer;
    protected SurfaceView mSurfaceView;

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        onCreateSurfaceView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        GameLogger.i(TAG, "onConfigurationChanged");
        if (!this.mDestroyed) {
            // Skipped once onDestroy has started, because the native code is unloaded there.
            this.mCocosActivity.onConfigurationChangedNative(this.mCocosActivity.mNativeHandle);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Constructed with new around the host activity instead of being launched; it only carries
        // the native handle and calls.
        mCocosActivity = new CocosActivity(getActivity());

        // The libraries must be loaded before the native create and code-load calls that follow;
        // savedInstanceState is handed on unchanged and may be null.
        this.mCocosActivity.onLoadNativeLibraries();
        this.mCocosActivity.onCreateNative();
        this.mCocosActivity.loadNativeCodeWrapper(savedInstanceState);

        // getContext is not checked for null here; the helpers registered below, apart from
        // CocosHelper.init, are undone in onDestroy.
        GlobalObject.init(getContext(), getActivity());
        Context context = getContext();
        CocosHelper.registerBatteryLevelReceiver(context);
        CocosHelper.init();
        CocosAudioFocusManager.registerAudioFocusListener(context);
        CanvasRenderingContext2DImpl.init(context);

        // Routes the hardware volume keys to the music stream while the host activity is in front.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        GameLogger.i(TAG, "onCreate");
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onCreateSurfaceView() {
        // Relies on mContainer from onCreateView. Adding this fragment as holder callback is what
        // lets the surface methods below drive native rendering, and the touch listener hands each
        // motion event to the engine.
        mSurfaceView = new SurfaceView(this.getContext());
        mSurfaceView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mContainer.addView(mSurfaceView);
        mContainer.requestFocus();
        mSurfaceView.getHolder().addCallback(this);
        // Touch input on the surface goes to the engine
        mSurfaceView.setOnTouchListener((v, event) -> mCocosActivity.processMotionEvent(event));

        GameLogger.i(TAG, "onCreateSurfaceView");
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (mView == null) {
            // Inflated without attaching to container, leaving attachment to the fragment
            // framework; the cast assumes a ViewGroup root.
            mView = (ViewGroup) LayoutInflater.from(this.getContext()).inflate(R.layout.fragment_cocos_game, container, false);
            mContainer = mView.findViewById(R.id.CocosGameLayout);
            this.initView();
            GameLogger.i(TAG, "onCreateView");
        }

        return mView;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onDestroy() {
        this.mDestroyed = true;
        GameLogger.i(TAG, "onDestroy");
        // A surface still held at this point is reported destroyed here, because surfaceDestroyed
        // ignores calls once mDestroyed is true.
        if (this.mCurSurfaceHolder != null) {
            this.mCocosActivity.onSurfaceDestroyedNative(this.mCocosActivity.mNativeHandle);
            this.mCurSurfaceHolder = null;
        }

        // Native code is unloaded after the surface release and before the shared helpers are
        // released.
        this.mCocosActivity.unloadNativeCode(this.mCocosActivity.mNativeHandle);

        Context context = this.getContext();
        CocosHelper.unregisterBatteryLevelReceiver(context);
        CocosAudioFocusManager.unregisterAudioFocusListener(context);
        CanvasRenderingContext2DImpl.destroy();
        GlobalObject.destroy();
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwards visibility changes to the analytics tracking helper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();

        GameLogger.i(TAG, "onPause");
        // Pause and resume reach native code on every call, with no mDestroyed check.
        this.mCocosActivity.onPauseNative(this.mCocosActivity.mNativeHandle);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();

        GameLogger.i(TAG, "onResume");
        this.mCocosActivity.onResumeNative(this.mCocosActivity.mNativeHandle);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        GameLogger.i(TAG, "onSaveInstanceState");
        // The native state bytes are written only when non-null; otherwise outState gets no entry
        // for that key.
        byte[] state = this.mCocosActivity.onSaveInstanceStateNative(this.mCocosActivity.mNativeHandle);
        if (state != null) {
            outState.putByteArray("android:native_state", state);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        GameLogger.i(TAG, "onStart");
        // Start and stop are forwarded after the superclass has handled them.
        this.mCocosActivity.onStartNative(this.mCocosActivity.mNativeHandle);
    }

    @Override
    public void onStop() {
        super.onStop();

        GameLogger.i(TAG, "onStop");
        this.mCocosActivity.onStopNative(this.mCocosActivity.mNativeHandle);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the created view to the analytics tracking helper.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        GameLogger.i(TAG, "surfaceChanged");
        if (!this.mDestroyed) {
            // Stores the holder before informing native code so onDestroy can release it; the size
            // values pass through unchanged.
            this.mCurSurfaceHolder = holder;
            this.mCocosActivity.onSurfaceChangedNative(this.mCocosActivity.mNativeHandle, holder.getSurface(), format, width, height);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        GameLogger.i(TAG, "surfaceCreated");
        if (!this.mDestroyed) {
            this.mCurSurfaceHolder = holder;
            this.mCocosActivity.onSurfaceCreatedNative(this.mCocosActivity.mNativeHandle, holder.getSurface());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        GameLogger.i(TAG, "surfaceDestroyed");
        if (!this.mDestroyed) {
            // Clearing the holder here means onDestroy will not report this surface a second time.
            this.mCurSurfaceHolder = null;
            this.mCocosActivity.onSurfaceDestroyedNative(this.mCocosActivity.mNativeHandle);
        }
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
        GameLogger.i(TAG, "surfaceRedrawNeeded");
        // Cleared even when mDestroyed is set; only the native redraw call depends on that flag.
        this.mCurSurfaceHolder = null;
        if (!this.mDestroyed) {
            this.mCocosActivity.onSurfaceRedrawNeededNative(this.mCocosActivity.mNativeHandle, holder.getSurface());
        }
    }

}
