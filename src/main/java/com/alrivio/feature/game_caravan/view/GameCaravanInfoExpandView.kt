/*
 * Shows a caravan game's info panel: the user's avatar, name, battle value, stamina and coins,
 * plus one of three sections chosen by the caravan status. bindData is the entry point. It stores
 * the bean, wires click listeners that open dialogs, navigate or report to the host callback, and
 * switches the layouts, Lottie animations and countdown text. The CountDownHelper is created on
 * the first status-1 bind and kept across later binds, so the host must call release to stop it.
 * setAction should be called before the hide button is tapped, because that tap is forwarded only
 * through the stored callback.
 */
package com.alrivio.feature.game_caravan.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.config2.ConfigManager
import app.util5.CountDownHelper
import app.image2.ImageLoader
import app.log2.LogFacade
import app.navigation2.NavigationManager
import app.router2.Router
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.game_caravan.bean.CaravanInfoBean
import com.alrivio.feature.game_caravan.dialog.CaravanBattleListDialog
import com.alrivio.feature.game_caravan.dialog.CaravanEventRecordListDialog
import com.alrivio.feature.game_caravan.dialog.CaravanMoreEnergyDialog
import com.alrivio.feature.game_caravan.dialog.CaravanStartDialog
import com.velneto.feature.game_caravan.databinding.ViewGameCaravanInfoExpandBinding

/**
 * Inflates its binding into itself on construction, so all child views exist before bindData is
 * called.
 */
