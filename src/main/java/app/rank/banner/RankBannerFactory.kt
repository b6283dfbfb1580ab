/*
 * Builds one view per ranking entry for a banner through the HolderCreator createView hook. Each
 * call inflates the item layout and picks a visual config from the entry's name, matched without
 * regard to case. It then applies the title colors and background and shows one of three avatar
 * layouts. For "family" and "room" rankings it also fills three level badges whose drawables come
 * from Router paths. A listener set with setOnRankListener receives the bound RankInfo when a page
 * is clicked.
 */
package app.rank.banner

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import app.gift3.setMirroredBackground
import app.image.loadUrl
import app.router2.Router
import com.fennevik.rank_list.R
import com.fennevik.rank_list.databinding.RoomListRankBannerItemBinding
import com.cydanix.feature.common.bean.bean.RankInfo
import com.cydanix.gone
import com.cydanix.setVisible
import com.cydanix.view.banner.HolderCreator
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener

class RankBannerFactory : HolderCreator {

  /**
   * Read when a page is clicked rather than when it is built, so views created before
   * setOnRankListener still reach the latest listener; while it is null, clicks do nothing.
   */
  private var listener: RankBannerClickListener? = null

  fun setOnRankListener(listener: RankBannerClickListener) {
    this.listener = listener
  }

