/*
 * Copies route parameters into a MomentCommentFragment one field at a time: inject casts the
 * target, then for each key builds a Gson TypeToken for the field's type and asks the Injector for
 * a value in DataFormat.AUTO. Fourteen keys are read in sequence, one Moment, one
 * MomentCardView.PageModel and twelve strings, and each field is assigned only when both the value
 * and the cast target are non-null. A key that yields null leaves the fragment's existing field
 * value in place.
 */
package com.alrivio.business.moment.ui.fragment

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.alrivio.business.moment.view.MomentCardView
import com.alrivio.feature.moment.common.bean.Moment
import route.RouteType
import injector.Injector
import format.DataFormat
import injection.BaseInjection

@Keep
class MomentCommentFragmentInjection : BaseInjection<MomentCommentFragment>() {

   /**
    * Reports this injection as a fragment route, the same value
    * MemberInviteFriendFragmentInjection returns.
    */
   override fun getType(): RouteType {
        return RouteType.FRAGMENT
   }

   override fun inject(
         target: Any,
         injector: Injector
   ) {
       // A target of any other type becomes null here; the Injector is still queried for every
       // key, but no field is written.
       val targetFragment = target as? MomentCommentFragment
           //开发者自定义 Fragment 参数的注入类型
           val mMomentType = object : TypeToken<Moment>() {}.type
           //开发者自定义 Fragment 参数的注入
           val mMomentVariable = injector.getVariable(
                   this,  targetFragment, "moment", mMomentType, Moment::class, DataFormat.AUTO
           )
           // The Injector looks up the string key "moment", not the field name mMoment, so the key
           // and field are paired only by this block.
           if (mMomentVariable != null && targetFragment != null) {
               targetFragment.mMoment = mMomentVariable
        }

           //开发者自定义 Fragment 参数的注入类型
           val mModelType = object : TypeToken<MomentCardView.PageModel>() {}.type
           //开发者自定义 Fragment 参数的注入
           val mModelVariable = injector.getVariable(
                   this,  targetFragment, "model", mModelType, MomentCardView.PageModel::class, DataFormat.AUTO
           )
           // Each call passes the field type twice, as a Gson Type and as a Kotlin KClass; for
           // this key both name MomentCardView.PageModel.
           if (mModelVariable != null && targetFragment != null) {
               targetFragment.mModel = mModelVariable
        }

           //开发者自定义 Fragment 参数的注入类型
           val mCommentIdType = object : TypeToken<String>() {}.type
           //开发者自定义 Fragment 参数的注入
           val mCommentIdVariable = injector.getVariable(
                   this,  targetFragment, "comment_id", mCommentIdType, String::class, DataFormat.AUTO
           )
           // From here on every key is read as a String, including ones whose names suggest flags
           // or positions; no conversion to Boolean or Int happens in this class.
           if (mCommentIdVariable != null && targetFragment != null) {
               targetFragment.mCommentId = mCommentIdVariable
        }

           //开发者自定义 Fragment 参数的注入类型
           val mShowMomentCardType = object : TypeToken<String>() {}.type
           //开发者自定义 Fragment 参数的注入
           val mShowMomentCardVariable = injector.getVariable(
                   this,  targetFragment, "show_moment_card", mShowMomentCardType, String::class, DataFormat.AUTO
           )
           if (mShowMomentCardVariable != null && targetFragment != null) {
               targetFragment.mShowMomentCard = mShowMomentCardVariable
        }

           //开发者自定义 Fragment 参数的注入类型
           val mShowCommentTotalType = object : TypeToken<String>() {}.type
           //开发者自定义 Fragment 参数的注入
           val mShowCommentTotalVariable = injector.getVariable(
                   this,  targetFragment, "show_comment_total", mShowCommentTotalType, String::class, DataFormat.AUTO
           )
           // show_comment_total and comment_total_scroll are independent keys; supplying one does
           // not set the other.
           if (mShowCommentTotalVariable != null && targetFragment != null) {
               targetFragment.mShowCommentTotal = mShowCommentTotalVariable
        }

           //开发者自定义 Fragment 参数的注入类型
           val mCommentTotalScrollType = object : TypeToken<String>() {}.type
           //开发者自定义 Fragment 参数的注入
           val mCommentTotalScrollVariable = injector.getVariable(
                   this,  targetFragment, "comment_total_scroll", mCommentTotalScrollType, String::class, DataFormat.AUTO
           )
           if (mCommentTotalScrollVariable != null && targetFragment != null) {
               targetFragment.mCommentTotalScroll = mCommentTotalScrollVariable
        }

           //开发者自定义 Fragment 参数的注入类型
           val mDeleteCommentFromPageType = object : TypeToken<String>() {}.type
           //开发者自定义 Fragment 参数的注入
           val mDeleteCommentFromPageVariable = injector.getVariable(
                   this,  targetFragment, "delete_comment_from_page", mDeleteCommentFromPageType, String::class, DataFormat.AUTO
           )
           // Any non-null string, empty included, overwrites the field.
           if (mDeleteCommentFromPageVariable != null && targetFragment != null) {
               targetFragment.mDeleteCommentFromPage = mDeleteCommentFromPageVariable
        }

           //开发者自定义 Fragment 参数的注入类型
           val mScrollToTitlePositionType = object : TypeToken<String>() {}.type
           //开发者自定义 Fragment 参数的注入
           val mScrollToTitlePositionVariable = injector.getVariable(
                   this,  targetFragment, "scroll_to_title_position", mScrollToTitlePositionType, String::class, DataFormat.AUTO
           )
           // scroll_to_title_position arrives as text, not as a number.
           if (mScrollToTitlePositionVariable != null && targetFragment != null) {
               targetFragment.mScrollToTitlePosition = mScrollToTitlePositionVariable
        }

           //开发者自定义 Fragment 参数的注入类型
           val dotPageType = object : TypeToken<String>() {}.type
           //开发者自定义 Fragment 参数的注入
           val dotPageVariable = injector.getVariable(
                   this,  targetFragment, "dot_page", dotPageType, String::class, DataFormat.AUTO
           )
           // dot_page, recom_id, rid and ext5 fill fields without the m prefix; each key-to-field
           // pairing is written out in its own block rather than derived from names.
           if (dotPageVariable != null && targetFragment != null) {
               targetFragment.dotPage = dotPageVariable
        }

           //开发者自定义 Fragment 参数的注入类型
           val recomIdType = object : TypeToken<String>() {}.type
           //开发者自定义 Fragment 参数的注入
           val recomIdVariable = injector.getVariable(
                   this,  targetFragment, "recom_id", recomIdType, String::class, DataFormat.AUTO
           )
           if (recomIdVariable != null && targetFragment != null) {
               targetFragment.recomId = recomIdVariable
        }

           //开发者自定义 Fragment 参数的注入类型
           val ridType = object : TypeToken<String>() {}.type
           //开发者自定义 Fragment 参数的注入
           val ridVariable = injector.getVariable(
                   this,  targetFragment, "rid", ridType, String::class, DataFormat.AUTO
           )
           // rid and recom_id are separate keys written to separate fields.
           if (ridVariable != null && targetFragment != null) {
               targetFragment.rid = ridVariable
        }

           //开发者自定义 Fragment 参数的注入类型
           val ext5Type = object : TypeToken<String>() {}.type
           //开发者自定义 Fragment 参数的注入
           val ext5Variable = injector.getVariable(
                   this,  targetFragment, "ext5", ext5Type, String::class, DataFormat.AUTO
           )
           if (ext5Variable != null && targetFragment != null) {
               targetFragment.ext5 = ext5Variable
        }

           //开发者自定义 Fragment 参数的注入类型
           val mJumpIdType = object : TypeToken<String>() {}.type
           //开发者自定义 Fragment 参数的注入
           val mJumpIdVariable = injector.getVariable(
                   this,  targetFragment, "jump_id", mJumpIdType, String::class, DataFormat.AUTO
           )
           // jump_id fills mJumpId, another string passed through unchanged.
           if (mJumpIdVariable != null && targetFragment != null) {
               targetFragment.mJumpId = mJumpIdVariable
        }

           //开发者自定义 Fragment 参数的注入类型
           val mIsFromType = object : TypeToken<String>() {}.type
           //开发者自定义 Fragment 参数的注入
           val mIsFromVariable = injector.getVariable(
                   this,  targetFragment, "is_from", mIsFromType, String::class, DataFormat.AUTO
           )
           // is_from is the last key; the block order only sets the order of Injector calls, since
           // no block reads a field set by an earlier one.
           if (mIsFromVariable != null && targetFragment != null) {
               targetFragment.mIsFrom = mIsFromVariable
        }

   }

}
