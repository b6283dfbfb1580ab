/*
 * Passes the route of any task matching the pattern "/.+" to Navigator.navigate and returns its
 * result as Any?.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import navigation.Navigator
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class AppRouteNavigateConsumer() : SchemaPatternConsumer(
    "",
    "/.+"
) {
    /**
     * Priority 1, whereas every other consumer here returns Int.MAX_VALUE.
     */
    override fun getPriority(): Int = 1

    override fun consume(call: RoutingTask<*>): Any? =
        Navigator.navigate(call.requireRoute())
}
