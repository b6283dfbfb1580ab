/*
 * Extension returning the shared FirebaseCrashlytics instance; the receiver goes unused.
 */
package app.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.storage2.AppContext

fun AppContext.getCrashlytics(): FirebaseCrashlytics {
    return FirebaseCrashlytics.getInstance()
}
