/*
 * Event type declaring no fields of its own beyond EventBase.
 */
package h5.event

import app.event.EventBase

class H5Event : EventBase() {

}
