/*
 * Handles the outcome of an agent-assignment request for a conversation. On success it copies the
 * client avatar onto client-sent messages and remembers the conversation id. It merges locally
 * pending messages to the front and may append a message rebuilt from a held notification. It then
 * stores the list, records the agent and conversation in shared static state, posts a
 * MessageSyncTask to the manager's handler and, if needed, sends a saved device token. On failure
 * it may start the socket service, then forwards every error to the next callback.
 */
package com.zallador.core;

import android.content.Intent;
import android.text.TextUtils;

import com.zallador.core.bean.MXAgent;
import com.zallador.core.bean.MXConversation;
import com.zallador.core.bean.MXMessage;
import com.zallador.core.bean.MXNotificationMessage;
import com.zallador.core.callback.OnFailureCallBack;

import java.util.HashMap;
import java.util.List;

public final class ConversationMessagesCallback implements AgentConversationCallback {
    public final ChatManager owner;
    /**
     * Messages already known locally that are moved to the head of the incoming list; may be null,
     * in which case no merge happens.
     */
    public final List pendingMessages;
    public final AgentConversationCallback nextCallback;

    public ConversationMessagesCallback(ChatManager owner, List messages, AgentConversationCallback callback) {
        this.owner = owner;
        this.pendingMessages = messages;
        this.nextCallback = callback;
    }

    @Override
    public void onAgentAssigned(boolean pendingRequest, MXAgent agent, MXConversation conversation, List messages, boolean silent) {
        if (messages != null) {
            for (MXMessage message : (List<MXMessage>) messages) {
                // Only messages whose from_type is "client" get the avatar, read from per-client
                // preferences and defaulting to "" when unset.
                if (TextUtils.equals("client", message.getFrom_type())) {
                    String avatarKey = ChatManager.preferences.clientKey(ChatManager.currentClient, "mq_client_avatar_url");
                    String avatar = ChatManager.preferences.sharedPreferences.getString(avatarKey, "");
                    message.setAvatar(avatar);
                }
            }
        }
        if (conversation != null) {
            ChatManager.preferences.saveConversationId(ChatManager.currentClient, conversation.getId());
        }
        List toUpdate = messages;
        // Copies of pending messages are removed by equals and then all pending ones are inserted
        // at index 0, so incoming [a,b,c] with pending [b,d] becomes [b,d,a,c].
        if (messages != null && pendingMessages != null) {
            messages.removeAll(pendingMessages);
            messages.addAll(0, pendingMessages);
        }
        if (MediaCacheManager.instance == null) {
            MediaCacheManager.instance = new MediaCacheManager();
        }
        MediaCacheManager mediaCacheManager = MediaCacheManager.instance;
        MXNotificationMessage mXNotificationMessage = mediaCacheManager.notification;
        // A chat message is built from the held notification only when the cache manager is
        // flagged pending, a notification is held and the conversation is non-null. The held
        // notification is cleared so it is used only once.
        if (mediaCacheManager.pending && mXNotificationMessage != null && conversation != null) {
            long id = conversation.getId();
            MXNotificationMessage lastMessage = mediaCacheManager.notification;
            if (lastMessage != null) {
                lastMessage.setConvId(id);
                ApiClient.getInstance().getClass();
                mediaCacheManager.notification = null;
            } else {
                ZalladorLog.logError("lastNotificationMessage is null");
            }
            MXMessage createMessageFromNotification = new MXMessage();
            // Both the id and created_on come from the current time in milliseconds, so the id is
            // not from the server.
            createMessageFromNotification.setId(System.currentTimeMillis());
            createMessageFromNotification.setType("agent");
            createMessageFromNotification.setContent_type("text");
            createMessageFromNotification.setAgent_nickname(mXNotificationMessage.getAgentName());
            createMessageFromNotification.setAvatar(mXNotificationMessage.getAvatar());
            createMessageFromNotification.setTrack_id(mXNotificationMessage.getTrackId());
            createMessageFromNotification.setContent(mXNotificationMessage.getContent());
            createMessageFromNotification.setConversation_id(conversation.getId());
            createMessageFromNotification.setCreated_on(System.currentTimeMillis());
            createMessageFromNotification.setEnterprise_id(conversation.getEnterprise_id());
            if (agent != null) {
                createMessageFromNotification.setAgent_id(agent.getId());
            }
            // When messages is null the built message is discarded and null is what gets saved.
            if (messages != null) {
                messages.add(createMessageFromNotification);
                toUpdate = messages;
            } else {
                toUpdate = messages;
            }
        }
        String scheduleKey = ChatManager.preferences.clientKey(ChatManager.currentClient, "mq_is_schedulered");
        ClientPreferences clientPreferences = ChatManager.preferences;
        clientPreferences.putBoolean(scheduleKey, true);
        this.owner.setCurrentAgent2(agent);
        this.owner.getClass();
        ChatManager.currentConversation = conversation;
        // A null conversation leaves the service's current conversation id at 0.
        ZalladorService.currentConversationId = conversation != null ? conversation.getId() : 0;
        this.owner.clientStore.saveMessages(toUpdate);
        ChatManager clientManager = this.owner;
        // Posted only after the messages are saved, and it carries the pending-request and silent
        // flags on to the next callback.
        clientManager.handler.post(new MessageSyncTask(clientManager, nextCallback, pendingRequest, silent));
        this.owner.getClass();
        String registeredKey = ChatManager.preferences.clientKey(ChatManager.currentClient, "mq_isRegisterDeviceTokenSuc");
        // Registration is tried only while the per-client success flag is false and a non-empty
        // token is stored. It posts device_token to the base URL plus "client/device_token".
        if (!ChatManager.preferences.sharedPreferences.getBoolean(registeredKey, false)) {
            String tokenKey = ChatManager.preferences.clientKey(ChatManager.currentClient, "mq_register_device_token");
            ClientPreferences clientPreferences2 = ChatManager.preferences;
            String token = clientPreferences2.sharedPreferences.getString(tokenKey, "");
            if (!TextUtils.isEmpty(token)) {
                ApiClient httpClient = this.owner.httpClient;
                DeviceTokenCallback tokenCallback = new DeviceTokenCallback();
                httpClient.getClass();
                HashMap params = new HashMap();
                params.put("device_token", token);
                String url = ApiClient.getBaseUrl() + "client/device_token";
                httpClient.post(new RegisterDeviceTokenCallback(tokenCallback), tokenCallback, url, params, true);
            }
        }
    }

    @Override
    public void onFailure(final int errCode, final String message) {
        // Codes 20004 and 19998 try to start ZalladorService with ACTION_OPEN_SOCKET. Any
        // throwable from startService is swallowed so the failure still reaches the next callback.
        // Code 19998 also clears the current agent.
        if (errCode == 20004 || errCode == 19998) {
            try {
                Intent socketIntent = new Intent(owner.context, ZalladorService.class);
                socketIntent.setAction("ACTION_OPEN_SOCKET");
                owner.context.startService(socketIntent);
            } catch (Throwable th) {
            }
            if (errCode == 19998) {
                owner.setCurrentAgent2((MXAgent) null);
            }
        }
        OnFailureCallBack nextCallback = this.nextCallback;
        if (nextCallback != null) {
            nextCallback.onFailure(errCode, message);
        }
    }

}
