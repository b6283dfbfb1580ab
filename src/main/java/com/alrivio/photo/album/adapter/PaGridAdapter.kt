/*
 * A RecyclerView adapter shows media thumbnails in one of two modes, chosen by showSelectedItems:
 * a page's full grid with numbered check boxes, or a strip of the current selection with a remove
 * badge. Each instance registers as a selection listener on the shared PictureSelectionManager
 * when it is built. Selection changes, reorders and folder loads then reach it through the
 * listener callbacks, and in strip mode items is refilled from selectedMedia. A thumbnail tap
 * records the preview state in the manager and starts the preview activity with the tapped view's
 * screen geometry. Drag moves go to the manager and are not applied to items directly.
 */
package com.alrivio.photo.album.adapter

import drag.DragListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.tools.DateUtils
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.photo.album.PhotoAlbumPreviewActivity
import res.AnimIds
import res.FragmentContainer
import res.LayoutIds
import res.ViewIds
import java.io.File
import media.picker.PictureSelectionListener
import media.picker.PictureSelectionManager

/**
 *
 * showSelectedItems: true: 在已选择的格子上面处理，false：在全部
 */
internal class PaGridAdapter(
    val activity: Activity?,
    val recyclerView: RecyclerView,
    val pageIndex: Int,
    private val showSelectedItems: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PictureSelectionListener, DragListener {
    /**
     * In grid mode this is filled by onFolderSelected for this pageIndex, and in strip mode it is
     * refilled from the manager's selectedMedia.
     */
    private val items = mutableListOf<LocalMedia>()
    init {
        // All the updates handled below arrive through this registration, made once per adapter
        // instance.
        PictureSelectionManager.instance.addSelectionListener(this)
    }
    /**
     * Drag reorders the shared selection; the strip's items follow through the selection listener.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        PictureSelectionManager.instance.moveSelectedMedia(fromPosition, toPosition)
    }

    /**
     * The elements are copied into items, so later changes to the passed list show only after
     * another bindData.
     */
    fun bindData(medias: List<LocalMedia>) {
        items.clear()
        items.addAll(medias)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    private fun getItem(position: Int): LocalMedia = items[position]

    private fun openPreviewFromGrid(
        context: Context,
        media: LocalMedia,
        initialPosition: Int,
        sharedView: View
    ) {
        // Strip mode records only the position and media, while grid mode also clears
        // isPreviewActive and passes this adapter's pageIndex.
        if (showSelectedItems){
            PictureSelectionManager.instance.setCurrentPreview(initialPosition, media)
        }else{
            PictureSelectionManager.instance.isPreviewActive = false
            PictureSelectionManager.instance.setCurrentMediaWithPage(initialPosition, media, pageIndex)
        }
        val location = IntArray(2)
        recyclerView.getLocationOnScreen(location)
        val recyclerViewTop = location[1] // 动画起始区域的顶部位置

        sharedView.getLocationOnScreen(location)
        val viewTopYOnScreen = location[1]
        val viewLeftXOnScreen = location[0]
        // fromX stays an absolute screen X, but fromY is made relative to the RecyclerView.
        val viewStartX = viewLeftXOnScreen

        // 被点击View的顶部Y值，减去RecyclerView在屏幕上的顶部Y值，就是该View在RecyclerView内部的相对Y值
        val trueRelativeTopY = viewTopYOnScreen - recyclerViewTop

        val itemWidth = sharedView.width
        val itemHeight = sharedView.height

        val intent = Intent(context, PhotoAlbumPreviewActivity::class.java)
        intent.putExtra("fromX", viewStartX)
        intent.putExtra("fromY", trueRelativeTopY)
        intent.putExtra("fromWidth", itemWidth)
        intent.putExtra("fromHeight", itemHeight)
        // Nothing is started when activity is null. context builds the intent and activity applies
        // the transition.
        activity?.let {
            ContextCompat.startActivity(context, intent, Bundle())
            it.overridePendingTransition(AnimIds.enter, AnimIds.exit)
        }
    }

    /**
     * Every id is looked up whichever layout was inflated.
     */
    class ViewHolder(val context: Context, val rootView: View) : RecyclerView.ViewHolder(rootView) {
        //总列表的item
        val thumbnail: ImageView = itemView.findViewById(ViewIds.thumbnail)
        // 已经选择item
        val selectedBadge: ImageView = itemView.findViewById(ViewIds.selectedBadge)
        val checkContainer: FrameLayout = itemView.findViewById(ViewIds.checkContainer)
        val indexText: TextView = itemView.findViewById(ViewIds.indexText)
        val videoIcon: ImageView = itemView.findViewById(ViewIds.videoIcon)
        val durationText: TextView = itemView.findViewById(ViewIds.durationText)
        val checkIcon: ImageView = itemView.findViewById(ViewIds.checkIcon)
        val clickArea: View = itemView.findViewById(ViewIds.clickArea)
    }

    override fun onBindViewHolder(rvHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = rvHolder as ViewHolder
        val media = getItem(position)

        // Each position gets its own transition name, such as PhotoAlbum3 for position 3.
        ViewCompat.setTransitionName(holder.thumbnail, "PhotoAlbum$position")
        ImageLoader.loadFileWithDefaults(holder.thumbnail, File(media.path), FragmentContainer.placeholder)

        // 已选中item显示
        holder.selectedBadge.visibility = if (showSelectedItems)  View.VISIBLE else View.GONE
        // The badge and the check container are always shown in opposite states.
        holder.checkContainer.visibility = if (showSelectedItems) View.GONE else View.VISIBLE

        val selectManager = PictureSelectionManager.instance
        val selected = selectManager.isSelected(media)

        if (!showSelectedItems){
            if (selected) {
                // The index is shown 1-based: a media at index 0 in the selection displays "1".
                holder.indexText.text = (selectManager.indexOfMedia(media) + 1).toString()
            } else {
                // The text and background are reset for unselected media so a recycled holder does
                // not keep an earlier number.
                holder.indexText.text = ""
            }
            holder.indexText.background = if (selected) ContextCompat.getDrawable(
                holder.context,
                FragmentContainer.indexBackground
            ) else null
        }
        // 2 为视频类型
        val pictureType: Int = PictureMimeType.getMimeType(media.mimeType)
        // The video icon appears only in grid mode, while the duration below is shown for videos
        // in both modes.
        if(!showSelectedItems && pictureType == 2) holder.videoIcon.visibility = View.VISIBLE else holder.videoIcon.visibility = View.GONE

        if (pictureType == 2) {
            holder.durationText.visibility = View.VISIBLE
            holder.durationText.text = DateUtils.formatDurationTime(media.duration)
        } else {
            holder.durationText.visibility = View.GONE
        }

        // checkIcon is shown when the manager reports the media cannot be selected.
        holder.checkIcon.visibility = if (!selectManager.canSelect(media)) View.VISIBLE else View.GONE

        holder.thumbnail.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                // The position is read at click time, not at bind time, because items may have
                // moved or been rebound since binding. A holder that is no longer bound is
                // ignored.
                val pos = holder.adapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                openPreviewFromGrid(holder.context, getItem(pos), pos, holder.rootView)
            }
        })

        // 取消选中
        if (showSelectedItems){
            // items is not edited here. The strip refreshes when onMediaUnSelected arrives.
            holder.selectedBadge.setOnClickListener {
                PictureSelectionManager.instance.unselectMedia(media)
            }
        }else{
            // 选择图片的处理
            holder.checkContainer.setOnClickListener {
                toggleSelection(media)
            }
            holder.indexText.setOnClickListener {
                toggleSelection(media)
            }
            holder.clickArea.setOnClickListener {
                toggleSelection(media)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId = if(!showSelectedItems) LayoutIds.gridItem else LayoutIds.selectedItem
        // The item is inflated without a parent.
        return ViewHolder(parent.context, View.inflate(parent.context, layoutId, null))
    }

    override fun onMediaSelected(media: LocalMedia) {
        // The strip rebuilds from the selection, and the grid redraws so every index number is
        // recomputed.
        if (showSelectedItems) bindData(PictureSelectionManager.instance.selectedMedia)
        notifyDataSetChanged()
    }

    override fun onMediaUnSelected(media: LocalMedia) {
        if (showSelectedItems) bindData(PictureSelectionManager.instance.selectedMedia)
        notifyDataSetChanged()
    }

    override fun onMediaSelectedPositionChanged(
        media: LocalMedia,
        fromPosition: Int,
        toPosition: Int
    ) {
        // The strip copies the reordered selection and animates a single move. The grid redraws
        // fully because every index between fromPosition and toPosition changes, for example
        // moving 0 to 2 renumbers three items.
        if (showSelectedItems) {
            items.clear()
            items.addAll(PictureSelectionManager.instance.selectedMedia)
            notifyItemMoved(fromPosition, toPosition)
        } else notifyDataSetChanged()
    }

    override fun onFolderSelected(
        pageIndex: Int,
        folderName: String?,
        images: List<LocalMedia>?
    ) {
        // Folder loads are ignored by the strip and by adapters of other pages, and a null image
        // list leaves items unchanged.
        if (showSelectedItems) return
        if (pageIndex != this.pageIndex) return
        images?.let { bindData(it) }
    }


    override fun onPhotoAlbumFinish() {
    }

    override fun onBindFolders(
        pageIndex: Int,
        folders: List<LocalMediaFolder>?
    ) {
    }

    private fun toggleSelection(
        media: LocalMedia
    ) {
        // The manager decides between select and unselect, and the display updates through the
        // listener callbacks above.
        PictureSelectionManager.instance.toggleMedia(media)
    }
}
