/*
 * Holds the picture picker's shared state, usually reached through the instance singleton. This
 * covers the ordered selection with its type lock, folders loaded for page indices 0 to 2, the
 * current preview item and two listener lists. Selection calls check limits, change selectedMedia
 * and broadcast to PictureSelectionListener. loadFolders queries the device once per page, caches
 * the result and announces it with the current folder for every page. Listeners must be added
 * before loading or selecting to hear anything, and reset() drops them, so screens register again
 * after each reset.
 */
package media.picker

import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.listener.OnQueryDataResultListener
import com.luck.picture.lib.model.LocalMediaLoader
import dl.MiningGameUiBean
import app.common2.ToastUtils
import app.locale2.LocaleManager
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shared state of the picture picker: selected media, loaded folders per page and listeners.
 */
class PictureSelectionManager {
    var currentFolderName: String? = null
    /**
     * A value of -1 means no page is set; getDisplayedMedia then finds no folders and returns an
     * empty list.
     */
    var currentPageIndex = -1
    var currentPosition = -1
    var currentMedia: LocalMedia? = null
        private set
    var isMediaLoaded: Boolean = false
    var isPreviewActive: Boolean = false
    /**
     * This is 0 while nothing is selected. Otherwise it holds the mime type of the first selected
     * item, which every later selection must match.
     */
    var selectedMediaType = 0
    var isShowBottomPanel: Boolean = true
    /**
     * When true, a non-forced reset() keeps the selection and this flag; only reset(true) clears
     * them.
     */
    var isRetainSelection: Boolean = false
    val selectedMedia: MutableList<LocalMedia> = ArrayList<LocalMedia>()
    /**
     * Copy-on-write lists iterate over a snapshot, so a listener can add or remove listeners
     * inside a callback without breaking the loop.
     */
    private val selectionListeners = CopyOnWriteArrayList<PictureSelectionListener>()
    private val albumListeners = CopyOnWriteArrayList<PictureAlbumCallback>()
    /**
     * Folder cache keyed by page index. A null or missing entry means the page is not loaded yet
     * and makes loadFolders query the device.
     */
    private val foldersByPage = mutableMapOf<Int, List<LocalMediaFolder>?>(0 to null, 1 to null, 2 to null)

    /**
     * Switches getDisplayedMedia to the selection list; isPreviewActive stays true until a
     * clearing reset.
     */
    fun setCurrentPreview(position: Int, localMedia: LocalMedia, showBottomPanel: Boolean = true) {
        this.currentPosition = position
        this.currentMedia = localMedia
        this.isPreviewActive = true
        this.isShowBottomPanel = showBottomPanel
    }

    fun toggleCurrentMedia() {
        val media = this.currentMedia
        if (media != null) {
            toggleMedia(media)
        }
    }

    fun addSelectionListener(listener: PictureSelectionListener) {
        this.selectionListeners.add(listener)
    }

    fun addAlbumListener(listener: PictureAlbumCallback) {
        this.albumListeners.add(listener)
    }

    fun notifyFoldersForPage(pageIndex: Int) {
        val list = this.foldersByPage.get(pageIndex)
        if (list != null) {
            for (next in this.selectionListeners) {
                next.onBindFolders(pageIndex, list)
            }
        }
    }

    /**
     * checkCanSelect runs only for its toasts, and canSelect makes the decision. The first item
     * added fixes selectedMediaType.
     */
    fun selectMedia(localMedia: LocalMedia): Boolean {
        checkCanSelect(localMedia)
        if (!canSelect(localMedia)) {
            return false
        }
        if (this.selectedMedia.size == 0) {
            this.selectedMediaType = PictureMimeType.getMimeType(localMedia.mimeType)
        }
        this.selectedMedia.add(localMedia)
        for (next in this.selectionListeners) {
            next.onMediaSelected(localMedia)
        }
        return true
    }

