/*
 * Connects the customer-service chat SDK to the app. initialize configures the SDK and records the
 * outcome in the shared initialized flag, which openConversation checks before launching the chat
 * screen. If openConversation runs before the success callback has set the flag, it only logs and
 * returns. Otherwise it collects the signed-in member's profile, locale and device details into a
 * string map and passes that map, with the member id, to the intent builder for
 * CustomizedMQConversationActivity. A process lifecycle observer closes the SDK service when the
 * app goes to the background.
 */
package com.alrivio.zallador

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.locale2.LocaleManager
import app.auth5.AuthManager
import app.netutil.AppLanguage
import app.router2.Router
import app.common2.AppState
import com.zallador.core.MXManager
import com.zallador.core.callback.OnInitCallback
import com.zallador.mixdesksdk.util.MXConfig
import com.zallador.mixdesksdk.util.MXIntentBuilder
import com.alrivio.base.common.utils.DeviceUtil
import com.alrivio.core.common.kotlin_ext.launchSafe
import log.xlog.Logger
import service.ServiceLocator
import to.Gender
import java.util.TimeZone

object ZalladorModule {
    /**
     * Written only by the init callbacks and read by openConversation. It stays false until
     * onSuccess runs and is reset to false by onFailure.
     */
    var initialized = false

    /**
     * Call this before openConversation. Each call adds another process lifecycle observer.
     */
    fun initialize(context: Context) {
        MXConfig.init(context, "YOUR_ZALLADOR_APP_KEY", object : OnInitCallback {
            override fun onSuccess(clientId: String) {
                initialized = true

                // Logging runs in an IO coroutine, so the callback returns without waiting for the
                // logger lookup.
                GlobalScope.launchSafe(Dispatchers.IO) {
                    val logger = ServiceLocator.getService(Logger::class.java)
                    logger?.d("ZalladorModule", " initialized with clientId: $clientId")
                }
            }

            override fun onFailure(code: Int, message: String) {
                initialized = false

                GlobalScope.launchSafe(Dispatchers.IO) {
                    val logger = ServiceLocator.getService(Logger::class.java)
                    logger?.d("ZalladorModule", " initialization failed with code: $code, message: $message")
                }
            }
        })
        // 设置是否开启 Log
        MXManager.setDebugMode(false)

        // The process-wide onStop fires when the whole app leaves the foreground, not each time a
        // single activity stops.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                // 关闭 Service
                MXManager.getInstance(context).closeService()
            }
        })

    }

    fun openConversation(context: Context) {
        if (!initialized) {
            val logger = ServiceLocator.getService(Logger::class.java)
            logger?.d("ZalladorModule", "ZalladorModule is not initialized")
            return
        }

        // Show both the client's and the agent's avatars
        MXConfig.isShowClientAvatar = true
        MXConfig.isShowAgentAvatar = true

        val member = AuthManager.getMemberManager().getMember()

        // 添加 map 扩展客户信息
        val clientInfo = hashMapOf<String, String>()
        // Nullable profile fields fall back to "" so that every map value is a non-null String.
        clientInfo["name"] = member.nickname ?: ""

        clientInfo["avatar"] = member.avatar ?: ""

        // The label is localized text chosen from isFemale, so any member who is not female is
        // labeled male.
        clientInfo["sex"] =
            LocaleManager.getString2(if (member.isFemale) Gender.FEMALE else Gender.MALE)
        clientInfo["age"] = member.age.toString()
        clientInfo["member_id"] = member.member_id ?: ""
        clientInfo["birthday"] = member.birthday ?: ""
        clientInfo["ip_area"] = member.ip_area ?: ""
        clientInfo["country_icon"] = member.country_icon ?: ""
        clientInfo["constellation"] = member.constellation ?: ""

        // Missing VIP or wealth info is sent as level 0. For example, a null member_vip_info gives
        // vip_level "0".
        val level = member.member_vip_info?.level ?: 0

        clientInfo["vip_level"] = level.toString()

        val wealthLevel = member.wealth_info?.wealth_lv ?: 0
        clientInfo["wealth_level"] = wealthLevel.toString()
        clientInfo["language"] = AppLanguage.getLanguageCode()
        clientInfo["timezone"] = TimeZone.getDefault().id ?: ""
        clientInfo["brand"] = DeviceUtil.getBrand()
        // A null family_role is routed as 0, and a router result that is not a String becomes "".
        clientInfo["role_text"] = Router.route("/friend/live/get/family_role")
            .addParameter("role", member.family_role ?: 0)
            .build() as? String ?: ""

        clientInfo["code_tag"] =  AppState.token ?: ""

        // Targets the customized subclass, so the chat opens with its overridden load callback.
        val intent = MXIntentBuilder(context, CustomizedMQConversationActivity::class.java)
            .updateClientInfo(clientInfo) // 自定义的客户信息
            .setCustomizedId(member.id)
            .build()
        context.startActivity(intent)
    }
}
