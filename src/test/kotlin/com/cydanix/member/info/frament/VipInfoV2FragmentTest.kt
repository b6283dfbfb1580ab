package com.cydanix.member.info.frament

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.router2.Router
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import java.net.URLDecoder

/**
 * G5: a request the server refuses as VIP-only (50051) opens /account/vip/buy, the page that sells VIP;
 * the page shows the server's levels and my level's package, whose Receive collects it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class VipInfoV2FragmentTest {
    @get:Rule val run = AppRun()

    @Test
    fun aVipOnlyRefusalOpensTheVipPage() {
        run.answer = { call ->
            when {
                call.path.endsWith("rebind_phone") -> """{"code":50051,"error":"Only VIP members can do this","data":null}"""
                call.path.endsWith("asset/vip_config") -> """{"code":0,"data":{
                    "current_vip2":{"vip_level":1,"unlocked":true,"current_vip_point":50},
                    "vip2_benefits":[
                      {"vip_level_info":{"vip_level":0}},
                      {"vip_level_info":{"vip_level":1,"need_vip_point":100},
                       "normal_privilege_packages":{"name":"Level 1 pack","get_type":2,"package_id":"p1","info":"Every day",
                         "items":[{"auth_name":"Frame","validity_day":7},{"auth_name":"Coins","gift_count":3}]},
                       "super_value_exclusive_packages":{"name":"Value pack","package_id":"p3","package_info_purchase_count":1,
                         "purchase_price":300,"discount_price":200,"discount":30}},
                      {"vip_level_info":{"vip_level":2,"need_vip_point":500},
                       "normal_privilege_packages":{"name":"Level 2 pack","get_type":2,"package_id":"p2"}}]}}"""
                else -> null
            }
        }
        run.start()
        Router.route("/account/phone/change").build()
        run.waitFor("the phone page") { run.current() != null && run.current()!!.javaClass.simpleName == "ChangePhoneFragment" }
        val root = run.current()!!.requireView()
        root.findViewById<EditText>(R.id.c).setText("138 1234 5678")
        root.findViewById<TextView>(R.id.d).text = "4321"
        run.tap(root.findViewById<View>(R.id.b))
        run.waitFor("the VIP page") { run.current() is VipInfoV2Fragment }
        run.awaitRequest("asset/vip_config")

        val page = run.current()!!.requireView()
        val packages = page.findViewById<RecyclerView>(R.id.item_list)
        fun receive() = packages.getChildAt(0)?.findViewById<TextView>(R.id.vipV2Privilege_tvBtn)
        run.waitFor("my level's package") { receive()?.text == run.application.getString(R.string.receive) }
        assertEquals(3, page.findViewById<ViewPager2>(R.id.info_pager).adapter!!.itemCount)
        // The package's name and words read, clear of its button.
        val name = packages.getChildAt(0).findViewById<TextView>(R.id.text_button)
        val nameShown = Rect()
        val buttonShown = Rect()
        assertTrue(name.text == "Level 1 pack" && name.getGlobalVisibleRect(nameShown) && receive()!!.getGlobalVisibleRect(buttonShown))
        assertFalse("Receive lies over the package's name", Rect.intersects(nameShown, buttonShown))
        run.screenshot("vip_levels")
        run.tap(receive()!!)
        val collect = URLDecoder.decode(run.awaitRequest("recv_buy_vip2_package").body, "UTF-8")
        assertTrue(collect, "vip_level=1" in collect && "package_id=p1" in collect)
    }
}
