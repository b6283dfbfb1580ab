package app.checkin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.client.NetworkManager
import app.config2.ConfigManager
import app.router2.Router
import com.alrivio.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import format.DataFormat
import com.cydanix.R
import com.velneto.check_in.dialog.DailyCheckInDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** A6: leaving a room offers the daily check-in when the server has a day to sign: the dialog shows the seven days, and its button posts the sign-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class DailyCheckInTest {
    @get:Rule val run = AppRun()

    @Test
    fun theDialogShowsSevenDaysAndPostsTheSignIn() {
        // Days 1 and 2 signed, day 3 can be signed today, the rest later.
        val days = (1..7).joinToString(",") { day ->
            """{"days":$day,"sign_status":${if (day < 3) 2 else if (day == 3) 1 else 0},"award_coin":${day * 10},"mine_coin":${day * 100},"award_red_packet":0,"vip_use_day":3}"""
        }
        run.answer = { call ->
            when {
                call.method == "GET" && call.path.endsWith("members/v6/sign_in") -> """{"code":0,"data":{"sign_list":[$days]}}"""
                call.path.endsWith("config/static") || call.path.endsWith("getcfg") -> """{"code":0,"error":"","data":{}}"""
                call.path.endsWith("join_room") -> """{"code":0,"error":"","data":{"id":"77","room_type":20001,"mode":20,"title_theme":"Sunday party",
                    "member_list":[{"id":"7","nickname":"user7"}],"mic_areas":[{"mic_num":1,"state":0}]}}"""
                else -> null
            }
        }
        // Robolectric's device clock starts on 1 January 1970, the day the once-a-day check takes
        // for "never shown"; a device's clock is at today.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        run.start()

        // The start fetched the app configuration before the test's server was set; the room needs it.
        NetworkManager.reset()
        ConfigManager.refreshPrefs()
        run.waitFor("the app configuration") { ConfigManager.getModuleConfig().get() != null }
        // A room, as the room list opens it, and its close button.
        Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply { room_id = 77; come_from = "room_list" }, DataFormat.JSON).build()
        run.waitFor("the room screen") { (run.current() as? PublicLiveFragment)?.view != null }
        val room = run.current() as PublicLiveFragment
        run.tap(room.mBinding!!.topView.findViewById(R.id.ivCloseRoom))
        run.awaitRequest("quit_room")
        run.waitFor("the check-in dialog") { run.activity.supportFragmentManager.fragments.any { it is DailyCheckInDialog && it.isResumed } }
        val dialog = run.activity.supportFragmentManager.fragments.first { it is DailyCheckInDialog } as DailyCheckInDialog
        val card = dialog.requireView()
        val rewards = listOf(R.id.tvRewardDay1, R.id.tvRewardDay2, R.id.tvRewardDay3, R.id.tvRewardDay4,
            R.id.tvRewardDay5, R.id.tvRewardDay6, R.id.tvRewardDay7).map { card.findViewById<TextView>(it).text.toString() }
        assertEquals("+10", rewards[0])
        assertEquals("+200", rewards[1])
        assertTrue(rewards.all { it.isNotEmpty() })
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.ivReceivedDay2).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.ivReceivedDay3).visibility)
        val sign = card.findViewById<TextView>(R.id.tvSign)
        assertEquals(run.application.getString(R.string.signIn), sign.text.toString())
        shot(dialog)

        run.tap(sign)
        run.waitFor("the posted sign-in") { run.requests.any { it.method == "POST" && it.path.endsWith("members/v6/sign_in") } }
        run.waitFor("the dialog to close") { !dialog.isAdded }
    }

    /** The dialog's window, drawn on a grey screen. */
    private fun shot(dialog: DailyCheckInDialog) {
        val window = dialog.requireDialog().window!!.decorView
        val under = run.activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        run.screenshot("daily_check_in", FrameLayout(run.activity).apply {
            layout(0, 0, under.width, under.height)
            setBackgroundColor(0xFF808080.toInt())
            overlay.add(BitmapDrawable(resources, bitmap).apply {
                setBounds((under.width - window.width) / 2, (under.height - window.height) / 2,
                    (under.width + window.width) / 2, (under.height + window.height) / 2)
            })
        })
    }
}
