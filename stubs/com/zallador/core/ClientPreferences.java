// Stand-in for the customer-service chat SDK (com.zallador mixdesk): the visitor's stored settings, kept
// in the app's shared preferences under keys scoped to a client (its track id) or to its
// enterprise.
package com.zallador.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.zallador.core.bean.MXClient;

import java.util.UUID;

public class ClientPreferences {
    public final SharedPreferences sharedPreferences;

    public ClientPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("zallador_customer_service", Context.MODE_PRIVATE);
    }

    public String clientKey(MXClient client, String name) {
        return client == null ? name : client.getTrackId() + "_" + name;
    }

    public String enterpriseKey(MXClient client, String name) {
        return client == null ? name : client.getEnterpriseId() + "_" + name;
    }

    public void putLong(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void saveTrackId(String trackId) {
        putString("mq_current_track_id", trackId);
    }

    /** The device info last reported for the client (read back as "mq_dev_infos"). */
    public void saveToken(MXClient client, String deviceInfos) {
        putString(clientKey(client, "mq_dev_infos"), deviceInfos);
    }

    public void saveConversationId(MXClient client, long conversationId) {
        putLong(clientKey(client, "mq_conversation_id"), conversationId);
    }

    /** The client info last sent for the client (read back as "mq_client_infos"). */
    public void saveClientString(MXClient client, String clientInfos) {
        putString(clientKey(client, "mq_client_infos"), clientInfos);
    }

    public void saveLastMessageTime(MXClient client, long time) {
        putLong(clientKey(client, "mq_last_msg_update_time"), time);
    }

    /** An id for this install, made once and kept. */
    public String getDeviceId() {
        String deviceId = sharedPreferences.getString("mq_device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            putString("mq_device_id", deviceId);
        }
        return deviceId;
    }

    /** Any known client may have its visit id refreshed; the caller decides when. */
    public boolean isVisitIdRefreshNeeded(MXClient client) {
        return client != null;
    }
}
