/*
 * Walks moment creation end to end. It writes a small JPEG to a temp file, routes to the moment
 * type page, opens Album, picks the photos choice, and hands a picker result straight to the
 * camera fragment's child manager. On the publish page it enters text, supplies the same file
 * again through the add menu, picks a topic from the sheet and taps publish. It then checks the
 * posted query and multipart body and that the page closes. The helpers search the fragment tree
 * for the camera fragment and for dialogs, and a view tree for shown text.
 */
package com.alrivio.business.moment.publish.ui.publish

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.router2.Router
import com.cydanix.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import java.io.File
import java.net.URLDecoder

/**
 * F2: making a moment from "/moment/type": the camera page's Album offers photos, a picked photo
 * opens the publish page, where a topic is picked from the topic sheet; it posts the text, the
 * picture and the topic to moment/v6/moments and closes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class PublishMomentFragmentTest {
    @get:Rule val run = AppRun()

    /**
     * Returns the first TakeShotFragment found depth-first, descending only into added fragments.
     */
    private fun takeShot(fm: FragmentManager): TakeShotFragment? = fm.fragments.firstNotNullOfOrNull {
        it as? TakeShotFragment ?: if (it.isAdded) takeShot(it.childFragmentManager) else null
    }

    private fun View.withText(text: String): View? = when {
        // Only a shown view counts, so hidden views carrying the same label are skipped.
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun aMomentWithTextAndAPictureIsPosted() {
        // A 40 by 30 bitmap compressed at quality 90 gives a real JPEG file that the picker result
        // can point at.
        val picture = File.createTempFile("pic", ".jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Only the post and the topic list are answered; the topic id 31 is what the post must
        // carry.
        run.answer = { call -> when {
            call.path.endsWith("moment/v6/moments") -> """{"code":0,"data":{"moment_id":"m9"}}"""
            call.path.endsWith("moment/v6/moments/tag") -> """{"code":0,"data":[{"id":31,"name":"Travel","join_count":"5"}]}"""
            else -> null } }
        run.start()
        // As the profile's publish button routes it.
        Router.route("/moment/type").build()
        run.waitFor("the camera page") { takeShot(run.activity.supportFragmentManager)?.view?.isShown == true }
        val camera = takeShot(run.activity.supportFragmentManager)!!
        run.screenshot("moment_type")
        run.tap(camera.requireView().findViewById(R.id.albumButton))
        val photos = run.activity.getString(R.string.take_photo)
        run.waitFor("the album's choices") { dialogs(run.activity.supportFragmentManager).any { it.view?.withText(photos) != null } }
        run.tap(dialogs(run.activity.supportFragmentManager).firstNotNullOf { it.view?.withText(photos) })
        val key = com.velneto.core.uikit.picker.PickerDelegateFragment.KEY_PICKER_RESULT
        // Waiting for a fragment under the result key shows that the album choice has started the
        // picker before its result is supplied.
        run.waitFor("the picker") { camera.childFragmentManager.findFragmentByTag(key) != null }
        // What the picker hands back once it has copied the chosen photo.
        camera.childFragmentManager.setFragmentResult(key, android.os.Bundle().apply {
            putParcelableArrayList(key, arrayListOf(media.FileItem().apply { path = picture.path; type = "image/jpeg" }))
        })
        run.waitFor("the publish page") { (run.current() as? PublishMomentFragment)?.view != null }
        val page = run.current() as PublishMomentFragment
        page.binding.etContent.setText("hello moments")
        // Add → Photo opens the picker on the page; a second picture joins the first.
        run.tap(page.binding.ivAddMedia)
        val photo = run.activity.getString(R.string.firstChoiceText)
        run.waitFor("the add menu") { dialogs(run.activity.supportFragmentManager).any { it.view?.withText(photo) != null } }
        run.screenshot("moment_add_menu", dialogs(run.activity.supportFragmentManager).firstNotNullOf { it.view?.withText(photo) }.rootView)
        run.tap(dialogs(run.activity.supportFragmentManager).firstNotNullOf { it.view?.withText(photo) })
        run.waitFor("the publish page's picker") { page.childFragmentManager.findFragmentByTag(key) != null }
        page.childFragmentManager.setFragmentResult(key, android.os.Bundle().apply {
            putParcelableArrayList(key, arrayListOf(media.FileItem().apply { path = picture.path; type = "image/jpeg" }))
        })
        // Supplying the same file a second time still counts as a second picture.
        run.waitFor("two pictures") { page.mSelectedImages.size == 2 }
        run.screenshot("moment_publish_two")
        run.tap(page.binding.tvTopic)
        val sheet = { page.childFragmentManager.findFragmentByTag("select_topics")?.view }
        run.waitFor("the topic sheet's Travel") { sheet()?.withText("Travel") != null }
        run.screenshot("moment_topic_sheet", sheet()!!.rootView)
        run.tap(sheet()!!.withText("Travel")!!)
        // A picked topic shows as its name prefixed by #.
        run.waitFor("the topic picked") { page.binding.tvTopic.text.toString() == "#Travel" }
        run.tap(page.binding.publishButton)
        val post = run.awaitRequest("moment/v6/moments")
        // The text travels in the URL-encoded query, so it is decoded before the space in it can
        // match.
        assertTrue(post.query, URLDecoder.decode(post.query, "UTF-8").contains("content=hello moments"))
        // The picture goes in the multipart body under the form name images[image1].
        assertTrue(post.body.contains("name=\"images[image1]\""))
        assertTrue(post.query, "moment_tag_id=31" in post.query)
        run.waitFor("the page closed") { run.current() !is PublishMomentFragment }
    }

    /**
     * Collects dialog fragments at every level of added fragments, each manager's own dialogs
     * before those of its children.
     */
    private fun dialogs(fm: FragmentManager): List<androidx.fragment.app.DialogFragment> =
        fm.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>() + fm.fragments.filter { it.isAdded }.flatMap { dialogs(it.childFragmentManager) }
}
