package ui.lifecycle

/** A component that receives the lifecycle events of the Lifecycle it is registered on. */
interface LifecycleComponent {
    fun onCreate()

    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroy()
}
