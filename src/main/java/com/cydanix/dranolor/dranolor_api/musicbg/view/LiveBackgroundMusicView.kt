/*
 * Hosts a background-music panel that inflates its own layout and, once given a repository, builds
 * a playlist adapter and attaches it to the list. initView must run before updateView, because
 * updateView reaches the adapter only through the nullable property it creates. updateView asks
 * the adapter to refresh, then swaps which views are visible based on the list it is given.
 */
package com.cydanix.dranolor.dranolor_api.musicbg.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import bgm.repository.BgmRepository
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.databinding.ComponentLiveBackgroundMusicBinding
import com.cydanix.dranolor.dranolor_api.musicbg.adapter.LiveBgmPlaylistAdapter
import bgm.BgmBean

class LiveBackgroundMusicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The binding is inflated with this view as parent and attached at construction, so it is
     * ready before initView.
     */
    val binding = ComponentLiveBackgroundMusicBinding.inflate(LayoutInflater.from(context), this, true)

    var adapter: LiveBgmPlaylistAdapter? = null

    private fun initRecyclerView(model: BgmRepository) = binding.musicList.apply {
        // The labeled this stores the adapter on the view's own property, not on the list.
        this@LiveBackgroundMusicView.adapter = LiveBgmPlaylistAdapter(model)
        layoutManager = LinearLayoutManager(this@LiveBackgroundMusicView.context)
        // Here the bare name refers to the list's adapter, so the list gets the same instance the
        // view keeps.
        adapter = this@LiveBackgroundMusicView.adapter
    }

    fun initView(model: BgmRepository) {
        initRecyclerView(model)
    }

    fun updateView(dataList: List<BgmBean>?) {
        // This does nothing until initView has run. A null list is treated as empty below.
        adapter?.refresh()
        // An empty playlist shows the empty view and hides the player panel and the top add button
        if(dataList.orEmpty().isNotEmpty()) {
            ViewUtils.hide(binding.bottomIcon)
            ViewUtils.show(binding.playerPanel.root)
            ViewUtils.show(binding.topIcon)
        } else {
            ViewUtils.show(binding.bottomIcon)
            ViewUtils.hide(binding.playerPanel.root)
            ViewUtils.hide(binding.topIcon)
        }
    }

}
