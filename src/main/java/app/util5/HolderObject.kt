package app.util5

/**
 * @description 空对象
 */
object HolderObject
