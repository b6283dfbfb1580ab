/*
 * Event wrapping one SongInfo, which may be null, for play handling.
 */
package app.song.event

import app.event.EventBase
import com.quararo.cydanix.dranolor.common.bean.SongInfo

class SongPlayEvent(val songInfo: SongInfo?) : EventBase()
