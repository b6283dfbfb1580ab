package com.zallador.core;

import android.text.TextUtils;

import com.zallador.core.bean.MXAgent;
import com.zallador.core.bean.MXConversation;
import com.zallador.core.bean.MXEnterpriseConfig;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

// ============================================================
// Response handler for conversation initialization (agent assigned)
// ============================================================
public final class ConversationResponseHandler implements ResponseCallback {

	public final ApiClient clientContext;
	public final AgentConversationCallback listener;
	public final Map params;

	public ConversationResponseHandler(ApiClient clientContext, AgentConversationCallback listener, Map params) {
		this.clientContext = clientContext;
		this.listener = listener;
		this.params = params;
	}

	@Override
	public void onResponse(JSONObject jSONObject, Response response) {
		JSONObject agentObj = jSONObject.optJSONObject("agent");
		JSONObject convObj = jSONObject.optJSONObject("conv");
		boolean showTransferHumanBtn=jSONObject.optBoolean("show_transfer_human_btn");
		boolean has_opened_chat=jSONObject.optBoolean("has_opened_chat");

		// Without a "conv" object, the listener gets 19998 and onAgentAssigned is never called, so
		// no agent or message parsing happens.
		if(convObj==null){
			listener.onFailure(19998,"conv is null");
			return;
		}

		MXAgent robotModel = new MXAgent();
		if (agentObj == null) {
			robotModel.setIsOnline(true);
			robotModel.setStatus("online");
			// 从本地缓存读取企业配置
			MXEnterpriseConfig enterpriseConfig;
			try {
				if (ChatManager.preferences != null) {
					enterpriseConfig = new MXEnterpriseConfig();
					ClientPreferences store = ChatManager.preferences;
					// The cache key is scoped to ChatManager.currentClient, so each client reads
					// its own cached enterprise config.
					String key = store.enterpriseKey(ChatManager.currentClient, "mq_enterprise_config");
					String configJson = store.sharedPreferences.getString(key, "");
					if (!TextUtils.isEmpty(configJson)) {
						JsonMapConverter.populateEnterpriseConfig(enterpriseConfig, new JSONObject(configJson));
					} else {
						enterpriseConfig = null;
					}
				} else {
					enterpriseConfig = null;
				}
			} catch (Exception e) {
				enterpriseConfig = null;
			}
			if (ChatManager.preferences != null && enterpriseConfig != null) {
				robotModel.setNickname(enterpriseConfig.public_nickname);
				robotModel.setAvatar(enterpriseConfig.avatar);
			}
		} else {
			robotModel = JsonMapConverter.parseAgent(agentObj);
		}

		MXConversation conv = new MXConversation();
		long conv_id = convObj.optLong("id");
		int assignee = convObj.optInt("assignee");
		long enterprise_id=convObj.optLong("enterprise_id");
		String created_on_str=convObj.optString("created_on");
		// The pattern has no fraction or zone part and is read as UTC. An absent or malformed
		// created_on fails to parse, and the catch below then stores the current time.
		DateFormat formater=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);

		formater.setTimeZone(TimeZone.getTimeZone("UTC"));// 非常重要，如果不设置会有时差
		long created_on;
		if(created_on_str!=null){
			try {
				Date date = formater.parse(created_on_str);
				created_on = date.getTime();
			} catch (Exception e) {
				e.printStackTrace();
				created_on=System.currentTimeMillis();
			}
		}else{
			created_on=System.currentTimeMillis();
		}


		conv.setAssignee(assignee);
		conv.setEnterprise_id(enterprise_id);
		conv.setCreated_on(created_on);
		conv.setId(conv_id);

		// The agent id comes from whichever agent model was built above, parsed or local.
		conv.setAgent_id(robotModel.getId());

		JSONArray messagesJsonArray=jSONObject.optJSONArray("messages");

		ArrayList messageArrayList=
				JsonMapConverter.parseMessages(messagesJsonArray);

		// The listener gets the transfer-button flag and the has_opened_chat flag as they came
		// from the reply. A missing boolean is read as false.
		listener.onAgentAssigned(showTransferHumanBtn,robotModel, conv,messageArrayList,has_opened_chat);
		// Runs only after the listener returns, so an exception thrown by the listener skips it.
		ZalladorLog.logInfo("scheduler " + params.get("track_id"));
	}
}
