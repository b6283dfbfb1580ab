package com.alrivio.feature.webview.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A7 rules: which links an H5 page may follow inside the web view, hand to an app, or not open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebViewPresenterTest {

    @Test
    fun appLinksLeaveWebLinksStayOtherSchemesAreBlocked() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "page").commitNow()
        val presenter = WebViewPresenter(null, fragment)
        val shadow = shadowOf(activity)

        // A payment or chat app link is handed to that app; the web view loads nothing.
        assertEquals(1, presenter.onWebViewShouldOverrideUrlLoading(null, "gcash://pay?order=1"))
        val started = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("gcash://pay?order=1", started.dataString)

        // http(s) pages load in the web view itself.
        assertEquals(-1, presenter.onWebViewShouldOverrideUrlLoading(null, "https://h5.service-a.example/next"))
        assertNull(shadow.nextStartedActivity)

        // Any other scheme is neither loaded nor opened.
        assertEquals(1, presenter.onWebViewShouldOverrideUrlLoading(null, "intent://scan#Intent;end"))
        assertNull(shadow.nextStartedActivity)
    }
}
