/*
 * Debug screen whose buttons each start one separate action: routing or fragment navigation, a
 * domain dialog per domain provider, a per-user storage read and write, deliberately thrown
 * exceptions, a random progress update, and HTTP calls through launchHttp. All state is the view
 * binding that onCreate inflates and uses to attach every listener. The layout must be set and the
 * navigation root registered before any button can navigate, so onCreate does both first.
 */
package com.cydanix.test

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.live.api.LiveGiftApi
import app.auth5.AuthManager
import cn.com.alrivio.login.api.mvp.dialog.TestDomainDialog
import com.cydanix.R
import com.cydanix.databinding.ActivityTest2Binding
import com.cydanix.databinding.ActivityTestBinding
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.cydanix.test.fragments.TestImageOptFragment
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.navigation.container.NavHostActivity
import com.velneto.telnolio.game.fragment.UnityWebGameFragment
import com.velneto.select.county.fragment.SelectCountryFragment
import app.domain.ApiDomainProvider
import app.domain.ImgResDomainProvider
import app.domain.MembersResDomainProvider
import app.domain.MessagesResDomainProvider
import app.domain.SensorsDomainProvider
import app.domain.WebviewDomainProvider
import app.domain.WssDomainProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import app.navigation2.NavigationManager
import app.client.NetworkManager
import app.router2.Router
import app.storage.mmkv.StorageManager
import kotlin.random.Random

class TestActivity : NavHostActivity() {

    companion object {
        /**
         * Calling `!!` on a null String throws NullPointerException, so the Log line is never
         * reached and the exception goes up to the caller, here a click listener. Being in the
         * companion, it needs no activity instance.
         */
        fun triggerNullFailure() {
            val data: String? = null
            val result = data!!
            Log.d(TAG, "onCreate: $result")
        }

        private const val TAG = "TestActivity"
    }

