/*
 * Shows a couple space page for a pair of members: both avatars, a weekly rank badge, the intimacy
 * score with a progress bar, the chosen zalvonor gift and a grid of rings. onViewCreated registers
 * the ViewModel observers, sets up the static views, then asks the ViewModel to fetch data for
 * memberId and targetId. Each result that reaches the observer goes through bindPageUI, which
 * caches it in zalvonorBean so onResume can bind it again. bindPageUI picks a gift and passes it
 * to bindZalvonor, which shows one visual layer chosen by priority. Action views open web pages or
 * other routed pages through Router and NavigationManager.
 */
package com.cydanix.space

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.auth5.AuthManager
import app.common2.AppState
import app.config2.ConfigManager
import app.gift3.StatusBarUtils
import app.util5.dpToPx
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.text.isNullish
import com.cydanix.gone
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.zalvonor.ZalvonorPageOpBean
import com.alrivio.core.common.data.zalvonor.ZalvonorResultBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.zalvonor.DrawableIds
import com.alrivio.zalvonor.ZalvonorStrings
import com.alrivio.zalvonor.databinding.FragmentCpSpaceBinding
import com.alrivio.zalvonor.viewmodel.ZalvonorViewModel
import java.net.URL

class CpSpaceFragment : BaseImmersiveFragment() {

    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so a later view
     * of the same fragment reuses this binding and its root.
     */
    var binding: FragmentCpSpaceBinding? = null

    /**
     * memberId decides whether the week check-in entry is shown and is sent as target_id to the
     * entry web pages; loadData fetches nothing unless both ids are set.
     */
    var memberId:String? = null
    var targetId:String? = null

    private var currentMember: Member? = null
    private var zalvonorViewModel: ZalvonorViewModel? = null
    private var cpRingAdapter: CpRingsAdapter? = null
    /**
     * The last result passed to bindPageUI. It is stored even when the view or the result is null,
     * so onResume can redraw it later.
     */
    private var zalvonorBean: ZalvonorResultBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onViewCreated, so it comes before loadData reads memberId and targetId.
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = FragmentCpSpaceBinding.inflate(inflater,container,false)
        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Rebinds the cached result on each resume, so the score label margin is worked out again
        // from the current view widths.
        if (binding != null){
            if (zalvonorBean != null){
                bindPageUI(zalvonorBean)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before loadData starts the fetch.
        initViewModelObserver()
        initView()
        loadData()
    }

    private fun initView(){
        setImmersive(true)
        setLightStatus(false)
        setLightNavbar(false)
        setTranslucentNavbar(true)
        // Without a context, none of the views below is set up, including the back button and the
        // ring adapter.
        val context = context?:return
        binding?.let { binding ->
            binding.ivBack.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigationManager.popBackStack()
                }
            })

            // The page is immersive, so the title bar gets a top margin equal to the status bar
            // height.
            var layoutParams = binding.layoutTitleBar.layoutParams
            var statusMarginParams:ViewGroup.MarginLayoutParams? = null
            if (layoutParams is ViewGroup.MarginLayoutParams){
                statusMarginParams = layoutParams
            }

            context.let {
                statusMarginParams?.setMargins(0,StatusBarUtils.getStatusBarHeight(it),0,0)

                // Rings are laid out four to a row.
                var gridLayoutManager = GridLayoutManager(requireContext(),4, GridLayoutManager.VERTICAL,false)
                binding.rvRings.layoutManager = gridLayoutManager
            }

            binding.layoutTitleBar.layoutParams = statusMarginParams

            //设置背景图
            ImageLoader.loadResourceWithDefaults(binding.ivBackground, DrawableIds.cpSpaceBg)
            ImageLoader.loadResourceWithDefaults(binding.ivHeartBg, DrawableIds.heartBg)
            ImageLoader.loadResourceWithDefaults(binding.ivDecoration, DrawableIds.decorationBg)

