/*
 * Reads the app's own version name from the package manager, returning an empty string when the
 * name is missing or empty or when the lookup throws.
 */
package cn.zalreren.app.utils

import android.content.Context

object Utils {
    //APP版本名称
    fun getAppVersionName(context: Context): String {
        var versionName: String = ""
        try {
            // ---get the package info---
            val pm = context.packageManager
            val pi = pm.getPackageInfo(context.packageName, 0)
            versionName = pi.versionName
            if (versionName == null || versionName.isEmpty()) {
                return ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

        return versionName
    }
}
