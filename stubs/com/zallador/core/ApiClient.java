// Stand-in for the customer-service chat SDK (com.zallador mixdesk): its HTTP client. No service is
// behind it (nothing gives the SDK's server address; the base URLs are a reserved .invalid host), so
// every request fails with 19999 (the SDK's network-failure code) on the main thread. The OkHttp
// client itself is real and serves plain file downloads.
package com.zallador.core;

import android.os.Handler;
import android.os.Looper;

import com.zallador.core.callback.OnClientInfoCallback;
import com.zallador.core.callback.OnFailureCallBack;
import com.zallador.core.callback.OnGetClientCallback;
import com.zallador.core.callback.OnGetMessageListCallback;
import com.zallador.core.callback.OnProgressCallback;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ApiClient {
    private static ApiClient instance;
    public static String serverUrl = "https://customer-service.invalid/";
    public static final OkHttpClient httpClient = new OkHttpClient();
    private static String userId = "";
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public static String getSdkUrl() {
        return serverUrl;
    }

    public static String getApiUrl() {
        return serverUrl;
    }

    public static String getBaseUrl() {
        return serverUrl;
    }

    /** The service assigns no user id: there is no service. */
    public static String getUserId() {
        return userId;
    }

    public void request(ResponseCallback onResponse, OnFailureCallBack onFailure, String url, Map params, boolean post) {
        fail(onFailure);
    }

    public void post(ResponseCallback onResponse, OnFailureCallBack onFailure, String url, Map params, boolean json) {
        fail(onFailure);
    }

    public void get(String url, Map params, ResponseCallback onResponse, OnFailureCallBack onFailure) {
        fail(onFailure);
    }

    public void download(String url, Map params, ResponseCallback onResponse, OnFailureCallBack onFailure) {
        fail(onFailure);
    }

    public void execute(Request request, ResponseCallback onResponse, OnFailureCallBack onFailure) {
        fail(onFailure);
    }

    public void upload(Request request, ResponseCallback onResponse, OnProgressCallback onProgress) {
        fail(onProgress);
    }

    public void getMessageList(String trackId, int limit, int enterpriseId, String since, int ascending,
                               OnGetMessageListCallback callback) {
        fail(callback);
    }

    public void getEnterpriseConfig(Map params, int retries, FailureOnlyCallback callback) {
        fail(callback);
    }

    public void getVisitId(String trackId, int retries, OnGetClientCallback callback) {
        fail(callback);
    }

    public void fetchClient(String trackId, int retries, OnGetClientCallback callback) {
        fail(callback);
    }

    public void postClientInfo(Map params, OnClientInfoCallback callback) {
        fail(callback);
    }

    public void postStatistics(boolean flag, boolean flag2, String clientId, String url, Map params,
                               ResponseCallback onResponse, OnFailureCallBack onFailure) {
        fail(onFailure);
    }

    private void fail(final OnFailureCallBack callback) {
        if (callback != null) {
            handler.post(() -> callback.onFailure(19999, "customer service unavailable"));
        }
    }
}
