package com.velneto.game.mining.dialog

import android.os.Looper
import androidx.fragment.app.FragmentManager
import app.dranolor.state.DranoLorState
import app.storage.mmkv.StorageManager
import com.cydanix.R
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.home.MainFragment
import com.velneto.monopoly.fragment.MonopolyFragment
import com.velneto.relation.fragment.PlaymateFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import java.util.concurrent.TimeUnit

/** L2: the Playmates tab's gold counter explains the gold; its Monopoly button enters the recommended room, where the game opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MonopolyEntryTest {
    @get:Rule val run = AppRun()

    private fun find(fm: FragmentManager): PlaymateFragment? = fm.fragments.firstNotNullOfOrNull {
        it as? PlaymateFragment ?: if (it.isAdded) find(it.childFragmentManager) else null
    }

    @Test
    fun theGoldDialogsMonopolyButtonEntersTheGamesRoom() {
        run.answer = { c -> when {
            c.path.endsWith("get_family_monopoly_farm_recomm") -> """{"code":0,"data":{"room_id":88}}"""
            c.path.endsWith("join_room") -> """{"code":0,"error":"","data":{"id":"88","room_type":30001,"mode":29,"status":1,"title_theme":"Room 88",
                "ext":{"leader":{"id":"9","nickname":"owner9"}},"member_list":[{"id":"9","nickname":"owner9","mic_num":1,"mic_state":1},{"id":"7","nickname":"user7"}],
                "mic_areas":[{"mic_num":1,"uid":"9","state":1},{"mic_num":2,"state":0},{"mic_num":3,"state":0},{"mic_num":4,"state":0},{"mic_num":5,"state":0},{"mic_num":6,"state":0}]}}"""
            c.path.endsWith("get_monopoly_entrance") -> """{"code":0,"data":{"is_show_v2":true,"game_id":1}}"""
            c.path.endsWith("get_monopoly_game_info") -> """{"code":0,"data":{"status":0}}"""
            else -> null
        } }
        DranoLorState.currentRoom = null
        DranoLorModule.isJoining = false
        run.start()
        // As on a device that ran the app before: the module config the last start fetched is in the store.
        StorageManager.fallbackStorage.putString("pref_key_config_v3_module_config", "{}")
        (run.current() as MainFragment).binding!!.bottomNavigationBar.selectTab(2)
        run.waitFor("the Playmates tab") { find(run.activity.supportFragmentManager)?.mBinding?.n?.d?.root?.isAttachedToWindow == true }
        find(run.activity.supportFragmentManager)!!.mBinding!!.n.d.root.performClick()
        val dialog = { run.current()!!.childFragmentManager.fragments.filterIsInstance<FarmGameGoldInstructionDialog>().firstOrNull() }
        run.waitFor("the gold dialog") { dialog()?.view != null }
        dialog()!!.requireView().findViewById<android.view.View>(R.id.buttonGoMonopoly).performClick()
        assertTrue(run.awaitRequest("join_room").body, "\"room_id\":88" in run.awaitRequest("join_room").body)
        run.waitFor("the room screen") { run.current() is PublicLiveFragment }
        run.waitFor("the game") {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            run.current()!!.childFragmentManager.fragments.any { it is MonopolyFragment }
        }
    }
}
