/*
 * Event whose only field is a nullable GiftSelectInfo, null until assigned.
 */
package holder

import app.event.EventBase
import app.gift.select.GiftSelectInfo

/**
 * 作为一个透传的数据载体
 */
class PayloadHolder : EventBase() {
    var payload: GiftSelectInfo? = null
}
