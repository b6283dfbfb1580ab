/*
 * Callback interface delivering one AuthBean result to its implementer.
 */
package app.net.monitor

import app.auth3.AuthBean

interface AuthCallback {
    fun onAuthResult(authBean: AuthBean)
}
