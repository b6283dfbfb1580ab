package playlink.callbacks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Listener interface for receiving fragment lifecycle events.
 */
interface FragmentLifecycleListener {
    /**
     * Called when the fragment is attached to an activity.
     *
     * @param context The context of the activity.
     */
    fun onFragmentAttach(context: Context){}

    /**
     * Called when the fragment is created.
     *
     * @param savedInstanceState Saved instance state of the fragment.
     */
    fun onFragmentCreate(savedInstanceState: Bundle?){}

    /**
     * This returns nothing, so a listener can observe view creation but cannot supply or replace
     * the fragment's view.
     */
    fun onFragmentCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?){}

    /**
     * Called when the fragment's view is created.
     *
     * @param view The view of the fragment.
     * @param savedInstanceState Saved instance state of the fragment.
     */
    fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?){}

    fun onFragmentViewStateRestored(savedInstanceState: Bundle?){}
    fun onFragmentActivityCreated(savedInstanceState: Bundle?){}

    /**
     * Called when the fragment is started.
     */
    fun onFragmentStart(){}

    /**
     * Unlike the other hooks here, this one and onFragmentPause have no default body, so every
     * implementation must override both.
     */
    fun onFragmentResume()

    fun onFragmentPause()

    /**
     * Called when the fragment is stopped.
     */
    fun onFragmentStop(){}

    fun onFragmentSaveInstanceState(outState: Bundle){}

    fun onFragmentUserInteractionChanged(isUserInteractive: Boolean){}

    fun onFragmentVisibilityChanged(isVisible: Boolean){}

    fun onFragmentDestroyView(){}

    fun onFragmentDestroy(){}

    fun onFragmentDetach(){}
}