class GameCaravanInfoExpandView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val TAG = "GameCaravanInfoExpandView"
    /**
     * Nullable binding, set once in init; bindData and the tick callback reach the views only
     * through it.
     */
    private var mBinding: ViewGameCaravanInfoExpandBinding? = null
    /**
     * Latest bean from bindData; the record click handler reads it at tap time, so it sees the
     * most recent bind.
     */
    private var mData: CaravanInfoBean? = null
    /**
     * Created lazily in the status 1 branch and then reused; the other branches and release only
     * stop it.
     */
    private var mTimer: CountDownHelper? = null
    /**
     * Host callback that receives an action name and an optional payload; it is null until
     * setAction runs, and the hide tap is ignored until then.
     */
    private var mAction: ((action: String, payload: Any?) -> Unit)? = null

    init {
        // 初始化视图绑定
        mBinding = ViewGameCaravanInfoExpandBinding.inflate(LayoutInflater.from(context), this, true)
        // 初始化视图
        initView()
    }

    private fun initView() {

    }

    /**
     * Rebinds the whole panel from info; null info falls to the else branch, which shows the
     * prepare layout with zero values.
     */
    fun bindData(info: CaravanInfoBean?) {
        // An empty listener makes the container clickable, so taps on its blank areas are consumed
        // here instead of reaching views behind it.
        setOnClickListener { }
        mData = info
        LogFacade.info(TAG, "bindData: status = ${info?.caravan?.status}")
        mBinding?.apply {
            ivHide.setOnNoDoubleClickListener(true) {
                mAction?.invoke("hide", null)
            }
            ivRecord.setOnNoDoubleClickListener(true) {
                val dialog = CaravanEventRecordListDialog()
                dialog.bindData(mData?.caravan)
                NavigationManager.showDialog(dialog)
            }
            tvPowerValue.setOnNoDoubleClickListener(true) {
                NavigationManager.showDialog(
                    CaravanMoreEnergyDialog(),
                    NavigationManager.getCurrentFragment()?.childFragmentManager
                )
            }
            iconPowerValue.setOnNoDoubleClickListener(true) {
                NavigationManager.showDialog(
                    CaravanMoreEnergyDialog(),
                    NavigationManager.getCurrentFragment()?.childFragmentManager
                )
            }
            layoutTopNameAvatar.setOnNoDoubleClickListener(true) {
                val url: String =
                    (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.miningGameCfg?.gameRemoteEquipmentDownloadUrl
                        ?: "https://img.caravan-cdn.example/upload/files/game_remote/android_equipment/202507/202507/2025070419365554304837.zip"
                // The equipment route opens only when the configured URL, or the built-in fallback
                // when config has none, is non-empty.
                if (url.isEmpty()) return@setOnNoDoubleClickListener
                Router.navigate2("/game/equipment")
            }
            /// 头像
            ImageLoader.loadUrlWithOptions(
                view = imgUserAvatar,
                url = mData?.user_info?.avatar,
                isCircle = true
            )
            // 昵称
            tvUserName.text = mData?.user_info?.nickname
            // 战力
            tvBattleValue.text = String.format("%s", mData?.show_battle_value ?: 0)
            // 精力
            tvPowerValue.text =
                "${mData?.user_info?.stamina ?: 0}/${mData?.user_info?.max_stamina ?: 0}"
            // 货币
            tvCurrency.text = "${mData?.user_info?.family_coin ?: 0}"
            // Both layouts are hidden first; every branch below then sets prepare, run and queue
            // visibility explicitly.
            layoutPrepare.visibility = View.GONE
            layoutRun.visibility = View.GONE
            // Status 1 shows the running caravan with a live countdown. Status 2 shows it with the
            // queue layout and a static time. Any other value, including null, shows the prepare
            // layout.
            when (mData?.caravan?.status) {
                1 -> {
                    layoutPrepare.visibility = View.GONE
                    layoutRun.visibility = View.VISIBLE
                    layoutQueue.visibility = View.GONE
                    if (mTimer == null) mTimer = CountDownHelper()
                    // Each tick value t is split as seconds, so t = 125 shows 2:05; a remainder
                    // under 10 is zero-padded.
                    mTimer?.startCountDown(
                        totalTime = mData?.caravan?.countdown_time ?: 0L,
                        interval = 1000L, // 1秒更新一次
                        onTick = { t ->
                            val minutes = t / 60
                            val remainingSeconds = t % 60
                            mBinding?.tvTimer?.text =
                                minutes.toString() + ":" + (if (remainingSeconds < 10L) "0$remainingSeconds" else remainingSeconds.toString())
                        },
                        onFinish = { })

                    // The Lottie resources come from the caravan award; a null resource leaves the
                    // current animation in place.
                    info?.caravan?.award?.localRes?.apply {
                        camel_walk_lottie?.toInt()?.let {
                            lotCamel.setAnimation(it)
                        }
                    }
                    info?.caravan?.award?.localRes?.apply {
                        cat_walk_lottie?.toInt()?.let {
                            lotCat.setAnimation(it)
                        }
                    }

                    // Checking isAnimating avoids calling playAnimation again while the scene is
                    // already running on repeated binds.
                    if (!lotScene.isAnimating()) {
                        lotScene.playAnimation()
                    }
                }

                2 -> {
                    layoutPrepare.visibility = View.GONE
                    layoutRun.visibility = View.VISIBLE
                    layoutQueue.visibility = View.VISIBLE
                    // Here countdown_time is divided by 1000 before splitting, so 125000 shows
                    // 2:05; the text does not change until the next bind.
                    val minutes = (info?.caravan?.countdown_time ?: 0L) / 1000 / 60
                    val remainingSeconds = (info?.caravan?.countdown_time ?: 0L) / 1000 % 60
                    mBinding?.tvTimer?.setText(
                        minutes.toString() + ":" + (if (remainingSeconds < 10L) "0$remainingSeconds" else remainingSeconds.toString())
                    )
                    // Stops a countdown left from an earlier status-1 bind so its ticks stop
                    // overwriting the static time.
                    mTimer?.stopCountDown()
                    info?.caravan?.award?.localRes?.apply {
                        camel_daiji_lottie?.toInt()?.let {
                            lotCamel.setAnimation(it)
                        }
                    }
                    info?.caravan?.award?.localRes?.apply {
                        lotCat.setAnimation(cat_daiji_lottie)
                    }

                    if (lotScene.isAnimating()) {
                        lotScene.pauseAnimation()
                    }
                }

                else -> {
                    layoutPrepare.visibility = View.VISIBLE
                    layoutRun.visibility = View.GONE
                    layoutQueue.visibility = View.GONE

                    // Stamina costs are shown negated, so 10 becomes -10, with 0 when the value is
                    // missing.
                    tvUseEnergy1.text = "-${mData?.user_info?.attack_use_stamina ?: 0}"
                    tvUseEnergy2.text = "-${mData?.user_info?.create_use_stamina ?: 0}"
                    layoutBtnRob.setOnNoDoubleClickListener(true) {
                        NavigationManager.showDialog(CaravanBattleListDialog())
                    }
                    layoutBtnStart.setOnNoDoubleClickListener(true) {
                        CaravanStartDialog.show(
                            NavigationManager.getCurrentFragment()?.childFragmentManager
                        )
                    }

                    mTimer?.stopCountDown()

                    // In this branch the idle animations come from info.award, not from
                    // caravan.award.
                    info?.award?.localRes?.apply {
                        camel_daiji_lottie?.toInt()?.let {
                            lotCamel.setAnimation(it)
                        }
                    }
                    info?.award?.localRes?.apply {
                        lotCat.setAnimation(cat_daiji_lottie)
                    }

                    // Pausing rather than stopping keeps the scene on its current frame.
                    if (lotScene.isAnimating()) {
                        lotScene.pauseAnimation()
                    }
                }
            }

        }
    }

    /**
     * Stops the countdown so it no longer writes to tvTimer; the view never calls this itself.
     */
    fun release() {
        mTimer?.stopCountDown()
    }

    /**
     * Replaces any earlier callback; only the hide button invokes it, with "hide" and a null
     * payload.
     */
    fun setAction(action: (action: String, payload: Any?) -> Unit) {
        this.mAction = action
    }
}
