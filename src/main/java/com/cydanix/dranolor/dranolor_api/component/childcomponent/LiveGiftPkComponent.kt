/*
 * Drives the gift PK overlay of a live room. The room's PK info arrives from the shared room
 * LiveData and from "ROOM_INFO_CHANGE" socket messages, and dispatchStatus routes it into prepare,
 * active or close handling. Between those, score and mic socket messages refresh the progress bar,
 * the score texts and the per-member gift counts. The PK widgets are reached through a container
 * chosen the same way everywhere: the family-room container first, otherwise one picked by room
 * mode. So nothing is drawn until a view is bound and the room has a handled mode. Only one
 * countdown job is kept, and it is cancelled whenever a new countdown starts or the PK is prepared
 * or closed.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.annotation.SuppressLint
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.component.view.LiveGiftPkProgressAndOperateView
import com.cydanix.dranolor.dranolor_api.component.viewmodel.LiveGiftPkComponentViewModel
import com.cydanix.dranolor.dranolor_api.component.viewmodel.PublicLiveRootComponentViewModel
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.component.buildDialog
import app.viewmodel2.ViewModelHolder
import componentcontext.ComponentContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.date.TimeUtils
import app.common2.ToastUtils
import app.wss2.WssMessageManager

/**
 * LiveGiftPkComponent
 *
 * 父组件：PublicLiveRootComponent
 */
class LiveGiftPkComponent : MVVMComponent<PublicLiveFragment, Any, LiveGiftPkComponentViewModel>() {
    /**
     * Holds the running countdown so that startCountdown and clearCountdown can cancel it before
     * another one takes over the same text view.
     */
    var countdownJob: Job? = null

    /**
     * Resolved on first access from the parent component. The cast throws if the parent isn't a
     * ViewModelHolder whose view model is a PublicLiveRootComponentViewModel.
     */
    val rootViewModel: PublicLiveRootComponentViewModel by lazy {
        (parent as ViewModelHolder<*>).getViewModel() as PublicLiveRootComponentViewModel
    }

    // The room is observed once, from creation; the view part runs each time the screen is bound.
    override fun onViewBound(view: PublicLiveFragment) {
        super.onViewBound(view)
        // If no room is known yet, getProgressAndOperateView returns null and the reserved percent
        // is not applied on this bind.
        this.applyReservedPercent()
    }

    override fun onUnbindView() {
        super.onUnbindView()
    }

    override fun onCreate(componentContext: ComponentContext) {
        super.onCreate(componentContext)
        // Both run once per component creation, unlike the view setup done in onViewBound.
        this.subscribeMessages()
        this.observeRoom()
    }

    override fun dispatchDestroy() {
        super.dispatchDestroy()
    }

    private fun applyReservedPercent() {
        // Calling it again on each bind reapplies the value to whichever progress view the current
        // room resolves to.
        this.getProgressAndOperateView()?.binding?.pkProgress?.setReservedPercent(0.15f)
    }

    private fun observeRoom() {
        this.viewModel2.observeOwner(this)
        DranoLorState.roomLiveData.observe(this) {
            // A null room skips the mode refresh but still reaches dispatchStatus with null, which
            // dismisses the PK guns.
            it?.let { room -> view?.notifyUIWithRoomMode(room, false) }
            dispatchStatus(it?.let { i -> i.ext?.giftPkInfoBean })
        }
    }

    private fun subscribeMessages() {
        this.componentScope.launchSafe {
            // Any mic change can move members between seats, so the per-seat gift counts are
            // recomputed from the view model's PK info.
            WssMessageManager.subscribe<Any>("MIC_CHANGE")
                .collect { updateReceiveGiftCount() }
        }
        this.componentScope.launchSafe {
            WssMessageManager.subscribe<LiveGiftPkInfoBean>("INNER_ROOM_PK_ADD_SCORE")
                .collect { info ->
                    info?.teamScore?.let { updateScores(it.red, it.blue) }
                    updateReceiveGiftCount()
                }
        }
        this.componentScope.launchSafe(CoroutineExceptionHandler { _, _ -> }) {
        }
        this.componentScope.launchSafe {
            WssMessageManager.subscribe<DranoLorRoom>("ROOM_INFO_CHANGE")
                .collect { room -> dispatchStatus(room?.ext?.giftPkInfoBean) }
        }
    }

