package data

import com.google.gson.annotations.SerializedName

enum class EncryptionType() {
    /**
     * Each constant carries a SerializedName value; the one for AES is "A", not its name.
     */
    @SerializedName("UNKNOW")
    UNKNOW,
    @SerializedName("A")
    AES
}
