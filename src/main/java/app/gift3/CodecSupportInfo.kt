/*
 * Holds a MIME type with its largest and smallest supported decoder sizes.
 */
package app.gift3

class CodecSupportInfo {
    var mimeType: String? = null
    var maxSupport: Pair<Int, Int> = Pair(0, 0)
    var minSupport: Pair<Int, Int> = Pair(100000, 100000)
}
