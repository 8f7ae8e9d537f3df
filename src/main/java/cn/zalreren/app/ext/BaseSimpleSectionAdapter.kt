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
        // Only holders of normal items get a data binding; headers and other view types stay unbound.
        if (viewType == SectionEntity.NORMAL_TYPE) {
            DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        }
    }
}
