/*
 * Base fragment that spreads setup across lifecycle callbacks. initView gets the inflater and
 * container before getLayoutResourceID supplies the root view. initData and setListener run once
 * that view exists, and initImmersionBar runs again on every resume.
 */
package cn.zalreren.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
abstract class BaseFragment : Hilt_BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The inflater and container are passed only here, so a subclass must inflate or store
        // them before getLayoutResourceID, which takes no arguments.
        initView(inflater, container)
        return getLayoutResourceID()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        setListener()

    }

    override fun onResume() {
        super.onResume()

        initImmersionBar()
    }

    protected abstract fun getLayoutResourceID(): View
    open fun initView(inflater: LayoutInflater, container: ViewGroup?) {}
    open fun initData() {}
    open fun initImmersionBar() {}
    open fun setListener() {}



}
