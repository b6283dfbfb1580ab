package com.cydanix.member.info.frament

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.router2.Router
import com.cydanix.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** G5: a request the server refuses as VIP-only (50051) opens /account/vip/buy, the page that sells VIP. */
@RunWith(RobolectricTestRunner::class)
class VipInfoV2FragmentTest {
    @get:Rule val run = AppRun()

    @Test
    fun aVipOnlyRefusalOpensTheVipPage() {
        run.answer = { call ->
            if (call.path.endsWith("rebind_phone")) """{"code":50051,"error":"Only VIP members can do this","data":null}""" else null
        }
        run.start()
        Router.route("/account/phone/change").build()
        run.waitFor("the phone page") { run.current() != null && run.current()!!.javaClass.simpleName == "ChangePhoneFragment" }
        val root = run.current()!!.requireView()
        root.findViewById<EditText>(R.id.c).setText("138 1234 5678")
        root.findViewById<TextView>(R.id.d).text = "4321"
        root.findViewById<View>(R.id.b).performClick()
        run.waitFor("the VIP page") { run.current() is VipInfoV2Fragment }
        run.awaitRequest("asset/vip_config")
    }
}
