/*
 * Drives a screen that starts a PK between the current room and one other room. The fragment stays
 * registered with the event bus for its whole lifetime, so a room chosen on the route opened from
 * secondImage arrives in onPKRoomSelected and is kept in mCurrentSelectRoom. seventhImage and
 * eighthImage step mTimeSetIndex through TIME_SET_LIST. fourthText sends both room ids and the
 * chosen minutes through startPk, and shows a toast instead until a room has been picked.
 */
package com.cydanix.dranolor.dranolor_api.pk.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common2.AppState
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.event.EventBusHelper
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.navigation2.NavigationManager
import app.image2.ImageLoader
import app.pk.event.DranoLorRoomHolder
import app.room.request.RoomApiProvider
import app.router2.Router
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.FragmentCreatePkBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PKCreateFragment : BaseImmersiveFragment() {
    private val TAG = PKCreateFragment::class.java.simpleName
    private var mBinding: FragmentCreatePkBinding? = null
    /**
     * Stays null until the first room-selected event, and apiStartPK refuses to run while it is
     * null.
     */
    private var mCurrentSelectRoom: DranoLorRoom? = null
    /**
     * Index into TIME_SET_LIST: 0 picks the first entry, which is 5 minutes in the fallback list.
     */
    private var mTimeSetIndex = 0

    // PK durations in minutes; falls back to a fixed list when the config has none
    private val TIME_SET_LIST: List<Int>
        get() {
            // Read anew on each access, so every use sees the config as it is at that moment.
            return ConfigManager.moduleConfig.get()?.tt_ab_switch?.ab_live_pk?.pk_duration_minutes_list
                ?: listOf(5, 10, 15, 30, 60, 90, 120)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and released in onDestroy rather than with the view, so a selection
        // posted while the view is gone still updates mCurrentSelectRoom.
        EventBusHelper.register2(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives a destroyed view. A recreated view reuses it, so initView, with its
        // listeners and the chosen index, runs only once.
        if (mBinding == null) {
            mBinding = FragmentCreatePkBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPKRoomSelected(event: DranoLorRoomHolder?) {
        LogFacade.info(TAG, "onPKRoomSelected::${event?.room}")
        // A null event, or an event without a room, is logged and otherwise ignored.
        val room = event?.room ?: return
        mCurrentSelectRoom = room
        mBinding?.apply {
            // Shows the circle that initView hid, marking the rival slot as filled.
            secondCircle?.visibility = View.VISIBLE
            ImageLoader.loadUrlWithDefaults(
                secondImage, room.family_avatar_url, isCircle = true
            )
            thirdText?.text = room.title_theme
        }
    }

    private fun initView(){
        mBinding?.apply {
            ImageLoader.loadResourceWithDefaults(thirdImage, DrawableIds.pkCreateIcon)
            fourthImage?.setOnClickListener {
                NavigationManager.popToRoot()
            }
            ImageLoader.loadUrlWithDefaults(
                firstImage,
                DranoLorState.currentRoom?.family_avatar_url,
                isCircle = true
            )
            secondText?.text = DranoLorState.currentRoom?.title_theme
            // Stays hidden until a rival room is picked, while the slot shows a placeholder image.
            secondCircle?.visibility = View.GONE
            secondImage.setImageResource(DrawableIds.pkSelectRoomPlaceholder)
            secondImage?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Opens the room list, whose choice comes back as a DranoLorRoomHolder event.
                    Router.build("/public/live/pk/select_room_list").navigate()
                }
            })
            // The slot's word under it ("Pick a room", then the room's name) picks the rival too.
            thirdText?.setOnClickListener { secondImage.performClick() }

            sixthText?.text = "${TIME_SET_LIST[mTimeSetIndex]}${LocaleManager.getString2(StringRes2.pkMinuteUnit)}"
            seventhImage?.setOnClickListener {
                // Wraps around: stepping down from index 0 lands on the last entry, which is 120
                // minutes in the fallback list.
                if (mTimeSetIndex <= 0) {
                    mTimeSetIndex = TIME_SET_LIST.size - 1
                } else {
                    mTimeSetIndex--
                }
                sixthText?.text =
                    "${TIME_SET_LIST[mTimeSetIndex]}${LocaleManager.getString2(StringRes2.pkMinuteUnit)}"
            }
            eighthImage?.setOnClickListener {
                // Wraps the other way: stepping up from the last entry returns to index 0.
                if (mTimeSetIndex >= TIME_SET_LIST.size - 1) {
                    mTimeSetIndex = 0
                } else {
                    mTimeSetIndex++
                }
                sixthText?.text =
                    "${TIME_SET_LIST[mTimeSetIndex]}${LocaleManager.getString2(StringRes2.pkMinuteUnit)}"
            }

            fourthText?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The callback ignores the success flag and pops to the root only when the app
                    // is in the background at the time of the reply.
                    apiStartPK {
                        if (AppState.isInBackground) {
                            NavigationManager.popToRoot()
                        }
                    }
                }
            })
        }
    }

    private fun apiStartPK(cb: ((Boolean) -> Unit)?) {
        // Without a picked rival, no request is sent and the callback is never invoked.
        mCurrentSelectRoom ?: run {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.pkSelectRoomTip))
            return
        }

        // The duration is sent in minutes, the same number shown in sixthText.
        RoomApiProvider.getApi().startPk(
            room_id = DranoLorState.currentRoom?.id,
            target_room_id = mCurrentSelectRoom?.id,
            time_duration = TIME_SET_LIST[mTimeSetIndex]
        ) { isSuccess, _: Any? ->
            cb?.invoke(isSuccess)
        }
    }
}
