/*
 * Contract for starting the tag fetch that fills a TagsView.
 */
package com.cydanix.feature.member.tags

interface TagsPresenter {

    fun loadData()
}
