/*
 * Shows the media picked for a new moment as a draggable list of thumbnails, each with a delete
 * button and, for mime type code 2, a play icon and a duration. Three lists are kept in step by
 * index: the adapter's medias, the fragment's mSelectedImages and the selection held by
 * PhotoAlbumManager. Drags, deletes and bindData each update all three. bindData replaces the
 * whole list and resizes the list through the fragment. A delete also drops the upload record,
 * hides the album input once nothing is left and refreshes the publish button.
 */
package com.alrivio.business.moment.publish.ui.publish.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.common2.ToastUtils
import app.event9.ClickEvent
import drag.DragListener
import publish.CrashReporter
import publish.EffectView2
import publish.FragmentContainer
import publish.LayoutIds
import app.moment.publish.reportEvent
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DateUtils
import com.alrivio.business.moment.publish.ui.publish.PublishMomentFragment
import com.alrivio.photo.album.PhotoAlbumManager
import java.io.File

class MomentPublishSelectedImagesAdapter(
    private var fragment: PublishMomentFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DragListener {

    /**
     * 视图内容
     */
    val medias: MutableList<LocalMedia> = mutableListOf()

    /**
     * Holds the views of one media cell; the context kept here is the parent's context, which is
     * cast to Activity when a preview opens.
     */
    class ViewHolder(private val context: Context, val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val image: ImageView = itemView.findViewById(EffectView2.d0)
        val deleteButton: ImageView = itemView.findViewById(EffectView2.V)
        val maskLayout: FrameLayout = itemView.findViewById(EffectView2.E)
        val videoIcon: ImageView = itemView.findViewById(EffectView2.k0)
        val durationText: TextView = itemView.findViewById(EffectView2.p1)
        val badge: ImageView = itemView.findViewById(EffectView2.b0)
        val hostContext get() = context
    }

    class AddViewHolder(val context: Context, val rootView: View) : RecyclerView.ViewHolder(rootView)

    private fun getMedia(position: Int): LocalMedia {
        return medias[position]
    }

    /**
     * The album manager is told about the move, then the adapter and fragment lists each remove
     * the item at fromPosition and insert it at toPosition; for example, moving 0 to 2 in [A, B,
     * C] gives [B, C, A].
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        PhotoAlbumManager.moveSelectedMedia(fromPosition, toPosition)
        val mediaFrom = medias.removeAt(fromPosition)
        medias.add(toPosition, mediaFrom)
        notifyItemMoved(fromPosition, toPosition)

        // 刷新原始图片列表
        val from = fragment.mSelectedImages.removeAt(fromPosition)
        fragment.mSelectedImages.add(toPosition, from)
    }

    /**
     * Copies the given items into medias rather than keeping the caller's list, then sizes the
     * list for that count, redraws every row and pushes the same items to the album manager.
     */
    fun bindData(medias: List<LocalMedia>) {
        this.medias.clear()
        this.medias.addAll(medias)

        // 更新选择图片的宽度
        fragment.setSelectedMediaRecyclerViewWidth(medias.size)

        // 加载列表
        notifyDataSetChanged()

        // 更新预览列表
        PhotoAlbumManager.replaceSelectedMedia(this.medias)
    }

    /**
     * 处理媒体视图逻辑
     */
    fun bindMediaHolder(rvHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = rvHolder as ViewHolder
        val media: LocalMedia = getMedia(position)

        ImageLoader.loadFileWithDefaults(holder.image, File(media.path), FragmentContainer.c)

        // 显示删除按钮，隐藏遮罩
        holder.deleteButton.visibility = View.VISIBLE
        holder.maskLayout.visibility = View.GONE

        // 有无预览图标（视频加预览图标）
        val isPicture = PictureMimeType.getMimeType(media.mimeType) == 2
        // The play icon and the duration text use the same check: a mime type code of 2 shows
        // both, and any other code hides both.
        if (isPicture) {
            holder.videoIcon.visibility = View.VISIBLE
        } else {
            holder.videoIcon.visibility = View.GONE
        }

        // 有无视频时间（只有视频加视频时长）
        if (PictureMimeType.getMimeType(media.mimeType) == 2) {
            holder.durationText.visibility = View.VISIBLE
            holder.durationText.text = DateUtils.formatDurationTime(media.duration)
        } else {
            holder.durationText.visibility = View.GONE
        }
        holder.badge.visibility = View.GONE

        // 点击预览图片
        holder.image.setOnClickListener() {
            // adapterPosition is read at tap time, so the preview opens at the item's current
            // index even after drags or deletes.
            openPreview(holder.hostContext as Activity, media, holder.adapterPosition)
        }

        // 删除图像
        holder.deleteButton.setOnClickListener() {
            try {
                // 检测发布中不能删除
                if (fragment.isPublishing) {
                    // While publishing, a delete is refused with a toast and no list changes.
                    ToastUtils.showTextToast(LocaleManager.getString2(CrashReporter.w))
                    return@setOnClickListener
                }

                val currentPosition = holder.adapterPosition
                // NO_POSITION means the row is not at a valid index right now, and removeAt on it
                // would throw.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }

                // 从相册选择中移除
                PhotoAlbumManager.toggleMedia(media)

                // 刷新列表
                medias.removeAt(currentPosition)
                // medias is shortened before the width update, so the fragment sizes the list for
                // the remaining count; the same index is dropped from mSelectedImages next to keep
                // the lists aligned.
                fragment.setSelectedMediaRecyclerViewWidth(medias.size)
                // Rebinding every row refreshes the rows after the removal.
                notifyDataSetChanged()

                // 移除待上传文件列表中的文件记录
                fragment.mSelectedImages.removeAt(currentPosition)
                // removeSelectedImage gets the same index after mSelectedImages has already
                // dropped that entry.
                fragment.removeSelectedImage(currentPosition)

                // 检测图片是否删除完了，隐藏按钮
                if (medias.size <= 0) {
                    fragment.hiddenInputAlbum()
                }

                // 更新发布按钮状态
                fragment.notifyPublishButtonState()
            } catch (e: Exception) {
                // An exception here is only printed, and the lists stay as far as the handler got.
                e.printStackTrace()
            }
        }
    }

    /**
     * 计算媒体视图数量
     */
    override fun getItemCount(): Int {
        return medias.size
    }

    /**
     * 计算视图类型
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * 打开预览
     */
    fun openPreview(context: Activity, media: LocalMedia, position: Int) {
        PhotoAlbumManager.openPreview(context, media, position, false)
    }

    /**
     * 视图数据绑定
     */
    override fun onBindViewHolder(rvHolder: RecyclerView.ViewHolder, position: Int) {
        // A type 1 row gets a click that asks the fragment for more photos and reports a click
        // event with the create-moment title; every other type binds as a media cell.
        if (getItemViewType(position) == 1) {
            val addHolder = rvHolder as AddViewHolder

            // 回调通知添加对象
            addHolder.rootView.setOnClickListener() {
                fragment.chooseMorePhotos()

                // 上传事件统计
                reportEvent(ClickEvent("添加照片").put("title", fragment.TITLE_CREATE_MOMENT))
            }
        } else {
            bindMediaHolder(rvHolder, position)
        }
    }

    /**
     * 创建视图处理对象
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        // Type 1 inflates the add-button layout into an AddViewHolder and any other type inflates
        // the media cell; both keep the parent's context, which media cells later cast to
        // Activity.
        if (viewType == 1) {
            val top = parent.context
            val rootView = View.inflate(parent.context, LayoutIds.t, null)
            holder = AddViewHolder(top, rootView)
        } else {
            val top = parent.context
            val rootView = View.inflate(parent.context, LayoutIds.s, null)
            holder = ViewHolder(top, rootView)
        }
        return holder
    }

    companion object
}
