/*
 * Screen for choosing and uploading a member avatar, acting as the view that AvatarUploadPresenter
 * drives. On first view creation it inflates the layout, wires the buttons and asks the presenter
 * to load candidate avatars, which come back through loadAvatars. The user either taps a listed
 * avatar (a URL) or picks a local image through PickerDelegateFragment (a file path); selectAvatar
 * stores whichever was chosen and shows a circular preview. The upload button sends the URL to
 * uploadSysAvatar or the path to uploadBySelect. Every view callback except showMessage posts its
 * work through ThreadUtils.runOnMainDelayed.
 */
package com.cydanix.feature.member.avatar.upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth5.AuthManager
import avatar.AvatarServiceImpl
import com.cydanix.feature.member.avatar.databinding.MemberFragmentUploadAvatarBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.config.bean.CydaNixABSwitch
import com.velneto.core.uikit.picker.PickerDelegateFragment
import app.common2.AppState
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.event.EventBusHelper
import app.util5.FileUtils2
import app.image2.ImageLoader
import app.locale2.LocaleManager
import media.FileItem
import app.model2.Token
import app.feature.avatar.avatarFeature
import module.AvatarRequestCodes
import module.AvatarStrings
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.text.isNullish
import text.StringUtils2
import com.cydanix.hide
import com.cydanix.show
import java.io.File

/**
 * 上传头像Fragment
 */
class UploadAvatarFragment : BaseFragment(), AvatarUploadView {

    private val TAG = UploadAvatarFragment::class.java.simpleName

    private var _binding: MemberFragmentUploadAvatarBinding? = null

    /**
     * Throws if read while _binding is null, so it is only used inside listeners set up after
     * inflation.
     */
    private val binding get() = _binding!!

    private var mOnExitListener: (() -> Unit)? = null

    private var presenter: AvatarUploadPresenter? = null

    /**
     * Evaluated once, on first use when the presenter is built; falls back to 0 when there is no
     * current member.
     */
    private val gender by lazy {
        AuthManager.getMemberManager().getMember()?.sex ?: 0
    }

    private var mAdapter: SingleImageAdapter? = null

    /**
     * Set together with mAvatarPath by selectAvatar, which is always called with one of them null,
     * so at most one selection is pending.
     */
    private var mAvatarUrl: String? = null

    private var mAvatarPath: String? = null

    companion object Companion


    private fun initView() {
        resetAvatar()

        binding.backButton.setOnClickListener {
            close()
        }
        binding.refreshButton.setOnClickListener {
            presenter?.loadData(false)
        }
        binding.uploadButton.setOnClickListener {

            // A chosen list URL takes precedence over a picked file path; with neither, only a
            // hint toast is shown.
            if (!isNullish(mAvatarUrl)) {
                mAvatarUrl?.let { url -> presenter?.uploadSysAvatar(url) }
            } else if (!isNullish(mAvatarPath)) {
                mAvatarPath?.let { path -> presenter?.uploadBySelect(path) }
            } else {

                ToastUtils.showTextToast(LocaleManager.getString2(AvatarStrings.selectAvatarHint).toString())
            }
        }

        // Placeholder with no items until loadAvatars installs the real adapter; mAdapter stays
        // null until then.
        binding.avatarList.setAdapter(SingleImageAdapter(emptyList()))

        setOnBackListener {
            close()
        }
    }

    /**
     * 重置头像
     */
    private fun resetAvatar() {
        mAvatarUrl = null
        mAvatarPath = null

        // Safe calls on _binding make these steps do nothing if the layout is not inflated.
        _binding?.selectedAvatarImage?.visibility = View.GONE
        _binding?.addAvatarView?.visibility = View.VISIBLE
        _binding?.changeAvatarImage?.visibility = View.GONE
        _binding?.addAvatarView?.setOnClickListener {
            showBottomDialog()
        }
    }

