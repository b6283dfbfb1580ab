/*
 * Runs one embedded SudMGP game at a time for the current room. switchGame stores the room and
 * game id, then startLogin gets an auth code through the subclass's login, initSudSdk starts the
 * SDK, and loadGame creates the game and passes its view to onGameViewReady. If login, SDK init or
 * loading fails, startLogin is posted again five seconds later on the main thread. The game then
 * calls back through the SudFSMMGListener methods for its config, its view size and code refresh,
 * and each reply goes through the state handle it supplies. Every step shares the gameId and
 * isRunning fields, so late callbacks stop once the game has been switched, released or destroyed.
 */
package com.cydanix.dranolor.dranolor_api.game;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import app.config2.ConfigManager;
import app.dranolor.state.DranoLorState;
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom;
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter;
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter;
import com.alrivio.feature.config.bean.AppConfiguration;
import game.GameEntryManager;

import tech.sud.mgp.SudMGPWrapper.decorator.SudFSMMGDecorator;
import tech.sud.mgp.SudMGPWrapper.decorator.SudFSMMGListener;
import tech.sud.mgp.SudMGPWrapper.decorator.SudFSTAPPDecorator;
import tech.sud.mgp.SudMGPWrapper.model.GameConfigModel;
import tech.sud.mgp.SudMGPWrapper.model.GameViewInfoModel;
import tech.sud.mgp.SudMGPWrapper.state.MGStateResponse;
import tech.sud.mgp.SudMGPWrapper.utils.SudJsonUtils;
import tech.sud.mgp.core.ISudFSMStateHandle;
import tech.sud.mgp.core.ISudFSTAPP;
import tech.sud.mgp.core.ISudListenerInitSDK;
import tech.sud.mgp.core.SudMGP;

public abstract class BaseGameViewModel implements SudFSMMGListener {

    /**
     * Set from the loaded game in loadGame and cleared to null by releaseGame.
     * reportViewInfoWhenLaidOut dereferences it, so it must be set before the game asks for view
     * info.
     */
    public View gameView;
    /**
     * Starts true and destroy sets it false. After that, switchGame, the login success paths and
     * loadGame all return early.
     */
    public boolean isRunning = true;
    /**
     * Holds the app-to-game handle set in loadGame. Pause, resume, code updates and the self-end
     * notice all go through it.
     */
    public final SudFSTAPPDecorator fstappDecorator = new SudFSTAPPDecorator();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The room the current game was loaded for. switchGame compares against it to avoid reloading,
     * and loadGame passes it to loadMG.
     */
    public String gameRoomId;
    /**
     * A single instance is reused for every config request, so applyGameConfig rewrites each field
     * it depends on.
     */
    public GameConfigModel gameConfig = new GameConfigModel();

    /**
     * The game being loaded or played, with 0 meaning none. switchGame sets it before login starts
     * and releaseGame resets it. Async callbacks compare their captured id against it to detect a
     * newer switch.
     */
    public long gameId;

    /**
     * Receives game-to-app events. loadGame routes them to this model and it also tracks the
     * captain's user id.
     */
    public final SudFSMMGDecorator fsmmgDecorator = new SudFSMMGDecorator();

    /**
     * isRunning is cleared before the release, so login or SDK callbacks still in flight drop out
     * instead of loading another game.
     */
    public void destroy() {
        isRunning = false;
        releaseGame();
        GameEntryManager.INSTANCE.logGameEvent("gameViewModel onDestroy", "", null);
    }

    public void pause() {
        fstappDecorator.pauseMG();
    }

    public void resume() {
        fstappDecorator.playMG();
    }

    /**
     * Unlike destroy, this leaves isRunning true, so a later switchGame can start a new game.
     */
    public void stopGame() {
        releaseGame();
    }

    public abstract String getUserId();
    /**
     * activity may be null, as in refreshExpiredCode. The code passed to onSuccess is used as the
     * SDK auth code.
     */
    public abstract void login(Activity activity, String userId, String appId, LoginCallback callback);

    /**
     * Called at the end of loadGame with the new game view and the task id that was given to
     * switchGame.
     */
    public abstract void onGameViewReady(View gameView, Integer gameTaskIdIn);

    public abstract String getAppId();

    public abstract String getAppKey();

    public abstract boolean isTestEnvironment();

    public abstract String getLanguage();

    public interface LoginCallback {
        void onSuccess(String code);

        void onFailure();

    }

    /**
     * Lets subclasses add to the reply after reportGameViewInfo has filled ret_code 0 and the
     * measured size, and before it is serialised.
     */
    public abstract void fillViewInfo(GameViewInfoModel viewInfo);

