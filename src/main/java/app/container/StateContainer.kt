package app.container

/** Something that holds a current state (read by getResultState in app.util4). */
interface StateContainer {
    /** The state held now; null when none has been set. */
    fun currentState(): Any?
}
