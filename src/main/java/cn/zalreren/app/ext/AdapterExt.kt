/*
 * Extensions for the list library's load-more module. One applies a default setup with
 * auto-loading off; the other maps the size of a fetched page to failure, more-to-come, or end.
 */
package cn.zalreren.app.ext

import cn.zalreren.app.base.ConstBase
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.chad.library.adapter.base.module.BaseLoadMoreModule

fun BaseLoadMoreModule.generateDefaultLoadMoreModule() {
    isEnableLoadMore = true
    isAutoLoadMore = false
    loadMoreView = SimpleLoadMoreView()
    isEnableLoadMoreIfNotFullPage = false
}

fun BaseLoadMoreModule.setLoadState(size: Int?) {
    when (size) {
        null -> {
            // A null size stands for a failed request.
            loadMoreFail()
        }
        // a full page of 20 items means more may follow
        ConstBase.PAGE_SIZE -> {
            loadMoreComplete()
        }
        else -> {
            // Any other size counts as the last page, including 0 and any short page.
            loadMoreEnd()
        }
    }
}
