/*
 * Static bridge between Unity and the Android host. Unity calls the public static methods with a
 * JSON string, which parseParams splits into a callbackId and a data object. Replies go back
 * through SendToUnityCallBack to OnNativeMessage, and one-way notices go through SendToUnity to
 * InvokeNativeBridge. Both target the NativeReceiver game object and are posted to the UI thread
 * of UnityPlayer.currentActivity. init must run first to register the IUnityCallAndroid host;
 * until then, the calls that forward to the host are skipped.
 */
package com.prinono.nativebridge;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unity与Android 通信接口实现类
 */
public class NativePlugin {

    /**
     * Native 请求Unity退出的标识
     */
    public static boolean hasCallNativeRequest = false;
    /**
     * Set by init and null until then; every method that forwards to the host checks it first.
     */
    private static IUnityCallAndroid _unityCallAndroid = null;
    private static WeakReference<Activity> _activity = new WeakReference<>(null);
    private static final String UNITY_GAME_OBJECT = "NativeReceiver";
    private static final String UNITY_RECEIVE_METHOD = "InvokeNativeBridge";
    private static final String UNITY_CALLBACK_METHOD = "OnNativeMessage";

    /**
     * Lets SwitchGame swallow only its first call; see SwitchGame.
     */
    private static int count = 0;

    /**
     * 解析Unity传来的JSON参数
     */
    public static class NativeParams {
        public String callbackId;
        public JSONObject data;

        public NativeParams(String callbackId, JSONObject data) {
            this.callbackId = callbackId;
            this.data = data;
        }

        /**
         * An empty string counts as no callback, so replies are sent only for a non-empty id.
         */
        public boolean hasCallback() {
            return callbackId != null && !callbackId.isEmpty();
        }
    }

     public static void init(Activity activity, IUnityCallAndroid gameInterface) {
        _activity = new WeakReference<>(activity);
        _unityCallAndroid = gameInterface;
     }
    

    /**
     * 获取游戏信息
     */
    public static void GetGameInfo(String data) {
        Log.e("Android-Unity", "GetGameInfo: 1");
        // Malformed input yields a NativeParams with no callbackId, so nothing is sent back.
        NativeParams param = parseParams(data);
        if (param.hasCallback()) {
            try {
                Log.e("Android-Unity", "GetGameInfo: 2");
                JSONObject result = new JSONObject();
                result.put("gameId", "1");
                result.put("userId", "111");
                result.put("roomId", "111");
                result.put("gameRoundId", "111");
                result.put("language", "AR");
                
                if(_unityCallAndroid != null) {
                    Log.e("Android-Unity", "GetGameInfo: 3");
                    // The reply carries whatever the host returns, wrapped with the caller's
                    // callbackId.
                    JSONObject gameResult = _unityCallAndroid.getGameInfo();
                    SendToUnityCallBack(param.callbackId, gameResult);
                }
            } catch (JSONException e) {
                Log.e("Android-Unity", "GetGameInfo: 4");
                Log.e("NativePlugin", "GetGameInfo 构建结果失败: " + e.getMessage());
            }
            Log.e("Android-Unity", "GetGameInfo: 5");
        }
    }

    /**
     * GameEngineInit 后回调
     */
    public static void GameEngineInitBack(String data) {
    }


    /**
     * 解析Unity传递的参数（JSON），取出 callbackId 与 data
     */
    public static NativeParams parseParams(String params) {
        try {
            JSONObject json = new JSONObject(params);
            // The null fallback leaves callbackId null when the key is absent, which hasCallback
            // treats as no callback.
            String callbackId = json.optString("callbackId", null);
            JSONObject data = json.optJSONObject("data");
            // A missing or non-object data is replaced with an empty object, so callers can read
            // data without a null check.
            if (data == null) data = new JSONObject();
            return new NativeParams(callbackId, data);
        } catch (JSONException e) {
            Log.e("NativePlugin", "参数解析失败: " + e.getMessage());
            // Parse failures are logged and return an empty result instead of throwing, so the
            // caller from Unity never sees the exception.
            return new NativeParams(null, new JSONObject());
        }
    }

