package com.cydanix.dranolor.dranolor_api.family.ui

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.router2.Router
import app.storage.mmkv.StorageManager
import com.cydanix.R
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/**
 * C6: creating a room (/live/create) with every condition met opens the create page, whose grid shows the server's
 * backgrounds; the room is created with the picked one and entered.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class FamilyCreateRoomTest {
    @get:Rule val run = AppRun()

    @Test
    fun aRoomIsCreatedWithAPickedBackground() {
        run.answer = { c -> when {
            c.path.endsWith("check_create") -> """{"code":0,"data":{"party_room":{"room_id":0,"condition":[]}}}"""
            c.path.endsWith("room_bg_info") -> """{"code":0,"data":{"mall_item_list":[{"item_id":1,"url":"https://cdn.example/bg1.png"},
                {"item_id":2,"url":"https://cdn.example/bg2.png"}]}}"""
            c.path.endsWith("create_room") -> """{"code":0,"data":{"room_id":91}}"""
            c.path.endsWith("join_room") -> """{"code":0,"data":{"id":"91","room_type":20001,"mode":20,"status":1,"title_theme":"My room"}}"""
            else -> null
        } }
        run.start()
        // As on a device that ran the app before: the module config of the last start is in the store (the room screen reads it).
        StorageManager.fallbackStorage.putString("pref_key_config_v3_module_config", "{}")
        Router.route("/live/create").build()
        run.waitFor("the create page") { run.current() is FamilyCreateRoomFragment2 }
        val page = run.current()!!.requireView()
        val grid = page.findViewById<RecyclerView>(R.id.family_room2_recycler_view)
        run.waitFor("the backgrounds") { grid.findViewHolderForAdapterPosition(1)?.itemView?.height ?: 0 > 0 }
        run.screenshot("c6-create-room")
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        page.findViewById<EditText>(R.id.family_room2_edit_text).setText("My room")
        page.findViewById<View>(R.id.family_room2_fourth_text).performClick()
        val create = run.awaitRequest("create_room").body
        assertTrue(create, "\"bg_url\":\"https://cdn.example/bg2.png\"" in create && "\"title\":\"My room\"" in create)
        assertTrue(run.awaitRequest("join_room").body.contains("\"room_id\":91"))
        run.waitFor("the new room") { run.current() is PublicLiveFragment }
    }
}
