/*
 * Collects a title, a content text, up to five picked image files and a set of checked role ids,
 * and submits them through a view model. onCreateView inflates the binding, wires every listener
 * in initView and gets the view model only on its first call, but calls observeData every time.
 * Text edits and checkbox clicks recompute whether the submit button is enabled. Submitting goes
 * through a confirmation dialog, then submitMessage builds the upload bean, shows the loading view
 * and disables the button until the submit result observer re-enables it and shows a success or
 * failure toast.
 */
package com.cydanix.dranolor.dranolor_api.assistant

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.navigation2.NavigationManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.assistant.adapter.LeagueAssistantImageListAdapter
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormUploadBean
import com.cydanix.dranolor.dranolor_api.assistant.viewmodel.LeagueAssistantViewModel
import com.cydanix.dranolor.dranolor_api.databinding.FragmentLeagueAssistantEditBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseFragment
import com.velneto.core.uikit.picker.PickerDelegateFragment
import media.FileItem
import java.io.File

class LeagueAssistantEditFragment : BaseFragment(false) {
    private val TAG = LeagueAssistantEditFragment::class.java.simpleName

    private var mBinding: FragmentLeagueAssistantEditBinding? = null

    /**
     * Maps a role id to its checkbox; the keys of the checked boxes become target_role on submit,
     * so a key must match the id the server expects for that box.
     */
    private var mCheckBoxRoleMap: HashMap<Int, CheckBox> = HashMap()

    /**
     * Holds the picked images as File objects; the same list feeds both the five-image limit and
     * the upload bean.
     */
    private val mPicAdapter by lazy { LeagueAssistantImageListAdapter<File>() }

