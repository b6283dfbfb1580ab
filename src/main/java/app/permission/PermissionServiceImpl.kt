/*
 * Module lifecycle hook that forwards permission events to the stats endpoint through a single
 * PermissionEventPoster. Initialization only logs the configured channel name and reports success,
 * while attach and release defer to the interface defaults.
 */
package app.permission

import android.content.Context
import com.alrivio.core.analysis.service.data.bean.PermissionsEvent
import app.analytics3.AnalyticsSdk
import app.analytics3.logger
import statistics.BaseEvent

class PermissionServiceImpl : PermissionService {
    private val tag = PermissionServiceImpl::class.java.simpleName

    private val poster = PermissionEventPoster()

    override fun attachContext(context: Context?) {
        super.attachContext(context)
    }

    override fun initialize(context: Context?): Boolean {
        logger.info(tag, "initialize :: url = ${AnalyticsSdk.config.channelName}")
        return true
    }

    override fun releaseResources() {
        super.releaseResources()
    }

    override fun handleEvent(event: BaseEvent?) {
        // Any other event type, including null, is logged as an error and dropped.
        if (event is PermissionsEvent) {
            poster.postEvent(event)
        } else {
            logger.error("PermissionServiceImpl", "only PermissionEvent is support")
        }
    }
}
