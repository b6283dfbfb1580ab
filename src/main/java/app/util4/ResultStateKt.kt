package app.util4

import app.container.StateContainer
import app.result.ResultState

// Falls back to the default state when the current one is not a ResultState.
fun StateContainer.getResultState(): ResultState {
    val c = currentState()
    // A null current state also fails the type check and yields DEFAULT.
    return if (c is ResultState) c else ResultState.DEFAULT
}
