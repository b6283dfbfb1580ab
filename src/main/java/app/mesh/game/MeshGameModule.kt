/*
 * Pre-downloads mesh games in the background after startup. init launches an IO coroutine on the
 * app scope, waits 6000 ms, then fetches the game list for the current room. It prefers the mesh
 * list returned by the server and otherwise filters mesh entries out of the general game list,
 * then hands the result to a MeshGameDownloader.
 */
package app.mesh.game

import app.client.NetworkManager
import app.game.api.MeshGameApi
import app.router2.Router
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.data.game.GameInfoBean
import com.alrivio.core.common.data.game.mesh.MeshGameBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import core.common.CoreCommon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import mesh.downloader.MeshGameDownloader

object MeshGameModule {
    var meshGameCache: MeshGameDownloader = MeshGameDownloader()
        private set

    fun init() {
        CoreCommon.appScope.launchSafe(Dispatchers.IO) {
            delay(6000)
            launchHttp {
                // Router returns an untyped value, so a null or non-Int result falls back to an
                // empty room id string.
                val roomId = (Router.navigate("/get/room_id") as? Int)?.toString() ?: ""
                val meshGameApi = NetworkManager.createService(MeshGameApi::class.java)
                val gameListRaw = meshGameApi.getGameList(true, roomId)
                val resolveGameSource = ArrayList<MeshGameBean>()

                // 优先使用接口直接返回的mesh游戏列表
                gameListRaw?.meshGames?.takeIf { it.isNotEmpty() }?.let {
                    // A non-empty meshGames list is used as it is; a null or empty one falls
                    // through to the run block below.
                    resolveGameSource.addAll(it)
                } ?: run {
                    // 为空时从游戏信息列表中筛选mesh游戏
                    gameListRaw?.games?.let { gameBeans ->
                        gameBeans.forEach { gameBean: GameInfoBean ->
                            val meshBean = gameBean.mesh_info
                            if (gameBean.gameType == 3 && meshBean != null) { // mesh游戏类型判断
                                // An entry is kept only with gameType 3, non-null mesh_info and a
                                // gameId above 0; for example, gameId 0 is skipped.
                                if ((gameBean.mesh_info?.gameId ?: 0L) > 0L) {
                                    resolveGameSource.add(meshBean)
                                }
                            }
                        }
                    }
                }
                MeshGameDownloader().preDownloadMeshGames(resolveGameSource)
            }
        }
    }

}
