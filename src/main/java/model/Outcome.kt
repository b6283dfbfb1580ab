package model

/** The result of a call that may fail: Kotlin's Result under the name its callers use. */
typealias Outcome<T> = Result<T>
