/*
 * Both tests set I18NDynamicUpdater's shared switches, useServerI18N and textProvider, then
 * compare what getUpdatedText and getI18NText return with the app's own strings. tearDown puts the
 * switches back to true and null after each test.
 */
package com.alrivio.language

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.cydanix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A view's text comes from the server's strings when there are any, else from the text provider,
 * else from the app's resources; with server strings switched off only the resources count.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class I18NDynamicUpdaterTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * The updater's switches belong to the whole process, so changes made by one test would reach
     * later tests in the same JVM unless they are undone here.
     */
    @After
    fun tearDown() {
        I18NDynamicUpdater.useServerI18N = true
        I18NDynamicUpdater.textProvider = null
    }

    @Test
    fun withoutServerTextTheProviderThenTheResourceAnswers() {
        I18NDynamicUpdater.useServerI18N = true
        // No server text is loaded for the key "done", so the provider is the source that gets
        // asked next.
        assertNull(I18NDynamicUpdater.getUpdatedText("done"))
        I18NDynamicUpdater.textProvider = { id -> if (id == R.string.done) "Fertig" else null }
        // The provider answers only R.string.done; for R.string.select it returns null, so that
        // lookup falls through to the resource.
        assertEquals("Fertig", I18NDynamicUpdater.getI18NText(context, R.string.done).toString())
        assertEquals(context.getString(R.string.select),
            I18NDynamicUpdater.getI18NText(context, R.string.select).toString())
    }

    @Test
    fun serverTextOffReadsTheResourceOnly() {
        I18NDynamicUpdater.useServerI18N = false
        // This provider answers "Fertig" for any id, yet with server strings off it still loses to
        // the resource.
        I18NDynamicUpdater.textProvider = { "Fertig" }
        assertEquals(context.getString(R.string.done),
            I18NDynamicUpdater.getI18NText(context, R.string.done).toString())
        // With server strings off, even a lookup by key gives null.
        assertNull(I18NDynamicUpdater.getUpdatedText("done"))
    }
}
