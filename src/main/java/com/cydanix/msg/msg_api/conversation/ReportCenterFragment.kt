/*
 * Collects a report against mTargetId: the user picks one reason from a three-column grid that the
 * presenter fills, may attach up to nine photos and type a description, and then submits
 * everything through the presenter. onCreate runs Router.injectIfNeeded before any view is built,
 * and initView asks the presenter for reasons, which come back through notifyReportData. Photos
 * are held in two parallel lists: mBitmapList feeds the photo adapter, and mFileList holds the
 * matching file Uris sent with the report. The presenter answers through onSubmitReportResult.
 */
package com.cydanix.msg.msg_api.conversation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.msgapi.StringResIds
import app.msgapi.ViewIds
import app.navigation2.NavigationManager
import app.report.ReportPresenter
import app.router2.Router
import chat.ui.ReportResultView
import chat.ui.ReportView
import com.cydanix.msg.msg_api.conversation.adapter.ReportCenterDataAdapter
import com.cydanix.msg.msg_api.conversation.adapter.ReportCenterPhotoAdapter
import com.cydanix.msg.msg_api.databinding.MsgFragmentReportCenterBinding
import com.cydanix.msg.msg_api.view.GridDividerItemDecoration
import com.cydanix.msg.msg_common.bean.net.ReportCenterEntity
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.velneto.core.uikit.picker.PickerDelegateFragment
import java.io.File
import media.FileItem

class ReportCenterFragment : BaseFragment(), ReportResultView {

    private var presenter: ReportView? = null
    private lateinit var binding: MsgFragmentReportCenterBinding

    /**
     * Holds the photos first, then at most one trailing null; with nine photos the null is gone,
     * so the size stays between 1 and 9.
     */
    private val mBitmapList = ArrayList<Bitmap?>()
    /**
     * Entry i matches photo i in mBitmapList, because a Uri is added only when its bitmap decoded
     * and deletes remove the same index from both lists.
     */
    private val mFileList = ArrayList<Uri>()

    // 被举报人ID
    var mTargetId: String? = null
    var mReportSource: String? = null
    var mReportSourceID: String? = null
    private val REQUEST_CODE_CHOOSE_PHOTO = 16

    private var mReportDataAdapter: ReportCenterDataAdapter? = null
    private var mPhotoAdapter: ReportCenterPhotoAdapter? = null
    /**
     * Index of the checked reason in the adapter data, or -1 until the user picks one;
     * doReportData will not submit while it is -1.
     */
    private var mFirstSelectedPosition = -1
    private var mDecoration: GridDividerItemDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.injectIfNeeded(this, ReportCenterFragment::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives view recreation, so initView and every listener it sets up run once
        // per fragment instance.
        if (!::binding.isInitialized) {
            binding = MsgFragmentReportCenterBinding.inflate(inflater, container, false)
            initView()
        }
        return binding.root
    }