            binding.rvRings.setHasFixedSize(true)
            binding.rvRings.isNestedScrollingEnabled = false
            cpRingAdapter = CpRingsAdapter()
            binding.rvRings.adapter = cpRingAdapter

            // Both flags fall back to false when the module config or any nested field is missing,
            // so with no config the entries container is hidden.
            var onWeekCheckinSwitch:Boolean = ConfigManager.getModuleConfig().get()?.cp_space_cfg?.dialog_cp_space_switch ?: false

            var abSwitch:Boolean = ConfigManager.getModuleConfig().get()?.tt_ab_switch?.ab_cp_space_switch?.is_switch_on ?: false

            // Whatever this branch decides, the container is set to GONE again after it. The
            // check-in visibility and the listeners set here still stay on its children.
            if (onWeekCheckinSwitch || !abSwitch){
                binding.layoutCpSpaceEntries.visibility = View.GONE
            }else{
                binding.layoutCpSpaceEntries.visibility = View.VISIBLE
                // The week check-in entry shows only when memberId is the logged-in user.
                binding.viewWeekCheckin.visibility = if(memberId == AuthManager.userId) View.VISIBLE else View.GONE

                binding.viewWeekCheckin.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // The URL is read from config at click time, and the click does nothing if
                        // it is absent. target_id carries memberId; the two entries below follow
                        // the same pattern with their own URLs.
                        ConfigManager.getModuleConfig().get()?.tt_ab_switch?.ab_cp_space_switch?.week_checkin_url?.let {
                            Router.route("/webview")
                                .addParameter("url", "${it}?target_id=${memberId}")
                                .build()
                        }
                    }
                })

                binding.viewLoveSouvenir?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        ConfigManager.getModuleConfig().get()?.tt_ab_switch?.ab_cp_space_switch?.love_souvenir_url?.let {
                            Router.route("/webview")
                                .addParameter("url", "${it}?target_id=${memberId}")
                                .build()
                        }
                    }
                })

                binding.viewCpAchievement?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        ConfigManager.getModuleConfig().get()?.tt_ab_switch?.ab_cp_space_switch?.cp_achievement_url?.let {
                            Router.route("/webview")
                                .addParameter("url", "${it}?target_id=${memberId}")
                                .build()
                        }
                    }
                })
            }

            //该入口始终隐藏
            binding.layoutCpSpaceEntries.visibility = View.GONE
        }

    }

    private fun initViewModelObserver() {
        // Guarded so that the ViewModel is set up only once for this fragment instance; the
        // observers follow each new view lifecycle.
        if (zalvonorViewModel == null) {
            zalvonorViewModel = ViewModelProvider(this)[ZalvonorViewModel::class.java]
        }

            zalvonorViewModel?.resultLiveData?.observeSticky(
                false,
                viewLifecycleOwner
            ) { bean: ZalvonorResultBean? ->
                bindPageUI(bean)
            }

            zalvonorViewModel?.pageOpLiveData?.observeSticky(
                false,
                viewLifecycleOwner
            ) { op: ZalvonorPageOpBean ->
                handlerPageOp(op)
            }

    }

    private fun loadData(){
        currentMember = AuthManager.memberManager.currentMember

        // If either id is missing, no fetch starts and the page keeps its initial views.
        val memberId = memberId ?: return
        val targetId = targetId ?: return

        zalvonorViewModel?.fetchZalvonorForTarget(memberId, targetId)

    }

    @SuppressLint("SetTextI18n")
    private fun bindPageUI(bean: ZalvonorResultBean?){
        zalvonorBean = bean
        val binding = binding ?: return
        if (bean == null) return


        // A pair mount background takes the place of the heart background. Without one, the mount
        // view is removed and the heart is shown.
        if (bean.mounts?.mount_effect_bg_cp.isNullish()){
            binding.ivMount.gone()
            binding.ivHeartBg.show()
        }else{
            ImageLoader.loadUrlWithDefaults(binding.ivMount, bean.mounts?.mount_effect_bg_cp)
            binding.ivMount.show()
            binding.ivHeartBg.hide()
        }


        ImageLoader.loadUrlWithDefaults(binding.ivUserAvatar, bean.relation?.user?.avatar_url, isCircle = true)
        ImageLoader.loadUrlWithDefaults(binding.ivSelfAvatar, bean.relation?.self_user?.avatar_url, isCircle = true)

        ImageLoader.loadUrlWithDefaults(binding.ivZalvonorConnect, bean.relation?.zalvonor?.zalvonor_connect_img)

        // Any rank other than 1 to 3, and a missing rank, hide the badge.
        when(bean.relation?.cp_week_rank){
            1 -> {
                binding.tvCpLevelStatus.text = LocaleManager.getString2(ZalvonorStrings.rankFirst)
                binding.tvCpLevelStatus.setBackgroundResource(DrawableIds.rankFirstBg)
                binding.tvCpLevelStatus.show()
            }
            2 -> {
                binding.tvCpLevelStatus.text = LocaleManager.getString2(ZalvonorStrings.rankSecond)
                binding.tvCpLevelStatus.setBackgroundResource(DrawableIds.rankSecondBg)
                binding.tvCpLevelStatus.show()
            }
            3 -> {
                binding.tvCpLevelStatus.text = LocaleManager.getString2(ZalvonorStrings.rankThird)
                binding.tvCpLevelStatus.setBackgroundResource(DrawableIds.rankThirdBg)
                binding.tvCpLevelStatus.show()
            }
            else -> {
                binding.tvCpLevelStatus.hide()
            }

        } //1-周榜冠军 2-周榜亚军 3-周榜季军


        ImageLoader.loadUrlWithDefaults(binding.ivIntimacyScoreIcon, bean.relation?.intimacy_score_icon)

        ImageLoader.loadUrlWithDefaults(binding.ivHistoryHighestIcon, bean.relation?.history_highest_icon)

        // Missing numbers show as 0 and missing labels as empty text.
        binding.tvIntimacyScore.text = (bean.relation?.intimacy_score?:0).toString()
        binding.tvHistoryHighestScore.text = (bean.relation?.history_highest_score?:0).toString()
        binding.tvMarkNum.text = (bean.relation?.mark_num?:0).toString()
        binding.tvIntimacyScoreLeftText.text = (bean.relation?.intimacy_score_left_text?.toString() ?: "")
        binding.tvIntimacyScoreRightText.text = (bean.relation?.intimacy_score_right_text?.toString() ?: "")
        binding.tvIntimacyScoreLeft.text = (bean.relation?.intimacy_score_left?.toString() ?: "")
        // A right bound of -1 leaves the right label with whatever text it already had; the
        // progress block below fills the bar for the same value.
        if (bean.relation?.intimacy_score_right != -1){
            binding.tvIntimacyScoreRight.text = (bean.relation?.intimacy_score_right?.toString() ?: "")
        }
        binding.tvCurrentScore.text = (bean.relation?.intimacy_score?:0).toString()

        var zalvonorGift:Gift? = null
        // Each gift in use overwrites the earlier match, so the last one in the list wins.
        bean.gifts?.forEach {gift->
            gift.extra?.let {extra->
                if (extra.is_using){
                    zalvonorGift = gift
                }
            }
        }
        // Falls back to the last gift whose zalvonor_status is 2 only when no gift is in use.
        if (zalvonorGift == null){
            bean.gifts?.forEach {gift->
                gift.extra?.let {extra->
                    if (extra.zalvonor_status == 2){
                        zalvonorGift = gift
                    }
                }
            }
        }

        zalvonorGift?.let {gift->
            bindZalvonor(gift)
            binding.tvZalvonorName.text = LocaleManager.getFormattedString(ZalvonorStrings.zalvonorNameFormat, gift.name)
        }

        // Without a zalvonor, the name format still gets filled in, using an empty name.
        if (zalvonorGift == null){
            binding.tvZalvonorName.text = LocaleManager.getFormattedString(ZalvonorStrings.zalvonorNameFormat, "")
        }


        // The width reads are deferred by posting to the main looper, which lets the pending
        // layout run first; read directly during a first bind they could still be 0.
        Handler(Looper.getMainLooper()).post {
            if (bean.relation?.intimacy_score_right == -1){
                // The score label is pinned to the right end of the bar: its left margin is the
                // bar width minus its own width.
                binding.progressIntimacy.progress = 100

                var layoutParams = binding.tvCurrentScore.layoutParams
                var scoreParams:ViewGroup.MarginLayoutParams? = null
                if (layoutParams is ViewGroup.MarginLayoutParams){
                    scoreParams = layoutParams
                }

                scoreParams?.leftMargin = (binding.progressIntimacy.width - binding.tvCurrentScore.width)

                binding.tvCurrentScore.layoutParams = scoreParams
            }else {
                // Progress is where the score sits between the left and right bounds. For example,
                // left 100, right 300 and score 250 give (250-100)/200 = 0.75 and a bar value of
                // 75. Equal bounds divide by 1 instead of 0.
                val maxScore = (bean.relation?.intimacy_score_right?:0) - (bean.relation?.intimacy_score_left?:0)
                val progress = ((bean.relation?.intimacy_score?:0) - (bean.relation?.intimacy_score_left?:0)).toFloat() / (if (maxScore ==0) 1 else maxScore )
                binding.progressIntimacy.progress = (100 * progress).toInt()

                var layoutParams = binding.tvCurrentScore.layoutParams
                var scoreParams:ViewGroup.MarginLayoutParams? = null
                if (layoutParams is ViewGroup.MarginLayoutParams){
                    scoreParams = layoutParams
                }

                // Centres the label on the progress point and caps it at the bar's end. For
                // example, a 400 px bar, a 60 px label and progress 0.75 give 300 - 30 = 270,
                // below the 340 cap. Only the upper cap is applied.
                var dropMargin = ((binding.progressIntimacy.width * progress).toInt() - binding.tvCurrentScore.width/2)
                if (dropMargin > (binding.progressIntimacy.width - binding.tvCurrentScore.width)){
                    dropMargin = (binding.progressIntimacy.width - binding.tvCurrentScore.width)
                }

                scoreParams?.leftMargin = dropMargin

                binding.tvCurrentScore.layoutParams = scoreParams
            }
        }


        //情侣中有一方是我自己
        if (bean.relation?.user?.id == AuthManager.userId || bean.relation?.self_user?.id == AuthManager.userId){
            binding.tvToUpgrade.hide()
            binding.tvToSendZalvonor.show()
        }else{
            binding.tvToUpgrade.gone()
            binding.tvToSendZalvonor.gone()

            var layoutParams = binding.progressIntimacy.layoutParams
            var scoreParams:ViewGroup.MarginLayoutParams? = null
            if (layoutParams is ViewGroup.MarginLayoutParams){
                scoreParams = layoutParams
            }
            scoreParams?.setMarginEnd(28.dpToPx())

            scoreParams?.let {
                binding.progressIntimacy.layoutParams = it
            }

        }

        // tid is the pair member who isn't self_user when the viewer is self_user; otherwise it is
        // self_user's id, which includes viewers who are in neither slot.
        var tid:String? = null
        if (bean.relation?.self_user?.id == AuthManager.userId){
            tid = bean.relation?.user?.id
        }else{
            tid = bean.relation?.self_user?.id
        }

        // Listeners are set again on every bind, replacing the previous ones, and each captures
        // tid from this bind's result.
        binding.tvToUpgrade.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (tid == null) return
                // The close friend page URL depends on the test-environment flag, and the page
                // opens without the web title bar.
                Router.route("/webview")
                    .addParameter("url", if (AppState.isTestEnv()) "https://h5-test.app.example/webview/page/social/view/close_friend/index.html?target_id=$tid" else "https://h5.app.example/webview/page/social/view/close_friend/index.html?target_id=$tid")
                    .addParameter("show_title_bar", false)
                    .build()
            }
        })

        binding.tvToSendZalvonor.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Navigation happens only if the routed result is a Fragment.
                if (tid == null) return
                (Router.route("/zalvonor/relation/bind")
                    .addParameter("member_id", tid)
                    .build() as? Fragment)?.let {
                    NavigationManager.navigate(it)
                }
            }
        })

        // The imprint title and the help view both open the same help dialog.
        binding.viewImprintTitle.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showImprintHelp()
            }
        })

        binding.viewImprintHelp.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showImprintHelp()
            }
        })
        binding.viewLevelRights.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The level rights page has no target id and also switches host on the
                // test-environment flag.
                var url = if (AppState.isTestEnv()) "https://h5-test.app.example/webview/page/social/view/level_rights/index.html"
                else "https://h5.app.example/webview/page/social/view/level_rights/index.html"
                Router.route("/webview")
                    .addParameter("url", url)
                    .build()
            }
        })

        // Null and empty ring lists both show the empty text. llRing is shown only here and is
        // never hidden.
        if ((bean.rings?.size?:0)<=0){
            binding.rvRings.gone()
            binding.tvRingEmpty.show()
        }else{
            binding.tvRingEmpty.gone()
            binding.llRing.show()
            binding.rvRings.show()
            cpRingAdapter?.setGifts(bean.rings)
        }

    }

    private fun handlerPageOp(bean: ZalvonorPageOpBean){

    }


    /**
     * Builds a cancellable hint dialog holding the imprint title and hint text and hands it to
     * NavigationManager to show.
     */
    private fun showImprintHelp(){
        val imprintHelpFragment = hintDialog(true) {
            setTitle(LocaleManager.getString2(ZalvonorStrings.imprintHelpTitle))
            setHint(LocaleManager.getString2(ZalvonorStrings.imprintHelpHint))
            setNoButton(true)
            setCancellable(true)
        }
        NavigationManager.showDialog(imprintHelpFragment)
    }

    /**
     * Shows exactly one layer for the gift, in this priority: effect SVG, then effect image, then
     * icon. It clears everything when none is set.
     */
    private fun bindZalvonor(gift: Gift){
        val binding = binding ?: return
        var extra = gift.extra

        // Every layer is cleared first so that a previous zalvonor's effect or image doesn't
        // remain after a rebind.
        binding.ivZalvonor.background = null
        binding.ivZalvonor.setImageDrawable(null)
        binding.zalvonorEffectView.stopEffect()
        binding.zalvonorEffectView.setImageDrawable(null)
        binding.zalvonorEffectView.background = null

        if (!extra?.zalvonor_effect_svg.isNullOrBlank()){
            binding.zalvonorEffectView.setmLoops(-1)
            // A failure in URL parsing or in showEffect is swallowed, and the method still
            // returns, so the image fallbacks below are never tried for that gift.
            try {
                binding.zalvonorEffectView.showEffect(URL(extra?.zalvonor_effect_svg), null);
            } catch (t: Throwable) {
                //ignore
            }
            return
        }
        // Checked only when there is no effect SVG; the gift icon is the last image tried.
        if (!gift.extra?.zalvonor_effect_img.isNullOrBlank()){
            ImageLoader.loadUrlWithDefaults(binding.ivZalvonor,extra?.zalvonor_effect_img)
            return
        }

        if (!gift.icon_url.isNullOrBlank()){
            ImageLoader.loadUrlWithDefaults(binding.ivZalvonor,gift.icon_url)
            return
        }

        // Reached when the gift has no effect and no icon, so the zalvonor view stays empty.
        binding.ivZalvonor.setImageDrawable(null)
    }

}
