/*
 * Lets the user pick interest tags, up to MAX_COUNT, and hands the selection to an exit listener
 * before popping navigation to the root. onCreateView inflates once, wires the views, and creates
 * a TagsPresenterImpl with the current member's sex (0 when there is no member). The presenter
 * then calls back through the TagsView methods to toggle the content spinner, show an error toast
 * or supply tag groups. loadTags feeds those groups to the adapter, whose change callback enables
 * the continue button only while at least one tag is selected. Continue reports the adapter's
 * selection, back reports an empty list, and a click on d pops without reporting.
 */
package com.cydanix.feature.member.tags

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.page.PageTracker
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.util5.dpToPx
import com.cydanix.feature.member.tags.adapter.MaleUserTagsAdapter
import com.cydanix.feature.member.tags.bean.UserTag
import com.cydanix.feature.member.tags.bean.UserTagGroup
import com.cydanix.feature.member.tags.databinding.MaleTagsFragmentBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.cydanix.hide
import com.cydanix.show
import member.tags.register.RegisterTagsFetcherImpl

class MaleTagsFragment : BaseImmersiveFragment(), TagsView {

    private var _binding: MaleTagsFragmentBinding? = null
    private var mAdapter: MaleUserTagsAdapter? = null
    private var mOnExit: ((tags: List<UserTag>) -> Unit)? = null

    private var presenter: TagsPresenter? = null

    val binding: MaleTagsFragmentBinding get() = _binding!!

    private fun initView() {
        ImageLoader.loadResourceSized(
            binding.e,
            R.drawable.login_guide_choice_bg,
            dpToPx(360),
            dpToPx(268)
        )

        // The subtitle embeds MAX_COUNT; with 5, the first "5" found in the formatted text gets
        // the color span, covering one character.
        val text: String = LocaleManager.getFormattedString(R.string.login_guide_choice_tags_subtitle, MAX_COUNT).toString()
        val spanStr = SpannableString(text)
        val str = MAX_COUNT.toString()
        val start = text.indexOf(str)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#B241FF"))
        spanStr.setSpan(colorSpan, start, start + str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.j.text = spanStr
        binding.k.setOnClickListener {
            PageTracker.trackLoginRegisterClick("interest_selection", "continue")
            // Falls back to an empty list when no adapter exists yet because the tags have not
            // loaded.
            val tags = mAdapter?.selectedTags ?: emptyList()
            exit(tags)
        }
        binding.d.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                context?.let {
                    val nav = NavigationManager.getNavigator2(it)
                    nav.popToRoot()
                }
            }
        })
        // Back press still notifies the listener, with an empty list, and then pops.
        setOnBackListener {
            exit(emptyList())
        }
    }

    /**
     * Posted to the main thread; the listener always runs, but the pop is skipped once the context
     * is gone.
     */
    fun exit(tags: List<UserTag>) {
        ThreadUtils.runOnMainDelayed {
            mOnExit?.invoke(tags)
            context?.let {
                val nav = NavigationManager.getNavigator2(it)
                nav.popToRoot()
            }
        }
    }

    override fun loadTags(tags: List<UserTagGroup>) {
        ThreadUtils.runOnMainDelayed {
            val list = mutableListOf<Pair<Int, UserTagGroup>>()

            // Each group appears twice, once per item type
            val types = intArrayOf(1, 2)
            tags.forEach {
                types.forEach { type ->
                    list.add(type to it)
                }
            }

            // For two groups A and B the adapter receives [(1,A),(2,A),(1,B),(2,B)] together with
            // the selection cap.
            mAdapter = MaleUserTagsAdapter(MAX_COUNT, list)
            mAdapter?.setOnTagsChangedListener {
                binding.k.isEnabled = it.isNotEmpty()
            }
            binding.f.adapter = mAdapter
        }
    }

    fun exitFragment() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (null == _binding) {
            _binding = MaleTagsFragmentBinding.inflate(inflater, container, false)
            initView()

            presenter = TagsPresenterImpl(view = this, gender = AuthManager.getMemberManager().getCurrentMember()?.sex ?: 0, repo = RegisterTagsFetcherImpl())
            presenter?.loadData()

            PageTracker.trackPageView("interest_selection")
        }
        return _binding?.root
    }

    /**
     * The presenter calls this from its fetch callback, so the visibility change is posted to the
     * main thread.
     */
    override fun setContentLoading(isLoading: Boolean) {
        ThreadUtils.runOnMainDelayed {
            if (isLoading) {
                binding.b.show()
            } else {
                binding.b.hide()
            }
        }
    }

    fun setOnExitListener(listener: ((tags: List<UserTag>) -> Unit)? = null) {
        mOnExit = listener
    }

    /**
     * Blank messages are dropped rather than shown as an empty toast.
     */
    override fun showMsg(msg: String) {
        if (msg.isBlank()) {
            return
        }
        ToastUtils.showTextToast(msg)
    }

    fun setSubmitLoading(isLoading: Boolean) {
        ThreadUtils.runOnMainDelayed {
            if (isLoading) {
                binding.i.show()
            } else {
                binding.i.hide()
            }
        }
    }

    companion object {
        /**
         * Upper limit passed to the adapter and shown, highlighted, in the subtitle.
         */
        const val MAX_COUNT = 5
    }
}
