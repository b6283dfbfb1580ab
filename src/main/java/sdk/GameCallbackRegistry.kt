/*
 * Keeps five separate thread-safe maps, one per listener type, each from game id to a single
 * listener of that kind. A register call stores the listener under the id and replaces any earlier
 * one for that id; an unregister call removes it and does nothing when the id is absent.
 */
package sdk

import playlink.callbacks.DownloadStatusListener
import playlink.callbacks.FragmentLifecycleListener
import playlink.callbacks.GameCallback
import playlink.callbacks.GameErrorListener
import playlink.callbacks.WebRequestHandler
import java.util.concurrent.ConcurrentHashMap

/**
 * The listeners of each running game, keyed by game id: GameEngine registers those of its
 * PlayLinkConfig when it is made and drops them on destroy; GameFragment looks them up by its
 * game id.
 */
object GameCallbackRegistry {
    /**
     * The maps are public, so code may read or change them directly without going through the
     * register and unregister methods.
     */
    val providerListeners = ConcurrentHashMap<String, WebRequestHandler>()
    val gameCallbacks = ConcurrentHashMap<String, GameCallback>()
    val downloadListeners = ConcurrentHashMap<String, DownloadStatusListener>()
    val lifecycleListeners = ConcurrentHashMap<String, FragmentLifecycleListener>()
    val errorListeners = ConcurrentHashMap<String, GameErrorListener>()

    fun registerGameProvider(gameId: String, listener: WebRequestHandler) { providerListeners[gameId] = listener }
    fun registerGameEventListener(gameId: String, listener: GameCallback) { gameCallbacks[gameId] = listener }
    fun registerGameDownloadListener(gameId: String, listener: DownloadStatusListener) { downloadListeners[gameId] = listener }
    fun registerGameLifeCycleListener(gameId: String, listener: FragmentLifecycleListener) { lifecycleListeners[gameId] = listener }
    fun registerGameErrorEventListener(gameId: String, listener: GameErrorListener) { errorListeners[gameId] = listener }

    /**
     * Each unregister touches only its own map, so clearing every listener of a game takes all
     * five calls.
     */
    fun unregisterGameProvider(gameId: String) { providerListeners.remove(gameId) }
    fun unregisterGameEventListener(gameId: String) { gameCallbacks.remove(gameId) }
    fun unregisterGameDownloadListener(gameId: String) { downloadListeners.remove(gameId) }
    fun unregisterGameLifeCycleListener(gameId: String) { lifecycleListeners.remove(gameId) }
    fun unregisterGameErrorEventListener(gameId: String) { errorListeners.remove(gameId) }
}