    /**
     * 选择头像
     */
    private fun selectAvatar(avatarUrl: String?, filePath: String?) {
        mAvatarUrl = avatarUrl
        mAvatarPath = filePath

        // A file selection passes a null URL, which clears any highlighted list avatar so the
        // preview and the list agree.
        if (avatarUrl == null || StringUtils2.isBlank(avatarUrl)) {
            mAdapter?.resetSelection()
        }

        _binding?.selectedAvatarImage?.visibility = View.VISIBLE
        _binding?.addAvatarView?.visibility = View.GONE
        _binding?.changeAvatarImage?.visibility = View.VISIBLE
        // Tapping the preview reopens the picker, letting the user replace the current choice.
        _binding?.changeAvatarImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showBottomDialog()
            }
        })
        if (!isNullish(avatarUrl)) {
            ImageLoader.loadUrlWithDefaults(
                view = _binding?.selectedAvatarImage,
                url = avatarUrl,
                isCircle = true
            )
        } else {
            val file = File(filePath)
            if (file.exists()) {
                ImageLoader.loadFileWithDefaults(
                    view = _binding?.selectedAvatarImage,
                    file = file,
                    isCircle = true
                )
            }
        }
    }

    /**
     * 上传图片弹框。
     */
    private fun showBottomDialog() {
        // Single-image picker; the result is rejected with a toast if empty, pathless or over the
        // size limit, otherwise it becomes the pending selection.
        PickerDelegateFragment.Builder()
            .setAutoCompress(true)
            .setAutoConvert(true)
            .setMaxSelectCount(1)
            .setListener { key, bundle ->
                val items = bundle.getParcelableArrayList<FileItem>(key)
                if (items.isNullOrEmpty()) {
                    ToastUtils.showTextToast(LocaleManager.getString2(AvatarStrings.pickImageFailed))
                    return@setListener
                }

                val filePath = items[0].path
                if (filePath.isNullOrEmpty()) {
                    ToastUtils.showTextToast(LocaleManager.getString2(AvatarStrings.pickImageFailed))
                    return@setListener
                }

                // With no active config, the limit comes from a default CydaNixABSwitch.
                val cydaNixABSwitch = ConfigManager.getActiveConfigPref().get()?.tt_ab_switch
                    ?: CydaNixABSwitch()
                val uploadAvatarSizeLimit = cydaNixABSwitch.uploadAvatarSizeLimit

                // Only sizes strictly above the limit are rejected: with a limit of 2000 and a
                // file of exactly 2000, the file is accepted.
                if (FileUtils2.getFileSize(filePath) > uploadAvatarSizeLimit) {
                    ToastUtils.showTextToast(LocaleManager.getString2(AvatarStrings.imageTooLarge))
                    return@setListener
                }
                // 选择了图片
                selectAvatar(null, filePath)
                // 按钮设为可点击
                binding.uploadButton.isEnabled = true
            }
            .attachTo(this, AvatarRequestCodes.PICK_IMAGE)
    }

    /**
     * The back button, the back listener and the presenter all end here; the navigation stack is
     * popped to root only when the fragment is attached and the app is in the background, while
     * the exit listener and the Token event fire in every case.
     */
    override fun close() {
        ThreadUtils.runOnMainDelayed {
            avatarFeature.v(TAG, "close ::")
            if (isAdded && AppState.isInBackground) {
                NavigationManager.getNavigator2(requireContext()).popToRoot()
            }

            mOnExitListener?.invoke()
            EventBusHelper.post2(Token())
        }
    }

    override fun loadAvatars(list: List<String>) {
        ThreadUtils.runOnMainDelayed {
            // 防止返回超过 8 个数据
            val list1 = if (list.size < 8) list else list.subList(0, 8)
            val collect = list1.map {
                SingleImageAdapter.AVATAR_VIEW_TYPE to it
            }
            mAdapter = SingleImageAdapter(collect)
            // The adapter's selector entry runs the same picker checks as showBottomDialog, but a
            // valid file is uploaded straight away via uploadBySelect instead of becoming a
            // previewed selection.
            mAdapter?.setSelectorListener {
                PickerDelegateFragment.Builder()
                    .setAutoCompress(true)
                    .setAutoConvert(true)
                    .setMaxSelectCount(1)
                    .setListener { key, bundle ->
                        // 图片选择返回结果
                        val items = bundle.getParcelableArrayList<FileItem>(key)
                        if (items.isNullOrEmpty()) {
                            ToastUtils.showTextToast(LocaleManager.getString2(AvatarStrings.pickImageFailed))
                            return@setListener
                        }

                        val filePath = items[0].path
                        if (filePath.isNullOrEmpty()) {
                            ToastUtils.showTextToast(LocaleManager.getString2(AvatarStrings.pickImageFailed))
                            return@setListener
                        }

                        val cydaNixABSwitch =
                            ConfigManager.getActiveConfigPref().get()?.tt_ab_switch
                                ?: CydaNixABSwitch()
                        val uploadAvatarSizeLimit = cydaNixABSwitch.uploadAvatarSizeLimit

                        if (FileUtils2.getFileSize(filePath) > uploadAvatarSizeLimit) {
                            ToastUtils.showTextToast(LocaleManager.getString2(AvatarStrings.imageTooLarge))
                            return@setListener
                        }

                        presenter?.uploadBySelect(filePath)
                    }.attachTo(this@UploadAvatarFragment, AvatarRequestCodes.PICK_IMAGE)
            }
            mAdapter?.setOnImageSelectListener {
                // 选择了图片
                selectAvatar(it, null)
                // 按钮设为可点击
                binding.uploadButton.isEnabled = true
            }
            // Each load builds a new adapter, so a refresh replaces the previous list and its
            // listeners.
            binding.avatarList.setAdapter(mAdapter)
            // The button is disabled only when nothing is pending, so a refresh after a selection
            // leaves it enabled.
            if (isNullish(mAvatarUrl) && isNullish(mAvatarPath)) {
                // 按钮设为不可点击
                binding.uploadButton.isEnabled = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding survives across view recreations, so listeners, the presenter and the first
        // loadData(true) are set up only once; refresh passes false instead.
        if (_binding == null) {
            _binding = MemberFragmentUploadAvatarBinding.inflate(inflater, container, false)
            initView()

            presenter = AvatarUploadPresenter(this, AvatarServiceImpl(), gender)
            presenter?.loadData(true)
        }
        return _binding?.root
    }

    /**
     * Toggles the indicator for the avatar list, separate from the screen-wide loadingView used by
     * setLoading.
     */
    override fun setAvatarLoading(isLoading: Boolean) {
        ThreadUtils.runOnMainDelayed {
            avatarFeature.v(TAG, "setAvatarLoading :: isLoading = $isLoading")

            if (isLoading) {
                _binding?.avatarLoadingView?.show()
            } else {
                _binding?.avatarLoadingView?.hide()
            }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        ThreadUtils.runOnMainDelayed {
            avatarFeature.v(TAG, "setLoading :: isLoading = $isLoading")

            if (isLoading) {
                _binding?.loadingView?.show()
            } else {
                _binding?.loadingView?.hide()
            }
        }
    }

    /**
     * Passing null, or calling with no argument, removes the exit callback that close invokes.
     */
    fun setOnExitListener(block: (() -> Unit)? = null) {
        mOnExitListener = block
    }

    /**
     * Unlike the other view callbacks, the toast is shown directly on the calling thread.
     */
    override fun showMessage(msg: String) {
        ToastUtils.showTextToast(msg)
    }
}
