/*
 * Implements a ConstraintLayout overlay that plays a looping dance video from assets, shows a
 * formatted reward amount, and shows a combo counter. The counter's badge, icon, stroke colours
 * and text offset change with the count's tier. A host calls show first with a coroutine scope and
 * a lifecycle owner, and the view keeps both so later setComboCount calls can launch the bounce
 * job. setComboCount hides the combo group at zero; otherwise it writes the number, picks tier
 * styling from the configured hit thresholds or the built-in ones, and plays the slide-in only on
 * the first hit. hide stops playback and cancels the bounce job, releaseVideo frees the video view
 * separately, and closing is reported through closeClickCallback.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.utils.sound.ButtonAnimations
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.cydanix.ViewUtils
import com.cydanix.dp
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.databinding.ViewFarmGameMouseDanceBinding
import app.config2.ConfigManager
import app.util5.NumberFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class FarmGameMouseDanceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Job of the most recent bounce launch; startScaleAnim replaces it and stopScaleAnim cancels
     * it, so only one launch is tracked at a time.
     */
    private var scaleAnimJob: Job? = null

    /**
     * Stored by show and read by setComboCount; while it is null, startScaleAnim launches nothing
     * and scaleAnimJob becomes null.
     */
    var coroutineScope: CoroutineScope? = null

    /**
     * Stored by show alongside coroutineScope and passed by setComboCount to startScaleAnim.
     */
    var owner: LifecycleOwner? = null

    var binding: ViewFarmGameMouseDanceBinding

    /**
     * Invoked when the close button is clicked; while no host has set it, the click does nothing.
     */
    var closeClickCallback: (() -> Unit)? = null

    init {
        // Inflating with this as parent attaches the layout's views directly to this
        // ConstraintLayout, and binding must be assigned before initView wires the close button.
        binding = ViewFarmGameMouseDanceBinding.inflate(LayoutInflater.from(context), this)
        initView()
    }

    fun initView() {
        binding.mouseClose.setOnNoDoubleClickListener {
            closeClickCallback?.invoke()
        }
    }

    /**
     * Built-in tier table: picks one of seven styles by the fixed ranges 0..99, 100..499,
     * 500..999, 1000..1999, 2000..4999 and 5000..10000, with every other count, including anything
     * above 10000, taking the last style.
     */
    fun changeTextStyle(count: Int) {
        when (count) {
            in 0..99 -> {
                binding.mouseComboCountText.setStrokeShadowColor(Color.parseColor("#FFFF5353"), Color.parseColor("#FFE6325F"))
                binding.mouseComboText.setStrokeShadowColor(Color.parseColor("#FFFD6265"), Color.parseColor("#FFC65255"))
                binding.mouseComboBadge.setImageResource(MiningDrawables.tierBadge0)
                binding.mouseComboIcon.setImageResource(MiningDrawables.tierIcon0)
                val layoutParams1 = binding.mouseComboCountText.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams1.topMargin = 4.dp
                layoutParams1.leftMargin = 37.dp
                // Assigning layoutParams back, instead of only mutating the object, makes the view
                // request a new layout so the changed margins take effect.
                binding.mouseComboCountText.layoutParams = layoutParams1
            }

            in 100..499 -> {
                binding.mouseComboCountText.setStrokeShadowColor(Color.parseColor("#FFD67103"), Color.parseColor("#FFD67103"))
                binding.mouseComboText.setStrokeShadowColor(Color.parseColor("#FFFF7C0B"), Color.parseColor("#FFFF9625"))
                binding.mouseComboBadge.setImageResource(MiningDrawables.tierBadge1)
                binding.mouseComboIcon.setImageResource(MiningDrawables.tierIcon1)
                val layoutParams1 = binding.mouseComboCountText.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams1.topMargin = 4.dp
                layoutParams1.leftMargin = 31.dp
                binding.mouseComboCountText.layoutParams = layoutParams1
            }

            in 500..999 -> {
                binding.mouseComboCountText.setStrokeShadowColor(Color.parseColor("#FFD81268"), Color.parseColor("#FFBD1D58"))
                binding.mouseComboText.setStrokeShadowColor(Color.parseColor("#FFFF6FB4"), Color.parseColor("#FFFF80C7"))
                binding.mouseComboBadge.setImageResource(MiningDrawables.tierBadge2)
                binding.mouseComboIcon.setImageResource(MiningDrawables.tierIcon2)
                val layoutParams1 = binding.mouseComboCountText.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams1.topMargin = 4.dp
                layoutParams1.leftMargin = 31.dp
                binding.mouseComboCountText.layoutParams = layoutParams1
            }

            in 1000..1999 -> {
                binding.mouseComboCountText.setStrokeShadowColor(Color.parseColor("#FFFF0351"), Color.parseColor("#FF0053FF"))
                binding.mouseComboText.setStrokeShadowColor(Color.parseColor("#FF0077D7"), Color.parseColor("#FF009CE8"))
                binding.mouseComboBadge.setImageResource(MiningDrawables.tierBadge3)
                binding.mouseComboIcon.setImageResource(MiningDrawables.tierIcon3)
                val layoutParams1 = binding.mouseComboCountText.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams1.topMargin = 4.dp
                layoutParams1.leftMargin = 29.dp
                binding.mouseComboCountText.layoutParams = layoutParams1
            }

            in 2000..4999 -> {
                binding.mouseComboCountText.setStrokeShadowColor(Color.parseColor("#FFD81268"), Color.parseColor("#FFBD1D58"))
                binding.mouseComboText.setStrokeShadowColor(Color.parseColor("#FFA929D1"), Color.parseColor("#FFA929D1"))
                binding.mouseComboBadge.setImageResource(MiningDrawables.tierBadge4)
                binding.mouseComboIcon.setImageResource(MiningDrawables.tierIcon4)
                val layoutParams1 = binding.mouseComboCountText.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams1.topMargin = 4.dp
                layoutParams1.leftMargin = 25.dp
                binding.mouseComboCountText.layoutParams = layoutParams1
            }

            in 5000..10000 -> {
                binding.mouseComboCountText.setStrokeShadowColor(Color.parseColor("#FF7D039A"), Color.parseColor("#FF76079D"))
                binding.mouseComboText.setStrokeShadowColor(Color.parseColor("#FF3919B7"), Color.parseColor("#FF5342D4"))
                binding.mouseComboBadge.setImageResource(MiningDrawables.tierBadge5)
                binding.mouseComboIcon.setImageResource(MiningDrawables.tierIcon5)
                val layoutParams1 = binding.mouseComboCountText.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams1.topMargin = 4.dp
                layoutParams1.leftMargin = 25.dp
                binding.mouseComboCountText.layoutParams = layoutParams1
            }

            else -> {
                binding.mouseComboCountText.setStrokeShadowColor(Color.parseColor("#FFFBFFDF"), Color.parseColor("#FFB30A98"))
                binding.mouseComboText.setStrokeShadowColor(Color.parseColor("#FF02AA42"), Color.parseColor("#FF02AA42"))
                binding.mouseComboBadge.setImageResource(MiningDrawables.tierBadge6)
                binding.mouseComboIcon.setImageResource(MiningDrawables.tierIcon6)
                // These text colours are set only in this branch; the white reset below skips
                // counts above 10000, so for example 12000 keeps them along with a 6dp top and
                // 37dp left margin.
                binding.mouseComboCountText.setTextColor(Color.parseColor("#FFCA2CF7"))
                binding.mouseComboText.setTextColor(Color.parseColor("#FF85FFD8"))
                val layoutParams1 = binding.mouseComboCountText.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams1.topMargin = 6.dp
                layoutParams1.leftMargin = 37.dp
                binding.mouseComboCountText.layoutParams = layoutParams1
            }

        }
        // Runs after the when so it also overrides colours left from an earlier else-branch call;
        // e.g. a count of 250 after 12000 turns both texts white again.
        if (count <= 10000) {
            binding.mouseComboCountText.setTextColor(Color.WHITE)
            binding.mouseComboText.setTextColor(Color.WHITE)
        }

    }

    /**
     * Same seven styles as changeTextStyle, but the range bounds come from the first six entries
     * of the configured hit array, checked in order so the first matching range wins.
     */
    fun changeTextStyleConfig(count: Int) {
        // The cast accepts null but throws if moduleConfig holds a non-null value of another type.
        val appConfig = ConfigManager.moduleConfig.get() as AppConfiguration?
        val hitArray = appConfig?.whackMoleCfg?.hitArray
        // Without at least seven configured tiers, use the built-in thresholds
        if (hitArray == null || hitArray.isEmpty() || hitArray.size < 7) {
            changeTextStyle(count)
            return
        }
        // Tier 0 includes its own lastMaxTimes, while tiers 1 to 5 start one above theirs, so a
        // bound equal to the previous tier's maxTimes stays in the lower tier; e.g. an entry with
        // lastMaxTimes 99 and maxTimes 499 gives tier 1 the counts 100..499. Entries from index 6
        // on are not read.
        when (count) {
            in hitArray[0].lastMaxTimes..hitArray[0].maxTimes -> {
                binding.mouseComboCountText.setStrokeShadowColor(Color.parseColor("#FFFF5353"), Color.parseColor("#FFE6325F"))
                binding.mouseComboText.setStrokeShadowColor(Color.parseColor("#FFFD6265"), Color.parseColor("#FFC65255"))
                binding.mouseComboBadge.setImageResource(MiningDrawables.tierBadge0)
                binding.mouseComboIcon.setImageResource(MiningDrawables.tierIcon0)
                val layoutParams1 = binding.mouseComboCountText.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams1.topMargin = 4.dp
                layoutParams1.leftMargin = 37.dp
                binding.mouseComboCountText.layoutParams = layoutParams1
            }

            in (hitArray[1].lastMaxTimes + 1)..hitArray[1].maxTimes -> {
                binding.mouseComboCountText.setStrokeShadowColor(Color.parseColor("#FFD67103"), Color.parseColor("#FFD67103"))
                binding.mouseComboText.setStrokeShadowColor(Color.parseColor("#FFFF7C0B"), Color.parseColor("#FFFF9625"))
                binding.mouseComboBadge.setImageResource(MiningDrawables.tierBadge1)
                binding.mouseComboIcon.setImageResource(MiningDrawables.tierIcon1)
                val layoutParams1 = binding.mouseComboCountText.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams1.topMargin = 4.dp
                layoutParams1.leftMargin = 31.dp
                binding.mouseComboCountText.layoutParams = layoutParams1
            }

            in (hitArray[2].lastMaxTimes + 1)..hitArray[2].maxTimes -> {
                binding.mouseComboCountText.setStrokeShadowColor(Color.parseColor("#FFD81268"), Color.parseColor("#FFBD1D58"))
                binding.mouseComboText.setStrokeShadowColor(Color.parseColor("#FFFF6FB4"), Color.parseColor("#FFFF80C7"))
                binding.mouseComboBadge.setImageResource(MiningDrawables.tierBadge2)
                binding.mouseComboIcon.setImageResource(MiningDrawables.tierIcon2)
                val layoutParams1 = binding.mouseComboCountText.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams1.topMargin = 4.dp
                layoutParams1.leftMargin = 31.dp
                binding.mouseComboCountText.layoutParams = layoutParams1
            }

            in (hitArray[3].lastMaxTimes + 1)..hitArray[3].maxTimes -> {
                binding.mouseComboCountText.setStrokeShadowColor(Color.parseColor("#FFFF0351"), Color.parseColor("#FF0053FF"))
                binding.mouseComboText.setStrokeShadowColor(Color.parseColor("#FF0077D7"), Color.parseColor("#FF009CE8"))
                binding.mouseComboBadge.setImageResource(MiningDrawables.tierBadge3)
                binding.mouseComboIcon.setImageResource(MiningDrawables.tierIcon3)
                val layoutParams1 = binding.mouseComboCountText.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams1.topMargin = 4.dp
                layoutParams1.leftMargin = 29.dp
                binding.mouseComboCountText.layoutParams = layoutParams1
            }

            in (hitArray[4].lastMaxTimes + 1)..hitArray[4].maxTimes -> {
                binding.mouseComboCountText.setStrokeShadowColor(Color.parseColor("#FFD81268"), Color.parseColor("#FFBD1D58"))
                binding.mouseComboText.setStrokeShadowColor(Color.parseColor("#FFA929D1"), Color.parseColor("#FFA929D1"))
                binding.mouseComboBadge.setImageResource(MiningDrawables.tierBadge4)
                binding.mouseComboIcon.setImageResource(MiningDrawables.tierIcon4)
                val layoutParams1 = binding.mouseComboCountText.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams1.topMargin = 4.dp
                layoutParams1.leftMargin = 25.dp
                binding.mouseComboCountText.layoutParams = layoutParams1
            }

            in (hitArray[5].lastMaxTimes + 1)..hitArray[5].maxTimes -> {
                binding.mouseComboCountText.setStrokeShadowColor(Color.parseColor("#FF7D039A"), Color.parseColor("#FF76079D"))
                binding.mouseComboText.setStrokeShadowColor(Color.parseColor("#FF3919B7"), Color.parseColor("#FF5342D4"))
                binding.mouseComboBadge.setImageResource(MiningDrawables.tierBadge5)
                binding.mouseComboIcon.setImageResource(MiningDrawables.tierIcon5)
                val layoutParams1 = binding.mouseComboCountText.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams1.topMargin = 4.dp
                layoutParams1.leftMargin = 25.dp
                binding.mouseComboCountText.layoutParams = layoutParams1
            }

            else -> {
                // Reached for counts outside all six configured ranges, such as anything above
                // hitArray[5].maxTimes.
                binding.mouseComboCountText.setStrokeShadowColor(Color.parseColor("#FFFBFFDF"), Color.parseColor("#FFB30A98"))
                binding.mouseComboText.setStrokeShadowColor(Color.parseColor("#FF02AA42"), Color.parseColor("#FF02AA42"))
                binding.mouseComboBadge.setImageResource(MiningDrawables.tierBadge6)
                binding.mouseComboIcon.setImageResource(MiningDrawables.tierIcon6)
                binding.mouseComboCountText.setTextColor(Color.parseColor("#FFCA2CF7"))
                binding.mouseComboText.setTextColor(Color.parseColor("#FF85FFD8"))
                val layoutParams1 = binding.mouseComboCountText.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams1.topMargin = 6.dp
                layoutParams1.leftMargin = 37.dp
                binding.mouseComboCountText.layoutParams = layoutParams1
            }

        }
        // Mirrors the 10000 check of changeTextStyle using the configured top of tier 5, so the
        // else-branch text colours survive only above that bound.
        if (count <= hitArray[5].maxTimes) {
            binding.mouseComboCountText.setTextColor(Color.WHITE)
            binding.mouseComboText.setTextColor(Color.WHITE)
        }

    }

    /**
     * Reveals the reward layout on every update and shows the amount through
     * NumberFormatter.formatWithSuffix.
     */
    fun updateReward(count: Long) {
        ViewUtils.show(binding.mouseGoldTextLayout)
        binding.mouseGoldText.text = NumberFormatter.formatWithSuffix(count)
    }

    fun setComboCount(count: Int) {
        // A zero count hides the whole combo group and returns early, so no styling or animation
        // runs for it.
        if (count == 0) {
            ViewUtils.hide(binding.mouseComboGroup)
            return
        }
        ViewUtils.show(binding.mouseComboGroup)
        binding.mouseComboCountText.text = "$count"
        changeTextStyleConfig(count)
        // The slide-in plays only when a combo starts at 1; later counts get only the bounce from
        // startScaleAnim.
        if (count == 1) {
            ButtonAnimations.slideInCombo(binding.mouseComboCountBgLayout, binding.mouseComboBgLayout).start()
        }
        // Uses the scope and owner saved by show, so counts set before show launch no bounce.
        startScaleAnim(coroutineScope, owner)
    }

    fun show(coroutineScope: CoroutineScope, owner: LifecycleOwner) {
        // Keeping these is what lets setComboCount animate later, so show must run before combo
        // updates are expected to bounce.
        this.coroutineScope = coroutineScope
        this.owner = owner
        ViewUtils.show(this)
        // Tags later crash reports with this view's class name; hide does not clear the key.
        Firebase.crashlytics.setCustomKey("ViewName", FarmGameMouseDanceView::class.java.name)
        // The video asset is set and looped inside a coroutine started by launchHttp on the given
        // scope, not directly in show.
        coroutineScope.launchHttp {
            binding.mouseDanceVideo.apply {
                setVideoFromAssets("farm_game_mouse_dance.mp4")
                setLooping(true)
            }
        }

    }

    fun startScaleAnim(coroutineScope: CoroutineScope?, owner: LifecycleOwner?) {
        // Cancelling the previous job first means rapid combo updates replace the tracked job
        // instead of stacking jobs.
        stopScaleAnim()
        scaleAnimJob = coroutineScope?.launchSafe {
            ButtonAnimations.bounceDownStep(binding.mouseComboGroup).start()
            // The job stays active for 16 ms after starting the animator, which is the window in
            // which stopScaleAnim can still cancel it.
            delay(16)
        }
    }

    fun stopScaleAnim() {
        // Null-safe, so it may be called before any bounce was launched or more than once.
        scaleAnimJob?.cancel()
    }

    fun hide() {
        ViewUtils.hide(this)
        binding.mouseDanceVideo?.apply {
            // Playback is stopped only while it is running; the video view itself stays alive
            // until releaseVideo.
            if (isPlaying) {
                stop()
            }
        }
        stopScaleAnim()
    }

    /**
     * Release the resources held by the dance video view.
     */
    fun releaseVideo() {
        // Unlike hide, this neither hides the view nor cancels the bounce job; it only releases
        // the video view.
        binding.mouseDanceVideo?.apply {
            release()
        }
    }

}
