/*
 * Sets up the UI kit: it stores a Config, refreshes the cached UI color scheme, installs default
 * SmartRefreshLayout header and footer creators, and preloads emoji resources. None of the setup
 * happens unless initialize or configure receives a non-null context. configure edits the current
 * config in place and then re-runs initialize with it. Other entry points show the face auth
 * agreement dialog and cancel emoji downloads.
 */
package app.uikit

import android.content.Context
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.route.Route2
import app.router2.Router
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.component.showCommonDialog
import com.alrivio.core.uikit.emoji.UiKitEmojiResManager
import com.alrivio.core.uikit.view.UiKitClassicsRefreshFooter
import com.alrivio.core.uikit.view.UiKitClassicsRefreshHeader
import com.alrivio.core.uikit.view.configure_ui.UIConfigureManager
import core.common.CoreCommon
import emoji.EmojiGifManager
import kotlinx.coroutines.delay

object UiKitModule {

    private val TAG = UiKitModule::class.java.simpleName

    val logger = LogFacade.createLogger("core:uikit")

    /**
     * Only initialize replaces this object; configure mutates the same instance through its var
     * fields.
     */
    var config = Config()
        private set

    /**
     * debug and memberAge are vals, so configure cannot change them. Changing them needs
     * initialize with a new Config.
     */
    data class Config(
        val debug: Boolean = false,
        val memberAge: Int = 25,
        var loadingSvgResource: String? = null,
        var enableConfigUi: Boolean = true,
        /** Language of the emoji GIF lists; null leaves the choice to the server. */
        var languageId: String? = null,
    )

    /**
     * With a null context nothing happens, and the config is not even stored. A null config keeps
     * the stored one for the UI cache check. The loading svg is read from the argument, though, so
     * a null config installs creators without a custom resource.
     */
    @JvmStatic
    fun initialize(context: Context?, config: Config?) {
        logger.info(TAG, "initialize :: context = $context, config = $config")
        if (context != null) {
            if (config != null) {
                this.config = config
            }
            // ui 色值配色方案 更新到缓存中
            if (this.config.enableConfigUi) {
                UIConfigureManager.getInstance().updateUIConfigurePrefCache(context)
            }
            // 设置 Smart Refresh Layout 的 下拉刷新和上拉加载 动画资源
            setRefreshLayout(config?.loadingSvgResource);
        }
    }

    /**
     * 设置 Smart Refresh Layout 的 下拉刷新和上拉加载 动画资源
     */
    private fun setRefreshLayout(loadingSvgResource: String?) {
        // The creators are process-wide SmartRefreshLayout defaults, and each call replaces the
        // previous pair. The resource string is captured in the lambdas.
        logger.info(TAG, "setRefreshLayout :: setRefresh anim res to $loadingSvgResource")
        /**
         * 加载动画 设置。修改该方法中对应的内容来设置加载动画。如需自定义加载动画，仅需修改该方法实现即可。
         */
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            createHeader(loadingSvgResource, context, layout)
        }

        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            createFooter(loadingSvgResource, context, layout)
        }
    }

    private fun createHeader(
        loadingSvgResource: String?,
        context: Context,
        layout: RefreshLayout
    ): RefreshHeader {
        // The same string is passed as both resource arguments. When it is null, setResources is
        // not called.
        val header = UiKitClassicsRefreshHeader(context)
        if (loadingSvgResource != null) {
            header.setResources(loadingSvgResource, loadingSvgResource)
        }
        return header
    }

    private fun createFooter(
        loadingSvgResource: String?,
        context: Context,
        layout: RefreshLayout
    ): RefreshFooter {
        val footer = UiKitClassicsRefreshFooter(context)
        if (loadingSvgResource != null) {
            (footer).setResources(loadingSvgResource, loadingSvgResource)
        }
        return footer
    }

    /**
     * init runs on the current config object, and initialize then stores that same object and
     * reapplies it. With a null context, the edits remain in config but nothing is applied.
     */
    fun configure(context: Context?, init: Config.() -> Unit) = config.init().also {
        initialize(
            context,
            config
        )
    }

    fun release() {
        // Only stops emoji GIF downloads; the stored config and the refresh creators stay in
        // place.
        EmojiGifManager.getInstanceLazy().cancelDownloads()
    }

    fun showFaceAuthAgreement(requireRoute: Route2) {
        // A missing desc becomes an empty subtitle.
        val desc = requireRoute.getString("desc")
        showCommonDialog {
            setSubtitle(desc.orEmpty())
            setContent(LocaleManager.getString(R.string.uikit_face_agreement))
            // Exiting the dialog opens the face auth agreement route.
            setOnExitListener {
                Router.route("/face/auth/agreement").build()
            }
            setSingleText(LocaleManager.getString(R.string.uikit_confirm))
            setOnBackListener {}
        }
    }

    /**
     * 预加载Emoji资源：
     * - 首先下载表情资源列表
     * - 延迟5秒后预加载消息表情GIF
     */
    @JvmStatic
    fun downEmoji() {
        // 下载表情资源列表
        UiKitEmojiResManager.getInstance().downloadEmoticonList()

        // 延迟5秒后预加载消息表情GIF
        CoreCommon.appScope.launchSafe {
            // Runs in CoreCommon.appScope, so it is not tied to the caller. Each downEmoji call
            // starts its own delayed preload.
            delay(5000)
            EmojiGifManager.getInstanceLazy().preloadMessageEmoji()
        }
    }
}
