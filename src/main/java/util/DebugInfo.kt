package util

import app.log2.LogFacade

/** Writes a debug line to the app log (tag "debugInfo"). */
fun debugInfo(msg: String) = LogFacade.d("debugInfo", msg)
