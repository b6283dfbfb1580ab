/*
 * Matches "/big/picture" with an empty first pattern argument and reports Int.MAX_VALUE as
 * priority. Consume delegates to consumeCall, which passes the task's required route unchanged to
 * MemberMineModule.showBigImageUrls.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.member.api.MemberMineModule
import routing.SchemaPatternConsumer

@Keep
class MemberMineModuleGotoBigPictureConsumer :
    SchemaPatternConsumer("", "/big/picture") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    /**
     * Shows "image_urls" full screen from "position".
     * @see [MemberMineModule.showBigImageUrls]
     */
    private fun consumeCall(call: RoutingTask<*>) {
        MemberMineModule.showBigImageUrls(call.requireRoute())
    }
}
