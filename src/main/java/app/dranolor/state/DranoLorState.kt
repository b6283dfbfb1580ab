/*
 * Process-wide singleton holding the state of the live room the user is in: the current room
 * (mirrored into roomLiveData), members, the room manager, game and recommendation flags, and
 * timers. playGameMusic and playGameEffect read Route2 parameters and drive the liveManager's
 * rtcService, logging any exception to Crashlytics instead of rethrowing. isSkillEnabled is
 * recomputed on every read from remote module config and the current room's type. recordStartTime
 * must run before getElapsedSeconds gives a meaningful duration.
 */
package app.dranolor.state

import androidx.lifecycle.MutableLiveData
import app.auth5.AuthManager
import app.config2.ConfigManager
import app.date.TimeUtils
import app.dranolor.floatview.RoomOwnerSettingsHolder
import app.dranolor.model.ZalvonorCpInfo
import app.route.Route2
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.bean.SearchHiPopupData
import com.cydanix.dranolor.dranolor_api.bean.TaskInfoBean
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainMemberInfo
import com.cydanix.dranolor.dranolor_api.manager.DranoLorManager
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.feature.config.bean.AppConfiguration
import dranolor.room.callback.DranoLorRoomCallback
import text.StringUtils2

object DranoLorState {
    var micEnabled: Boolean = false
    var lastUpdateTime: Long = 0
    var taskInfo: TaskInfoBean? = null
    // Also publishes the room to roomLiveData
    var currentRoom: DranoLorRoom? = null
        set(value) {
            // The LiveData is updated before the backing field, so an observer notified
            // synchronously by setValue that reads currentRoom still sees the previous room;
            // setValue also has to run on the main thread.
            roomLiveData.value = value
            field = value
        }
    var currentRoomMsg: DranoLorRoomMsg? = null
    var members: List<DranoLorMember>? = null
    var liveManager: DranoLorManager? = null
    var dataHolder: DranoLorRoomCallback? = null
    var sessionHolder: RoomOwnerSettingsHolder? = null
    var inGame:Boolean = false
    var inFamilyGame:Boolean = false
    var recommended:Boolean = false
    var effectCache:HashMap<String,ZalvonorCpInfo> = HashMap()
    var speedScale:Float? = null
    var recommendId:String? = null
    var packetRainMember:PacketRainMemberInfo? = null
    val roomLiveData: MutableLiveData<DranoLorRoom> = MutableLiveData()
    var gameStarted = false
    /** Whether every guest of the heart-beat round has answered (read by PublicLiveHeartView). */
    var isAllResponse = false

    /**
     * Missing "url" becomes an empty string and missing "loop" means false. If "play" is absent or
     * false, game music is stopped. For example, play=true with loop=false calls
     * playMusicForGame(url, true, 1), while loop=true passes -1. A null liveManager or rtcService
     * makes the call do nothing.
     */
    fun playGameMusic(requireRoute: Route2){
        try {
            var musicUrl = requireRoute.getString("url")?:""
            val loop = requireRoute.getBoolean("loop",false)
            if(requireRoute.getBoolean("play",false)){
                liveManager?.rtcService?.playMusicForGame(musicUrl, true, if (loop) {
                    -1
                } else {
                    1
                })
            }else{
                liveManager?.rtcService?.stopMusicForGame()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log(e.message?:"Unknown error")
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Unlike playGameMusic, "play" defaults to true here, so a route without it still plays; there
     * is no stop branch.
     */
    fun playGameEffect(requireRoute: Route2){
        try {
            var musicUrl = requireRoute.getString("url")?:""
            if(requireRoute.getBoolean("play",true)){
                liveManager?.rtcService?.playEffect(0, musicUrl, 0, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log(e.message?:"Unknown error")
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Stays -1 until setSearchTime is called, so callers can tell "never set" apart from zero.
     */
    private var searchTime:Long = -1;

    fun getSearchTime(): Long = searchTime

    fun setSearchTime(timeInSeconds:Long){
        searchTime = timeInSeconds
    }


    /**
     * False whenever config is missing or is_switch_android is not true. Otherwise it is true for
     * league rooms, or for family rooms not currently in a family PK game.
     */
    val isSkillEnabled:Boolean
        get() {
            val moduleConfig = ConfigManager.getModuleConfig().get()
            val configuration = (moduleConfig as AppConfiguration?)
            val isAndroidEnabled = (configuration?.skill_cfg?.is_switch_android == true)
            if (!isAndroidEnabled) {
                return false
            }

            return (currentRoom?.isLeagueRoom() == true) ||
                    (currentRoom?.isFamilyRoom() == true && currentRoom?.isInFamilyPKGame() != true)

        }

    fun updateTimestamp(){
        // Uses System.currentTimeMillis, whereas the start/elapsed timer below uses TimeUtils.
        lastUpdateTime = System.currentTimeMillis()
    }
    var startTime:Long = 0;

    fun recordStartTime(){
        startMillis = TimeUtils.currentTimeMillis()
    }


    fun releaseConnection(){
        // Clears the holder before dropping the reference; createSession replaces any existing
        // holder without calling clear on it.
        sessionHolder?.clear();
        sessionHolder = null;
    }

    fun getElapsedSeconds():Int {
        // A null startMillis counts as 0. Integer division truncates, so 2500 ms elapsed returns
        // 2.
        val time = TimeUtils.currentTimeMillis() - (startMillis ?: 0L)
        return (time / 1000).toInt()
    }

    var startMillis: Long? = 0;

    var searchPopup: SearchHiPopupData? = null

    fun createSession(){
        sessionHolder = RoomOwnerSettingsHolder()
    }

    // The last seat with a non-blank uid other than the current user's wins
    fun findOtherMicUid(): String? {
        // Returns null when there is no room, no mic_areas, or every seat is empty or belongs to
        // the current user.
        return currentRoom?.mic_areas?.mapNotNull {
            val uid = it.uid
            if (uid == null || StringUtils2.isBlank(uid) || it.uid == AuthManager.getUserId()) {
                null
            } else {
                it.uid
            }
        }?.lastOrNull()
    }
    var flagOverride:Boolean? = null
}
