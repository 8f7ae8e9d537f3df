/*
 * Callbacks for two list item actions: a child-view click and a detail click.
 */
package cn.zalreren.app.ext

interface SimpleOnItemChildListener<T> {
    fun onItemChildClick(item: T)
    fun onItemDetailClick(item: T)
}
