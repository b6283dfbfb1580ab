package app.update

import android.app.Application
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job A5: at launch an available update starts Play's flexible flow, unless the server turned the check off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateSDKServiceNewTest {

    private fun service(fake: FakeAppUpdateManager): UpdateSDKServiceNew {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val launcher: ActivityResultLauncher<IntentSenderRequest> =
            activity.activityResultRegistry.register("update", ActivityResultContracts.StartIntentSenderForResult()) {}
        return UpdateSDKServiceNew(activity, launcher).also {
            UpdateSDKServiceNew::class.java.getDeclaredField("appUpdateManager").apply { isAccessible = true }.set(it, fake)
        }
    }

    @Test
    fun anAvailableUpdateStartsTheFlexibleFlowOnlyWhenChecksAreOn() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        val off = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(700, AppUpdateType.FLEXIBLE) }
        service(off).checkUpdateOnLaunchInternal(UpdateConfig(enableCheckUpdate = false))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(off.isConfirmationDialogVisible)

        val on = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(700, AppUpdateType.FLEXIBLE) }
        service(on).checkUpdateOnLaunchInternal(UpdateConfig(enableCheckUpdate = true, forceUpdate = false))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(on.isConfirmationDialogVisible)
        assertFalse(on.isImmediateFlowVisible)
    }
}
