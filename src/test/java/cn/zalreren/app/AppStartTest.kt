/*
 * Starts the app the way a launcher would and checks what it brings up. launch() reads the
 * launcher intent from the merged manifest, loads the activity class it names and drives it to
 * resumed through Robolectric. The tests then check MainActivity's static mainActivity reference
 * across a recreate, the look of the toast Toaster shows, and the version name Utils reads back.
 */
package cn.zalreren.app

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.test.core.app.ApplicationProvider
import cn.zalreren.app.utils.Toaster
import cn.zalreren.app.utils.Utils
import cn.zalreren.app.zalreren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Throws a NullPointerException if the manifest declares no launcher activity. It returns the
     * ActivityController so a caller can recreate the activity.
     */
    private fun launch() = ApplicationProvider.getApplicationContext<MyApplication>().let { app ->
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        Robolectric.buildActivity(launcher, intent).setup()
    }

    @Test
    fun launcherActivityIsMainActivityAndRecreationReplacesIt() {
        val controller = launch()
        val first = controller.get()
        assertTrue(first is MainActivity)
        assertSame(first, MainActivity.mainActivity)

        // recreate() builds a new instance, so mainActivity has to move to it and not keep
        // pointing at the destroyed one.
        val second = controller.recreate().get()
        assertNotSame(first, second)
        assertSame(second, MainActivity.mainActivity)
    }

    @Test
    fun toasterShowsStyledShortToastAtTop() {
        // Started first so the toast is shown while an activity is up.
        launch()
        Toaster.showNative("saved")

        val toast = ShadowToast.getLatestToast()
        assertEquals(Toast.LENGTH_SHORT, toast.duration)
        assertEquals(Gravity.TOP, toast.gravity)
        assertEquals(50, toast.yOffset)
        val text = toast.view!!.findViewById<TextView>(R.id.tv_toast)
        assertEquals("saved", text.text.toString())
        assertEquals(Color.WHITE, text.currentTextColor)
        assertEquals(R.drawable.comm_bg_toast, shadowOf(text.background).createdFromResId)
    }

    @Test
    fun versionNameComesFromTheManifest() {
        assertEquals("1.0.0", Utils.getAppVersionName(ApplicationProvider.getApplicationContext()))
    }
}
