package app.openapi

import android.os.Bundle
import android.os.Parcelable

abstract class OpenSdkParams : Parcelable {
    abstract fun getParamsType(): Int

    /** The request as the extras of the intent that opens the open-platform app. */
    abstract fun toBundle(): Bundle

    /**
     * Subclasses supply only the type value; the caller name and version come from the arguments.
     */
    fun toBundle(sdkName: String, sdkVersion: String): Bundle {
        return Bundle().apply {
            putInt("_bytedance_params_type", getParamsType())
            putString("_aweme_params_caller_open_sdk_name", sdkName)
            putString("_aweme_params_caller_open_sdk_version", sdkVersion)
        }
    }
}
