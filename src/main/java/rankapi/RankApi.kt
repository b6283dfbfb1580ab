package rankapi

import app.annotation.RuntimeMethodMarker
import com.fennevik.rank_list.bean.RankListStarBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The super star rank of the signed-in member's country. The country's list is named by the
 * request code the app config maps its iso code to (ID -> 100, VN -> 101, ...), passed as the
 * list's rank_name on the native rank list endpoint; the answer holds the member's own entry.
 */
interface RankApi {
    @GET("/v6/rank/list")
    @RuntimeMethodMarker
    suspend fun getStarRank(@Query("rank_name") rankName: String): RankListStarBean?
}
