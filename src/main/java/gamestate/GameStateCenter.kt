package gamestate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The state of the game the user is in, for screens that follow it. Starts with no state (null)
 * until a game sets one.
 */
object GameStateCenter {
    private val state = MutableStateFlow<Any?>(null)
    val stateFlow: StateFlow<Any?> get() = state

    fun update(newState: Any?) {
        state.value = newState
    }
}
