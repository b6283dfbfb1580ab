/*
 * Binds a section header from a DiscoverTitleBean. It sets the title text, an optional tappable
 * titleText that routes to room creation, and a search icon whose visibility follows showSearch.
 * Both taps go through Router with fixed paths.
 */
package com.com.velneto.game_entry.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.router2.Router
import com.com.velneto.game_entry.bean.DiscoverTitleBean
import com.cydanix.dp
import com.cydanix.invisible
import com.cydanix.showIf
import com.cydanix.visible
import com.cydanix.feature.common.bean.bean.liveroom.DiscoverBean
import com.alrivio.core.common.kotlin_ext.expandTouchArea
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.game.game_entry.databinding.ItemViewDiscoverTitleBinding

class TitleViewHolder(val binding: ItemViewDiscoverTitleBinding) :
	RecyclerView.ViewHolder(binding.root) {

	constructor(parent: ViewGroup) : this(
		ItemViewDiscoverTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
	)

	fun bindTitle(item: DiscoverBean) {
		if (item !is DiscoverTitleBean) {
			return
		}

		// The item's title goes into subtitleText, while titleText acts as the button.
		binding.subtitleText.text = item.title
		binding.titleText.let {
			if (item.showRightBtn) {
				it.visible()
				it.setOnClickListener {
					Router.route("/create/game/room").navigate()
				}
			} else {
				// invisible() rather than gone keeps titleText's space in the layout.
				it.invisible()
			}
		}
		// The icon's touch area is widened by 15dp, and its listener is set even when showSearch
		// hides it.
		binding.iconImage.apply {
			showIf(item.showSearch)
			expandTouchArea(15.dp())
			setOnNoDoubleClickListener { Router.route("/search/room").navigate() }
		}
	}
}