  /**
   * When data is null or not a RankInfo, the freshly inflated layout is returned with its default
   * content and no click handler.
   */
  @SuppressLint("InflateParams", "SetTextI18n")
  override fun createView(context: Context?, index: Int, data: Any?): View {
    val binding =
      RoomListRankBannerItemBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.room_list_rank_banner_item, null, false)
      )
    (data as? RankInfo)?.apply {
      // A null or unrecognised name falls back to the CIRCLE charm settings, so every entry gets
      // some style.
      val config = bannerConfigFor(name)

      binding.artisticTitle.text = title ?: ""
      binding.artisticTitle.setTextColor(config.textColor)
      binding.artisticTitle.setStrokeColor(config.strokeColor)

      // On API 23 and above the background goes through setMirroredBackground; older devices get a
      // plain background resource.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        binding.ivBg.setMirroredBackground(config.bgResId)
      } else {
        binding.ivBg.setBackgroundResource(config.bgResId)
      }

      // Each branch shows its own group and hides the other, so the visible avatars always match
      // the chosen style.
      when (config.style) {
        BannerStyle.DUAL -> {
          binding.groupDualList.setVisible()
          binding.groupNormalList.gone()
          // DUAL reads only the first list entry and uses its user1 and user2 as the pair; a
          // missing entry passes null avatar URLs to loadUrl.
          val item = list?.getOrNull(0)
          val user1 = item?.user1
          val user2 = item?.user2
          binding.dividerFive.setBackgroundResource(R.drawable.rank_banner_rank2_background)
          binding.dividerSix.setBackgroundResource(R.drawable.rank_banner_rank2_background)
          // When the config has no connect image, imageEleven keeps whatever the layout gives it.
          config.connectImageResId?.let { binding.imageEleven.setImageResource(it) }
          loadUrl(
            binding.imageSeven,
            url = user1?.avatar,
            isCircle = true,
            cornerRadius = 24f,
          )
          loadUrl(
            binding.imageNine,
            url = user2?.avatar,
            isCircle = true,
            cornerRadius = 24f,
          )
        }

        BannerStyle.SQUARE -> {
          binding.groupNormalList.setVisible()
          binding.groupDualList.gone()
          // Ranks 1 to 3 take user1 from the first three entries; a list shorter than three leaves
          // the missing slots with null URLs.
          binding.dividerTwo.setBackgroundResource(getRankBackground(false,1))
          binding.dividerThree.setBackgroundResource(getRankBackground(false,2))
          binding.dividerFour.setBackgroundResource(getRankBackground(false,3))
          val user1 = list?.getOrNull(0)?.user1
          val user2 = list?.getOrNull(1)?.user1
          val user3 = list?.getOrNull(2)?.user1
          loadUrl(
            binding.imageOne,
            url = user1?.avatar,
            isCircle = false,
            cornerRadius = 12f,
          )
          loadUrl(
            binding.imageThree,
            url = user2?.avatar,
            isCircle = false,
            cornerRadius = 12f,
          )
          loadUrl(
            binding.imageFive,
            url = user3?.avatar,
            isCircle = false,
            cornerRadius = 12f,
          )
        }

        BannerStyle.CIRCLE -> {
          binding.groupNormalList.setVisible()
          binding.groupDualList.gone()
          // Same slots as SQUARE, but with round avatars, a radius of 24 instead of 12, and the
          // circle set of rank backgrounds.
          binding.dividerTwo.setBackgroundResource(getRankBackground(true, 1))
          binding.dividerThree.setBackgroundResource(getRankBackground(true, 2))
          binding.dividerFour.setBackgroundResource(getRankBackground(true, 3))
          val user1 = list?.getOrNull(0)?.user1
          val user2 = list?.getOrNull(1)?.user1
          val user3 = list?.getOrNull(2)?.user1
          loadUrl(
            binding.imageOne,
            url = user1?.avatar,
            isCircle = true,
            cornerRadius = 24f,
          )
          loadUrl(
            binding.imageThree,
            url = user2?.avatar,
            isCircle = true,
            cornerRadius = 24f,
          )
          loadUrl(
            binding.imageFive,
            url = user3?.avatar,
            isCircle = true,
            cornerRadius = 24f,
          )
        }
      }

      // Only "family" and "room" show the bottom level tags, and bannerConfigFor gives both the
      // SQUARE style, so the tags only appear alongside that layout.
      when (val type = name?.lowercase()) {
        "family",
        "room",
        -> {
          val items = list ?: listOf()
          val levelTextViews = listOf(binding.textOne, binding.textTwo, binding.textThree)
          // Levels are read as strings from each entry's user1 and parsed per badge; a missing
          // entry or a non-numeric level yields 1.
          val levelValues = items.map { it.user1?.level }
          levelTextViews.forEachIndexed { index, view ->
            val raw = levelValues.getOrNull(index)?.toIntOrNull()
            // Worked cases: family "15" gives 10 and "0" gives 1; room "250" stays 250 and "-3"
            // gives 1; an absent level gives 1.
            val clamped =
              raw?.let {
                when (type) {
                  "family" -> it.coerceIn(1, 10)
                  "room" -> it.coerceIn(1, Int.MAX_VALUE)
                  else -> it
                }
              } ?: 1
            val resPath =
              when (type) {
                "family" -> "/friend/live/get_family_level_res"
                else -> "/friend/live/get_room_level_icon_res"
              }
            // A route result that is not an Int, including null, becomes 0. setBackgroundResSafe
            // then skips it, and the badge keeps its layout background.
            val resId =
              Router.route(resPath).addParameter("level", clamped).build() as? Int ?: 0
            setBackgroundResSafe(view, resId)
            // A family badge relies on its drawable alone, while a room badge also prints the
            // clamped number, such as "250".
            if (type == "family") {
              view.text = ""
            } else {
              view.text = clamped.toString()
            }
          }
          binding.groupBottomTags.setVisible()
        }

        else -> binding.groupBottomTags.gone()
      }

      // The lambda captures this RankInfo, so each page reports its own entry.
      binding.root.setOnNoDoubleClickListener { listener?.onRankClick(this) }
    }
    return binding.root
  }

  fun setBackgroundResSafe(view: View?, resId: Int) {
    // A resId of 0 marks an unresolved resource and is skipped. Any exception from applying the
    // resource is swallowed.
    if (view == null || resId == 0) return
    try {
      view.setBackgroundResource(resId)
    } catch (e: Exception) {
      // a resource that cannot be applied leaves the background unchanged
    }
  }

  /**
   * Picks the divider drawable for ranks 1 to 3 in circle or square form; any other rank, such as
   * 0 or 4, returns rank_banner_rank2_background.
   */
  fun getRankBackground(isCircle: Boolean, rank: Int): Int {
    return when {
      isCircle && rank == 1 -> R.drawable.rank_banner_rank2_background  // 圆形第1名
      isCircle && rank == 2 -> R.drawable.rank_banner_rank3_background  // 圆形第2名
      isCircle && rank == 3 -> R.drawable.rank_banner_rank1_background  // 圆形第3名

      !isCircle && rank == 1 -> R.drawable.rank_banner_rect_rank1_background  // 方形第1名
      !isCircle && rank == 2 -> R.drawable.rank_banner_rect_rank2_background  // 方形第2名
      !isCircle && rank == 3 -> R.drawable.rect_banner_rank3_background      // 方形第3名

      else -> R.drawable.rank_banner_rank2_background
    }
  }

  /**
   * "cp" and "soulmate" share one config, and only the two DUAL configs set a connect image; every
   * config uses white text with a type-specific stroke color.
   */
  fun bannerConfigFor(name: String?): RankBannerTypeConfig {
    return when (name?.lowercase()) {
      "family" ->
        RankBannerTypeConfig(
          style = BannerStyle.SQUARE,
          bgResId = R.drawable.family_rank,
          textColor = Color.parseColor("#FFFFFF"),
          strokeColor = Color.parseColor("#4A90E2"),
          connectImageResId = null,
        )

      "room" ->
        RankBannerTypeConfig(
          style = BannerStyle.SQUARE,
          bgResId = R.drawable.room_rank,
          textColor = Color.parseColor("#FFFFFF"),
          strokeColor = Color.parseColor("#5CB85C"),
          connectImageResId = null,
        )

      "charm" ->
        RankBannerTypeConfig(
          style = BannerStyle.CIRCLE,
          bgResId = R.drawable.art_title_charm,
          textColor = Color.parseColor("#FFFFFF"),
          strokeColor = Color.parseColor("#B241FF"),
          connectImageResId = null,
        )

      "vip" ->
        RankBannerTypeConfig(
          style = BannerStyle.CIRCLE,
          bgResId = R.drawable.art_title_vip,
          textColor = Color.parseColor("#FFFFFF"),
          strokeColor = Color.parseColor("#E6B84D"),
          connectImageResId = null,
        )

      "boss" ->
        RankBannerTypeConfig(
          style = BannerStyle.CIRCLE,
          bgResId = R.drawable.art_title_rich,
          textColor = Color.parseColor("#FFFFFF"),
          strokeColor = Color.parseColor("#1E00FF"),
          connectImageResId = null,
        )

      "cp",
      "soulmate",
      ->
        RankBannerTypeConfig(
          style = BannerStyle.DUAL,
          bgResId = R.drawable.art_title_cp,
          textColor = Color.parseColor("#FFFFFF"),
          strokeColor = Color.parseColor("#FF315C"),
          connectImageResId = R.drawable.connect,
        )

      "bff" ->
        RankBannerTypeConfig(
          style = BannerStyle.DUAL,
          bgResId = R.drawable.art_title_bff,
          textColor = Color.parseColor("#FFFFFF"),
          strokeColor = Color.parseColor("#FF8C42"),
          connectImageResId = R.drawable.bff,
        )

      else ->
        RankBannerTypeConfig(
          style = BannerStyle.CIRCLE,
          bgResId = R.drawable.art_title_charm,
          textColor = Color.parseColor("#FFFFFF"),
          strokeColor = Color.parseColor("#B241FF"),
          connectImageResId = null,
        )
    }
  }
}
