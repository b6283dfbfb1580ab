/*
 * Declares the game-matching HTTP endpoints for Retrofit, which builds the implementation from the
 * annotations, so the interface holds no state and enforces no call order. Each method returns an
 * unexecuted Call whose payload is wrapped in ResponseBaseBean, and nothing is sent until the
 * caller executes or enqueues it. Three encodings are mixed: form fields for the @FormUrlEncoded
 * POSTs, request bodies for the @Body POSTs, and query parameters for the GETs. Paths with a
 * leading slash resolve from the root of the base URL's host, while the chats/ paths without one
 * are appended to the base URL's own path.
 */
package gamematch2

import com.cydanix.feature.common.bean.bean.AssetsMineBean
import com.cydanix.feature.common.bean.bean.liveroom.FindGameRoomResult
import com.cydanix.feature.common.bean.bean.liveroom.MatchGameRoomResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.game_match.ChatInviteGameResponseBean
import com.alrivio.core.common.data.game_match.GmInviteListBean
import com.alrivio.core.common.data.game_match.GmMatchCategoryBean
import com.alrivio.core.common.data.game_match.GmMatchingWrapperBean
import com.alrivio.core.common.data.game_match.GmPlaymateBean
import com.velneto.game.match.bean.ClosePopParamBean
import com.velneto.game.match.bean.GmChatGameInviteBean
import com.velneto.game.match.bean.GmChatId
import com.velneto.game.match.bean.GmChatParams
import com.velneto.game.match.bean.GmGotoChatData
import com.velneto.game.match.bean.GmMemberPlayGameInfo
import com.velneto.game.match.bean.GmParams
import com.velneto.game.match.bean.GmRegisterGuideBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GameMatchApi {

    //region 客户端改版接口
    /**
     * 游戏聊天框下拉加载
     */
    @FormUrlEncoded
    @POST("/live/v6/rooms/recommend_game_room")
    fun recommendGameRoom(
        @Field("game_ty") gameTab: Int,
        @Field("is_create") isCreate: Boolean
    ): Call<ResponseBaseBean<FindGameRoomResult>>


    /**
     * One endpoint serves both starting and cancelling a match; the mode comes only from the
     * cancel field. Retrofit writes each Int with toString, so game_ty=3, cancel=0, page=1 goes
     * out as game_ty=3&cancel=0&page=1 in the form body. The page number is passed through
     * unchanged, so the caller owns the paging.
     */
    @FormUrlEncoded
    @POST("/live/v6/activity/game_player/match")
    fun matchGameRoom(
        @Field("game_ty") gameType: Int,
        @Field("cancel") cancel: Int, //0为匹配，1为取消
        @Field("page") page: Int
    ): Call<ResponseBaseBean<MatchGameRoomResult>>

    @FormUrlEncoded
    @POST("/v6/game/member/event")
    fun sendMemberEvent(
        @Field("game_id") gameId: Long?,
        @Field("room_id") roomId: Int?,
        @Field("member_ids") members: List<Int>?,
        @Field("event") event: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * 获取游戏房入口的tab
     */
    @GET("/live/v6/rooms/game_room_entry")
    fun getGameRoomEntry(
        @Query("game_ty") gameTab: Int
    ): Call<ResponseBaseBean<GmMatchCategoryBean>>

    /**
     * 用户邀请其他人玩游戏
     * @param param 会员id
     */
    @POST("/live/v6/game/game_invite_action")
    fun gameInviteAction(@Body param: GmChatParams): Call<ResponseBaseBean<Any>>

    /**
     *  匹配
     * @param param game_type
     *              match_channel: manual 手动匹配 | quick 一键匹配 | close_pop 主动关闭匹配弹层  |  invite_cancel 取消匹配邀请
     */
    @POST("/live/v6/game/game_match")
    fun gameMatch(@Body param: GmParams): Call<ResponseBaseBean<GmMatchingWrapperBean>>

    //endregion

    /**
     * 获得亲密好友列表 或者 最近聊天列表
     */
    @GET("/v6/room_intimate/playmate_list")
    fun getPlaymateList(@Query("game_ty") gameTab: Int?,@Query("match_type") matchType: Int?): Call<ResponseBaseBean<GmInviteListBean>>

    /** 上报用户玩游戏数据 */
    @GET("/live/v6/rooms/report_play_game")
    fun reportPlayGame(@Query("game_ty") gameTab: Int): Call<ResponseBaseBean<Any>>

    /** 游戏奖励信息 */
    @GET("/live/v6/rooms/game_reward_info")
    fun getGameRewardInfo(): Call<ResponseBaseBean<GmRegisterGuideBean>>

    /** 拉取用户资产 */
    @GET("/member-asset/v6/asset")
    fun getAssetsMine(): Call<ResponseBaseBean<AssetsMineBean>>

    /**
     * 获取用户最近一次游戏的游戏信息，英雄，段位等
     */
    @GET("/live/v6/game/user_game_info")
    fun getUserGameInfo(@Query("uid") targetId: String?, @Query("game_ty") gameType: Int): Call<ResponseBaseBean<GmMemberPlayGameInfo>>

    /**
     * 私信打招呼  获取chatId
     */
    @FormUrlEncoded
    @POST("chats/v6/say_hi")
    fun sayHi(
        @Field("target_id") memberId: String?,
        @Field("source") source: String?,
    ): Call<ResponseBaseBean<GmChatId>>

    /**
     * 私信打招呼  获取chatId  戳了戳
     */
    @FormUrlEncoded
    @POST("chats/v6/say_hi_game")
    fun sayHiGame(
        @Field("target_id") memberId: String?,
        @Field("source") source: String?,
    ): Call<ResponseBaseBean<GmChatId>>

    /**
     *           1. 标签列表 + 权益列表 + 标签数 + 默认游戏类型（int）
     *             2. scene_type
     */
    @GET("/live/v6/rooms/game_tabs")
    fun loadChatInviteList(@Query("scene_type") sceneType: String = "chat"): Call<ResponseBaseBean<ChatInviteGameResponseBean>>

    /**
     *  关闭弹窗 是否有劵等
     */
    @POST("/live/v6/game/close_pop")
    fun closePop(@Body closePop: ClosePopParamBean?): Call<ResponseBaseBean<Any>>

    /**
     * 退出游戏匹配
     * @param param
     *          "match_channel": "",   粘贴端传入
     *          "room_id": 0,
     *          "channel": "info",     manual 或 info
     *          "game_tab": 0,
     *          "prize_id":  0,
     */
    @POST("/live/v6/game/game_match_quit")
    fun quitGameMatch(@Body param: GmParams): Call<ResponseBaseBean<Any>>

    /**
     * 获取匹配状态信息
     */
    @POST("/live/v6/game/match_info")
    fun getMatchInfo(): Call<ResponseBaseBean<GmMatchingWrapperBean>>

    /** 上报游戏匹配状态 */
    @POST("/live/v6/game/report_progress")
    fun reportProgress(@Body param: GmParams): Call<ResponseBaseBean<Any>>
    /**
     * 邀请比赛
     * @param param  game_type
     *              target_id: 邀请目标 id
     *              prize_id: 付费卷id
     *              referer_id: 邀请人 id
     */
    @POST("/live/v6/game/invite_game_match")
    fun inviteGameMatch(@Body param: GmParams): Call<ResponseBaseBean<Any>>

    /**
     * 获取亲密好友游戏邀请
     */
    @POST("/live/v6/game/get_recom_playmate")
    fun getRecomPlaymate(
        @Body param: GmParams?
    ): Call<ResponseBaseBean<GmPlaymateBean>>

    /**
     * 邀请
     * @param param  game_type
     *              target_id: 邀请目标 id
     *              prize_id: 付费卷id
     *              referer_id: 邀请人 id
     */
    @POST("/live/v6/game/game_invite")
    fun inviteGame(@Body param: GmChatParams): Call<ResponseBaseBean<GmChatGameInviteBean>>

    /**
     * 开始快速匹配
     * @param param
     *          "match_channel": "",         粘贴端传入    manual:手动匹配返回，也就是真正开始匹配 info:退出个人信息页    quick:从房间上麦浮框点击游戏tab过来的
     *          "game_tab": 0               标签Id
     *          "entrance_type": 0,         游戏入口 1一键匹配 2亲密好友邀你玩游戏
     *          "target_id": 0,             entrance_type：2 时必传
     *          "is_match_portrait" 1,      是否开启头像匹配，开启传1,不开启传0 不传默认不开启
     *          "is_match_gender" 1,        是否开启性别匹配，开启传1,不开启传0 不传默认不开启
     *          "match_rank": 0,            区分是否段位匹配，段位匹配则传段位tab id，非段位匹配则不传
     *          "match_rank_type": 0,       不同匹配模式不同段位对应不同id
     */
    @POST("/live/v6/game/quick_start")
    fun quickStart(@Body param: GmParams): Call<ResponseBaseBean<Any>>

    /**
     * 加入比赛接口
     * @param param
     *      "gameId": "",   比赛id
     *      "roomId": ""    房间id
     */
    @POST("/live/v6/game/join_game_match")
    fun joinGameMatch(@Body param: GmParams): Call<ResponseBaseBean<GmMatchingWrapperBean>>

    /**
     *
     *  HTTP查询群所有成员玩游戏信息
     *  根据 target_id 拿到所有人的游戏信息  数组顺序
     */
    @GET("chats/v6/game_match_info")
    fun getChatGameMatchInfo(@Query("target_id[]") memberIds: List<String>): Call<ResponseBaseBean<GmGotoChatData>>
}
