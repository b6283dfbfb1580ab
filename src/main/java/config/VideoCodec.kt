/*
 * Video codec choices that Gson maps to and from the names H264 and H265.
 */
package config

import com.google.gson.annotations.SerializedName

enum class VideoCodec {

    @SerializedName("H264")
    H264,

    @SerializedName("H265")
    H265
}
