/*
 * Gson record of one ranked user, keyed by snake_case JSON names.
 */
package rank

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, letting absent
 * JSON keys keep 0 or empty values.
 */
data class RankUser(
    @SerializedName("user_id")
    private var userId: Int = 0,

    @SerializedName("sex")
    private var sex: Int = 0,

    @SerializedName("nick_name")
    private var nickname: String = "",

    @SerializedName("avatar_url")
    private var avatarUrl: String = "",

    @SerializedName("country_icon")
    private var countryIcon: String = "",

    @SerializedName("rank_id")
    private var rankId: Int = 0,
)