    fun checkCanSelect(localMedia: LocalMedia): Boolean {
        val limit: Int
        // Mirrors canSelect but shows a toast for each refusal. With maxSelectableCount at 9 and
        // nine type-1 items selected, a tenth shows the limit 9 and returns false.
        if (this.selectedMediaType == 0 || this.isSelected(localMedia)) {
            return true
        }
        val pictureType = PictureMimeType.getMimeType(localMedia.mimeType)
        if (this.selectedMediaType != pictureType) {
            ToastUtils.showResToast(MiningGameUiBean.mediaTypeMismatchTip)
            return false
        }
        // A selected type other than 1 allows one item, while type 1 allows up to
        // maxSelectableCount.
        if (pictureType != 1) {
            limit = 1
            if (this.selectedMedia.size >= 1) {
                ToastUtils.showResToast(MiningGameUiBean.singleMediaLimitTip)
            }
        } else {
            limit = maxSelectableCount
            if (this.selectedMedia.size >= limit) {
                ToastUtils.showTextToast(
                    LocaleManager.getFormattedString(
                        MiningGameUiBean.selectLimitTip,
                        limit
                    )
                )
            }
        }
        return this.selectedMedia.size < limit
    }

    fun toggleMedia(localMedia: LocalMedia) {
        if (this.isSelected(localMedia)) {
            unselectMedia(localMedia)
        } else {
            this.selectMedia(localMedia)
        }
    }

    fun unselectMedia(localMedia: LocalMedia) {
        this.selectedMedia.remove(localMedia)
        // Clearing the type lock once the list empties lets the next pick be of any type.
        if (this.selectedMedia.size <= 0) {
            this.selectedMediaType = 0
        }
        for (next in this.selectionListeners) {
            next.onMediaUnSelected(localMedia)
        }
    }

    fun canSelect(localMedia: LocalMedia): Boolean {
        // An empty selection, or an item that is already selected, passes without further checks.
        if (this.selectedMediaType == 0 || this.isSelected(localMedia)) {
            return true
        }
        val pictureType = PictureMimeType.getMimeType(localMedia.mimeType)
        var allowed = false
        if (this.selectedMediaType != pictureType) {
            return false
        }
        if (pictureType != 1) {
            if (this.selectedMedia.size < 1) {
                allowed = true
            }
        } else if (this.selectedMedia.size < maxSelectableCount) {
            allowed = true
        }
        return allowed
    }

    fun moveSelectedMedia(fromPosition: Int, toPosition: Int) {
        // fromPosition indexes the list before removal and toPosition the list after it, so moving
        // 0 to 2 in [A, B, C] gives [B, C, A]. Indices out of range throw from ArrayList.
        val media = this.selectedMedia.removeAt(fromPosition)
        this.selectedMedia.add(toPosition, media)
        for (next in this.selectionListeners) {
            next.onMediaSelectedPositionChanged(media, fromPosition, toPosition)
        }
    }

    fun isSelected(localMedia: LocalMedia): Boolean {
        return this.selectedMedia.contains(localMedia)
    }

