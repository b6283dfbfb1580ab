/*
 * Runs a repeating timer on the main thread that asks the server for a recommended live room and
 * shows it as a dialog when the user and the current screen allow it. startCheck and restartCheck
 * first read the remote configuration asynchronously and only arm the timer when its feature
 * switch is on; restartCheck also resets the stage counter. Each run of PopupCheckTask advances
 * popupStage, reschedules itself with an interval chosen by user type and stage, then walks a
 * chain of guards before sending the request. The success handler stores the shown dialog in the
 * shared dialogFragment field and stops the timer, and dismissPopup clears both.
 */
package zalvonor

import android.os.Handler
import android.os.Looper
import api.RoomApi
import com.alrivio.core.uikit.containers.DialogDestroyListener
import app.auth5.AuthManager
import app.client.NetworkManager
import app.dialog2.IdleTimer
import app.errorhandling.ApiCallbacks
import network.ApiCall
import app.log2.LogFacade
import app.navigation2.NavigationManager
import app.date.TimeUtils
import app.router2.Router
import app.config2.ConfigManager
import app.text.isNullish
import app.util5.ParseUtils
import com.cydanix.DangerousFuncChecker
import com.cydanix.feature.echo.echo_api.bean.RecomRoomDialogInfo
import com.cydanix.feature.echo.echo_api.ui.EchoDialogRecomLiveRoomNewV2
import com.cydanix.feature.echo.echo_api.ui.dialog.OnMicRedPacketDialog
import com.cydanix.feature.member.avatar.upload.UploadAvatarFragment
import com.cydanix.feature.member.tags.MaleRecomListFragment
import com.cydanix.feature.member.tags.MaleTagsFragment
import com.cydanix.msg.msg_api.conversation.ConversationFragment
import com.cydanix.pay.api.ui.rose.BuyRoseDialogFragmentNew
import com.cydanix.pay.api.ui.rose.BuyRoseDialogH5Fragment
import com.cydanix.pay.api.ui.rose.BuyRoseFragmentNew
import com.cydanix.pay.api.ui.rose.BuyRoseH5Fragment
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.fr.dialog.GarteVia3Dialog
import com.velneto.game.match.dialog.GmReceiveInviteDialog
import com.velneto.game.mining.dialog.MinerLevelUpGuideToFamilyRoomDialog
import com.velneto.register.guide.RegisterChatGuideFragment
import com.velneto.voice.match.findcp.FindCpMatchingFragment
import com.velneto.voice.match.fragment.LorsaFenFragment
import config.isAdsReviewNotActive
import guide.MiningGameRepository
import java.util.concurrent.TimeUnit

object MainPopupStrategy {
    val tag = "MainPopupStrategyManage"
    /**
     * checkRunnable is always posted through this main-looper handler, so each timer tick runs on
     * the main thread.
     */
    var handler = Handler(Looper.getMainLooper())
    /**
     * A single shared task instance; removeCallbacks matches this same instance, which keeps at
     * most one tick pending at a time.
     */
    var checkRunnable = PopupCheckTask()
    /**
     * Counts ticks: 0 selects the first interval, 1 the second, and anything higher the repeating
     * cooldown interval. It is incremented at the start of every tick.
     */
    var popupStage = 0
    /**
     * The recommendation dialog currently shown. RecomSuccessHandler sets it, and its destroy
     * listener or dismissPopup clears it. Ticks skip while it is visible.
     */
    private var dialogFragment: BaseDialogFragment? = null

    /**
     * Full stop: resets the stage, drops the pending tick and dismisses the dialog only if it is
     * added and visible. dismissAllowingStateLoss avoids an exception after the host state is
     * saved. The reference is cleared even when nothing was showing.
     */
    fun dismissPopup() {
        popupStage = 0
        handler.removeCallbacks(checkRunnable)
        dialogFragment?.takeIf { it.isAdded && it.dialog?.isShowing == true }
            ?.dismissAllowingStateLoss()
        dialogFragment = null
    }

