package com.cydanix.msg.msg_api.conversation

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.router2.Router
import com.alrivio.core.uikit.component.UiKitMediaPreviewFragment
import com.google.firebase.FirebaseApp
import core.common.CoreCommon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job E3: a photo tapped in a chat opens its preview page, which shows that photo in the media preview. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MsgMediaPreviewFragmentTest {
    private val appContext = CoreCommon.contextRef

    @After
    fun tearDown() { CoreCommon.init(appContext?.get()) }

    @Test
    fun aTappedPhotoIsShownInThePreview() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CoreCommon.init(activity.application)
        FirebaseApp.initializeApp(activity)
        Router.initialize(activity.application)
        val page = MsgMediaPreviewFragment("http://img/1.jpg", "2002")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val preview = page.childFragmentManager.fragments.single() as UiKitMediaPreviewFragment
        assertEquals(page.requireView(), preview.requireView().parent.parent)
        assertEquals(listOf("http://img/1.jpg"), preview.requireArguments().get("imgList"))
    }
}
