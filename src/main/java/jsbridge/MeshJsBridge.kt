package jsbridge

import android.webkit.JavascriptInterface
import com.velneto.game.mesh.MeshGame

/**
 * The object a mesh H5 game calls as "NativeBridge": it asks for its start data, reports that it
 * has loaded, asks to recharge and asks to close. Each call is handed on to the running [MeshGame]
 * (the same calls as the LingXian bridge).
 */
class MeshJsBridge(private val game: MeshGame) {

    @JavascriptInterface
    fun getConfig(): String = game.getConfig()

    @JavascriptInterface
    fun loadComplete(params: String?) = game.onGameLoaded(params)

    @JavascriptInterface
    fun pay(params: String?) = game.onPay(params)

    @JavascriptInterface
    fun closeGame(params: String?) = game.onCloseGame(params)
}
