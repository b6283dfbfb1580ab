package disposal

/** Something that holds resources and lets them go when dispose() is called. */
interface Disposable {
    fun dispose()
}
