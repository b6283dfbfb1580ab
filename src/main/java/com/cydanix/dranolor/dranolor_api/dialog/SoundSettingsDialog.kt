/*
 * A full-screen sound settings dialog with four rows: a switch that mutes or unmutes all remote
 * audio, a row that opens the background music dialog, and two linked switches whose states are
 * saved in default storage. The fragment registers with EventBusHelper in onCreate and unregisters
 * in onDestroy, and closes itself when a ModerationEvent arrives. The song title is refreshed from
 * LiveBgmPlayer when the view is built and one second after each EmptyTabEvent. The companion flag
 * isShowing is set when the fragment is created and cleared on dismiss, on destroy and in
 * dismissAllowingStateLoss.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.event.EventBusHelper
import app.event.FlowEventBus
import app.event4.ModerationEvent
import app.event7.EmptyTabEvent
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.text.isNullish
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.DialogSoundSettingsBinding
import com.cydanix.dranolor.dranolor_api.manager.DranoLorManager
import com.cydanix.dranolor.dranolor_api.musicbg.LiveBgmDialog
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.cydanix.view.SwitchButton
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import kotlinx.coroutines.delay
import live.bgm.LiveBgmPlayer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SoundSettingsDialog : BaseDialogFragment() {

    private var mBinding: DialogSoundSettingsBinding? = null

    /**
     * Super is called only while the fragment is added and has a fragment manager, but the flag
     * reset and the dismiss listener run in every case.
     */
    override fun dismissAllowingStateLoss() {
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
        isShowing = false
        mOnDismissListener?.invoke()
    }

    /**
     * Set through setOnDismissListener and invoked from both dismissAllowingStateLoss and
     * onCancel.
     */
    private var mOnDismissListener: (() -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register2(this)
        isShowing = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated and wired only when it is null; onDestroyView clears it, so a
        // recreated view gets a fresh binding and fresh listeners.
        if (mBinding == null) {
            mBinding = DialogSoundSettingsBinding.inflate(inflater, container, false)
            initViews()
            initListeners()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
        isShowing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        mOnDismissListener?.invoke()
    }

    /**
     * Delivered on the main thread, and only while registered, which lasts from onCreate to
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: ModerationEvent) {
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // A value of -1 is MATCH_PARENT, so the window fills the screen, and a tap on the root
        // view outside any consuming child dismisses the dialog.
        dialog?.window?.setLayout(-1, -1)
        dialog?.setCanceledOnTouchOutside(true)
    }

    private fun initListeners() {
        mBinding?.iconImage?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mBinding?.root?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Collection runs inside the fragment's lifecycleScope.
        lifecycleScope.launchSafe {
            launchSafe {
                // Refresh the song title a moment after each event
                FlowEventBus.subscribe(EmptyTabEvent::class).collect { event ->
                    delay(1000)
                    // Does nothing if the view has been destroyed and the binding cleared.
                    updatePlayingSong()
                }
            }
        }
    }

    private fun initViews() {
        mBinding?.let { binding ->
            binding.voiceSwitch.isOpened = !DranoLorState.micEnabled
            binding.settingRow1.setOnNoDoubleClickListener {
                binding.voiceSwitch.toggle()
            }
            binding.voiceSwitch.setOnStateChangedListener(object : SwitchButton.ToggleListener {
                override fun onOpened(view: SwitchButton?) {
                    changeRoomSound(true)
                }

                override fun onClosed(view: SwitchButton?) {
                    changeRoomSound(false)
                }
            })

            updatePlayingSong()
            binding.settingRow2.setOnNoDoubleClickListener {
                LiveBgmDialog.show(childFragmentManager)
            }
            // Both saved flags default to true when the key has never been written.
            var mountSoundOpen = app.storage.mmkv.StorageManager.getDefaultStorage().getBoolean("is_mount_sound_opened", true)
            binding.effectSwitch.isOpened = mountSoundOpen
            binding.settingRow3.setOnNoDoubleClickListener {
                binding.effectSwitch.toggle()
            }
            binding.effectSwitch.setOnStateChangedListener(object : SwitchButton.ToggleListener {
                override fun onOpened(view: SwitchButton?) {
                    app.storage.mmkv.StorageManager.getDefaultStorage().putBoolean("is_mount_sound_opened", true)
                    // Turning effects on also forces the music switch open.
                    binding.musicSwitch.isOpened = true
                }

                override fun onClosed(view: SwitchButton?) {
                    app.storage.mmkv.StorageManager.getDefaultStorage().putBoolean("is_mount_sound_opened", false)
                }
            })

            // The same variable is reused to read the second key.
            mountSoundOpen = app.storage.mmkv.StorageManager.getDefaultStorage().getBoolean("is_mount_anim_opened", true)
            binding.musicSwitch.isOpened = mountSoundOpen
            binding.settingRow4.setOnNoDoubleClickListener {
                binding.musicSwitch.toggle()
            }
            binding.musicSwitch.setOnStateChangedListener(object : SwitchButton.ToggleListener {
                override fun onOpened(view: SwitchButton?) {
                    app.storage.mmkv.StorageManager.getDefaultStorage().putBoolean("is_mount_anim_opened", true)
                    // The music switch drives the effect switch in both directions, but closing
                    // the effect switch leaves the music switch as it is.
                    binding.effectSwitch.isOpened = true
                }

                override fun onClosed(view: SwitchButton?) {
                    app.storage.mmkv.StorageManager.getDefaultStorage().putBoolean("is_mount_anim_opened", false)
                    binding.effectSwitch.isOpened = false
                }
            })
        }

    }

    private fun changeRoomSound(value: Boolean) {
        val manager = DranoLorState
        // micEnabled is passed as the mute flag. For example, value false gives micEnabled true,
        // so muteAllRemoteAudioStream(true) is called and 1 is reported.
        manager.micEnabled = !value
        manager.liveManager?.rtcService?.muteAllRemoteAudioStream(manager.micEnabled)
        // The last argument is 1 when remote audio is muted and 0 when it is not.
        TrackingReporter.reportMicAction("mute_others", null, null, if (manager.micEnabled) 1 else 0)
    }

    fun updatePlayingSong() {
        mBinding?.let { binding ->

            val song = LiveBgmPlayer.currentSong
            val name = song?.name
            // Falls back to the localized string whenever isNullish holds for the name, including
            // when no song is playing.
            if (!name.isNullish()) {
                binding.titleText.text = name
            } else {
                binding.titleText.text = LocaleManager.getString(StringRes2.bd)
            }

        }
    }

    /**
     * Returns the same dialog so the call can be chained after create().
     */
    fun setOnDismissListener(listener: () -> Unit): SoundSettingsDialog {
        mOnDismissListener = listener
        return this
    }

    companion object {
        /**
         * Kept in the companion object, so it is shared by every instance rather than held per
         * dialog.
         */
        private var isShowing: Boolean = false

        fun create(): SoundSettingsDialog {
            return SoundSettingsDialog()
        }
    }

}
