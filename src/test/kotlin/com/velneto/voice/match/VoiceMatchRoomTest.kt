package com.velneto.voice.match

import app.router2.Router
import app.storage.mmkv.StorageManager
import app.util5.JsonUtils
import com.alrivio.core.common.data.zalvonor.ZalvonorMsgBean
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.velneto.voice.match.fragment.LorsaFenFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import zalvonor.GlobalMsgManager

/** D1: the voice match starts a match, its Use now a quick match; the server's matched-room message (LorsaFenJoinRoom) enters that room. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class VoiceMatchRoomTest {
    @get:Rule val run = AppRun()

    @Test
    fun theMatchedRoomIsEntered() {
        run.answer = { c ->
            when {
                c.path.endsWith("voice_match_info") -> """{"code":0,"data":{"ticket":{"free_ticket":{"total_times":3,"remain_times":2}}}}"""
                c.path.endsWith("join_room") -> """{"code":0,"data":{"id":"88","room_type":20001,"mode":21,"status":1,"title_theme":"Voice match"}}"""
                else -> null
            }
        }
        run.start()
        // As on a device that ran the app before: the module config of the last start is in the store (the room screen reads it).
        StorageManager.fallbackStorage.putString("pref_key_config_v3_module_config", "{}")
        Router.route("/start/voice/match").addParameter("from", "discover").build()
        run.waitFor("the matching page") { run.current() is LorsaFenFragment }
        run.awaitRequest("game/voice_match")
        val useNow = run.current()!!.requireView().findViewById<android.widget.ImageView>(com.cydanix.R.id.ivQuickMatchCardBtnBg)
        run.waitFor("the Use now button's art") { useNow.drawable != null }
        run.screenshot("voice_match")
        // The quick-match card's Use now starts a paid quick match.
        run.tap(useNow)
        run.waitFor("the quick match") { run.requests.any { it.path.endsWith("game/voice_match") && "\"match_type\":2" in it.body } }

        // The server's matched-room message (as the socket hands it on).
        GlobalMsgManager.handleMsg(JsonUtils.fromJson("""{"msgType":"LorsaFenJoinRoom","uniq_msg_id":"match-88",
            "voice_match_join_room":{"room_id":88,"password":"0000","member1":"7","member2":"9"}}""", ZalvonorMsgBean::class.java), "ds")
        val join = run.awaitRequest("room_intimate/join_room")
        assertTrue(join.body, "\"room_id\":88" in join.body && "\"password\":\"0000\"" in join.body)
        run.waitFor("the matched room") { run.current() is PublicLiveFragment }
    }
}
