/*
 * Tests the data-binding list adapters without the data-binding build. A hand-written binding and
 * module mapper are added to DataBindingUtil's root mapper before each test, so inflating
 * view_binding_item through the adapters yields a ViewBindingItemBinding. holders() lays out a
 * real RecyclerView so the adapters create and bind holders. The tests then check which holders
 * carry a binding, how setData treats different adapters, and the load-more defaults and state
 * mapping.
 */
package cn.zalreren.app.ext

import android.view.View
import android.view.View.MeasureSpec
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The binding that the data-binding build would generate for the caller's layout view_binding_item. */
class ViewBindingItemBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Tags the root so data binding can later find this binding from the view. The binding holds
     * no variables, so every other hook does nothing.
     */
    init { setRootTag(root) }
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
}

/** The caller's module mapper, as the data-binding build would generate it. */
class CallerDataBinderMapper(private val layoutId: Int) : DataBinderMapper() {
    /**
     * Only the layout id resolved by name gets a binding; any other layout gets none.
     */
    override fun getDataBinder(component: DataBindingComponent?, view: View, id: Int) =
        if (id == layoutId) ViewBindingItemBinding(view) else null
    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, id: Int): ViewDataBinding? = null
    /**
     * Maps the tag that data binding puts on the layout's root back to the layout id. An unknown
     * tag gives 0.
     */
    override fun getLayoutId(tag: String?) = if (tag == "layout/view_binding_item_0") layoutId else 0
    override fun convertBrIdToString(id: Int): String? = null
}

class ItemAdapter(layoutId: Int) : BaseSimpleAdapter<String>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: String) {}
}

/**
 * isHeader decides whether the section adapter treats the row as a header or as an item.
 * SectionAdapter uses the same layout for both.
 */
class Section(override val isHeader: Boolean) : SectionEntity

class SectionAdapter(layoutId: Int) : BaseSimpleSectionAdapter<Section>(layoutId, layoutId) {
    override fun convertHeader(helper: BaseViewHolder, item: Section) {}
    override fun convert(holder: BaseViewHolder, item: Section) {}
}

@RunWith(RobolectricTestRunner::class)
class ListAdapterTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * getIdentifier returns 0 if the app has no layout of that name, and CallerDataBinderMapper
     * would then match nothing.
     */
    private val layoutId = context.resources.getIdentifier("view_binding_item", "layout", context.packageName)

    @Before
    fun registerCallerMapper() {
        // The generated root mapper adds each module's mapper in its constructor.
        val root = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (root.get(null) as MergedDataBinderMapper).addMapper(CallerDataBinderMapper(layoutId))
    }

    private fun holders(adapter: RecyclerView.Adapter<*>): List<BaseViewHolder> {
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // An exact 480 by 800 pass makes the layout manager create and bind holders for the rows
        // that fit, and only those attached children are returned.
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as BaseViewHolder }
    }

    @Test
    fun itemHoldersCarryTheirBinding() {
        val adapter = ItemAdapter(layoutId).apply { setNewData(mutableListOf("a", "b")) }
        val holders = holders(adapter)
        assertEquals(2, holders.size)
        holders.forEach { assertSame(it.itemView, it.getBinding<ViewBindingItemBinding>()!!.root) }
    }

    @Test
    fun sectionHeadersStayUnbound() {
        val adapter = SectionAdapter(layoutId).apply { setNewData(mutableListOf(Section(true), Section(false))) }
        val (header, item) = holders(adapter)
        // Both rows use the same layout, so the header lacks a binding only because the section
        // adapter does not bind headers.
        assertNull(header.getBinding<ViewDataBinding>())
        assertTrue(item.getBinding<ViewDataBinding>() is ViewBindingItemBinding)
    }

    @Test
    fun dataReplacesQuickAdapterListAndLeavesOthersAlone() {
        val list = RecyclerView(context)
        val adapter = ItemAdapter(layoutId).apply { setNewData(mutableListOf("old")) }
        list.adapter = adapter
        setData(list, listOf("x", "y"))
        assertEquals(listOf("x", "y"), adapter.data)
        // null clears the list and is not ignored.
        setData(list, null)
        assertTrue(adapter.data.isEmpty())

        val other = ConcatAdapter()
        list.adapter = other
        // An adapter that is not a quick adapter is left in place and untouched, and no exception
        // is thrown.
        setData(list, listOf("z"))
        assertSame(other, list.adapter)
        assertEquals(0, other.itemCount)
    }

    @Test
    fun loadMoreDefaultsAndState() {
        val adapter = ItemAdapter(layoutId).apply { setNewData(mutableListOf("a")) }
        val module = adapter.loadMoreModule
        module.setOnLoadMoreListener {}
        module.generateDefaultLoadMoreModule()
        assertTrue(module.isEnableLoadMore)
        assertFalse(module.isAutoLoadMore)
        assertFalse(module.isEnableLoadMoreIfNotFullPage)
        assertTrue(module.loadMoreView is SimpleLoadMoreView)

        // null marks a failed load, 20 a completed page, and 7 the end of the data.
        module.setLoadState(null)
        assertEquals(LoadMoreStatus.Fail, module.loadMoreStatus)
        module.setLoadState(20)
        assertEquals(LoadMoreStatus.Complete, module.loadMoreStatus)
        module.setLoadState(7)
        assertEquals(LoadMoreStatus.End, module.loadMoreStatus)
    }
}
