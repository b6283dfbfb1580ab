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
        // The route's game_id names the game; without one the default game starts.
        val gameId = requireRoute.getString("game_id")?.takeIf { it.isNotEmpty() } ?: "100010000001"
        val telnoLioFragment = TelnoLioGameFragment.newInstance(gameId)
        NavigationManager.navigate(fragment = telnoLioFragment)
    }
}