    fun getDisplayedMedia(): MutableList<LocalMedia> {
        // In preview, the live selection list itself is returned, so changes made through it alter
        // the selection.
        if (this.isPreviewActive) {
            return this.selectedMedia
        }
        val list = this.foldersByPage.get(this.currentPageIndex)
        if (list != null) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val localMediaFolder = iterator.next()
                // The first folder whose name equals currentFolderName wins; if none matches, a
                // new empty list is returned.
                if (localMediaFolder.name == this.currentFolderName) {
                    return localMediaFolder.data
                }
            }
        }
        return ArrayList<LocalMedia>()
    }

    fun indexOfMedia(localMedia: LocalMedia): Int {
        return this.selectedMedia.indexOf(localMedia)
    }

    fun hasLoadedMedia(): Boolean {
        return this.isMediaLoaded
    }

    fun loadFolders(fragmentActivity: FragmentActivity, pageIndex: Int) {
        // A cached page is rebound to listeners without querying the device again.
        if (this.foldersByPage.get(pageIndex) != null) {
            for (next in this.selectionListeners) {
                next.onBindFolders(pageIndex, this.foldersByPage.get(pageIndex))
            }
        } else {
            val mimeType: Int
            // Page 1 queries with chooseMode 2, page 2 with chooseMode 1, and any other page with
            // 0.
            if (pageIndex == 1) {
                mimeType = 2
            } else if (pageIndex != 2) {
                mimeType = 0
            } else {
                mimeType = 1
            }
            val config = PictureSelectionConfig().apply {
                chooseMode = mimeType
                isGif = true
                // The maximum is Int.MAX_VALUE and the minimum 0, so the length bounds exclude no
                // video.
                videoMaxSecond = Int.MAX_VALUE
                videoMinSecond = 0
            }
            LocalMediaLoader(fragmentActivity, config).loadAllMedia(object : OnQueryDataResultListener<LocalMediaFolder>() {
              override fun onComplete(list: MutableList<LocalMediaFolder>) {
                // The first loaded folder becomes current only if none is chosen yet, so an
                // existing choice survives loading other pages.
                if (this@PictureSelectionManager.currentFolderName == null && list.size > 0) {
                    this@PictureSelectionManager.currentFolderName = list.get(0).name
                }
                this@PictureSelectionManager.foldersByPage.put(pageIndex, list)
                for (next in this@PictureSelectionManager.selectionListeners) {
                    next.onBindFolders(pageIndex, list)
                }
                // Announces the current folder for this page and then for the other two, so pages
                // loaded earlier receive its data too.
                this@PictureSelectionManager.refreshFolders(pageIndex, this@PictureSelectionManager.currentFolderName)
              }
            })
        }
    }

    fun notifyPhotoAlbumFinish() {
        for (next in this.selectionListeners) {
            next.onPhotoAlbumFinish()
        }
        for (next in this.albumListeners) {
            next.onPhotoAlbumFinish()
        }
    }

    /**
     * Folders, listeners, the loaded flag, the current folder name and the bottom panel flag are
     * always reset. The current position, media and page index are left as they are.
     */
    fun reset(force: Boolean = false) {
        if (force || !this.isRetainSelection) {
            this.selectedMediaType = 0
            this.selectedMedia.clear()
            this.isPreviewActive = false
            this.isRetainSelection = false
        }
        this.foldersByPage.clear()
        this.selectionListeners.clear()
        this.albumListeners.clear()
        this.isMediaLoaded = false
        this.currentFolderName = null
        this.isShowBottomPanel = true
    }

    fun refreshFolders(pageIndex: Int, folderName: String?) {
        updateFolderSelection(pageIndex, folderName)
        for (i in 0..2) {
            if (i != pageIndex) {
                updateFolderSelection(i, folderName)
            }
        }
    }

    private fun updateFolderSelection(pageIndex: Int, folderName: String?) {
        this.currentFolderName = folderName
        var list: List<LocalMedia>? = null
        // Each call overwrites currentFolderName. Unlike getDisplayedMedia, the last folder with a
        // matching name wins. Listeners get a null list when the page is not loaded or has no
        // folder of that name.
        val folders = this.foldersByPage.get(pageIndex)
        if (folders != null) {
            val iterator = folders.iterator()
            while (iterator.hasNext()) {
                val localMediaFolder = iterator.next()
                if (localMediaFolder.name == this.currentFolderName) {
                    list = localMediaFolder.data
                }
            }
        }
        for (next in this.selectionListeners) {
            next.onFolderSelected(pageIndex, folderName, list)
        }
    }

    fun setCurrentMediaWithPage(position: Int, localMedia: LocalMedia, pageIndex: Int = this.currentPageIndex) {
        this.currentPosition = position
        this.currentMedia = localMedia
        this.currentPageIndex = pageIndex
    }

    /**
     * Playback is handed to the album callbacks; with none registered, nothing happens.
     */
    fun startPlayVideo(videoView: VideoView, imageView: ImageView, view: View, localMedia: LocalMedia) {
        for (next in this.albumListeners) {
            next.onStartPlayVideo(videoView, imageView, view, localMedia)
        }
    }

    /**
     * The holder object is initialised on first access to instance, so the shared manager is
     * created lazily.
     */
    private object SingletonHolder {
        val INSTANCE: PictureSelectionManager = PictureSelectionManager()
    }

    companion object {
        val instance: PictureSelectionManager
            get() = SingletonHolder.INSTANCE

        /**
         * This value is shared by all instances and read at each check, so a change applies from
         * the next selection on. Items already selected beyond a lowered limit are kept.
         */
        var maxSelectableCount: Int = 9
    }
}
