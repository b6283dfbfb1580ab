/*
 * Shows a dialog for choosing how many days the gift wall is shown: 7, 30 or no limit. bindSetting
 * supplies the current value, while the user's pick is kept apart in selectedShowGiftWallDays, and
 * updateView redraws three indicator images from either one. Saving passes the pick to the
 * listener only when it differs from the current value. Every click sets hasOp, after which
 * bindSetting stops redrawing.
 */
package com.alrivio.business.gift.api.giftwall.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alrivio.business.gift.api.R
import com.alrivio.business.gift.api.databinding.DialogGiftWallSettingBinding
import com.alrivio.business.gift.api.giftwall.bean.GiftWallSettingBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.queue.runOnMainDelayed

class GiftWallSettingDialog : BaseDialogFragment() {

    private var binding: DialogGiftWallSettingBinding?= null
    private var giftWallSetting: GiftWallSettingBean?= null

    /**
     * Null until one of the three choices is clicked.
     */
    private var selectedShowGiftWallDays: Int? = null
    /**
     * Keeps a later bindSetting from replacing the choice the user sees.
     */
    private var hasOp = false

    private fun initView() {
        giftWallSetting?.let {
            updateView(it.show_gift_wall_days)
        }
        binding?.b?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                hasOp = true
                dismissAllowingStateLoss()
            }
        })

        binding?.c?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                hasOp = true
                // E.g. current 30 and pick 7 reports 7; picking 30, or no pick at all, reports
                // nothing; the dialog closes either way.
                if (selectedShowGiftWallDays != giftWallSetting?.show_gift_wall_days) {
                    selectedShowGiftWallDays?.let {
                        saveSettingListener?.invoke(it)
                    }
                }
                dismissAllowingStateLoss()
            }
        })

        binding?.k?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                hasOp = true
                selectSetting(SETTING_DAY_7)
            }
        })

        binding?.j?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                hasOp = true
                selectSetting(SETTING_DAY_30)
            }
        })

        binding?.l?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                hasOp = true
                selectSetting(SETTING_DAY_WITHOUT_LIMIT)
            }
        })
    }

    private fun selectSetting(day: Int) {
        selectedShowGiftWallDays = day
        updateView(day)
    }

    private fun updateView(day: Int?) {
        binding?.let {
            // Each known value checks one of e, d, f; null or any other value, e.g. 14, checks
            // none. The bean default 0 equals SETTING_DAY_WITHOUT_LIMIT, so an unset value shows
            // as no limit.
            when (day) {
                SETTING_DAY_7 -> {
                    it.e.setImageResource(R.drawable.ico_radio_checked_black)
                    it.d.setImageResource(R.drawable.ico_radio_normal)
                    it.f.setImageResource(R.drawable.ico_radio_normal)
                }
                SETTING_DAY_30 -> {
                    it.e.setImageResource(R.drawable.ico_radio_normal)
                    it.d.setImageResource(R.drawable.ico_radio_checked_black)
                    it.f.setImageResource(R.drawable.ico_radio_normal)
                }
                SETTING_DAY_WITHOUT_LIMIT -> {
                    it.e.setImageResource(R.drawable.ico_radio_normal)
                    it.d.setImageResource(R.drawable.ico_radio_normal)
                    it.f.setImageResource(R.drawable.ico_radio_checked_black)
                }
                else -> {
                    it.e.setImageResource(R.drawable.ico_radio_normal)
                    it.d.setImageResource(R.drawable.ico_radio_normal)
                    it.f.setImageResource(R.drawable.ico_radio_normal)
                }
            }
        }
    }

    fun bindSetting(setting: GiftWallSettingBean?) {
        giftWallSetting = setting
        // The setting is stored first, so the save comparison uses the newest value even when the
        // view is left alone.
        if (hasOp) return // 已有操作就不更新了
        // Before the view exists binding is null and this does nothing; initView reads the stored
        // setting instead.
        runOnMainDelayed {
            updateView(setting?.show_gift_wall_days)
        }
    }

    override fun onStart() {
        // Centers the dialog with no window background or padding; touching outside does not
        // dismiss it.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0,0,0,0)
        dialog?.setCanceledOnTouchOutside(false)
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation and listener setup run once; later calls return the same root.
        if (binding == null) {
            binding = DialogGiftWallSettingBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    /**
     * A second call replaces the listener; with none set, saving only dismisses.
     */
    private var saveSettingListener: ((Int) -> Unit)?=null
    fun setOnSaveSettingClickListener(saveSettingListener: (Int) -> Unit) {
        this.saveSettingListener = saveSettingListener
    }

    companion object {

        private const val TAG = "GiftWallSettingDialog"
        fun newInstance(): GiftWallSettingDialog {
            return GiftWallSettingDialog()
        }

        // 7 天
        const val SETTING_DAY_7 = 7
        // 30 天
        const val SETTING_DAY_30 = 30
        // 无限制
        const val SETTING_DAY_WITHOUT_LIMIT = 0
    }
}
