package observable

/**
 * An RxJava Observable (API calls that return one go through adapter.BaseCallAdapterFactory).
 */
typealias RequestObservable<T> = io.reactivex.Observable<T>
