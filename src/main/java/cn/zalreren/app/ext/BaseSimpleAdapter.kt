/*
 * Base quick adapter for a single item layout that attaches a data binding to each new item view
 * and opts into the library's load-more support.
 */
package cn.zalreren.app.ext

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseSimpleAdapter<T>(
    layoutResId: Int
) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId),
    LoadMoreModule {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
