/*
 * Converts dimensions using the system display density. Int.dp truncates, so 3.dp at density 2.75
 * gives 8, while Double.px rounds to the nearest pixel.
 */
package cn.zalreren.app.ext

import android.content.res.Resources

val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
val Float.dp: Float
    get() = (this * Resources.getSystem().displayMetrics.density)
val Double.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density + .5).toInt()
val Int.sp: Float
    get() = (this * Resources.getSystem().displayMetrics.scaledDensity)
