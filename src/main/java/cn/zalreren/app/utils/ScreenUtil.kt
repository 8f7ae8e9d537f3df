/*
 * Reports a window's full display size in pixels as a two-element array, holding width then
 * height, or returns null when no window is given.
 */
package cn.zalreren.app.utils

import android.util.DisplayMetrics
import android.view.Window

object ScreenUtil {
    fun getWidthAndHeight(window: Window?): Array<Int?>? {
        if (window == null)
            return null
        val dis = DisplayMetrics()
        val wm = window.windowManager
        val display = wm.defaultDisplay
        display.getRealMetrics(dis)
        val dis_array: Array<Int?> = arrayOfNulls(2)
        dis_array[0] = dis.widthPixels
        dis_array[1] = dis.heightPixels
        return dis_array
    }
}
