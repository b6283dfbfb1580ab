/*
 * Builds named analytics events with property keys and hands each one to the AnalyticsApi plugin
 * looked up from AnalyticsSdk at call time. If no plugin is found, the safe call drops the event
 * silently. Permission status reports go through trackPermission, which allows each permission
 * category at most one report per day. It does this with a per-category timestamp kept in
 * fallbackStorage.
 */
package app.tracking2

import android.Manifest
import android.app.Activity
import android.os.Build
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.common2.DateUtils2
import app.event9.MutualClickEvent
import app.permission3.PermissionManager
import app.storage.mmkv.StorageManager
import app.text.isNullish
import notification.NotificationChannelInfo
import notification.NotificationHelper
import statistics.BaseEvent

object AnalyticsReporter {

    /**
     * Nullable properties such as element_content are passed to put unchanged, so whatever put
     * does with null applies here.
     */
    fun trackClick(title: String, element_content: String?) {
        val event = BaseEvent("app_click")
            .put("\$title", title)
            .put("\$element_content", element_content)

        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
    }

    fun trackPageView(title: String, is_login_id: Boolean) {
        val event = BaseEvent("wp_page_view")
            .put("\$title", title)
            .put("\$is_login_id", is_login_id)

        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
    }

    /**
     * Sends the same wp_page_view event as trackPageView, with the referring page added as an
     * extra property.
     */
    fun trackPageViewWithReferrer(title: String, is_login_id: Boolean, common_refer_page: String?) {
        val event = BaseEvent("wp_page_view")
            .put("\$title", title)
            .put("\$is_login_id", is_login_id)
            .put("common_refer_page", common_refer_page)
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
    }


    /**
     * Reports camera, microphone, storage and notification status in that order. Each call goes
     * through trackPermission's daily limit, so repeated calls on the same day send nothing more.
     */
    fun trackPermissionPrompts(activity: Activity) {
        trackPermission(activity, android.Manifest.permission.CAMERA)
        trackPermission(activity, android.Manifest.permission_group.MICROPHONE)
        if (Build.VERSION.SDK_INT < 33) {
            trackPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            trackPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // This string is not a platform permission. trackPermission recognises it and reads the
        // subscribe notification channel instead of the permission store.
        trackPermission(activity, "permission_notification")
    }

    fun trackPopupClick(title: String, popup_type: String?, popup_button_content: String?) {
        val event = BaseEvent("common_popup_click")
            .put("\$title", title)
            .put("popup_type", popup_type)
            .put("popup_button_content", popup_button_content)

        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
    }

    /**
     * The title defaults to an empty string, so callers may pass only popup_type by name.
     */
    fun trackPopupExpose(title: String = "", popup_type: String?) {
        val event = BaseEvent("common_popup_expose")
            .put("\$title", title)
            .put("popup_type", popup_type)

        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
    }

    fun trackCreateMoment(
        title: String,
        material_type: String,
        material_source: String?,
        visible_type: String?
    ) {
        val event = BaseEvent("wp_create_moment")
            .put("\$title", title)
            .put("material_type", material_type)
            .put("material_source", material_source)
            .put("visible_type", visible_type)

        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
    }

    /**
     * Uses MutualClickEvent in place of a plain BaseEvent. The title is added afterwards with put
     * on the returned event.
     */
    fun trackMutualEvent(
        title: String = "",
        element_content: String?,
        mutual_object_id: String?,
        attachment_id: String? = null
    ) {
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(
            MutualClickEvent(
                mutual_object_ID = mutual_object_id,
                attachment_id = attachment_id,
                element_content = element_content
            ).put("\$title", title)
        )
    }


    /**
     * Maps the requested permission to a category name and sends at most one permission_operation
     * event per category per day. Any type not listed returns before storage is read or written.
     */
    fun trackPermission(
        activity: Activity,
        type: String
    ) {
        // Initial status comes from the permission store; the notification branch replaces it.
        var state = PermissionManager.defaultPermissionStore.hasPermission(activity, type)
        var typeStr = ""
        when (type) {
            android.Manifest.permission.CAMERA -> {
                typeStr = "camera"
            }

            android.Manifest.permission_group.MICROPHONE -> {
                typeStr = "microphone"
            }

            // All three storage constants map to "storage", so they share one daily slot and one
            // reported category.
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission_group.STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE -> {
                typeStr = "storage"
            }

            // RECORD_AUDIO shares the "microphone" category with the microphone group, so
            // whichever is reported first uses up that day's slot.
            Manifest.permission.RECORD_AUDIO -> {
                typeStr = "microphone"
            }

            Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE -> {
                typeStr = "notification"
            }

            "permission_notification" -> {
                state = NotificationHelper.isChannelEnabled(NotificationChannelInfo.subscribeChannel.id)
                typeStr = "notification"
            }

            else -> {
                return
            }
        }
        // The key is built from the category, for example "permissionEventcamera". A category
        // never reported before reads 0L.
        val time = StorageManager.fallbackStorage.getLong("permissionEvent${typeStr}", 0L)
        if (!DateUtils2.isNotToday(time)) {//今天已经上报过了，等待下次
            return
        }
        // The timestamp is saved before the event is sent. If no analytics plugin is found, that
        // day's slot is still used up.
        StorageManager.fallbackStorage.putLong("permissionEvent${typeStr}", System.currentTimeMillis())
        val event = BaseEvent("permission_operation")
            .put("permission_type", typeStr)
            .put(
                "permission_status", if (state) "allowed" else "denied"
            )
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)

    }

    /**
     * The event name comes from the caller and the title is always "moment_page". refresh_type is
     * added only when isNullish reports false for it.
     */
    fun trackPullRefresh(pullEvent: String, refreshType: String? = null) {
        val event = BaseEvent(pullEvent)
            .put("\$title", "moment_page")
        if (refreshType.isNullish().not()) {
            event.put("refresh_type", refreshType)
        }
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
    }


}
