package disposables

/**
 * RxJava's disposables.
 */
typealias Disposable = io.reactivex.disposables.Disposable
typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
