/*
 * Shows short toasts with a custom inflated layout: white 14sp text on a drawable background,
 * placed near the top of the screen. init must be called with the Application first, since
 * showNative and dp2px read the lateinit context and throw otherwise.
 */
package cn.zalreren.app.utils

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import cn.zalreren.app.zalreren.R

object Toaster {

    private lateinit var mContext: Context

    fun init(context: Application) {
        mContext = context
    }

    fun showNative(text: String) {

        val toast = Toast(mContext)
        val layout = LayoutInflater.from(mContext).inflate(R.layout.toast_layout, null)
        val toastTv = layout.findViewById<TextView>(R.id.tv_toast)
        val padding = dp2px(20f)
        // Horizontal padding is 20dp and vertical padding is half that, so 60px at 3x density
        // gives 30px.
        toastTv.setPadding(padding, padding shr 1, padding, padding shr 1)
        toastTv.text = text
        toastTv.setTextColor(Color.WHITE)
        toastTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        toastTv.setBackgroundResource(R.drawable.comm_bg_toast)
        // The 50 vertical offset is in raw pixels.
        toast.setGravity(Gravity.TOP, 0, 50)
        toast.view = layout
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }

    /**
     * Converts dp to pixels using the display density, truncating the result.
     */
    private fun dp2px(dpVal: Float) =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dpVal, mContext.resources
                .displayMetrics
        ).toInt()
    
}
