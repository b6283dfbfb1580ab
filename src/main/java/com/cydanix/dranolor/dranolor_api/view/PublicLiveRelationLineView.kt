/*
 * Renders one intimacy relation inside a horizontal LinearLayout that inflates its own binding
 * when it is constructed. bindData is the entry point: a non-null relation is passed, with the
 * four bound child views, to updateIntimacyRelationView. That method uses the relation level to
 * choose between hiding the container, showing the level's drawable, or showing a loaded zalvonor
 * image with an optional label. A null relation only makes this view invisible and leaves the
 * children as the last bind set them. Child views are reached only through safe calls, so any that
 * is null is skipped without error.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.text.isNullish
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.gone
import com.cydanix.invisible
import com.cydanix.visible
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.PersonsIntimacyRelation
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveRelationLineViewBinding
import com.alrivio.core.common.data.zalvonor.ZalvonorRes

/**
 * Shows one intimacy level and, when present, its zalvonor image. Call bindData again to refresh.
 */
class PublicLiveRelationLineView @JvmOverloads constructor(
     context: Context,
     attrs: AttributeSet? = null,
     defStyle: Int = 0
): LinearLayout(context, attrs, defStyle) {
     private val TAG = "PublicLiveRelationLineView"

     //亲密关系和信物的显示
     private var binding : PublicLiveRelationLineViewBinding? = null

     init {
          // Inflating with attachToRoot set to true adds the layout's views directly under this
          // LinearLayout, so binding is set before any bindData call can run.
          binding = PublicLiveRelationLineViewBinding.inflate(LayoutInflater.from(context), this, true)
     }

     /**
      * Levels 1 to 4 share one rule: a zalvonor with a non-nullish image replaces the level icon,
      * otherwise the level's own drawable is shown. Every branch sets all three child views, so a
      * reused view keeps no state from an earlier bind.
      */
     private fun updateIntimacyRelationView(
          intimacyRelation: PersonsIntimacyRelation, flIntimacy : ConstraintLayout?,
          ivIntimacy : ImageView?, ivZalvonor : ImageView?, tvIntimacy : TextView?){
          // Despite the str prefix, this holds the numeric level, which is matched against 0 to 4
          // below.
          var strIntimacy = intimacyRelation.intimacy_relation
          when(strIntimacy){
               0 -> {
                    // Level 0 only hides the container. The image and text views keep whatever an
                    // earlier bind left in them.
                    flIntimacy?.visibility = View.GONE
               }
               1 -> {  //soulmate 同时也显示信物
                    flIntimacy?.visibility = View.VISIBLE
                    val zalvonorConnect = intimacyRelation.zalvonor
                    // Both checks must pass: there must be a zalvonor object, and its connect
                    // image must not be nullish by isNullish. For example, a level 2 relation
                    // whose zalvonor image is nullish takes the else branch and shows
                    // intimacy_relation_2.
                    if(zalvonorConnect != null && !isNullish(intimacyRelation.zalvonor?.zalvonor_connect_img)){
                         // Level 1 uses this fixed English label, while levels 2 to 4 use the
                         // localized intimacy_zalvonor_text string.
                         tvIntimacy?.text = "Soulmate"
                         ImageLoader.loadUrlWithDefaults(ivZalvonor, intimacyRelation.zalvonor?.zalvonor_connect_img)
                         // Making the icon invisible rather than gone keeps its layout space while
                         // the zalvonor image is shown.
                         ivIntimacy?.invisible()
                         ivZalvonor?.visible()
                         // A zalvonor marked only_for_cp shows its image without the label.
                         if(zalvonorConnect.only_for_cp){
                              tvIntimacy?.gone()
                         }else{
                              tvIntimacy?.visible()
                         }
                    }else{
                         // On the fallback path the level's drawable is shown, and both the label
                         // and the zalvonor image are removed from the layout.
                         ivIntimacy?.setImageResource(DrawableIds.intimacy_relation_1)
                         ivIntimacy?.visible()
                         tvIntimacy?.gone()
                         ivZalvonor?.gone()
                    }
               }
               2 -> { //同时也显示信物
                    flIntimacy?.visibility = View.VISIBLE
                    val zalvonorConnect = intimacyRelation.zalvonor
                    if(zalvonorConnect != null && !isNullish(intimacyRelation.zalvonor?.zalvonor_connect_img)){
                         tvIntimacy?.text = LocaleManager.getString(StringRes2.intimacy_zalvonor_text)
                         ImageLoader.loadUrlWithDefaults(ivZalvonor, intimacyRelation.zalvonor?.zalvonor_connect_img)
                         ivIntimacy?.invisible()
                         ivZalvonor?.visible()
                         if(zalvonorConnect.only_for_cp){
                              tvIntimacy?.gone()
                         }else{
                              tvIntimacy?.visible()
                         }
                    }else{
                         ivIntimacy?.setImageResource(DrawableIds.intimacy_relation_2)
                         ivIntimacy?.visible()
                         tvIntimacy?.gone()
                         ivZalvonor?.gone()
                    }
               }
               3 -> {  //同时也显示信物
                    flIntimacy?.visibility = View.VISIBLE
                    val zalvonorConnect = intimacyRelation.zalvonor
                    if(zalvonorConnect != null && !isNullish(intimacyRelation.zalvonor?.zalvonor_connect_img)){
                         tvIntimacy?.text = LocaleManager.getString(StringRes2.intimacy_zalvonor_text)
                         ImageLoader.loadUrlWithDefaults(ivZalvonor, intimacyRelation.zalvonor?.zalvonor_connect_img)
                         ivIntimacy?.invisible()
                         ivZalvonor?.visible()
                         if(zalvonorConnect.only_for_cp){
                              tvIntimacy?.gone()
                         }else{
                              tvIntimacy?.visible()
                         }
                    }else{
                         ivIntimacy?.setImageResource(DrawableIds.intimacy_relation_3)
                         ivIntimacy?.visible()
                         tvIntimacy?.gone()
                         ivZalvonor?.gone()
                    }
               }
               4 -> { //同时也显示信物
                    flIntimacy?.visibility = View.VISIBLE
                    val zalvonorConnect = intimacyRelation.zalvonor
                    if(zalvonorConnect != null  && !isNullish(intimacyRelation.zalvonor?.zalvonor_connect_img)){
                         tvIntimacy?.text = LocaleManager.getString(StringRes2.intimacy_zalvonor_text)
                         ImageLoader.loadUrlWithDefaults(ivZalvonor, intimacyRelation.zalvonor?.zalvonor_connect_img)
                         ivIntimacy?.invisible()
                         ivZalvonor?.visible()
                         if(zalvonorConnect.only_for_cp){
                              tvIntimacy?.gone()
                         }else{
                              tvIntimacy?.visible()
                         }
                    }else{
                         ivIntimacy?.setImageResource(DrawableIds.intimacy_relation_4)
                         ivIntimacy?.visible()
                         tvIntimacy?.gone()
                         ivZalvonor?.gone()
                    }
               }
               else -> {
                    // Any level outside 0 to 4, such as 5 or -1, is handled the same as 0.
                    flIntimacy?.visibility = View.GONE
               }
          }
     }


     /**
      * Accepts a relation that may be null. Calling it again with new data runs the whole level
      * selection again.
      */
     fun bindData(intimacyRelation: PersonsIntimacyRelation?){
          if(intimacyRelation != null){
               binding?.let {
                    // If binding were null, the children would not be updated, but the view would
                    // still become visible on the next line.
                    updateIntimacyRelationView(intimacyRelation, it.flIntimacy, it.ivIntimacy, it.ivZalvonor, it.tvIntimacy)
               }
               visibility = VISIBLE
          }else{
               // INVISIBLE keeps this view's space in the parent, so the surrounding layout does
               // not shift when the relation is absent.
               visibility = INVISIBLE
          }
     }

}
