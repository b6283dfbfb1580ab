/*
 * Supplies a ViewPager2 with album grid fragments that are all created in init and kept in a
 * SparseArray keyed by page index. Page 0 always uses defaultSingleType; image and video pages 1
 * and 2 are added only while the manager reports media as not loaded, so the page count is 1 or 3.
 */
package com.alrivio.photo.album.adapter

import media.picker.PictureSelectionManager

import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.luck.picture.lib.config.PictureConfig
import com.alrivio.photo.album.PhotoAlbumGridListFragment

/**
 * Description: 图片选择器
 */
internal class PaViewPagerAdapter(fragmentActivity: FragmentActivity, defaultSingleType: Int) :
    FragmentStateAdapter(fragmentActivity) {

    val fragments: SparseArray<PhotoAlbumGridListFragment> =
        SparseArray()

    init {
        fragments.put(
            0, PhotoAlbumGridListFragment.newInstance(defaultSingleType)
        )
        if (!PictureSelectionManager.instance.isMediaLoaded) {
            fragments.put(
                1, PhotoAlbumGridListFragment.newInstance(PictureConfig.TYPE_IMAGE)
            )
            fragments.put(
                2, PhotoAlbumGridListFragment.newInstance(PictureConfig.TYPE_VIDEO)
            )
        }
    }

    /**
     * Returns the prebuilt instance; keys run from 0 without gaps, so each position below
     * getItemCount has an entry.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments.get(position)
    }

    override fun getItemCount(): Int {
        return fragments.size()
    }


}
