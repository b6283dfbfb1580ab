/*
 * Shows an incoming relationship request as a dialog with two avatars, a title, a subtitle and a
 * gift, and lets the user accept or reject it before a countdown closes it. The request bean
 * travels through the fragment arguments into onCreate; onCreateView then inflates the binding
 * once, and showUI fills the views, starts the countdown and wires both click handlers. Each
 * handler calls acceptOrReject, which sends the answer to the relation API, posts a
 * ZalvonorDialogSendCpEvent and dismisses on success. Accept outcomes are also recorded through
 * sensorMutualClick. The main-thread handler and mCountDown are shared by showUI, the runnable and
 * onDestroy.
 */
package com.alrivio.zalvonor.dialog

import analytics.AnalyticsApi
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.locale2.LocaleManager
import app.analytics3.AnalyticsSdk
import app.client.NetworkManager
import app.event.EventBusHelper
import app.util5.dpToPx
import app.image2.ImageLoader
import app.intimacy.IntimacyRelationApi
import app.log2.LogFacade
import app.router2.Router
import app.common2.ToastUtils
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.zalvonor.ZalvonorDialogSendCpEvent
import com.alrivio.core.common.data.zalvonor.ReceiveRelationResultBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.zalvonor.DrawableIds
import com.alrivio.zalvonor.ZalvonorStrings
import com.alrivio.zalvonor.bean.ApplyRelationCustomBody
import com.alrivio.zalvonor.databinding.DialogZalvonorApplyRelationBinding
import module.lifecycle.ModuleLifecycle
import statistics.BaseEvent

class ZalvonorApplyRelationDialog: BaseDialogFragment() {
    private var binding: DialogZalvonorApplyRelationBinding? = null
    var receiveRelationBean: ReceiveRelationResultBean? = null

    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Seconds remaining, shown on binding.h. Only the runnable lowers it, by one per tick.
     */
    private var mCountDown = 60
    /**
     * Each tick lowers the count and reschedules itself one second later. Once the count is
     * already 0 it dismisses instead, so starting from 60 the text runs 59 down to 0 and the
     * dialog closes about 61 seconds after showUI posts the first tick.
     */
    private val mCountDownRunnable = object : Runnable {
        override fun run() {
            if (mCountDown > 0) {
                mCountDown --
                binding?.h?.text = LocaleManager.getFormattedString(ZalvonorStrings.p,mCountDown)
                mHandler.postDelayed(this, 1000)
            } else {//countdown finished, close the dialog
                dismissAllowingStateLoss()
            }
        }
    }

