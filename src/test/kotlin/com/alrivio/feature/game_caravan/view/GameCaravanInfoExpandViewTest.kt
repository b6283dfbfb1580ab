package com.alrivio.feature.game_caravan.view

import android.app.Application
import android.view.View
import android.widget.TextView
import com.alrivio.feature.game_caravan.bean.CaravanBean
import com.alrivio.feature.game_caravan.bean.CaravanInfoBean
import com.alrivio.feature.game_caravan.bean.CaravanUserInfo
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** L3: the caravan panel picks its layout from the caravan's status and shows its numbers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameCaravanInfoExpandViewTest {

    private val view = GameCaravanInfoExpandView(RuntimeEnvironment.getApplication())

    private fun visibility(id: Int) = view.findViewById<View>(id).visibility

    private fun text(id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun queuedCaravanShowsTheRunAndQueueLayoutsWithItsRemainingTime() {
        view.bindData(CaravanInfoBean().apply {
            caravan = CaravanBean().apply { status = 2; total_progress = 125; progress_ratio = 0 }
        })
        assertEquals(View.VISIBLE, visibility(R.id.layoutRun))
        assertEquals(View.VISIBLE, visibility(R.id.layoutQueue))
        assertEquals(View.GONE, visibility(R.id.layoutPrepare))
        assertEquals("2:05", text(R.id.tvTimer))
    }

    @Test
    fun withoutARunningCaravanThePrepareLayoutShowsStaminaAndCosts() {
        view.bindData(CaravanInfoBean().apply {
            user_info = CaravanUserInfo().apply {
                stamina = 3; max_stamina = 5; attack_use_stamina = 10; create_use_stamina = 20
            }
        })
        assertEquals(View.VISIBLE, visibility(R.id.layoutPrepare))
        assertEquals(View.GONE, visibility(R.id.layoutRun))
        assertEquals(View.GONE, visibility(R.id.layoutQueue))
        assertEquals("3/5", text(R.id.tvPowerValue))
        assertEquals("-10", text(R.id.tvUseEnergy1))
        assertEquals("-20", text(R.id.tvUseEnergy2))
    }
}
