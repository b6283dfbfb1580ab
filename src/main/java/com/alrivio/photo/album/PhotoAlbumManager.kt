/*
 * Forwards album actions to the shared PictureSelectionManager.instance: replacing or reordering
 * the selection, resetting it, unselecting one item and launching the preview screen.
 */
package com.alrivio.photo.album

import android.app.Activity
import android.content.Intent
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import media.picker.PictureSelectionManager
import res.AnimIds

class PhotoAlbumManager {
    companion object {
        var callback: (()->Unit)? = null
        /**
         * 替换已选中的
         */
        fun replaceSelectedMedia(medias: List<LocalMedia>){
            // The media type is taken from the first item only, so an empty list keeps the earlier
            // selectedMediaType, and a list that starts with a video takes the video's type even
            // if images follow.
            PictureSelectionManager.instance.isRetainSelection = true
            if (medias.isNotEmpty()){
                PictureSelectionManager.instance.selectedMediaType = PictureMimeType.getMimeType(medias[0].mimeType)
            }
            // Clearing and refilling the same selectedMedia list replaces its contents rather than
            // assigning a new list.
            PictureSelectionManager.instance.selectedMedia.clear()
            PictureSelectionManager.instance.selectedMedia.addAll(medias)
        }

        /**
         * 已经选中的，顺序发生变化
         */
        fun moveSelectedMedia(fromPosition: Int, toPosition: Int){
            PictureSelectionManager.instance.moveSelectedMedia(fromPosition, toPosition)
        }

        /**
         * refreshAlbum and release make the same reset(force) call, and both default force to
         * true.
         */
        fun refreshAlbum(force: Boolean = true){
            PictureSelectionManager.instance.reset(force)
        }

        /**
         * Drops the album state a picking screen left behind when it closes (the coin agent's
         * feedback dialog): the same reset as refreshAlbum.
         */
        fun release(force: Boolean = true) {
            PictureSelectionManager.instance.reset(force)
        }

        /**
         * 预览
         * @param position 预览时默认显示的索引
         */
        fun openPreview(context: Activity, media: LocalMedia, position: Int, showBottomPanel: Boolean){
            PictureSelectionManager.instance.setCurrentPreview(position, media, showBottomPanel)
            // The companion-level maxSelectableCount is set to 9 on every call, after the preview
            // position is recorded.
            PictureSelectionManager.maxSelectableCount = 9
            context.startActivity(Intent(context, PhotoAlbumPreviewActivity::class.java))
            context.overridePendingTransition(AnimIds.enter, AnimIds.exit)
        }

        /**
         * 已经有选择的资源
         */
        fun toggleMedia(media: LocalMedia){
            // Despite the name, this only unselects and never adds.
            PictureSelectionManager.instance.unselectMedia(media)
        }
    }
}
