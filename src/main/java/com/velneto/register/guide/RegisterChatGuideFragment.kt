/*
 * Shows the chat guide as a full-screen dialog fragment that implements ChatGuideView and hands
 * its logic to ChatGuidePresenterImpl. The presenter is created in onCreate and the binding is
 * inflated once in onCreateView. onViewCreated then sets the background and calls loadData, which
 * pushes the avatar, greeting and animations back through the view methods. The action button logs
 * an analytics event and asks the presenter to go to chat; the subtitle only posts a click event
 * and closes the page. Dismissal is posted to the main thread rather than done inline.
 */
package com.velneto.register.guide

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.event.EventBusHelper
import app.event.FlagEvent
import app.event7.FriendClickEvent
import app.util5.dpToPx
import app.image2.ImageLoader
import app.queue.ThreadUtils
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.register.RegisterDrawables
import com.velneto.register.ThemeIds
import com.velneto.register.databinding.RegisterChatGuideFragmentBinding
import java.io.File
import statistics.BaseEvent

class RegisterChatGuideFragment : BaseDialogFragment(), ChatGuideView {
    private var binding: RegisterChatGuideFragmentBinding? = null

    private var presenter: ChatGuidePresenter? = null

    private fun initData() {
        presenter?.loadData()
        EventBusHelper.post(FlagEvent())
    }

    private fun initView() {
        binding?.apply {
            actionButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The analytics event is sent before navigation; if the analytics plugin is
                    // absent, nothing is logged.
                    val e = BaseEvent("login_register_click")
                        .put("title", "interest_selection")
                        .put("element_content", "go_to_chat")
                    val module =
                        AnalyticsSdk.findPlugin(AnalyticsApi::class.java) as AnalyticsApi?
                    module?.handleEvent(e)
                    EventBusHelper.post(FriendClickEvent(true))
                    presenter?.goToChat()
                }
            })
            subtitleText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Marks the click as ignored and closes without asking the presenter for a
                    // chat target.
                    EventBusHelper.post(FriendClickEvent(clickIgnore = true))
                    closePage()
                }
            })
        }
    }

    // Theme for the immersive page; the window flags are applied in onStart once the dialog exists
    private fun setImmer() {
        setStyle(
            STYLE_NORMAL,
            ThemeIds.themeValue
        )
    }

    // Translucent navigation bar with transparent system bars
    override fun onStart() {
        super.onStart()
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        dialog?.window?.navigationBarColor = Color.TRANSPARENT
        dialog?.window?.statusBarColor = Color.TRANSPARENT
    }

    override fun closePage() {
        // Dismissal is deferred to the main thread and skipped when the fragment no longer has a
        // context. dismissAllowingStateLoss avoids failing when state has already been saved.
        ThreadUtils.runOnMainDelayed {
            if (context != null) {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ChatGuidePresenterImpl(this)
        // setStyle must run before the dialog is created, so it is called from onCreate after the
        // presenter exists.
        setImmer()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reusing an existing binding means the listeners are set and the page-view event is
        // logged only once per fragment instance.
        if (binding == null) {
            binding = RegisterChatGuideFragmentBinding.inflate(inflater, container, false)
            initView()
            val module = AnalyticsSdk.findPlugin(AnalyticsApi::class.java) as AnalyticsApi?
            module?.handleEvent(
                BaseEvent("alrivio_page_view")
                    .put("title", "go_to_chat")
            )
        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Restarts the animations on every resume; on first display this runs after loadData has
        // already started them once.
        presenter?.apply {
            showHeartAndOtherView(isMale())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ImageLoader.loadBackgroundWithDefaults(
            binding?.contentLayout,
            RegisterDrawables.chatGuideBackground,
            overrideWidth = 240.dpToPx(),
            overrideHeight = 480.dpToPx()
        )
        // Runs after the binding exists, so the view callbacks triggered by loadData have views to
        // fill.
        initData()
    }

    override fun showAvatar(url: String?) {
        binding?.apply {
            // Image loading is queued on the main thread instead of running directly inside this
            // callback.
            ThreadUtils.runOnMainDelayed {
                ImageLoader.loadUrlWithDefaults(
                    iconImage,
                    url,
                    isCircle = true
                )
            }
        }
    }

    override fun showHeartAndOtherView(isMale: Boolean) {
        binding?.apply {
            svgaImage.setmLoops(-1)
            svgaImage.showEffect(
                "reg_chat_guide_heart.svga"
            )
            svgaImageSecond.setmLoops(-1)
            // The second animation shows the opposite sex, so a male member sees the female effect
            // and any other member sees the male one.
            if (isMale) {
                svgaImageSecond.showEffect(
                    "reg_chat_guide_female.svga"
                )
            } else {
                svgaImageSecond.showEffect(
                    "reg_chat_guide_male.svga"
                )
            }
        }
    }

    override fun showHiInfo(msg: String) {
        binding?.apply {
            // Replaces the title text with the greeting chosen by the presenter.
            this.titleText.text = msg
        }
    }

    override fun showLocalAvatar(path: File) {
        binding?.apply {
            ThreadUtils.runOnMainDelayed {
                // Loads the local avatar file as a circle, queued on the main thread the same way
                // as the URL avatar.
                ImageLoader.loadFileWithDefaults(
                    iconImage,
                    path,
                    isCircle = true
                )
            }
        }
    }
}
