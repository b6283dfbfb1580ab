/*
 * Callbacks for a view that loads a mesh game: showing and hiding a loading state, download start,
 * progress and outcome, the loaded game, and error messages.
 */
package app.mesh.game

import com.alrivio.core.common.data.game.mesh.MeshGameBean

interface MeshGameLoadView {
    fun onShowLoadingView()
    fun onHideLoadingView()
    fun onFootGameLoaded(footMeshGameBean: MeshGameBean)

    /**
     * 外部调用call下载时可进行下载前置回调
     */
    fun startDownload()

    /**
     * 下载结束的回调
     * @param downloadSuccess 是否下载成功
     */
    fun endDownload(downloadSuccess: Boolean)
    fun downloadProgress(progress: Int)
    fun showError(msg: String)
}
