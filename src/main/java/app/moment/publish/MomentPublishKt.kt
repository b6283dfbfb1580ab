/*
 * Top-level shortcuts to the helper's logger and analytics plugin; reportEvent marks each event as
 * modular before passing it on.
 */
package app.moment.publish

import app.log2.Logger
import statistics.BaseEvent

fun getLogger(): Logger = MomentPublishHelper.logger

fun getPublishService() = MomentPublishHelper.getPublishService()

fun reportEvent(event: BaseEvent?) {
    getPublishService()?.apply {
        event?.put("modular", true)
        handleEvent(event)
    }
}
