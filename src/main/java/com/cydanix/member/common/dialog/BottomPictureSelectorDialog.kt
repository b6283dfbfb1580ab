/*
 * Shows the picture picker's gallery inside a bottom sheet that is stretched to full screen
 * height. onCreateDialog builds the sheet and keeps its behavior, onCreateView embeds the picker
 * fragment, and onStart resizes and expands the sheet. The picker is set up for a single image
 * with compression. When a pick comes back, the callback passes the first existing file to the
 * listener set through setSelectedListener, or closes the sheet if there is none.
 */
package com.cydanix.member.common.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorFragment
import com.luck.picture.lib.buildPictureFragment
import com.luck.picture.lib.setCameraBgColor
import com.luck.picture.lib.sizeMultiplier
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.cydanix.member.common.R
import com.cydanix.member.common.databinding.FragmentCommonPictureSelectorBinding
import app.storage2.AppContext
import crashlytics.getCrashlytics
import app.text.isNullish
import app.gift3.DensityUtil
import java.io.File

/**
 * Description:系统图库选择弹窗
 */
class BottomPictureSelectorDialog : BottomSheetDialogFragment() {

    /**
     * Taken from the dialog in onCreateDialog and used again in onStart and on dismiss, so it is
     * null until the dialog has been created.
     */
    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * Called with this dialog and the chosen file; the sheet stays open after a good pick, so the
     * listener is the one that closes it.
     */
    private var selectListener: ((dialog: BottomPictureSelectorDialog, picFile: File) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An attached context is required: without one, dialog is null and the !! below throws a
        // NullPointerException.
        val dialog = context?.let { BottomSheetDialog(it, R.style.transStatusAnimDialog) }
        dialog?.setCanceledOnTouchOutside(true)
        mBehavior = dialog?.behavior
        dialog?.setOnDismissListener {
            // Sets the kept behavior to state 4 whenever the sheet is dismissed.
            mBehavior?.setState(4)
        }
        return dialog!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getCrashlytics(AppContext.instance).log("BottomPictureSelectorDialog onCreate $this")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The picker lives in fragment_container of this layout, and commitNow attaches it at
        // once, before the root is returned.
        val binding = FragmentCommonPictureSelectorBinding.inflate(inflater, container, false)
        val pictureSelectorFragment = buildPictureFragment()
        if (pictureSelectorFragment != null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, pictureSelectorFragment).commitNow()
        }
        return binding.root
    }

    /**
     * 构建系统图库功能
     */
    private fun buildPictureFragment(): PictureSelectorFragment {
        // These flags go to the picker fragment through its arguments bundle.
        val bundle = Bundle().apply {
            putBoolean("show_title_slide_anim", false)
            // 设置是否显示带动画的顶部ToolBar关闭按钮
            putBoolean("show_title_close_button", true)
            putBoolean("is_checked_data_callback", false)
        }
        // The callback tries the compressed path first and the plain path second. For example, if
        // the compressed file is gone but the plain path exists, the plain file is delivered. If
        // neither is usable, the sheet is dismissed and the listener is not called.
        return selectMedia().buildPictureFragment(bundle) { data, delta, currentPageSize ->
            val result = data?.getSerializableExtra("extra_result_media") as? List<LocalMedia>
            val media = result?.firstOrNull()
            val compressPath = media?.compressPath
            // Both the null test and isNullish must pass before the path is tried.
            if (compressPath != null && !compressPath.isNullish()) {
                val picFile = File(compressPath)
                // Only an existing regular file is delivered; a directory or a missing file falls
                // through to the next path.
                if (picFile.isFile && picFile.exists()) {
                    selectListener?.invoke(this, picFile)
                    return@buildPictureFragment
                }
            }
            val path = media?.path
            if (path != null && !path.isNullish()) {
                val picFile = File(path)
                if (picFile.isFile && picFile.exists()) {
                    selectListener?.invoke(this, picFile)
                    return@buildPictureFragment
                }
            }
            // This is reached with an empty or missing result, or when neither path names a file.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Builds the picker settings on the host activity: images only, one selection, four columns,
     * no camera button, compression on and cropping off.
     */
    private fun selectMedia(): PictureSelectionModel {
        return PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .maxSelectNum(1)// 最大图片选择数量 int
            .imageSpanCount(4)// 每行显示个数 int
            .selectionMode(2)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
            .previewImage(true)// 是否可预览图片 true or false
            .previewVideo(true)// 是否可预览视频 true or false
            .enablePreviewAudio(false) // 是否可播放音频 true or false
            .isCamera(false)// 是否显示拍照按钮 true or false
            .setCameraBgColor(Color.parseColor("#f3f3f3"))//自定义相机按钮背景色
            .imageFormat(".png")// 拍照保存图片格式后缀
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
            .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
            .enableCrop(false)// 是否裁剪 true or false
            .compress(true)// 是否压缩 true or false
            .isGif(false)
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
            .circleDimmedLayer(true)// 是否圆形裁剪 true or false
            .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
            .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
            .openClickSound(false)// 是否开启点击声音 true or false
            .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
            .cropCompressQuality(98)// 裁剪压缩质量 int
            .minimumCompressSize(0)// 小于多少kb的图片不压缩
            .synOrAsy(true)//同步false或异步true 压缩
            .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
            .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
            .videoMaxSecond(60) //显示多少秒以内的视频 or 音频也可适用 int
            .recordVideoSecond(30)//视频秒数录制 int
            .isDragFrame(true) // 是否可拖动裁剪框(固定)
            .theme(R.style.pictureSelectorTheme)// 主题样式
    }

    /**
     * 设置文件选择回调
     */
    fun setSelectedListener(listener: ((dialog: BottomPictureSelectorDialog, picFile: File) -> Unit)?) {
        // The listener is kept only in memory, so a fragment that the system recreates has none
        // until this is called again; passing null clears it.
        selectListener = listener
    }

    /**
     * The resizing is done here because the sheet container of the dialog window can be looked up
     * only once the dialog has started.
     */
    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
            it.setBackgroundColor(Color.TRANSPARENT)
            // The cast depends on the sheet's parent being a CoordinatorLayout, as it is in
            // BottomSheetDialog's layout.
            val layoutParams = it.layoutParams as CoordinatorLayout.LayoutParams
            // Sets the sheet to full screen height so the embedded gallery has the whole screen to
            // fill.
            layoutParams.height = DensityUtil.getScreenHeight(context)
            it.layoutParams = layoutParams
            mBehavior?.setDraggable(true)
            // Sets the behavior to state 3 after the height change, so it works from the new size.
            mBehavior?.setState(3)
        }
    }


}
