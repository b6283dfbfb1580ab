// Short package name standing for RxJava 2's io.reactivex types.
package Zp

typealias n_2<T> = io.reactivex.Observer<T>
