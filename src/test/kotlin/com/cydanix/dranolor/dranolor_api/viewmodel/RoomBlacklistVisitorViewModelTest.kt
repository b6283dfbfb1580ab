package com.cydanix.dranolor.dranolor_api.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * C7 room blacklist: blocking or releasing a member needs the member's server id; without it the
 * view model reports an error effect at once (no request) and leaves the shown list as it was.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomBlacklistVisitorViewModelTest {

    @Test
    fun toggleWithoutTargetIdReportsError() {
        val vm = RoomBlacklistVisitorViewModel()
        vm.updateRoomId("4321")
        val effects = mutableListOf<RoomBlacklistVisitorViewModel.Effect>()
        vm.viewModelScope.launch { vm.effects.collect { effects += it } }
        shadowOf(Looper.getMainLooper()).idle()

        vm.toggleBlacklist(null, 77L, true)
        vm.toggleBlacklist("", 78L, false)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(RoomBlacklistVisitorViewModel.Effect.Error, RoomBlacklistVisitorViewModel.Effect.Error),
            effects
        )
        assertEquals(emptyList<Any>(), vm.blacklist.value)
    }
}