    @Override
    public void onExpireCode(ISudFSMStateHandle handle, String roomID) {
        refreshExpiredCode(fstappDecorator, handle);
    }

    /**
     * Logs in again without an activity. On success it updates the decorator's code and replies
     * with ret_code 0, unless destroy has already run. On failure it replies with ret_code -1.
     */
    public void refreshExpiredCode(SudFSTAPPDecorator decorator, ISudFSMStateHandle handle) {
        login(null, getUserId(), getAppId(), new LoginCallback() {
            @Override
            public void onSuccess(String authCode) {
                if (!isRunning) return;
                MGStateResponse data = new MGStateResponse();
                data.ret_code = 0;
                decorator.updateCode(authCode, null);
                handle.success(SudJsonUtils.toJson(data));
            }

            @Override
            public void onFailure() {
                MGStateResponse data = new MGStateResponse();
                data.ret_code = -1;
                handle.failure(SudJsonUtils.toJson(data));
            }
        });
    }

    @Override
    public void onGetGameCfg(ISudFSMStateHandle handle, String roomID) {
        applyGameConfig(handle, roomID);
    }

    @Override
    public void onGetGameViewInfo(ISudFSMStateHandle handle, String roomID) {
        reportViewInfoWhenLaidOut(gameView, handle);
    }

    @Override
    public void onGameStarted() {

    }

    @Override
    public void onGameDestroyed() {

    }

    /**
     * Chooses gameMode from the game id and the room mode, then answers the handle with the whole
     * config as JSON. For example, for the first listed game in a room with mode 26,
     * getPlayingMode gives 26 and gameMode becomes 2. In mode 1, or with no room (-1), it becomes
     * 1.
     */
    public void applyGameConfig(ISudFSMStateHandle handle, String roomID) {
        // room modes 22, 26, 28 and 30 run these games in game mode 2
        if (gameId == 1472142747708284929L) {
            gameConfig.gameMode = getPlayingMode() != 22 && getPlayingMode() != 28 && getPlayingMode() != 30
                    && getPlayingMode() != 26 ? 1 : 2;
        } else if (gameId == 1599672757949743105L) {
            // For this game the room-mode rule applies only when the configuration flag is on. A
            // missing configuration or sud config falls back to mode 1.
            AppConfiguration appConfig = (AppConfiguration) ConfigManager.getConfigPref().get();
            if (appConfig != null && appConfig.getSud_config() != null && appConfig.getSud_config().getSswd_use_new_mode()) {
                gameConfig.gameMode = getPlayingMode() != 22 && getPlayingMode() != 28 && getPlayingMode() != 30
                        && getPlayingMode() != 26 ? 1 : 2;
            } else {
                gameConfig.gameMode = 1;
            }
        } else if (gameId == 1564814818015264770L) {
            gameConfig.gameMode = getPlayingMode() != 22 && getPlayingMode() != 28 && getPlayingMode() != 30
                    && getPlayingMode() != 26 ? 1 : 2;
        } else {
            gameConfig.gameMode = 1;
        }

        // The lobby player list and the join button are marked custom whatever the room type.
        gameConfig.ui.lobby_players.custom = true;
        gameConfig.ui.join_btn.custom = true;

        // gameConfig is a field, so hide flags are set on every call to match the current room.
        boolean hide = isSudGameRoom();
        gameConfig.ui.lobby_players.hide = hide;
        gameConfig.ui.lobby_game_setting.hide = hide;
        gameConfig.ui.join_btn.hide = hide;
        gameConfig.ui.cancel_join_btn.hide = hide;
        gameConfig.ui.ready_btn.hide = hide;
        gameConfig.ui.cancel_ready_btn.hide = hide;
        gameConfig.ui.start_btn.hide = hide;
        gameConfig.ui.game_setting_select_pnl.hide = hide;

        handle.success(SudJsonUtils.toJson(gameConfig));
    }

