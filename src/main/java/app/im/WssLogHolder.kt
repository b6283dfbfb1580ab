/*
 * Holds one shared module logger created under the name im:wss:core.
 */
package app.im

import app.log2.LogFacade
import app.log2.Logger

object WssLogHolder {
    val coreLogger: Logger = LogFacade.createLogger("im:wss:core")

}
