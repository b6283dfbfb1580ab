/*
 * Shows the shared UnityPlayer as its own root view and drives it through the lifecycle. onAttach
 * takes the player from UnityPlayerHolder and records the window flags. onCreate connects
 * NativePlugin to a UnityCallAndroidImp, and onCreateView takes the player from its current
 * parent. onResume and onPause pass resume, pause and focus on, and onDestroy parks the player in
 * the release container and asks Unity to quit. A main-thread Handler runs delayed steps:
 * SwitchGame 500 ms after the first resume, then a padding reset 400 ms later; gaining window
 * focus also schedules that reset, after 200 ms.
 */
package com.velneto.game.unity.common.fragment.test

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.core.view.children
import com.prinono.nativebridge.NativePlugin
import com.unity3d.player.UnityPlayer
import com.alrivio.core.uikit.containers.BaseFragment
import com.velneto.game.unity.common.fragment.model.SelfUnityDataBean
import logging.AppLogger

@Keep
class UnityPlayerNativeFragment : BaseFragment(), Handler.Callback {
    private val TAG = "UnityFragment"

    var mUnityPlayer: UnityPlayer? = null
    private lateinit var unityCallAndroid: UnityCallAndroidImp
    /**
     * True until the first onResume and set back in onDestroy, so SwitchGame is scheduled once per
     * creation.
     */
    private var isFirstResume: Boolean = true
    /**
     * Window flags as they were at attach time, put back in onViewCreated.
     */
    private var attachWindowFlags = 0
    /**
     * The observer and listener are kept so onDestroyView can remove that exact listener.
     */
    private var focusObserver: ViewTreeObserver? = null
    private var focusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null


    /**
     * Runs on the main looper with this fragment as callback, so every message lands in
     * handleMessage.
     */
    private val mHandler = Handler(Looper.getMainLooper(), this)

    override fun handleMessage(msg: Message): Boolean {
        AppLogger.log("Android-Unity", "fragment-handleMessage: msg = $msg")
        when (msg.what) {
            MSG_WHAT_SWITCH_GAME -> {
                AppLogger.log("Android-Unity", "NativePlugin.SwitchGame(): msg = $msg")
                NativePlugin.SwitchGame()
                // After the switch, the padding reset is scheduled 400 ms later.
                mHandler.sendEmptyMessageDelayed(MSG_WHAT_UNITY_PLAYER_READY, 400L)
            }

            MSG_WHAT_UNITY_PLAYER_READY -> {
                // Both the switch path and the focus path end here, and padding is set to zero
                // each time.
                mUnityPlayer?.setPadding(0, 0, 0, 0)
            }
        }
        // Returning false lets the Handler fall through to its own handleMessage, which this plain
        // Handler does not override.
        return false
    }

