package errors

import android.util.Log

/** The stack trace of this throwable as text, causes included. */
fun Throwable.stackTraceString(): String = Log.getStackTraceString(this)
