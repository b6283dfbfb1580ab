package logging

import com.cydanix.AppHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The remote logs: Crashlytics breadcrumbs and Analytics, for the services and their callers. */
object LogTags {

    const val TAG = "LogTags"

    @JvmStatic
    fun getCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    @JvmStatic
    fun getAnalytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(AppHolder.getApp())
}
