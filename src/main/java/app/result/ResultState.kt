package app.result

/**
 * The state a StateContainer holds once an operation has given a result; DEFAULT stands for "no
 * result state yet" (getResultState falls back to it).
 */
open class ResultState {
    companion object {
        @JvmField
        val DEFAULT = ResultState()
    }
}
