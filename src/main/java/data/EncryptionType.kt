package data

import k9.c_2

enum class EncryptionType() {
    /**
     * Each constant carries a c_2 value; the one for AES is "A", not its name.
     */
    @c_2("UNKNOW")
    UNKNOW,
    @c_2("A")
    AES
}
