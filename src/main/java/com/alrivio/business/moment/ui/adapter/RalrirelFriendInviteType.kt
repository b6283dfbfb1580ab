/*
 * Shows one friend as a row in a RecyclerView list, with avatar, nickname, an intimacy-relation
 * tag, a score and an action button. onBindViewHolder fills the row and sets the click handlers;
 * the action button goes one of two ways, fixed by fastInviteCp at construction. Without it, the
 * button logs an analytics event and then shows a toast or opens a web page dialog. With it, the
 * button loads a gift in a lifecycle-bound coroutine and opens an invite dialog with it. The
 * loaded gift is cached in the item, so later taps on the same row reuse it.
 */
package com.alrivio.business.moment.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddCpDialog
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.member.Member
import com.alrivio.feature.moment.common.bean.FriendFollow
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.ids.group2.DrawableRes2
import app.ids.group2.LayoutRes2
import app.ids.group2.ResourceIdsGroup2
import app.ids.group2.StringRes2
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsApi
import api.RecommendApi
import app.ui.recycler.RecyclerItem
import statistics.BaseEvent

/**
 * follow may be null; every field read below goes through it with safe calls, so a null follow
 * gives a blank row, not a crash.
 */
class RalrirelFriendInviteType(
    val context: Context,
    val follow: FriendFollow?,
    val fastInviteCp: Boolean,
    val lifecycle: Lifecycle
) : RecyclerItem<Any, RecyclerView.ViewHolder>(follow) {

    /**
     * Filled by loadBindCpGift after the first non-null network result; it lives only as long as
     * this item object.
     */
    private var cachedBindCpGift: Gift? = null

    /**
     * The layout id doubles as the view type, so rows sharing this layout can reuse each other's
     * view holders.
     */
    override fun getViewType(): Int {
        return LayoutRes2.itemRalrirelFriendInvite
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<ImageView>(ResourceIdsGroup2.ivInviteAvatar).also {

            // Loaded as a circle; a null avatar is passed as-is to ImageLoader.
            ImageLoader.loadUrlWithDefaults(it, follow?.avatar, isCircle = true)

            // Opens the member profile for follow?.id, tagged with the from_tag value so the
            // profile page can tell where it was opened from.
            it?.setOnClickListener {
                Router.build("/member/info")
                    .addParameter("id", follow?.id)
                    .addParameter("from_tag", "BosomFriendInviteType35")
                    .start()
            }
        }

        holder.itemView.findViewById<TextView>(ResourceIdsGroup2.tvNickname).also {
            it.text = follow?.name
        }

        // Kept in a local because showIntimacyMenu later reads the text set here for its toast.
        val tvIntimacyType = holder.itemView.findViewById<TextView>(ResourceIdsGroup2.tvIntimacyType).also {
            // Relations 1 to 4 each get a tag, with 2 and 4 sharing one background; any other
            // value, null included, hides the tag so a recycled row does not show a stale one.
            when (follow?.intimacy_relation) {
                4 -> {
                    it.visibility = View.VISIBLE
                    it.setBackgroundResource(DrawableRes2.bgIntimacyTag)
                    it.text = LocaleManager.getString(StringRes2.intimacyTypeGeneral)
                }
                3 -> {
                    it.visibility = View.VISIBLE
                    it.setBackgroundResource(DrawableRes2.bgIntimacyTagThird)
                    it.text = LocaleManager.getString(StringRes2.intimacyTypeThird)
                }
                2 -> {
                    it.visibility = View.VISIBLE
                    it.setBackgroundResource(DrawableRes2.bgIntimacyTag)
                    it.text = LocaleManager.getString(StringRes2.intimacyTypeSecond)
                }
                1 -> {
                    it.visibility = View.VISIBLE
                    it.setBackgroundResource(DrawableRes2.bgIntimacyTagSoulmate)
                    it.text = "Soulmate"
                }
                else -> {
                    it.visibility = View.GONE
                }
            }
        }

        // Cleared first because a recycled view may still hold the last row's score; a null score
        // leaves it empty.
        holder.itemView.findViewById<TextView>(ResourceIdsGroup2.tvIntimacyScore).text = ""
        follow?.intimacy_score?.also {
            // toLong drops any fraction, so a score of 12.7 would show as 12.
            holder.itemView.findViewById<TextView>(ResourceIdsGroup2.tvIntimacyScore).text = it.toLong().toString()
        }

        // The listener is set again on every bind; fastInviteCp, fixed at construction, picks
        // which action runs.
        holder.itemView.findViewById<TextView>(ResourceIdsGroup2.tvIntimacyAction).setOnClickListener {
            if (fastInviteCp) {
                showFastInviteCpDialog(follow)
            } else {
                showIntimacyMenu(tvIntimacyType)
            }
        }
    }

    /**
     * Logs the click only when the analytics plugin is found, then acts whether or not it is.
     */
    private fun showIntimacyMenu(tvIntimacyType: TextView) {
        (AnalyticsSdk.findPlugin(AnalyticsApi::class.java))?.also {
            val event=BaseEvent("mutual_click_template")
            event.put("\$title","intimate_wall")
            event.put("\$element_content","band_relation")
            event.put("mutual_click_is_success",true)
            // A null id is logged as the string "null", since toString is called on a nullable
            // value.
            event.put("mutual_object_id",follow?.id.toString())
            event.put("attachment_id","")
            it.handleEvent(event)
        }

        // An existing relation only shows a toast; otherwise the close-friend page is opened
        if (follow?.intimacy_relation==1||follow?.intimacy_relation==2||follow?.intimacy_relation==3||follow?.intimacy_relation==4){
            // The toast text comes from the tag text set during the last bind, e.g. the third-type
            // string for relation 3.
            ToastUtils.showTextToast(
                LocaleManager.getFormattedString(
                    StringRes2.intimacyTypeToast,
                    tvIntimacyType.text
                )
            )
        }else {
            // With a null id nothing opens and no toast is shown.
            follow?.id?.also {
                // AppState.isTestEnv() picks between two page addresses; the friend's id is added
                // as target_id.
                val url= if (AppState.isTestEnv()){
                    "https://h5-test.social.example/webview/page/social/view/close_friend/index.html?target_id=$it"
                }else{
                    "https://h5.social.example/webview/page/social/view/close_friend/index.html?target_id=$it"
                }
                Router.build("/webview_dialog")
                    .addParameter("url", url)
                    .addParameter("show_title_bar", false)
                    .start()

            }
        }

    }

    /**
     * Returns the cached gift if present; otherwise it asks the server and stores the answer. A
     * null answer is stored as null, so the next tap asks again.
     */
    private suspend fun loadBindCpGift(): Gift? {
        return cachedBindCpGift ?: run {
            // The gift id comes from the module config; if the config, its nested block or the id
            // is missing, 921 is used.
            NetworkManager.createService(RecommendApi::class.java).getGiftInfo(
                ConfigManager.getModuleConfig().get()?.audio_tryst_triadic_config?.request_cp_gift_id ?: 921
            ).also {
                cachedBindCpGift = it
            }
        }
    }

    private fun showFastInviteCpDialog(follow: FriendFollow?) {
        // Runs in the lifecycle's coroutine scope, so the request is cancelled once that lifecycle
        // is destroyed.
        lifecycle.coroutineScope.launchHttp {
            val gift = loadBindCpGift()

            // With no gift, the tap does nothing visible.
            if (gift != null) {
                NavigationManager.showDialog(
                    PublicLiveAddCpDialog.create(
                        Member().apply {
                            avatar = follow?.avatar
                            id = follow?.id
                        },
                        gift,
                        false,
                        false
                    )
                )
            }
        }
    }

    companion object
}
