package app.sytetia

/**
 * The message is always prefixed with "SyteTiaDown---". A null msg becomes "null".
 */
class SyteTiaDownException(msg: String?, cause: Throwable? = null) : Exception("SyteTiaDown---$msg", cause)
