/*
 * Shows a list of recommended members fetched from TagsApi and reports the chosen one, or none, to
 * an exit listener before popping navigation to the root. onCreateView inflates the binding once,
 * sets up the background and buttons, then starts the request. The response callback builds the
 * adapter on the main thread, and picking an item stores it in mSelectedMember and calls exit.
 * exit turns that selection into a Member with id, nickname and avatar copied over, or passes null
 * when nothing was picked.
 */
package com.cydanix.feature.member.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.NetworkManager
import app.image2.ImageLoader
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.util5.AppUtils
import app.util5.dpToPx
import com.cydanix.feature.member.tags.adapter.RecomMemberListAdapter
import com.cydanix.feature.member.tags.bean.RegisterRecomMember
import com.cydanix.feature.member.tags.databinding.LoginGuideChoiceFriendBinding
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import member.tags.register.TagsApi

class MaleRecomListFragment : BaseImmersiveFragment() {

    private var _binding: LoginGuideChoiceFriendBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout, since _binding starts null.
     */
    val binding: LoginGuideChoiceFriendBinding get() = _binding!!

    private var mOnExit: ((member: Member?) -> Unit)? = null

    /**
     * Set by the adapter's selection callback; exit maps it to a Member, and while it is null the
     * listener receives null.
     */
    var mSelectedMember: RegisterRecomMember? = null

    private fun getRecomMemberList() {
        val service = NetworkManager.createService(TagsApi::class.java)
        service.getRecomMembers().enqueue {
            setResponseCallback { onSuccess, response ->
                ThreadUtils.runOnMainDelayed {
                    // The response can arrive after the fragment has lost its context, so the list
                    // is only set up while the context is still alive.
                    if (!AppUtils.isContextAlive(context)) {
                        return@runOnMainDelayed
                    }
                    binding.d.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    // A response whose data is not a List gives the adapter a null list.
                    val adapter = RecomMemberListAdapter(requireContext(), response.data as? List<RegisterRecomMember>)
                    binding.d.adapter = adapter
                    adapter.setOnItemSelectedListener { member ->
                        mSelectedMember = member
                        exit()
                    }
                }
            }
        }
    }

    private fun initView() {
        ImageLoader.loadResourceSized(
            binding.c,
            R.drawable.login_guide_choice_bg,
            dpToPx(360),
            dpToPx(268)
        )
        binding.e.setOnClickListener {
            exit()
        }
        setOnBackListener {
            // Back press is ignored on this screen
        }
    }

    fun exit() {
        ThreadUtils.runOnMainDelayed {
            mOnExit?.invoke(
                if (null != mSelectedMember) Member().apply {
                    id = mSelectedMember?.user_id
                    nickname = mSelectedMember?.nickname
                    avatar_url = mSelectedMember?.avatar_url
                } else null
            )

            // The listener runs before the pop; the pop is skipped once the screen has lost its context.
            if (!AppUtils.isContextAlive(context)) {
                return@runOnMainDelayed
            }
            val nav = NavigationManager.getNavigator2(requireContext())
            nav.popToRoot()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Guarded so a recreated view reuses the existing binding without wiring the views or
        // fetching again.
        if (null == _binding) {
            _binding = LoginGuideChoiceFriendBinding.inflate(inflater, container, false)
            initView()
            getRecomMemberList()
        }
        return _binding?.root
    }

    /**
     * Passing nothing clears the listener, so exit still pops but reports to no one.
     */
    fun setOnExitListener(listener: ((member: Member?) -> Unit)? = null) {
        mOnExit = listener
    }

    companion object
}
