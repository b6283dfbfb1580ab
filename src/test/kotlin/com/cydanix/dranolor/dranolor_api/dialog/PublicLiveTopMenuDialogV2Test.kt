package com.cydanix.dranolor.dranolor_api.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.dranolor.state.DranoLorState
import app.event.EventBusHelper
import app.event5.DialogEvent
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.storage2.AppContext
import app.storage3.PreferenceMode
import app.storage3.StorageConfig
import androidx.test.core.app.ApplicationProvider
import com.alrivio.core.common.data.live.DranoLorMember
import com.cydanix.R
import com.google.firebase.FirebaseApp
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * C7 owner tools: the room's top menu shows entries by the caller's role. The owner of an unlocked
 * six-seat party room gets "lock room" (it asks for the password dialog) and "to family"; a visitor
 * gets "report" except in a private room (type 50001).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PublicLiveTopMenuDialogV2Test {

    private val posted = mutableListOf<DialogEvent>()
    private val subscriber = object {
        @Subscribe
        fun on(e: DialogEvent) { posted += e }
    }

    @After
    fun tearDown() {
        EventBusHelper.unregister(subscriber)
        DranoLorState.currentRoom = null
        StorageManager.defaultStorage.remove("pre_local_user_id")
    }

    private fun show(role: Int, roomType: Int? = null): View {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContext.setup(app, StorageConfig(preferenceMode = PreferenceMode.NATIVE))
        StorageManager.defaultStorage.putString("pre_local_user_id", "7")
        DranoLorState.currentRoom = DranoLorRoom().apply {
            id = "5"; mode = 20; room_type = roomType
            member_list = arrayListOf(DranoLorMember().apply { id = "7"; this.role = role })
            parseMembers()
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        FirebaseApp.initializeApp(activity)
        Router.initialize(activity.application)
        val dialog = PublicLiveTopMenuDialogV2.newInstance({}, {}, {}, {}, {}, {}, {}, {}, {})
        dialog.show(activity.supportFragmentManager, "menu")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.view!!
    }

    @Test
    fun ownerOfUnlockedPartyRoomCanLockItAndMoveItToFamily() {
        val root = show(DranoLorMember.ROLE_OWNER)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.llOpenLockRoom).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.llCloseLockRoom).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.llToFamily).visibility)
        EventBusHelper.register(subscriber)
        root.findViewById<View>(R.id.llOpenLockRoom).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("set_password"), posted.map { it.dialogType })
    }

    @Test
    fun visitorGetsReportExceptInPrivateRoom() {
        assertEquals(View.VISIBLE, show(0).findViewById<View>(R.id.llReport).visibility)
        assertEquals(View.GONE, show(0, roomType = 50001).findViewById<View>(R.id.llReport).visibility)
    }
}
