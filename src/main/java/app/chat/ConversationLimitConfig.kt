/*
 * Reads the conversation-count limit and its on/off switch from the channel risk settings.
 */
package app.chat

import com.cydanix.ChannelRiskSettings

object ConversationLimitConfig {
    private val TAG = ConversationLimitConfig::class.java.simpleName

    /**
     * 获取会话条数限制
     */
    fun getMaxConversationCount(): Int {
        // When the setting or any field along this chain is missing, the limit falls back to 10.
        return ChannelRiskSettings.getChannelRiskSetting()?.conversation_count?.max_conversation_count ?: 10
    }

    /**
     * 是否开启了会话条数限制
     */
    fun isConversationSwitchOn(): Boolean {
        // Only an explicit true turns the limit on, so a null switch counts as off.
        return ChannelRiskSettings.getChannelRiskSetting()?.conversation_count?.switch == true
    }

    fun isConversationLimitEnabled(): Boolean {
        return isConversationSwitchOn()
    }
}
