/*
 * Process-wide holder for an optional lambda that supplies the redirect URI.
 */
package app.tiktok

object RedirectUriHolder {
    var callback: (() -> String?)? = null
}
