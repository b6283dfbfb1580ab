/*
 * Answers "/family/role/text" with the nullable String that FamilyBadgeHelper.getRoleNameFromRoute
 * returns for the task's route, so callers must allow for a null role name.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import family.scene.FamilyBadgeHelper
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class FamilyUtilGetFamilyRoleTextConsumer() : SchemaPatternConsumer(
    "",
    "/family/role/text"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): String? =
        FamilyBadgeHelper.getRoleNameFromRoute(call.requireRoute())
}
