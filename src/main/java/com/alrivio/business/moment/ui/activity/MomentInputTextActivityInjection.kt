/*
 * Copies navigation parameters into the fields of a MomentInputTextActivity. Each of the twelve
 * string keys is looked up through the injector and converted to the field's declared type. The
 * value is written only when the lookup returns non-null and the target really is that activity.
 * Lookups run in a fixed order, but no step depends on an earlier one, so their order does not
 * matter. A missing key leaves the field at whatever value the activity already holds.
 */
package com.alrivio.business.moment.ui.activity

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.alrivio.business.moment.view.input.MomentInputTextView
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.MomentComment
import route.RouteType
import injection.BaseInjection

/**
 * Kept by the shrinker, so the class and its overrides can still be found and called by name at
 * runtime.
 */
@Keep
class MomentInputTextActivityInjection : BaseInjection<MomentInputTextActivity>() {
    /**
     * Tells the injection machinery that this class fills an activity, not a fragment or a
     * service.
     */
    override fun getType(): RouteType {
        return RouteType.ACTIVITY
    }

    override fun inject(target: Any, injector: Injector) {
        // A safe cast, so a wrong target type gives null instead of throwing. The lookups below
        // still run with a null target, but every assignment is skipped.
        val t = target as? MomentInputTextActivity
        var res: String? = null
        // The TypeToken keeps the nullable generic type for conversion, the KClass gives the plain
        // class, and AUTO leaves the data format to the injector.
        res = injector.getVariable<String>(
            this,
            t,
            "from_page",
            object : TypeToken<String?>() {}.type,
            String::class,
            DataFormat.AUTO
        )
        // The null check keeps a missing parameter from wiping out the field's existing default.
        if (res != null && t != null)  {
            t.mFromPage = res
        }
        var res1: Moment? = null
        res1 = injector.getVariable<Moment>(
            this,
            t,
            "moment",
            object : TypeToken<Moment?>() {}.type,
            Moment::class,
            DataFormat.AUTO
        )
        if (res1 != null && t != null)  {
            t.mMoment = res1
        }
        var res2: Int? = null
        // A boxed Int result is unboxed only after the null check, so an absent position never
        // becomes 0.
        res2 = injector.getVariable<Int>(
            this,
            t,
            "moment_position",
            object : TypeToken<Int?>() {}.type,
            Int::class,
            DataFormat.AUTO
        )
        if (res2 != null && t != null)  {
            t.mMomentPosition = res2
        }
        var res3: MomentComment? = null
        res3 = injector.getVariable<MomentComment>(
            this,
            t,
            "comment",
            object : TypeToken<MomentComment?>() {}.type,
            MomentComment::class,
            DataFormat.AUTO
        )
        if (res3 != null && t != null)  {
            t.mComment = res3
        }
        var res4: MomentInputTextView.CommentMode? = null
        // The key is "comment_model" and it fills mCommentModel, which is typed as
        // MomentInputTextView.CommentMode.
        res4 = injector.getVariable<MomentInputTextView.CommentMode>(
            this,
            t,
            "comment_model",
            object : TypeToken<MomentInputTextView.CommentMode?>() {}.type,
            MomentInputTextView.CommentMode::class,
            DataFormat.AUTO
        )
        if (res4 != null && t != null)  {
            t.mCommentModel = res4
        }
        var res5: String? = null
        res5 = injector.getVariable<String>(
            this,
            t,
            "edit_default_text",
            object : TypeToken<String?>() {}.type,
            String::class,
            DataFormat.AUTO
        )
        if (res5 != null && t != null)  {
            t.mEditDefaultText = res5
        }
        var res6: String? = null
        res6 = injector.getVariable<String>(
            this,
            t,
            "edit_hint_text",
            object : TypeToken<String?>() {}.type,
            String::class,
            DataFormat.AUTO
        )
        if (res6 != null && t != null)  {
            t.mEditHintText = res6
        }
        var res7: Boolean? = null
        // Absent means the flag keeps its default; only an explicit true or false overrides it.
        res7 = injector.getVariable<Boolean>(
            this,
            t,
            "is_emoji_status",
            object : TypeToken<Boolean?>() {}.type,
            Boolean::class,
            DataFormat.AUTO
        )
        if (res7 != null && t != null)  {
            t.mIsEmojiStatus = res7
        }
        var res8: String? = null
        res8 = injector.getVariable<String>(
            this,
            t,
            "recom_stat_page",
            object : TypeToken<String?>() {}.type,
            String::class,
            DataFormat.AUTO
        )
        if (res8 != null && t != null)  {
            t.mRecomStatPage = res8
        }
        var res9: String? = null
        res9 = injector.getVariable<String>(
            this,
            t,
            "recom_stat_id",
            object : TypeToken<String?>() {}.type,
            String::class,
            DataFormat.AUTO
        )
        if (res9 != null && t != null)  {
            t.mRecomStatId = res9
        }
        var res10: String? = null
        // The "rid" and "exp_id" keys map to fields with the same names and no m prefix.
        res10 = injector.getVariable<String>(
            this,
            t,
            "rid",
            object : TypeToken<String?>() {}.type,
            String::class,
            DataFormat.AUTO
        )
        if (res10 != null && t != null)  {
            t.rid = res10
        }
        var res11: String? = null
        res11 = injector.getVariable<String>(
            this,
            t,
            "exp_id",
            object : TypeToken<String?>() {}.type,
            String::class,
            DataFormat.AUTO
        )
        if (res11 != null && t != null)  {
            t.exp_id = res11
        }
    }
}
