/*
 * Integer result codes: zero means success, and every other code is negative.
 */
package app.result

enum class ResultCode(val value: Int) {
    /**
     * 正确
     */
    SUCCESS(0),
    UNKNOWN(-1),
    /**
     * 抛出异常
     */
    EXCEPTION(-2),
    TIMEOUT(-3),
    /**
     * 中断,不必执行好
     */
    UNNECESSARY(-4),
}
