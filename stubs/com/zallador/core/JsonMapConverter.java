// Stand-in for a part of the customer-service SDK that the tree's SDK files call but don't hold; written from those calls.
package com.zallador.core;

import com.zallador.core.bean.MXAgent;
import com.zallador.core.bean.MXEnterpriseConfig;
import com.zallador.core.bean.MXMessage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the customer-service chat SDK's JSON helpers (com.zallador mixdesk): maps to JSON,
 * and the service's agent, message and enterprise-config objects to the SDK's beans. The service's
 * keys are read under the names of the beans' fields (snake_case, as the SDK's handlers read
 * "created_on", "enterprise_id" and "public_nickname").
 */
public final class JsonMapConverter {
    private JsonMapConverter() {
    }

    public static JSONObject toJson(Map map) {
        return new JSONObject(map);
    }

    /** Keys that the JSON lacks leave the config's values as they were. */
    public static void populateEnterpriseConfig(MXEnterpriseConfig config, JSONObject json) {
        if (json.has("public_nickname")) {
            config.public_nickname = json.optString("public_nickname");
        }
        if (json.has("avatar")) {
            config.avatar = json.optString("avatar");
        }
    }

    public static MXAgent parseAgent(JSONObject json) {
        MXAgent agent = new MXAgent();
        agent.setId(json.optLong("id"));
        agent.setNickname(json.optString("nickname"));
        agent.setAvatar(json.optString("avatar"));
        String status = json.optString("status");
        agent.setStatus(status);
        agent.setIsOnline("online".equals(status));
        return agent;
    }

    /** A null array gives an empty list. */
    public static ArrayList parseMessages(JSONArray array) {
        ArrayList<MXMessage> messages = new ArrayList<>();
        if (array == null) {
            return messages;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json == null) {
                continue;
            }
            MXMessage message = new MXMessage();
            message.setId(json.optLong("id"));
            message.setContent(json.optString("content"));
            message.setContent_type(json.optString("content_type"));
            message.setConversation_id(json.optLong("conversation_id"));
            message.setMedia_url(json.optString("media_url"));
            message.setFrom_type(json.optString("from_type"));
            message.setAvatar(json.optString("avatar"));
            message.setType(json.optString("type"));
            message.setTrack_id(json.optString("track_id"));
            message.setAgent_nickname(json.optString("agent_nickname"));
            message.setAgent_id(json.optLong("agent_id"));
            message.setEnterprise_id(json.optLong("enterprise_id"));
            message.setRead_status(json.optInt("read_status"));
            message.setIs_read(json.optBoolean("is_read"));
            message.setExtra(json.optString("extra"));
            message.setCreated_on(parseTime(json.optString("created_on")));
            messages.add(message);
        }
        return messages;
    }

    /** The service's times are UTC without an offset, as the SDK's handlers read them; unreadable is now. */
    private static long parseTime(String text) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(text).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }
}