    /**
     * Assigned once in onCreate before any listener is attached; every listener and pkProgressView
     * access goes through it, and reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bingding: ActivityTestBinding

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Order matters: setContentView must follow inflation so the listeners below act on the
     * displayed views, and setNavRoot(R.id.nav_host_set) runs before any navigator call can be
     * made by a click.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bingding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(bingding.root)
        setNavRoot(R.id.nav_host_set)
        bingding.btnFaceAuth.setOnClickListener {
            Router.route("/face/auth/agreement")
                .navigate()

        }


        bingding.btnTestBinding.setOnClickListener {
            // Inflates a second, unrelated layout with this activity's layoutInflater on a
            // background dispatcher and only logs the resulting binding; it is never shown.
            GlobalScope.launchSafe(Dispatchers.Default) {
                val testBinding = ActivityTest2Binding.inflate(
                    layoutInflater
                )

                Log.i(TAG, "testBinding: success" + ",testBinding=${testBinding}")
            }
        }


        bingding.btnTestHotfix.setOnClickListener {
        }
        bingding.btnSendHotfix.setOnClickListener {
        }
        bingding.btnTestHttpSuspend1.setOnClickListener {
            testHttpSuspend1()
        }
        bingding.btnTestHttpSuspend2.setOnClickListener {
            //"测试协程"
            testHttpSuspend2()
        }
        bingding.btnTestPref.setOnClickListener {

            // Logs key "xxx" before and after writing "testXXX", so the two lines show the old and
            // new value; each access looks the storage up again by AuthManager.getUserId(), so the
            // value is kept per user.
            Log.e("TAG-Pref", "testPref: " + StorageManager.getStorage(AuthManager.getUserId())
                .getString("xxx"))
            StorageManager.getStorage(AuthManager.getUserId()).putString("xxx", "testXXX")
            Log.e("TAG-Pref", "testPref: " + StorageManager.getStorage(AuthManager.getUserId())
                .getString("xxx"))
        }
        bingding.btnTestCrash.setOnClickListener {
            //测试崩溃
            Companion.triggerNullFailure()
        }
        bingding.btnTestNullCrash.setOnClickListener {
            //崩溃
            val data: String? = null
            Log.d(TAG, "onCreate: ${data!!}")
        }
        // Indexing an empty list throws IndexOutOfBoundsException, so the Log line below never
        // runs.
        bingding.btnTestIndexCrash.setOnClickListener {
            val result = emptyList<Any>()[0]
            Log.d(TAG, "onCreate: $result")
        }
        bingding.btnTestPkProgress.setOnClickListener {
            // Random.nextLong(100L) yields 0 through 99, and the two arguments are drawn
            // independently, e.g. 37 and 82, so each press animates to a new random pair.
            val state = Random.nextLong(100L)
            bingding.pkProgressView.binding.pkProgress.setProgressSmooth(
                state,
                Random.nextLong(100L),

                )
        }


        bingding.btnUnityGame.setOnClickListener {
            NavigationManager.navigate(UnityWebGameFragment.newInstance("100005000001", "1"))
        }
        // Same fragment and arguments as the button above; both go through NavigationManager,
        // while the other screens use the activity's navigator.
        bingding.btnUnityGameAgain.setOnClickListener {
            NavigationManager.navigate(UnityWebGameFragment.newInstance("100005000001", "1"))
        }

        bingding.btnSelectCountry.setOnClickListener {
            navigator.navigate(SelectCountryFragment.newInstance())
        }

        // Each domain button builds a fresh TestDomainDialog, binds it to one provider object and
        // shows it through navigator; across the seven buttons only the provider differs.
        bingding.btnApiDomain.setOnClickListener {
            val dialog = TestDomainDialog()
            dialog.setDomainManager(ApiDomainProvider)
            navigator.showDialog(dialog)
        }
        bingding.btnWebviewDomain.setOnClickListener {
            val dialog = TestDomainDialog()
            dialog.setDomainManager(WebviewDomainProvider)
            navigator.showDialog(dialog)
        }
        bingding.btnWssDomain.setOnClickListener {
            val dialog = TestDomainDialog()
            dialog.setDomainManager(WssDomainProvider)
            navigator.showDialog(dialog)
        }
        bingding.btnSensorsDomain.setOnClickListener {
            val dialog = TestDomainDialog()
            dialog.setDomainManager(SensorsDomainProvider)
            navigator.showDialog(dialog)
        }

        bingding.btnImgResDomain.setOnClickListener {
            val dialog = TestDomainDialog()
            dialog.setDomainManager(ImgResDomainProvider)
            navigator.showDialog(dialog)
        }
        bingding.btnMembersResDomain.setOnClickListener {
            val dialog = TestDomainDialog()
            dialog.setDomainManager(MembersResDomainProvider)
            navigator.showDialog(dialog)
        }
        bingding.btnMessagesResDomain.setOnClickListener {
            val dialog = TestDomainDialog()
            dialog.setDomainManager(MessagesResDomainProvider)
            navigator.showDialog(dialog)
        }

        bingding.btnTestImageOpt.setOnClickListener {
            navigator.navigate(TestImageOptFragment.newInstance())
        }

    }

    /**
     * Inside the outer block the suspend calls run one after another, each starting only when the
     * previous returns, so an exception from one skips the rest. Every call builds the service
     * again through NetworkManager.createService, and getGiftInfo is exercised with both null and
     * "2167".
     */
    private fun testHttpSuspend1() {
        lifecycleScope.launchHttp(Dispatchers.Default, onError = { context, exception, reason ->

        }, true) {
            // A nested launchHttp with its own SupervisorJob and an empty error handler, holding a
            // getGiftInfo(null) call apart from the sequence below.
            launchHttp(SupervisorJob(), onError = { _, _, _ -> }) {
                val innerGift =
                    NetworkManager.createService(LiveGiftApi::class.java).getGiftInfo(null)
                Log.d(TAG, "testHttpSuspend: $innerGift")
            }

            val response = NetworkManager.createService(LiveGiftApi::class.java).getGiftRes2Suspend()
            Log.d(TAG, "onCreate: response=$response")
            val response2 = NetworkManager.createService(LiveGiftApi::class.java)
                .joinRoom(DranoLorRoomBody())
            Log.d(TAG, "onCreate: response=$response2")
            val response3 = NetworkManager.createService(LiveGiftApi::class.java).getGiftInfo("2167")
            Log.d(TAG, "onCreate: response=$response3")
            val response4 = NetworkManager.createService(LiveGiftApi::class.java).getGiftInfo(null)
            Log.d(TAG, "onCreate: response=$response4")
        }
    }

    private fun testHttpSuspend2() {
        lifecycleScope.launchHttp(Dispatchers.Default, onError = { context, exception, reason ->

        }, true) {
            // Passing SupervisorJob() to async replaces the parent job, so the deferred is not a
            // child of the launched coroutine; its failure does not cancel the outer block and
            // surfaces only when await is called below.
            val deferred = async<Gift?>(SupervisorJob()) {
                NetworkManager.createService(LiveGiftApi::class.java).getGiftInfo(null)
            }
            try {
                val result = deferred.await()
                Log.d(TAG, "testHttpSuspend: $result")
            } catch (e: Exception) {
                e.printStackTrace()
                e.handleError(true) { exception, reason -> }
            }
        }
    }
}
