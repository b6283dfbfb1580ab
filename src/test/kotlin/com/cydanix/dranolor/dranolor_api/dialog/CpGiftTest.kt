package com.cydanix.dranolor.dranolor_api.dialog

import android.view.View
import app.callback.CallbackSlot
import app.router2.Router
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.zalvonor.ReceiveRelationBean
import com.alrivio.core.common.data.zalvonor.ReceiveRelationResultBean
import com.alrivio.zalvonor.ZalvonorFragment
import format.DataFormat
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/**
 * M3: the add-CP dialog (/bind/cp/dialog) offers the server's CP gift, and confirming it applies for the CP
 * relation; the one applied to accepts it on the page its message routes (/zalvonor/relation/bind).
 */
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

    @Test
    fun aReceivedApplicationIsAccepted() {
        run.answer = { call -> if (call.path.endsWith("intimacy_relation/apply")) """{"code":0,"error":"","data":{}}""" else null }
        run.start()
        val apply = ReceiveRelationResultBean(apply_id = 55, intimacy_relation_req = 2,
            data = ReceiveRelationBean(title = "Be my CP", member = Member().apply { id = "9" }))
        Router.route("/zalvonor/relation/bind").addParameter("page_type", 1)
            .addParameter("receive_relation_bean", apply, DataFormat.JSON).build()
        run.waitFor("the application's page") { run.current() is ZalvonorFragment }
        run.current()!!.requireView().findViewById<View>(R.id.btnAccept).performClick()
        val body = run.awaitRequest("intimacy_relation/apply").body.replace(" ", "")
        assertEquals(true, "\"target_id\":\"9\"" in body && "\"action\":2" in body && "\"type\":2" in body && "\"apply_id\":55" in body)
    }
}