    /**
     * 取消弹窗
     */
    fun cancelCheck() {
        // Unlike dismissPopup, this keeps popupStage and the dialog, so a later startCheck
        // continues from the same stage.
        handler.removeCallbacks(checkRunnable)
    }

    fun startCheck() {
        // Asynchronous: the timer is armed only later, and only if the config feature switch is
        // on.
        checkFeatureSwitch(StartCheckAction)
    }

    /**
     * 重新开始
     */
    fun restartCheck() {
        checkFeatureSwitch(ResetCheckAction)
    }

    /**
     * Returns seconds, which callers multiply by 1000L. A user registered within 24 hours gets the
     * new-user intervals whatever their family state.
     */
    private fun getCurrentCdTime(): Int {
        return if (isNewUser()) {
            getNewUserPopInterval()
        } else if (!AuthManager.getMemberManager().getCurrentMember().inFamily) {
            getOldUserNoFamilyPopInterval()
        } else {
            getOldUserHasFamilyPopInterval()
        }
    }

    /**
     * 注册 24小时 内的新用户
     */
    private fun getNewUserPopInterval(): Int {
        // A missing config, or one of another type, falls back to the defaults. Example: new user,
        // no config, stage 0 gives 10 s; after the first tick stage is 1, giving 180 s, and every
        // later tick also gives 180 s.
        val appConfiguration = ConfigManager.configPref.get() as? AppConfiguration
        return when (popupStage) {
            0 -> appConfiguration?.recommend_room_pop_setting?.full_pop_first_time ?: 10                       //第一次10秒后弹窗
            1 -> appConfiguration?.recommend_room_pop_setting?.full_pop_second_time ?: 180                     //第二次3分钟后弹窗
            else -> appConfiguration?.recommend_room_pop_setting?.full_pop_cd_time ?: 180                       //后续3分钟弹窗一次
        }
    }


    /**
     * 老用户&&没加入家族
     */
    private fun getOldUserNoFamilyPopInterval(): Int {
        val appConfiguration = ConfigManager.configPref.get() as? AppConfiguration
        return when (popupStage) {
            // Example with no config: first popup after 20 s, then every 300 s.
            0 -> appConfiguration?.recommend_room_pop_setting?.old_user_no_family_pop_first_time ?: 20
            1 -> appConfiguration?.recommend_room_pop_setting?.old_user_no_family_pop_second_time ?: 300
            else -> appConfiguration?.recommend_room_pop_setting?.old_user_no_family_pop_cd_time ?: 300
        }
    }

    /**
     * 老用户&&加入家族
     */
    private fun getOldUserHasFamilyPopInterval(): Int {
        val appConfiguration = ConfigManager.configPref.get() as? AppConfiguration
        return when (popupStage) {
            0 -> appConfiguration?.recommend_room_pop_setting?.old_user_has_family_pop_first_time ?: 20
            // With defaults, family members wait 600 s between later popups, twice the no-family
            // cooldown.
            1 -> appConfiguration?.recommend_room_pop_setting?.old_user_has_family_pop_second_time ?: 600
            else -> appConfiguration?.recommend_room_pop_setting?.old_user_has_family_pop_cd_time ?: 600
        }
    }

    private fun isNewUser(): Boolean {
        val memberInfo = AuthManager.getMemberManager().getCurrentMember()
        val regTime =
            TimeUnit.SECONDS.toMillis(ParseUtils.parseLongOr(memberInfo.created_at))
        // created_at is read as epoch seconds and converted to milliseconds. Example: registered
        // 12 hours ago gives a difference of 43,200,000, which is at most 86,400,000, so the user
        // counts as new.
        return TimeUtils.currentTimeMillis() - regTime <= 24 * 60 * 60 * 1000
    }

