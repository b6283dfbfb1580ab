/*
 * Event carrying a product id, an integer pay method and a from label.
 */
package h5.event

import app.event.EventBase

data class H5StartPayEvent(var productId: String,
var payMethod: Int, var from: String)
    : EventBase()
