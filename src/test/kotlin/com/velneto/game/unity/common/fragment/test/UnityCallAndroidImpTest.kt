/*
 * Checks the JSON that UnityCallAndroidImp.getGameInfo builds from a SelfUnityDataBean, or from
 * null. setUp saves member 77, and that member is the expected userId.
 */
package com.velneto.game.unity.common.fragment.test

import app.auth5.AuthManager
import app.storage.mmkv.StorageManager
import com.alrivio.core.common.data.member.Member
import com.velneto.game.unity.common.fragment.model.SelfUnityDataBean
import com.velneto.game.unity.common.fragment.model.SelfUnityGameInfoInRoomBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** L6: what the app tells a native Unity game when it asks who plays where (getGameInfo). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UnityCallAndroidImpTest {

    @Before
    fun setUp() {
        StorageManager.initialize3(RuntimeEnvironment.getApplication())
        AuthManager.memberManager.saveMember(Member().apply { id = "77"; member_id = "77" })
    }

    @Test
    fun aPlayerInARoomGetsTheRoundTheRoomAndItself() {
        val bean = SelfUnityDataBean().apply {
            roomId = "5001"
            isPlayer = true
            // The game id and the round id come from the nested game info, while roomId and
            // isPlayer come from the bean itself.
            gameInfo = SelfUnityGameInfoInRoomBean().apply { sud_game_id = 1468L; game_round_id = 99L }
        }

        val info = UnityCallAndroidImp(bean).getGameInfo()

        assertEquals(1468L, info.getLong("gameId"))
        assertEquals("5001", info.getString("roomId"))
        assertEquals(99L, info.getLong("gameRoundId"))
        assertEquals("77", info.getString("userId"))
        // isPlayer is sent as the number 1 for true, and isTest is 0 here.
        assertEquals(1, info.getInt("isPlayer"))
        assertEquals(0, info.getInt("isTest"))
        // Checks only that the language is upper case, whatever the device locale is.
        assertEquals(info.getString("language").uppercase(), info.getString("language"))
    }

    @Test
    fun withoutRoomDataTheGameGetsNoRoomAndAWatcher() {
        // Without a bean the object has no room or game keys at all, rather than empty values, and
        // isPlayer is 0.
        val info = UnityCallAndroidImp(null).getGameInfo()

        assertFalse(info.has("roomId"))
        assertFalse(info.has("gameId"))
        assertEquals(0, info.getInt("isPlayer"))
    }
}
