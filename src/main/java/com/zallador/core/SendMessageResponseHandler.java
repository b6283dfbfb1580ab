/*
 * Handles the server reply to a sent message. A reply without a msg object posts a failure.
 * Otherwise the local message takes the server id, creation time and "arrived" status, and may
 * take extra data and replaced content from the sensitive-word info. It is then rewritten in the
 * mx_message table under its old id, and a success runnable is posted to the service handler. The
 * holder must be a MessageSendFailureHandler, since its message and service are read directly.
 */
package com.zallador.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zallador.core.bean.MXMessage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析服务器返回结果
 */
public final class SendMessageResponseHandler implements ResponseCallback {
    public final ApiClient manager;
    public final ClientFailureCallback messageHolder;

    public SendMessageResponseHandler(ApiClient manager, MessageSendFailureHandler holder) {
        this.manager = manager;
        this.messageHolder = holder;
    }

    @Override
    public final void onResponse(JSONObject response, Response rawResponse) {
        JSONObject msgJson = response.optJSONObject("msg");
        String result = response.optString("result");
        if (msgJson == null) {
            // The failure is posted to the ApiClient handler, so the callback runs on that
            // handler's thread, not here.
            manager.handler.post(new MessageFailureRunnable(this, result));
        } else {
            String createdOnStr = msgJson.optString("created_on");
            long id = msgJson.optLong("id");
            JSONObject sensitiveJson = response.optJSONObject("sensitive_content");
            String sensitiveStr = null;
            if (sensitiveJson != null) {
                // Sensitive info is kept only when contains_sensitive_words is true; otherwise
                // none of it is attached as extra.
                if (sensitiveJson.optBoolean("contains_sensitive_words", false)) {
                    sensitiveStr = sensitiveJson.toString();
                }
            }
            // A non-empty result replaces any sensitive-word JSON with an object holding only
            // result; that object lacks contains_sensitive_words, so the content below stays as
            // sent.
            if (!TextUtils.isEmpty(result)) {
                JSONObject resultJson = new JSONObject();
                try {
                    resultJson.put("result", result);
                    sensitiveStr = resultJson.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            MessageSendFailureHandler sendHandler = (MessageSendFailureHandler) messageHolder;
            long createdOn = parseCreatedOn(createdOnStr);
            // The old local id is read before setId because the database row is still keyed by it;
            // for example, local id 5 updated to server id 900 is found with id=5.
            long oldId = sendHandler.message.getId();
            sendHandler.message.setCreated_on(createdOn);
            sendHandler.message.setId(id);
            sendHandler.message.setStatus("arrived");
            if (!TextUtils.isEmpty(sensitiveStr)) {
                sendHandler.message.setExtra(sensitiveStr);
                try {
                    JSONObject extraJson = new JSONObject(sensitiveStr);
                    // replaced_content is used only when the flag is true; for the object holding
                    // only result, the message keeps its own content.
                    boolean containsSensitiveWords = extraJson.optBoolean("contains_sensitive_words", false);
                    String content = extraJson.optString("replaced_content");
                    if (!containsSensitiveWords) {
                        content = sendHandler.message.getContent();
                    }
                    sendHandler.message.setContent(content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The agent nickname is set only while an agent is assigned.
            if (ChatManager.currentAgent != null) {
                sendHandler.message.setAgent_nickname(ChatManager.currentAgent.getNickname());
            }
            // 用服务器返回的信息更新本地消息记录
            ClientStore databaseManager = sendHandler.service.clientStore;
            MXMessage message = sendHandler.message;
            SQLiteDatabase database = databaseManager.openDatabase();
            try {
                String[] args = {"" + oldId};
                ContentValues values = new ContentValues();
                ClientStore.fillMessageValues(message, values);
                // Matching on the old id makes the existing row take the server id and the new
                // fields.
                database.update("mx_message", values, "id=?", args);
            } catch (Exception e) {
            } finally {
                // Closing in finally releases the database even when the update throws.
                databaseManager.closeDatabase();
            }
            // Posted after the database write, so the success handling runs after the stored row
            // is updated.
            sendHandler.service.handler.post(new SendSuccessRunnable(sendHandler));
        }
    }

    /**
     * Parses created_on as UTC with the pattern yyyy-MM-dd'T'HH:mm:ss. A null or unparsable value
     * falls back to the current time, and so does a missing key, since optString then gives an
     * empty string.
     */
    private static long parseCreatedOn(String createdOnStr) {
        if (createdOnStr != null) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(createdOnStr).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return System.currentTimeMillis();
    }
}
