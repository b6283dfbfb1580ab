/*
 * Runs the whole app through the AppRun rule. The test routes to /moment/type, taps the album
 * button and the take-photo item, then answers the system photo picker's request itself with a
 * small JPEG written to the cache. It then waits for the publish page and checks that its publish
 * button sends a POST to moment/v6/moments carrying the image. withText is a depth-first search
 * for a TextView by its text, used because the menu item is found by its string.
 */
package com.cydanix

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.router2.Router
import com.alrivio.business.moment.publish.ui.publish.PublicTypeFragment
import com.alrivio.business.moment.publish.ui.publish.PublishMomentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import java.io.File

/**
 * F2: a photo picked from /moment/type's album comes back as MainActivity's activity result to the
 * picker that asked for it; the publish page then opens with it and posts the moment.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ActivityResultTest {
    @get:Rule val run = AppRun()

    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        // Children are searched in order and the first hit anywhere below wins; a view that is
        // neither a matching TextView nor a group gives null.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aPickedPhotoReachesThePublishPage() {
        run.start()
        Router.route("/moment/type").build()
        run.waitFor("the moment type page") { run.current() is PublicTypeFragment }
        run.tap(run.current()!!.requireView().findViewById(R.id.albumButton))
        // The menu is taken to be the last fragment the activity's manager holds, the one the
        // album button's tap added.
        val menu = run.activity.supportFragmentManager.fragments.last().requireView()
        run.tap(withText(menu, run.application.getString(R.string.take_photo))!!)

        // Home's own asks (a permission's) may have been started for a result before the picker.
        val picker = generateSequence { shadowOf(run.activity).nextStartedActivityForResult }
            .first { it.intent.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        // The first request that is not a permission request must be the picker's PICK_IMAGES
        // action.
        assertEquals("android.provider.action.PICK_IMAGES", picker.intent.action)
        // A 40 by 30 bitmap compressed to JPEG at quality 90 gives the result a real image file to
        // point at.
        val photo = File(run.application.cacheDir, "picked.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // The result is delivered against the same intent that asked for it, with the picked file
        // as the clip data's one raw URI.
        shadowOf(run.activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().apply { clipData = ClipData.newRawUri("", Uri.fromFile(photo)) })
        run.waitFor("the publish page") { run.current() is PublishMomentFragment }

        run.tap(run.current()!!.requireView().findViewById(R.id.publishButton))
        val post = run.awaitRequest("moment/v6/moments")
        assertEquals("POST", post.method)
        // The multipart body must hold a part named images[image0], the first image.
        assertTrue(post.body.contains("name=\"images[image0]\""))
    }
}
