/*
 * Mutable holder for everything NotificationHelper reads when it builds and posts a single
 * notification.
 */
package notification

import android.app.PendingIntent
import android.graphics.Bitmap
import android.widget.RemoteViews

/**
 * When channel is left at its default, the subscribe channel is used, and sendNotification also
 * falls back to it if channel is null.
 */
class NotificationData(
    var icon: Int = -1,
    var title: String? = null,
    var content: String? = null,
    var image: Bitmap? = null,
    var remoteViews: RemoteViews? = null,
    var actionIntent: PendingIntent? = null,
    var autoCancel: Boolean = true,
    var onGoing: Boolean = false,
    var vibration: Boolean = false,
    var sound: Boolean = false,
    var channel: NotificationChannelInfo? = NotificationChannelInfo.subscribeChannel,
    var showBadge: Boolean = false,
    var scene: String? = null,
) {

    /**
     * Only title, content and channel name appear here, and sendNotification writes this text into
     * its log.
     */
    override fun toString(): String {
        return "Notification(title=$title,content=$content,channel=${channel?.channelName})"
    }

}
