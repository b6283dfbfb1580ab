/*
 * Bottom-sheet dialog that collects one text reason and up to four images for an order, then
 * submits them through CAgentViewModel. onViewCreated creates the view model and its observers,
 * builds the reason list and image grid, then requests the reasons. The reason LiveData fills the
 * text adapter. The submit LiveData either dismisses the dialog on success or re-enables the
 * submit button. The image grid's list is kept ending with a null placeholder entry while it holds
 * fewer than four images.
 */
package com.velneto.ca.diaog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import app.router2.Router
import chat.agent.AgentDrawableIds
import chat.agent.AgentStringIds
import agent.PickerRequestCodes
import com.luck.picture.lib.entity.LocalMedia
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import com.alrivio.photo.album.PhotoAlbumManager
import com.velneto.ca.adapter.CAFeedbackReasonPicAdapter
import com.velneto.ca.adapter.CAFeedbackReasonTxtAdapter
import com.velneto.ca.databinding.CaDialogOrderFeedbackBinding
import com.velneto.ca.viewmodel.CAgentViewModel
import com.velneto.core.uikit.picker.PickerDelegateFragment
import media.FileItem

class OrderExceptionFeedbackDialog : BaseBottomDialogFragment() {
    companion object {
        const val TAG = "OrderExceptionFeedbackDialog"
    }

    /**
     * Filled by route injection from "order_no" and passed to submitFeedback unchanged, so it may
     * still be null there.
     */
    var orderNo: String? = null

    /**
     * Filled by route injection from "agent_id".
     */
    var agentId: Long? = null

    private var viewModel: CAgentViewModel? = null
    private var reasonListAdapter: CAFeedbackReasonTxtAdapter? = null
    private var picListAdapter: CAFeedbackReasonPicAdapter? = null

    private var binding: CaDialogOrderFeedbackBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, so orderNo and agentId are set before the view and its
        // submit button exist.
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is never cleared, so a later onCreateView call returns the same root view.
        if (binding == null) {
            binding = CaDialogOrderFeedbackBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViewModelObserver is what creates the view model, so it must run before loadReason;
        // otherwise the viewModel?. call in loadReason would do nothing.
        initViewModelObserver()
        initView()
        loadReason()
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        val ctx = context ?: return
        binding?.also { binding ->
            binding.rvReasons.layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
            reasonListAdapter = CAFeedbackReasonTxtAdapter()
            binding.rvReasons.adapter = reasonListAdapter

            // The adapter reports whether a reason is selected, and submit is enabled only while
            // the reported value is true.
            reasonListAdapter?.setChangeListener {
                if (it) {
                    binding.btnSubmit.isEnabled = true
                    binding.btnSubmit.setBackgroundResource(AgentDrawableIds.submitEnabledBg)
                } else {
                    binding.btnSubmit.isEnabled = false
                    binding.btnSubmit.setBackgroundResource(AgentDrawableIds.submitDisabledBg)
                }
            }

            binding.rvPics.layoutManager =
                GridLayoutManager(ctx, 4, 1, false)
            picListAdapter = CAFeedbackReasonPicAdapter(activity)
            binding.rvPics.adapter = picListAdapter

            // 初始化一个空标识图片
            val pics = ArrayList<LocalMedia?>().apply { add(null) }
            picListAdapter?.setPics(pics)

            binding.btnSubmit.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // 点了提交
                    val reason = reasonListAdapter?.selectedText ?: ""
                    val list = picListAdapter?.selectedMedia ?: ArrayList()
                    viewModel?.submitFeedback(orderNo, agentId, reason, list)

                    // The button stays disabled with loading shown until submitResultLiveData
                    // reports a result, which blocks repeat submissions.
                    binding.btnSubmit.isEnabled = false
                    binding.btnSubmit.setBackgroundResource(AgentDrawableIds.submitDisabledBg)
                    binding.loading.show()
                }
            })

            picListAdapter?.setAddClickListener {
                if (!isAdded) return@setAddClickListener
                // 选择图片
                val count = 4 - (picListAdapter?.picCount ?: 0)
                if (count < 1) return@setAddClickListener
                PickerDelegateFragment.Builder()
                    .setAutoCompress(true)
                    .setAutoConvert(true)
                    .setMaxSelectCount(count)
                    .setListener { requestKey, bundle ->
                        val result = bundle.getParcelableArrayList<FileItem>(requestKey)
                        // A missing or empty result only shows a toast and leaves the grid
                        // unchanged.
                        if (result.isNullOrEmpty()) {
                            ToastUtils.showTextToast(LocaleManager.getString2(AgentStringIds.pickImageFailed))
                            return@setListener
                        }
                        val mediaList = picListAdapter?.mediaList ?: return@setListener
                        // the last entry is the empty placeholder
                        mediaList.removeAt(mediaList.size - 1)
                        result.forEach {
                            val path = it.path
                            // Items with blank paths are skipped, so fewer images than were picked
                            // may be added.
                            if (path.isNullOrBlank()) {
                                return@forEach
                            }
                            val media = LocalMedia()
                            media.path = path
                            mediaList.add(media)
                        }
                        // The placeholder returns only below four entries. For example, [a, null]
                        // with three picks becomes [a, b, c, d] and shows no add slot.
                        if (mediaList.size < 4) {
                            mediaList.add(null)
                        }
                        picListAdapter?.notifyDataSetChanged()
                    }
                    .attachTo(this@OrderExceptionFeedbackDialog,
                        PickerRequestCodes.REQUEST_MEDIA_PICK
                    )
            }
        }
    }

    private fun initViewModelObserver() {
        if (viewModel == null) {
            viewModel = ViewModelProvider(this)[CAgentViewModel::class.java]
        }
        viewModel?.feedbackReasonLiveData?.observeSticky(false, viewLifecycleOwner) {
            // The list binding is posted to the main thread with a delay rather than run inside
            // the observer call.
            ThreadUtils.runOnMainDelayed {
                onBindReasonListView(it?.feedbackOption)
            }
        }
        // On failure the button is re-enabled so the same reason and images can be submitted
        // again.
        viewModel?.submitResultLiveData?.observeSticky(false, viewLifecycleOwner) { success ->
            binding?.also {
                it.loading.hide()
                if (success) {
                    ToastUtils.showTextToast(LocaleManager.getString2(AgentStringIds.feedbackSubmitted))
                    dismissAllowingStateLoss()
                } else {
                    it.btnSubmit.isEnabled = true
                    it.btnSubmit.setBackgroundResource(AgentDrawableIds.submitEnabledBg)
                }
            }
        }
    }

    private fun loadReason() {
        viewModel?.loadFeedbackReasons()
    }

    private fun onBindReasonListView(reasonList: ArrayList<String>?) {
        reasonListAdapter?.setReasons(reasonList)
    }


    override fun dismissAllowingStateLoss() {
        // When the dialog is not attached to a fragment manager, the dismiss request is ignored.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // PhotoAlbumManager is released with true when the fragment is destroyed.
        PhotoAlbumManager.release(true)
    }
}
