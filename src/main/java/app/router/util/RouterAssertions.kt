/*
 * Checks router invariants, throwing AssertionError once RouterCore is initialized and otherwise
 * only logging an error through the logger when one is available.
 */
package app.router.util

import app.router2.LoggerAccessor
import app.router2.RouterCore

object RouterAssertions {

    const val ASSERTION_TAG = "Router-Assertion"

    /**
     * onFail is only called on a mismatch, so building its message costs nothing on success; the
     * comparison uses equals.
     */
    fun assertEquals(expected: Any?, result: Any?, onFail: () -> String) {
        if (expected != result) {
            val message = "assertion error, ${onFail()}"
            if (RouterCore.initialized) {
                throw AssertionError(message)
            } else {
                LoggerAccessor.getLogger()?.e(ASSERTION_TAG, message)
            }
        }
    }

    fun assertNotNull(any: Any?, message: String) {
        assertEquals(true, any != null) {
            "variable should not be null, $message"
        }
    }

    fun assertNotEmpty(any: String?, message: String) {
        // Whitespace-only strings fail as well as null or empty ones.
        assertEquals(true, !(any == null || any.isBlank())) {
            "string is empty, $message"
        }
    }
}
