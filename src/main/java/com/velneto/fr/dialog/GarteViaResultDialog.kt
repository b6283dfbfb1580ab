/*
 * Shows a dialog that lists the rewards for a recharge gift-pack level, filling one shared layout
 * with either level-1 or level-2 values from the active app configuration. A caller uses
 * showDialog or newInstance, which packs a GarteViaBean into the fragment arguments; onCreate
 * reads it back and subscribes to the event bus. onCreateView inflates the binding, then
 * onViewCreated runs initView, which wires the close button and picks the level by comparing the
 * bean's gift_pack_level with the configured level names. onStart styles the dialog window, and a
 * logout event dismisses the dialog until onDestroy unsubscribes.
 */
package com.velneto.fr.dialog

import app.image2.ImageLoader
import app.util5.NumberFormatter as CoinFormats
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.com.wepartytt.fr.databinding.DialogFirstRechargeResultBinding
import app.util5.NumberFormatter as NumberFormats
import com.cydanix.feature.common.bean.bean.GarteViaBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.GarteViaCfgBean
import resourcetext.StringResources as ResourceText
import app.event4.ModerationEvent as LogoutEvent
import dialogs.DialogManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.event.EventBusHelper
import commonres.ResIds
import app.config2.ConfigManager
import rechargeres.StringIds

class GarteViaResultDialog: BaseDialogFragment() {
    /**
     * Read once when the dialog is constructed. If no AppConfiguration is available, a default
     * GarteViaCfgBean is used instead.
     */
    private val config: GarteViaCfgBean =
        ConfigManager.getActiveConfigPref().get()?.garteViaConfig ?: GarteViaCfgBean()

    companion object {

    // Bundle key used both to write the bean in newInstance and to read it in onCreate, so the
    // bean travels as a Serializable argument.
    private const val KEY_RECHARGE_BEAN = "key_recharge_level"

    // Passing the bean through arguments rather than a field lets the framework restore it when it
    // recreates the fragment.
    fun newInstance(bean: GarteViaBean): GarteViaResultDialog {
        return GarteViaResultDialog().also { dialog ->
            dialog.arguments = Bundle().apply {
                putSerializable(KEY_RECHARGE_BEAN, bean)
            }
        }
    }

      fun showDialog(bean: GarteViaBean) {
          DialogManager.show(newInstance(bean))
      }
  }


    /**
     * Created in onCreateView; every view update goes through mBinding?.apply, so it does nothing
     * while the binding is null.
     */
    private var mBinding: DialogFirstRechargeResultBinding? = null
    /**
     * Stays null when arguments are missing or hold another type, because onCreate uses a safe as?
     * cast.
     */
    private var garteViaBean: GarteViaBean? = null

    private fun initView() {
        mBinding?.apply {
            ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
        }

        // Kotlin == on nullable values: a null level matches a name only if that name is also
        // null. Level 1 is checked first, so if both names are equal it wins. A level matching
        // neither name fills no reward views.
        val giftPackLevel = garteViaBean?.gift_pack_level
        if(giftPackLevel == config.lv1Name) {
            showRechargeLevel1View()
        }else if(giftPackLevel == config.lv2Name) {
            showRechargeLevel2View()
        }
    }

