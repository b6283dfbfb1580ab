/*
 * Checks which registered room games the presenter closes when another game reports it is about to
 * show. The room callback is a reflection proxy, and each of the four games registers a listener
 * that records its own type when called. Only the game whose last reported status is a shown one
 * should be closed, and a repeated identical status should close nothing.
 */
package com.cydanix.dranolor.dranolor_api.activity

import android.app.Application
import androidx.fragment.app.Fragment
import com.cydanix.dranolor.dranolor_api.boss.RoomBossListener
import com.google.firebase.FirebaseApp
import dranolor.room.callback.DranoLorRoomCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import room.gameentry.RoomGameStatus
import room.gameentry.RoomGameType
import java.lang.reflect.Proxy

/** Job C13: a room game about to show closes the other games on screen (without a config saying otherwise). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomGamePresenterTest {

    @Test
    fun aGameAboutToShowClosesTheVisibleNativeGamesOnly() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        // Any callback method called through this proxy returns false if its return type is
        // primitive boolean, and null otherwise.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DranoLorRoomCallback::class.java)) { _, m, _ ->
            if (m.returnType == java.lang.Boolean.TYPE) false else null
        } as DranoLorRoomCallback
        val presenter = RoomGamePresenter(Fragment(), view)
        val closed = mutableListOf<RoomGameType>()
        for (type in listOf(RoomGameType.RoomBoss, RoomGameType.Monopoly, RoomGameType.Mesh, RoomGameType.Caravan)) {
            // The presenter reaches a game it closes through this onRoomBossChanged hook, so the
            // list records every close in order.
            presenter.registerGamePresenter(type, object : RoomBossListener {
                override fun onRoomBossChanged() { closed += type }
            })
        }
        // After these three calls only RoomBoss is in a shown status (PageShowAfter). Monopoly is
        // closed and Mesh is hidden, so neither may be notified.
        presenter.notifyGameShowStatusChange(RoomGameType.RoomBoss, RoomGameStatus.PageShowAfter)
        presenter.notifyGameShowStatusChange(RoomGameType.Monopoly, RoomGameStatus.PageClose)
        presenter.notifyGameShowStatusChange(RoomGameType.Mesh, RoomGameStatus.PageHide)

        // Caravan itself is about to show, so it is not closed either; RoomBoss is the only game
        // in the list.
        presenter.notifyGameShowStatusChange(RoomGameType.Caravan, RoomGameStatus.PageShowBefore)
        assertEquals(listOf(RoomGameType.RoomBoss), closed)

        // RoomBoss is not closed a second time, and Caravan is still not closed.
        presenter.notifyGameShowStatusChange(RoomGameType.Caravan, RoomGameStatus.PageShowBefore) // no change, no close
        assertEquals(1, closed.size)
    }
}
