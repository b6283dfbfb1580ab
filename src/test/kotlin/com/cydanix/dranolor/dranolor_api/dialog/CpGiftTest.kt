package com.cydanix.dranolor.dranolor_api.dialog

import android.view.View
import app.callback.CallbackSlot
import app.router2.Router
import com.alrivio.core.common.data.member.Member
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** M3: the add-CP dialog (/bind/cp/dialog) offers the server's CP gift; confirming it applies for the CP relation and the caller hears success. */
@RunWith(RobolectricTestRunner::class)
class CpGiftTest {
    @get:Rule val run = AppRun()

    @Test
    fun confirmingTheCpGiftAppliesForTheRelation() {
        run.answer = { call ->
            when {
                call.path.endsWith("member-asset/v6/gift_info") -> """{"code":0,"data":{"id":921,"name":"Ring","price":520,"cost_type":0}}"""
                call.path.endsWith("intimacy_relation/apply") -> """{"code":0,"error":"","data":{}}"""
                else -> null
            }
        }
        run.start()
        var outcome: Boolean? = null
        @Suppress("UNCHECKED_CAST")
        (Router.route("/bind/cp/dialog").addParameter("target_member", Member().apply { id = "42" }).build() as CallbackSlot<Boolean>)
            .setCallback { outcome = it }
        run.waitFor("the add-CP dialog") {
            run.activity.supportFragmentManager.fragments.filterIsInstance<PublicLiveAddCpDialog>().single().view != null
        }
        run.activity.supportFragmentManager.fragments.filterIsInstance<PublicLiveAddCpDialog>().single()
            .requireView().findViewById<View>(R.id.btnBind).performClick()
        val body = run.awaitRequest("intimacy_relation/apply").body.replace(" ", "")
        assertEquals(true, "\"target_id\":\"42\"" in body && "\"type\":1" in body && "\"gift_id\":921" in body)
        run.waitFor("the caller to hear success") { outcome == true }
    }
}