    /**
     * Dismisses only while the fragment is attached and has a fragment manager, so a logout event
     * or late close tap after detachment is ignored.
     */
    override fun dismissAllowingStateLoss() {
        if(isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so logout events reach the dialog for the
        // fragment's whole lifetime, even while it has no view.
        EventBusHelper.register(this)
        garteViaBean = arguments?.getSerializable(KEY_RECHARGE_BEAN) as? GarteViaBean
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // An existing binding is reused; attachToRoot is false because the framework adds the
        // returned root itself.
        if (mBinding == null) mBinding = DialogFirstRechargeResultBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    /**
     * MAIN thread mode makes the dismissal run on the main thread whichever thread posts the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent) {
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // Window changes are made in onStart, when the dialog and its window already exist.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Alpha 0.8 makes the whole dialog window, content included, partly transparent.
        dialog?.window?.attributes?.alpha = 0.8f
        // Outside taps do not close the dialog; the close button and the logout event call
        // dismissAllowingStateLoss.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // initView needs the inflated binding, so it runs only after the view is created.
        initView()
    }

    @SuppressLint("SetTextI18n")
    fun showRechargeLevel1View() {
        mBinding?.apply {
            ImageLoader.loadUrlWithOptions(giftIcon1, config.lv1GiftIcon1)
            ImageLoader.loadUrlWithOptions(giftIcon2, config.lv1GiftIcon2)
            ImageLoader.loadUrlWithOptions(giftIcon3, config.lv1GiftIcon3)
            ImageLoader.loadUrlWithOptions(giftIcon4, config.lv1GiftIcon4)
            ImageLoader.loadUrlWithOptions(giftIcon5, config.lv1GiftIcon5)
            ImageLoader.loadUrlWithOptions(giftIcon6, config.lv1GiftIcon6)
            ImageLoader.loadUrlWithOptions(giftIcon7, config.lv1GiftIcon7)
            ImageLoader.loadUrlWithOptions(coinIcon, config.lv1CoinIcon)
            // StringIds.reachLevel is a format string that takes the configured level value as its
            // argument.
            reachLevelText.text = ResourceText.getString(StringIds.reachLevel, config.lv1MineReachLevel)
            // NumberFormats and CoinFormats alias the same NumberFormatter, so counts here and on
            // mineCoinText use one formatWithSuffix, while the worth fields show raw values
            // through string templates.
            rpCountText.text = ResourceText.getString(
                StringIds.rpCount,
                NumberFormats.formatWithSuffix(config.lv1RpCount),
            )
            rpWorthText.text = "${config.lv1RpWorthCoin}"
            // Label, newline, then X and the count: a count of 500 gives the coin label, then
            // "X500" on the next line.
            coinCountText.text = ResourceText.getString(StringIds.coin)+"\nX${config.lv1CoinCount}"
            mineCoinText.text = ResourceText.getString(
                StringIds.mineCoin,
                CoinFormats.formatWithSuffix(config.lv1MineCoinCount),
            )
            mineCoinWorthText.text = "${config.lv1MineCoinWorthCoin}"
            giftTitleText.text = ResourceText.getString(StringIds.giftTitle)
            bffGiftWorthText.text = "${config.lv1BffGiftWorthCoin}"
            playmateCardText.text = ResourceText.getString(StringIds.playmateCard, config.lv1PlaymateCardCount)
            playmateWorthText.text = "${config.lv1PlaymateWorthCoin}"
            playmateTitleText.text = ResourceText.getString(StringIds.playmateTitle)
            frameWorthText.text = "${config.lv1FrameWorthCoin}"
            // The day count and the DAY string are joined with no space, so 7 gives "7" directly
            // followed by that string.
            frameDayText.text = "${config.lv1FrameDay}"+ ResourceText.getString(ResIds.DAY)
            mountTitleText.text = ResourceText.getString(StringIds.mountTitle)
            mountWorthText.text = "${config.lv1MountWorthCoin}"
            mountDayText.text = "${config.lv1MountDay}"+ ResourceText.getString(ResIds.DAY)
        }
    }


    @SuppressLint("SetTextI18n")
    fun showRechargeLevel2View() {
        // Level 2 reads the configuration again at call time instead of using the config field, so
        // it reflects the current active config, not the one captured at construction.
        val garteViaConfig = ConfigManager.getActiveConfigPref().get()?.garteViaConfig ?: GarteViaCfgBean()
        mBinding?.apply {
            ImageLoader.loadUrlWithOptions(giftIcon1, garteViaConfig.lv2GiftIcon1)
            ImageLoader.loadUrlWithOptions(giftIcon2, garteViaConfig.lv2GiftIcon2)
            ImageLoader.loadUrlWithOptions(giftIcon3, garteViaConfig.lv2GiftIcon3)
            ImageLoader.loadUrlWithOptions(giftIcon4, garteViaConfig.lv2GiftIcon4)
            ImageLoader.loadUrlWithOptions(giftIcon5, garteViaConfig.lv2GiftIcon5)
            ImageLoader.loadUrlWithOptions(giftIcon6, garteViaConfig.lv2GiftIcon6)
            ImageLoader.loadUrlWithOptions(giftIcon7, garteViaConfig.lv2GiftIcon7)
            ImageLoader.loadUrlWithOptions(coinIcon, garteViaConfig.lv2CoinIcon)
            reachLevelText.text = ResourceText.getString(StringIds.reachLevel, garteViaConfig.lv2MineReachLevel)
            rpCountText.text = ResourceText.getString(
                StringIds.rpCount,
                NumberFormats.formatWithSuffix(garteViaConfig.lv2RpCount),
            )
            rpWorthText.text = "${garteViaConfig.lv2RpWorthCoin}"
            coinCountText.text = ResourceText.getString(StringIds.coin)+"\nX${garteViaConfig.lv2CoinCount}"
            mineCoinText.text = ResourceText.getString(
                StringIds.mineCoin,
                CoinFormats.formatWithSuffix(garteViaConfig.lv2MineCoinCount),
            )
            mineCoinWorthText.text = "${garteViaConfig.lv2MineCoinWorthCoin}"
            // Level 2 uses the second set of title strings, and its bff gift worth slot shows
            // lv2CpGiftWorthCoin.
            giftTitleText.text = ResourceText.getString(StringIds.giftTitle2)
            bffGiftWorthText.text = "${garteViaConfig.lv2CpGiftWorthCoin}"
            playmateCardText.text = ResourceText.getString(StringIds.playmateCard, garteViaConfig.lv2PlaymateCardCount)
            playmateWorthText.text = "${garteViaConfig.lv2PlaymateWorthCoin}"
            playmateTitleText.text = ResourceText.getString(StringIds.playmateTitle2)
            frameWorthText.text = "${garteViaConfig.lv2FrameWorthCoin}"
            frameDayText.text = "${garteViaConfig.lv2FrameDay}"+ ResourceText.getString(ResIds.DAY)
            mountTitleText.text = ResourceText.getString(StringIds.mountTitle2)
            mountWorthText.text = "${garteViaConfig.lv2MountWorthCoin}"
            mountDayText.text = "${garteViaConfig.lv2MountDay}"+ ResourceText.getString(ResIds.DAY)
        }
    }

}
