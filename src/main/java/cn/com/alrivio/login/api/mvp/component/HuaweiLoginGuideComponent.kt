/*
 * Sets up the login guide screen's provider buttons by channel and, on the Huawei channel, tries a
 * silent Huawei login. initHuaweiView is the entry point: it swaps the Google and Huawei buttons,
 * applies the remote Google switch, then calls loginHuaweiSilent. A silent login that is blocked
 * or does not succeed falls back to tryShowTips, which shows a hint. dismissTips hides the hint
 * and stores a flag in fallback storage so that it is not shown again. A successful silent login
 * is passed to the caller's LoginCallback.
 */
package cn.com.alrivio.login.api.mvp.component

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.config2.ConfigManager
import app.login.auth.AuthScene
import app.login.auth.LoginType
import app.callback.CallbackSlot
import com.alrivio.login.common.bean.LoginBean
import model.Outcome
import app.common2.ChannelManager
import cn.com.alrivio.login.api.LoginModule
import cn.com.alrivio.login.api.databinding.LoginFragmentGuideBinding
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import java.util.concurrent.atomic.AtomicBoolean
import app.login.LoginCallback
import app.login.LoginListenable
import app.navigation.NavExtra
import app.router2.Router
import app.storage.mmkv.StorageManager
import tracking.LoginTracker
import uicomponent.UiComponent

class HuaweiLoginGuideComponent : UiComponent {

    companion object {
        private const val KEY_HAS_SHOWED_TIPS =
            "KEY_HAS_SHOWED_TIPS_HuaweiLoginGuideComponent"
    }

    // 静默登录只尝试一次
    private val silentLoginSwitch = AtomicBoolean(false)

    private fun hasShowedTips() =
        StorageManager.getFallbackStorage().getBoolean(KEY_HAS_SHOWED_TIPS, false)

    private fun isHuaWei() = ChannelManager.isHuaweiChannel()


    private fun loginHuaweiSilent(
        binding: LoginFragmentGuideBinding,
        listener: LoginCallback,
        fragment: Fragment,
    ) {
        if (silentLoginSwitch.get()) return
        silentLoginSwitch.set(true)


        val logoutTime = LoginModule.getLogoutTime()
        val currentTime = System.currentTimeMillis()
        //1分钟内，退出登录不允许再次登录
        if (currentTime - logoutTime < 1000 * 60L) {
            // Clearing the time means a later component instance is not blocked by the same
            // logout.
            LoginModule.removeLogoutTime()
            tryShowTips(binding)
            return
        }

        binding.loadingView.show()
        (Router.route("/login/huawei/silent/login")
            .withExtra(NavExtra(intent = fragment.activity))
            .execute() as? CallbackSlot<Outcome<LoginBean>>)
            ?.setCallback {
                val result = it
                if (result.isSuccess) {
                    binding.loadingView.hide()
                    val res = result.getOrNull()
                    listener.onVerified(
                        true,
                        res,
                        LoginType.Google,
                        AuthScene.LOGIN
                    )
                } else if (result.isFailure) {
                    // Failure and any other outcome end the same way: the loader is hidden and the
                    // hint is offered.
                    binding.loadingView.hide()
                    tryShowTips(binding)
                } else {
                    binding.loadingView.hide()
                    tryShowTips(binding)
                }
            }

    }

    private fun tryShowTips(binding: LoginFragmentGuideBinding) {
        // The hint appears only on the Huawei channel and only until dismissTips has stored the
        // flag.
        if (isHuaWei() && !hasShowedTips()) {
            binding.huaweiTips.show()
            binding.huaweiTips.setOnNoDoubleClickListener {
                dismissTips(binding)
            }
            // Any tap on the screen root also dismisses the hint.
            binding.root.setOnNoDoubleClickListener {
                dismissTips(binding)
            }
        }
    }

    fun dismissTips(binding: LoginFragmentGuideBinding) {
        binding.huaweiTips.hide()
        StorageManager.getFallbackStorage().putBoolean(KEY_HAS_SHOWED_TIPS, true)
    }

    fun initHuaweiView(
        binding: LoginFragmentGuideBinding,
        listener: LoginCallback,
        fragment: Fragment,
    ) {

        val childFragmentManager = fragment.childFragmentManager
        if (isHuaWei()) {
            binding.loginGoogleBtn.hide()
            binding.loginHuaweiBtn.show()

            binding.loginHuaweiBtn.setOnNoDoubleClickListener {
                // Tapping the button also marks the hint as shown, even if it never appeared.
                dismissTips(binding)
                (Router.route("/login/open/huawei/login/dialog")
                    .withExtra(NavExtra(intent = childFragmentManager))
                    .execute() as? LoginListenable)
                    ?.setListener(listener)
                LoginTracker.track("huawei")
            }

            ConfigManager.fetchConfig("login_type_config") {
                // Google stays visible unless the fetched config exists and explicitly sets
                // google_enable to false; a null config or a missing field keeps it shown.
                binding.includeOtherContainer.loginGoogleBtn2.isVisible =
                    !(it != null && it.login_type_config?.google_enable == false)
            }
        } else {
            binding.loginHuaweiBtn.hide()
            binding.includeOtherContainer.loginGoogleBtn2.hide()

            // The Oppo channel returns here, so the main Google button keeps its layout visibility
            // without the remote check.
            if (ChannelManager.isOppoChannel()) {
                return
            }
            // 非华为渠道
            ConfigManager.fetchConfig("login_type_config") {
                binding.loginGoogleBtn.isVisible =
                    !(it != null && it.login_type_config?.google_enable == false)
            }
        }

        if (isHuaWei()) {
            loginHuaweiSilent(binding, listener, fragment)
        }
    }
}
