/*
 * ViewPager2 adapter that serves fragments from a public list, which the constructors or callers
 * fill; the item count follows the list size.
 */
package cn.zalreren.app.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class SimpleFragmentStateAdapter : FragmentStateAdapter {

    val fragments = ArrayList<Fragment>()

    constructor(fragment: Fragment) : super(fragment)

    constructor(activity: FragmentActivity) : super(activity)

    constructor(fragment: Fragment, fragments: List<Fragment>) : super(fragment) {
        // The given list is copied into this adapter's own list, so later changes to the caller's
        // list are not seen here.
        this.fragments += fragments
    }

    constructor(activity: FragmentActivity, fragments: List<Fragment>) : super(activity) {
        this.fragments += fragments
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance rather than creating a new one, and an out-of-range position
        // throws.
        return fragments[position]
    }
}