    /**
     * 切换游戏回调
     */
    public static void SwitchGame() {

        Log.i("Android-Unity", "SwitchGame: begin");
        // The first call since the class loaded only bumps count; each later call sends SwitchGame
        // to Unity. For example, three calls send two messages.
        if (count == 0) {
            count++;
        } else {
            SendToUnity("SwitchGame",null);
        }
        Log.i("Android-Unity", "SwitchGame: end");
    }

    /**
     * 同步游戏状态
     */
    public static void SyncGameState(String gameState) {
        NativeParams param = parseParams(gameState);    
        try {
            JSONObject data = param.data;
            // getInt throws when gameState is missing or cannot be converted to an int; that case
            // lands in the catch and is only logged.
            int gameState1 = data.getInt("gameState");
            Log.e("NativePlugin", "SyncGameState  " + gameState1 );
        } catch (JSONException e) {
            Log.e("NativePlugin", "SyncGameState Json解析失败: " + e.getMessage());
        }

    }

    /**
     * Unity 通知已准备好卸载
     */
    public static void OnUnityUnloadReady(String data) {
        Log.i("Android-Unity", "OnUnityUnloadReady_1: begin");
        if(_unityCallAndroid != null) {
            Log.i("Android-Unity", "OnUnityUnloadReady_2: begin");
            _unityCallAndroid.OnUnityUnloadReady();
            Log.i("Android-Unity", "OnUnityUnloadReady_2: end");
        }
        Log.i("Android-Unity", "OnUnityUnloadReady_1: end");
    }

    /**
     * Unity 请求退出
     */
    public static void UnityQuitRequest(String data) {
        // Unity is told of the quit before the host is notified, and this message is sent even
        // when no host is registered.
        NativeQuitRequest();
        if(_unityCallAndroid != null) {
            _unityCallAndroid.unityQuitRequest();
        }
    }

    /**
     * 从 Unity 获取游戏当前状态
     */
    public static void GetGameState() {
        SendToUnity("GetGameState", null);
    }

    /**
     * 向 Unity 发送Android请求退出消息
     */
    public static void NativeQuitRequest() {
        Log.i("Android-Unity", "NativeQuitRequest: begin");
        SendToUnity("NativeQuitRequest", null);
        Log.i("Android-Unity", "NativeQuitRequest: end");
    }

    // ====================== private methods ======================
    /** 向 Unity 发送消息（方法名 + 参数） */
    private static void SendToUnity(String method, String data) {
        // The message needs a method name before the separator, so a null or empty name is
        // rejected.
        if (method == null || method.isEmpty()) 
            throw new IllegalArgumentException("methodName cannot be null or empty");
        
        // 格式: "方法名|参数"
        final String message = method + "|" + (data == null ? "" : data);
        // runOnUiThread runs the send at once if already on the UI thread, and otherwise queues it
        // there.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UnityPlayer.UnitySendMessage(UNITY_GAME_OBJECT, UNITY_RECEIVE_METHOD, message);
            }
        });
    }

    /** 回调 Unity（带 callbackId 和 data） */
    private static void SendToUnityCallBack(String callbackId, JSONObject data) {
        try {
            JSONObject response = new JSONObject();
            response.put("callbackId", callbackId);
            // Putting a JSONObject nests it, so Unity receives one string with callbackId and data
            // keys; a null value removes that key instead.
            response.put("data", data);

            UnityPlayer.currentActivity.runOnUiThread(() -> {
                UnityPlayer.UnitySendMessage(UNITY_GAME_OBJECT, UNITY_CALLBACK_METHOD, response.toString());
            });
        } catch (JSONException e) {
            Log.e("NativePlugin", "回调构建失败: " + e.getMessage());
        }
    }

}
