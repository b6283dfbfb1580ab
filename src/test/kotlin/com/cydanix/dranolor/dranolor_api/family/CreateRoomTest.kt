package com.cydanix.dranolor.dranolor_api.family

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.storage.mmkv.StorageManager
import com.cydanix.R
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogCreateConditionUnreachBinding
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyCreateRoom2Binding
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyCreateConditionUnReachDialog
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyCreateRoomFragment2
import com.cydanix.feature.echo.echo_api.ui.NewCydanixTabFragment
import com.cydanix.home.MainFragment
import com.velneto.core.uikit.picker.PickerDelegateFragment
import media.FileItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import java.io.File

/**
 * C6: the Rooms tab's my-room button (/family/create/room) checks whether I may create a room
 * (check_create); with every condition met and no room yet it opens the create page, which offers
 * a name the server suggests and its backgrounds, takes a photo from the picker, creates the room
 * (create_room) and enters it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class CreateRoomTest {
    @get:Rule val run = AppRun()

    private fun Fragment.all(): List<Fragment> =
        listOf(this) + if (isAdded) childFragmentManager.fragments.flatMap { it.all() } else emptyList()

    /**
     * Starts the app logged in, opens the Rooms tab and taps its my-room button; the server
     * answers [answer], and the message pull with no messages.
     */
    private fun tapMyRoomButton(answer: (AppRun.Call) -> String?) {
        run.answer = { c -> answer(c) ?: if (c.path.endsWith("pull_msg")) """{"code":0,"data":{"msg_list":[],"is_over":true}}""" else null }
        run.start()
        // As on a device that ran the app before: the module config of the last start is in the
        // store (the room screen reads it), and the tab's create-room tip has been shown.
        StorageManager.fallbackStorage.putString("pref_key_config_v3_module_config", "{}")
        StorageManager.getDefaultStorage().put("has_show_create_room_tip_dialog", true)
        val home = run.current() as MainFragment
        run.tap(run.activity.findViewById(R.id.tab_room))
        var tab: NewCydanixTabFragment? = null
        run.waitFor("the Rooms tab") { tab = home.all().filterIsInstance<NewCydanixTabFragment>().firstOrNull { it.isVisible }; tab != null }
        val button = tab!!.requireView().findViewById<View>(R.id.ivFamilyRoom)
        assertTrue(button.isShown)
        run.screenshot("c6-rooms-tab")
        run.tap(button)
    }

    @Test
    fun aRoomIsCreatedFromTheRoomsTabAndEntered() {
        val png = java.io.ByteArrayOutputStream().also {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val photoUrl = "data:image/png;base64,${java.util.Base64.getEncoder().encodeToString(png)}"
        tapMyRoomButton { c -> when {
            c.path.endsWith("normal/upload_image") -> """{"code":0,"data":[{"url":"$photoUrl"}]}"""
            c.path.endsWith("room_intimate/check_create") -> """{"code":0,"data":{"party_room":{"room_id":0,"condition":[{"pass":true}]}}}"""
            c.path.endsWith("rooms/rand_name_list") -> """{"code":0,"data":{"rand_name_list":["Moon bar"]}}"""
            c.path.endsWith("room_bg_info") -> """{"code":0,"data":{"mall_item_list":[{"item_id":1,"url":"https://cdn.example/bg1.png"},
                {"item_id":2,"url":"https://cdn.example/bg2.png"}]}}"""
            c.path.endsWith("room_intimate/create_room") -> """{"code":0,"data":{"room_id":91}}"""
            c.path.endsWith("join_room") -> """{"code":0,"data":{"id":"91","room_type":20001,"mode":20,"status":1,"title_theme":"Moon bar"}}"""
            else -> null
        } }
        run.awaitRequest("room_intimate/check_create")
        run.waitFor("the create page") { run.current() is FamilyCreateRoomFragment2 }
        val page = FragmentFamilyCreateRoom2Binding.bind(run.current()!!.requireView())
        run.waitFor("the suggested name") { page.editText.text.toString() == "Moon bar" }
        run.waitFor("the backgrounds") { page.recyclerView.findViewHolderForAdapterPosition(1)?.itemView?.height ?: 0 > 0 }
        // Photo opens the picker; the photo it hands back is uploaded and shows as the room's.
        run.tap(page.shapeableImage)
        val key = PickerDelegateFragment.KEY_PICKER_RESULT
        val fm = run.current()!!.childFragmentManager
        run.waitFor("the picker") { fm.findFragmentByTag(key) != null }
        val photo = File(run.application.cacheDir, "room.png").apply { writeBytes(png) }
        fm.setFragmentResult(key, Bundle().apply { putParcelableArrayList(key, arrayListOf(FileItem().apply { path = photo.path; type = "image/png" })) })
        run.waitFor("the photo on the page") {
            (page.shapeableImage.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == Color.RED
        }
        run.screenshot("c6-create-room")
        run.tap(page.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView)
        run.tap(page.fourthText)

        val create = run.awaitRequest("room_intimate/create_room").body
        assertTrue(create, "\"title\":\"Moon bar\"" in create && "\"room_ty\":60001" in create &&
            "\"bg_url\":\"https://cdn.example/bg2.png\"" in create && "\"logo_url\":\"data:image/png;base64," in create)
        assertTrue(run.awaitRequest("join_room").body.contains("\"room_id\":91"))
        run.waitFor("the new room") { run.current() is PublicLiveFragment }
        run.screenshot("c6-new-room")
    }

    /** A name I type stays when I leave the app and come back to the create page. */
    @Test
    fun myTypedNameStaysWhenIComeBack() {
        tapMyRoomButton { c -> when {
            c.path.endsWith("room_intimate/check_create") -> """{"code":0,"data":{"party_room":{"room_id":0,"condition":[{"pass":true}]}}}"""
            c.path.endsWith("rooms/rand_name_list") -> """{"code":0,"data":{"rand_name_list":["Moon bar"]}}"""
            else -> null
        } }
        run.waitFor("the create page") { run.current() is FamilyCreateRoomFragment2 }
        val page = FragmentFamilyCreateRoom2Binding.bind(run.current()!!.requireView())
        run.waitFor("the suggested name") { page.editText.text.toString() == "Moon bar" }
        page.editText.setText("Star den")
        run.controller.pause().stop()
        run.controller.start().resume()
        run.idle()
        assertEquals("Star den", page.editText.text.toString())
    }

    /** A check that is not passed shows the conditions still unmet, and no room is created. */
    @Test
    fun aRefusedCheckShowsTheUnmetConditions() {
        tapMyRoomButton { c -> when {
            c.path.endsWith("room_intimate/check_create") -> """{"code":0,"data":{"party_room":{"room_id":0,
                "condition":[{"pass":false,"desc":"Rent a room"},{"pass":true,"desc":"Family level 3",
                "sub_conds":[{"cond_type":3,"current_value":3,"need_value":5},{"cond_type":4,"current_value":2,"need_value":5}]}]}}}"""
            else -> null
        } }
        var shown: FamilyCreateConditionUnReachDialog? = null
        run.waitFor("the unmet conditions") {
            shown = run.activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<FamilyCreateConditionUnReachDialog>().firstOrNull()
            shown?.view != null
        }
        val dialog = FamilyDialogCreateConditionUnreachBinding.bind(shown!!.requireView())
        assertEquals("Rent a room", dialog.tvCondition1Desc.text.toString())
        run.screenshot("c6-unmet-conditions", shown!!.dialog!!.window!!.decorView)
        assertTrue(run.requests.none { it.path.endsWith("create_room") })
        assertFalse(run.current() is FamilyCreateRoomFragment2)
    }

    /** With a room of my own already, the button enters it instead of creating another. */
    @Test
    fun myOwnRoomIsEntered() {
        tapMyRoomButton { c -> when {
            c.path.endsWith("room_intimate/check_create") -> """{"code":0,"data":{"party_room":{"room_id":55,"condition":[{"pass":true}]}}}"""
            c.path.endsWith("join_room") -> """{"code":0,"data":{"id":"55","room_type":20001,"mode":20,"status":1,"title_theme":"My den"}}"""
            else -> null
        } }
        assertTrue(run.awaitRequest("join_room").body.contains("\"room_id\":55"))
        run.waitFor("my room") { run.current() is PublicLiveFragment }
        assertTrue(run.requests.none { it.path.endsWith("create_room") })
    }
}
