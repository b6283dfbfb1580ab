package update

import app.event.EventBase
import com.alrivio.feature.moment.common.bean.Moment

/**
 * Posted on the event bus when the moment preview page closes, with the moment as it stands then
 * (likes and comments made on the page included).
 */
class MomentUpdateEvent(val moment: Moment?) : EventBase()
