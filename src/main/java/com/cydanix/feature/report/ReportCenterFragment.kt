/*
 * Shows a report form for one target: it loads a two-level list of report categories, lets the
 * user pick a category and an optional subcategory, collects extra text and up to nine photos, and
 * posts the report as a multipart request. onCreateView inflates the layout once, initView wires
 * every listener, and getReportData fills mReportList, which notifyData then pushes into the first
 * grid. Tapping a first-level item updates the selection indexes and the mChoosePicture and
 * mConnect flags, then rebuilds the second grid and the extra input field. The submit click checks
 * the inputs in order and hands off to report, which builds the photo parts and calls reportApi to
 * post them. mBitmapList, which the photo adapter also uses, and mFileList hold the photos in
 * parallel, and mBitmapList ends with a null add slot.
 */
package com.cydanix.feature.report

import format.DataFormat
import res.ReportColors
import res.ReportRequestCodes
import res.ReportStrings
import constants.ReportType
import api.ReportCallback
import api.ReportService
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.client.NetworkManager
import app.common2.ToastUtils
import app.errorhandling.ApiErrorHandler
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.navigation2.NavigationManager
import app.router2.Router
import com.luck.picture.lib.immersive.RomUtils
import com.cydanix.feature.report.adapter.ReportCenterAdapter
import com.cydanix.feature.report.adapter.ReportPhotoAdapter
import com.cydanix.feature.report.bean.ReportData
import com.cydanix.feature.report.databinding.ReportCenterFragmentBinding
import com.cydanix.feature.report.view.GridDividerItemDecoration
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.uikit.containers.BaseFragment
import com.velneto.core.uikit.picker.PickerDelegateFragment
import app.util5.KeyboardUtils
import java.io.File
import java.io.FileNotFoundException
import media.FileItem
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import text.StringUtils2
import androidx.recyclerview.widget.GridLayoutManager

class ReportCenterFragment : BaseFragment() {
    private val TAG = ReportCenterFragment::class.java.simpleName

    /**
     * Created only once; if the view is created again, the existing root is returned and initView
     * and getReportData do not run again.
     */
    private var binding: ReportCenterFragmentBinding? = null

    /**
     * Passed unchanged to both the category request and the report post.
     */
    var mTargetId: String? = null

    /**
     * The value "7" or "8" selects sendType 1 when loading categories. A value starting with "6"
     * makes photos required and is rewritten to "4" just before posting. A null or empty value is
     * posted as "".
     */
    var report_source: String? = null

    var report_source_id: String? = null

    var report_content_category: String? = null

    var report_meta_id: String? = null

    /**
     * -1 means nothing is selected. The first index points into mReportList, and the second into
     * the subs of the currently selected first-level item.
     */
    private var mFirstSelectedPosition = -1
    private var mSecondSelectedPosition = -1

    private var mFirstAdapter: ReportCenterAdapter? = null
    private var mSecondAdapter: ReportCenterAdapter? = null
    private var mDecoration: GridDividerItemDecoration? = null

    /**
     * Category titles from the server are compared to these localized strings to decide which
     * extra input field to show, check and post.
     */
    private val TRUMPET_BLINDDATE: String = LocaleManager.getString(ReportStrings.trumpetBlindDate)
    private val MONEY_SWINDLED: String = LocaleManager.getString(ReportStrings.moneySwindled)

    private var mReportList: ArrayList<ReportData> = arrayListOf()

    /**
     * mChoosePicture makes report refuse to post without photos. mConnect makes the contact text
     * in slidEditText mandatory on submit.
     */
    var mChoosePicture = false
    var mConnect = false

    private var mImageAdapter: ReportPhotoAdapter? = null
    /**
     * Holds the photo Uris at the same indexes as their bitmaps in mBitmapList, which works
     * because the null add slot is always at the end.
     */
    private val mFileList = ArrayList<Uri>()

    /**
     * The trailing null entry is the add button; it stays while fewer than nine photos are held.
     */
    private val mBitmapList = ArrayList<Bitmap?>()

