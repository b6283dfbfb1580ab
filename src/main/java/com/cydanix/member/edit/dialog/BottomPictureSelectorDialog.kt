/*
 * A bottom-sheet dialog fragment that hosts a picture-selector fragment for picking one image and
 * hands the compressed file to a listener. onCreateDialog builds the sheet and keeps its behavior,
 * and onCreateView embeds the selector built from selectMedia. onStart stretches the sheet to
 * screen height and expands it, and onDismiss collapses it again. Call setSelectedListener before
 * the user picks an image, or a successful pick is dropped silently.
 */
package com.cydanix.member.edit.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.gift3.DensityUtil
import app.text.isNullish
import app.storage2.AppContext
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
import com.cydanix.member.edit.R
import com.cydanix.member.edit.databinding.FragmentPictureSelectorBinding
import java.io.File
import crashlytics.getCrashlytics
import util.ListUtils2

class BottomPictureSelectorDialog : BottomSheetDialogFragment() {
    /**
     * Called with this dialog and the picked file. The success branch does not dismiss the dialog,
     * so closing it is left to this callback.
     */
    private var selectListener: ((BottomPictureSelectorDialog, File) -> Unit)? = null
    /**
     * Stays null until onCreateDialog runs.
     */
    private var mBehavior:BottomSheetBehavior<FrameLayout>?=null
    private fun buildPictureFragment(): PictureSelectorFragment? {
        val params = Bundle()
        /** 父容器是否需要响应标题栏滑动事件 */
        params.putBoolean("show_title_slide_anim", false)
        /** 父容器是否显示关闭按钮 */
        params.putBoolean("show_title_close_button", true)
        /** 是否设置图片选中时的回调,不需要直接关闭回调关闭即可 */
        params.putBoolean("is_checked_data_callback", false)
        // The callback reads the result list from "extra_result_media" and uses only its first
        // entry. A missing or non-list extra gives null media, which leads to the dismiss branch.
        return selectMedia().buildPictureFragment(params) { intent, _, _ ->
            val media = (intent?.getSerializableExtra("extra_result_media") as? List<*>)?.let { ListUtils2.first(it) as LocalMedia? }
            // The compressed path is read because compress(true) is set in selectMedia.
            val path = media?.compressPath
            when {
                // The elvis fallback only satisfies the nullable type, because this branch runs
                // when isNullish reports a path.
                !path.isNullish() -> selectListener?.invoke(this, File(path ?: ""))
                else -> dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Limits the gallery to images with one pick and four per row. It shows no camera button, does
     * no cropping and turns compression on, so the result carries a compressPath.
     */
    private fun selectMedia(): PictureSelectionModel {
        return PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .maxSelectNum(1)// 最大图片选择数量 int
            .imageSpanCount(4)// 每行显示个数 int
            .selectionMode(2)
            .previewImage(true)// 是否可预览图片 true or false
            .previewVideo(true)// 是否可预览视频 true or false
            .enablePreviewAudio(false) // 是否可播放音频 true or false
            .isCamera(false)// 是否显示拍照按钮 true or false
            .setCameraBgColor(Color.parseColor("#f3f3f3"))
            .imageFormat(".png")// 拍照保存图片格式后缀
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
            .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
            .enableCrop(false)
            .compress(true)
            .isGif(false)// 是否显示gif图片 true or false
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
            .circleDimmedLayer(true)// 是否圆形裁剪 true or false
            .showCropFrame(true)// 是否显示裁剪矩形边框 true or false
            .showCropGrid(true)// 是否显示裁剪矩形网格 true or false
            .openClickSound(false)// 是否开启点击声音 true or false
            .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验 true or false
            .cropCompressQuality(98)// 裁剪后保存图片的质量
            .minimumCompressSize(0)
            .synOrAsy(true)//同步true或异步false 压缩
            .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
            .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
            .videoMaxSecond(60)
            .recordVideoSecond(30)
            .isDragFrame(true)
            .theme(R.style.PictureSelectorTheme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs each creation with the instance's string form to Crashlytics.
        getCrashlytics(AppContext.instance).log("BottomPictureSelectorDialog onCreate $this")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no context the dialog is null, and the !! below throws.
        var dialog = context?.let { BottomSheetDialog(it, R.style.BottomSheetDialogTheme) }
        dialog?.setCanceledOnTouchOutside(true)
        // Kept so onStart and onDismiss can change the sheet state.
        mBehavior = dialog?.behavior
        return dialog!!
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        //每次重新打开,默认是STATE_COLLAPSED
        mBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentPictureSelectorBinding.inflate(inflater, container, false)
        // commitNow applies the replace synchronously. replace also swaps out any earlier child in
        // fragment_container rather than stacking a new one, and a null fragment leaves the
        // container empty.
        buildPictureFragment()?.let {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, it)
                .commitNow()
        }
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // Looks up the Material bottom-sheet frame in the dialog window. If it is absent, none of
        // the sizing or expanding below runs.
        val bottomSheet = (dialog as? BottomSheetDialog)?.window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.apply {
            // Clears the sheet frame's background so only the inflated layout draws.
            setBackgroundColor(Color.TRANSPARENT)
            val params = this.layoutParams as CoordinatorLayout.LayoutParams
            // A sheet height of the full screen height lets the expanded state cover the screen.
            params.height = DensityUtil.getScreenHeight(this@BottomPictureSelectorDialog.context)
            layoutParams = params

            mBehavior?.setDraggable(true)
            // The sheet expands on every start. Combined with the collapse in onDismiss, each
            // reopening starts collapsed and then expands again.
            mBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * Passing null clears the listener. After that, a picked image neither calls back nor
     * dismisses the dialog.
     */
    fun setSelectedListener(action: ((BottomPictureSelectorDialog, File) -> Unit)?) {
        selectListener = action
    }

}
