/*
 * Drives BaseActivity, BaseFragment and the two pager adapters through Robolectric lifecycles.
 * ProbeActivity and ProbeFragment log each hook the base classes call, together with whether their
 * root view is attached at that moment, so the asserted lists pin both call order and timing.
 * show() puts a pager into the activity at a fixed size and drains the main looper, so the
 * adapters create and resume their pages before the checks run.
 */
package cn.zalreren.app.base

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import cn.zalreren.app.ext.SimpleFragmentPagerAdapter
import cn.zalreren.app.ext.SimpleFragmentStateAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

class ProbeActivity : BaseActivity() {
    val calls = mutableListOf<String>()
    lateinit var root: FrameLayout
    lateinit var field: EditText

    /**
     * Runs before the base class sets the content view, so root is still detached here. It must be
     * built before getLayoutResourceID is called, which would otherwise read an unset lateinit and
     * throw.
     */
    override fun initView() {
        root = FrameLayout(this)
        field = EditText(this).also { root.addView(it) }
        calls += "initView ${root.parent != null}"
    }
    override fun getLayoutResourceID(): View = root
    override fun initData() { calls += "initData ${root.parent != null}" }
    override fun initImmersionBar() { calls += "initImmersionBar ${root.parent != null}" }
    override fun setListener() { calls += "setListener ${root.parent != null}" }
}

class ProbeFragment : BaseFragment() {
    val calls = mutableListOf<String>()
    lateinit var root: View

    override fun initView(inflater: LayoutInflater, container: ViewGroup?) { root = FrameLayout(inflater.context) }
    override fun getLayoutResourceID() = root
    /**
     * view === root is true only once the base fragment has returned getLayoutResourceID's view as
     * the fragment's view.
     */
    override fun initData() { calls += "initData ${view === root}" }
    override fun setListener() { calls += "setListener ${view === root}" }
    override fun initImmersionBar() { calls += "initImmersionBar" }
}

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh activity already
     * set up through resume.
     */
    private val controller = Robolectric.buildActivity(ProbeActivity::class.java).setup()
    private val activity = controller.get()

    private fun show(page: View) {
        activity.root.addView(page, FrameLayout.LayoutParams(480, 800))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun activityBuildsContentThenRunsSteps() {
        assertEquals(listOf("initView false", "initData true", "initImmersionBar true", "setListener true"), activity.calls)

        val input = activity.getSystemService(InputMethodManager::class.java)
        input.showSoftInput(activity.field, 0)
        assertTrue(shadowOf(input).isSoftInputVisible)
        activity.hideSoftInput(activity.field)
        assertFalse(shadowOf(input).isSoftInputVisible)
    }

    @Test
    fun fragmentViewStepsRunOnceAndImmersionBarOnEveryResume() {
        val fragment = ProbeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The extra pause and resume adds a second initImmersionBar, while initData and
        // setListener stay at one call each.
        controller.pause().resume()
        assertEquals(listOf("initData true", "setListener true", "initImmersionBar", "initImmersionBar"), fragment.calls)
    }

    @Test
    fun pagerAdapterKeepsPagesAndTitlesInOrder() {
        val first = Fragment()
        val second = Fragment()
        val adapter = SimpleFragmentPagerAdapter(activity.supportFragmentManager)
        adapter.addFragment(first, "One")
        adapter.addFragment(second)
        // The ViewPager gets a generated id because fragment pager adapters need their container
        // to have one.
        show(ViewPager(activity).also { it.id = View.generateViewId(); it.adapter = adapter })

        assertTrue(first.isResumed)
        assertTrue(second.isAdded && !second.isResumed)
        // Position 1 has no title and position 2 has no page, and both read as an empty string.
        assertEquals(listOf("One", "", ""), (0..2).map { adapter.getPageTitle(it) })
    }

    @Test
    fun stateAdapterShowsStoredPagesFromACopiedList() {
        val pages = mutableListOf(Fragment(), Fragment())
        val adapter = SimpleFragmentStateAdapter(activity, pages)
        // Added after construction, so an itemCount of 2 shows the adapter kept its own copy of
        // the list.
        pages += Fragment()
        val pager = ViewPager2(activity).also { it.adapter = adapter }
        show(pager)
        assertEquals(2, adapter.itemCount)
        assertTrue(pages[0].isResumed)

        // Jumps without smooth scrolling. Idling then lets the adapter move the resumed state from
        // page 0 to page 1.
        pager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pages[1].isResumed && !pages[0].isResumed)
    }
}
