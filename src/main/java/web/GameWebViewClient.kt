package web

import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alrivio.core.common.data.game.GameInfoBean
import gamefiles.GameFilePaths
import java.io.File
import java.io.FileInputStream

/**
 * The WebView client of an H5 game page. Pages stay in the game's WebView, and a request for a
 * file that the game has on the device (in the folder of GameFilePaths.buildGamePath) is served
 * from there; everything else goes to the network.
 */
class GameWebViewClient(private val gameBean: GameInfoBean) : WebViewClient() {

    private val gameDir: File? by lazy {
        GameFilePaths.buildGamePath(gameBean)?.let { File(it).parentFile }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = false

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val dir = gameDir ?: return null
        val path = request?.url?.path?.trimStart('/') ?: return null
        if (path.isEmpty()) return null
        // The request path is matched against the game folder, from its full path down to the
        // file name, so "https://host/game/12/js/main.js" finds "<dir>/js/main.js".
        val segments = path.split('/')
        for (i in segments.indices) {
            val file = File(dir, segments.subList(i, segments.size).joinToString("/"))
            if (file.isFile && file.canonicalPath.startsWith(dir.canonicalPath)) {
                val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
                    ?: "application/octet-stream"
                return WebResourceResponse(mime, "UTF-8", FileInputStream(file))
            }
        }
        return null
    }
}
