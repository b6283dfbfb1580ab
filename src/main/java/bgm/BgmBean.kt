/*
 * Describes one background-music track as a Gson-mapped record and a Room entity keyed by id, with
 * extra selection and playback state for the UI. The helpers report whether the track is online,
 * meaning source 2, and whether it is playable, which also needs a URL that UrlValidator accepts.
 */
package bgm

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.cydanix.UrlValidator
import com.google.gson.annotations.SerializedName

@Entity
data class BgmBean(
    @SerializedName("song_id")
    val songId: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("source") // 2在线
    val source: Int,
    @SerializedName("size")
    val size: Long,
    @SerializedName("singer")
    val singer: String?,
    @SerializedName("singer_img")
    val singerImg: String?,                     //歌手头像
    @SerializedName("duration")
    val duration: Long,
    @PrimaryKey //主键声明
    val id: Int = 0,
    @ColumnInfo
    val order: Int = 0,
    @ColumnInfo
    val extra1: String? = null,             //额外
    @ColumnInfo
    val extra2: String? = null,
    @ColumnInfo
    val extra3: String? = null
) {
    @Ignore//忽略赋值属性
    var selected: Boolean = false

    var playState: PlayState? = PlayState.NONE

    fun isOnline(): Boolean {
        return source == 2
    }

    /**
     * Both conditions must hold, so an online track with a null or rejected URL gives false, and
     * so does any source other than 2.
     */
    fun isPlayable(): Boolean {
        return source == 2 && UrlValidator.isValid(url)
    }

    companion object {}

    enum class PlayState {
        NONE,
        PLAYING,
        STOP,
        PAUSE
    }
}
