/*
 * Hosts the Cocos engine inside an AndroidX fragment. It builds a CocosActivity around the host
 * activity and forwards each fragment lifecycle and surface event to that activity's native
 * methods. onCreate loads the native libraries and registers the engine helpers. onCreateView
 * inflates the layout once and adds a full-size SurfaceView whose holder callbacks and touch
 * events go to the engine. onDestroy tears this down. The flag mDestroyed and the current surface
 * holder are shared by all callbacks: once the flag is set, surface, redraw and configuration
 * events stop reaching native code, and a still-held surface is reported destroyed before the
 * native code is unloaded.
 */
package com.core.cocos.gamelib;

import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cocos.lib.CanvasRenderingContext2DImpl;
import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosAudioFocusManager;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.GlobalObject;
import com.core.cocos.gamelib.util.GameLogger;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CocosSDKFragment extends Fragment implements SurfaceHolder.Callback2 {
    /**
     * Set by surfaceCreated and surfaceChanged and cleared when the surface goes away, so
     * onDestroy can tell whether native code still needs a surface-destroyed call.
     */
    private SurfaceHolder mCurSurfaceHolder;
    /**
     * Set only in onDestroy, before the native code is unloaded; the surface and configuration
     * callbacks test it so they make no native call afterwards.
     */
    public boolean mDestroyed;

    private String TAG = "CocosFragment";

    /**
     * Built in onCreate; every forwarder passes its mNativeHandle, so none of the lifecycle or
     * surface methods can run before onCreate.
     */
    private CocosActivity mCocosActivity;
    /**
     * Cached across view re-creation: onCreateView inflates only while this is null and otherwise
     * returns the same view, so the fragment keeps one SurfaceView.
     */
    protected View mView;
    protected ViewGroup mContainer;
    protected SurfaceView mSurfaceView;

    private void initView() {
        onCreateSurfaceView();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        GameLogger.i(TAG, "onConfigurationChanged");
        if (!this.mDestroyed) {
            // Tells native code about the new configuration; skipped after onDestroy because the
            // native code is unloaded there.
            this.mCocosActivity.onConfigurationChangedNative(this.mCocosActivity.mNativeHandle);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The engine activity is constructed here around the host activity with new, not started
        // as its own screen; it holds the native handle and entry points used by every later
        // callback.
        mCocosActivity = new CocosActivity(getActivity());

        // The native libraries are loaded before the two native calls that follow;
        // savedInstanceState is passed on as received and is null on a first start.
        this.mCocosActivity.onLoadNativeLibraries();
        this.mCocosActivity.onCreateNative();
        this.mCocosActivity.loadNativeCodeWrapper(savedInstanceState);

        // The battery receiver, audio focus listener, canvas helper and GlobalObject set up here
        // are released again in onDestroy; requireContext throws if the fragment is not attached.
        GlobalObject.init(requireContext(), getActivity());
        Context context = requireContext();
        CocosHelper.registerBatteryLevelReceiver(context);
        CocosHelper.init();
        CocosAudioFocusManager.registerAudioFocusListener(context);
        CanvasRenderingContext2DImpl.init(context);

        // While the host activity is in front, its hardware volume keys adjust the music stream.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        GameLogger.i(TAG, "onCreate");
    }

    /**
     * Needs mContainer, so it can run only after onCreateView has found the container. Registering
     * this fragment as holder callback is what routes surface creation, resizing and destruction
     * to the native engine.
     */
    public void onCreateSurfaceView() {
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            // The root is inflated with attachToRoot false, so the fragment framework attaches it;
            // the cast requires the layout root to be a ViewGroup.
            mView = (ViewGroup) LayoutInflater.from(this.getContext()).inflate(R.layout.fragment_cocos_game, container, false);
            mContainer = mView.findViewById(R.id.CocosGameLayout);
            this.initView();
            GameLogger.i(TAG, "onCreateView");
        }

        return mView;
    }

    @Override
    public void onDestroy() {
        this.mDestroyed = true;
        GameLogger.i(TAG, "onDestroy");
        // native code is told the surface is gone before unloading, since surfaceDestroyed skips
        // that call once mDestroyed is set.
        if (this.mCurSurfaceHolder != null) {
            this.mCocosActivity.onSurfaceDestroyedNative(this.mCocosActivity.mNativeHandle);
            this.mCurSurfaceHolder = null;
        }

        this.mCocosActivity.unloadNativeCode(this.mCocosActivity.mNativeHandle);

        // requireContext throws if the fragment is already detached, which would skip the
        // unregistering below and super.onDestroy.
        Context context = this.requireContext();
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
        // Visibility changes are passed to the analytics tracking helper after the framework
        // handles them.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();

        GameLogger.i(TAG, "onPause");
        // Pause and resume are forwarded without checking mDestroyed; the fragment lifecycle
        // delivers them before onDestroy.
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
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        GameLogger.i(TAG, "onSaveInstanceState");
        // The engine's state bytes are stored only when it returns some; a null result leaves the
        // bundle without that key.
        byte[] state = this.mCocosActivity.onSaveInstanceStateNative(this.mCocosActivity.mNativeHandle);
        if (state != null) {
            outState.putByteArray("android:native_state", state);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        GameLogger.i(TAG, "onStart");
        // Start and stop are forwarded after the superclass runs, with no mDestroyed check.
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
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        GameLogger.i(TAG, "surfaceChanged");
        if (!this.mDestroyed) {
            // The holder is recorded before the native call, so onDestroy knows a surface exists;
            // format, width and height are passed through unchanged.
            this.mCurSurfaceHolder = holder;
            this.mCocosActivity.onSurfaceChangedNative(this.mCocosActivity.mNativeHandle, holder.getSurface(), format, width, height);
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        GameLogger.i(TAG, "surfaceCreated");
        if (!this.mDestroyed) {
            // Same recording as surfaceChanged; a surface that arrives after onDestroy is neither
            // stored nor sent to native code.
            this.mCurSurfaceHolder = holder;
            this.mCocosActivity.onSurfaceCreatedNative(this.mCocosActivity.mNativeHandle, holder.getSurface());
        }
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        GameLogger.i(TAG, "surfaceDestroyed");
        if (!this.mDestroyed) {
            // Clearing the holder here keeps onDestroy from reporting the same surface as
            // destroyed a second time.
            this.mCurSurfaceHolder = null;
            this.mCocosActivity.onSurfaceDestroyedNative(this.mCocosActivity.mNativeHandle);
        }
    }

    @Override
    public void surfaceRedrawNeeded(@NonNull SurfaceHolder holder) {
        GameLogger.i(TAG, "surfaceRedrawNeeded");
        // The holder is cleared before the destroyed check, so after a redraw request onDestroy
        // sees no held surface until surfaceCreated or surfaceChanged records one again.
        this.mCurSurfaceHolder = null;
        if (!this.mDestroyed) {
            this.mCocosActivity.onSurfaceRedrawNeededNative(this.mCocosActivity.mNativeHandle, holder.getSurface());
        }
    }

}
