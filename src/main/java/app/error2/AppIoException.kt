/*
 * IOException whose message defaults to empty and cause to null.
 */
package app.error2

import java.io.IOException

class AppIoException(message: String = "", cause: Throwable? = null) :
    IOException(message, cause)