    private val REQUEST_CODE_CHOOSE_PHOTO = 16

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is checked so the layout is inflated only once per fragment instance.
        if (binding == null) {
            binding = ReportCenterFragmentBinding.inflate(inflater, container, false)
            initView()
            getReportData(mTargetId)
        }
        return binding?.root
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Inserts before the last element, so the null add slot stays at the end. For example, [null]
     * becomes [b, null]. When a ninth photo brings the size to 10, the trailing null is removed
     * and the add slot disappears. A null bitmap only shows a toast. The list must not be empty,
     * which holds because initView seeds it with null.
     */
    fun addBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            mBitmapList.add(mBitmapList.size - 1, bitmap)
            if (mBitmapList.size == 10) {
                mBitmapList.removeAt(mBitmapList.size - 1)
            }
            LogFacade.info("ReportModule", "mList.size : :  " + mBitmapList.size)
            mImageAdapter?.notifyDataSetChanged()
        } else {
            ToastUtils.showTextToast(LocaleManager.getString(ReportStrings.photoDecodeFailed))
        }
    }

    /**
     * Reads the contact text so the listener at the end of initView can show its length as the
     * "n/200" counter.
     */
    private fun getEditTextContent(): String {
        val editTextContent: String = binding?.slidEditText?.text.toString()
        LogFacade.info(TAG, "getEditTextContent :: editTextContent = $editTextContent")
        return if (!TextUtils.isEmpty(editTextContent)) editTextContent else ""
    }




    private fun getReportData(targetId: String?) {
        binding?.loadingView?.show()

        // For example, "7" or "8" gives 1, while "6", any other value or null gives 0.
        val sendType = if (report_source == "7" || report_source == "8") 1 else 0

        val call = NetworkManager.createService(ReportService::class.java)
            .getReportData(targetId, sendType)
        call.enqueueResponse(autoHandleError = false) {
            // Loading is hidden in each outcome, so it goes away on success, error and
            // failure alike.
            onSuccess = { _, data ->
                binding?.loadingView?.hide()
                data?.let { mReportList.addAll(it) }
                notifyData()
            }
            onError = { _, e ->
                binding?.loadingView?.hide()
                ApiErrorHandler.handleApiError(context, e)
            }
            onFailure = { _, e ->
                binding?.loadingView?.hide()
                ApiErrorHandler.handleException(context, e, "request fail")
            }
        }

    }


    private fun initView() {
        // The immersive layout and input-method handling are set up only on API level 35 and
        // above.
        if (android.os.Build.VERSION.SDK_INT >= 35) {
            setNewImmersive(true)
            handleImeMethod(binding?.root)
        }
        binding?.optionTwoText?.isEnabled = false
        // Hides the keyboard before popping, so it is not left open over the screen returned to.
        binding?.backImage?.setOnClickListener { v ->
            KeyboardUtils.hideKeyboard(binding?.slidEditText)
            NavigationManager.popToRoot()
        }

        // 第一层的列表
        var tempManager = GridLayoutManager(context, 3)
        binding?.scrollListView?.setLayoutManager(tempManager)
        mDecoration = GridDividerItemDecoration(8)
        binding?.scrollListView?.addItemDecoration(mDecoration!!)
        mFirstAdapter = context?.let {
            ReportCenterAdapter(it, object : ReportCenterAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Tapping the item that is already selected does nothing. Otherwise the
                    // previous item is unchecked and redrawn before the new selection is applied.
                    if (mFirstSelectedPosition == position) {
                        return
                    }
                    if (mFirstSelectedPosition != -1) {
                        mReportList[mFirstSelectedPosition].isChecked = false
                        mFirstAdapter?.notifyItemChanged(mFirstSelectedPosition)
                    }
                    // The result depends only on report_source, not on position, so every item
                    // gives the same answer.
                    val isReportUpLoadImgRequired: Boolean = isReportUpLoadImgRequired(position)
                    if (isReportUpLoadImgRequired) {
                        mChoosePicture = true
                        binding?.cancelText?.text =
                            resources.getString(ReportStrings.uploadLabel)
                        binding?.cancelText?.setTextColor(resources.getColor(ReportColors.colorHighlight))
                    } else {
                        mChoosePicture = false
                        binding?.cancelText?.text =
                            resources.getString(ReportStrings.defaultLabel)
                        binding?.cancelText?.setTextColor(resources.getColor(ReportColors.colorNormal))
                    }
                    // A first-level cid starting with "6" makes contact text required. A null cid
                    // throws here because of !!.
                    if (mReportList[position]!!.cid!!.startsWith("6")) {
                        binding?.submitText?.text =
                            resources.getString(ReportStrings.uploadLabel)
                        binding?.submitText?.setTextColor(resources.getColor(ReportColors.colorHighlight))
                        mConnect = true
                    } else {
                        mConnect = false
                        binding?.submitText?.text =
                            resources.getString(ReportStrings.defaultLabel)
                        binding?.submitText?.setTextColor(resources.getColor(ReportColors.colorNormal))
                    }
                    mFirstSelectedPosition = position
                    mReportList[mFirstSelectedPosition]!!.isChecked = true
                    mFirstAdapter?.notifyItemChanged(mFirstSelectedPosition)
                    // Both calls clear earlier input: the subcategory selection goes back to -1
                    // and the extra field is emptied. Submitting is allowed only after a
                    // first-level pick.
                    showSecondList(mFirstSelectedPosition)
                    showOtherContent(mFirstSelectedPosition)
                    binding?.optionTwoText?.isEnabled = true
                }
            })
        }
        binding?.scrollListView?.setAdapter(mFirstAdapter)

        // 照片
        //初始化图片数据
        mBitmapList.clear()
        // Seeds the null add slot that addBitmap and onDeleteClick rely on.
        mBitmapList.add(null)
        tempManager = GridLayoutManager(context, 3)
        mImageAdapter = context?.let {
            ReportPhotoAdapter(
                it, mBitmapList
            )
        }
        binding?.recyclerView?.setLayoutManager(tempManager)
        binding?.recyclerView?.setAdapter(mImageAdapter)
        mImageAdapter?.setListener(object : ReportPhotoAdapter.OnPhotoActionListener {
            override fun onDeleteClick(position: Int) {
                // When the grid is full (nine photos and no slot), a null slot is appended first
                // so the add button returns after the removal. For example, 9 entries become 10
                // and then 9, with the slot at the end. The same position is removed from both
                // lists.
                if (mBitmapList.size == 9 && mBitmapList.get(mBitmapList.size - 1) != null) {
                    mBitmapList.add(null)
                }
                if (position >= 0 && position < mBitmapList.size) {
                    mBitmapList.removeAt(position)
                }
                if (position >= 0 && position < mFileList.size) {
                    mFileList.removeAt(position)
                }
                binding?.optionOneText?.text = mFileList.size.toString() + "/9"
                mImageAdapter?.notifyDataSetChanged()
            }

            override fun onAddClick() {
                context?.let { ctx ->
                    val maxSelectCount = 9 - mFileList.size
                    // launch the delegate fragment
                    PickerDelegateFragment.Builder()
                        .setAutoCompress(true)
                        .setAutoConvert(true)
                        .setMaxSelectCount(maxSelectCount)
                        .setListener { key, bundle ->
                            val fileItems = bundle.getParcelableArrayList<FileItem>(key)
                            // Each returned path is decoded. The Uri is recorded only when
                            // decoding gives a bitmap, which keeps mFileList aligned with
                            // mBitmapList. An exception skips only that item.
                            if (fileItems != null && !fileItems.isEmpty()) {
                                fileItems.forEach { fileItem ->
                                    try {
                                        val filePath = fileItem.path
                                        // an unusable path skips only that photo
                                        if (filePath == null || StringUtils2.isNullish(filePath)) {
                                            return@forEach
                                        }
                                        val bitmap = BitmapFactory.decodeFile(filePath)
                                        addBitmap(bitmap)
                                        if (bitmap != null) {
                                            mFileList.add(Uri.fromFile(File(filePath)))
                                        }
                                    } catch (e: Throwable) {
                                    }
                                }
                                binding?.optionOneText?.text = mFileList.size.toString() + "/9"
                            } else {
                                ToastUtils.showTextToast(LocaleManager.getString(ReportStrings.noPhotoSelected))
                            }
                        }
                        .attachTo(this@ReportCenterFragment, ReportRequestCodes.choosePhoto)
                }
            }

            override fun onPhotoClick(position: Int) {
                // The preview receives every Uri and the tapped index. The index matches mFileList
                // because the add slot is last.
                Router.route("/media/preview")
                    .addParameter("imgUriList", mFileList, DataFormat.PARCELABLE_LIST)
                    .addParameter("position", position)
                    .build()
            }
        })
        binding?.loadingView?.hide()
        // The checks run in order: a category must be picked, then a subcategory if the category
        // has subs, then a numeric amount for the money title, detail text for the blind-date
        // title, and contact text when mConnect is set. The first failure shows a toast and stops
        // the submit.
        binding?.optionTwoText?.setOnClickListener { v ->
            val resultEdit: String = binding?.slidEditText?.text.toString()
            if (mFirstSelectedPosition == -1) {
                ToastUtils.showTextToast(LocaleManager.getString(ReportStrings.pleaseSelectCategory) + "！")
                return@setOnClickListener
            }
            if (mReportList[mFirstSelectedPosition].subs != null && !mReportList[mFirstSelectedPosition].subs!!.isEmpty()) {
                // 二级目录数据还未选择
                if (mSecondSelectedPosition == -1) {
                    ToastUtils.showTextToast(LocaleManager.getString(ReportStrings.pleaseSelectSubCategory) + "！")
                    return@setOnClickListener
                }
            }
            val editText: String = binding?.inputEdit?.text?.trim().toString()
            if (MONEY_SWINDLED == mReportList.get(mFirstSelectedPosition).title) {
                if (TextUtils.isEmpty(editText) || editText.toDoubleOrNull() == null) {
                    ToastUtils.showTextToast(LocaleManager.getString(ReportStrings.pleaseInputAmount))
                    return@setOnClickListener
                }
            } else if (TRUMPET_BLINDDATE == mReportList.get(mFirstSelectedPosition).title) {
                if (TextUtils.isEmpty(editText)) {
                    ToastUtils.showTextToast(LocaleManager.getString(ReportStrings.pleaseInputDetail) + "！")
                    return@setOnClickListener
                }
            }
            if (mConnect && TextUtils.isEmpty(resultEdit)) {
                ToastUtils.showTextToast(LocaleManager.getString(ReportStrings.pleaseInputContact))
                return@setOnClickListener
            }
            // Stays "0" when the chosen category has no subcategory.
            var cid = "0"
            if (mSecondSelectedPosition != -1) {
                cid = mReportList[mFirstSelectedPosition].subs?.get(mSecondSelectedPosition)?.cid ?: "0"
            }
            val targetId = mTargetId
            // For example, title "Spam" with contact "abc" gives "Spam->abc". A null title gives
            // "0->abc".
            val reason: String =  "${mReportList[mFirstSelectedPosition]!!.title  ?: "0" }->$resultEdit"
            val category: String = mReportList[mFirstSelectedPosition]!!.cid  ?: "0"
            val subCategory = cid
            val tag = mReportList[mFirstSelectedPosition].title
            report(
                targetId,
                reason,
                category,
                subCategory,
                tag,
                null
            )
        }
        binding?.slidEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Updates the length counter on every change to the contact text.
                binding?.optionThreeText?.text = getEditTextContent().length.toString() + "/200"
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    /**
     * Photos are required only for a report_source that starts with "6".
     */
    private fun isReportUpLoadImgRequired(position: Int): Boolean {
        return !TextUtils.isEmpty(report_source) && report_source!!.startsWith("6")
    }

    /**
     * Hands the whole list to the first adapter and redraws it.
     */
    fun notifyData() {
        mFirstAdapter?.setItems(mReportList)
        mFirstAdapter?.notifyDataSetChanged()
    }


    /**
     * Turns each recorded photo into an "images[]" part and then decides whether the request may
     * be sent. callBack is started before that decision.
     */
    private fun report(
        targetId: String?,
        reason: String?,
        category: String?,
        subCategory: String?,
        tag: String?,
        callBack: ReportCallback<ApiResult>?
    ) {
        val tempList = ArrayList<MultipartBody.Part>()
        if (!mFileList.isEmpty()) {
            for (i in mFileList.indices) {
                val uri: Uri = mFileList[i]
                // A Uri without a path gives "", and any path that is not an existing file is
                // skipped.
                val filePath: String = uri.path ?: ""
                val file = File(filePath)
                if (!file.exists()) continue
                val fileReqBody: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data")!!, file)
                val part = MultipartBody.Part.createFormData("images[]", file.name, fileReqBody)
                tempList.add(part)
            }
        }
        callBack?.onStart()
        // In required-photo mode, posting happens only when at least one part was built; otherwise
        // a toast asks for a photo.
        if (mChoosePicture) {
            if (tempList.size > 0) reportApi(
                targetId,
                reason,
                category,
                subCategory,
                tag,
                tempList,
                callBack
            ) else ToastUtils.showTextToast(LocaleManager.getString(ReportStrings.pleaseAddPhoto))
        } else {
            // without required photos an empty placeholder part is sent
            tempList.add(MultipartBody.Part.createFormData("", ""))
            reportApi(targetId, reason, category, subCategory, tag, tempList, callBack)
        }
    }

    private fun reportApi(
        targetId: String?,
        reason: String?,
        category: String?,
        subCategory: String?,
        tag: String?,
        tempList: ArrayList<MultipartBody.Part>,
        callBack: ReportCallback<ApiResult>?
    ) {
        // The submit button stays unclickable until one of the three outcomes below restores it.
        binding?.loadingView?.show()
        binding?.optionTwoText?.isClickable = false
        val editText: String = binding?.inputEdit?.text?.trim().toString()
        // The input is read again here. For example, "12.5" gives 1250.0, sent as "1250.0". Any
        // other tag, or empty input, sends "0".
        val amount =  if (MONEY_SWINDLED == tag && !TextUtils.isEmpty(editText)) {
            "" + editText.toDouble() * 100
        } else "0"
        // Only the blind-date category sends the entered text as frontPage.
        val frontPage = if (TRUMPET_BLINDDATE == tag) editText else ""
        val note = "0"

        // This rewrites the field itself, so later submits see "4" in place of the "6..." value,
        // and a null or empty value becomes "".
        if (!TextUtils.isEmpty(report_source)) {
            if (report_source!!.startsWith("6")) {
                report_source = "4"
            }
        } else {
            report_source = ""
        }

        // Null fields are replaced with "" before the request is built.
        report_content_category = report_content_category ?: ""
        report_meta_id = report_meta_id ?: ""

        val call = NetworkManager.createService(ReportService::class.java)
            .postReportMember(
                targetId,
                reason,
                ReportType.REPORT.value,
                amount,
                category,
                subCategory,
                frontPage,
                note,
                report_source,
                if (!TextUtils.isEmpty(report_source_id)) report_source_id else "",
                report_content_category,
                report_meta_id,
                tempList

            )
        // Loading is hidden and the button re-enabled when an outcome arrives; the page is left
        // only when the report is accepted.
        call.enqueueResponse(autoHandleError = false) {
            onSuccess = { _, data ->
                binding?.loadingView?.hide()
                binding?.optionTwoText?.isClickable = true
                NavigationManager.popToRoot()
                ToastUtils.showTextToast(LocaleManager.getString(ReportStrings.reportSubmitted))
            }
            onError = { _, e ->
                binding?.loadingView?.hide()
                binding?.optionTwoText?.isClickable = true
                if (e != null && e.code == 501005) {
                    NavigationManager.popToRoot()
                    ToastUtils.showTextToast(LocaleManager.getString(ReportStrings.reportSubmitted))
                } else {
                    ApiErrorHandler.handleApiError(context, e)
                }
            }
            onFailure = { _, e ->
                binding?.loadingView?.hide()
                binding?.optionTwoText?.isClickable = true
                ApiErrorHandler.handleException(context, e, "request error")
            }
        }
    }

    /**
     * Decodes the photo through the content resolver, passes the bitmap to addBitmap and records
     * the Uri. Only FileNotFoundException is caught, and it shows a toast.
     */
    private fun setBitmap(uri: Uri) {
        try {
            val bitmap = BitmapFactory.decodeStream(context?.getContentResolver()?.openInputStream(uri))
            addBitmap(bitmap)
            mFileList.add(uri)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            ToastUtils.showTextToast(LocaleManager.getString(ReportStrings.loadPhotoFailed))
        }
    }

    /**
     * Reconfigures the extra input field for the selected category and clears it each time. The
     * blind-date field is limited to 12 characters and the money field to 7. Any other category
     * hides the field, and reportApi then sends "0" and "".
     */
    private fun showOtherContent(firstSelectedPosition: Int) {
        if (TRUMPET_BLINDDATE == mReportList[firstSelectedPosition]!!.title) {
            binding?.contentLayout?.visibility = View.VISIBLE
            binding?.inputEdit?.visibility = View.VISIBLE
            binding?.titleText?.text = LocaleManager.getString(ReportStrings.blindDateLabel)
            binding?.inputEdit?.hint = ""
            binding?.inputEdit?.setText("")
            binding?.inputEdit?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
        } else if (MONEY_SWINDLED == mReportList[firstSelectedPosition].title) {
            binding?.contentLayout?.visibility = View.VISIBLE
            binding?.inputEdit?.visibility = View.VISIBLE
            binding?.titleText?.text = LocaleManager.getString(ReportStrings.moneyLabel)
            binding?.inputEdit?.setText("")
            binding?.inputEdit?.hint = getString(ReportStrings.amountHint)
            binding?.inputEdit?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(7))
        } else {
            binding?.contentLayout?.visibility = View.GONE
            binding?.inputEdit?.visibility = View.GONE
        }
    }

    /**
     * With no subs, the second grid and footer are hidden and the second selection is reset.
     * Otherwise all sub checks are cleared, the selection is reset to -1, the items are loaded and
     * the footer shows the prefix, the title and the suffix.
     */
    private fun showSecondList(firstSelectedPosition: Int) {
        val dataList: ArrayList<ReportData>? = mReportList[firstSelectedPosition]!!.subs
        if (dataList == null || dataList.isEmpty()) {
            binding?.footerLinkText?.visibility = View.GONE
            binding?.scrollRecycleView?.visibility = View.GONE
            mSecondSelectedPosition = -1
            return
        }
        for (data in dataList) {
            if (data!!.isChecked) {
                data!!.isChecked = false
            }
        }
        mSecondSelectedPosition = -1
        // The adapter, layout manager and shared divider are attached only the first time, so the
        // decoration is not added again on later selections.
        if (mSecondAdapter == null) {
            mSecondAdapter = context?.let {
                ReportCenterAdapter(it, object : ReportCenterAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // The subs are looked up at click time from the current first-level
                        // selection, so this single adapter serves whichever category is showing.
                        val dataList = mReportList[mFirstSelectedPosition].subs ?: return
                        if (mSecondSelectedPosition == position) {
                            return
                        }
                        if (mSecondSelectedPosition != -1) {
                            dataList[mSecondSelectedPosition].isChecked = false
                            mSecondAdapter?.notifyItemChanged(mSecondSelectedPosition)
                        }
                        mSecondSelectedPosition = position
                        dataList[mSecondSelectedPosition].isChecked = true
                        mSecondAdapter?.notifyItemChanged(mSecondSelectedPosition)
                    }
                })
            }

            binding?.scrollRecycleView?.adapter = mSecondAdapter
            val tempManager = GridLayoutManager(context, 3)
            binding?.scrollRecycleView?.layoutManager = tempManager
            binding?.scrollRecycleView?.addItemDecoration(mDecoration!!)
            binding?.scrollRecycleView?.setLayoutManager(tempManager)
        }
        mSecondAdapter?.setItems(dataList)
        binding?.footerLinkText?.visibility = View.VISIBLE
        binding?.footerLinkText?.text =
            LocaleManager.getString(ReportStrings.selectedPrefix) + mReportList[firstSelectedPosition].title + LocaleManager.getString(ReportStrings.selectedSuffix)
        binding?.scrollRecycleView?.visibility = View.VISIBLE
        mSecondAdapter?.notifyDataSetChanged()
    }

}
