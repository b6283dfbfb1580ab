/*
 * Event carrying a nullable callback function name and an integer pay method.
 */
package h5.event

import app.event.EventBase

data class H5GetPayProductsEvent(var callBackFuncName: String?, var payMethod: Int) : EventBase()
