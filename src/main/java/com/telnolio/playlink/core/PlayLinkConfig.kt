/*
 * Holds the settings for launching one game: fixed identifiers, environment and locale, a required
 * web request handler, optional listeners, a game list given as JSON or URL, and display options;
 * all but the first six properties can be reassigned after construction.
 */
package com.telnolio.playlink.core

import androidx.annotation.Keep
import androidx.annotation.NonNull
import playlink.callbacks.DownloadStatusListener
import playlink.callbacks.FragmentLifecycleListener
import playlink.callbacks.GameCallback
import playlink.callbacks.GameErrorListener
import playlink.callbacks.WebRequestHandler
import org.json.JSONObject

@Keep
data class PlayLinkConfig
    (
    @NonNull val appId: String,
    @NonNull val apiKey: String,
    @NonNull val gameId: String,
    val isTestEnv: Boolean = false,
    val language: String = "en",
    val region: String = "",
    @NonNull var gameProviderListener: WebRequestHandler,
    var gameDownloadListener: DownloadStatusListener? = null,
    var gameLifeCycleListener: FragmentLifecycleListener? = null,
    var gameEventListener: GameCallback? = null,
    var gameErrorEventListener: GameErrorListener? = null,
    var gameListJson: JSONObject? = null,
    var gameListUrl: String? = null,
    var useNavPlayer: Boolean = false,
    var showMinifyButton: Boolean = false,
    var isOverseas: Boolean = false,
    var gameAlign: GameAlign? = null,
    var gameStyleConfig: GameStyleConfig? = null,
    var shortLoading:Boolean=false,
    var loadingText:String?=null,
)
