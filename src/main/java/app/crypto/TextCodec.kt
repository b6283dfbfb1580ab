/*
 * Base type for a pair of inverse string transforms supplied by subclasses.
 */
package app.crypto

/**
 * 文本编解码抽象类：
 * encode(source)：把原始文本编码成另一种表示。
 * decode(source)：把编码后的文本解码还原。
 * 具体的编解码逻辑由子类实现。
 */
abstract class TextCodec {

    abstract fun encode(source: String): String

    abstract fun decode(source: String): String
}
