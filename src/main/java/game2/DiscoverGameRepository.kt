/*
 * Fetches the discover game tabs by asking NetworkManager for a GameApi service and calling
 * getGameTabs.
 */
package game2

import app.client.NetworkManager
import com.com.velneto.game_entry.bean.DiscoverGameBean

class DiscoverGameRepository {
    
    /**
     * 获取游戏tab列表
     */
    suspend fun fetchGameTabs(): DiscoverGameBean? {
        return NetworkManager.createService(GameApi::class.java).getGameTabs()
    }
}
