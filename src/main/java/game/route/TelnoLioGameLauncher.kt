package game.route

import app.navigation2.NavigationManager
import app.route.Route2 as Route
import com.velneto.telnolio.game.fragment.TelnoLioGameFragment

/**
 * 游戏启动器
 * 负责游戏界面启动
 */
object TelnoLioGameLauncher {
    
    /**
     * 启动游戏
     */
    fun launchTelnoLioGame(requireRoute: Route) {
        // requireRoute is not read; every launch passes the same fixed string.
        val telnoLioFragment = TelnoLioGameFragment.newInstance("100010000001")
        NavigationManager.navigate(fragment = telnoLioFragment)
    }
}
