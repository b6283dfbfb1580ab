/*
 * Stores the application-level context in a weak reference and starts the gift resource download
 * module with the new-user flag.
 */
package app.core

import android.app.Application
import android.content.Context
import app.gift6.GiftConstants
import gift.download.GiftResDownloadModule
import java.lang.ref.WeakReference

object AppInitializer {
    private val tag = AppInitializer::class.java.simpleName

    private var contextRef: WeakReference<Context>? = null

    fun initialize(context: Context, newUser: Boolean) {
        GiftConstants.featureLogger.info(tag, "initialize :: newUser = $newUser")
        // Prefers the Application object, so the stored reference is not tied to a shorter-lived
        // context.
        contextRef = if (context is Application) {
            WeakReference(context)
        } else {
            WeakReference(context.applicationContext)
        }

        GiftResDownloadModule.initialize(context.applicationContext as Application, newUser)
    }
}
