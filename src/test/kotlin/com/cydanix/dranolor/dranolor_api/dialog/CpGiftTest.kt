/*
 * Drives the whole app through AppRun: run.answer maps request paths to canned JSON, Router opens
 * screens, run.tap presses views, and run.awaitRequest returns a sent request for its body to be
 * checked. The first test confirms the add-CP dialog, checks the apply request and the caller's
 * result, then opens the CP space and its link to the bind page. The second accepts a received
 * application on the bind page. The third shows that the CP space shows a new score after
 * returning from the bind page.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.view.View
import app.callback.CallbackSlot
import app.router2.Router
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.zalvonor.ReceiveRelationBean
import com.alrivio.core.common.data.zalvonor.ReceiveRelationResultBean
import com.alrivio.zalvonor.ZalvonorFragment
import com.cydanix.space.CpSpaceFragment
import format.DataFormat
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/**
 * M3: the add-CP dialog (/bind/cp/dialog) offers the server's CP gift, and confirming it applies for the CP
 * relation, and the pair's CP space (/space/cp/main) shows their intimacy and leads to sending an imprint; the one
 * applied to accepts it on the page its message routes (/zalvonor/relation/bind).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class CpGiftTest {
    @get:Rule val run = AppRun()

    @Test
    fun confirmingTheCpGiftAppliesForTheRelation() {
        run.answer = { call ->
            when {
                // Gift id 921 is what the apply request must carry as gift_id.
                call.path.endsWith("member-asset/v6/gift_info") -> """{"code":0,"data":{"id":921,"name":"Ring","price":520,"cost_type":0}}"""
                call.path.endsWith("intimacy_relation/apply") -> """{"code":0,"error":"","data":{}}"""
                // intimacy_score 250 is the text tvIntimacyScore must show once the space has
                // loaded.
                call.path.endsWith("intimacy_relation/cp_space") -> """{"code":0,"data":{"relation":{"self_user":{"id":"7"},"user":{"id":"42"},
                    "intimacy_score":250,"intimacy_score_left":100,"intimacy_score_right":300,"intimacy_score_left_text":"Lv.2",
                    "intimacy_score_right_text":"Lv.3","history_highest_score":320,"mark_num":2,"cp_week_rank":1},"rings":[]}}"""
                else -> null
            }
        }
        run.start()
        var outcome: Boolean? = null
        // The route's build() result is used as a CallbackSlot<Boolean>; its callback receives the
        // dialog's result, which must be true after a successful apply.
        @Suppress("UNCHECKED_CAST")
        (Router.route("/bind/cp/dialog").addParameter("target_member", Member().apply { id = "42" }).build() as CallbackSlot<Boolean>)
            .setCallback { outcome = it }
        run.waitFor("the add-CP dialog") {
            // single() requires exactly one add-CP dialog among the activity's fragments.
            run.activity.supportFragmentManager.fragments.filterIsInstance<PublicLiveAddCpDialog>().single().view != null
        }
        val dialog = run.activity.supportFragmentManager.fragments.filterIsInstance<PublicLiveAddCpDialog>().single()
        // The dialog draws in its own window, so the screenshot is taken of that window's decor
        // view rather than the activity's.
        run.screenshot("add_cp", dialog.requireDialog().window!!.decorView)
        run.tap(dialog.requireView().findViewById(R.id.btnBind))
        // Spaces are stripped so the key checks do not depend on how the JSON body is spaced.
        val body = run.awaitRequest("intimacy_relation/apply").body.replace(" ", "")
        // Applying carries the target's id, type 1 and the server's gift id 921.
        assertEquals(true, "\"target_id\":\"42\"" in body && "\"type\":1" in body && "\"gift_id\":921" in body)
        run.waitFor("the caller to hear success") { outcome == true }

        // The pair's CP space: their scores, and Send imprint opens the bind page for the other one.
        Router.route("/space/cp/main").addParameter("member_id", "7").addParameter("target_id", "42").build()
        run.waitFor("the CP space") { (run.current() as? CpSpaceFragment)?.view?.findViewById<android.widget.TextView>(R.id.tvIntimacyScore)?.text?.toString() == "250" }
        run.screenshot("cp_space")
        run.tap(run.current()!!.requireView().findViewById(R.id.tvToSendZalvonor))
        run.waitFor("the bind page") { run.current() is ZalvonorFragment }
    }

    @Test
    fun aReceivedApplicationIsAccepted() {
        run.answer = { call -> if (call.path.endsWith("intimacy_relation/apply")) """{"code":0,"error":"","data":{}}""" else null }
        run.start()
        // The applicant's id 9 and apply_id 55 reach the page only through this bean, which is
        // passed as a JSON parameter.
        val apply = ReceiveRelationResultBean(apply_id = 55, intimacy_relation_req = 2,
            data = ReceiveRelationBean(title = "Be my CP", member = Member().apply { id = "9" }))
        Router.route("/zalvonor/relation/bind").addParameter("page_type", 1)
            .addParameter("receive_relation_bean", apply, DataFormat.JSON).build()
        run.waitFor("the application's page") { run.current() is ZalvonorFragment }
        run.tap(run.current()!!.requireView().findViewById(R.id.btnAccept))
        val body = run.awaitRequest("intimacy_relation/apply").body.replace(" ", "")
        // Accepting sends the applicant's id with action 2, type 2 and the application's apply_id
        // 55.
        assertEquals(true, "\"target_id\":\"9\"" in body && "\"action\":2" in body && "\"type\":2" in body && "\"apply_id\":55" in body)
    }

    @Test
    fun theCpSpaceShowsTheNewScoreOnReturn() {
        // The answer reads this var on every cp_space request, so later requests get whatever
        // score holds at that moment.
        var score = 250
        run.answer = { call ->
            if (call.path.endsWith("intimacy_relation/cp_space")) """{"code":0,"data":{"relation":{"self_user":{"id":"7"},
                "user":{"id":"42"},"intimacy_score":$score},"rings":[]}}""" else null
        }
        run.start()
        fun shown() = (run.current() as? CpSpaceFragment)?.view?.findViewById<android.widget.TextView>(R.id.tvIntimacyScore)?.text?.toString()
        Router.route("/space/cp/main").addParameter("member_id", "7").addParameter("target_id", "42").build()
        run.waitFor("the CP space") { shown() == "250" }
        run.tap(run.current()!!.requireView().findViewById(R.id.tvToSendZalvonor))
        run.waitFor("the bind page") { run.current() is ZalvonorFragment }
        // The score changes while the bind page is on top, so 260 can only appear if the CP space
        // asks the server again when it returns.
        score = 260
        // Back leaves the bind page and returns to the CP space.
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor("the new score") { shown() == "260" }
    }
}
