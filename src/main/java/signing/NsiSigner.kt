/*
 * Builds a signature string from a map of values, with entries sorted by key. When the ncipher
 * native library loads, each pair is fed into an Nsi0 buffer, which is then signed with the
 * version, the UTF-8 key bytes and verifySign. Otherwise the sorted pairs are joined as plain
 * text. SdkOptions.debug controls logging of the input and output.
 */
package signing

import com.torrato.rs.nsi.Nsi0
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.NoSuchAlgorithmException
import sdk.SdkOptions
import sdk.logger

class NsiSigner(
    val version: Int,
    val key: String,
    val verifySign: Boolean
) : Signer {

    /**
     * Puts null keys first and orders the rest by String order, so null, "a", "b" sort in that
     * order.
     */
    object NullsFirstComparator : Comparator<String?> {
        override fun compare(o1: String?, o2: String?): Int {
            if (o1 == null || o2 == null) {
                if (o1 == null && o2 == null) {
                    return 0
                }
                return if (o1 == null) -1 else 1
            }
            return o1.compareTo(o2)
        }
    }

    private val tag = NsiSigner::class.java.simpleName

    /**
     * Tries to load the library once, on first use. runCatching turns a load failure, such as
     * UnsatisfiedLinkError, into false.
     */
    private val nativeCodec by lazy { runCatching { System.loadLibrary("ncipher") }.isSuccess }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun sign(values: MutableMap<String, String>): String {
        if (SdkOptions.get().debug) {
            logger.d(
                tag,
                "sign :: input : values = ${values.entries.map {
                    "${it.key}=${it.value}"
                }.joinToString(",")}"
            )
        }
        // Where the native codec library is absent (this build ships none), the signed values pass
        // through plain, in the order they would be fed, as CipherKeys passes coded values through.
        if (!nativeCodec) return values.toSortedMap(NullsFirstComparator).entries.joinToString("&") { "${it.key}=${it.value}" }
        var inputBuffer: ByteBuffer? = null
        //按key排序，null 排在最前
        values.toSortedMap { o1, o2 ->
            NullsFirstComparator.compare(o1, o2)
        }.forEach {
            val k = it.key
            val v = it.value
            // Each pair is logged here without the debug check used for the input and output logs.
            logger.d(tag, "sign :: addBuffer : $k = $v")
            // The buffer starts as null, and each call gets the previous buffer and returns the
            // next. The sorted order therefore decides the content, and an empty map leaves null
            // to pass to getToken.
            inputBuffer = Nsi0.addBuffer(inputBuffer, k, v)
        }

        val sign = Nsi0.getToken(version, key.toByteArray(charset = Charset.forName("utf-8")), inputBuffer, verifySign)
        if (SdkOptions.get().debug) {
            logger.d(tag, "sign :: output : sig = $sign")
        }
        return sign

    }

}
