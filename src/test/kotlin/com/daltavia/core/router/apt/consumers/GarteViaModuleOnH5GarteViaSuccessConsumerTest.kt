package com.daltavia.core.router.apt.consumers

import android.app.Application
import android.os.Looper
import androidx.fragment.app.*
import app.dialog2.IdleTimer
import app.event.FlowEventBus
import app.event7.PaySuccessEvent
import app.navigation2.*
import app.route.Route2
import app.route2.RoutingTask
import com.cydanix.feature.common.bean.bean.GarteViaBean
import com.google.firebase.FirebaseApp
import core.common.CoreCommon
import `in`.GarteViaModule2
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.first
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config
import java.time.Duration
import testing.NoOpNavigator

/** I4: back from the H5 cashier ("/on/h5/first/recharge/success") in the monopoly flow, balances reload but no pending result shows (FirstRechargeOfferTest shows it otherwise). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GarteViaModuleOnH5GarteViaSuccessConsumerTest {
    private val shown = mutableListOf<DialogFragment>()
    private val oldNavigator = NavigationManager.mDefaultNavigator

    /**
     * The consumer emits through CoreCommon.appScope, which lives as long as the process. Robolectric
     * ends each test by calling the App's onTerminate (a device never does), which cancels that
     * scope, so after any test that ran the App it launches nothing. The scope is given a live job
     * again, with its dispatcher and handler.
     */
    private fun reviveAppScope() {
        if (CoreCommon.appScope.isActive) return
        val field = CoreCommon::class.java.getDeclaredField("appScope")
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field),
            CoroutineScope(CoreCommon.appScope.coroutineContext + SupervisorJob()))
    }

    @Before
    fun setUp() {
        reviveAppScope()
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        NavigationManager.setNavigator(object : NoOpNavigator() {
            override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, flags: Int, dialogShowConfig: IdleTimer?) { shown += dialog }
        })
    }

    @After
    fun tearDown() {
        GarteViaModuleOnClearGarteViaBeanConsumer().consume(RoutingTask.create<Any>(Route2.Builder().build()))
        oldNavigator?.let { NavigationManager.setNavigator(it) } ?: run { NavigationManager.mDefaultNavigator = null }
    }

    /** Runs the consumer for a route with [from]; true when PaySuccessEvent went out. */
    private fun paid(from: String?): Boolean {
        val event = GlobalScope.async(Dispatchers.Unconfined) { withTimeoutOrNull(5000) { FlowEventBus.subscribe(PaySuccessEvent::class).first() } }
        val route = Route2.Builder().apply { from?.let { addParameter("from", it, format.DataFormat.AUTO) } }.build()
        GarteViaModuleOnH5GarteViaSuccessConsumer().consume(RoutingTask.create<Any>(route))
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        return runBlocking { event.await() } != null
    }

    @Test
    fun theMonopolyFlowOnlyReloads() {
        GarteViaModule2.pendingGarteVia = GarteViaBean().apply { ad_id = "b" }
        assertTrue(paid("monopoly_recharge"))
        assertTrue(shown.toString(), shown.isEmpty())
    }
}
