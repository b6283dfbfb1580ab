/*
 * Passes each log call, with its tag and message unchanged, to impl; impl is a var, so the target
 * logger can be replaced without replacing this wrapper.
 */
package app.router2

import app.router.util.RouterLogger

/**
 * 转发日志, 将日志转发给具体实现.
 */
class ForwardingLogger(var impl: RouterLogger) : RouterLogger {

    override fun d(TAG: String, msg: String) {
        impl.d(TAG, msg)
    }

    override fun e(TAG: String, msg: String) {
        impl.e(TAG, msg)
    }

    override fun i(TAG: String, msg: String) {
        impl.i(TAG, msg)
    }

    override fun v(TAG: String, msg: String) {
        impl.v(TAG, msg)
    }

    override fun w(TAG: String, msg: String) {
        impl.w(TAG, msg)
    }
}
