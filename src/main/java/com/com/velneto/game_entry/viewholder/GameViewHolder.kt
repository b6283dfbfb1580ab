/*
 * Binds a two-slot row of equally sized game entries from a TopEnterBean. Each slot is shown only
 * when its entry exists, and a tap passes that entry to the optional callback. Items of any other
 * DiscoverBean type leave the holder untouched.
 */
package com.com.velneto.game_entry.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common2.AppState
import app.gift3.DensityUtil
import app.util5.dpToPx
import com.com.velneto.game_entry.bean.TopEnterBean
import com.cydanix.gone
import com.cydanix.visible
import com.cydanix.feature.common.bean.bean.liveroom.DiscoverBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.game.game_entry.databinding.ItemViewGameListPairItemBinding

class GameViewHolder(var binding: ItemViewGameListPairItemBinding) :
	RecyclerView.ViewHolder(binding.root) {

	constructor(parent: ViewGroup) : this(
		ItemViewGameListPairItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
	)

	fun bindGame(item: DiscoverBean, mGameItemClickListener: ((TopEnterBean) -> Unit)?) {
		if (item !is TopEnterBean) {
			return
		}
		// Two columns across the screen, 32dp of horizontal spacing in total
		val imageWidth = (DensityUtil.getScreenWidth(AppState.context) - 32.dpToPx()) / 2
		// Both slots share one size. For a 1080px screen at 3x density, width is (1080 - 96) / 2 =
		// 492px and height is 492 * 90 / 164 = 270px.
		binding.leftItem?.setImgSize(imageWidth, imageWidth * 90 / 164)
		binding.rightItem?.setImgSize(imageWidth, imageWidth * 90 / 164)
		// Visibility is set in both branches because the holder is reused, and skipping gone()
		// would leave an earlier entry showing.
		if (item.leftTopEnterBean != null) {
			binding.leftItem.showGameViews(item.leftTopEnterBean)
			binding.leftItem.setOnClickListener(object: NoDoubleClickListener() {
				override fun onNoDoubleClick(v: View?) {
					mGameItemClickListener?.invoke(item.leftTopEnterBean!!)
				}

			})
			binding.leftItem.visible()
		} else {
			binding.leftItem.gone()
		}

		if (item.rightTopEnterBean != null) {
			binding.rightItem.showGameViews(item.rightTopEnterBean)
			binding.rightItem.setOnClickListener(object: NoDoubleClickListener(){
				override fun onNoDoubleClick(v: View?) {
					// The listener is rebuilt on each bind, so it refers to the current item's
					// right entry, not one bound earlier.
					mGameItemClickListener?.invoke(item.rightTopEnterBean!!)
				}
			})
			binding.rightItem.visible()
		} else {
			binding.rightItem.gone()
		}
	}
}
