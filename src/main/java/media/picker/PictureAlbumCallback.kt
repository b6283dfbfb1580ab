package media.picker

import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import com.luck.picture.lib.entity.LocalMedia

/**
 * PictureSelectionManager calls every registered callback; reset() drops all of them.
 */
interface PictureAlbumCallback {
    fun onPhotoAlbumFinish()

    /**
     * Starts video playback.
     *
     * @param videoView video view.
     * @param ivPlay play icon.
     * @param photoView picture view.
     * @param media video entity.
     */
    fun onStartPlayVideo(videoView: VideoView, ivPlay: ImageView, photoView: View, media: LocalMedia)
}
