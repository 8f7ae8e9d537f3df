/*
 * ViewPager adapter backed by two parallel lists. addFragment appends a fragment and its title at
 * the same index, so positions map directly, and only the visible fragment is moved to resumed.
 */
package cn.zalreren.app.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SimpleFragmentPagerAdapter(
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<CharSequence>()

    fun addFragment(fragment: Fragment) {
        addFragment(fragment, "")
    }

    fun addFragment(fragment: Fragment, title: CharSequence) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A position with no title gives an empty string instead of an index error.
        return if (titles.size > position) titles[position] else ""
    }
}
