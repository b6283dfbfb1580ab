package ui.lifecycle

import view.refresh.ActivityHost

/** A component that follows the visible lifecycle of its page; every step does nothing by default. */
interface ViewLifecycleListener : ActivityHost {
    fun onStart() {}

    fun onResume() {}

    fun onPause() {}

    fun onStop() {}
}
