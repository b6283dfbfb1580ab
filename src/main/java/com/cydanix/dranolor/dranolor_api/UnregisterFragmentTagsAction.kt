/*
 * Pops the back stack to each of four fragment tags in list order, using the simple class names of
 * the live, two music and matching fragments as tags.
 */
package com.cydanix.dranolor.dranolor_api

import app.navigation2.NavigationManager
import com.cydanix.dranolor.dranolor_api.music.MusicPlayTabFragment
import com.cydanix.dranolor.dranolor_api.music.MusicSearchFragment
import com.velneto.voice.match.findcp.FindCpMatchingFragment

object UnregisterFragmentTagsAction : () -> Unit {
    override fun invoke() {
        val tags = listOf(
            PublicLiveFragment::class.simpleName,
            MusicPlayTabFragment::class.simpleName,
            MusicSearchFragment::class.simpleName,
            FindCpMatchingFragment::class.simpleName
        )
        // simpleName is nullable in Kotlin, for example for anonymous classes, so null tags are
        // skipped rather than passed on.
        tags.forEach { tag ->
            tag?.let { NavigationManager.popBackStackTo(it) }
        }
    }
}