    companion object Factory{

        private const val TAG = "ZalvonorApplyRelationDi"
        /**
         * The bean is stored in the arguments Bundle under "receive_data", so onCreate can read it
         * back, including after the system recreates the fragment.
         */
        fun newInstance(receiveData: ReceiveRelationResultBean? ) : ZalvonorApplyRelationDialog{
            val fragment = ZalvonorApplyRelationDialog()
            fragment.arguments = Bundle().apply {
                putSerializable("receive_data", receiveData)
            }
            return  fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null when the key is missing or holds another type; initView then
        // leaves the views unfilled.
        receiveRelationBean = arguments?.getSerializable("receive_data") as? ReceiveRelationResultBean
        LogFacade.info(TAG, "onCreate :: receiveRelationBean $receiveRelationBean")
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation and initView run only the first time. A later call reuses the same root
        // without rebinding clicks or restarting the countdown.
        if (binding == null){
            binding  =   DialogZalvonorApplyRelationBinding.inflate(inflater, container, false)
            initView()
        }
        return  binding?.root
    }

    /**
     * The accept click passes action 2 and the reject click passes 3. On success the posted
     * event's second flag is true only for accept, and the dialog is dismissed. On error the
     * dialog stays open. Analytics are sent only for action 2, with the success flag set by which
     * callback ran.
     */
    fun acceptOrReject(targetId: String?, type: Int, applyId : Int, action: Int, roomId: Int,gameId : Int = 0){
        val body = ApplyRelationCustomBody().apply {
            this.target_id = targetId
            this.type = type
            this.apply_id = applyId
            this.action = action
            this.room_id = roomId
            // When gameId is 0, game_id keeps whatever default the body class gives it.
            if (gameId != 0) this.game_id = gameId
        }
        NetworkManager.createService(IntimacyRelationApi::class.java)
            .applyRelation(body)
            .enqueueApi {
                onSuccess = { _, _ ->
                    EventBusHelper.post(ZalvonorDialogSendCpEvent(1, action == 2, false, targetId))
                    dismissAllowingStateLoss()
                    if (action == 2) {
                        // The room id is read from the router rather than taken from the roomId
                        // argument, and it falls back to 0 when the result is not an Int.
                        sensorMutualClick("AudioTrystTriadic", getElementConent(type), targetId ?: ""
                            , (Router.navigate("/get/room_id") as? Int) ?: 0, true
                        )
                    }
                }

                onError = { _, _ ->
                    if (action == 2) {
                        sensorMutualClick("AudioTrystTriadic"
                            , getElementConent(type), targetId ?: ""
                            , (Router.navigate("/get/room_id") as? Int) ?: 0, false
                        )
                    }
                }
            }
    }


     /**
      * Maps relation types 1 to 4 to analytics element labels. Any other type yields an empty
      * string.
      */
     fun getElementConent(type: Int) : String{
        return when(type){
            1 -> "agree_cp"
            2 -> "agree_guimi"
            3 -> "agree_cydanix"
            4 -> "agree_zhiji"
            else -> ""
        }
    }



    private fun initView(){
        receiveRelationBean?.let { showUI(it) }
    }
    fun sensorMutualClick(
        title: String?, elementContent: String?, targetId: String?, roomId: Int?, success: Boolean
    ) {
        // When no analytics plugin is found, the event is dropped without any error.
        val analyticsApi: ModuleLifecycle? = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        if (analyticsApi != null) {
            val event = BaseEvent("mutual_click_template")
            event.put("\$title", title)
            event.put("\$element_content", elementContent)
            event.put("mutual_click_is_success", success)
            event.put("mutual_object_id", targetId)
            // Calls from acceptOrReject always pass a non-null room id, so attachment_id is set
            // for them.
            if (roomId != null) {
                event.put("attachment_id", roomId)
            }
            analyticsApi.handleEvent(event)
        }
    }

    private fun showUI(bean : ReceiveRelationResultBean?){
        // Returns early if the view has not been inflated. initView only calls this method after
        // inflation.
        val binding =binding ?: return
        ImageLoader.instance.loadResourceWithDefaults(binding.b, DrawableIds.r)
        ImageLoader.loadUrlWithDefaults(binding.c, bean?.data?.target?.avatar_url, isCircle = true)
        ImageLoader.loadUrlWithDefaults(binding.e, bean?.data?.member?.avatar_url, isCircle = true)
        binding.i.text = bean?.data?.title ?: ""
        binding.j.text = bean?.data?.sub_title ?: ""
        ImageLoader.loadUrlWithDefaults(binding.d, bean?.data?.gift?.icon_url)
        binding.k.text = bean?.data?.gift?.name ?: ""
        binding.h.text = LocaleManager.getFormattedString(ZalvonorStrings.p,mCountDown)

        //start count down
        mHandler.removeCallbacks(mCountDownRunnable)
        mHandler.postDelayed(mCountDownRunnable, 1000)

        binding.h.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                // Both handlers check the same rules: a member id must be present and apply_id
                // must not be negative, otherwise a toast is shown and nothing is sent. The
                // member's id is the value sent as target_id.
                val targetId = bean?.data?.member?.id ?: run {
                    ToastUtils.showTextToast("targetId id is empty")
                    return
                }
                if (bean.apply_id < 0){
                    ToastUtils.showTextToast("apply id is empty")
                    return
                }
                acceptOrReject(targetId,bean.intimacy_relation_req, bean.apply_id, action =  2,bean.room_id ,bean.game_id)
            }
        })
        // The reject handler follows the same checks as accept but sends action 3.
        binding.l.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                val targetId = bean?.data?.member?.id ?: run {
                    ToastUtils.showTextToast("targetId id is empty")
                    return
                }
                if (bean.apply_id < 0){
                    ToastUtils.showTextToast("apply id is empty")
                    return
                }
                acceptOrReject(targetId, bean.intimacy_relation_req,bean.apply_id, action =  3,bean.room_id,bean.game_id)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks, so the runnable cannot call dismiss on a destroyed fragment.
        mHandler.removeCallbacks(mCountDownRunnable)
    }

    override fun onStart() {
        // The window is centered at a fixed 332 by 480 dp, with no background or padding, and
        // touches outside it do not close it. These attributes are set before super.onStart runs.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = 332.dpToPx()
        dialog?.window?.attributes?.height = 480.dpToPx()
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(false)
        super.onStart()
    }
}