    private fun initView() {
        presenter = ReportPresenter(this)
        binding.backButton.setOnClickListener {
            NavigationManager.popToRoot()
        }

        val gridLayoutREPORT = GridLayoutManager(context, 3)
        mDecoration = GridDividerItemDecoration(8)
        binding.reasonList.addItemDecoration(mDecoration!!)
        binding.reasonList.layoutManager = gridLayoutREPORT
        mReportDataAdapter = ReportCenterDataAdapter(context, object : ReportCenterDataAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Keeps a single choice: the old row is unchecked and the new one checked, and
                // only those two rows are redrawn; tapping the checked row again does nothing.
                if (mFirstSelectedPosition == position) return
                if (mFirstSelectedPosition != -1) {
                    mReportDataAdapter?.data?.get(mFirstSelectedPosition)?.isChecked = false
                    mReportDataAdapter?.notifyItemChanged(mFirstSelectedPosition)
                }
                mFirstSelectedPosition = position
                mReportDataAdapter?.data?.get(mFirstSelectedPosition)?.isChecked = true
                mReportDataAdapter?.notifyItemChanged(mFirstSelectedPosition)
            }
        })
        binding.reasonList.adapter = mReportDataAdapter

        val gridLayoutPhoto = GridLayoutManager(context, 3)
        binding.photoList.layoutManager = gridLayoutPhoto
        mBitmapList.clear()
        mBitmapList.add(null)
        mPhotoAdapter = ReportCenterPhotoAdapter(context, mBitmapList)
        binding.photoList.adapter = mPhotoAdapter

        mPhotoAdapter?.listener = object : ReportCenterPhotoAdapter.OnPhotoActionListener {
            override fun onPhotoDelete(position: Int) {
                // A full list has no add placeholder, so put it back before removing
                if (mBitmapList.size == 9 && mBitmapList[mBitmapList.size - 1] != null) {
                    mBitmapList.add(null)
                }
                // Example: with nine photos, deleting index 2 first appends the null to make ten
                // entries, then removes index 2 from both lists, leaving eight photos plus the add
                // slot.
                if (position in mBitmapList.indices) {
                    mBitmapList.removeAt(position)
                }
                if (position in mFileList.indices) {
                    mFileList.removeAt(position)
                }
                // The counter follows mFileList, the files that will be sent, not the adapter list
                // with its placeholder.
                binding.photoCount.text = "${mFileList.size}/9"
                mPhotoAdapter?.notifyDataSetChanged()
            }

            override fun onAddClick() {
                if (context == null) return
                // Only the free slots can be picked, so with seven files the picker allows two
                // more.
                val maxCount = 9 - mFileList.size
                if (maxCount > 0) {
                    PickerDelegateFragment.Builder()
                        .setAutoCompress(true)
                        .setAutoConvert(true)
                        .setMaxSelectCount(maxCount)
                        .setListener { requestKey, result ->
                            val files = result.getParcelableArrayList<FileItem>(requestKey)
                            // An empty or missing result leaves both lists unchanged and shows a
                            // toast instead.
                            if (!files.isNullOrEmpty()) {
                                for (item in files) {
                                    // runCatching keeps a failure on one file from stopping the
                                    // rest of the loop.
                                    kotlin.runCatching {
                                        // A null path skips only that item.
                                        val path = item.path ?: return@runCatching
                                        val bitmap = BitmapFactory.decodeFile(path)
                                        addBitmap(bitmap)
                                        // A file that fails to decode gets a toast from addBitmap
                                        // and no Uri, so the two lists stay aligned.
                                        if (bitmap != null) mFileList.add(Uri.fromFile(File(path)))
                                    }
                                }
                                binding.photoCount.text = "${mFileList.size}/9"
                            } else {
                                ToastUtils.showTextToast(LocaleManager.getString(StringResIds.noPhotosSelected))
                            }
                        }
                        .attachTo(this@ReportCenterFragment, ViewIds.pickerContainer)
                }
            }

            override fun onPhotoClick(position: Int) {
            }
        }

        binding.contentInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {}
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(char: CharSequence, start: Int, before: Int, count: Int) {
                binding.textCount.text = "${getEditTextContent().length}/200"
            }
        })

        binding.submitButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                doReportData()
            }
        })

        // A null target is sent as an empty string; the reasons arrive later through
        // notifyReportData, which replaces the adapter data and redraws the whole grid.
        presenter?.showReportDialog(mTargetId ?: "")
    }

    override fun notifyReportData(reportData: ArrayList<ReportCenterEntity.ReportData>?) {
        mReportDataAdapter?.data = reportData
        mReportDataAdapter?.notifyDataSetChanged()
    }

    private fun addBitmap(bitmap: Bitmap?) {
        bitmap?.also {
            // The last slot holds the add placeholder; drop it once nine photos are in
            mBitmapList.add(mBitmapList.size - 1, it)
            // Example: eight photos plus the null make nine entries; inserting before the null
            // gives ten, so the null is dropped and nine photos remain.
            if (mBitmapList.size == 10) {
                mBitmapList.removeAt(mBitmapList.size - 1)
            }
            mPhotoAdapter?.notifyDataSetChanged()
        } ?: ToastUtils.showTextToast(LocaleManager.getString(StringResIds.photoAddFailed).toString())
    }

    private fun getEditTextContent(): String {
        val text = binding.contentInput.text.toString()
        return if (!TextUtils.isEmpty(text)) text else ""
    }

    private fun doReportData() {
        val reasonContent = binding.contentInput.text.toString()
        if (mFirstSelectedPosition == -1) {
            ToastUtils.showTextToast("${LocaleManager.getString(StringResIds.selectReasonFirst)}！")
            return
        }
        val title = mReportDataAdapter?.data?.get(mFirstSelectedPosition)?.title
        // The content string is the chosen reason's title, an arrow, and the typed text, so a
        // title Spam with text ads gives Spam->ads. The reason cid is passed as a string, followed
        // by the title, the source fields, and the attached Uris.
        presenter?.submitReport(mTargetId, "${mReportDataAdapter?.data?.get(mFirstSelectedPosition)?.title ?: 0}->$reasonContent",
            "${mReportDataAdapter?.data?.get(mFirstSelectedPosition)?.cid ?: 0}", "0",
            title, mReportSource, mReportSourceID, mFileList)
    }

    override fun onSubmitReportResult(result: Boolean) {
        // Leaves the page only when the report is accepted, so a failed submit can be sent again.
        if (result) {
            ToastUtils.showTextToast(LocaleManager.getString(StringResIds.reportSubmitted).toString())
            NavigationManager.popToRoot()
        }
    }
}
