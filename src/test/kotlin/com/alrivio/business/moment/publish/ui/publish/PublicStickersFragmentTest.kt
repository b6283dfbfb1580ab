package com.alrivio.business.moment.publish.ui.publish

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.router2.Router
import app.storage.mmkv.StorageManager
import com.alrivio.business.moment.publish.databinding.FragmentPublicStickerBinding
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** F2: the sticker-note page offers the sticker set and lets a note be published once it has text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PublicStickersFragmentTest {

    @Test
    fun stickersShowAndTextEnablesPublish() {
        val application = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(application)
        StorageManager.initialize3(application)
        Router.initialize(application)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val root = FrameLayout(host.get()).apply { id = android.view.View.generateViewId() }
        host.get().setContentView(root)
        val page = PublicStickersFragment()
        host.get().supportFragmentManager.beginTransaction().add(root.id, page).commitNow()

        val binding = FragmentPublicStickerBinding.bind(page.requireView())
        assertEquals(20, binding.rvStickers.adapter?.itemCount)
        assertFalse(binding.ivPublish.isEnabled)
        binding.etContent.setText("  ")
        assertFalse(binding.ivPublish.isEnabled)
        binding.etContent.setText("hello")
        assertTrue(binding.ivPublish.isEnabled)
        host.pause().stop().destroy()
    }
}
