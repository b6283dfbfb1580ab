/*
 * Coordinates one chat client session: it builds request parameters from the shared static client
 * state and hands them to ApiClient, together with callback objects that carry each flow forward.
 * All callbacks read the static currentClient, currentAgent, currentConversation and preferences
 * fields. Before any method that reads currentClient is used, the constructor must have set
 * preferences and setCurrentClient must have run. For outgoing messages, createAndSendMessage
 * saves the message locally and uploads any media first; sendMessage then posts it directly when
 * an agent is assigned, or goes through a visit-id refresh when none is.
 */
package com.zallador.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.zallador.core.bean.MXAgent;
import com.zallador.core.bean.MXClient;
import com.zallador.core.bean.MXConversation;
import com.zallador.core.bean.MXEnterpriseConfig;
import com.zallador.core.bean.MXMessage;
import com.zallador.core.callback.OnClientInfoCallback;
import com.zallador.core.callback.OnGetMessageListCallback;
import com.zallador.core.callback.OnInitCallback;
import com.zallador.core.callback.OnMessageSendCallback;
import com.zallador.core.callback.OnProgressCallback;
import com.zallador.core.callback.SimpleCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChatManager {
    /**
     * Shared by every callback; sendMessage treats null as "no agent yet" and takes the refresh
     * path instead of posting.
     */
    public static MXAgent currentAgent;
    /**
     * Set only through setCurrentClient; most methods here dereference it without a null check, so
     * it must be assigned before they run.
     */
    public static MXClient currentClient;
    public static MXConversation currentConversation;
    /**
     * Static, yet assigned by every constructor call, so the most recently constructed manager's
     * preferences are the ones all callbacks see.
     */
    public static ClientPreferences preferences;
    public final ApiClient httpClient;
    public final Context context;
    public final ClientStore clientStore;
    public final Handler handler;
    /**
     * Stays null until EnterpriseConfigCallback handles its first non-null response, which creates
     * it and fills it.
     */
    public MXEnterpriseConfig enterpriseConfig;

    public ChatManager(Context context, ClientPreferences preferences, ClientStore clientStore, Handler handler) {
        this.context = context;
        ChatManager.preferences = preferences;
        this.handler = handler;
        this.httpClient = ApiClient.getInstance();
        this.clientStore = clientStore;
    }

    /**
     * An empty id fails at once with 20001 and makes no network call. A stored client returns its
     * trackId synchronously; otherwise the server is asked to resolve the id and
     * ClientInitCallback reports the result later.
     */
    public final void initClient(String customizedId, OnInitCallback callback) {
        if (TextUtils.isEmpty(customizedId)) {
            callback.onFailure(20001, "customizedId can't be empty");
            return;
        }

        MXClient chatClient = clientStore.findClient(clientStore.getStoreKey(), customizedId, true);

        if (chatClient == null) {
            ClientInitCallback initCallback = new ClientInitCallback(this, customizedId, callback);
            HashMap params = new HashMap();
            params.put("dev_client_id", customizedId);
            httpClient.request(new VisitorIdResponseCallback(initCallback), initCallback,
                    ApiClient.getSdkUrl() + "sdk/get_dev_client_id", params, true);
        } else {
            callback.onSuccess(chatClient.getTrackId());
        }
    }

    public final void sendMessage(MXMessage chatMessage, OnMessageSendCallback callback) {
        if (currentAgent != null) {
            HashMap params = new HashMap();
            // Browser, track and enterprise ids all come from currentClient, so this branch
            // assumes a client was set.
            params.put("browser_id", ChatManager.currentClient.getBrowserId());
            params.put("track_id", ChatManager.currentClient.getTrackId());
            params.put("ent_id", ChatManager.currentClient.getEnterpriseId());
            params.put("type", chatMessage.getContent_type());
            params.put("content", chatMessage.getContent());

            // Only video messages send extra. If it fails to parse, the trace is printed and extra
            // is sent as null rather than aborting the send.
            if (TextUtils.equals(chatMessage.getContent_type(), "video")) {
                JSONObject extra = null;
                try {
                    extra = new JSONObject(chatMessage.getExtra());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("extra", extra);
            }

            // The same handler object is both the failure callback and the target wrapped by
            // SendMessageResponseHandler, so success and failure both end up in it.
            MessageSendFailureHandler sendCallback = new MessageSendFailureHandler(this, chatMessage, callback);
            httpClient.request(new SendMessageResponseHandler(httpClient, sendCallback), sendCallback,
                    ApiClient.getApiUrl() + "client/send_msg", params, true);
        } else {
            sendMessageAfterRefresh(chatMessage, callback);
        }
    }

    public final void downloadFile(MXMessage chatMessage, OnProgressCallback callback) {
        // Without mounted external storage, nothing is requested and the failure is posted to the
        // handler thread.
        if (!Environment.getExternalStorageState().equals("mounted")) {
            handler.post(new SdcardFailureRunnable(callback));
            return;
        }
        long conversationId = chatMessage.getConversation_id();
        long messageId = chatMessage.getId();
        String trackId = ChatManager.currentClient.getTrackId();
        long entId = Long.parseLong(ChatManager.currentClient.getEnterpriseId());
        HashMap params = new HashMap();
        params.put("conversation_id", conversationId);
        params.put("msg_id", messageId);
        params.put("track_id", trackId);
        params.put("ent_id", entId);
        // This download notice is sent with no failure callback before any directory or filename
        // work, so it goes out even when those later steps fail.
        httpClient.request(new EmptyResponseHandler2(), null,
                ApiClient.getApiUrl() + "client/file_downloaded", params, false);

        String dir;
        // On API 29 and above the app-specific Downloads directory is used, and a null result
        // means no storage; older versions write to the shared public Downloads directory.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            File externalMediaDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (externalMediaDir == null) {
                handler.post(new SdcardUnavailableRunnable(callback));
                return;
            } else {
                externalMediaDir.mkdirs();
                dir = externalMediaDir.getAbsolutePath();
            }
        } else {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        }
        try {
            JSONObject attrValues = new JSONObject(chatMessage.getExtra());
            // getName keeps only the last path segment of the server-supplied filename, so
            // "docs/report.pdf" becomes "report.pdf" before the id is added.
            String filename = new File(attrValues.optString("filename")).getName();

            // The message id goes before the extension so equal names from different messages
            // don't collide: "report.pdf" with id 42 becomes "report42.pdf", and "report" becomes "report42".
            int index = filename.lastIndexOf(".");
            if (index < 0) index = filename.length();
            String prefix = filename.substring(0, index);
            String suffix = filename.substring(index);
            String uniqueFileName = prefix + chatMessage.getId() + suffix;

            File directory = new File(dir);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File downloadedFile = new File(directory, uniqueFileName);
            // The progress callback is given both the target file and its generated name, and
            // serves as both the progress and failure callback of the download.
            DownloadProgressCallback progressCallback = new DownloadProgressCallback(this, downloadedFile, uniqueFileName, callback);
            httpClient.download(chatMessage.getMedia_url(), null, new FileDownloadHandler(httpClient, downloadedFile,
                    progressCallback), progressCallback);
        } catch (Exception e) {
            // Any exception here, such as extra not being valid JSON, is reported through
            // DownloadTimeoutTask on the handler.
            handler.post(new DownloadTimeoutTask(callback));
        }
    }

    public final void fetchMessageList(String clientId, OnGetMessageListCallback callback) {
        String formatDate;
        String clientId1;
        int entId;
        if (TextUtils.isEmpty(clientId)) {
            // The query time is the later of the stop time and the last-message time, and the
            // last-message time defaults to the stop time. Example: stop 1000, last message 2000
            // gives 2000; with no last message both are 1000; with neither stored both default to
            // the current time.
            long localTime = preferences.sharedPreferences.getLong(preferences.clientKey(ChatManager.currentClient,
                    "mq_conversation_onstop_time"),
                    System.currentTimeMillis());
            long localTime2 = preferences.sharedPreferences.getLong(preferences.clientKey(ChatManager.currentClient,
                    "mq_conversation_last_msg_time"),
                    preferences.sharedPreferences.getLong(preferences.clientKey(ChatManager.currentClient,
                            "mq_conversation_onstop_time"),
                            System.currentTimeMillis()));

            localTime = localTime > localTime2 ? localTime : localTime2;
            Date date = new Date(localTime);
            // Formatted in GMT. The six-digit fraction is milliseconds followed by three zeros:
            // 12:00:00.123 prints as "12:00:00.123000".
            @SuppressLint({"SimpleDateFormat", "LocalSuppress"}) SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.'SSS'000'", Locale.CHINA);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            formatDate = format.format(date);
            clientId1 = ChatManager.currentClient.getTrackId();
            // The enterprise id is parsed as an int here, while downloadFile parses it as a long.
            entId = Integer.parseInt(ChatManager.currentClient.getEnterpriseId());
        } else {
            // A client id unknown to both lookups falls back to the current client by recursing
            // with null, which always takes the first branch and so recurses only once.
            MXClient chatClient = clientStore.getClient(clientId);
            if (chatClient == null) {
                chatClient = clientStore.findClient(clientStore.getStoreKey(), clientId, true);
            }

            if (chatClient == null) {
                fetchMessageList(null, callback);
                return;
            }

            long localTime = preferences.sharedPreferences.getLong(preferences.clientKey(chatClient,
                    "mq_conversation_onstop_time"),
                    System.currentTimeMillis());
            long localTime2 = preferences.sharedPreferences.getLong(preferences.clientKey(chatClient,
                    "mq_conversation_last_msg_time"),
                    preferences.sharedPreferences.getLong(preferences.clientKey(chatClient,
                            "mq_conversation_onstop_time"),
                            System.currentTimeMillis()));
            localTime = localTime > localTime2 ? localTime : localTime2;
            Date date = new Date(localTime);
            @SuppressLint({"SimpleDateFormat", "LocalSuppress"}) SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.'SSS'000'", Locale.CHINA);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            formatDate = format.format(date);
            entId = Integer.parseInt(chatClient.getEnterpriseId());
            clientId1 = chatClient.getTrackId();
        }

        // The result is passed through UnreadMessageFilterCallback, so the caller receives only
        // unread messages.
        httpClient.getMessageList(clientId1, 100, entId, formatDate, 1,
                new UnreadMessageFilterCallback(callback));
    }

    // values whose keys are listed under "obj_key_array" hold JSON text and are parsed
    public static HashMap convertExtraValues(Map extra) {
        // Copies every entry, then removes the obj_key_array entry itself. Each listed key's
        // string value is parsed as a JSON array first and as an object if that fails. Example:
        // {"obj_key_array":"[\"tags\"]","tags":"[1,2]"} returns {"tags":[1,2]} as a JSONArray. If
        // a listed value parses as neither, the outer catch ends the loop and the map is returned
        // as built so far.
        HashMap extraValue = new HashMap();
        for (Object o : extra.keySet()) {
            String key = (String) o;
            extraValue.put(key, extra.get(key));
        }

        try {
            if (extra.containsKey("obj_key_array")) {
                // Both obj_key_array and every listed value must be strings, or the cast throws
                // and falls into the outer catch.
                String jsonArrayStr = (String) extraValue.remove("obj_key_array");
                JSONArray jsonArray = new JSONArray(jsonArrayStr);

                for (int i = 0; i < jsonArray.length(); i++) {
                    String key = jsonArray.getString(i);
                    String value = (String) extraValue.remove(key);

                    // try to convert to jsonArray, and then jsonObject
                    try {
                        JSONArray tempArray = new JSONArray(value);
                        extraValue.put(key, tempArray);
                    } catch (Exception e) {
                        JSONObject tempObject = new JSONObject(value);
                        extraValue.put(key, tempObject);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return extraValue;
    }

    /**
     * 刷新企业相关配置信息
     */
    public final void refreshEnterpriseConfig(SimpleCallback callback) {
        // The timestamp is written by EnterpriseConfigCallback after a successful response; the
        // default of 0 makes the first call always go to the network. A throttled call still
        // reports success, but only if a callback was given.
        long last_refresh_time = preferences.sharedPreferences.getLong(ChatManager.preferences.enterpriseKey(ChatManager.currentClient, "last_refresh_ent_config"),
                0L);
        // 小于30秒不刷新
        if (System.currentTimeMillis() - last_refresh_time < 30 * 1000) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        HashMap params = new HashMap();
        params.put("ent_id", Integer.parseInt(ChatManager.currentClient.getEnterpriseId()));
        params.put("track_id", ChatManager.currentClient.getTrackId());

        // RefreshEnterpriseConfigCallback receives the result; the argument 1 sits in the position
        // that RetryCallback decrements on each retry.
        httpClient.getEnterpriseConfig(params, 1, new RefreshEnterpriseConfigCallback(this, callback));
    }

    public final void refreshVisitId(ClientStore clientStore, boolean forceRefresh, AgentConversationCallback callback) {
        ClientVisitCallback visitCallback = new ClientVisitCallback(this, clientStore, forceRefresh, callback);

        // The server is asked for a new visit id only when preferences mark one as needed and at
        // least 86,400,000 ms (24 hours) have passed since the stored refresh time. Otherwise the
        // flow continues immediately with the current trackId.
        if (ChatManager.preferences.isVisitIdRefreshNeeded(ChatManager.currentClient)) {
            long last_refresh_time = preferences.sharedPreferences.getLong(ChatManager.preferences.clientKey(ChatManager.currentClient, "mq_lastRefreshVisitIdTime"), 0L);
            if (System.currentTimeMillis() - last_refresh_time >= 24 * 60 * 60 * 1000) {
                httpClient.getVisitId(ChatManager.currentClient.getTrackId(), 1, new ClientInfoCallback(this, visitCallback));
                return;
            }
        }

        visitCallback.onSuccess(ChatManager.currentClient.getTrackId());
    }

    public final void sendMessageAfterRefresh(final MXMessage chatMessage, final OnMessageSendCallback callback) {
        // No agent is known at this point, so the message is held in AgentChangeHandler until the
        // visit-id and device-info flow completes.
        refreshVisitId(clientStore, false, new AgentChangeHandler(this, chatMessage, callback));
    }

    public final void setCurrentAgent2(MXAgent agent) {
        // The static field and MXMessageManager are updated together so both report the same
        // agent.
        ChatManager.currentAgent = agent;
        MXMessageManager.getInstance(context).setCurrentAgent(agent);
    }

    public static void setCurrentClient(MXClient client) {
        // A null client is ignored, keeping the previous one; otherwise the trackId is persisted
        // as well.
        if (client != null) {
            ChatManager.currentClient = client;
            ChatManager.preferences.saveTrackId(client.getTrackId());
            ZalladorLog.logInfo("current info: "
                    + "t = " + client.getTrackId()
                    + " b " + client.getBrowserId()
                    + " e " + client.getEnterpriseId());
        }
    }

    public final void updateClientInfo(Map extra, final OnClientInfoCallback callback) {
        try {
            // The serialized raw map is compared with the last string stored under
            // mq_client_infos; an identical map reports success without a request. The comparison
            // uses the unconverted map, not the parsed attrs.
            String clientInfoStr = JsonMapConverter.toJson(extra).toString();

            if (clientInfoStr.equals(preferences.sharedPreferences.getString(preferences.clientKey(ChatManager.currentClient, "mq_client_infos"), ""))) {
                callback.onSuccess();
                return;
            }
            HashMap extraValues = convertExtraValues(extra);

            String trackId = currentClient.getTrackId();
            String entId = currentClient.getEnterpriseId();
            JSONObject attrs = JsonMapConverter.toJson(extraValues);

            HashMap params = new HashMap();
            params.put("attrs", attrs);
            params.put("track_id", trackId);
            params.put("ent_id", entId);
            params.put("visit_id", ChatManager.currentClient.getVisitId());

            // The avatar is cached locally before the request is made, so createAndSendMessage
            // uses it even if the post later fails.
            if (extra.containsKey("avatar")) {
                preferences.putString(preferences.clientKey(ChatManager.currentClient, "mq_client_avatar_url"), (String) extra.get("avatar"));
            }

            httpClient.postClientInfo(params, new ClientInfoCallbackWrapper(this, clientInfoStr, callback));

        } catch (Exception e) {
            // Any exception here, including a failed cast or JSON conversion, is reported as 20001
            // "parameter error".
            callback.onFailure(20001, "parameter error");
        }
    }

    public final void syncDevInfo(String clientId, ScheduleClientInfoCallback callback) {
        try {
            // Two stored values are read: one for the current client and one for the client looked
            // up by clientId.
            String reported_dev_infos = preferences.sharedPreferences.getString(preferences.clientKey(ChatManager.currentClient, "mq_dev_infos"), null);

            MXClient chatClient = clientStore.getClient(clientId);
            String cached_reported_dev_infos = preferences.sharedPreferences.getString(preferences.clientKey(chatClient, "mq_dev_infos"), null);

            HashMap deviceInfo = AndroidUtils.getDeviceInfo(context);
            String tmp = JsonMapConverter.toJson(deviceInfo).toString();
            // Given the first two tests, this succeeds early only when both stored strings are
            // non-empty and the current client's string equals the freshly serialized device info.
            // Any mismatch or missing value triggers a new statistics post.
            if (!TextUtils.isEmpty(cached_reported_dev_infos) && !TextUtils.isEmpty(reported_dev_infos)
                    && (TextUtils.isEmpty(reported_dev_infos) || reported_dev_infos.equals(tmp))) {
                if (callback != null) {
                    handler.post(new SuccessNotifier(callback));
                }
                return;
            }
            // The forwarder receives the previous and the new serialized info along with the
            // client, and serves as both the response target's continuation and the failure
            // callback.
            ClientInfoForwarder clientInfoForwarder = new ClientInfoForwarder(this, cached_reported_dev_infos, chatClient, tmp, callback);
            DeviceInfoCallback deviceInfoCallback = new DeviceInfoCallback(clientId, clientInfoForwarder);
            httpClient.postStatistics(true, false, clientId, ApiClient.getSdkUrl() + "sdk/statistics", deviceInfo,
                    deviceInfoCallback, clientInfoForwarder);
        } catch (Exception e) {
            if (callback != null) {
                // Failures here are delivered on the handler thread, like the early success at
                // 346.
                handler.post(new UnknownErrorNotifier(callback));
            }
        }
    }

    public final void createAndSendMessage(String content, String contentType, String mediaFilePath, OnMessageSendCallback callback) {
        // The message is built as sent from the client, with the cached avatar. Agent and
        // conversation fields are filled only when both a conversation and an agent are known.
        MXMessage chatMessage = new MXMessage(contentType);
        chatMessage.setContent(content);
        chatMessage.setMedia_url(mediaFilePath);
        chatMessage.setFrom_type("client");
        chatMessage.setAvatar(preferences.sharedPreferences.getString(preferences.clientKey(ChatManager.currentClient, "mq_client_avatar_url"), ""));

        chatMessage.setFrom_type("client");
        chatMessage.setType("message");

        String t = ChatManager.currentClient.getTrackId();
        if (!TextUtils.isEmpty(t)) {
            chatMessage.setTrack_id(t);
        }

        if (currentConversation != null && currentAgent != null) {
            chatMessage.setAgent_nickname(currentAgent.getNickname());
            chatMessage.setConversation_id(currentConversation.getId());
            chatMessage.setAgent_id(currentConversation.getAgent_id());
            chatMessage.setEnterprise_id(currentConversation.getEnterprise_id());
        }

        // The message is stored locally before any network step, so it exists even when the upload
        // or send later fails.
        clientStore.saveMessage(chatMessage);

        // Text and hybrid messages carry no media and go straight to sendMessage; every other type
        // is uploaded first through MediaUploadCallback.
        if ("text".equals(contentType) || "hybrid".equals(contentType)) {
            sendMessage(chatMessage, callback);
            return;
        }

        MediaUploadCallback uploadCallback = new MediaUploadCallback(this, chatMessage, contentType, mediaFilePath, callback);

        File mediaFile;
        try {
            // A null path makes the File constructor throw NullPointerException, which is reported
            // as 19996 "file not found".
            mediaFile = new File(mediaFilePath);
        } catch (Exception e) {
            uploadCallback.onFailure(19996, "file not found");
            return;
        }

        switch (contentType) {
            case "photo":
                // A compressed copy is written under the photo directory, named by the current
                // millisecond time. If compression fails, only the trace is printed and the upload
                // still targets that path.
                File photoFile = new File(AndroidUtils.getPhotoDir(context), "" + System.currentTimeMillis());
                try {
                    GuideTask.saveImage(GuideTask.compressImage(GuideTask.decodeFile(mediaFile.getAbsolutePath())), photoFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PhotoUploadCallback photoCallback = new PhotoUploadCallback(this, uploadCallback);
                MXClient photoClient = ChatManager.currentClient;
                // Without a current client the enterprise id in the upload URL is empty.
                String photoEntId = photoClient != null ? photoClient.getEnterpriseId() : "";
                String photoUploadUrl = ApiClient.serverUrl + "caddy/" + "upload?user_id=" + ApiClient.getUserId()
                        + "&ent_id=" + photoEntId;
                RequestBody photoBody = RequestBody.create(MediaType.parse("image/jpeg"), photoFile);
                MultipartBody photoMultipart = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", "file.jpeg", photoBody).build();
                httpClient.execute(new Request.Builder().url(photoUploadUrl).post(photoMultipart).build(),
                        new DelegatingResponseCallback(photoCallback), uploadCallback);
                break;
            case "file":
                break;
            case "video":
                // Video first requests an upload policy; VideoUploadHandler performs the upload
                // and shares the videoResponse map with UploadResultCallback. Without an
                // enterprise id, the failure is reported with the same code and message as an
                // unknown type.
                if (ChatManager.currentClient != null && !TextUtils.isEmpty(ChatManager.currentClient.getEnterpriseId())) {
                    HashMap videoResponse = new HashMap();
                    UploadResultCallback resultCallback = new UploadResultCallback(uploadCallback, videoResponse);
                    HashMap policyParams = new HashMap();
                    policyParams.put("ent_id", ChatManager.currentClient.getEnterpriseId());
                    policyParams.put("content_type", "video");
                    policyParams.put("filename", mediaFile.getName());
                    httpClient.request(new VideoUploadHandler(httpClient, videoResponse, mediaFile, resultCallback),
                            resultCallback, ApiClient.serverUrl + "caddy/" + "upload/oss/policies", policyParams, false);
                } else {
                    uploadCallback.onFailure(20001, "unknown contentType");
                }
                break;
            case "audio":
                AudioUrlHandler audioHandler = new AudioUrlHandler(this, uploadCallback);
                MXClient audioClient = ChatManager.currentClient;
                String audioEntId = audioClient != null ? audioClient.getEnterpriseId() : "";
                String audioUploadUrl = ApiClient.serverUrl + "caddy/" + "upload?user_id=" + ApiClient.getUserId()
                        + "&ent_id=" + audioEntId;
                mediaFile.exists();
                // Audio uploads the original file as audio/amr, with no compressed copy as is made
                // for photos.
                RequestBody audioBody = RequestBody.create(MediaType.parse("audio/amr"), mediaFile);
                MultipartBody audioMultipart = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", "file.amr", audioBody).build();
                httpClient.execute(new Request.Builder().url(audioUploadUrl).post(audioMultipart).build(),
                        new ResponseForwarder(audioHandler), uploadCallback);
                break;
            default:
                uploadCallback.onFailure(20001, "unknown contentType");
                break;
        }
    }
}
