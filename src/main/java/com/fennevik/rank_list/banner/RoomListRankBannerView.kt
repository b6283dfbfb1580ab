/*
 * Shows rank activities as a rotating banner that hides itself when it has nothing to show. The
 * constructors call initView, which sets the page creator and a click listener. A click turns the
 * item's url into a full address with buildRankJumpUrl and opens it in a web view, or falls back
 * to the rank list screen by name. bindData has to supply pages before the banner becomes visible.
 */
package com.fennevik.rank_list.banner

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.common2.AppState
import app.rank.banner.RankBannerClickListener
import app.rank.banner.RankBannerFactory
import app.router2.Router
import app.text.isNullish
import app.util5.ApiHostProvider
import com.fennevik.rank_list.databinding.BannerViewRoomListRankActivityBinding
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.RankInfo

class RoomListRankBannerView : FrameLayout {

    /**
     * Property initializers run before the constructor bodies, so binding is already inflated and
     * attached when initView runs.
     */
    private var binding: BannerViewRoomListRankActivityBinding? =
        BannerViewRoomListRankActivityBinding.inflate(LayoutInflater.from(context), this, true)
    private var bannerCreator = RankBannerFactory()
    private var mActivityList: List<RankInfo>? = null

    constructor(context: Context) : super(context) {
        initView();
    }
    /**
     * initView runs from both constructors, so every banner gets its holder creator, turning time
     * and click listener.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView();
    }

    private fun buildRankJumpUrl(serverUrl: String?): String? {
        if (serverUrl.isNullish()) return null
        // Any parse failure inside this block yields null, which sends the click to the rank list
        // route.
        return runCatching {

            val u = Uri.parse(serverUrl)

            // host 为空时，统一替换到新 host
            val host = u.host
            if (host.isNullOrBlank()) {
                // A relative url such as "rank/detail?id=3#top" has path "rank/detail", which
                // becomes "/rank/detail", and gives baseUrl + "/rank/detail?id=3#top". An empty
                // path becomes "/".
                val path = (u.path?.takeIf { it.isNotEmpty() } ?: "/").let {
                    if (!it.startsWith("/")) "/$it" else it
                }
                val baseUrl = ApiHostProvider.getBaseUrl(AppState.isTestEnv())
                val query = u.query?.let { "?$it" }.orEmpty()
                val fragment = u.fragment?.let { "#$it" }.orEmpty()

                "$baseUrl$path$query$fragment"
            } else {
                // A url that already has a host is returned exactly as received.
                serverUrl
            }
        }.getOrElse { null }
    }

    private fun initView() {
        binding?.apply {
            alternateBanner.setAutoTurningTime(5000)

            alternateBanner.setHolderCreator(bannerCreator)

            bannerCreator.setOnRankListener(object : RankBannerClickListener {

                override fun onRankClick(bean: RankInfo) {

                    val url = buildRankJumpUrl(bean.url)

                    // Routing is decided by the built url, not the raw one, so an unparseable url
                    // opens the list by bean.name.
                    if (!url.isNullish()) {
                        Router.route("/webview")
                            .addParameter("url", url)
                            .build()
                    } else {
                        Router.route("/rank/list/main")
                            .addParameter("rank_name", bean.name)
                            .build()
                    }

                }
            })
        }
    }


    /**
     * 绑定数据
     */
    fun bindData(activityList: List<RankInfo>?) {
        mActivityList = activityList
        // Null and empty lists both hide the view and skip setPages, so the banner keeps any
        // earlier pages while hidden.
        if (activityList.orEmpty().size <= 0) {
            ViewUtils.hide(this)
            return
        }

        activityList?.let {
            binding?.alternateBanner?.setPages(it)
        }

        ViewUtils.show(this)
    }
}
