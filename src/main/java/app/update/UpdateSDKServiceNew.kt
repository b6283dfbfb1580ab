/*
 * Runs Google Play in-app updates for one activity. Each check asks Play for update info, then,
 * based on availability and (at launch) an UpdateConfig, shows a forced-update dialog, starts an
 * immediate or flexible Play flow through the activity's result launcher, shows an install
 * snackbar, or shows a toast. The launch path runs in order: checkUpdateOnLaunchWithSetting loads
 * the server setting off the main thread, builds the config, then hands it to
 * checkUpdateOnLaunchInternal. A flexible flow registers one install-state listener and a
 * lifecycle observer that removes it on destroy. When the download finishes, that listener shows a
 * snackbar whose action installs the update, and each step is also reported to
 * GoogleUpdateTracker.
 */
package app.update

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.client.NetworkManager
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.update.api.UpdateSettingApi
import app.util5.AppUtils
import com.core.update.ui.UpdateImmediateDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.alrivio.core.common.kotlin_ext.HttpResult
import com.alrivio.core.common.kotlin_ext.awaitResponse
import googleupdate.GoogleUpdateTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * An update service based on the Google Play In-App Update library.
 * This class DOES NOT handle download progress UI. It relies on
 * snackbar notifications for install completion.
 */
class UpdateSDKServiceNew(
    private val activity: AppCompatActivity,
    private val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>
) {

    /**
     * Passed as the first argument to every logger.info call in this class.
     */
    private val tag = "UpdateSDKServiceNew"

    /**
     * One manager per service, so info queries, flows, listener registration and completeUpdate
     * all go through the same instance.
     */
    private val appUpdateManager = AppUpdateManagerFactory.create(activity)

    /**
     * Remembers the registered listener so a later flexible flow or ON_DESTROY can unregister it;
     * null until the first flexible flow.
     */
    private var installStateListener: InstallStateUpdatedListener? = null

    /**
     * Set only by checkUpdateOnLaunchWithSetting; until then it holds defaults with both flags
     * false.
     */
    private var updateConfig = UpdateConfig()

    /**
     * Added while a flexible flow's listener is registered, so the listener goes with the activity.
     */
    private val destroyObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) unregisterInstallStateListener()
    }

    /**
     * Manual check: it can only start a flexible flow and gives the user a toast when there is
     * nothing to start.
     */
    fun checkUpdateOnDemand() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Only a success listener is attached, so if the info task fails, nothing is shown or
        // tracked.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->

            // update info tracking
            GoogleUpdateTracker.instance.trackUpdateInfo(
                "checkUpdateOnDemand",
                appUpdateInfo.availableVersionCode().toString(),
                appUpdateInfo.updateAvailability().toString(),
                appUpdateInfo.clientVersionStalenessDays().toString(),
                appUpdateInfo.updatePriority().toString()
            )

            when (appUpdateInfo.updateAvailability()) {
                com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE -> {
                    // If Play does not allow FLEXIBLE for an available update, the branch ends
                    // with no flow and no toast.
                    val isFlexibleAllowed =
                        appUpdateInfo.isUpdateTypeAllowed(com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE)
                    if (isFlexibleAllowed) {
                        startFlexibleUpdateFlow(appUpdateInfo)
                        // tracking start update
                        GoogleUpdateTracker.instance.trackStart(
                            "checkUpdateOnDemand",
                            "flexible",
                            false
                        )
                    }
                }

                // An update started by this app earlier; DOWNLOADED means it only needs
                // installing, so the install snackbar is offered instead of a new flow.
                com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    if (appUpdateInfo.installStatus() == com.google.android.play.core.install.model.InstallStatus.DOWNLOADED) {
                        showUpdateSnackbar("checkUpdateOnDemand")
                    } else {
                        // Still downloading or installing: the user is only told it is in
                        // progress.
                        ToastUtils.showTextToast(LocaleManager.getString2(LogManager2.updateInProgress))
                    }
                }

                else -> {
                    // Every other availability value, such as not available or unknown, lands
                    // here.
                    ToastUtils.showTextToast(LocaleManager.getString2(LogManager2.noUpdateAvailable))
                }
            }
        }
    }

    /**
     * This method should be called on app launch, it will trigger update check flow.
     */
    fun checkUpdateOnLaunchInternal(updateConfig: UpdateConfig) {
        // Returns before querying Play, so a default config or a failed settings request does
        // nothing.
        if (!updateConfig.enableCheckUpdate) return
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // As in the manual check, only success is handled; a failed info task ends the check
        // silently.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            GoogleUpdateTracker.instance.trackUpdateInfo(
                "checkUpdateOnLaunchInternal",
                appUpdateInfo.availableVersionCode().toString(),
                appUpdateInfo.updateAvailability().toString(),
                appUpdateInfo.clientVersionStalenessDays().toString(),
                appUpdateInfo.updatePriority().toString()
            )

            // There is no else branch, so on launch "no update" shows nothing, unlike the manual
            // check.
            when (appUpdateInfo.updateAvailability()) {

                com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE -> {
                    // 强制更新
                    if (updateConfig.forceUpdate) {
                        // Whenever forceUpdate is true this branch is taken, whatever update types
                        // Play allows. The dialog gets updateMessage, which may be null.
                        NavigationManager.showDialog(UpdateImmediateDialog.newInstance(updateConfig.updateMessage))
                        // tracking start update
                        GoogleUpdateTracker.instance.trackStart(
                            "checkUpdateOnLaunchInternal",
                            "immediate",
                            true
                        )
                    } else if (updateConfig.forceUpdate && appUpdateInfo.isUpdateTypeAllowed(
                            AppUpdateType.IMMEDIATE
                        )
                    ) {
                        startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                        // tracking start update
                        GoogleUpdateTracker.instance.trackStart(
                            "checkUpdateOnLaunchInternal",
                            "immediate",
                            false
                        )
                    } else if (!updateConfig.forceUpdate && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        // Flexible update when the update is not forced
                        startFlexibleUpdateFlow(appUpdateInfo)
                        // tracking start update
                        GoogleUpdateTracker.instance.trackStart(
                            "checkUpdateOnLaunchInternal",
                            "flexible",
                            false
                        )
                    }
                }

                // This branch ignores the config flags: DOWNLOADED gets the snackbar, and any
                // other status starts an IMMEDIATE flow.
                com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    if (appUpdateInfo.installStatus() == com.google.android.play.core.install.model.InstallStatus.DOWNLOADED) {
                        showUpdateSnackbar("checkUpdateOnLaunchInternal")
                    } else {
                        // This update is already running, trigger immediate to resume
                        startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                    }
                }
            }
        }
    }

    /**
     * The network call runs on Dispatchers.IO; withContext then returns to the caller's dispatcher
     * before the Play check starts.
     */
    suspend fun checkUpdateOnLaunchWithSetting() {
        val updateSettingBean = withContext(Dispatchers.IO) {

            // The current build's version code and name are sent with the settings request.
            val versionCode = AppUtils.getVersionCode(activity)
            val versionName = AppUtils.getVersionName(activity)

            val apiResult = NetworkManager.createService(UpdateSettingApi::class.java)
                .updateSetting(versionCode, versionName).awaitResponse()

            // Every HttpResult other than OnHttpSuccess becomes null, so errors are never thrown
            // out of this method.
            return@withContext when (apiResult) {
                is HttpResult.OnHttpSuccess -> apiResult.data
                else -> null
            }
        }

        // For example, a failed request gives a null bean, so the config is UpdateConfig(false,
        // false, null) and the launch check returns at its first line.
        val enableCheckUpdate =
            if (updateSettingBean == null) false else updateSettingBean.needCheck
        val forceUpdate = if (updateSettingBean == null) false else updateSettingBean.force
        // checkUpdateOnLaunchInternal's parameter shadows this field, so that method uses only the
        // config passed to it.
        updateConfig = UpdateConfig(
            enableCheckUpdate = enableCheckUpdate,
            forceUpdate = forceUpdate,
            updateMessage = updateSettingBean?.updateMessage,
        )

        checkUpdateOnLaunchInternal(updateConfig)
    }

    /**
     * Needs all three at once: not finishing, not destroyed, and lifecycle at least CREATED.
     * startUpdate checks it before launching a flow.
     */
    fun isActivityAlive(): Boolean {
        return !activity.isFinishing && !activity.isDestroyed && activity.lifecycle.currentState
            .isAtLeast(Lifecycle.State.CREATED)
    }

    fun showUpdateSnackbar(fromFunName: String?) {
        // A null caller name is tracked as an empty string.
        GoogleUpdateTracker.instance.trackDownloadComplete(fromFunName ?: "")

        // android.R.id.content is the activity's content root; the !! throws if the activity has
        // no such view.
        val rootView = activity.findViewById<View>(android.R.id.content)!!
        // LENGTH_INDEFINITE keeps the snackbar up until the user acts or it is dismissed, since
        // the update waits for this tap.
        val snackbar = Snackbar.make(
            rootView, LocaleManager.getString2(
                LogManager2.updateDownloaded
            ),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(LocaleManager.getString2(LogManager2.install)) {
            // Asks Play to install the downloaded update, which restarts the app.
            appUpdateManager.completeUpdate()
            GoogleUpdateTracker.instance.trackClick("google_update_complete_download_install_btn")
        }
        snackbar.show()
    }

    /**
     * Only DOWNLOADED and DOWNLOADING are handled; other statuses are ignored and the listener
     * stays registered.
     */
    private fun onInstallStateChanged(state: com.google.android.play.core.install.InstallState) {
        when (state.installStatus()) {
            com.google.android.play.core.install.model.InstallStatus.DOWNLOADED -> {
                showUpdateSnackbar("startFlexibleUpdate")
            }

            com.google.android.play.core.install.model.InstallStatus.DOWNLOADING -> {
                val totalBytes = state.totalBytesToDownload()
                val bytesDownloaded = state.bytesDownloaded()

                // Long arithmetic before the Int cast; for example, 3,000,000 of 12,000,000 bytes
                // gives 300,000,000 / 12,000,000 = 25. A total of zero or less logs 0 and avoids
                // division by zero.
                val progress =
                    if (totalBytes > 0) (bytesDownloaded * 100 / totalBytes).toInt() else 0

                logger.info(tag, "downloading: $progress%")

            }


            else -> {

            }
        }
    }

    /**
     * Order matters: the old listener is removed so repeated checks don't stack listeners. The new
     * one is registered before the flow starts so no progress events are missed, and the destroy
     * observer ties it to the activity.
     */
    private fun startFlexibleUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        unregisterInstallStateListener()
        installStateListener = InstallStateUpdatedListener { state -> onInstallStateChanged(state) }
        // let is needed because installStateListener is a mutable nullable property.
        installStateListener?.let { appUpdateManager.registerListener(it) }
        // The preceding unregister removed this observer, so it is added once per flow.
        activity.lifecycle.addObserver(destroyObserver)
        startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
    }

    /**
     * type is an AppUpdateType constant; this class passes FLEXIBLE or IMMEDIATE.
     */
    fun startUpdate(appUpdateInfo: AppUpdateInfo, type: Int) {
        if (!isActivityAlive()) {
            logger.info(tag, "startUpdate skipped: activity is no longer alive")
            return
        }

        try {
            // Play's result goes to activityResultLauncher, which the activity owns; this class
            // never sees it.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                activityResultLauncher,
                AppUpdateOptions.newBuilder(type).build()
            )
        } catch (e: IllegalStateException) {

            // The exception is only logged, so the caller gets no sign that the flow did not
            // start.
            logger.info(
                tag,
                "startUpdate failed: ActivityResultLauncher is unregistered, ${e.message}"
            )

        }
    }

    /**
     * Can be called when nothing is registered: a null listener is skipped, and removing an absent
     * observer does nothing.
     */
    private fun unregisterInstallStateListener() {
        installStateListener?.let { appUpdateManager.unregisterListener(it) }
        activity.lifecycle.removeObserver(destroyObserver)
    }
}
