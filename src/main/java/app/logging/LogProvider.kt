package app.logging

import app.log2.LogFacade

object LogProvider {
    /**
     * Created once, on first access to LogProvider, under this fixed name.
     */
    val logger = LogFacade.createLogger("base:ttlog:loglib")
}
