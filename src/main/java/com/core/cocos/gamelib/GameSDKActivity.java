/*
 * Extends the engine's CocosActivity so that most activity callbacks (lifecycle, activity results,
 * back presses, new intents, low memory, state save and restore) also reach the shared SDKWrapper.
 * onCreate initializes the wrapper right after the superclass. Each override decides whether the
 * wrapper runs before or after the superclass, and onDestroy calls the wrapper only when this
 * activity is the task root. The surface callbacks and the two-bundle restore overload add only
 * log lines after the superclass handling.
 */
package com.core.cocos.gamelib;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.SurfaceHolder;

import androidx.annotation.Nullable;

import com.cocos.lib.CocosActivity;
import com.cocos.service.SDKWrapper;
import com.core.cocos.gamelib.util.GameLogger;

public class GameSDKActivity extends CocosActivity {
    private final String TAG = "GameSDKActivity";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.shared().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        GameLogger.i(TAG, "onBackPressed");
        SDKWrapper.shared().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        GameLogger.i(TAG, "onConfigurationChanged");
        SDKWrapper.shared().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameLogger.i(TAG, "onCreate");
        // The wrapper is initialized after super.onCreate, so it receives this activity once the
        // engine side has been set up.
        SDKWrapper.shared().init(this);
    }

    @Override
    public void onDestroy() {
        GameLogger.i(TAG, "onDestroy");
        super.onDestroy();
        // The superclass teardown always runs, but the wrapper's onDestroy is called only when
        // this activity is the root of its task.
        if (!this.isTaskRoot()) {
            return;
        }
        SDKWrapper.shared().onDestroy();
    }

    @Override
    public void onLowMemory() {
        GameLogger.i(TAG, "onLowMemory");
        SDKWrapper.shared().onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onNewIntent(Intent intent) {
        GameLogger.i(TAG, "onNewIntent");
        super.onNewIntent(intent);
        SDKWrapper.shared().onNewIntent(intent);
    }

    @Override
    public void onPause() {
        GameLogger.i(TAG, "onPause");
        super.onPause();
        SDKWrapper.shared().onPause();
    }

    @Override
    public void onRestart() {
        GameLogger.i(TAG, "onRestart");
        super.onRestart();
        SDKWrapper.shared().onRestart();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        GameLogger.i(TAG, "onRestoreInstanceState");
        // The wrapper restores its data from the bundle before the superclass restores its own.
        SDKWrapper.shared().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        GameLogger.i(TAG, "onResume");
        super.onResume();
        SDKWrapper.shared().onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        GameLogger.i(TAG, "onSaveInstanceState");
        // The wrapper writes into outState before the superclass saves, so both end up in the same
        // bundle.
        SDKWrapper.shared().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        GameLogger.i(TAG, "onStart");
        // Unlike most callbacks here, the wrapper's onStart runs before the superclass.
        SDKWrapper.shared().onStart();
        super.onStart();
    }

    @Override
    public void onStop() {
        GameLogger.i(TAG, "onStop");
        super.onStop();
        SDKWrapper.shared().onStop();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The surface callbacks keep the superclass's engine handling and only add a log line
        // afterwards.
        super.surfaceChanged(holder, format, width, height);
        Log.i(TAG, "surfaceChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
        Log.i(TAG, "surfaceCreated");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
        Log.i(TAG, "surfaceDestroyed");
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
        super.surfaceRedrawNeeded(holder);
        Log.i(TAG, "surfaceRedrawNeeded");
    }

    @Override
    public void onRestoreInstanceState(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        // This overload passes nothing to the wrapper; only the single-bundle
        // onRestoreInstanceState forwards restores.
        super.onRestoreInstanceState(savedInstanceState, persistentState);
        GameLogger.i(TAG, "onRestoreInstanceState");
    }

}
