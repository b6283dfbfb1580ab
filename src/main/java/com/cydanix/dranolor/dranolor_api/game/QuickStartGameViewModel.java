/*
 * Adapts the SudMGP game engine's callbacks to this app's live-room services, forwarding each
 * event to GameEntryManager (game code, roses, logging, closing), to GmManager (load and play
 * progress, mostly only in Sud game rooms) or to DranoLorState's current room. Results reach the
 * UI through three LiveData fields, and replies to the game go through fstappDecorator. Some
 * handlers answer the engine's state handle via ISudFSMStateHandleUtils.handleSuccess only after
 * an asynchronous app call reports success, some answer at once, and others leave it to the base
 * class.
 */
package com.cydanix.dranolor.dranolor_api.game;

import chat.event.EntityIdEvent;

import android.app.Activity;
import android.util.Base64;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.auth5.AuthManager;
import app.common2.AppState;
import app.event.EventBusHelper;
import app.dranolor.LiveRoomManager;
import app.dranolor.state.DranoLorState;
import app.gamematch.GmManager;
import app.locale2.LocaleManager;
import app.log2.LogFacade;
import app.navigation2.NavigationManager;
import app.router2.Router;
import game.GameEntryManager;

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom;
import com.cydanix.dranolor.dranolor_api.game.dialog.WorstTeammateTipDialog;
import com.alrivio.core.common.data.live.DranoLorMember;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

