/*
 * Shows the failure reasons supplied with the route as a centred list and sends back the one the
 * user taps. onCreate injects the route arguments and onCreateView inflates the binding once.
 * onViewCreated wires the close icon, builds an adapter whose clicks call submit, observes the
 * view model's list and then seeds it from mPayFailFeedback. The view model keeps a mutable items
 * list and publishes copies through itemsLiveData, and the adapter renders the last copy
 * published. submit fires the feedback request without waiting and dismisses in every case.
 */
package com.cydanix.pay.api.ui.fail

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.client.NetworkManager
import app.router2.Router
import com.cydanix.R
import com.cydanix.pay.api.bean.PayFailFeedback
import com.cydanix.pay.api.bean.PayFailItem
import com.cydanix.pay.api.databinding.PayFailFeedbackDialogBinding
import com.cydanix.pay.api.databinding.PayFailItemBinding
import com.alrivio.core.common.api.request
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment

/**
 * The "why did the payment fail" dialog (route /pay/fail/feedback_page). PayFailFeedbackLoader
 * opens it with the options the server offers; tapping one sends its id back and closes the
 * dialog, the close icon closes it without an answer.
 */
class PayFailDialogFragment : BaseDialogFragment() {

    /** Filled from the route by PayFailDialogFragmentInjection. */
    var mPayFailFeedback: PayFailFeedback? = null

    private var mBinding: PayFailFeedbackDialogBinding? = null
    private var mViewModel: PayFailViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, before onViewCreated reads mPayFailFeedback to seed the list.
        Router.inject(this)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        // A null background drops the window's default frame, leaving only the layout's own
        // drawing.
        dialog?.window?.setBackgroundDrawable(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so a later onCreateView returns the same
        // root instead of inflating again.
        if (mBinding == null) {
            mBinding = PayFailFeedbackDialogBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(this)[PayFailViewModel::class.java]
        mViewModel = viewModel
        val adapter = PayFailOptionAdapter { item -> submit(item) }
        mBinding?.apply {
            iconView.setOnClickListener(PayFailDismissClickListener(this@PayFailDialogFragment))
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        }
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { list ->
            adapter.items = list ?: emptyList()
            adapter.notifyDataSetChanged()
        }
        viewModel.items.clear()
        // Cleared first so that a second onViewCreated does not append the options twice; a null
        // feedback or option list gives an empty list and zero rows.
        viewModel.items.addAll(mPayFailFeedback?.feedback_option ?: emptyList())
        // Posts a copy, so later edits to items do not change what the adapter already holds; the
        // observer registered above receives it once it is posted.
        viewModel.itemsLiveData.postValue(viewModel.items.toList())
    }

    /** Sends the chosen option; the answer is not waited for. */
    private fun submit(item: PayFailItem) {
        val optionId = item.option_id
        // An option without an id sends nothing, but the dialog still closes below.
        if (optionId != null) {
            NetworkManager.createService(PayFailApi::class.java)
                .addPayOrderFeedback(optionId)
                .request(block = PayFailNoopRequestBuilder)
        }
        dismissAllowingStateLoss()
    }

    private class PayFailOptionAdapter(
        private val onSelect: (PayFailItem) -> Unit
    ) : RecyclerView.Adapter<PayFailOptionAdapter.Holder>() {
        var items: List<PayFailItem> = emptyList()

        class Holder(val binding: PayFailItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.pay_fail_item, parent, false)
            return Holder(PayFailItemBinding.bind(view))
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            // A null option text shows as an empty row rather than stale text from a recycled
            // holder.
            holder.binding.messageView.text = item.option ?: ""
            // The divider separates rows, so the first row has none.
            holder.binding.dividerView.visibility = if (position == 0) View.GONE else View.VISIBLE
            // A new listener on each bind captures this item, so a recycled row reports the item
            // it now shows, not the one it held before.
            holder.binding.root.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    onSelect(item)
                }
            })
        }
    }
}