    /**
     * Removing the pending tick before posting keeps repeated startCheck calls from stacking
     * timers. popupStage is left as it is.
     */
    object StartCheckAction : (Boolean) -> Unit {
        override fun invoke(isOpen: Boolean) {
            if (isOpen) {
                handler.removeCallbacks(checkRunnable)
                handler.postDelayed(checkRunnable, getCurrentCdTime() * 1000L)
            }
        }
    }

    private object ResetCheckAction :
        (Boolean) -> Unit {
        override fun invoke(isOpen: Boolean) {
            if (isOpen) {
                // The reset happens before the delay is computed, so the first-stage interval is
                // used.
                popupStage = 0
                handler.removeCallbacks(checkRunnable)
                handler.postDelayed(checkRunnable, getCurrentCdTime() * 1000L)
            }
        }
    }

    class PopupCheckTask : Runnable {
        override fun run() {
            // The increment and the reschedule come before every guard, so a tick skipped by any
            // guard still uses up a stage and the timer keeps running. Example: new user, the tick
            // at 10 s sets stage 1 and posts the next tick 180 s later.
            popupStage++
            handler.postDelayed(this, getCurrentCdTime() * 1000L)
            if (AuthManager.getMemberManager().getCurrentMember().is_young == true) {
                return
            }
            //当前是否登录
            if (!AuthManager.isLoggedIn()) return
            //等待游戏弹窗消失
            if (NavigationManager.isFragmentShowing(
                    null,
                    GmReceiveInviteDialog::class.java
                )
            ) {
                // Retries after 10 seconds while the game invite is up; the regular post above
                // is replaced and popupStage is kept, so the retry does not advance it.
                popupStage--
                handler.removeCallbacks(this@PopupCheckTask)
                handler.postDelayed(this@PopupCheckTask, 10 * 1000L)
                return
            }
            // Skip while our own recommendation dialog is on screen; the next tick is already
            // posted.
            if (dialogFragment != null && dialogFragment?.dialog?.isShowing == true) return
            if (MiningGameRepository.MiningLevelStore.getSavedLevel() < 3) return
            // The router result counts as true only when it is a Boolean true; null or any other
            // type lets the tick continue.
            val isOpened = (Router.navigate2("/in/live_room") as? Boolean) == true
            if (isOpened) return

            if (NavigationManager.isFragmentShowing(
                    null,
                    OnMicRedPacketDialog::class.java
                )
            ) return
            if (NavigationManager.isFragmentShowing(
                    null,
                    MinerLevelUpGuideToFamilyRoomDialog::class.java
                )
            ) return
            // These checks use the exact current fragment, while the dialog checks above use
            // isFragmentShowing.
            if (NavigationManager.getCurrentFragment() is BuyRoseH5Fragment) return
            if (NavigationManager.getCurrentFragment() is BuyRoseDialogH5Fragment) return
            if (NavigationManager.getCurrentFragment() is BuyRoseFragmentNew) return
            if (NavigationManager.getCurrentFragment() is BuyRoseDialogFragmentNew) return
            if (NavigationManager.getCurrentFragment() is ConversationFragment) return
            if (NavigationManager.isFragmentShowing(
                    null,
                    GarteVia3Dialog::class.java
                )
            ) return
            // Compared by fully qualified class name; a null fragment gives a null name.
            val currentFragment = NavigationManager.getCurrentFragment()
            val currentFragmentClassName = currentFragment?.javaClass?.name
            if (currentFragmentClassName == FindCpMatchingFragment::class.qualifiedName) return
            if (currentFragmentClassName == LorsaFenFragment::class.qualifiedName) return

            // The request is sent when there is no current class name or when it is not one of the
            // four listed fragments. On those four screens the tick ends silently.
            if (isNullish(currentFragmentClassName) ||
                !listOf(
                    UploadAvatarFragment::class.qualifiedName.orEmpty(),
                    MaleTagsFragment::class.qualifiedName.orEmpty(),
                    MaleRecomListFragment::class.qualifiedName.orEmpty(),
                    RegisterChatGuideFragment::class.qualifiedName.orEmpty()
                ).contains(currentFragmentClassName)
            ) {
                // The ads-review check comes last, right before the network request.
                if (DangerousFuncChecker.getCurrentConfig().isAdsReviewNotActive()) return
                // RecomRequestConfigurer attaches the success, error and failure handlers to this
                // call.
                NetworkManager.createService(RoomApi::class.java).requestRecomLiveRoom()
                    .enqueueResponse(false) { RecomRequestConfigurer(this) }
            }
        }


