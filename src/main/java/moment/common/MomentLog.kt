/*
 * Holds a single logger created with the "moment:common" tag.
 */
package moment.common

import app.log2.createLogger

/** moment 模块日志 */
object MomentLog {
    val logger = createLogger("moment:common")
}