    fun dismissGuns(giftPkInfoBean: LiveGiftPkInfoBean?) {
        // The countdown is cancelled and its text hidden before the guns are cleared, so a closed
        // PK leaves no ticking timer behind.
        clearCountdown()
        val mode = DranoLorState.currentRoom?.mode
        // A family room always uses the Pk14 container whatever its mode; other rooms are matched
        // by mode, and an unlisted mode clears nothing.
        if (DranoLorState.currentRoom?.isFamilyRoom() == true) {
            view?.mPublicLiveMicAreaGiftPk14Container?.dismissAllGun()
        } else {
            when (mode) {
                20 -> view?.mPublicLiveMicAreaGiftPk6Container?.dismissAllGun()
                28 -> view?.mPublicLiveMicAreaGiftPk10Container?.dismissAllGun()
                30 -> view?.mPublicLiveMicAreaGiftPk20Container?.dismissAllGun()
            }
        }
    }

    fun onPkPrepare(giftPkInfoBean: LiveGiftPkInfoBean) {
        bindControlButtons()
        // A new PK starts from 0 to 0, so the progress bar and both score texts reset before the
        // start button appears.
        updateScores(0, 0)
        updateReceiveGiftCount()
        val view = getProgressAndOperateView()
        view?.binding?.let {
            it.startButton.show()
            // This runs only when the progress view's binding exists. Then the start button is
            // visible, the countdown is stopped, and its text is hidden.
            clearCountdown()
        }
    }

    fun onPkActive(giftPkInfoBean: LiveGiftPkInfoBean) {
        bindControlButtons()
        // Scores come from the view model's stored PK info, while the countdown end time comes
        // from the bean passed in.
        val pkInfo = this.viewModel2.getGiftPkInfo()
        pkInfo?.teamScore?.let {
            updateScores(it.red, it.blue)
            updateReceiveGiftCount()
        }
        val view = getProgressAndOperateView()
        view?.binding?.let {
            it.startButton.hide()
            startCountdown(giftPkInfoBean)
        }
    }

    fun dispatchStatus(giftPkInfoBean: LiveGiftPkInfoBean?){
        // A null bean gives a null status and is treated like close. Statuses other than prepare,
        // active and close are ignored.
        when (giftPkInfoBean?.status) {
            LiveGiftPkInfoBean.PKStatus.prepare->this.onPkPrepare(giftPkInfoBean)
            LiveGiftPkInfoBean.PKStatus.active->this.onPkActive(giftPkInfoBean)
            LiveGiftPkInfoBean.PKStatus.close, null->this.dismissGuns(giftPkInfoBean)
            else->Unit
        }
    }