    private lateinit var mViewModel: LeagueAssistantViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so inflation, listener wiring and view model
        // lookup run once; observeData depends on mViewModel, which this branch assigns on the
        // first call.
        if (mBinding == null) {
            mBinding = FragmentLeagueAssistantEditBinding.inflate(inflater, container, false)
            initView()
            mViewModel = ViewModelProvider(this).get(LeagueAssistantViewModel::class.java)
        }
        observeData()
        return mBinding?.root
    }

    /**
     * Enables submit only when title and content are both non-empty and at least one role is
     * checked; for example title "a", content "b" and only cbRole5 checked filters to {5}, which
     * is not empty, so the button turns on.
     */
    private fun checkSubmitEnabled() {
        mBinding?.let { binding ->
            val title = binding.etTitle.text.toString()
            val titleEnabled = title.isNotEmpty()

            val content = binding.etContent.text.toString()
            val contentEnabled = content.isNotEmpty()

            val picEnabled = mPicAdapter.getItems()?.isEmpty()

            val checkedCheckBoxes: Map<Int, CheckBox> =
                mCheckBoxRoleMap.filterValues { it.isChecked }
            // True when no role is checked, which is why the final condition negates it.
            val rolesEnabled = checkedCheckBoxes.isEmpty()

            binding.btnSubmit.isEnabled = titleEnabled && contentEnabled && !rolesEnabled
        }
    }

    private fun initView() {
        mBinding?.let { binding ->
            // 目前5个CheckBox
            mCheckBoxRoleMap.let { map ->
                map.clear()
                // Insertion order is not kept by HashMap, so the order of roleIds sent on submit
                // is unspecified.
                map[3] = binding.cbRole3
                map[7] = binding.cbRole7
                map[5] = binding.cbRole5
                map[6] = binding.cbRole6
                map[4] = binding.cbRole4
            }

            // title
            binding.titleBar
                .setMiddleTitle(LocaleManager.getString(StringRes2.page_title))
                .leftImg
                .setOnClickListener {
                    // The back arrow leaves by popping the navigation stack all the way to the
                    // root, not one level.
                    NavigationManager.popToRoot()
                }

            // 标题右边x的按钮
            binding.ivClearTitle
                .setOnClickListener {
                    // Setting empty text fires the title watcher, which disables submit through
                    // checkSubmitEnabled.
                    binding.etTitle.setText("")
                }

            // 标题输入框变化事件监听
            binding.etTitle
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int, count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Rechecks the submit state after every title edit, including programmatic
                        // ones.
                        checkSubmitEnabled()
                    }
                })

            // 内容输入框变化事件监听
            binding.etContent
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int, count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Same recheck for content edits.
                        checkSubmitEnabled()
                    }
                })

            // 添加新图片的按钮事件监听
            binding.ivAddImage
                .setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // A null item list counts as zero images.
                        val count = mPicAdapter.getItems()?.size ?: 0
                        val maxSelectable = 5
                        if (count >= maxSelectable) {
                            ToastUtils.show(LocaleManager.getString(StringRes2.pic_limit_reached))
                            return
                        }
                        // Limits the picker to the free slots, e.g. three images already added
                        // leaves remain = 2.
                        val remain = maxSelectable - count
                        PickerDelegateFragment.Builder()
                            .setAutoCompress(true)
                            .setAutoConvert(true)
                            .setMaxSelectCount(remain)
                            .setListener { requestKey, bundle ->
                                val files: List<FileItem>? = bundle.getParcelableArrayList(requestKey)
                                // A null or empty result shows a failure toast and leaves the list
                                // unchanged.
                                if (files.isNullOrEmpty()) {
                                    ToastUtils.show(LocaleManager.getString(StringRes2.pick_image_failed))
                                    return@setListener
                                }
                                // Items with a null path, or whose File construction throws, are
                                // dropped; the rest are appended after the existing images.
                                files.mapNotNull {
                                    it.path?.let { path ->
                                        runCatching { File(path) }.getOrNull()
                                    }
                                }.let(mPicAdapter::addItems)
                            }
                            .attachTo(this@LeagueAssistantEditFragment, ViewIds2.picker_container)
                    }
                })

            // 选择联盟中的全部
            binding.cbAll
                .setOnClickListener {
                    // Copies the new state of the "all" box onto every role box, then rechecks
                    // submit.
                    mCheckBoxRoleMap.forEach { (_, checkBox) ->
                        checkBox.isChecked = binding.cbAll.isChecked
                    }
                    checkSubmitEnabled()
                }

            // 按checkBox更新这个【联盟中的全部】的check状态
            mCheckBoxRoleMap.forEach { (_, checkBox) ->
                checkBox.setOnClickListener {
                    checkSubmitEnabled()

                    // Unchecking any role clears the "all" box; checking a role leaves the "all"
                    // box as it is.
                    if (!checkBox.isChecked) {
                        binding.cbAll.isChecked = false
                    }
                }
            }

            // 提交按钮
            binding.btnSubmit
                .setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // Only the positive button submits; the negative button just closes the
                        // dialog.
                        NavigationManager.showDialog(
                            hintDialog {
                                setTitle(LocaleManager.getString(StringRes2.submit_confirm))
                                setPositiveButton(LocaleManager.getString(StringRes2.confirm)) {
                                    submitMessage()
                                }
                                setNegativeButton(LocaleManager.getString(StringRes2.cancel)) {
                                    // do nothing
                                }
                            }
                        )
                    }
                })

            // RecyclerView
            binding.rvImages.let { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                recyclerView.adapter = mPicAdapter
            }
        }
    }

    private fun observeData() {
        // Each result hides the loading view and re-enables the button; true shows success and
        // pops to root, while false or null shows the failure toast and keeps the form for another
        // try.
        mViewModel.submitResult.observeSticky(false, this) {
            mBinding?.loadingView?.let { anim ->
                anim.hide()
            }
            mBinding?.btnSubmit?.isEnabled = true
            if (it == true) {
                ToastUtils.show(LocaleManager.getString(StringRes2.submit_success))
                NavigationManager.popToRoot()
            } else {
                ToastUtils.show(LocaleManager.getString(StringRes2.submit_failed))
            }
        }
    }

    /**
     * Reads the form at call time; reached from the confirmation dialog's positive button.
     */
    internal fun submitMessage() {
        mBinding?.let { binding ->
            val title = binding.etTitle.text.toString()
            val content = binding.etContent.text.toString()
            val pics = mPicAdapter.getItems()
            // roleIdSet
            val roleIdSet = mCheckBoxRoleMap.filterValues {
                it.isChecked
            }.keys
            // roleIds
            val roleIds = roleIdSet.toList()

            val formUploadBean = LeagueFormUploadBean()
            formUploadBean.title = title
            formUploadBean.content = content
            // Each image File becomes a file Uri; a null item list leaves fileList null.
            formUploadBean.fileList = pics?.map { Uri.fromFile(it) }
            formUploadBean.target_role = roleIds.toIntArray()

            // The button stays disabled and the loading view shown until the submitResult observer
            // runs, which blocks repeated submits meanwhile.
            mViewModel.submit(formUploadBean)
            binding.loadingView.show()
            binding.btnSubmit.isEnabled = false

            // Logs the dispatched fields, including the full title and content, under the class
            // name tag.
            LogFacade.info(
                TAG, "submit: ${
                    """
                title = $title,
                content = $content,
                selectPics = $pics,
                selectRoles = $roleIds
            """.trimIndent()
                }"
            )
        }
    }
}
