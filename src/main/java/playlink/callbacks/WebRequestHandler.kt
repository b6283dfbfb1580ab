package playlink.callbacks

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.telnolio.playlink.models.GamePackage
import java.util.HashMap

/**
 * The `WebRequestHandler` interface is responsible for handling web requests and responses.
 * It provides methods to determine whether a request should be intercepted and to provide custom responses.
 */
interface WebRequestHandler {

    /**
     * Determines whether a web resource request should be intercepted.
     * This method is called when a web resource is requested.
     *
     * @param request The [WebResourceRequest] object containing details about the requested resource.
     * @return `true` if the request should be intercepted, `false` otherwise.
     */
    fun shouldInterceptRequest(request: WebResourceRequest?): Boolean {
        // no action
        return false
    }

    /**
     * Provides a custom response for a web resource request.
     * This method is called if the `shouldInterceptRequest` method returns `true`.
     * It allows the handler to provide a custom response, or to modify the request.
     *
     * @param request The [WebResourceRequest] object containing details about the requested resource.
     * @return A [WebResourceResponse] object containing the custom response, or `null` if no custom response is provided.
     */
    fun getResponseByProxy(request: WebResourceRequest?): WebResourceResponse? {
        // no action
        return null
    }


    /**
     * Extra analytics parameters (user_id, member_id, uid) that the game's events carry; none by
     * default.
     */
    fun getTrackParams(): Map<String?, Any?>? {
        // no action
        return null
    }

    /**
     * Returns user information as a HashMap, optionally for the given game package.
     */
    fun getUserInfo(gamePackage: GamePackage? = null):HashMap<String,Any>?

    /**
     * Returns room information as a HashMap.
     * Can only be obtained before the game is launched.
     */
    fun getRoomInfo(): HashMap<String, Any>?

    /**
     * Returns game round information as a HashMap.
     * Can only be obtained after the game is launched.
     */
    fun getGameRoundInfo(): HashMap<String, Any>?
}
