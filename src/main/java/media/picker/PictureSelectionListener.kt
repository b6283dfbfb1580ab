/*
 * Callbacks that PictureSelectionManager broadcasts to each registered listener: media selected,
 * unselected or moved, folders bound per page, a folder chosen, and album finish.
 */
package media.picker

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder

interface PictureSelectionListener {

    fun onPhotoAlbumFinish()

    fun onMediaSelected(media: LocalMedia)

    fun onMediaUnSelected(media: LocalMedia)

    fun onBindFolders(pageIndex: Int, folders: List<LocalMediaFolder>?)

    fun onFolderSelected(pageIndex: Int, folderName: String?, images: List<LocalMedia>?)

    fun onMediaSelectedPositionChanged(media: LocalMedia, fromPosition: Int, toPosition: Int)
}
