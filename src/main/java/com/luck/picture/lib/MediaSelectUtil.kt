/*
 * Wraps the PictureSelector and UCrop libraries behind static entry points that Java can call
 * through @JvmStatic. The three selection methods each build a gallery request on the given
 * Fragment with a fixed set of options and start it with a request code. The picked media come
 * back through that fragment's result callback, where decodeSelectResult turns the returned Intent
 * into file paths. cropPhoto starts a UCrop screen in the same way, and
 * generateCroppedPathForPhoto supplies a cache path to use as its output. No state is kept between
 * calls beyond what initialize hands to ContextHolder.
 */
package com.luck.picture.lib

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.yalantis.ucrop.UCrop
import dl.FragmentContainer
import java.io.File

object MediaSelectUtil {

    /**
     * 桥接初始化
     */
    @JvmStatic
    fun initialize(context: Context) {
        ContextHolder.initial(context)
    }

    /**
     * Opens a multi-select image gallery. A null maxSelectNum falls back to 9, the same as the
     * default, so passing null or leaving it out both allow nine images. The camera button is
     * hidden, so only existing images can be picked.
     */
    @JvmStatic
    fun selectPhotos(receiver: Fragment, requestCode: Int, maxSelectNum: Int? = 9) {
        PictureSelector.create(receiver)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum ?: 9)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .setCameraIcRes(FragmentContainer.cameraIcRes)
                .setCameraBgColor(Color.parseColor("#f3f3f3"))
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                .cropCompressQuality(100)// 裁剪压缩质量
                .minimumCompressSize(0)// 不压缩的最小图片大小
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoMaxSecond(60)// 显示多少秒以内的视频
                .recordVideoSecond(30)//视频秒数录制
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(requestCode)
    }

    /**
     * Opens a video-only gallery in single-selection mode. sendResId and itemSelectedResId are
     * resource ids handed to the selector, and a null for either becomes 0, the same as its
     * default.
     */
    @JvmStatic
    fun selectSingleVideo(
            receiver: Fragment,
            requestCode: Int,
            maxSelectNum: Int = 1,
            sendResId: Int? = 0,
            itemSelectedResId: Int? = 0
    ) {
        PictureSelector.create(receiver)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(maxSelectNum)// 最大视频选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false)
                .isCamera(false)// 是否显示拍照按钮
                .setCameraIcRes(FragmentContainer.cameraIcRes)
                .setCameraBgColor(Color.parseColor("#f3f3f3"))
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                .cropCompressQuality(100)// 裁剪压缩质量
                .minimumCompressSize(0)// 不压缩的最小图片大小
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoMaxSecond(60)// 显示多少秒以内的视频
                .recordVideoSecond(30)//视频秒数录制
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .sendResId(sendResId ?: 0)
                .itemSelectedResId(itemSelectedResId ?: 0)
                .forResult(requestCode)
    }

    /**
     * Uses the same option set as selectSingleVideo but limits the gallery to images. The caller
     * must check this requestCode when the result arrives, because decodeSelectResult never looks
     * at it.
     */
    @JvmStatic
    fun selectSinglePhoto(
            receiver: Fragment,
            requestCode: Int,
            maxSelectNum: Int = 1,
            sendResId: Int? = 0,
            itemSelectedResId: Int? = 0
    ) {
        PictureSelector.create(receiver)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .setCameraIcRes(FragmentContainer.cameraIcRes)
                .setCameraBgColor(Color.parseColor("#f3f3f3"))
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                .cropCompressQuality(100)// 裁剪压缩质量
                .minimumCompressSize(0)// 不压缩的最小图片大小
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoMaxSecond(60)// 显示多少秒以内的视频
                .recordVideoSecond(30)//视频秒数录制
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .sendResId(sendResId ?: 0)
                .itemSelectedResId(itemSelectedResId ?: 0)
                .forResult(requestCode)
    }

    /**
     * Reads the selection carried by a result Intent and returns one path per chosen item, in the
     * order the selector gave them. If the Intent holds no selection, the result is an empty list.
     * For each item the compressed file path is used when the item reports it was compressed;
     * otherwise its original path is used.
     */
    @JvmStatic
    fun decodeSelectResult(intent: Intent): List<String> {
        val pathList: List<String> = PictureSelector.obtainMultipleResult(intent).map { media ->
            if (media.isCompressed) media.compressPath else media.path
        }
        return pathList
    }

    /**
     * Starts a UCrop screen that crops the file at input into output and reports back to fragment
     * with requestCode. The defaults give a square 1:1 frame and cap the saved image at 600 by 800
     * pixels. For example, ratioX 16f with ratioY 9f gives a wide frame instead.
     */
    @JvmStatic
    fun cropPhoto(
            context: Context,
            fragment: Fragment,
            input: String,
            output: String,
            requestCode: Int,
            ratioX: Float = 1f,
            ratioY: Float = 1f,
            maxWith: Int = 600,
            maxHeight: Int = 800
    ) {
        val sourceUri = Uri.fromFile(File(input))
        val destUri = Uri.fromFile(File(output))

        val crop = UCrop.of(sourceUri!!, destUri!!)

        val options = UCrop.Options()
        // The cropped result is encoded as JPEG, whatever the input format.
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        // These two values bound how large the source bitmap is decoded and how far the user can
        // zoom in.
        options.setMaxBitmapSize(3000)
        options.setMaxScaleMultiplier(20f)
        options.setShowCropFrame(true)
        options.setCropGridColumnCount(0)
        options.setCropGridRowCount(0)
        options.setRootViewBackgroundColor(Color.GRAY)

        crop.withAspectRatio(ratioX, ratioY)
        crop.withOptions(options)
        crop.withMaxResultSize(maxWith, maxHeight)
        crop.start(context, fragment, requestCode)
    }

    /**
     * Builds a cropPhoto destination in the app cache by putting crop_ in front of the source file
     * name, so /storage/pics/a.png becomes cacheDir/crop_a.png. Sources with the same name in
     * different folders map to the same path, so a later crop replaces an earlier one.
     */
    @JvmStatic
    fun generateCroppedPathForPhoto(context: Context, originalFile: String): String {
        val fileName = File(originalFile).name
        return File(context.cacheDir, "crop_$fileName").absolutePath
    }
}
