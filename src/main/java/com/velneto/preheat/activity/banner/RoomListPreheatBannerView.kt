/*
 * Shows preheat activities in a banner and handles its three click actions: subscribe calls the
 * preheat API, enter-room navigates to the live page, and item click opens a detail dialog.
 * bindData supplies the list and shows or hides the view by its size. A successful subscribe
 * mutates the stored beans in place and refreshes the matching page.
 */
package com.velneto.preheat.activity.banner

import res.ResKeys
import app.client.NetworkManager
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.preheat.banner.PreHeatBannerCreator
import app.preheat.banner.PreHeatBannerListener
import app.router2.Router
import com.cydanix.feature.common.bean.bean.preheat.PreHeatActivityBean
import com.cydanix.ViewUtils
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.preheat.activity.bean.PreheatParamBean
import com.velneto.preheat.activity.databinding.BannerViewPreheatActivityBinding
import com.velneto.preheat.activity.dialog.PreheatActivityDetailDialog
import core.common.CoreCommon
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import preheat.PreHeatApi

class RoomListPreheatBannerView : FrameLayout {
    private var bannerCreator = PreHeatBannerCreator()
    /**
     * Inflated and attached to this view during construction, before either constructor body runs.
     */
    internal var binding: BannerViewPreheatActivityBinding? =
        BannerViewPreheatActivityBinding.inflate(LayoutInflater.from(context), this, true)
    internal var mActivityList: List<PreHeatActivityBean>? = null

    /**
     * Unlike the two-argument constructor, this one skips initView, so no listener, holder creator
     * or turning time is set.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    private fun initView() {
        binding?.apply {
            banner.setAutoTurningTime(5000)
            banner.setHolderCreator(bannerCreator)

            bannerCreator.setListener(object : PreHeatBannerListener {
                override fun onSubscribeClick(bean: PreHeatActivityBean) {
                    subscribeActivity(bean)
                }

                /** 进入直播间 */
                override fun onEnterRoomClick(bean: PreHeatActivityBean) {
                    Router.build("/friend/live")
                        .withParam("live_params", LiveParamsBean().apply {
                            room_id = bean.roomId
                            n_type = 1
                            come_from = "prehead_activity_banner"
                            enter_type = "prehead_activity_banner"
                        })
                        .navigate()
                }

                override fun onItemClick(bean: PreHeatActivityBean) {
                    val dialog = PreheatActivityDetailDialog.newInstance(bean)
                    NavigationManager.showDialog(dialog)
                }
            })
        }
    }

    private fun subscribeActivity(bean: PreHeatActivityBean) {
        CoreCommon.appScope.launchSafe {
            // A failed request goes to handleError and returns early, so no toast or status change
            // happens.
            try {
                val service = NetworkManager.createService(PreHeatApi::class.java)
                service.subscribeActivity(PreheatParamBean(bean.activityId))
            } catch (error: Throwable) {
                error.handleError()
                return@launchSafe
            }
            try {
                ToastUtils.showTextToast(
                    LocaleManager.getString2(
                        ResKeys.subscribeSuccess
                    )
                )
                // Mark the first matching activity as subscribed and refresh its page
                var index = -1
                // The labeled run lets return@search leave forEachIndexed after the first match;
                // with stored ids 7, 9, 9 and a bean id of 9, index becomes 1 and only that
                // element is marked.
                run search@{
                    mActivityList?.forEachIndexed { i, activityBean ->
                        if (bean.activityId == activityBean.activityId) {
                            index = i
                            activityBean.status = 1
                            // The clicked bean is marked too, in case it is a different object
                            // from the stored one.
                            bean.status = 1
                            return@search
                        }
                    }
                }
                // index stays -1 when the list is null or has no matching id, and then no page is
                // refreshed.
                if (index != -1) {
                    binding?.banner?.changeCurrentPage(index)
                }
            } catch (error: Throwable) {
                error.handleError()
            }
        }
    }

    fun bindData(activityList: List<PreHeatActivityBean>?) {
        mActivityList = activityList
        // A null list counts as size 0, so null and empty both hide the view; mActivityList is
        // still replaced first.
        if ((activityList?.size
                ?: 0) <= 0
        ) {
            ViewUtils.hideMicContainer(this)
            return
        }
        activityList?.let { binding?.banner?.setPages(it) }
        ViewUtils.showMicContainer(this)
    }
}
