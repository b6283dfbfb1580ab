/*
 * Exposes one shared FirebaseAnalytics instance, built from the application context, as an
 * extension property on LogTags.
 */
package analytics5

import com.google.firebase.analytics.FirebaseAnalytics
import platform.ContextHolder
import platform.LogTags

// Created once on first access and shared afterwards.
val LogTags.analytics: FirebaseAnalytics
    get() {
        if (analytics2==null) {
            // The second null check inside the lock stops racing threads each creating an
            // instance.
            synchronized(syncObj4) {
                if (analytics2==null) {
                    analytics2 = FirebaseAnalytics.getInstance(ContextHolder.app(LogTags).getApplicationContext())
                }
            }
        }
        return analytics2!!
    }

@Volatile private var analytics2:FirebaseAnalytics? = null

private val syncObj4 = Object()
