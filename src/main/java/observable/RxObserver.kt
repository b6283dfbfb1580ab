package observable

/** RxJava 2's Observer under the name its callers use. */
typealias RxObserver<T> = io.reactivex.Observer<T>
