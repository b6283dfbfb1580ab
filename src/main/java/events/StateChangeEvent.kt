/*
 * Event carrying an optional state-change IM payload, possibly null.
 */
package events

import app.event.EventBase
import com.alrivio.business.moment.bean.IMStateChangeBean

class StateChangeEvent(var imData: IMStateChangeBean?) : EventBase()
