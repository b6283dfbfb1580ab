/*
 * Fetches registration tag groups from the repository and drives the view: the spinner goes on
 * before the request and off when the callback arrives. After that the view gets either the tags
 * (an empty list when data is null) or the error message.
 */
package com.cydanix.feature.member.tags

import member.tags.register.RegisterTagsFetcher

class TagsPresenterImpl(private val view: TagsView, val gender: Int, val repo: RegisterTagsFetcher) : TagsPresenter {

    private val TAG = TagsPresenterImpl::class.java.simpleName

    override fun loadData() {
        LogHolder.logger.i(TAG, "loadData ::")

        view.setContentLoading(true)
        repo.fetchRegisterTags { success, code, error, data ->
            LogHolder.logger.i(TAG, "loadData :: success = $success, code = $code, error = $error, data = $data")
            view.setContentLoading(false)
            if (success) {
                view.loadTags(data ?: emptyList())
            } else {
                view.showMsg(error)
            }
        }
    }
}
