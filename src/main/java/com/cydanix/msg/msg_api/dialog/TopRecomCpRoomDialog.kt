/*
 * Shows a non-cancelable popup at the top of the screen for a recommended room or member,
 * described by a RecomRoomPopInfo passed through bindData before show. The view's accept callback
 * either joins the room through the router or, when the info carries a unique_id, posts a
 * MemberEvent. The close callback only dismisses. show starts a Handler timer that dismisses after
 * the configured seconds, and onDestroy cancels it and posts a NotifyIdEvent for a non-null notify
 * id. Neither topInfo nor notifyId is written to the instance Bundle, so a recreated dialog holds
 * only the field defaults and has no timer.
 */
package com.cydanix.msg.msg_api.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.msg.event.NotifyIdEvent
import app.dialog.DialogControllable
import app.event.EventBusHelper
import app.event7.MemberEvent
import app.router2.Router
import app.config2.ConfigManager
import com.cydanix.msg.msg_api.databinding.DialogTopRecomCpBinding
import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration

/**
 * 消息页顶部弹窗：推荐进入房间
 */
class TopRecomCpRoomDialog: BaseDialogFragment(), DialogControllable {
    private var _binding: DialogTopRecomCpBinding? = null
    private var topInfo : RecomRoomPopInfo? = null
    private val mHandler = Handler()
    /**
     * Only a null id stops the NotifyIdEvent in onDestroy, so the default empty value is still
     * posted.
     */
    private var notifyId : String? = ""
    fun bindData(topInfo : RecomRoomPopInfo?,notifyId : String? = ""){
        this.topInfo = topInfo
        this.notifyId = notifyId
    }

    private fun initView(){
        isCancelable = false
        // topInfo must be bound before the view is first created, because the view receives it
        // only here.
        _binding?.recomRoomView?.bindData(topInfo)
        _binding?.recomRoomView?.setListener({
            dismissAllowingStateLoss()
            // A null unique_id marks a room popup, so closing a member popup skips the click
            // report.
            if(topInfo?.unique_id == null){//房间弹窗，不是关注弹窗
                sensorPopupClick("close", topInfo?.room_id, topInfo?.alert_type)
            }
        },{
            dismissAllowingStateLoss()
            // This branch reads unique_id, mode and room_id from the callback's argument rather
            // than from topInfo, while the click report still uses topInfo.
            if(it?.unique_id == null){//房间弹窗，不是关注弹窗
                sensorPopupClick("accept", topInfo?.room_id, topInfo?.alert_type)
                // Mode 100 selects the friend live route, and any other or null mode uses the
                // regular join route.
                val routerStr = if(it?.mode == 100) "/friend/live" else "/live/join"
                Router.route(routerStr)
                        .addParameter("live_params", LiveParamsBean().apply {
                            room_id = it?.room_id
                            n_type = 1
                            room_type = 20001
                            ensure_join = true
                            // mode is copied only when present, so otherwise the bean keeps its
                            // own default.
                            if(it?.mode!=null){
                                mode = it.mode
                            }
                            come_from = "pop_top"
                            enter_type = "upper_recommed_popup"
                        })
                        .build()
            }else{
                //成员资料弹窗：发送成员事件
                EventBusHelper.post2(MemberEvent(topInfo?.member?.id))
            }

        })
    }



    /**
     * 点击弹窗得设置
     */
    private fun sensorPopupClick(buttonContent: String, room_id: Int?, alertType: Int?) {
    }

    /**
     * 设置Dialog宽高
     */
    private fun setDialogWidthAndHeight() {
        val window = dialog?.window
        val attributes = window?.attributes
        var dm: DisplayMetrics? = context?.resources?.displayMetrics
        attributes?.width = dm?.widthPixels ?: 0
        // The window gets the full width and a third of the height, so a 2400 px tall screen gives
        // an 800 px window, and missing metrics give 0.
        attributes?.height = (dm?.heightPixels ?: 0)/3
        window?.attributes = attributes
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation, data binding and listener setup happen once per instance, and later calls
        // reuse the existing binding.
        if (_binding == null) {
            _binding = DialogTopRecomCpBinding.inflate(inflater, container, false)
            initView()
        }
        return _binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the pending auto-dismiss so it cannot run against a destroyed fragment.
        mHandler.removeCallbacksAndMessages(null)
        notifyId?.let {
            EventBusHelper.post2(NotifyIdEvent(it))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        notifyDismiss()
    }


    override fun onStart() {
        super.onStart()
        setDialogTheme()
        setDialogWidthAndHeight()
    }

    fun setDialogTheme() {
        var window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //背景变暗
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setGravity(Gravity.TOP)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        val configuration = ConfigManager.getModuleConfig().get() as AppConfiguration?
        val popSetting =  configuration?.recommend_room_pop_setting
        // The 10-second fallback gives a 10000 ms delay, and a configured 6 gives 6000 ms, with no
        // extra margin added.
        var dismissTime= 10
        if(configuration!=null && popSetting!=null){
            dismissTime = popSetting.normal_user_top_view_dismiss_time
        }
        mHandler.postDelayed({
            dismissAllowingStateLoss()
        },dismissTime*1000L)
    }


}
