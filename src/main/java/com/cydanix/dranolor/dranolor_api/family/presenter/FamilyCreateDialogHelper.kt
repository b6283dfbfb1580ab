/*
 * Decides whether to ask the server if the user may create a family, then shows a qualification
 * dialog when the answer allows it. Checks run at most once per calendar day, and once the dialog
 * has been shown, only after seven days. checkShowCreateFamily gates on shouldShowCreateFamily,
 * which reads a check timestamp and a shown flag from default storage. The check and the dialog
 * write those values back. Confirming the dialog calls the listener's onCreateFamily, or, when
 * isCreateFamily is false, opens an exit confirmation whose confirm calls onExitFamily.
 */
package com.cydanix.dranolor.dranolor_api.family.presenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.client.NetworkManager
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyCreateQualificationDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyExitConfirmDialog
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.expert.bean.CreateFamilyQualification
import java.util.Calendar
import kotlinx.coroutines.Job
import app.storage.mmkv.StorageManager
import live.talent.TalentApi

/**
 * Registers itself as an observer of the fragment's lifecycle on construction; isCreateFamily
 * picks what confirming the qualification dialog does.
 */
class FamilyCreateDialogHelper(val fragment: Fragment, val isCreateFamily: Boolean) : DefaultLifecycleObserver {

    companion object {
        /**
         * Set true once the qualification dialog has been shown; after that, checks are spaced at
         * least seven days apart instead of one per day.
         */
        private const val KEY_DIALOG_CHECKED = "create_family_dialog_shown"
        private const val QUALIFICATION_RESULT_KEY = "create_family_qualification_result"
        /**
         * Time of the last qualification check; 0 means never checked, which always lets a check
         * run.
         */
        private const val QUALIFICATION_RESULT_TIME_KEY = "create_family_qualification_result_time"
        private const val CREATE_REQUEST_TIME_KEY = "create_family_request_time"
    }


    init {
        fragment.lifecycle.addObserver(this)
    }

    /**
     * Holds the running check so a new call can cancel it, leaving only the latest check able to
     * show a dialog.
     */
    private var checkJob: Job? = null

    private var listener: CreateFamilyListener? = null

    fun setListener(listener: CreateFamilyListener) {
        this.listener = listener
    }


    fun checkShowCreateFamily() {
        if (!shouldShowCreateFamily()) return

        checkJob?.cancel()
        checkJob = launchSafe(fragment.lifecycleScope) {
            // Any exception from storage or the request is swallowed, so a failed check ends
            // silently.
            try {
                // The check time is stored before the request, so a failed or empty response still
                // counts as today's check and blocks retries until the next day.
                StorageManager.getDefaultStorage()
                    .putLong(QUALIFICATION_RESULT_TIME_KEY, System.currentTimeMillis())

                val api = NetworkManager.createService(TalentApi::class.java)
                val result = api.getCreateFamilyQualification()
                // The response is dropped when the fragment was removed or hidden while the
                // request ran, so nothing is saved or shown then.
                if (fragment.isAdded && fragment.isVisible) {
                    result?.let {
                        saveQualificationResult(it.canCreate)
                        if (result.canCreate) {
                            showCreateQualificationDialog(result)
                        }

                    }
                }
            } catch (_: Exception) {

            }
        }
    }


    /**
     * Compares year and day of year in the default calendar and time zone, so 23:59 and 00:01 of
     * the next day count as different days.
     */
    private fun isSameDay(time1: Long, time2: Long): Boolean {
        val calendar1 = Calendar.getInstance().apply { timeInMillis = time1 }
        val calendar2 = Calendar.getInstance().apply { timeInMillis = time2 }
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
    }

    private fun saveQualificationResult(canCreate: Boolean) {
        StorageManager.getDefaultStorage().putBoolean(QUALIFICATION_RESULT_KEY, canCreate)
    }


    /**
     * Order matters: never checked gives true, a check earlier today gives false before any other
     * rule, and if the dialog was never shown any new day gives true. Example with the dialog
     * already shown: last check Monday 10:00, now Sunday 10:00 is six days, so false; the next
     * Monday at 10:00 or later is seven days, so true.
     */
    private fun shouldShowCreateFamily(): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastCheckTime =
            StorageManager.getDefaultStorage().getLong(QUALIFICATION_RESULT_TIME_KEY, 0L)
        val hasShownDialog = StorageManager.getDefaultStorage().getBoolean(KEY_DIALOG_CHECKED, false)

        if (lastCheckTime == 0L) {
            return true
        }

        if (isSameDay(currentTime, lastCheckTime)) {
            return false
        }

        if (!hasShownDialog) {
            return true
        }

        // 7 days is 604,800,000 ms, computed in Long.
        val sevenDaysInMillis = 7L * 24 * 60 * 60 * 1000
        return currentTime - lastCheckTime >= sevenDaysInMillis
    }

    /**
     * The tag lookup keeps a second copy from stacking while the dialog is already visible.
     */
    private fun showCreateQualificationDialog(qual: CreateFamilyQualification) {
        val existingDialog =
            fragment.childFragmentManager.findFragmentByTag("FamilyCreateQualificationDialog")
        if (existingDialog != null && existingDialog.isVisible) {
            return
        }
        // 记录本次弹框时间
        StorageManager.getDefaultStorage()
            .putLong(CREATE_REQUEST_TIME_KEY, System.currentTimeMillis())

        // 标记已弹出过硬性指标弹框
        StorageManager.getDefaultStorage().putBoolean(KEY_DIALOG_CHECKED, true)


        val dialog = FamilyCreateQualificationDialog.newInstance()
        // Confirm either hands off to the listener or chains to the exit confirmation; with no
        // listener set, confirm does nothing in the create case.
        dialog.setOnConfirmListener {
            if (isCreateFamily) {
                listener?.onCreateFamily()
            } else {
                showExitConfirmDialog()
            }
        }

        dialog.setOnCancelListener {}

        // Shows only while the fragment is attached, since childFragmentManager needs a live host.
        if (fragment.isAdded && !fragment.isDetached) {
            dialog.show(fragment.childFragmentManager, "FamilyCreateQualificationDialog")
        }
    }

    /**
     * Same visible-tag guard as the qualification dialog; confirming here is the only path to
     * onExitFamily.
     */
    private fun showExitConfirmDialog() {
        val existingDialog =
            fragment.childFragmentManager.findFragmentByTag("FamilyExitConfirmDialog")
        if (existingDialog != null && existingDialog.isVisible) {
            return
        }

        val dialog = FamilyExitConfirmDialog.create()
        dialog.setOnConfirmListener {
            listener?.onExitFamily()
        }
        dialog.setOnCancelListener {}
        if (fragment.isAdded && !fragment.isDetached) {
            dialog.show(fragment.childFragmentManager, "FamilyExitConfirmDialog")
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }


    /**
     * Callbacks for the two outcomes of the dialog flow, set through setListener.
     */
    interface CreateFamilyListener {
        fun onCreateFamily()
        fun onExitFamily()
    }
}
