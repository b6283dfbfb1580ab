/*
 * Stamps a tracking map with a fixed action and the current epoch milliseconds as text, replacing
 * any existing values.
 */
package cn.com.alrivio.login.api.mvp.view

object LoginGuideTrackInitializer : (HashMap<String, String>) -> Unit {
    override operator fun invoke(track: HashMap<String, String>) {
        track["action"] = "show_login_fragment"
        track["hifami_timestamp"] = System.currentTimeMillis().toString()
    }
}
