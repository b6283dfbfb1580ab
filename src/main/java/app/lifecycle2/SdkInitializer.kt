package app.lifecycle2

import android.content.Context
import app.apm.ApmInitializer
import app.auth5.AuthManager
import app.crash.CrashConfig
import app.crash.CrashReporter
import com.alrivio.zallador.ZalladorModule
import notification.NotificationHelper

object SdkInitializer {
    private val logTag = this::class.java.simpleName

    @JvmStatic
    fun init(context: Context) {
        initSdk(context)
    }

    /**
     * The user id is read once, when init runs. Nothing here updates it after a later login.
     */
    private fun initSdk(app: Context) {
        CrashReporter.init(app, CrashConfig().apply {
            codeTag = "sampleapp-6.6.902"
            userId = AuthManager.userId
        })
        // The in-house APM (its time marks belong to the application's onCreate).
        ApmInitializer.initialize(app)
        // The human customer service, and the app's notification channels (with the default icon).
        ZalladorModule.initialize(app)
        NotificationHelper.initialize(app) {}
    }
}
