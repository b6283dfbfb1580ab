package disposable

/** RxJava 2's Disposable under the name its callers use. */
typealias RxDisposable = io.reactivex.disposables.Disposable
