// Short package name standing for RxJava 2's io.reactivex.schedulers.
package Vq

import io.reactivex.Scheduler

typealias Schedulers = io.reactivex.schedulers.Schedulers

/** Schedulers: a = computation(), b = io(), c = newThread(). */
object a_2 {
    @JvmStatic
    fun a(): Scheduler = io.reactivex.schedulers.Schedulers.computation()

    @JvmStatic
    fun b(): Scheduler = io.reactivex.schedulers.Schedulers.io()

    @JvmStatic
    fun c(): Scheduler = io.reactivex.schedulers.Schedulers.newThread()
}
