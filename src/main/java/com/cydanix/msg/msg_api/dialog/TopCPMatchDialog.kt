/*
 * Shows a non-cancelable popup anchored to the top of the screen. Its accept action opens the CP
 * match screen, and its close action only dismisses it. The caller passes a notify id through
 * bindData before show, and show then starts a Handler timer that dismisses the popup after a
 * configured number of seconds. The notify id is kept in the saved-instance Bundle, and the timer
 * is restarted in onCreate when that state is restored. On destruction the timer is cancelled and,
 * if the id is non-null, a NotifyIdEvent carrying it is posted.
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
import app.router2.Router
import app.config2.ConfigManager
import com.cydanix.msg.msg_api.databinding.DialogTopCpMatchBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration

//系统推荐：热门匹配前往
class TopCPMatchDialog: BaseDialogFragment(), DialogControllable {
    private var _binding: DialogTopCpMatchBinding? = null
    private val mHandler = Handler()
    /**
     * Only a null id stops the NotifyIdEvent in onDestroy, so the default empty value is still
     * posted.
     */
    private var notifyId : String? = ""
    fun bindData(notifyId : String? = ""){
        this.notifyId = notifyId
    }

    private fun initView(){
        isCancelable = false
        // The first callback only dismisses. The second dismisses and then routes with
        // request_type 3 and the system-recommend popup as event source.
        _binding?.matchRoomView?.setListener({
           dismissAllowingStateLoss()
        },{
            dismissAllowingStateLoss()
            Router.route("/find/cp/match")
                    .addParameter("request_type",3)
                    .addParameter("event_source","system_recommed_popup")//事件来源
                    .build()

        })

    }

    /**
     * 设置Dialog宽高
     */
    private fun setDialogWidthAndHeight() {
        val window = dialog?.window
        val attributes = window?.attributes
        var dm: DisplayMetrics? = context?.resources?.displayMetrics
        attributes?.width = dm?.widthPixels ?: 0
        // The window gets the full screen width and one third of the height: a 1080x2400 display
        // gives a 1080x800 window. Without display metrics, both sizes fall to 0.
        attributes?.height = (dm?.heightPixels ?: 0)/3
        window?.attributes = attributes
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation and listener setup happen once per instance, and later onCreateView calls
        // reuse the existing binding.
        if (_binding == null) {
            _binding = DialogTopCpMatchBinding.inflate(inflater, container, false)
            initView()
        }
        return _binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            notifyId = savedInstanceState.getString(KEY_NOTIFY_ID)
            // A restored dialog never goes through show, so the auto-dismiss timer is started
            // again here with a full delay.
            scheduleAutoDismiss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_NOTIFY_ID, notifyId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending auto-dismiss so it cannot run against a destroyed fragment.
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
        scheduleAutoDismiss()
    }

    private fun scheduleAutoDismiss() {
        val configuration = ConfigManager.getModuleConfig().get() as AppConfiguration?
        val popSetting =  configuration?.recommend_room_pop_setting
        // Defaults to 10 seconds when the configuration or its pop setting is missing. The delay
        // adds 500 ms, so 10 becomes 10500 ms and a configured 5 becomes 5500 ms.
        var dismissTime= 10
        if(configuration!=null && popSetting!=null){
            dismissTime = popSetting.normal_user_top_view_dismiss_time
        }
        mHandler.postDelayed({
            dismissAllowingStateLoss()
        },dismissTime*1000L+500L)
    }

    private companion object {
        const val KEY_NOTIFY_ID = "notify_id"
    }


}
