/*
 * Open base holder for the shared equipment cell. bind draws the quality icon and the URL icon on
 * the equipment image, shows the check mark and the selected background when isSelect is set, and
 * otherwise hides the mark and uses the normal background. It also sets the name and quality
 * label. Subclasses call super.bind first and then fill their own views.
 */
package com.velneto.game.mining

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.velneto.game.mining.equipment.databinding.ViewMiningGameEquipmentBinding

import app.util5.dpToPx
import app.image2.ImageLoader
import res.MiningGameResources

open class MiningGameItemContentViewHolder(rootView: View) :
    RecyclerView.ViewHolder(rootView) {

    /**
     * The root view must contain every view this binding requires, or the generated bind call
     * throws.
     */
    val contentBinding = ViewMiningGameEquipmentBinding.bind(rootView)

    open fun bind(item: MiningGameEquipItem) {
        // The quality icon is drawn at a fixed 74x74 dp with 16 dp corners, and the icon URL is
        // then loaded on the same view.
        ImageLoader.loadBackground(
            contentBinding.ivEquipment,
            MiningGameQualityUtil.getQualityIcon(item.quality),
            74.dpToPx, 74.dpToPx,
            corner = 16.dpToPx
        )
        ImageLoader.loadUrl(contentBinding.ivEquipment, item.iconPath)

        if (item.isSelect) {
            ImageLoader.loadResource(contentBinding.ivSelect, MiningGameResources.checkIcon)
            contentBinding.ivSelect.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden mark takes no layout space.
            contentBinding.ivSelect.visibility = View.GONE
        }

        contentBinding.tvName.text = item.name

        // Both branches size the cell background to 78x127 dp, and only the drawable changes with
        // the selection.
        if (item.isSelect) {
            ImageLoader.loadBackground(
                itemView, MiningGameResources.selectedBackground,
                78.dpToPx, 127.dpToPx
            )
        } else {
            ImageLoader.loadBackground(
                itemView, MiningGameResources.normalBackground,
                78.dpToPx, 127.dpToPx,
            )
        }

        contentBinding.tvQuality.text = MiningGameQualityUtil.getQualityLabel(item.quality)
    }
}
