package com.quararo.cydanix.dranolor.common.bean

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom.Companion.ROOM_MODE_FRIEND
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom.Companion.ROOM_MODE_PARTY_10
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom.Companion.ROOM_MODE_PARTY_6
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom.Companion.ROOM_MODE_PRIVATE
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom.Companion.ROOM_TYPE_FAMILY
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom.Companion.ROOM_TYPE_PARTY
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom.Companion.ROOM_TYPE_PUBLIC
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom.Companion.ROOM_TYPE_TRAINING
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rules room entry rests on: the join answer opens the room screen only for the public-style
 * room types, and the entry report names the room by getSensorRoomType.
 */
class DranoLorRoomTest {

    private fun room(type: Int?, mode: Int?, locked: Boolean = false) = DranoLorRoom().apply {
        room_type = type
        this.mode = mode
        lock_state = locked
    }

    @Test
    fun onlyPublicStyleRoomTypesOpenTheRoomScreen() {
        for (type in listOf(ROOM_TYPE_PUBLIC, ROOM_TYPE_FAMILY, ROOM_TYPE_PARTY, ROOM_TYPE_TRAINING)) {
            assertTrue("type $type", room(type, ROOM_MODE_PARTY_6).isPublicLiveRoomType())
        }
        assertFalse(room(null, ROOM_MODE_PARTY_6).isPublicLiveRoomType())
        assertFalse(room(10001, ROOM_MODE_FRIEND).isPublicLiveRoomType())
    }

    @Test
    fun sensorRoomTypeFollowsModeAndLock() {
        assertEquals("public_audio", room(ROOM_TYPE_PUBLIC, ROOM_MODE_PARTY_6).getSensorRoomType())
        assertEquals("public_audio_lock", room(ROOM_TYPE_PUBLIC, ROOM_MODE_PARTY_6, locked = true).getSensorRoomType())
        assertEquals("Mic10Num", room(ROOM_TYPE_FAMILY, ROOM_MODE_PARTY_10, locked = true).getSensorRoomType())
        // An unknown mode of a public room falls back to the plain or locked audio room.
        assertEquals("public_audio_lock", room(ROOM_TYPE_PUBLIC, 999, locked = true).getSensorRoomType())
        // Rooms that are not public-style use the friend-room names, and nothing for other modes.
        assertEquals("friend_room_public", room(null, ROOM_MODE_FRIEND).getSensorRoomType())
        assertEquals("friend_room_privite", room(null, ROOM_MODE_PRIVATE).getSensorRoomType())
        assertEquals("", room(null, ROOM_MODE_PARTY_6).getSensorRoomType())
    }
}
