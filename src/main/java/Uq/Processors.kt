// Short package name standing for RxJava 2's io.reactivex.processors.
package Uq

typealias a_2<T> = io.reactivex.processors.FlowableProcessor<T>
typealias b_2<T> = io.reactivex.processors.PublishProcessor<T>
