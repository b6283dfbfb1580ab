/*
 * Shows a moment as a swipeable pager of child fragments built through the router. onCreate first
 * injects the public fields from the route and registers for bus events. onCreateView then
 * inflates the layout once and calls initView, which reads those fields. The first page is a media
 * preview, and a second page with the author's profile is added for two source values. Back
 * presses and any SilentEvent both pop the navigation stack to its root, and onDestroy unregisters
 * from the bus.
 */
package com.alrivio.business.moment.ui.activity

import format.DataFormat
import events.SilentEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.event.EventBusHelper
import app.ids.group2.LayoutRes2
import app.ids.group2.ResourceIdsGroup2
import app.navigation.NavExtra
import app.navigation2.NavigationManager
import app.router2.Router
import com.alrivio.business.moment.bean.ReplyNotification
import com.alrivio.business.moment.ui.adapter.MomentPreviewFragmentAdapter
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.VideoInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Activity：查看动态详情
 */
class MomentPreviewActivity : BaseImmersiveFragment() {
    private val TAG: String = MomentPreviewActivity::class.java.simpleName

    /**
     * Width and height are passed unchanged to the media preview route.
     */
    var width = 0

    var height = 0

    var momentId: String? = null

    /**
     * Picks the parameter set in initView. With the default value the profile page is also added,
     * so a route that omits come_from gets two pages.
     */
    var mComeFrom: String? = "page_recom_moment"

    var moment: Moment? = null

    var videoInfo: VideoInfo? = null

    var commentId: String? = null

    var img_position = 0

    var container_immersive: Boolean = true

    var container_status_color: Int = 0xff000000.toInt()

    var metaType: ReplyNotification.MetaType? = null

    private var mView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view is cached, so a later onCreateView reuses the same hierarchy and
        // initView does not rebuild the pager or its fragments.
        if (mView == null) {
            mView = inflater.inflate(LayoutRes2.momentPreview, container, false)
            initView()
        }
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLightStatus(false)
        setLightNavbar(false)
    }

    private fun initView() {
        // Back goes all the way to the root of the navigation stack, not just one step back.
        setOnBackListener {
            NavigationManager.popToRoot()
        }
        // The moment is tagged before it is serialized into the preview parameters. If moment is
        // null, this does nothing.
        moment?.sensorType = "full_moment_detail"
        val fragmentAdapter = MomentPreviewFragmentAdapter(childFragmentManager)
        val navigator = Router.route("route://media/previewNew")
            .addParameter("width", width)
            .addParameter("height", height)


        // The widget path passes only the moment id, come_from and comment id. It sends no
        // serialized moment, video info, image index or meta type, and sets no request code.
        if (mComeFrom == "widget_jump") {
            navigator.addParameter("moment_id", momentId)
            navigator.addParameter("come_from", mComeFrom)
            navigator.addParameter("comment_id", commentId)
            navigator.addParameter("container_status_color", 0xff000000.toInt())
            navigator.addParameter("container_immersive", true)
        } else {
            navigator.addParameter("moment", moment, DataFormat.SERIALIZABLE)
            navigator.addParameter("video_info", videoInfo, DataFormat.SERIALIZABLE)
            navigator.addParameter("comment_id", commentId)
            navigator.addParameter("img_position", img_position)
            navigator.addParameter("container_status_color", 0xff000000.toInt())
            navigator.addParameter("container_immersive", true)
            navigator.addParameter("meta_type", metaType, DataFormat.SERIALIZABLE)
            // Request code 217 is attached only on the non-widget path.
            val navExtra = NavExtra(requestCode = 217)
            navigator.withExtra(navExtra)
        }



        (navigator.build() as? Fragment)?.let { fragmentAdapter.fragments.add(it) }

        // Second page: the author's profile
        if (mComeFrom == "page_recom_moment" || mComeFrom == "page_close_friend_list") {
            // The member id comes from moment?.member?.id, so it may be null. On the widget path
            // this page is never added.
            val navigator2 = Router.route("route://member/info")
                .addParameter("id", moment?.member?.id)
                .addParameter("from", "moment_detail")
                .addParameter("from_tag", "MomentPreviewActivity147")
            (navigator2.build() as? Fragment)?.let { fragmentAdapter.fragments.add(it) }

        }

        // The pager holds whatever pages were built. For example, widget_jump gives one page,
        // while page_recom_moment gives two if both routes build Fragments. A route that does not
        // build a Fragment is dropped without notice.
        val pager = mView?.findViewById<ViewPager>(ResourceIdsGroup2.previewPager)
        pager?.adapter = fragmentAdapter
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here because initView, called from onCreateView later in the
        // lifecycle, reads the injected fields.
        Router.inject(this)
        // The bus registration is paired with unregister2 in onDestroy.
        EventBusHelper.register2(this)
    }
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
            // On entry the fragment grows from zero to full size, centred on its parent, over 300
            // ms. Exit uses the default animation.
            if(enter){
                return ScaleAnimation(0f, 1f, 0f,1f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f).apply {
                    this.duration = 300
                }
            }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveFinishPage(event: SilentEvent) {
        NavigationManager.popToRoot()
    }
}
