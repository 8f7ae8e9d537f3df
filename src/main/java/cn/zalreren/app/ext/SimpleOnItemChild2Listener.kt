/*
 * Callback for a click on a child view of a list item, receiving that item.
 */
package cn.zalreren.app.ext

interface SimpleOnItemChild2Listener<T> {
    fun onItemChildClick(item: T)
}
