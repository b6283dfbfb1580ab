/*
 * Ties three kinds of mentor socket message to the chat of a live fragment. On the fragment's
 * create event it starts one coroutine per message kind. Each coroutine takes WssMessageManager's
 * flow and lock for one key, wraps them in the matching Flow adapter that reparses payloads, and
 * collects into the matching collector, which posts a chat entry to iView. The collectors read
 * iView and parentFra back from this presenter, and the coroutines end when the fragment's
 * lifecycleScope is destroyed.
 */
package com.cydanix.dranolor.dranolor_api.mentor

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.wss.wssflow.WssMessageManager
import com.alrivio.core.wss.wssflow.bean.WssMessageBean
import com.velneto.expert.bean.MentorApprenticeResultMsg
import com.velneto.expert.bean.MentorApprenticeSendMsg
import com.velneto.expert.bean.MentorCanInviteMsg
import com.velneto.expert.vm.MentorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import dranolor.room.callback.DranoLorRoomCallback

class MentorPresenter(
    internal val iView: DranoLorRoomCallback,
    internal val parentFra: Fragment,
    private val mentorViewModel: MentorViewModel,
    private val listener: Listener
): DefaultLifecycleObserver {

    companion object

    private val handler : Handler = Handler(Looper.getMainLooper())

    interface Listener

    fun bindBinding(mBinding: FragmentPublicLiveBinding){
    }

    init {
        // Registering in init means no separate start call is needed. If the fragment is already
        // created, the lifecycle still delivers onCreate to the new observer.
        parentFra.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        parentFra.lifecycleScope.launchSafe {
            // The anonymous TypeToken subclass keeps the generic type at runtime, and the flow
            // collector parses rawData into that type.
            val type = object : TypeToken<MentorCanInviteMsg>() {}.type
            val lock = WssMessageManager.getLock("MentorCanInvite")
            // The unchecked cast does not verify the beans' data, which is why the flow collectors
            // test the payload class again at runtime.
            @Suppress("UNCHECKED_CAST")
            val upstream = WssMessageManager.getFlow("MentorCanInvite") as Flow<WssMessageBean<MentorCanInviteMsg>>
            // flowOn moves the upstream and the reparse onto Dispatchers.Default. The collector
            // below still runs in lifecycleScope's context, where the view is touched.
            MentorCanInviteFlow(upstream, type, lock)
                .flowOn(Dispatchers.Default)
                .collect(MentorCanInviteCollector(this@MentorPresenter))
        }

        parentFra.lifecycleScope.launchSafe {
            val type = object : TypeToken<MentorApprenticeSendMsg>() {}.type
            val lock = WssMessageManager.getLock("MentorApprenticeSend")
            @Suppress("UNCHECKED_CAST")
            val upstream = WssMessageManager.getFlow("MentorApprenticeSend") as Flow<WssMessageBean<MentorApprenticeSendMsg>>
            MentorApprenticeSendFlow(upstream, type, lock)
                .flowOn(Dispatchers.Default)
                .collect(MentorApprenticeSendCollector(this@MentorPresenter))
        }

        parentFra.lifecycleScope.launchSafe {
            val type = object : TypeToken<MentorApprenticeResultMsg>() {}.type
            val lock = WssMessageManager.getLock("MentorApprenticeResult")
            @Suppress("UNCHECKED_CAST")
            val upstream = WssMessageManager.getFlow("MentorApprenticeResult") as Flow<WssMessageBean<MentorApprenticeResultMsg>>
            MentorApprenticeResultFlow(upstream, type, lock)
                .flowOn(Dispatchers.Default)
                .collect(MentorApprenticeResultCollector(this@MentorPresenter))
        }

    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Drops anything still queued on the main-thread handler, so nothing runs after destroy.
        handler.removeCallbacksAndMessages(null)
    }
}
