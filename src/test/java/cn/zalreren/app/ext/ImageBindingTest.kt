/*
 * Exercises the image binding adapters against a MockWebServer; serveImage queues the real
 * launcher PNG. Glide stores its request as a tag on the target view, so that tag shows whether a
 * load started and whether it has finished. Robolectric's shadow reports which resource a drawable
 * came from, so a resource id other than the launcher one means the network image arrived.
 */
package cn.zalreren.app.ext

import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cn.zalreren.app.zalreren.R
import com.bumptech.glide.request.Request
import java.io.File
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageBindingTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Each test instance gets its own server, which is shut down after the test.
     */
    private val server = MockWebServer()
    private val image = imageView()

    @After
    fun stop() = server.shutdown()

    private fun imageView() = ImageView(context).apply { layoutParams = ViewGroup.LayoutParams(48, 48) }

    /**
     * The path is resolved against the working directory, so the test must run from the module
     * folder.
     */
    private fun serveImage() = server.enqueue(
        MockResponse().setBody(Buffer().write(File("src/main/res/drawable/app_launcher_layout.png").readBytes()))
    )

    private fun resId(drawable: Drawable?) = shadowOf(drawable).createdFromResId

    private fun request(view: View) = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request?

    private fun waitFor(done: () -> Boolean) {
        // Polls up to 1000 times, about ten seconds. Glide loads on background threads and posts
        // its results to the main looper, which has to be idled for them to land.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun imageShowsFallbackOrLoadsUrlWithPlaceholderAndError() {
        // A blank URL shows the launcher drawable at once and starts no Glide request.
        setImage(image, " ")
        assertEquals(R.drawable.app_launcher_layout, resId(image.drawable))
        assertNull(request(image))

        serveImage()
        setImage(image, server.url("/pic.png").toString())
        // The placeholder shows before the served image arrives.
        assertEquals(R.drawable.app_launcher_layout, resId(image.drawable))
        waitFor { request(image)?.isComplete == true }
        assertEquals("/pic.png", server.takeRequest().path)
        assertNotEquals(R.drawable.app_launcher_layout, resId(image.drawable))

        server.enqueue(MockResponse().setResponseCode(404))
        setImage(image, server.url("/missing.png").toString())
        // A 404 ends the request without success, which leaves the launcher drawable in place as
        // the error image.
        waitFor { request(image)?.isRunning == false }
        assertEquals(R.drawable.app_launcher_layout, resId(image.drawable))
    }

    @Test
    fun avatarAndAddImageLoadCommonFilesAndFallBackOffline() {
        for (bind in listOf(::setAvatar, ::setAddImage)) {
            val view = imageView()
            bind(view, "")
            assertEquals(R.drawable.app_launcher_layout, resId(view.drawable))

            bind(view, "a.png")
            // A bare file name is joined onto the API base and market/common/files/, as the text
            // of Glide's request shows.
            assertTrue(request(view).toString().contains("model=https://api.example/acap/v1/market/common/files/a.png,"))
            waitFor { request(view)?.isRunning == false }
            assertEquals(R.drawable.app_launcher_layout, resId(view.drawable))
        }
    }

    @Test
    fun resourceAdaptersSetDrawables() {
        setImageId(image, R.drawable.comm_bg_toast)
        assertEquals(R.drawable.comm_bg_toast, resId(image.drawable))

        val text = TextView(context)
        setImageStart(text, R.drawable.comm_bg_toast)
        val (start, top, end, bottom) = text.compoundDrawables
        // compoundDrawables is ordered left, top, right, bottom. In a left-to-right layout, start
        // and end are left and right, and setImageStart also puts the launcher drawable at the
        // end.
        assertEquals(listOf(R.drawable.comm_bg_toast, R.drawable.app_launcher_layout), listOf(resId(start), resId(end)))
        assertTrue(top == null && bottom == null)
    }

    @Test
    fun startAvatarBecomesStartDrawableAt24dp() {
        serveImage()
        val text = TextView(context)
        setStartAvatar(text, server.url("/avatar.png").toString())
        waitFor { text.compoundDrawables[0] != null }
        val start = text.compoundDrawables[0]
        assertEquals(listOf(24.dp, 24.dp), listOf(start.intrinsicWidth, start.intrinsicHeight))
    }
}
