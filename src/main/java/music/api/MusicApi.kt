package music.api

import app.annotation.RuntimeMethodMarker
import app.client.NetworkManager
import bgm.BgmBean
import bgm.FeaturePermissionBean as FeaturePermission
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 音乐中心网络接口
 */
interface MusicApi {

    /**
     * 获取音乐库分页数据
     * 
     * @param page 页码
     * @param mode 可选参数，默认为0
     * @return 音乐列表
     */
    @GET("/v6/music_base/get_bgm_list")
    @RuntimeMethodMarker
    suspend fun getBgmList(
        @Query("page") page: Int,
        @Query("mode") mode: Int = 0
    ): List<BgmBean>

    /**
     * 查询房间功能权限
     * 
     * @param roomId 房间ID
     * @param feature 功能ID
     * @return 权限信息
     */
    @GET("/live/v6/rooms/check_feature_permission")
    @RuntimeMethodMarker
    suspend fun checkFeaturePermission(
        @Query("room_id") roomId: Long,
        @Query("feature") feature: Int
    ): FeaturePermission

    /**
     * Each read calls NetworkManager.getService. This property stores nothing itself, so callers
     * that need one instance should keep the result.
     */
    companion object {
        val service: MusicApi
            get() = NetworkManager.createService(MusicApi::class.java)

        /** The same service, in the call form other callers use. */
        @JvmStatic
        fun getInstance(): MusicApi = service
    }
}
