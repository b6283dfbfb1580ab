/*
 * Route handlers that all ignore their route argument and return a fragment Class typed as Any?,
 * leaving the caller to decide how to create the fragment from that class.
 */
package app.router

import com.alrivio.business.moment.ui.fragment.MemberDetailFragment
import com.alrivio.business.moment.ui.fragment.MomentCommentFragment
import com.alrivio.business.moment.ui.fragment.RecommendMomentFragment
import app.route.Route2 as Route

object FragmentRouter {
    @JvmStatic
    fun momentCommentFragment(route: Route): Any? {
        val fragmentId = MomentCommentFragment::class.java
        return fragmentId
    }

    @JvmStatic
    fun memberDetailFragment(route: Route): Any? {
        return MemberDetailFragment::class.java
    }

    @JvmStatic
    fun recommendMomentFragment(route: Route): Any? {
        return RecommendMomentFragment::class.java
    }

}
