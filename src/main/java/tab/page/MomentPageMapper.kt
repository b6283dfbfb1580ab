/*
 * Maps a moment screen title to its page code and logs each lookup.
 */
package tab.page

import app.ids.group2.AnalyticsTags

object MomentPageMapper {

    /**
     * Several titles share one code, for example two titles both map to dt_blog and two to
     * list_3xq.
     */
    private val TITLE_TO_PAGE = hashMapOf(
            "首页推荐" to "recom",
            "首页同城" to "tc",
            "动态推荐" to "blog_recom",
            "旧动态详情" to "dt_blog",
            "沉浸式动态详情" to "dt_blog",
            "个人详情动态" to "dt_user",
            "动态好友" to "blog_friend",
            "相亲tab" to "list_3xq",
            "专属tab" to "list_zs",
            "找对象" to "list_3xq",
            "小队tab" to "small_team",
            "交友tab" to "list_7jy"
          )

    fun titleToPage(title: String?): String {
        AnalyticsTags.businessMomentTag.i("AlsMomentHelper", "titleToPage :: title $title")
        val title2 = title ?: ""
        // A null title is looked up as an empty string, and any title missing from the map also
        // yields an empty string.
        return TITLE_TO_PAGE[title2] ?: ""
    }
}
