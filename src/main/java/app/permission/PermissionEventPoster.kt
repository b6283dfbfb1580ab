/*
 * Sends one analytics event to the stats service asynchronously through enqueue, as a JSON body
 * made from the event's properties string. A new service is created on each call, and only
 * failures are logged; success is ignored.
 */
package app.permission

import app.analytics3.AnalyticsSdk
import app.analytics3.logger
import app.client.NetworkManager
import net.melsatia.enqueue
import okhttp3.MediaType
import okhttp3.RequestBody
import statistics.BaseEvent
import stats.StatsService

class PermissionEventPoster {
    private val  tag  = PermissionEventPoster::class.java.simpleName
    fun postEvent(event : BaseEvent){
        val body = RequestBody.create(MediaType.get("application/json"), event.properties.toString())
        val service = NetworkManager.createService(AnalyticsSdk.config.channelName, null, StatsService::class.java);
        service.reportEvents(body).enqueue {
            onFailure {_,err->
                logger.logError(tag,err,"postPermissionEvent failed")
            }
        }
    }
}
