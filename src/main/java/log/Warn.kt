package log

import app.log2.LogFacade

/** Logs [msg] at warning level under this tag: TAG.warn("..."). */
fun String.warn(msg: String?) = LogFacade.defaultLogger.w(this, msg)
