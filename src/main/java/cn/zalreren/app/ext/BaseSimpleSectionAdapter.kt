package cn.zalreren.app.ext

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseSimpleSectionAdapter<T : SectionEntity>(
    headerLayoutResId: Int,
    layoutResId: Int
) : BaseSectionQuickAdapter<T, BaseViewHolder>(
    headerLayoutResId,
    layoutResId
) {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Only holders of view type -100 get a data binding; every other view type stays unbound.
        if (viewType == -100) {
            DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        }
    }
}
