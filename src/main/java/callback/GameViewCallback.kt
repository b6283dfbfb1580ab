package callback

/**
 * What an H5 game screen shows while its game loads: the loading view, download progress and
 * errors. LingXianGame drives it; LingXianGameH5Fragment implements it.
 */
interface GameViewCallback {
    fun onShowLoadingView()
    fun onHideLoadingView()
    fun startDownload()
    fun endDownload(downloadSuccess: Boolean)
    fun downloadProgress(progress: Int)
    fun showError(string: String)
}
