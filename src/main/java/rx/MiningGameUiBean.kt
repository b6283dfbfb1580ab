package rx

/**
 * An RxJava ObservableEmitter (the emitter that RequestObservable.create hands to its source).
 */
typealias MiningGameUiBean<T> = io.reactivex.ObservableEmitter<T>
