package com.alrivio.zallador

import androidx.fragment.app.FragmentActivity
import app.auth5.AuthManager
import app.router2.Router
import app.memory.MemoryOptimizer
import app.memory.MemoryOptimizerConfig
import com.alrivio.core.common.data.member.Member
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** E8: customer service opens the SDK chat screen for the signed-in member, once the SDK is up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZalladorModuleTest {

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        MemoryOptimizer.init(app, app, MemoryOptimizerConfig())
        Router.initialize(app)
        AuthManager.getMemberManager().saveMember2(Member().apply { id = "m9"; nickname = "Ava" })
    }

    @After
    fun reset() {
        ZalladorModule.initialized = false
        AuthManager.getMemberManager().clearMember()
    }

    @Test
    fun opensChatWithMemberInfoOnlyWhenInitialized() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        ZalladorModule.initialized = false
        ZalladorModule.openConversation(activity)
        assertNull(shadowOf(activity).nextStartedActivity)

        ZalladorModule.initialized = true
        ZalladorModule.openConversation(activity)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(CustomizedMQConversationActivity::class.java.name, intent.component?.className)
        assertEquals("m9", intent.getStringExtra("customizedId"))
        @Suppress("UNCHECKED_CAST")
        val info = intent.getSerializableExtra("clientInfo") as Map<String, String>
        assertEquals("Ava", info["name"])
    }
}
