package com.velneto.skill.boss.fragment

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.im.MessageHandler
import app.router2.Router
import app.wss2.WssMessageManager
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import com.velneto.skill.boss.view.SkillBossGameView
import core.common.CoreCommon
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** C10 family skill boss: the page shows the fetched boss, takes hits from the socket and closes when the fight is over. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FamilySkillBossFragmentTest {
    private val asked = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex ->
            synchronized(asked) { asked += ex.requestURI.toString() }
            val end = System.currentTimeMillis() / 1000 + 600
            val data = if (ex.requestURI.path.endsWith("/rank_list")) """{"self_rank":{"rank":12,"damage":5},"rank_list":[""" +
                listOf("A", "B", "C", "D").joinToString(",") { """{"nickname":"$it","damage":9}""" } + "]}"
            else """{"progress":1,"boss_info":{"curr_hp":500,"max_hp":1000,"deadline_timestamp":$end},""" +
                """"boss_reward":{"gold_rain":1500},"self_rank":{"rank":3}}"""
            val bytes = """{"code":0,"error":"","data":$data}""".toByteArray()
            ex.responseHeaders.add("Connection", "close")
            ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val appContext = CoreCommon.contextRef

    @Before
    fun setUp() {
        val ctx = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(ctx)
        Router.initialize(ctx)
        CoreCommon.init(ctx)
        app.client.NetworkManager.reset()
        val url = "http://127.0.0.1:${server.address.port}/"
        app.network.NetworkManager.initWith(ctx) { urls.baseUrl = url; apiConfig.host = url; tokenApi.baseUrl = url }
    }

    @After
    fun tearDown() {
        server.stop(0)
        app.client.NetworkManager.reset()
        CoreCommon.init(appContext?.get())
    }

    private fun idleUntil(check: () -> Boolean): Boolean {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return true; Thread.sleep(20) }
        return false
    }

    private fun socket(msgType: String, json: String) = (WssMessageManager::class.java.getDeclaredField("messageListener")
        .apply { isAccessible = true }.get(WssMessageManager) as MessageHandler).dispatch(msgType, json)

    @Test
    fun bossIsShownHitAndClosedWhenOver() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val parent = Fragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, parent).commitNow()
        val page = FamilySkillBossFragment()
        parent.childFragmentManager.beginTransaction().add(page, "FamilySkillBossFragment").commitNow()
        val game = page.requireView().findViewById<SkillBossGameView>(com.cydanix.R.id.gameView)
        val blood = game.findViewById<TextView>(com.cydanix.R.id.tvBlood)

        assertTrue(asked.toString(), idleUntil { blood.text.toString() == "500/1K(50%)" })
        assertTrue(asked.toString(), asked.any { it.startsWith("/live/v6/skill_boss/family_info?family_id=") })
        assertEquals("1.5K", game.findViewById<TextView>(com.cydanix.R.id.tvRewardJinbi).text.toString())
        assertEquals("3", game.findViewById<TextView>(com.cydanix.R.id.tvRank).text.toString())

        socket("FAMILY_BOSS_ATTACK", """{"curr_hp":200,"damage":300,"member":{"id":"7"}}""")
        assertTrue(blood.text.toString(), idleUntil { blood.text.toString() == "200/1K(20%)" })

        socket("FAMILY_BOSS_ATTACK", """{"curr_hp":0,"damage":200,"is_over":true}""")
        assertTrue(idleUntil { parent.childFragmentManager.findFragmentByTag("FamilySkillBossFragment") == null })
    }

    @Test
    fun rankListPutsTheTopThreeInTheHeaderAndTheRestInTheList() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = com.velneto.skill.boss.dilaog.SkillBossRankListDialog.newInstance()
        dialog.show(activity.supportFragmentManager, "rank")
        val view = { id: Int -> dialog.requireView().findViewById<TextView>(id).text.toString() }
        assertTrue(idleUntil { dialog.view != null && view(com.cydanix.R.id.tvRank) == "12" })
        assertEquals("A", view(com.cydanix.R.id.tvRank1Nickname))
        assertEquals("C", view(com.cydanix.R.id.tvRank3Nickname))
        val list = dialog.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.cydanix.R.id.rvRank)
        assertEquals(1, list.adapter?.itemCount)
    }
}
