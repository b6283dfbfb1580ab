/*
 * Event type with no payload; its class alone is the signal.
 */
package feature.caravan

import app.event.EventBase

class CaravanDefaultEvent : EventBase()