import tech.sud.mgp.SudMGPWrapper.model.GameViewInfoModel;
import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState;
import tech.sud.mgp.SudMGPWrapper.utils.ISudFSMStateHandleUtils;
import tech.sud.mgp.SudMGPWrapper.utils.SudJsonUtils;
import tech.sud.mgp.core.ISudFSMStateHandle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class QuickStartGameViewModel extends BaseGameViewModel {

    /**
     * Used by getAppId and getAppKey when AppState.isTestEnv() is true; the fallback pair below is
     * used otherwise.
     */
    public static String appIdPrimary;
    public static String appSecretPrimary;

    // fallback
    public static String appIdFallback;
    public static String appSecretFallback;

    /**
     * Computed once, when the class is first loaded, from a random UUID via Md5Utils, so it stays
     * the same for the rest of the process.
     */
    public static String randomId;

    static {
        appIdPrimary = "YOUR_APP_ID";
        appSecretPrimary = "YOUR_APP_KEY";

        appIdFallback = "YOUR_APP_ID";
        appSecretFallback = "YOUR_APP_KEY";

        randomId = Md5Utils.randomMd5Id();
    }

    /**
     * Holds the engine's game view after onGameViewReady and null after onGameReleased, so
     * observers attach and detach the view from these updates.
     */
    public final MutableLiveData<View> gameViewLive = new MutableLiveData<>();
    /**
     * Receives the raw player score string, published only in rooms whose show_type is 14.
     */
    public final MutableLiveData<String> scoreLive = new MutableLiveData<>();
    /**
     * This class only ever sets it, to null, in onGameSceneHide for games that are not special.
     */
    public final MutableLiveData<View> sceneViewLive = new MutableLiveData<>();
    /**
     * Optional game area; fillViewInfo copies it into the engine's view info only when it is
     * non-null, otherwise the model keeps its own rect.
     */
    public GameViewInfoModel.GameViewRectModel viewRect;

    /**
     * getAppKey branches on the same test flag, so the id and key always come from the same pair.
     */
    @Override
    public String getAppId() {
        return AppState.isTestEnv() ? appIdPrimary : appIdFallback;
    }

    @Override
    public String getAppKey() {
        return AppState.isTestEnv() ? appSecretPrimary : appSecretFallback;
    }

    /**
     * Ignores the activity, game id and room id: the code comes from GameEntryManager, and a true
     * flag passes the returned string to onSuccess while false calls onFailure.
     */
    @Override
    public void login(Activity activity, String gameId, String roomId, LoginCallback callback) {
        GameEntryManager.INSTANCE.fetchGameCode(new Function2<Boolean, String, Unit>() {
            @Override
            public Unit invoke(Boolean p1, String p2) {
                if (p1) {
                    callback.onSuccess(p2);
                } else {
                    callback.onFailure();
                }
                return null;
            }
        });
    }

    @Override
    public void fillViewInfo(GameViewInfoModel model) {
        if (viewRect != null) {
            model.view_game_rect = viewRect;
        }
    }

    /**
     * Publishes the view, then reports the played game type to GmManager; that report happens in
     * every room type with isSudGameRoom passed along, while onAddGameView runs only in Sud game
     * rooms.
     */
    @Override
    public void onGameViewReady(View gameView, Integer gameType) {
        GameEntryManager.INSTANCE.logGameEvent("QuickStartGameViewModel onAddGameView", getGameId() + "", gameType);
        gameViewLive.setValue(gameView);
        if (isSudGameRoom()) {
            GmManager.INSTANCE.onAddGameView();
        }
        // The currently playing game type takes precedence over the passed one
        Integer playedType;
        // Example: a playing type of 3 with a passed type of 5 reports 3; with no playing type it
        // reports 5, and if both are null nothing is reported.
        if (getPlayingGameType() == null) {
            playedType = gameType;
        } else {
            playedType = getPlayingGameType();
        }
        if (playedType != null) {
            GmManager.INSTANCE.reportGamePlayed(playedType, isSudGameRoom());
        }
        GameEntryManager.INSTANCE.logGameEvent("QuickStartGameViewModel onAddGameView end", getGameId() + "", gameType);
    }

    @Override
    public void onGameReleased() {
        GameEntryManager.INSTANCE.logGameEvent("QuickStartGameViewModel onRemoveGameView", getGameId() + "", null);
        gameViewLive.setValue(null);
    }

    /**
     * Forwards straight to the game; the join handler fills the Money slot with the clicked seat
     * index and the cancel handler with 0.
     */
    public void notifySelfIn(boolean isIn, int Money, boolean reward, int multiple) {
        this.fstappDecorator.notifyAPPCommonSelfIn(isIn, Money, reward, multiple);
    }

    /**
     * The recharged amount is not used: the game only gets the app_common_update_game_money state
     * with an empty payload.
     */
    public void onCoinRecharged(@Nullable Long covinRecharged) {
        GameEntryManager.INSTANCE.logGameEvent("QuickStartGameViewModel notifyCoinRecharged", getGameId() + "", null);
        this.fstappDecorator.notifyStateChange("app_common_update_game_money", "");
    }

    @Override
    public void onGameLoadingProgress(int current, int total, int percent) {
        // The base class handles progress first; GmManager hears of it only in Sud game rooms.
        super.onGameLoadingProgress(current, total, percent);
        if (isSudGameRoom()) {
            GmManager.INSTANCE.onGameLoadingProgress(current, total, percent);
        }
    }

    @Override
    public void onGameLog(String s) {
        super.onGameLog(s);
    }

    @Override
    public void onGameMGCommonGameCreateOrder(ISudFSMStateHandle stateHandle, SudMGPMGState.MGCommonGameCreateOrder data) {
        // The order is serialised to JSON and Base64-encoded (Base64.DEFAULT wraps lines and ends
        // with a newline) to go with the rose send, whose amount is data.value narrowed to int and
        // whose tag is crazy_racing.
        String createOrderData = SudJsonUtils.toJson(data).toString();
        GameEntryManager.INSTANCE.sendRose(
                (int) data.value,
                "crazy_racing",
                String.valueOf(GameEntryManager.INSTANCE.getCurrentGameId()),
                Base64.encodeToString(createOrderData.getBytes(), Base64.DEFAULT),
                new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean p1) {
                        // The handle is answered only when the send succeeds, and the base class
                        // is not called for this event.
                        if (p1) {
                            QuickStartGameViewModel.this.fstappDecorator.notifyAppWorstTeammate(true);
                            ISudFSMStateHandleUtils.handleSuccess(stateHandle);
                        }
                        return null;
                    }
                }
        );
    }

    @Override
    public void onGameMGCommonGameGetScore(ISudFSMStateHandle stateHandle, SudMGPMGState.MGCommonGameGetScore data) {
        super.onGameMGCommonGameGetScore(stateHandle, data);
        // The rose count is passed to the game as its score, and the handle is answered whatever
        // the count is, after the base class has run.
        GameEntryManager.INSTANCE.fetchRoseCount(new Function1<Long, Unit>() {
            @Override
            public Unit invoke(Long p1) {
                QuickStartGameViewModel.this.fstappDecorator.notifyAPPCommonGameScore(p1);
                ISudFSMStateHandleUtils.handleSuccess(stateHandle);
                return null;
            }
        });
    }

    @Override
    public void onGameMGCommonGamePlayerScore(ISudFSMStateHandle stateHandle, String scoreStr) {
        super.onGameMGCommonGamePlayerScore(stateHandle, scoreStr);
        // Reads the current room directly; in any other show_type the score is neither logged nor
        // published.
        if (DranoLorState.INSTANCE.getCurrentRoom().getShow_type().intValue() == 14) {
            LogFacade.info("onGameMGCommonGamePlayerScore", "data:" + scoreStr);
            scoreLive.setValue(scoreStr);
        }
    }

    @Override
    public void onGameMGCommonGameSettle(ISudFSMStateHandle stateHandle, SudMGPMGState.MGCommonGameSettle data) {
        GameEntryManager.INSTANCE.logGameEvent("QuickStartGameViewModel onGameMGCommonGameSettle", getGameId() + "", null);
        super.onGameMGCommonGameSettle(stateHandle, data);
    }

    @Override
    public void onGameMGCommonGameState(ISudFSMStateHandle stateHandle, SudMGPMGState.MGCommonGameState data) {
        super.onGameMGCommonGameState(stateHandle, data);
        // A null payload is ignored; GmManager hears of play starting only for gameState 2 in a
        // Sud game room.
        if (data != null && data.gameState == 2 && isSudGameRoom()) {
            GmManager.INSTANCE.onGameStartPlaying();
        }
    }

    @Override
    public void onGameMGCommonSelfClickCancelJoinBtn(ISudFSMStateHandle stateHandle, SudMGPMGState.MGCommonSelfClickCancelJoinBtn data) {
        // Leaves the game at once with amount 0, reward true and multiple 1, answering the handle
        // without waiting for the app.
        notifySelfIn(false, 0, true, 1);
        ISudFSMStateHandleUtils.handleSuccess(stateHandle);
    }

    @Override
    public void onGameMGCommonSelfClickJoinBtn(ISudFSMStateHandle stateHandle, SudMGPMGState.MGCommonSelfClickJoinBtn data) {
        notifySelfIn(true, data.seatIndex, true, 1);
        ISudFSMStateHandleUtils.handleSuccess(stateHandle);
    }

    @Override
    public void onGameMGCommonWorstTeammate(ISudFSMStateHandle stateHandle, SudMGPMGState.MGCommonWorstTeammate data) {
        super.onGameMGCommonWorstTeammate(stateHandle, data);
        // If the reported uid is not a member of the current room, no dialog is shown and the
        // handle is not answered.
        DranoLorMember member = DranoLorState.INSTANCE.getCurrentRoom().getMemberById(data.uid);
        if (member != null) {

            NavigationManager.INSTANCE.showDialog(
                    WorstTeammateTipDialog.Companion.newInstance(member, new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean p1) {
                            GameEntryManager.INSTANCE.sendRose(1, "you_good", "", "", new Function1<Boolean, Unit>() {
                                @Override
                                public Unit invoke(Boolean p1) {
                                    if (p1) {
                                        QuickStartGameViewModel.this.fstappDecorator.notifyAppWorstTeammate(true);
                                        ISudFSMStateHandleUtils.handleSuccess(stateHandle);
                                    }
                                    return null;
                                }
                            });
                            return null;
                        }
                    }, new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean p1) {
                            GameEntryManager.INSTANCE.sendRose(1, "you_bad", "", "", new Function1<Boolean, Unit>() {
                                @Override
                                public Unit invoke(Boolean p1) {
                                    if (p1) {
                                        QuickStartGameViewModel.this.fstappDecorator.notifyAppWorstTeammate(false);
                                        ISudFSMStateHandleUtils.handleSuccess(stateHandle);
                                    }
                                    return null;
                                }
                            });
                            return null;
                        }
                    }),
                    null,
                    0,
                    null);
        }
    }

    @Override
    public void onGameSceneHide(ISudFSMStateHandle stateHandle, String data) {
        // Special games close outright through GameEntryManager, and others just clear
        // sceneViewLive; this method does not answer the handle.
        if (GameEntryManager.INSTANCE.isSpecialGame()) {
            GameEntryManager.INSTANCE.closeGame(0, GameEntryManager.INSTANCE.getCurrentGameId());
        } else {
            sceneViewLive.setValue(null);
        }
    }

    @Override
    public void onGameStarted() {
        super.onGameStarted();
        GameEntryManager.INSTANCE.logGameEvent("QuickStartGameViewModel onGameStarted", getGameId() + "", null);
        // onGameLoadFinished is sent to GmManager here, after the base class, and only in Sud game
        // rooms.
        if (isSudGameRoom()) {
            GmManager.INSTANCE.onGameLoadFinished();
        }
    }

    @Override
    public boolean onGameStateChange(ISudFSMStateHandle stateHandle, String state, String data) {
        // Opening the buy dialog doesn't stop processing: the state is still logged and the base
        // class still decides the return value.
        if ("mg_common_game_money_not_enough".equals(state)) {
            Router.route("/pay/buy_rose_dialog").navigate();
        }
        GameEntryManager.INSTANCE.logGameEvent("QuickStartGameViewModel onGameStateChange state:" + state, getGameId() + "", null);
        return super.onGameStateChange(stateHandle, state, data);
    }

    @Override
    public void onPlayerMGCommonPlayerIn(ISudFSMStateHandle stateHandle, String userId, SudMGPMGState.MGCommonPlayerIn data) {
        super.onPlayerMGCommonPlayerIn(stateHandle, userId, data);
        // Special games skip seat syncing, though the base class has already seen the event.
        if (GameEntryManager.INSTANCE.isSpecialGame()) {
            return;
        }
        onPlayerSeatChanged(userId, data.isIn);
    }

    /**
     * Keeps the local user's mic in step with the game seat, outside family PK games and only if
     * the user is a room member. Leaving the game while on mic calls exitMic, and joining while
     * off mic calls joinGameWithMicCheck. Example: isIn false while on mic exits the mic; isIn
     * true while already on mic does nothing. Other users' changes are only logged.
     */
    public void onPlayerSeatChanged(String userId, boolean isIn) {
        GameEntryManager.INSTANCE.logGameEvent("QuickStartGameViewModel onPlayerSeatStatusChange userId:" + userId + " joined:" + isIn, getGameId() + "", null);
        DranoLorState state = DranoLorState.INSTANCE;
        DranoLorRoom room = state.getCurrentRoom();
        if (!room.isInFamilyPKGame() && userId != null && userId.equals(AuthManager.getUserId()) && !isIn && (room.getMemberById(userId) != null) && (room.getMemberById(userId).isInMic())) {
            LogFacade.info("onPlayerMGCommonPlayerIn", "退出游戏 model.isIn:" + isIn + ",userId:" + userId);
            new LiveRoomManager().exitMic(state.getCurrentRoom().id, null, "QuickStartGameViewModel#onPlayerSeatStatusChange", null);
        }
        if (!room.isInFamilyPKGame() && userId != null && userId.equals(AuthManager.getUserId()) && isIn && (room.getMemberById(userId) != null) && !(room.getMemberById(userId).isInMic())) {
            LogFacade.info("onPlayerMGCommonPlayerIn", "加入游戏 model.isIn:" + isIn + ",userId:" + userId);
            // The join result is ignored; the callback does nothing.
            GameEntryManager.INSTANCE.joinGameWithMicCheck("QuickStartGameViewModel#onPlayerSeatStatusChange", new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean p1) {
                    return null;
                }
            });
        }
    }

    @Override
    public void onPlayerMGCommonSelfClickGamePlayerIcon(ISudFSMStateHandle stateHandle, String userId, SudMGPMGState.MGCommonSelfClickGamePlayerIcon data) {
        // Only posts the clicked uid on the event bus; the base class is not called and the handle
        // is not answered.
        EventBusHelper.post(new EntityIdEvent(data.uid));
    }

    @Override
    public void onPlayerMGCommonSelfTurnStatus(ISudFSMStateHandle stateHandle, String userId, SudMGPMGState.MGCommonSelfTurnStatus data) {
        super.onPlayerMGCommonSelfTurnStatus(stateHandle, userId, data);
        DranoLorRoom room = DranoLorState.INSTANCE.getCurrentRoom();
        // A room id that is not a decimal integer leaves rid at 0 and prints the stack trace
        // instead of failing.
        int rid = 0;
        try {
            rid = Integer.valueOf(room.id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (room != null) {
            // self_turn is reported only when it is this callback's own user whose turn has begun.
            if (data.isTurn && data.uid.equals(userId)) {
                GameEntryManager.INSTANCE.reportGameEvent(GameEntryManager.INSTANCE.getCurrentGameId(), rid, "self_turn");
            }
        }
    }

    /**
     * Maps the app's language code to a language-region tag for the game, defaulting to en-US for
     * unlisted codes; for example pt gives pt-PT and xx gives en-US. A null code would throw
     * NullPointerException from the String switch.
     */
    @Override
    public String getLanguage() {
        String code = "en-US";
        String appLangFallback = LocaleManager.getAppLanguageCode();
        switch (appLangFallback) {
            case "zh":
                code = "zh-CN";
                break;
            case "en":
                code = "en-US";
                break;
            case "ko":
                code = "ko-KR";
                break;
            case "ja":
                code = "ja-JP";
                break;
            case "fr":
                code = "fr-FR";
                break;
            case "de":
                code = "de-DE";
                break;
            case "es":
                code = "es-ES";
                break;
            case "it":
                code = "it-IT";
                break;
            case "pt":
                code = "pt-PT";
                break;
            case "ar":
                code = "ar-SA";
                break;
            case "ru":
                code = "ru-RU";
                break;
            case "tr":
                code = "tr-TR";
                break;
            // Both the Filipino and Tagalog codes map to tl-PH.
            case "fil":
            case "tl":
                code = "tl-PH";
                break;
            // in is the legacy Java code for Indonesian, so both forms map to id-ID.
            case "in":
            case "id":
                code = "id-ID";
                break;
            case "vi":
                code = "vi-VN";
                break;
            case "km":
                code = "km-KH";
                break;
            case "ms":
                code = "ms-MY";
                break;
            case "th":
                code = "th-TH";
                break;
            case "hi":
                code = "hi-IN";
                break;
            case "ur":
                code = "ur-PK";
                break;
            case "uk":
                code = "uk-UA";
                break;
            case "be":
                code = "be-BY";
                break;
            case "pl":
                code = "pl-PL";
                break;
            case "nl":
                code = "nl-NL";
                break;
            case "sv":
                code = "sv-SE";
                break;
            case "ro":
                code = "ro-RO";
                break;
            case "my":
                code = "my-MM";
                break;
            case "bn":
                code = "bn-BD";
                break;
            case "fa":
                code = "fa-IR";
                break;
            case "jv":
                code = "jv-ID";
                break;
            case "ka":
                code = "ka-GE";
                break;
            case "kk":
                code = "kk-KZ";
                break;
            case "uz":
                code = "uz-UZ";
                break;
        }
        return code;
    }

    @Override
    public String getUserId() {
        return AuthManager.getUserId();
    }

    @Override
    public boolean isTestEnvironment() {
        return AppState.isTestEnv();
    }
}
