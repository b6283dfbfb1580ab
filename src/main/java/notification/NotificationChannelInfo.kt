/*
 * Describes a notification channel by id, display name, sound and vibration flags, and importance
 * level. Equality and hashing use only the id, so two instances with the same id count as one
 * entry in a set.
 */
package notification

class NotificationChannelInfo(val id: String, val channelName: String, val sound: Boolean, val vibration: Boolean, val importance: Int) {

    override fun equals(other: Any?): Boolean {
        return this.id == (other as? NotificationChannelInfo)?.id
    }

    override fun hashCode(): Int {
        return this.id.hashCode()
    }

    companion object {

        @JvmField
        val subscribeChannel = NotificationChannelInfo(
            "subscribe", "通知消息", true, true, 4
        )

        @JvmField
        val updateChannel = NotificationChannelInfo(
            "update", "应用更新", false, false, 1
        )

        /**
         * NotificationHelper.initialize registers each channel in this set on Android O and later.
         */
        val allChannels = setOf(
            subscribeChannel,
            updateChannel
        )
    }
}
