/*
 * Runs one relation gift screen. onCreate gets the view model; onViewCreated then wires the views
 * and the gift grid, observes two LiveData streams and requests data for targetId. Results reach
 * showResult, which caches the bean and refreshes the adapter. Operation outcomes reach onPageOp,
 * which refetches, leaves the screen or opens follow-up dialogs. The send button calls
 * sendSelected, which picks one of two send actions by whether the cached result has a relation.
 */
package com.alrivio.zalvonor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.zalvonor.ReceiveRelationResultBean
import com.alrivio.core.common.data.zalvonor.ZalvonorPageOpBean
import com.alrivio.core.common.data.zalvonor.ZalvonorResultBean
import com.alrivio.core.uikit.component.showCommonDialog
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.zalvonor.adapter.ZalvonorAdapter
import com.alrivio.zalvonor.databinding.FragmentZalvonorBinding
import com.alrivio.zalvonor.viewmodel.ZalvonorViewModel
import com.cydanix.view.dialog.GiftHintDialog

/**
 * 亲密关系绑定页（/zalvonor/relation/bind）：展示与 member_id 之间可赠送的信物，选中后赠送以建立
 * 关系（bind_type）或在已有关系上直接赠送；带着收到的申请（receive_relation_bean）打开时显示同意/拒绝。
 */
class ZalvonorFragment : BaseFragment() {

    /**
     * targetId gates the screen: when it is null, onViewCreated fetches nothing and sendSelected
     * returns without a toast or a send.
     */
    var targetId: String? = null
    var bindType: Int = 0
    var pageType: Int = 0
    var receiveRelationBean: ReceiveRelationResultBean? = null
    var conversationId: String? = null
    var uid: Int = 0
    var validRounds: Long = 0

    var zalvonorViewModel: ZalvonorViewModel? = null

    private var binding: FragmentZalvonorBinding? = null
    /**
     * The adapter is built once per fragment instance, so it outlives view recreation and is
     * attached again to the new RecyclerView in each onViewCreated.
     */
    private val adapter = ZalvonorAdapter()
    private var resultBean: ZalvonorResultBean? = null
    /**
     * This is set by the adapter's select listener and never cleared here, so after a successful
     * operation it still names the gift that was just sent.
     */
    private var selectedGift: Gift? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // ViewModelProvider(this) scopes the view model to the fragment rather than to its view,
        // so the same instance and its LiveData survive view recreation.
        zalvonorViewModel = ViewModelProvider(this)[ZalvonorViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = FragmentZalvonorBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.tvTitle.text = LocaleManager.getString(R.string.zalvonor_bind_title)
        b.ivBack.setOnClickListener { NavigationManager.popBackStack() }
        b.tvPrivacy.text = LocaleManager.getString(R.string.zalvonor_bind_privacy)
        b.tvPrivacy.setOnClickListener(ZalvonorFragmentPrivacyClickListener())
        b.rvGifts.layoutManager = GridLayoutManager(context, 3)
        b.rvGifts.adapter = adapter
        adapter.setOnSelectListener { selectedGift = it }
        b.btnSend.text = LocaleManager.getString(R.string.zalvonor_bind_send)
        b.btnSend.setOnClickListener { sendSelected() }

        // 收到的申请：只有带着申请打开时才显示同意/拒绝
        val apply = receiveRelationBean
        b.layoutApply.visibility = if (apply != null) View.VISIBLE else View.GONE
        if (apply != null) {
            b.tvApplyTitle.text = apply.data?.title ?: ""
            b.btnAccept.text = LocaleManager.getString(R.string.zalvonor_bind_accept)
            b.btnReject.text = LocaleManager.getString(R.string.zalvonor_bind_reject)
            b.btnAccept.setOnClickListener(ZalvonorFragmentAcceptRelationClickListener(apply, this))
            b.btnReject.setOnClickListener(ZalvonorFragmentRejectRelationClickListener(apply, this))
        }

        val vm = zalvonorViewModel ?: return
        // Observing with viewLifecycleOwner drops these observers in onDestroyView, so a recreated
        // view does not stack duplicates. The as? cast turns a value of another type into null,
        // which showResult treats as no data.
        vm.resultLiveData.observe(viewLifecycleOwner, ZalvonorFragmentFunctionObserver { showResult(it as? ZalvonorResultBean) })
        vm.pageOpLiveData.observe(viewLifecycleOwner, ZalvonorFragmentFunctionObserver { onPageOp(it as? ZalvonorPageOpBean) })
        targetId?.let { vm.fetchZalvonor(it) }
    }

    private fun showResult(result: ZalvonorResultBean?) {
        resultBean = result
        // 已有关系时展示的是信物赠送页
        adapter.updateGifts(result?.gifts, result?.relation != null)
    }

    private fun sendSelected() {
        val target = targetId ?: return
        val gift = selectedGift
        if (gift == null) {
            ToastUtils.showTextToast(LocaleManager.getString(R.string.zalvonor_bind_select_tip))
            return
        }
        val result = resultBean
        // Example: if the cached result has a relation, the send action gets that result and the
        // gift. Otherwise the gift action gets bindType, so a null cached result always leads to a
        // bind request.
        val send: () -> Unit = if (result?.relation != null) {
            ZalvonorFragmentBottomBtnSendAction(this, target, result, gift)
        } else {
            ZalvonorFragmentBottomBtnGiftAction(this, target, bindType, gift)
        }
        // 未勾选“不再提示”时先确认花费，确认后才赠送
        val activity = activity ?: return
        val shown = GiftHintDialog(activity, ZalvonorFragmentHintDialogCallback(send))
            .showSpendRosesDialog(gift.name, false, GiftHintDialog.hintStorageKey())
        // showSpendRosesDialog returns false when it shows nothing, and the gift is then sent at
        // once. When it returns true, sending is left to the dialog callback that holds send.
        if (!shown) send()
    }

    private fun onPageOp(op: ZalvonorPageOpBean?) {
        op ?: return
        // Operations not listed fall through with no effect, and failed send, accept or reject
        // operations also do nothing here.
        when (op.operation) {
            ZalvonorPageOpBean.OP_INVITE_BECOME_RELATION, ZalvonorPageOpBean.OP_SEND_KEEP_SAKE,
            ZalvonorPageOpBean.OP_CHANGE_KEEP_SAKE_DISPLAY -> if (op.success) {
                selectedGift?.let { adapter.markZalvonorGiven(it) }
                targetId?.let { zalvonorViewModel?.fetchZalvonor(it) }
            }
            ZalvonorPageOpBean.OP_ACCEPT, ZalvonorPageOpBean.OP_REJECT -> if (op.success) {
                NavigationManager.popBackStack()
            }
            // Unlike the cases above, this case does not check op.success.
            ZalvonorPageOpBean.OP_BALANCE_NOT_ENOUGH -> Router.navigate2("/pay/buy_rose_dialog")
            ZalvonorPageOpBean.OP_NEED_EXPEND_SELF_RELATION_POSITION ->
                showCommonDialog(ZalvonorFragmentRelationDialogConfig(validRounds, this))
            ZalvonorPageOpBean.OP_NEED_EXPEND_OTHER_RELATION_POSITION ->
                showCommonDialog(ZalvonorFragmentRelationDialogConfigAlt(validRounds, this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
