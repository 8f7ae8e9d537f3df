/*
 * Base activity that fixes the order of setup hooks for Hilt-injected screens. initView runs
 * before any content view exists, and the view returned by getLayoutResourceID then becomes the
 * content. After that, initData, initImmersionBar and setListener run in turn, each doing nothing
 * unless overridden.
 */
package cn.zalreren.app.base

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
abstract class BaseActivity  : Hilt_BaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        setContentView(getLayoutResourceID())

        initData()
        initImmersionBar()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Returns a View, not a resource ID, and is called after initView, so building the view may
     * rely on work done there.
     */
    protected abstract fun getLayoutResourceID(): View
    open fun initView() {}
    open fun initData() {}
    open fun initImmersionBar() {}
    open fun setListener() {}

    open fun hideSoftInput(view: EditText) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the field's window token, so it only works while the field is attached; flag 0 adds
        // no extra conditions.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
