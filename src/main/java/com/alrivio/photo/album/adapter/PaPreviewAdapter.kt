/*
 * Binds each entry of the picker's displayed media list to a full-screen preview page. The list
 * reference is taken once from PictureSelectionManager when the adapter is built, and the item
 * count and every lookup go through it. onCreateViewHolder returns a ViewLargeImageHolder for
 * every view type, which onBindViewHolder routes to bindLargeImageItem, while a ViewHolder goes to
 * bindPreviewItem. Both bind paths pick a file path from the cut and compress flags, show or hide
 * views by mime type, and wire taps either to toggle the preview activity's panel or to start
 * video playback through the manager. onPageSelected reports the visible page back to the same
 * manager.
 */
package com.alrivio.photo.album.adapter

import media.picker.PictureSelectionManager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.VideoView

import androidx.recyclerview.widget.RecyclerView

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.photoview.PhotoView
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.largeimage.LargeImageView
import com.alrivio.largeimage.LocalImageSource
import com.alrivio.photo.album.PhotoAlbumPreviewActivity

import resources.LayoutIds
import resources.ViewIds

import java.io.File

import app.image2.ImageLoader

/**
 * Description: 预览适配器
 */
internal class PaPreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mediaList = PictureSelectionManager.instance.getDisplayedMedia()

    /**
     * Its views are lateinit, so they must be assigned before bindPreviewItem reads them, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    class ViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var context: Context

        lateinit var photoView: PhotoView

        lateinit var imageView: ImageView

        lateinit var longImageView: SubsamplingScaleImageView

        lateinit var videoView: VideoView
    }

    /**
     * Looks up its four child views once from the inflated root, so the layout must hold all four
     * ids; a missing one fails here when the result is assigned to a non-null property.
     */
    class ViewLargeImageHolder(val context: Context, val rootView: View) :
        RecyclerView.ViewHolder(rootView) {
        val videoView: VideoView = rootView.findViewById(ViewIds.videoView)
        val imageView: ImageView = rootView.findViewById(ViewIds.imageView)
        val largeImageView: LargeImageView = rootView.findViewById(ViewIds.largeImageView)
        val coverImageView: ImageView = rootView.findViewById(ViewIds.coverImageView)
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    private fun bindLargeImageItem(position: Int, holder: ViewLargeImageHolder) {
        val media = getMedia(position)
        val pictureType = media.mimeType
        val isVideo = pictureType.contains("video")
        // Videos show the cover, the image view and a black video surface and hide the large image
        // view; for other items the cover and video are hidden and the when below chooses between
        // imageView and largeImageView.
        if (isVideo) {
            holder.coverImageView.visibility = View.VISIBLE
            holder.videoView.visibility = View.VISIBLE
            holder.imageView.visibility = View.VISIBLE
            holder.largeImageView.visibility = View.GONE
            holder.videoView.setBackgroundColor(Color.BLACK)
        } else {
            holder.coverImageView.visibility = View.GONE
            holder.videoView.visibility = View.GONE
            holder.largeImageView.enableScale(true)
        }
        // Cut-only media use cutPath, any compressed media use compressPath, and the rest use the
        // original path; for example isCut=true with isCompressed=true gives compressPath.
        val path: String = when {
            media.isCut && !media.isCompressed -> media.cutPath
            media.isCompressed || media.isCut && media.isCompressed -> media.compressPath
            else -> media.path
        }
        val isGif = PictureMimeType.isGif(pictureType)
        when {
            isVideo -> {
                // For video, the bitmap the loader returns is set into imageView.
                ImageLoader.loadFileWithCallback(holder.context, File(path)) { bitmap ->
                    holder.imageView.setImageBitmap(bitmap)
                }
            }
            // Only uncompressed GIFs go through the GIF loader into imageView; a compressed GIF
            // falls to the else branch and is shown in largeImageView.
            isGif && !media.isCompressed -> {
                holder.imageView.visibility = View.VISIBLE
                holder.largeImageView.visibility = View.GONE
                ImageLoader.loadGifFile(holder.imageView, File(path))
            }
            else -> {
                holder.imageView.visibility = View.GONE
                holder.largeImageView.setImage(LocalImageSource(path))
                holder.largeImageView.visibility = View.VISIBLE
            }
        }
        // Taps on the large image toggle the activity panel from onNoDoubleClick.
        holder.largeImageView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                toggleAlbumPanel(holder.context)
            }
        })
        // Tapping the cover hands the video surface, cover, image view and media to the manager to
        // start playback.
        holder.coverImageView.setOnClickListener {
            PictureSelectionManager.instance.startPlayVideo(
                holder.videoView,
                holder.coverImageView, holder.imageView, media
            )
        }
    }

    private fun bindPreviewItem(position: Int, holder: ViewHolder) {
        val media = getMedia(position)
        val pictureType = media.mimeType
        val isVideo = pictureType.contains("video")
        // Same split as the large-image path: videos get the image view and a black video surface,
        // others hide both.
        if (isVideo) {
            holder.imageView.visibility = View.VISIBLE
            holder.videoView.visibility = View.VISIBLE
            holder.longImageView.visibility = View.GONE
            holder.videoView.setBackgroundColor(Color.BLACK)
        } else {
            holder.imageView.visibility = View.GONE
            holder.videoView.visibility = View.GONE
        }
        val path: String = when {
            media.isCut && !media.isCompressed -> media.cutPath
            media.isCompressed || media.isCut && media.isCompressed -> media.compressPath
            else -> media.path
        }
        val isGif = PictureMimeType.isGif(pictureType)
        // Long non-GIF images display in longImageView; everything else, GIFs included, uses
        // photoView, and the two visibility lines below are exact opposites.
        val isLongImg: Boolean = com.luck.picture.lib.tools.MediaUtils.isLongImg(media)
        holder.photoView.visibility = if (isLongImg && !isGif) View.GONE else View.VISIBLE
        holder.longImageView.visibility = if (!isLongImg || isGif) View.GONE else View.VISIBLE
        when {
            isGif && !media.isCompressed -> {
                ImageLoader.loadGifFile(holder.photoView, File(path))
            }
            else -> {
                ImageLoader.loadFileWithCallback(holder.context, File(path)) { bitmap ->
                    when {
                        // Long images go to setupLongImage, which returns without change when the
                        // bitmap is null.
                        isLongImg -> {
                            setupLongImage(bitmap, holder.longImageView)
                        }
                        // A bitmap under 100 MiB (104,857,600 bytes) is shown; a null or larger
                        // bitmap clears photoView by setting resource id 0.
                        bitmap != null && bitmap.byteCount < 100 * 1024 * 1024 -> {
                            holder.photoView.setImageBitmap(bitmap)
                        }
                        else -> {
                            holder.photoView.setImageResource(0)
                        }
                    }
                }
            }
        }
        holder.photoView.setOnViewTapListener { view, x, y ->
            toggleAlbumPanel(holder.context)
        }
        holder.longImageView.setOnClickListener { toggleAlbumPanel(holder.context) }
        // Here the image view starts playback, passed with the video surface and photoView.
        holder.imageView.setOnClickListener {
            PictureSelectionManager.instance.startPlayVideo(
                holder.videoView,
                holder.imageView, holder.photoView, media
            )
        }
    }

    /**
     * Dispatches on the holder's runtime type; any other holder type is left unbound.
     */
    override fun onBindViewHolder(rvHolder: RecyclerView.ViewHolder, position: Int) {
        if (rvHolder is ViewHolder) {
            bindPreviewItem(position, rvHolder)
        } else if (rvHolder is ViewLargeImageHolder) {
            bindLargeImageItem(position, rvHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewLargeImageHolder(
            parent.context,
            View.inflate(parent.context, LayoutIds.previewItem, null).apply {
                // The view is inflated without a parent, so it has no layout params; setting both
                // dimensions to -1, which is MATCH_PARENT, makes each item fill the page.
                layoutParams = ViewGroup.LayoutParams(-1, -1)
            })
    }

    /**
     * Enables quick scale, zoom and pan, uses a 100 ms double-tap zoom and a center-crop minimum
     * scale, then loads the bitmap.
     */
    private fun setupLongImage(
        bmp: Bitmap?, longImg: SubsamplingScaleImageView
    ) {
        if (bmp == null) return
        longImg.setQuickScaleEnabled(true)
        longImg.setZoomEnabled(true)
        longImg.setPanEnabled(true)
        longImg.setDoubleTapZoomDuration(100)
        longImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
        longImg.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER)
        // The starting state passes scale 0, center at the origin and orientation 0.
        longImg.setImage(
            ImageSource.cachedBitmap(bmp),
            ImageViewState(0f, PointF(0f, 0f), 0)
        )
    }

    private fun getMedia(position: Int): LocalMedia {
        return mediaList[position]
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Only positions below the list size are reported with their media; with three items, position
     * 3 is ignored.
     */
    fun onPageSelected(position: Int) {
        if (position < mediaList.size) {
            PictureSelectionManager.instance
                .setCurrentMediaWithPage(position, mediaList[position])
        }
    }

    /**
     * The safe cast makes this a no-op when the context is null or not a
     * PhotoAlbumPreviewActivity.
     */
    private fun toggleAlbumPanel(context: Context?) {
        val activity = context as? PhotoAlbumPreviewActivity
        activity?.togglePanel()
    }
}
