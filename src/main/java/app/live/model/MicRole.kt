/*
 * Enumerates mic roles, each with an Int code; UNKNOWN uses -1.
 */
package app.live.model

enum class MicRole(val value: Int) {

    UNKNOWN(-1),
    HOST(1),
    CHORUS(2),

    AUDIENCE_IN_MIC(3),
    AUDIENCE_OFF_MIC(4),
}
