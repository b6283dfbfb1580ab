package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.locale2.LocaleManager
import app.router2.Router
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition
import com.google.firebase.FirebaseApp
import core.common.CoreCommon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J2: the create page offers each way of paying only when a name is typed and that condition passed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FamilyCreateFragment2Test {
    private val appContext = CoreCommon.contextRef

    @Before
    fun setUp() {
        CoreCommon.init(RuntimeEnvironment.getApplication())
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        Router.initialize(RuntimeEnvironment.getApplication())
        LocaleManager.init(RuntimeEnvironment.getApplication(), false)
    }

    @After
    fun tearDown() {
        CoreCommon.init(appContext?.get())
    }

    @Test
    fun payWayFollowsNameAndConditions() {
        val condition = FamilyCreateCondition().apply {
            cond_coin = FamilyCreateCondition.CondCoin().apply { is_pass = true; need_value = 100 }
            cond_pay = FamilyCreateCondition.CondPay().apply { is_pass = false; need_rose = 990 }
        }
        val fragment = FamilyCreateFragment2().apply { arguments = Bundle().apply { putSerializable("condition", condition) } }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val b = fragment.binding!!

        assertEquals(0.5f, b.n.alpha)
        assertEquals(0.5f, b.o.alpha)

        b.g.text = "Lions"
        assertEquals(1.0f, b.n.alpha)
        assertEquals(0.5f, b.o.alpha)
        assertEquals(LocaleManager.getString2(StringRes2.family_create_pay_cost) + "9.9", b.d.text.toString())
    }
}
