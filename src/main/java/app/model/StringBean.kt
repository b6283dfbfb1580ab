/*
 * Mutable pair of strings exposed as plain Java fields.
 */
package app.model

class StringBean {

    @JvmField
    var first: String = ""

    @JvmField
    var second: String = ""

    fun firstValue(): String = first
}
