package app.openapi

import android.os.Bundle

/**
 * A result handed back by the open-platform app: its type, error code and message, and extras.
 */
abstract class OpenSdkResponse {
    abstract val type: Int
    abstract val errorCode: Int
    abstract val errorMsg: String?
    abstract val extras: Bundle?
}
