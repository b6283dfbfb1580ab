package com.cydanix.dranolor.dranolor_api.family

import app.router2.Router
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyCreateRoom2Binding
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyCreateRoomFragment2
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/**
 * C6: the create route (/live/create) checks whether I may create a room; with every condition
 * met and no room yet it opens the create page, which offers a name the server suggests, creates
 * the room (create_room) and enters it.
 */
@RunWith(RobolectricTestRunner::class)
class CreateRoomTest {
    @get:Rule val run = AppRun()

    @Test
    fun aRoomIsCreatedAndEntered() {
        run.answer = { call ->
            when {
                call.path.endsWith("room_intimate/check_create") -> """{"code":0,"data":{"party_room":{"room_id":0,"condition":[{"pass":true}]}}}"""
                call.path.endsWith("rooms/rand_name_list") -> """{"code":0,"data":{"rand_name_list":["Moon bar"]}}"""
                call.path.endsWith("room_intimate/create_room") -> """{"code":0,"data":{"room_id":88}}"""
                else -> null
            }
        }
        run.start()
        Router.route("/live/create").build()
        run.waitFor("the create page") { run.current() is FamilyCreateRoomFragment2 }
        val page = FragmentFamilyCreateRoom2Binding.bind(run.current()!!.requireView())
        run.waitFor("the suggested name") { page.editText.text.toString() == "Moon bar" }
        page.fourthText.performClick()

        val create = run.awaitRequest("room_intimate/create_room")
        assertTrue(create.body, "\"title\":\"Moon bar\"" in create.body && "\"room_ty\":60001" in create.body)
        val join = run.awaitRequest("join_room")
        assertTrue(join.toString(), "88" in join.toString())
    }
}
