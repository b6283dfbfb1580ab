// Short package name standing for RxAndroid's io.reactivex.android.schedulers.
package Dq

import io.reactivex.Scheduler

typealias AndroidSchedulers = io.reactivex.android.schedulers.AndroidSchedulers

/** AndroidSchedulers: a = mainThread(). */
object a_2 {
    @JvmStatic
    fun a(): Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
}
