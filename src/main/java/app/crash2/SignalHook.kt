/*
 * A single hook that loads a library given by a possibly null name.
 */
package app.crash2

interface SignalHook {

    fun loadLibrary(libName: String?)
}
