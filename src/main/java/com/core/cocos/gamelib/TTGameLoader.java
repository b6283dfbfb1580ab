package com.core.cocos.gamelib;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.core.cocos.gamelib.interfaces.IGameLoadProcess;
import com.core.cocos.gamelib.util.GameLogger;

/**
 * Loads the Cocos game into a container: one CocosSDKFragment at a time is placed there in the
 * host activity. The load counts as done once the engine fragment is created (its native code
 * loaded) and the launch once it starts; a failure to place it is a launch failure.
 */
public class TTGameLoader {
    private static final String TAG = "TTGameLoader";
    private static final String FRAGMENT_TAG = "TTGameLoader.game";
    private static TTGameLoader instance;

    private CocosSDKFragment gameFragment;
    private FragmentManager fragmentManager;

    public static TTGameLoader getInstance() {
        if (instance == null) instance = new TTGameLoader();
        return instance;
    }

    public void loadGame(Activity activity, ViewGroup container, IGameLoadProcess listener, LifecycleObserver observer) {
        if (!(activity instanceof FragmentActivity) || container == null) {
            if (listener != null) listener.onGameLoadFailed("no host activity or container");
            return;
        }
        if (gameFragment != null) unloadGame(activity);
        if (container.getId() == View.NO_ID) container.setId(View.generateViewId());
        CocosSDKFragment fragment = new CocosSDKFragment();
        if (observer != null) fragment.getLifecycle().addObserver(observer);
        if (listener != null) fragment.getLifecycle().addObserver(new LoadSteps(listener));
        try {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            // Committed, not run at once: the container may not be in the window yet (it is
            // usually inflated by the page that asks for the game).
            fm.beginTransaction().replace(container.getId(), fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            gameFragment = fragment;
            fragmentManager = fm;
            GameLogger.i(TAG, "loadGame");
        } catch (RuntimeException e) {
            if (listener != null) listener.onGameLaunchFailed(e.getMessage());
        }
    }

    public void unloadGame(Context context) {
        Fragment fragment = gameFragment;
        FragmentManager fm = fragmentManager;
        gameFragment = null;
        fragmentManager = null;
        if (fragment == null || fm == null || fm.isDestroyed()) return;
        fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
        GameLogger.i(TAG, "unloadGame");
    }

    private static final class LoadSteps implements DefaultLifecycleObserver {
        private final IGameLoadProcess listener;

        LoadSteps(IGameLoadProcess listener) {
            this.listener = listener;
        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            listener.onGameLoadSuccess("");
        }

        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            owner.getLifecycle().removeObserver(this);
            listener.onGameLaunchSuccess("");
        }
    }
}
