/*
 * Writes router log lines to standard output, each prefixed with the level letter, the tag and a
 * fixed core-router marker; for example d("Nav", "open") prints D/Nav: [core-router] open.
 */
package app.router.util

class ConsoleRouterLogger : RouterLogger {


    override fun d(tag: String, msg: String) {
        println("D/$tag: [core-router] $msg")
    }

    override fun i(tag: String, msg: String) {
        println("I/$tag: [core-router] $msg")
    }

    override fun w(tag: String, msg: String) {
        println("W/$tag: [core-router] $msg")
    }

    override fun e(tag: String, msg: String) {
        println("E/$tag: [core-router] $msg")
    }

    override fun v(tag: String, msg: String) {
        println("V/$tag: [core-router] $msg")
    }
}
