// Short package name standing for RxJava 2's io.reactivex.disposables.
package cq

typealias b_2 = io.reactivex.disposables.Disposable