    /**
     * A width or height of 0 means the view has not been measured yet, for example right after
     * loadGame hands over a fresh view. In that case the reply waits for the next layout pass.
     */
    public void reportViewInfoWhenLaidOut(View gameView, ISudFSMStateHandle handle) {
        int width = gameView.getMeasuredWidth();
        int height = gameView.getMeasuredHeight();
        if (width > 0 && height > 0) {
            reportGameViewInfo(handle, width, height);
        } else {
            gameView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 移除监听器，避免重复回调
                    gameView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int newWidth = gameView.getMeasuredWidth();
                    int newHeight = gameView.getMeasuredHeight();
                    // The listener is already removed, so it reports whatever size this single
                    // pass measured, even 0.
                    reportGameViewInfo(handle, newWidth, newHeight);
                }
            });
        }
    }

    /**
     * Guard order: an empty room id shows a toast, a destroyed model is ignored, and the same game
     * is left running in the same room. It is also left running in any room when GameEntryManager
     * reports a special game.
     */
    public void switchGame(Activity activity, String gameRoomId, long gameId, Integer gameTaskId) {
        GameEntryManager.INSTANCE.logGameEvent("BaseGameViewModel switchGame ..", "" + gameId, gameTaskId);

        if (TextUtils.isEmpty(gameRoomId)) {
            Toast.makeText(activity, "gameRoomId can not be empty", Toast.LENGTH_LONG).show();
            GameEntryManager.INSTANCE.logGameEvent("BaseGameViewModel switchGame gameRoomId == null, return", "" + gameId, gameTaskId);
            return;
        }
        if (!isRunning) {
            GameEntryManager.INSTANCE.logGameEvent("BaseGameViewModel switchGame !isRunning, return", "" + gameId, gameTaskId);
            return;
        }
        if (this.gameId == gameId && (gameRoomId.equals(this.gameRoomId) || GameEntryManager.INSTANCE.isSpecialGame())) {
            GameEntryManager.INSTANCE.logGameEvent("BaseGameViewModel switchGame playingGameId == gameId &&..., return", "" + gameId, gameTaskId);
            return;
        }
        // The release must come first, because it zeroes gameId and pushes 0 to setCurrentGameId.
        // Done later, it would erase the new id.
        releaseGame();
        this.gameRoomId = gameRoomId;
        this.gameId = gameId;
        GameEntryManager.INSTANCE.setCurrentGameId(gameId);
        startLogin(activity, gameId, gameTaskId);
    }

    /**
     * Returns when the activity is destroyed or gameId is not positive. Every retry from
     * delayLoadGame passes through these checks again.
     */
    public final void startLogin(Activity activity, long gameId, Integer gameTaskId) {
        if (activity.isDestroyed() || gameId <= 0) {
            GameEntryManager.INSTANCE.logGameEvent("BaseGameViewModel login &&..., return", "" + gameId, gameTaskId);
            return;
        }
        TrackingReporter.INSTANCE.reportLoadGame(String.valueOf(gameId), "startLogin", null);
        login(activity, getUserId(), getAppId(), new LoginCallback() {
            @Override
            public void onSuccess(String authCode) {
                // The captured gameId is compared with the field, so a login begun before a later
                // switch or release does not start the replaced game.
                if (!isRunning || gameId != BaseGameViewModel.this.gameId) {
                    GameEntryManager.INSTANCE.logGameEvent(
                            "BaseGameViewModel login onSuccess, !isRunning || gameId != playingGameId, return",
                            "" + gameId, gameTaskId);
                    return;
                }
                TrackingReporter.INSTANCE.reportLoadGame(String.valueOf(gameId), "loginSuccess", null);
                initSudSdk(activity, gameId, authCode, gameTaskId);
            }

            @Override
            public void onFailure() {
                TrackingReporter.INSTANCE.reportLoadGame(String.valueOf(gameId), "loginFailed",
                        "delayLoadGame after 5000L");
                delayLoadGame(activity, gameId, gameTaskId);
            }
        });
    }

    /**
     * A retry restarts from login rather than from the step that failed, so each attempt gets a
     * fresh auth code.
     */
    public final void delayLoadGame(final Activity activity, final long gameId, final Integer gameTaskId) {
        GameEntryManager.INSTANCE.logGameEvent("BaseGameViewModel login delayLoadGame", "" + gameId, gameTaskId);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startLogin(activity, gameId, gameTaskId);
            }
        }, 5000L);
    }

    /**
     * Runs after every successful login, retries included. The callback's loadGame re-checks the
     * game id itself.
     */
    public final void initSudSdk(Activity activity, long gameId, String authCode, Integer gameTaskId) {
        final String appId = getAppId();
        String appKey = getAppKey();
        TrackingReporter.INSTANCE.reportLoadGame(String.valueOf(gameId), "startInitSDK", null);

        SudMGP.initSDK(activity, appId, appKey, isTestEnvironment(), new ISudListenerInitSDK() {
            @Override
            public void onSuccess() {
                loadGame(activity, authCode, gameId, gameTaskId);
                TrackingReporter.INSTANCE.reportLoadGame(String.valueOf(gameId), "initSDKSuccess", null);
            }

            @Override
            public void onFailure(int code, String msg) {
                Toast.makeText(activity, "SUD initSDK onFailure:" + msg + "(" + code + ")", Toast.LENGTH_LONG).show();
                TrackingReporter.INSTANCE.reportLoadGame(String.valueOf(gameId), "initSDKFailed",
                        "errCode=" + code + "," + "errMsg=" + msg + ", delayLoadGame after 5000L");
                delayLoadGame(activity, gameId, gameTaskId);
            }
        });
    }

    public final void loadGame(Activity activity, String authCode, long gameId, Integer gameTaskId) {
        // The checks are repeated because SDK init is asynchronous, and the game may have been
        // switched or released in the meantime.
        if (activity.isDestroyed() || !isRunning || gameId != this.gameId) {
            GameEntryManager.INSTANCE.logGameEvent(
                    "loadGame activity.isDestroyed() || !isRunning || gameId != " +
                            "playingGameId, return", "" + gameId, gameTaskId);
            return;
        }
        // The listener is attached before loadMG so that callbacks from the new game already reach
        // this model.
        fsmmgDecorator.setSudFSMMGListener(this);
        ISudFSTAPP iSudFSTAPP = SudMGP.loadMG(activity, getUserId(), gameRoomId, authCode, gameId,
                getLanguage(), fsmmgDecorator);

        // A null result is treated as bad parameters and goes back through login after the delay.
        if (iSudFSTAPP == null) {
            Toast.makeText(activity, "loadMG params error", Toast.LENGTH_LONG).show();
            TrackingReporter.INSTANCE.reportLoadGame(String.valueOf(gameId), "loadGameError", "loadMG " +
                    "params error, delayLoadGame after 5000L");
            delayLoadGame(activity, gameId, gameTaskId);
            GameEntryManager.INSTANCE.logGameEvent("iSudFSTAPP == null, return", "" + gameId,
                    gameTaskId);
            return;
        }

        TrackingReporter.INSTANCE.reportLoadGame(String.valueOf(gameId), "loadGameSuccess", null);

        LiveEventReporter.INSTANCE.reportEnterSudGame(gameRoomId, gameId);

        // The handle is stored before onGameViewReady, so pause, resume and code updates reach the
        // new game.
        fstappDecorator.setISudFSTAPP(iSudFSTAPP);
        gameView = iSudFSTAPP.getGameView();

        onGameViewReady(gameView, gameTaskId);
    }

    public final void releaseGame() {
        // A gameId of 0 or less means nothing is loaded. A second call, such as destroy after
        // stopGame, does nothing, so onGameReleased runs once for each non-zero gameId.
        if (gameId <= 0) return;
        fstappDecorator.destroyMG();
        fsmmgDecorator.destroyMG();
        gameId = 0;
        GameEntryManager.INSTANCE.setCurrentGameId(gameId);
        gameView = null;
        onGameReleased();
    }

    public abstract void onGameReleased();

    public long getGameId() {
        return gameId;
    }

    // tells the game the app ended it when the given user is the captain
    public void notifySelfEndIfCaptain(String userId) {
        // TextUtils.equals counts two nulls as equal, so a null userId matches while no captain id
        // is known.
        if (TextUtils.equals(fsmmgDecorator.getCaptainUserId(), userId)) {
            fstappDecorator.notifyAPPCommonSelfEnd();
        }
    }

    /**
     * For example, a 1080 by 1920 view gives view_size 1080 by 1920 before fillViewInfo adds
     * anything.
     */
    public final void reportGameViewInfo(ISudFSMStateHandle handle, int width, int height) {
        GameViewInfoModel data = new GameViewInfoModel();
        data.ret_code = 0;
        data.view_size.width = width;
        data.view_size.height = height;

        fillViewInfo(data);

        handle.success(SudJsonUtils.toJson(data));
    }

    /**
     * Returns null when there is no current room, and the room's own value otherwise.
     */
    public Integer getPlayingGameType() {
        Integer playingGameType = null;
        DranoLorRoom playingRoom = DranoLorState.INSTANCE.getCurrentRoom();
        if (playingRoom != null) {
            playingGameType = playingRoom.getPlayingGameType();
        }
        return playingGameType;
    }

    /**
     * False when there is no current room. applyGameConfig uses this to decide whether to hide the
     * built-in lobby controls.
     */
    public boolean isSudGameRoom() {
        DranoLorRoom playingRoom = DranoLorState.INSTANCE.getCurrentRoom();
        return playingRoom != null && playingRoom.isSudGmGame();
    }

    /**
     * Returns -1 when there is no room. -1 matches none of 22, 26, 28 or 30, so applyGameConfig
     * then picks game mode 1.
     */
    public final int getPlayingMode() {
        DranoLorState liveState = DranoLorState.INSTANCE;
        if (liveState.getCurrentRoom() != null) {
            return liveState.getCurrentRoom().mode;
        }
        return -1;
    }

}
