/*
 * Checks the MD5 helper on text and files, ScreenUtil's window size in pixels, and the dp, sp and
 * px extensions against display metrics the test sets itself.
 */
package cn.zalreren.app.utils

import android.app.Activity
import android.content.res.Resources
import cn.zalreren.app.ext.dp
import cn.zalreren.app.ext.px
import cn.zalreren.app.ext.sp
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun md5OfTextAndFile() {
        val md5 = MD5Util()
        assertEquals("900150983cd24fb0d6963f7d28e17f72", md5.strToMD5("abc"))
        assertEquals("a7bac2239fcdcb3a067903d8077c4a07", md5.strToMD5("中文"))
        // Empty text gives an empty string, not a digest.
        assertEquals("", md5.strToMD5(""))

        val dir = Files.createTempDirectory("md5").toFile()
        val file = File(dir, "a.txt").apply { writeText("abc") }
        assertEquals("900150983cd24fb0d6963f7d28e17f72", md5.md5ToStr(file))
        // A null file, a directory and a missing file all give an empty string.
        assertEquals(listOf("", "", ""), listOf(null, dir, File(dir, "missing")).map { md5.md5ToStr(it) })
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp-xhdpi")
    fun screenSizeInPixels() {
        val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
        // 400 by 700 dp at xhdpi, which is density 2, gives 800 by 1400 pixels.
        assertArrayEquals(arrayOf(800, 1400), ScreenUtil.getWidthAndHeight(window))
        assertNull(ScreenUtil.getWidthAndHeight(null))
    }

    @Test
    fun dpPxSpFollowScreenDensity() {
        val metrics = Resources.getSystem().displayMetrics
        metrics.density = 2.75f
        metrics.scaledDensity = 2f
        // 3 × 2.75 = 8.25 gives 8. The Float form keeps 4.125, and sp uses scaledDensity, so 10 ×
        // 2 = 20.
        assertEquals(8, 3.dp)
        assertEquals(4.125f, 1.5f.dp, 0f)
        assertEquals(20f, 10.sp, 0f)
        metrics.density = 3f
        // At density 3, 1.5 becomes 4.5, which rounds up to 5, and 1.4 becomes 4.2, which gives 4.
        assertEquals(listOf(5, 4), listOf(1.5.px, 1.4.px))
    }
}
