package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The RxJava scheduler for blocking work off the main thread (disk, network, parsing).
 */
object IoSchedulers {

    @JvmStatic
    fun io(): Scheduler = Schedulers.io()

    /** The same pool as [io]. */
    @JvmStatic
    fun background(): Scheduler = Schedulers.io()
}
