package config.mentor

import app.config2.ConfigManager
import app.route.Route2
import app.router2.Router
import com.alrivio.feature.config.bean.H5CommonConfigBean

/**
 * Opens the mentorship page ("/mentor/main"): the H5 page whose address the app config gives as
 * h5_common_cfg.mentorship_h5, or the bean's default address while no config is loaded.
 */
class MentorRouter private constructor() {

    companion object {
        val instance: MentorRouter by lazy { MentorRouter() }
    }

    fun openMentorPage(requireRoute: Route2) {
        val h5Config = ConfigManager.getAppConfig().get()?.h5_common_cfg ?: H5CommonConfigBean()
        val url = h5Config.mentorUrl
        if (url.isNullOrBlank()) return
        Router.route("/webview")
            .addParameter("url", url)
            .build()
    }
}
