/*
 * Callback invoked with the list item the user clicked.
 */
package cn.zalreren.app.ext

interface SimpleOnItemUserActionsListener<T> {
    fun onItemClick(item: T)
}
