/*
 * Hilt-enabled application class that runs Toaster.init with the application right after base
 * startup.
 */
package cn.zalreren.app

import android.app.Application
import cn.zalreren.app.utils.Toaster
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MyApplication : Hilt_MyApplication() {

    override fun onCreate() {
        super.onCreate()

        Toaster.init(this)
    }
}
