/*
 * Holds one status code value in a singleton object.
 */
package message.types

/***
 * 状态码常量
 */
object CodeConstants {
    val code: Int = 207
}
