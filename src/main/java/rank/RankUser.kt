package rank

import k9.c_2

/**
 * All parameters have defaults, so Kotlin also generates a no-argument constructor.
 */
data class RankUser(
    @c_2("user_id")
    private var userId: Int = 0,

    @c_2("sex")
    private var sex: Int = 0,

    @c_2("nick_name")
    private var nickname: String = "",

    @c_2("avatar_url")
    private var avatarUrl: String = "",

    @c_2("country_icon")
    private var countryIcon: String = "",

    @c_2("rank_id")
    private var rankId: Int = 0,
)
