/*
 * Shows the conditions for creating a family and lets the user continue only when all of them
 * pass. On the first onCreateView it inflates the binding, creates a FamilyCreatePresenter with
 * this dialog as its callback, wires the click listeners and then calls createFamily. The callback
 * showCreateCondition stores the condition in mCondition and renders the grade, join and pay
 * sections with pass or fail styling. Confirm dismisses the dialog and opens FamilyCreateFragment2
 * with arguments taken from mCondition. The recharge text dismisses and routes to the rose
 * purchase dialog, and imageView10 only dismisses.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.navigation2.NavigationManager
import app.locale2.LocaleManager
import app.math.FloatRounding
import app.router2.Router
import app.wealth.WealthBadgeMapper
import com.cydanix.dranolor.dranolor_api.ImageRes
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.DialogCreateFamilyBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import family2.FamilyCreateConditionCallback
import family.presenter.FamilyCreatePresenter

class FamilyCreateConditionDialog : BaseDialogFragment(), FamilyCreateConditionCallback {

    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so a later call
     * returns the same root view.
     */
    private var mBinding: DialogCreateFamilyBinding? = null

    private var mPresenter: FamilyCreatePresenter? = null

    /**
     * Null until showCreateCondition runs, so a confirm tap before then sends the fallback values
     * false, 0 and "" plus a null "condition".
     */
    private var mCondition: FamilyCreateCondition? = null
    private fun initView() {
        mBinding?.btnConfirm?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                // The dialog is dismissed before navigating, and the Bundle reads mCondition at
                // tap time, not when the listener was set.
                NavigationManager.navigate(FamilyCreateFragment2().apply {
                    arguments = Bundle().apply {
                        putBoolean("is_pass", mCondition?.cond_pay?.is_pass ?: false)
                        putInt("pay_price", mCondition?.cond_pay?.need_rose ?: 0)
                        putString("league", mCondition?.league?.name ?: "")
                        putSerializable("condition", mCondition)
                    }
                })
            }
        })
        mBinding?.tvP2FamilyChatRoom?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                Router.navigate2("/pay/buy_rose_dialog")
            }
        })
        mBinding?.imageView10?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Values from 1000 to 9999 round to one decimal in thousands with "k", and values of 10000 or
     * more round in ten-thousands with "w". For example, 1234 becomes 12.34, rounds to 12 and
     * shows as "1.2k", 25678 becomes 25.678, rounds to 26 and shows as "2.6w", and 999 stays
     * "999". Negative values take the first branch unchanged.
     */
    fun getPriceStr(price: Int): String {
        return if (price < 1000) {
            "$price"
        } else if (1000 <= price && price < 10000) {
            (FloatRounding.roundToInt(price.toFloat() / 1000 * 10).toFloat() / 10).toString() + "k"
        } else if (price >= 10000) {
            (FloatRounding.roundToInt(price.toFloat() / 10000 * 10).toFloat() / 10).toString() + "w"
        }else{
          return  ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This guard makes the presenter, the listeners and the createFamily request happen once
        // per binding.
        if (mBinding == null) {
            mBinding = DialogCreateFamilyBinding.inflate(inflater, container, false)
            mPresenter = FamilyCreatePresenter(this)
            initView()
            // The request is sent after initView, so the buttons already have listeners when
            // results arrive.
            mPresenter?.createFamily()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // The window is centred, full width and content height, with no padding and a transparent
        // background, so only the layout's own background shows.
        dialog?.window?.let { window ->
            window.setGravity(Gravity.CENTER)
            window.decorView.setPadding(0, 0, 0, 0)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        }
    }

    /**
     * 展示创建条件
     */
    override fun showCreateCondition(condition: FamilyCreateCondition?) {
        mCondition = condition
        // If the view is gone, nothing is drawn, but mCondition is still updated for the confirm
        // button.
        mBinding?.let { bingding ->
            condition?.cond_grade?.let { cond_grade ->
                bingding.rlChatRoom.visibility = View.VISIBLE
                bingding.tvBind.text = cond_grade.desc ?: ""
                if (cond_grade.is_pass) {
                    bingding.imageView11.setImageResource(ImageRes.ICON_PASS)
                    bingding.tvBind.setTextColor(Color.parseColor("#78331F"))
                } else {
                    bingding.imageView11.setImageResource(ImageRes.ICON_FAIL)
                    bingding.tvBind.setTextColor(Color.parseColor("#FF284E"))
                }
              // The badge index is cur_grade / 10 + 1, so grade 25 maps to badge 3 and grades 1 to
              // 9 map to badge 1. A grade of 0 or below hides the badge container.
              if(cond_grade.cur_grade > 0){
                  bingding.flContainer.visibility = View.VISIBLE
                  bingding.imageView9.setImageResource(
                      WealthBadgeMapper.mapToBadge((cond_grade.cur_grade / 10) + 1)
                  )
                  bingding.tvDesc.text = "Lv.${cond_grade.cur_grade}"
              }else{
                  bingding.flContainer.visibility = View.GONE
              }

            }
            condition?.cond_join?.let { cond_join ->
                bingding.rlFriendChatRoom.visibility = View.VISIBLE
                bingding.tvBindRelation.text = cond_join.desc ?: ""
                if (cond_join.is_pass) {
                    bingding.imageView6.setImageResource(ImageRes.ICON_PASS)
                    bingding.tvBindRelation.setTextColor(Color.parseColor("#78331F"))
                } else {
                    bingding.imageView6.setImageResource(ImageRes.ICON_FAIL)
                    bingding.tvBindRelation.setTextColor(Color.parseColor("#FF284E"))
                }
            }
            condition?.cond_pay?.let { cond_pay ->
                bingding.rlP2FamilyChatRoom.visibility = View.VISIBLE
                bingding.tvFriendChatRoom.text = "${cond_pay.need_rose}"
                if (cond_pay.is_pass) {
                    bingding.imageView7.setImageResource(ImageRes.ICON_PASS)
                    bingding.tvChatRoom.setTextColor(Color.parseColor("#78331F"))
                    bingding.tvFriendChatRoom.setTextColor(Color.parseColor("#78331F"))
                } else {
                    bingding.imageView7.setImageResource(ImageRes.ICON_FAIL)
                    bingding.tvChatRoom.setTextColor(Color.parseColor("#FF284E"))
                    bingding.tvFriendChatRoom.setTextColor(Color.parseColor("#FF284E"))
                }
                //没达到则可充值
                if(cond_pay.total_rose>cond_pay.need_rose){
                    bingding.tvP2FamilyChatRoom.visibility = View.GONE
                    bingding.tvChatRoom3.visibility = View.GONE
                }else{
                    bingding.tvP2FamilyChatRoom.visibility = View.VISIBLE
                    bingding.tvChatRoom3.visibility = View.VISIBLE
                    val string = LocaleManager.getString2(StringRes2.ROSE_BALANCE_LABEL)
                    bingding.tvChatRoom3.text="$string: ${getPriceStr(cond_pay.total_rose)}"
                }
            }
            bingding.tvChatRoom2.text = condition?.descriptions ?: ""
            // A missing sub-condition counts as not passed, so all three must be present and
            // passing to enable confirm.
            if (condition?.cond_grade?.is_pass == true && condition.cond_join?.is_pass == true && condition.cond_pay?.is_pass == true) {
               bingding.btnConfirm.setBackgroundResource(ImageRes.BG_ENABLED)
                bingding.btnConfirm.isClickable = true
            } else {
               bingding.btnConfirm.setBackgroundResource(ImageRes.BG_DISABLED)
               bingding.btnConfirm.isClickable = false
            }
        }
    }
}
