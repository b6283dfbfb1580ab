package com.velneto.check_in.dialog

import com.velneto.check_in.bean.DailyCheckInBean
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job A6: the daily check-in dialog signs the first day that can be signed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DailyCheckInDialogTest {

    private fun day(days: Int, status: Int) = DailyCheckInBean().apply {
        this.days = days
        signStatus = status
    }

    @Test
    fun picksFirstSignableDay() {
        val dialog = DailyCheckInDialog()
        val second = day(2, DailyCheckInBean.SIGN_STATUS_CAN_SIGN)
        val list = mutableListOf(
            day(1, DailyCheckInBean.SIGN_STATUS_HAS_SIGN),
            second,
            day(3, DailyCheckInBean.SIGN_STATUS_CAN_SIGN),
        )
        assertSame(second, dialog.getCanSignBean(list))
    }

    @Test
    fun noSignableDayGivesNull() {
        val dialog = DailyCheckInDialog()
        assertNull(dialog.getCanSignBean(mutableListOf(day(1, DailyCheckInBean.SIGN_STATUS_HAS_SIGN),
            day(2, DailyCheckInBean.SIGN_STATUS_CAN_NOT_SIGN))))
        assertNull(dialog.getCanSignBean(null))
    }
}
