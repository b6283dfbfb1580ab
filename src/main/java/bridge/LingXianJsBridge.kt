package bridge

import android.webkit.JavascriptInterface
import com.velneto.game.ling_xian.LingXianGame

/**
 * The object a LingXian H5 game calls as "LingxianAndroid": its page reports that it has loaded,
 * asks to recharge and asks to close. Each call is handed on to the running [LingXianGame].
 */
class LingXianJsBridge(private val game: LingXianGame) {

    @JavascriptInterface
    fun loadComplete(params: String) = game.onLingXianGameLoaded(params)

    @JavascriptInterface
    fun pay(params: String) = game.onPay(params)

    @JavascriptInterface
    fun closeGame(params: String?) = game.onCloseGame(params)
}
