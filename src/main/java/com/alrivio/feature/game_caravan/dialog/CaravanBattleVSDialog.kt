/*
 * Shows the attacker-versus-defender card for a caravan battle. bindData must run before the view
 * is created, because initView reads the stored role and data only once, on the first
 * onCreateView. For the defender role, the rescue and help buttons call the shared view model and
 * close the dialog when it reports success. The attacker sees only a tip. A countdown built from
 * the caravan's pause seconds updates an m:ss label and closes the dialog when it ends, and any
 * battle-result event from the event bus also closes it.
 */
package com.alrivio.feature.game_caravan.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import feature.caravan.CaravanAttackEvent
import com.cydanix.ViewUtils
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean
import com.alrivio.feature.game_caravan.bean.CaravanUserInfo
import com.alrivio.feature.game_caravan.vm.GameCaravanViewModel
import com.velneto.feature.game_caravan.databinding.DialogCaravanBattleVsBinding
import app.util5.CountDownHelper
import app.event.EventBusHelper
import app.image2.ImageLoader
import text.NumberParser
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import resources.DrawableRes
import app.router2.Router

/**
 * 探险队 攻守双方PK弹窗
 */
class CaravanBattleVSDialog : BaseDialogFragment() {

    companion object {
        const val ROLE_DEFENDER = 0 // 守方
        const val ROLE_ATTACKER = 1 // 攻方
    }

    /**
     * Scoped to the host activity, so the rescue and help requests go through the activity's view
     * model, not one owned by this dialog.
     */
    private val mViewModel by activityViewModels<GameCaravanViewModel>()

    private var mData: CaravanAttackBean? = null
    /**
     * Stays defender when bindData is never called.
     */
    private var mRole: Int = ROLE_DEFENDER

    /**
     * Kept after the first inflate, so a later onCreateView returns the same root with its
     * listeners already attached.
     */
    private var binding: DialogCaravanBattleVsBinding? = null
    private var mTimer: CountDownHelper? = null

    private fun initView() {
        val binding = binding ?: return
        ImageLoader.loadBackgroundWithDefaults(
            binding.ivBackground,
            DrawableRes.vsBackground,
            ViewUtils.dpToPx(317),
            ViewUtils.dpToPx(306)
        )
        ImageLoader.loadResourceIntoView(binding.ivVs, DrawableRes.vsImage)

        binding.ivClose.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }

        // A null battle record leaves both sides with empty names, a power of 0 and the female sex
        // icons.
        initDefender(mData?.battle_record?.defender)
        initPredator(mData?.battle_record?.attacker)
        if (mRole == ROLE_DEFENDER) {
            ViewUtils.show(binding.layoutDefenderButtons)
            ViewUtils.hide(binding.tvPredatorTip)
            binding.llFight.setOnNoDoubleClickListener(true) {
                // On failure the dialog stays open, so the user can press again.
                mViewModel.requestCaravanRescue(
                    mData?.battle_record?.id,
                    mData?.caravan?.id
                ) {
                    if (it) {
                        dismissAllowingStateLoss()
                    }
                }
            }
            binding.llHelp.setOnNoDoubleClickListener(true) {
                val familyId = mData?.caravan?.family_id
                mViewModel.requestHelp(
                    mData?.battle_record?.id,
                    familyId
                ) {
                    if (it) {
                        dismissAllowingStateLoss()
                        // 跳转
                        val code = Router.navigate2("/get/room_id")
                        if ((code as? Int).toString() != familyId) {
                           Router.route("/friend/live")
                               .addParameter("live_params", LiveParamsBean().apply {
                                   // Stays null when the family id is null.
                                   room_id = familyId?.let { NumberParser.toIntOrNull(it) }
                                   n_type = 1
                                   enter_type = "caravan_help"
                               }).build()
                        }
                    }
                }
            }
        } else {
            ViewUtils.hide(binding.layoutDefenderButtons)
            ViewUtils.show(binding.tvPredatorTip)
        }

        // Reuses an existing timer instead of creating a second one.
        if (mTimer == null) {
            mTimer = CountDownHelper()
        }
        // pauseCountDown is in seconds and is turned into milliseconds, with one tick per second.
        // A missing value starts a zero-length countdown. The tick value is formatted as seconds,
        // so 125 shows "2:05".
        mTimer?.startCountDown(
            (mData?.caravan?.pauseCountDown ?: 0L) * 1000L, 1000L,
            onTick = {
                val min = it / 60
                val sec = it % 60
                binding.tvCountDown.text = "$min:${if (sec < 10) "0$sec" else sec}"
            },
            onFinish = {
                dismissAllowingStateLoss()
            }
        )
    }

    /**
     * Sex 1 selects the male drawables. Any other value, including null, selects the female ones.
     */
    private fun initDefender(user_info: CaravanUserInfo?) {
        val binding = binding ?: return
        ImageLoader.loadUrlWithOptions(binding.ivDefenderAvatar, user_info?.avatar, isCircle = true)
        binding.tvDefenderNickname.text = user_info?.nickname ?: ""
        binding.ivDefenderSex.setBackgroundResource(if (user_info?.sex == 1 ) DrawableRes.bgSexMale else DrawableRes.bgSexFemale)
        binding.ivDefenderSex.setImageResource(if (user_info?.sex == 1 ) DrawableRes.iconSexMale else DrawableRes.iconSexFemale)
        binding.tvDefenderCountry.text = user_info?.country_icon
        binding.tvDefenderFamilyName.text = user_info?.family_name ?: ""
        binding.tvDefenderBattlePower.text = "${user_info?.battle_power ?: 0}"
    }

    /**
     * Mirrors initDefender for the attacker's views.
     */
    private fun initPredator(user_info: CaravanUserInfo?) {
        val binding = binding ?: return
        ImageLoader.loadUrlWithOptions(binding.ivPredatorAvatar, user_info?.avatar, isCircle = true)
        binding.tvPredatorNickname.text = user_info?.nickname ?: ""
        binding.ivPredatorSex.setBackgroundResource(if (user_info?.sex == 1 ) DrawableRes.bgSexMale else DrawableRes.bgSexFemale)
        binding.ivPredatorSex.setImageResource(if (user_info?.sex == 1 ) DrawableRes.iconSexMale else DrawableRes.iconSexFemale)
        binding.tvPredatorCountry.text = user_info?.country_icon
        binding.tvPredatorFamilyName.text = user_info?.family_name ?: ""
        binding.tvPredatorBattlePower.text = "${user_info?.battle_power ?: 0}"
    }

    /**
     * Delivered on the main thread because it touches the dialog. Every CaravanAttackEvent closes
     * it, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBattleResult(event: CaravanAttackEvent) {
        dismissAllowingStateLoss()
    }

    /**
     * Values set after the view exists are not shown, since initView does not run again.
     */
    fun bindData(role: Int, data: CaravanAttackBean?) {
        mData = data
        mRole = role
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life, from onCreate to onDestroy, not only while the
        // view is shown.
        EventBusHelper.register2(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = DialogCaravanBattleVsBinding.inflate(inflater, container, false)
            initView()
        }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
        // Stops the countdown, so its finish callback cannot dismiss a destroyed fragment.
        mTimer?.stopCountDown()
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside touches do not close the dialog. Only the close button, a
        // successful request, the timer's end or a battle event close it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

}
