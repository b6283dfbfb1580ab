package com.cydanix.test

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.live.api.LiveGiftApi
import app.auth5.AuthManager
import cn.com.alrivio.login.api.mvp.dialog.TestDomainDialog
import com.cydanix.databinding.ActivityTest2Binding
import com.cydanix.databinding.FragmentTestBinding
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.cydanix.dranolor.dranolor_api.bean.Meta
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.test.fragments.TestImageOptFragment
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import com.velneto.telnolio.game.fragment.UnityWebGameFragment
import com.velneto.select.county.fragment.SelectCountryFragment
import app.common2.ToastUtils
import app.domain.ApiDomainProvider
import app.domain.ImgResDomainProvider
import app.domain.MembersResDomainProvider
import app.domain.MessagesResDomainProvider
import app.domain.SensorsDomainProvider
import app.domain.WebviewDomainProvider
import app.domain.WssDomainProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlin.random.Random
import app.log2.LogFacade
import app.navigation2.NavigationManager
import app.client.NetworkManager
import app.router2.Router
import app.storage.mmkv.StorageManager

class TestFragment : BaseFragment() {

    private var mBinding: FragmentTestBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (null == mBinding) {
            mBinding = FragmentTestBinding.inflate(inflater, container, false)
        }
        initView()
        return mBinding?.root
    }

    private fun initView() {
        val binding = mBinding ?: return
        
        // 设置返回键监听
        setOnBackListener {
            NavigationManager.popToRoot()
        }

        // 设置所有点击事件
        setupClickListeners(binding)
    }

    private fun setupClickListeners(binding: FragmentTestBinding) {
        // 显式 CV 认证协议页面（带 type 参数）
        binding.button3.setOnClickListener {
            Router.route("/face/auth/agreement?type=netease").open()
        }

        // 显式 CV 认证协议页面（阿里版本）
        binding.button1.setOnClickListener {
            Router.route("/face/auth/agreement?type=ali").open()
        }

        // 跳转到默认 CV 认证协议页面（不带参数）
        binding.button2.setOnClickListener {
            Router.route("/face/auth/agreement").open()
        }

        binding.button17.setOnClickListener {
            GlobalScope.launchSafe(Dispatchers.IO) {
                val testBinding = ActivityTest2Binding.inflate(layoutInflater)
                Log.i(TAG, "testBinding: success,testBinding=$testBinding")
            }
        }

        // 播放礼物
        binding.button13.setOnClickListener {
            lifecycleScope.launchSafe {
                binding.giftVideoView.setVideoFromUri(
                    requireContext(),
                    Uri.parse("/data/user/0/com.velneto/files/svga_res/gift_id_2167.mp4")
                )
            }
        }

        // 播放礼物 H265 编码格式的视频（用于测试）
        binding.button14.setOnClickListener {
            lifecycleScope.launchSafe {
                binding.giftVideoView.setVideoFromUri(
                    requireContext(),
                    Uri.parse("/data/user/0/com.velneto/files/svga_res/gift_id_2167_h265.mp4")
                )
            }
        }

        binding.giftVideoView.setOnVideoStartedListener {

        }

        binding.giftVideoView.setOnVideoEndedListener {

        }

        // 测试协程
        binding.button15.setOnClickListener {
            testHttpSuspend1()

        }
        binding.button16.setOnClickListener {
            testHttpSuspend2()

        }

        // 测试缓存读写
        binding.button29.setOnClickListener {
            Log.e("TAG-Pref", "testPref: ${StorageManager.getStorage(AuthManager.getUserId()).getString("xxx")}")
            StorageManager.getStorage(AuthManager.getUserId()).putString("xxx", "")
            Log.e("TAG-Pref", "testPref: ${StorageManager.getStorage(AuthManager.getUserId()).getString("xxx")}")
        }

        // 测试 Crash
        binding.button9.setOnClickListener {
            logCreate()
        }
        binding.button10.setOnClickListener {
            val nullable: String? = null
            val a = nullable!!
            Log.d(TAG, "onCreate: $a")
        }
        binding.button8.setOnClickListener {
            val b = emptyList<Any>()[0]
            Log.d(TAG, "onCreate: $b")
        }

        // PK比分
        binding.button22.setOnClickListener {
            binding.pkProgressView.binding.pkProgress.setProgressSmooth(
                Random.nextLong(100),
                Random.nextLong(100)
            )
        }

        // Unity Web Game
        binding.button31.setOnClickListener {
            NavigationManager.navigate(
                UnityWebGameFragment.newInstance(
                    gameId = "",
                    gameRoundId = "1"
                )
            )
        }
        binding.button32.setOnClickListener {
            NavigationManager.navigate(
                UnityWebGameFragment.newInstance(
                    gameId = "",
                    gameRoundId = "1"
                )
            )
        }
        // 国家列表页面
        binding.button30.setOnClickListener {
            NavigationManager.navigate(SelectCountryFragment.newInstance())
        }

        binding.button4.setOnClickListener {
            val dialog = TestDomainDialog()
            dialog.setDomainManager(ApiDomainProvider)
            NavigationManager.showDialog(dialog)
        }

        binding.button6.setOnClickListener {
            val dialog = TestDomainDialog()
            dialog.setDomainManager(WebviewDomainProvider)
            NavigationManager.showDialog(dialog)
        }

        binding.button7.setOnClickListener {
            val dialog = TestDomainDialog()
            dialog.setDomainManager(WssDomainProvider)
            NavigationManager.showDialog(dialog)
        }

        binding.button5.setOnClickListener {
            val dialog = TestDomainDialog()
            dialog.setDomainManager(SensorsDomainProvider)
            NavigationManager.showDialog(dialog)
        }

        binding.button19.setOnClickListener {
            val dialog = TestDomainDialog()
            dialog.setDomainManager(ImgResDomainProvider)
            NavigationManager.showDialog(dialog)
        }

        binding.button20.setOnClickListener {
            val dialog = TestDomainDialog()
            dialog.setDomainManager(MembersResDomainProvider)
            NavigationManager.showDialog(dialog)
        }

        binding.button21.setOnClickListener {
            val dialog = TestDomainDialog()
            dialog.setDomainManager(MessagesResDomainProvider)
            NavigationManager.showDialog(dialog)
        }

        binding.button18.setOnClickListener {
            NavigationManager.navigate(TestImageOptFragment.newInstance())
        }

        testSign(binding)

    }

    private fun testSign(binding: FragmentTestBinding) {
        fun testGetSignV1() {
            val exceptionHandler = CoroutineExceptionHandler { _, e ->
                LogFacade.error(TAG, "testSign: testGetSignV1 fail, error: ${e.message}")
                ToastUtils.showTextToastWithDuration("sign v1 fail")
            }
            lifecycleScope.launchHttp(exceptionHandler) {
                val api = NetworkManager.createService(LiveGiftApi::class.java)
                api.getSignV1("query_value_1_!@#$%xxx", "query_value_2_惬意bbb")
                LogFacade.debug(TAG, "testSign: testGetSignV1 success")
                ToastUtils.showTextToastWithDuration("sign v1 success")
            }
        }
        fun testPostSignFormV1() {
            val exceptionHandler = CoroutineExceptionHandler { _, e ->
                LogFacade.error(TAG, "testSign: testPostSignFormV1 fail, error: ${e.message}")
                ToastUtils.showTextToastWithDuration("sign v1 fail")
            }
            lifecycleScope.launchHttp(exceptionHandler) {
                val api = NetworkManager.createService(LiveGiftApi::class.java)
                api.postSignV1Form("form_value_1_!@#$%xxx", "form_value_2_你好cccccc")
                LogFacade.debug(TAG, "testSign: testPostSignFormV1 success")
                ToastUtils.showTextToastWithDuration("")
            }
        }
        fun testPostSignJsonV1() {
            val exceptionHandler = CoroutineExceptionHandler { _, e ->
                LogFacade.error(TAG, "testSign: testPostSignJsonV1 fail, error: ${e.message}")
                ToastUtils.showTextToastWithDuration("sign v1 fail")
            }
            lifecycleScope.launchHttp(exceptionHandler) {
                val api = NetworkManager.createService(LiveGiftApi::class.java)
                val body = mapOf(
                    "body_key_1" to "",
                    "body_key_2" to "",
                    "body_key_3" to "",
                )
                api.postSignV1Map(body)
                LogFacade.debug(TAG, "testSign: testPostSignJsonV1 success")
                ToastUtils.showTextToastWithDuration("sign v1 success")
            }
        }
        fun testGetSignV2() {
            val exceptionHandler = CoroutineExceptionHandler { _, e ->
                LogFacade.error(TAG, "testSign: testGetSignV2 fail, error: ${e.message}")
                ToastUtils.showTextToastWithDuration("sign v2 fail")
            }
            lifecycleScope.launchHttp(exceptionHandler) {
                val api = NetworkManager.createService(LiveGiftApi::class.java)
                api.getSignV2("query_value_1_!@#$%xxx", "")
                LogFacade.debug(TAG, "testSign: testGetSignV2 success")
                ToastUtils.showTextToastWithDuration("sign v2 success")
            }
        }
        fun testPostSignFormV2() {
            val exceptionHandler = CoroutineExceptionHandler { _, e ->
                LogFacade.error(TAG, "testSign: testPostSignFormV2 fail, error: ${e.message}")
                ToastUtils.showTextToastWithDuration("sign v2 fail")
            }
            lifecycleScope.launchHttp(exceptionHandler) {
                val api = NetworkManager.createService(LiveGiftApi::class.java)
                api.postSignV2Form("form_value_1_!@#$%xxx", "")
                LogFacade.debug(TAG, "testSign: testPostSignFormV2 success")
                ToastUtils.showTextToastWithDuration("sign v2 success")
            }
        }

        fun testPostSignJsonV2() {
            val exceptionHandler = CoroutineExceptionHandler { _, e ->
                LogFacade.error(TAG, "testSign: testPostSignJsonV2 fail, error: ${e.message}")
                ToastUtils.showTextToastWithDuration("sign v2 fail")
            }
            lifecycleScope.launchHttp(exceptionHandler) {
                val api = NetworkManager.createService(LiveGiftApi::class.java)
                val body = mapOf(
                    "body_key_1" to "",
                    "body_key_2" to "",
                    "body_key_3" to "body_value_3_xxxxxxxxxxxxxx" +
                            "_github.com/biter777/countries v1.7.5" +
                            "\n\tgithub.com/dgrijalva/jwt-go v3.2.0+incompatible" +
                            "\n\tgithub.com/gin-gonic/gin v1.10.0" +
                            "\n\tgithub.com/go-playground/validator/v10 v10.20.0" +
                            "\n\tgithub.com/hashicorp/golang-lru/v2 v2.0.7" +
                            "\n\tgithub.com/satori/go.uuid v1.2.0" +
                            "\n\tgit.alpha.example/go/common v1.10.3-0.20241126062221-3f9efba2d7d5" +
                            "\n\tgit.alpha.example/go/common_new v1.0.2-0.20241029045724-30aba23e2d19" +
                            "\n\tgit.alpha.example/infrastructure/encrypted_tools v0.1.2" +
                            "\n\tgit.alpha.example/infrastructure/ez v0.4.2" +
                            "\n\tgit.alpha.example/infrastructure/log v0.1.8" +
                            "\n\tgit.alpha.example/infrastructure/trace v0.2.32" +
                            "\n\tgit.beta.example/teamapp/go/client-go v1.1.6-0.20250928074031-433742e2bd67" +
                            "\n\tgit.beta.example/teamapp/go/teamapp-proto v1.2.5-0.20260121082825-64143c572d44" +
                            "\n\tgit.beta.example/teamapp/go/app-common v1.1.11-0.20250925061158-eb785f506790" +
                            "\n\tgo.uber.org/automaxprocs v1.5.1" +
                            "\n\tgo.uber.org/zap v1.26.0" +
                            "\n\tgoogle.golang.org/grpc v1.64.1" +
                            "\n\t和其光 同其尘" +
                            "\n\tgopkg.in/natefinch/lumberjack.v2 v2.0.0",
                    "body_key_4" to "",
                    "body_key_5" to "",
                    "body_key_6" to ""
                )
                api.postSignV2Map(body)
                LogFacade.debug(TAG, "testSign: testPostSignJsonV2 success")
                ToastUtils.showTextToastWithDuration("sign v2 success")
            }
        }

        binding.button12.setOnClickListener { testGetSignV2() }
        binding.button11.setOnClickListener { testGetSignV1() }
        binding.button23.setOnClickListener { testPostSignFormV1() }
        binding.button25.setOnClickListener { testPostSignJsonV1() }
        binding.button24.setOnClickListener { testPostSignFormV2() }
        binding.button26.setOnClickListener { testPostSignJsonV2() }
        binding.button27.setOnClickListener {
            val exceptionHandler = CoroutineExceptionHandler { _, e ->
                LogFacade.error(TAG, "testSign: testPostSignJsonV2 fail, error: ${e.message}")
                ToastUtils.showTextToastWithDuration("sign v2 fail")
            }
            lifecycleScope.launchHttp(exceptionHandler) {
                val api = NetworkManager.createService(LiveGiftApi::class.java)
                val body = PublicLiveChatMsgBean().apply {
                    room_id = 1105
                    meta_type = "text"
                    meta = Meta().apply { content = "" }
                    msg_type = null
                }
                api.postSignV2Bean(body)
                LogFacade.debug(TAG, "testSign: testPostSignJsonV2 success")
                ToastUtils.showTextToastWithDuration("sign v2 success")
            }
        }
        binding.button28.setOnClickListener {
            val exceptionHandler = CoroutineExceptionHandler { _, e ->
                LogFacade.error(TAG, "testSign: testPostSignJsonV2 fail, error: ${e.message}")
                ToastUtils.showTextToastWithDuration("sign v2 fail")
            }
            lifecycleScope.launchHttp(exceptionHandler) {
                val api = NetworkManager.createService(LiveGiftApi::class.java)
                val body = mapOf(
                    "body_key_10" to "ASCII：abc123",
                    "body_key_11" to "中文：你好世界",
                    "body_key_12" to "",
                    "body_key_13" to "",
                    "body_key_14" to "",
                    "body_key_15" to "",
                    "body_key_16" to "",
                    "body_key_17" to "",
                )
                api.postSignV2Map(body)
                LogFacade.debug(TAG, "testSign: testPostSignJsonV2 success")
                ToastUtils.showTextToastWithDuration("sign v2 success")
            }
        }
    }

    private fun testHttpSuspend1() {
        viewLifecycleOwner.lifecycleScope.launchHttp(Dispatchers.IO, { _, _, _ -> }, autoHandleError = true) {
            launchHttp(SupervisorJob(), { _, _, _ -> }) {
                val response = NetworkManager.createService(LiveGiftApi::class.java).getGiftInfo(null)
                Log.d(TAG, "testHttpSuspend: $response")
            }
            val response = NetworkManager.createService(LiveGiftApi::class.java).getGiftRes2Suspend()
            Log.d(TAG, "onCreate: response=$response")

            val response2 =
                NetworkManager.createService(LiveGiftApi::class.java).joinRoom(DranoLorRoomBody())
            Log.d(TAG, "onCreate: response=$response2")
            val body22 = NetworkManager.createService(LiveGiftApi::class.java).getGiftInfo("2167")
            Log.d(TAG, "onCreate: response=$body22")
            val body23 = NetworkManager.createService(LiveGiftApi::class.java).getGiftInfo(null)
            Log.d(TAG, "onCreate: response=$body23")
        }
    }

    private fun testHttpSuspend2() {
        viewLifecycleOwner.lifecycleScope.launchHttp(Dispatchers.IO, { _, _, _ -> }, autoHandleError = true) {
            val result = async(SupervisorJob()) {
                NetworkManager.createService(LiveGiftApi::class.java).getGiftInfo(null)
            }
            try {
                val gift = result.await()
                Log.d(TAG, "testHttpSuspend: $gift")
            } catch (e: Exception) {
                e.printStackTrace()
                e.handleError(true) { _, _ -> }
            }
        }
    }

    companion object {
        private const val TAG = "TestFragment"
        fun logCreate() {
            val nullable: String? = null
            val unused = nullable!!
            Log.d(TAG, "onCreate: $unused")
        }
    }
}
