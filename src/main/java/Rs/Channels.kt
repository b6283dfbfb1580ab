// Short package name standing for kotlinx.coroutines.channels.
package Rs

typealias x_2<E> = kotlinx.coroutines.channels.SendChannel<E>
