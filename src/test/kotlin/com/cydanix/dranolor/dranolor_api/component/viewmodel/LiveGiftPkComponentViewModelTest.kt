/*
 * Loads DranoLorState.currentRoom from JSON with three occupied mics and an in-room PK marked
 * active. It then asks the view model for members' teams and feeds it three scores. The member on
 * mic 3 is red and the member on mic 9 is blue. The member on mic 15 and a member on no mic get no
 * team. Two scores for the same member add into one entry.
 */
package com.cydanix.dranolor.dranolor_api.component.viewmodel

import app.dranolor.state.DranoLorState
import app.util5.JsonUtils
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean.PkTeamName
import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean.SimpleMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** C10 (room battles): the in-room gift PK's teams follow the seats, and received scores add up per member. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveGiftPkComponentViewModelTest {
    private val vm = LiveGiftPkComponentViewModel()

    @After
    fun tearDown() {
        // currentRoom is shared global state, so it is cleared to keep this room out of other
        // tests.
        DranoLorState.currentRoom = null
    }

    /**
     * recv, passed first, is the value read back and summed as pkRecvScore.
     */
    private fun score(id: String, recv: Long) = SimpleMember(recv, 0, null).apply { member_id = id }

    @Test
    fun seatsPickTheTeamAndScoresAccumulate() {
        DranoLorState.currentRoom = JsonUtils.fromJson(
            """{"mic_areas":[{"mic_num":3,"member_id":11},{"mic_num":9,"member_id":22},{"mic_num":15,"member_id":33}],
               "ext":{"pk_inner_room_progress_info":{"start_ts":1,"end_ts":2,"status":"active"}}}""",
            DranoLorRoom::class.java
        )
        assertEquals(PkTeamName.red, vm.getTeamByMemberId(11))
        assertEquals(PkTeamName.blue, vm.getTeamByMemberId(22))
        assertNull(vm.getTeamByMemberId(33)) // seat 15 is in no team
        assertNull(vm.getTeamByMemberId(44)) // not on a mic

        var done = 0
        // Each call runs its completion once; done counts them.
        vm.addPkScore(PkTeamName.red, score("11", 5)) { done++ }
        vm.addPkScore(PkTeamName.red, score("11", 7)) { done++ }
        vm.addPkScore(PkTeamName.blue, score("22", 3)) { done++ }
        val map = vm.getGiftPkInfo()!!.recvGiftMap!!
        // 5 + 7 for member 11 merge into a single red entry of 12, not two entries.
        assertEquals(listOf(12L), map.red.members!!.map { it.pkRecvScore })
        assertEquals(listOf(3L), map.blue.members!!.map { it.pkRecvScore })
        assertEquals(3, done)
    }
}
