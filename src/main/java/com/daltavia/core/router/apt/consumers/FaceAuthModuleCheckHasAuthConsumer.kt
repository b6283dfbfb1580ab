/*
 * Answers "/face/auth/check_bind" with the CallbackSlot<Boolean> that
 * FaceAuthChecker.checkFaceAuth returns for the task's route; the caller receives the slot rather
 * than a plain Boolean.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.callback.CallbackSlot
import app.faceauth.FaceAuthChecker
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class FaceAuthModuleCheckHasAuthConsumer() : SchemaPatternConsumer(
    "",
    "/face/auth/check_bind"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>):
        CallbackSlot<Boolean> = FaceAuthChecker.checkFaceAuth(
        call.requireRoute()
    )
}
