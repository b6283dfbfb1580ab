/*
 * Checks that LorraNorModule calls each registered DialogObserver in registration order for every
 * dialog notification. It goes on to the next observer when one throws, calls an observer
 * registered twice only once, and stops calling observers whose LifecycleOwner has been destroyed.
 */
package com.velneto.game.quiz

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** L4: the room hears when the quiz dialog opens and closes, for as long as it lives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LorraNorModuleTest {

    private class Owner : LifecycleOwner {
        /**
         * createUnsafe skips the main-thread check, so the test can set the state directly.
         */
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    private class Recorder(val calls: MutableList<String>, val name: String, val fail: Boolean = false) :
        LorraNorModule.DialogObserver {
        /**
         * Observer a throws on the first notification. The recorded order shows that b is still
         * called then, and that a is still called for later notifications.
         */
        override fun onDialogOpenBefore() { calls.add("$name:before"); if (fail) error("boom") }
        override fun onDialogOpenAfter() { calls.add("$name:after") }
        override fun onDialogClose() { calls.add("$name:close") }
    }

    @Test
    fun observersHearOpenAndCloseOnceEachAndLeaveWithTheirOwner() {
        val calls = ArrayList<String>()
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val failing = Recorder(calls, "a", fail = true)
        val room = Recorder(calls, "b")
        LorraNorModule.registerObserver(owner, failing)
        LorraNorModule.registerObserver(owner, room)
        // Registering the same observer with the same owner again must still give one call per
        // notification, as the expected list shows.
        LorraNorModule.registerObserver(owner, room)

        LorraNorModule.notifyDialogOpenBefore()
        LorraNorModule.notifyDialogOpenAfter()
        LorraNorModule.notifyDialogClose()
        assertEquals(listOf("a:before", "b:before", "a:after", "b:after", "a:close", "b:close"), calls)

        owner.registry.currentState = Lifecycle.State.DESTROYED
        calls.clear()
        LorraNorModule.notifyDialogClose()
        assertEquals(emptyList<String>(), calls)
    }
}