        object RecomRequestConfigurer :
            (ApiCallbacks<RecomRoomDialogInfo>) -> Unit {
            override fun invoke(
                callbacks: ApiCallbacks<RecomRoomDialogInfo>
            ) {
                callbacks.setOnSuccess(RecomSuccessHandler)
                callbacks.setOnError(RecomResponseHandler)
                callbacks.setOnFailure(RecomFailureHandler)
            }

            object RecomSuccessHandler :
                (ApiCall<ResponseBaseBean<RecomRoomDialogInfo>>, RecomRoomDialogInfo?) -> Unit {
                override fun invoke(
                    call: ApiCall<ResponseBaseBean<RecomRoomDialogInfo>>,
                    result: RecomRoomDialogInfo?
                ) {
                    // A response without room_id shows nothing. The user may log out or change
                    // screens while the request is in flight, so login and some screen checks run
                    // again here.
                    if (result?.room_id == null) return
                    if (!AuthManager.isLoggedIn()) return
                    if (NavigationManager.getCurrentFragment() is FindCpMatchingFragment) return
                    if (NavigationManager.getCurrentFragment() is LorsaFenFragment) return
                    if (NavigationManager.getCurrentFragment() is BuyRoseH5Fragment) return
                    // Overwrites any earlier reference. The destroy listener clears it so the
                    // tick's visibility check and dismissPopup never act on a destroyed dialog.
                    dialogFragment = EchoDialogRecomLiveRoomNewV2.newInstance(result)
                    dialogFragment?.setDialogDestroyListener(object : DialogDestroyListener {
                        override fun onDialogDestroy() {
                            clearDialog()
                        }
                    })
                    dialogFragment?.let {
                        NavigationManager.showDialog(it, null, 0, IdleTimer())
                            .also {
                                // Stops the timer while the dialog is up, keeping popupStage. Only
                                // startCheck or restartCheck will arm it again.
                                cancelCheck()
                            }
                    }
                }

                private fun clearDialog() {
                    dialogFragment = null
                }
            }

            object RecomResponseHandler :
                (ApiCall<ResponseBaseBean<RecomRoomDialogInfo>>, ApiResult?) -> Unit {
                override fun invoke(call: ApiCall<ResponseBaseBean<RecomRoomDialogInfo>>, result: ApiResult?) {

                }
            }

            object RecomFailureHandler :
                (ApiCall<ResponseBaseBean<RecomRoomDialogInfo>>, Throwable?) -> Unit {
                override fun invoke(call: ApiCall<ResponseBaseBean<RecomRoomDialogInfo>>, t: Throwable?) {
                    // Failures are only logged. The next tick was already posted at the start of
                    // run, so polling continues.
                    LogFacade.info(tag, "checkShowRecomLiveDialog :: onFailure $t")
                }
            }
        }
    }

    /**
     * Turns the loaded config into the on/off flag. A null config, missing settings or a null
     * switch all count as off.
     */
    class FeatureSwitchCallback(private val callback: (Boolean) -> Unit) :
        (AppConfiguration?) -> Unit {
        override fun invoke(config: AppConfiguration?) {
            val open = config?.recommend_room_pop_setting?.feature_switch == true
            callback(open)
        }
    }

    fun checkFeatureSwitch(callback: (Boolean) -> Unit) {
        // The callback runs once the configuration has loaded, not during this call.
        ConfigManager.configPref.getAsync(FeatureSwitchCallback(callback))
    }
}
