/*
 * Looks up a FrameProcessor implementation by its class, with a nullable result.
 */
package app.service

import camera.FrameProcessor

interface ServiceProvider {
    fun <T : FrameProcessor> getService(svc: Class<T>): T?
}
