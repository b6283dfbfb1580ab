// Short package name standing for RxJava 2's io.reactivex types.
package Bq

typealias i_2<T> = io.reactivex.Observable<T>
typealias Observable<T> = io.reactivex.Observable<T>
typealias l<T> = io.reactivex.ObservableSource<T>
typealias m<Upstream, Downstream> = io.reactivex.ObservableTransformer<Upstream, Downstream>
typealias n_2<T> = io.reactivex.Observer<T>
typealias e_2<T> = io.reactivex.Flowable<T>
typealias f_2<T> = io.reactivex.FlowableSubscriber<T>
