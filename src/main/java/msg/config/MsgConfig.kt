/*
 * Exposes one shared logger, created once under the msg:msg-common name.
 */
package msg.config

import app.log2.LogFacade
import app.log2.Logger

object MsgConfig {

    val topic: Logger = LogFacade.createLogger("msg:msg-common")
}