    override fun onAttach(context: Activity) {
        super.onAttach(context)
        AppLogger.log(TAG, "onAttach: ")
        attachWindowFlags = requireActivity().window.attributes.flags
        mUnityPlayer = UnityPlayerHolder.requireUnityPlayer(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mUnityPlayer!!.configurationChanged(newConfig)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.log(TAG, "onCreate: ")
        // A missing argument, or one of another type, gives null, which UnityCallAndroidImp
        // accepts.
        val data = arguments?.getSerializable(DATA_BEAN) as? SelfUnityDataBean
        unityCallAndroid = UnityCallAndroidImp(data)

        AppLogger.log(TAG, "NativePlugin.init")
        // unityCallAndroid must be assigned before this call, since it is the object Unity calls
        // back.
        NativePlugin.init(activity, unityCallAndroid)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppLogger.log(TAG, "onCreateView: " + this)

        requireActivity().window.takeSurface(null)
        val player = mUnityPlayer ?: return null

        // Cancels a pending unload task that OnUnityUnloadReady stored in the tag, so it cannot
        // pause and detach the player once this fragment has taken it.
        val task = player.tag as? Runnable
        if (task != null) {
            player.removeCallbacks(task)
        }

        // A view can have only one parent, so the player leaves the release container or an
        // earlier fragment before it is returned as the root.
        val parent = player.parent as? ViewGroup
        parent?.removeView(player)

        return player
    }

    override fun onDestroy() {
        try {
            AppLogger.log(TAG, "onDestroy: " + this)

            // If the activity has no release container, the player stays where it is and no quit
            // request is sent.
            val viewGroup = requireActivity().findViewById<ViewGroup>(UnityPlayerHolder.releaseContainerId)
            if (viewGroup != null) {
                val player = mUnityPlayer ?: return
                val parent = player.parent as? ViewGroup
                parent?.removeView(player)
                // Index 0 puts the player behind the container's other children.
                viewGroup.addView(player, 0)
                // The player is resumed and focused again after onPause paused it, before Unity is
                // asked to quit.
                player.resume()
                player.windowFocusChanged(true)
                AppLogger.log(
                    TAG,
                    "NativePlugin.NativeQuitRequest(): $viewGroup"
                )
                NativePlugin.NativeQuitRequest()
            }
            // Drops any pending switch or padding messages so none run after destruction.
            mHandler.removeCallbacksAndMessages(null)
            super.onDestroy()
            isFirstResume = true
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log(
                TAG,
                "onDestroy: $this, error:${Log.getStackTraceString(e)}"
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppLogger.log(TAG, "onDestroyView: $this")
        // The view has left its window by now, so the observer it was added to is kept for this.
        focusListener?.let { l -> focusObserver?.takeIf { it.isAlive }?.removeOnWindowFocusChangeListener(l) }
        focusObserver = null
        focusListener = null
    }

    override fun onPause() {
        super.onPause()
        AppLogger.log("Android-Unity", "fragment-onPause: begin")
        // Focus goes before pause here; onResume does the reverse order.
        mUnityPlayer!!.windowFocusChanged(false)
        mUnityPlayer!!.pause()
    }

    override fun onResume() {
        super.onResume()
        AppLogger.log("Android-Unity", "fragment-onResume: begin")
        mUnityPlayer!!.resume()
        mUnityPlayer!!.windowFocusChanged(true)
        if (isFirstResume) {
            isFirstResume = false
            // The 500 ms delay applies to the first resume only.
            mHandler.sendMessageDelayed(Message.obtain(mHandler, MSG_WHAT_SWITCH_GAME), 500L)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.log(TAG, "onViewCreated: $this")
        val activity = requireActivity()
        val window = activity.window
        // Clearing every current flag and then adding the recorded ones leaves the window with
        // exactly its flags from attach time.
        window.clearFlags(window.attributes.flags)
        window.addFlags(attachWindowFlags)

        try {
            // view is the player returned by onCreateView; its first FrameLayout child gets the
            // focus listener and the touch forwarding.
            val child = (view as? ViewGroup)?.children
                ?.firstOrNull { it is FrameLayout }
            if (child != null) {
                val listener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
                    if (hasFocus) {
                        mHandler.sendEmptyMessageDelayed(MSG_WHAT_UNITY_PLAYER_READY, 200L)
                    }
                }
                child.viewTreeObserver.addOnWindowFocusChangeListener(listener)
                focusObserver = child.viewTreeObserver
                focusListener = listener
                // Touches on the child go to the player, and they count as not handled when the
                // player is null.
                child.setOnTouchListener { _, event ->
                    return@setOnTouchListener mUnityPlayer?.onTouchEvent(event) ?: false
                }
            }
        } catch (_: Throwable) {
            // do nothing
        }
    }

    companion object UnityPlayerNativeFragmentFactory {
        private const val MSG_WHAT_SWITCH_GAME = 1
        private const val MSG_WHAT_UNITY_PLAYER_READY = 2

        private const val ARG_SECTION_NUMBER = "section_number"
        private const val DATA_BEAN = "data_bean"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        fun newInstance(
            sectionNumber: Int,
            dataBean: SelfUnityDataBean
        ): UnityPlayerNativeFragment {
            // The bean is stored as Serializable and read back in onCreate.
            val fragment = UnityPlayerNativeFragment()
            val args = Bundle()
            args.putInt(ARG_SECTION_NUMBER, sectionNumber)
            args.putSerializable(DATA_BEAN, dataBean)
            fragment.arguments = args
            return fragment
        }
    }
}
