/*
 * Lists the kinds of monitoring records kept in local storage, each with a string code and a log
 * store name, and turns a stored code back into its constant.
 */
package com.alrivio.apm.core.tools.dispatcher.storage.constant

enum class DataType(val value: String, val logStore: String) {
    ACTION("ACTION", ""),
    BATTERY("BATTERY", ""),
    STARTUP_OBSOLETE("STARTUP_OBSOLETE", ""),
    STARTUP("STARTUP", ""),
    DATABASE("DATABASE", ""),
    /**
     * EVENT and ANR are the only entries with a non-empty log store name.
     */
    EVENT("EVENT", "apm-android"),
    INFLATE("INFLATE", ""),
    RENDER("RENDER", ""),
    NETWORK_OBSOLETE("NETWORK_OBSOLETE", ""),
    NETWORK("NETWORK", ""),
    ANR("ANR", "anr-android"),
    FPS("FPS", ""),
    FUNCTION("FUNCTION", ""),
    UNKNOWN("", "");

    companion object {

        @JvmStatic
        fun from(type: String): DataType {
            // Matching is exact and case-sensitive, so "action", an empty string or any other
            // unmatched text yields UNKNOWN.
            return when (type) {
                ACTION.value -> ACTION
                BATTERY.value -> BATTERY
                STARTUP.value -> STARTUP
                DATABASE.value -> DATABASE
                EVENT.value -> EVENT
                INFLATE.value -> INFLATE
                RENDER.value -> RENDER
                NETWORK.value -> NETWORK
                NETWORK_OBSOLETE.value -> NETWORK_OBSOLETE
                STARTUP_OBSOLETE.value -> STARTUP_OBSOLETE
                ANR.value -> ANR
                FPS.value -> FPS
                FUNCTION.value -> FUNCTION
                else -> UNKNOWN
            }
        }

    }
}
