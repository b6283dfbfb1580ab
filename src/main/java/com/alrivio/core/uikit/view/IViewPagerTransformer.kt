package com.alrivio.core.uikit.view

import androidx.viewpager.widget.ViewPager

/**
 * @desc 自定义切换动画
 */
interface IViewPagerTransformer : ViewPager.PageTransformer {

}
