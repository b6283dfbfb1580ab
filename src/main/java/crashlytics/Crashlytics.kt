package crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The process-wide FirebaseCrashlytics instance. The argument (a log tag, the app context or a
 * service holder) only says on whose behalf it is used.
 */
fun getCrashlytics(owner: Any?): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

/** The same, in the receiver form (LogTags.getCrashlytics()). */
@JvmName("getCrashlyticsFor")
fun Any.getCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
