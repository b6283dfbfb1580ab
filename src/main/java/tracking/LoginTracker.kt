package tracking

import analytics.Analytics
import analytics2.AnalyticsTracker

/**
 * Tracking of the login screens: clicks on the page ("app_click") and the login attempts by
 * sign-in type (the in-house "login/click" event).
 */
object LoginTracker {

    @JvmStatic
    val instance: LoginTracker
        get() = this

    /** "app_click" on page [title] for [elementContent] (the sign-in button, a field ...). */
    @JvmStatic
    fun trackClick(title: String, elementContent: String?) = AnalyticsTracker.trackClick(title, elementContent)

    @JvmStatic
    fun trackPage(title: String, elementContent: String?) = AnalyticsTracker.trackClick(title, elementContent)

    /** A login attempt with the sign-in type (google, facebook, huawei ...). */
    @JvmStatic
    fun trackLogin(loginType: String) {
        Analytics.track("login/click", mapOf("login_type" to loginType))
    }

    @JvmStatic
    fun track(loginType: String) = trackLogin(loginType)
}
