package com.alrivio.business.moment.publish.ui.publish

import android.graphics.Bitmap
import app.router2.Router
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import java.io.File
import java.net.URLDecoder

/** F2: the publish page, opened with a taken picture, posts the text and the picture to moment/v6/moments and closes. */
@RunWith(RobolectricTestRunner::class)
class PublishMomentFragmentTest {
    @get:Rule val run = AppRun()

    @Test
    fun aMomentWithTextAndAPictureIsPosted() {
        val picture = File.createTempFile("pic", ".jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        run.answer = { call -> if (call.path.endsWith("moment/v6/moments")) """{"code":0,"data":{"moment_id":"m9"}}""" else null }
        run.start()
        Router.route("/moment/publish").addParameter("photography_picture", picture.path).build()
        run.waitFor("the publish page") { (run.current() as? PublishMomentFragment)?.view != null }
        val page = run.current() as PublishMomentFragment
        page.binding.etContent.setText("hello moments")
        page.binding.publishButton.performClick()
        val post = run.awaitRequest("moment/v6/moments")
        assertTrue(post.query, URLDecoder.decode(post.query, "UTF-8").contains("content=hello moments"))
        assertTrue(post.body.contains("name=\"images[image0]\""))
        run.waitFor("the page closed") { run.current() !is PublishMomentFragment }
    }
}
