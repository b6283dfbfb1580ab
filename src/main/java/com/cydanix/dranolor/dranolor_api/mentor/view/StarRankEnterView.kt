/*
 * A draggable entry view shows the current member's star-rank score and opens a web dialog when
 * tapped. setLifecycle hides the mic container, registers the view as a lifecycle observer, stores
 * the lifecycle scope and then wires the view. requestData maps the member's ISO country code to a
 * rank id, using a built-in table when the config has none. It fetches that rank through RankApi
 * and writes the member's own score into tvRankScore. A missing code, an unmapped country or a
 * failed request ends the fetch without touching the UI.
 */
package com.cydanix.dranolor.dranolor_api.mentor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.auth5.AuthManager
import app.client.NetworkManager
import app.config2.ConfigManager
import app.router2.Router
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.utils.DragTouchListener
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.H5CommonConfigBean
import com.velneto.expert.databinding.ViewMentorStarRankEnterViewBinding
import java.util.Locale
import rankapi.RankApi
import kotlinx.coroutines.delay

class StarRankEnterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), LifecycleEventObserver {
    companion object {
        const val TAG = "MentorStarSelection"

    }

    private var mBinding: ViewMentorStarRankEnterViewBinding? = null
    /**
     * Null until setLifecycle; each launch uses a safe call and is skipped while it is null.
     */
    private var coroutineScope: LifecycleCoroutineScope? = null
    private fun log(message: String) {
    }

    init {
        mBinding =
            ViewMentorStarRankEnterViewBinding.inflate(LayoutInflater.from(context), this, true)
        setOnTouchListener(DragTouchListener {})
    }

    private fun initView() {
        mBinding?.apply {

            setOnNoDoubleClickListener {
                requestData()
                // The config is read on every tap; a missing config falls back to a default
                // H5CommonConfigBean for the URL.
                val appConfig = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
                val h5CommonConfigBean = appConfig?.h5_common_cfg ?: H5CommonConfigBean()

                Router.route("/webview_dialog")
                    .addParameter("url", h5CommonConfigBean.starRankUrl)
                    .build()
            }
            coroutineScope?.launchSafe {
                // The first fetch waits 1600 ms after setLifecycle. It runs in the lifecycle
                // scope, which is cancelled when that lifecycle is destroyed.
                delay(1600)
                requestData()
            }

        }
    }

    private fun requestData() {
        coroutineScope?.launchSafe {
            val appConfig = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
            val starRankRequestMap: HashMap<String, Int> = appConfig?.funcCfg?.starRankRequestMap ?: HashMap()
            // Fallback region-to-rank mapping when the config provides none
            if (starRankRequestMap.isEmpty()) {
                starRankRequestMap["ID"] = 100
                starRankRequestMap["VN"] = 101
                starRankRequestMap["BR"] = 102
                starRankRequestMap["PH"] = 103
                starRankRequestMap["TR"] = 104
                starRankRequestMap["EG"] = 105
                starRankRequestMap["SA"] = 106
                starRankRequestMap["AE"] = 107
            }

            // With no ISO code on the member info, no request is made and the score text stays
            // unchanged.
            val isoCode = AuthManager.getMemberManager().getMemberInfo().iso_code ?: return@launchSafe
            // The code is upper-cased with Locale.ROOT so that, for example, "id" becomes "ID",
            // maps to 100 and requests getStarRank("100") on any device locale.
            val starId = starRankRequestMap[isoCode.uppercase(Locale.ROOT)] ?: return@launchSafe
            // Any exception from creating the service or from the call ends the coroutine before
            // the UI is touched.
            val rankList = runCatching {
                val rankApi = NetworkManager.createService(RankApi::class.java)
                rankApi.getStarRank(starId.toString())
            }.getOrElse { return@launchSafe }

            mBinding?.apply {
                runCatching {
                    // When there is no rank list or no self entry, the score shows "0".
                    val score = rankList?.self?.score ?: 0L
                    tvRankScore.setText(score.toString())
                    ViewUtils.refreshMicContainer(this@StarRankEnterView)  // 刷新麦位位置
                }
            }
        }
    }

    private fun onDestroy() {
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {
            }
        }
    }

    fun setLifecycle(lifecycleOwner: Lifecycle) {
        // Hidden first; requestData shows the mic container again after a score is set.
        ViewUtils.hideMicContainer(this@StarRankEnterView)
        lifecycleOwner.addObserver(this)
        coroutineScope = lifecycleOwner.coroutineScope
        initView()
    }
}
