/*
 * Defines the five level-named logging calls the router writes through.
 */
package app.router.util

interface RouterLogger {
    fun d(tag: String, msg: String)
    fun i(tag: String, msg: String)
    fun w(tag: String, msg: String)
    fun e(tag: String, msg: String)
    fun v(tag: String, msg: String)
}