    fun updateReceiveGiftCount() {
        // The red and blue member lists come from the view model, not from a message. The counts
        // therefore reflect whatever PK info the view model holds at call time.
        val pkInfo = this.viewModel2.getGiftPkInfo()
        val mode = DranoLorState.currentRoom?.mode
        if(DranoLorState.currentRoom?.isFamilyRoom() == true){
            //家族房
            view?.let{
                it.mPublicLiveMicAreaGiftPk14Container?.let{
                    it.setPkReceiveGiftCount(
                        this.componentScope,
                        pkInfo?.recvGiftMap?.red?.members,
                        pkInfo?.recvGiftMap?.blue?.members,
                    )
                }
            }
        }else{
            // The mode values match those in getProgressAndOperateView and dismissGuns. A mode
            // outside 20, 28 and 30 updates nothing.
            when(mode){
                20->{
                    view?.let{
                        it.mPublicLiveMicAreaGiftPk6Container?.let{
                            it.setPkReceiveGiftCount(
                                this.componentScope,
                                pkInfo?.recvGiftMap?.red?.members,
                                pkInfo?.recvGiftMap?.blue?.members,
                            )
                        }
                    }
                }
                28->{
                    view?.let{
                        it.mPublicLiveMicAreaGiftPk10Container?.let{
                            it.setPkReceiveGiftCount(
                                this.componentScope,
                                pkInfo?.recvGiftMap?.red?.members,
                                pkInfo?.recvGiftMap?.blue?.members,
                            )
                        }
                    }
                }
                30->{
                    view?.let{
                        it.mPublicLiveMicAreaGiftPk20Container?.let{
                            it.setPkReceiveGiftCount(
                                this.componentScope,
                                pkInfo?.recvGiftMap?.red?.members,
                                pkInfo?.recvGiftMap?.blue?.members,
                            )
                        }
                    }
                }
                else->{}
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateScores(redScore: Long, blueScore: Long) {
        this.getProgressAndOperateView()?.binding?.let {
            // The bar animates toward the new split, while the texts show the raw totals without
            // formatting.
            it.pkProgress.setProgressSmooth(redScore, blueScore)
            it.redScoreText.text = redScore.toString()
            it.blueScoreText.text = blueScore.toString()
        }
    }

    fun startCountdown(giftPkInfoBean: LiveGiftPkInfoBean) {
        val countdownText = this.getProgressAndOperateView()?.binding?.countdownText
        countdownText?.show()
        // endTs is compared against the current time in whole seconds. For example, with endTs
        // 1000 and a clock of 995000 ms, remaining is 5, so the text shows 5, 4, 3, 2, 1, 0 and
        // the loop stops. If endTs is already past, the loop never runs and the text keeps its old
        // value.
        var remaining = giftPkInfoBean.endTs - TimeUtils.currentTimeMillis() / 1000
        countdownJob?.cancel()
        // The text view is captured once, so a later room-mode change does not redirect an already
        // running countdown.
        countdownJob = this.componentScope.launchSafe {
            while (remaining >= 0) {
                countdownText?.text = remaining.toString()
                remaining -= 1L
                delay(1000)
            }
        }
    }

    /**
     * Returns null when no view is bound, no room is set, or a non-family room has a mode other
     * than 20, 28 or 30. Callers use safe calls, so they do nothing in those cases.
     */
    fun getProgressAndOperateView(): LiveGiftPkProgressAndOperateView? {
        // Family rooms use the Pk14 container; other rooms pick the container by mode
        if (DranoLorState.currentRoom?.isFamilyRoom() == true) {
            return this.view?.let {
                it.mPublicLiveMicAreaGiftPk14Container?.binding?.progressAndOperateView
            }
        }
        return when (DranoLorState.currentRoom?.mode) {
            20 ->
                view?.let{
                    it.mPublicLiveMicAreaGiftPk6Container?.binding?.progressAndOperateView
                }
            28 ->
                view?.let{
                    it.mPublicLiveMicAreaGiftPk10Container?.binding?.progressAndOperateView
                }
            30 ->
                view?.let{
                    it.mPublicLiveMicAreaGiftPk20Container?.binding?.progressAndOperateView
                }
            else -> null
        }
    }

    private fun clearCountdown() {
        countdownJob?.cancel()
        this.getProgressAndOperateView()?.binding?.countdownText?.hide()
    }

    fun bindControlButtons() {
        // This is called on every prepare and active state. Each call replaces the listeners on
        // the current progress view rather than adding more.
        this.getProgressAndOperateView()?.let { view ->
            view.binding.closeButton.setOnNoDoubleClickListener {
                // The permission is checked at click time, not at bind time, so a role change
                // takes effect without rebinding.
                if (this.viewModel2.canOperateGiftPk()) {
                    NavigationManager.showDialog(buildDialog(HintDialogConfig(this)))
                } else {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.gift_pk_no_permission))
                }
            }
            view.binding.startButton.setOnNoDoubleClickListener {
                if (this.viewModel2.canOperateGiftPk()) {
                    // The request runs in the component scope through launchHttp, so it is tied to
                    // this component rather than to the button.
                    this.componentScope.launchHttp { activatePk() }
                } else {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.gift_pk_no_permission))
                }
            }
            view.binding.helpButton.setOnNoDoubleClickListener {
            }
        }
    }
}
