/*
 * Event wrapping a nullable FriendRecommendData that is set at construction, with no setter, so
 * getData returns that same reference.
 */
package app.event7

import app.event.EventBase
import com.cydanix.feature.common.bean.bean.FriendRecommendData

class FriendRecommendEvent(private var bean: FriendRecommendData?) : EventBase() {
    fun getData(): FriendRecommendData? {
        return bean
    }
}
