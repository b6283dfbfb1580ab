/*
 * Shows a full-screen, swipeable preview of the media list held by the PictureSelectionManager
 * singleton, opened with a shared-element transition and closed by dragging, back or the finish
 * button. The pager, the selection buttons and updateUI all read and change the manager's current
 * media and selection, and updateUI redraws the index, the finish label and the check badge after
 * each change. Video is started by the adapter calling onStartPlayVideo with one page's views.
 * Those views are kept here so page changes and the pause, start and resume steps can stop,
 * restart and seek the same player.
 */
package com.alrivio.photo.album

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.luck.picture.lib.entity.LocalMedia
import com.alrivio.core.uikit.selector.databinding.YdPhotoAlbumPreviewBinding
import com.alrivio.photo.album.adapter.PaPreviewAdapter

import media.picker.PictureAlbumCallback
import media.picker.PictureSelectionManager

import preview.PreviewListener

import res.R

import app.gift3.StatusBarUtils

/**
 * Passed as the listener to both the drag layout and the album manager, so its drag-close,
 * video-start and finish callbacks come from those objects.
 */
class PhotoAlbumPreviewActivity : AppCompatActivity(), MediaPlayer.OnCompletionListener,
    MediaPlayer.OnPreparedListener, PreviewListener, PictureAlbumCallback {
    private lateinit var viewBinding: YdPhotoAlbumPreviewBinding
    /**
     * Read once when the activity is constructed and then overwritten by each page selection;
     * updateUI reads the manager's own currentPosition, not this field.
     */
    private var currentPosition =
        PictureSelectionManager.instance.currentPosition
    private lateinit var paPreviewAdapter: PaPreviewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before super.onCreate and setContentView, or the
        // platform throws; content transitions carry the "PhotoAlbum" shared element set below.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        // Android O上关闭android:screenOrientation做的屏幕方向限制
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityOrientationHelper.clearFixedOrientation(this)
        }
        super.onCreate(savedInstanceState)
        viewBinding = YdPhotoAlbumPreviewBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        ViewCompat.setTransitionName(viewBinding.previewPager, "PhotoAlbum")
        paPreviewAdapter = PaPreviewAdapter()
        initView()
        StatusBarUtils.setStatusBarColor2(
            this,
            this.resources.getColor(R.color.bg_white),
            255
        )
        StatusBarUtils.setDarkStatusIcon(this)
    }

    private var ivPlay: ImageView? = null
    private var media: LocalMedia? = null
    private var videoView: VideoView? = null
    private var photoView: View? = null
    private var videoPath: String? = null
    override fun onPause() {
        // stopPlayback resets the player, so the position is saved first. When there is no video
        // view, 0 is stored, and onResume then only clears it back to -1.
        positionWhenPaused = if (videoView != null) videoView!!.currentPosition else 0
        if (videoView != null) {
            videoView!!.stopPlayback()
        }
        super.onPause()
    }

    override fun onResume() {
        // 如果之前是播放状态，则调用pause的时候记录下了播放的位置，跳转到这个位置
        if (positionWhenPaused >= 0) {
            if (videoView != null) {
                videoView!!.seekTo(positionWhenPaused)
            }
            positionWhenPaused = -1
        }
        super.onResume()
    }

    override fun onStart() {
        // videoPath is set only while a video is playing and is cleared by stopVideo, so returning
        // from the background restarts only the video of the page still shown.
        if (videoPath != null && !videoPath!!.isBlank()) {
            if (videoView != null) {
                videoView!!.setVideoPath(videoPath)
            }

            if (videoView != null) {
                videoView!!.start()
            }
        }
        super.onStart()
    }

    private fun initView() {
        viewBinding.dragLayout.setOnDragCloseListener(this)

        // These are the position and size of the tapped thumbnail; each defaults to 0 when the
        // extra is absent. The drag layout uses them to animate between that thumbnail and the
        // pager.
        val fromX = intent.getIntExtra("fromX", 0)
        val fromY = intent.getIntExtra("fromY", 0)
        val fromWidth = intent.getIntExtra("fromWidth", 0)
        val fromHeight = intent.getIntExtra("fromHeight", 0)
        viewBinding.dragLayout.setupFromImageView(fromX, fromY, fromWidth, fromHeight, viewBinding.previewPager)

        // Made translucent so the screen underneath can show through while the preview is dragged
        // to close.
        translucentActivity(this)
        //是否启用预览模式
        if (!PictureSelectionManager.instance.isPreviewActive) {
            viewBinding.tvIndex.visibility = View.GONE
        }
        viewBinding.ivBack.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.ac_translate_fade_in, R.anim.ac_translate_fade_out)
        }
        viewBinding.previewPager.adapter = paPreviewAdapter
        viewBinding.previewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                paPreviewAdapter.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Changing page stops any playing video. Otherwise the saved views would still point
            // at the previous page's player.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                paPreviewAdapter.onPageSelected(position)
                updateUI()
                stopVideo()
            }
        })
        updateUI()
        // Jumps straight to the starting item without animation, after the callbacks above have
        // been registered.
        viewBinding.previewPager.setCurrentItem(currentPosition, false)

        //选择按钮
        viewBinding.tvSelect.setOnClickListener {
            toggleSelect()
        }
        viewBinding.checkLayout.setOnClickListener {
            toggleSelect()
        }
        viewBinding.selectLayout.setOnClickListener {
            toggleSelect()
        }

        viewBinding.tvFinish.setOnClickListener {
            PictureSelectionManager.instance.notifyPhotoAlbumFinish()
        }


        // The first child of a ViewPager2 is its internal RecyclerView. Its holder for the new
        // page is looked up so a zoomed large image is reset. The holder can be missing if that
        // page has not been bound yet, and then nothing happens.
        viewBinding.previewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position < 0) {
                    return
                }
                val recyclerView = viewBinding.previewPager[0] as? RecyclerView
                val viewHolder = recyclerView?.findViewHolderForAdapterPosition(position)
                val viewLargeImageHolder = viewHolder as? PaPreviewAdapter.ViewLargeImageHolder
                viewLargeImageHolder?.largeImageView?.resetScale()
            }
        })
        // Lets the manager's notifyPhotoAlbumFinish, triggered by tvFinish, reach
        // onPhotoAlbumFinish and close this screen.
        PictureSelectionManager.instance.addAlbumListener(this)
    }

    private fun stopVideo() {
        // Clearing the path keeps onStart from restarting this video. The play icon and the photo
        // cover are shown again over the stopped player.
        videoPath = null
        if (videoView != null) {
            videoView!!.stopPlayback()
        }
        if (ivPlay != null) {
            ivPlay!!.visibility = View.VISIBLE
        }
        photoView?.visibility = View.VISIBLE
    }

    /**
     * -1 means there is no saved video position to restore in onResume.
     */
    private var positionWhenPaused = -1
    private fun toggleSelect() {
        // Toggles the manager's current media, not the media field of this class.
        PictureSelectionManager.instance.toggleCurrentMedia()
        updateUI()
    }

    @SuppressLint("DiscouragedPrivateApi")
    private fun translucentActivity(activity: Activity) {
        try {
            run {
                val decorView = window.decorView
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                window.setFormat(PixelFormat.RGBA_8888)
            }
            activity.window.setBackgroundDrawable(ColorDrawable(0))
            activity.window.decorView.background = null
            // Uses hidden Activity methods: it gets the launch options, finds the nested class
            // whose simple name contains "TranslucentConversionListener", and calls
            // convertToTranslucent with a null listener. If that class is not found, the method
            // lookup receives null and throws. Any Throwable is caught and printed, and the window
            // background has already been cleared by then.
            val getActivityOptions =
                Activity::class.java.getDeclaredMethod("getActivityOptions")
            getActivityOptions.isAccessible = true
            val activityOptions = getActivityOptions.invoke(activity)
            val classes = Activity::class.java.declaredClasses
            var translucentConversionListenerClazz: Class<*>? = null
            for (clazz in classes) {
                if (clazz.simpleName.contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz
                }
            }
            val convertToTranslucent = Activity::class.java.getDeclaredMethod(
                "convertToTranslucent",
                translucentConversionListenerClazz,
                ActivityOptions::class.java
            )
            convertToTranslucent.isAccessible = true
            convertToTranslucent.invoke(activity, null, activityOptions)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateUI() {
        // Shows a 1-based index, so current position 2 of 10 displayed items reads "3/10".
        viewBinding.tvIndex.text =
            "${PictureSelectionManager.instance.currentPosition + 1}/${PictureSelectionManager.instance.getDisplayedMedia().size}"
        // The label is "done" once media is loaded and "confirm" otherwise, with the selected
        // count appended only when it is above zero, as in label(2).
        if (PictureSelectionManager.instance.isMediaLoaded) {
            viewBinding.tvFinish.text = getString(R.string.done)
            val count = PictureSelectionManager.instance.selectedMedia.size
            if (count > 0) {
                viewBinding.tvFinish.text = getString(R.string.done) + "(" + count + ")"
            }
        } else {
            viewBinding.tvFinish.text = getString(R.string.confirm)
            val count = PictureSelectionManager.instance.selectedMedia.size
            if (count > 0) {
                viewBinding.tvFinish.text = getString(R.string.confirm) + "(" + count + ")"
            }
        }

        val media: LocalMedia? =
            PictureSelectionManager.instance.currentMedia
        // With no current media, the check badge and select text keep their previous state.
        if (media != null) {
            if (PictureSelectionManager.instance.isSelected(media)) {
                viewBinding.tvCheckNum.background =
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.check
                    )
                viewBinding.tvCheckNum.text =
                    "${PictureSelectionManager.instance.indexOfMedia(media) + 1}"
                viewBinding.tvSelect.text = getString(R.string.selected)
            } else {
                viewBinding.tvCheckNum.background = null
                viewBinding.tvCheckNum.text = ""
                viewBinding.tvSelect.text = getString(R.string.select)
            }
        }

        val visibility =
            if (PictureSelectionManager.instance.isShowBottomPanel) View.VISIBLE else View.INVISIBLE
        viewBinding.tvSelect.visibility = visibility
        viewBinding.checkLayout.visibility = visibility
        viewBinding.tvFinish.visibility = visibility
    }

    internal fun togglePanel() {
        // The top panel's visibility decides the state, and both panels are always set together.
        if (viewBinding.topPanel.visibility == View.VISIBLE) {
            viewBinding.topPanel.visibility = View.GONE
            viewBinding.bottomPanel.visibility = View.GONE
        } else {
            viewBinding.topPanel.visibility = View.VISIBLE
            viewBinding.bottomPanel.visibility = View.VISIBLE
        }
    }

    override fun contentViewNeedTouchEvent(): Boolean {
        return true
    }

    override fun onCloseAnimationStart() {

    }

    override fun onCloseAnimationEnd() {
        // The drag layout has already animated the close, so no window transition is played.
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onRollBackToNormalAnimationEnd() {

    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Android 8.0 上不设置屏幕方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    override fun onCompletion(mp: MediaPlayer?) {
        if (ivPlay != null) {
            ivPlay!!.visibility = View.VISIBLE
        }
    }

    override fun onPrepared(mp: MediaPlayer?) {
        // The video view's background covers the surface until the first frame renders, and is
        // then made transparent. Returning true marks only that event as handled.
        mp?.setOnInfoListener { _, what, extra ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                videoView?.setBackgroundColor(Color.TRANSPARENT)
                true
            } else {
                false
            }
        }
    }

    override fun onBackPressed() {
        // Behaves the same as the back icon, including its exit animation.
        finish()
        overridePendingTransition(R.anim.ac_translate_fade_in, R.anim.ac_translate_fade_out)
    }

    override fun onPhotoAlbumFinish() {
        finish()
        overridePendingTransition(R.anim.ac_translate_fade_in, R.anim.ac_translate_fade_out)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the page's views so the activity no longer holds them after it is destroyed.
        videoView = null
        ivPlay = null
    }

    override fun onStartPlayVideo(
        videoView: VideoView,
        ivPlay: ImageView,
        photoView: View,
        media: LocalMedia
    ) {
        // Stores the page's views for stopVideo, the pause, start and resume steps, and the
        // completion and prepared callbacks. It then starts playback and hides the play icon and
        // the photo so the video shows.
        this.videoView = videoView
        this.ivPlay = ivPlay
        this.photoView = photoView
        this.media = media
        videoView.setOnCompletionListener(this)
        videoView.setOnPreparedListener(this)
        videoView.setMediaController(MediaController(this))
        videoPath = media.path
        videoView.setVideoPath(videoPath)
        videoView.start()
        ivPlay.visibility = View.INVISIBLE
        photoView.visibility = View.INVISIBLE
    }
}
