package converter

import androidx.room.TypeConverter
import bgm.BgmBean

/**
 * Stores a track's play state in the song table by its name; an unknown or missing name reads
 * back as null.
 */
class PlayStateConverter {

    @TypeConverter
    fun toDbValue(state: BgmBean.PlayState?): String? = state?.name

    @TypeConverter
    fun fromDbValue(value: String?): BgmBean.PlayState? =
        value?.let { name -> BgmBean.PlayState.values().firstOrNull { it.name == name } }
}
