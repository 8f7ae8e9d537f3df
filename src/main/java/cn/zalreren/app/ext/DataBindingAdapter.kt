/*
 * Binding adapters that let layouts set list data, compound drawables and images through XML
 * attributes. The image attributes fall back to the launcher drawable when the URL is null or
 * blank. Otherwise they go through the ImageView.load helpers, either with a full URL or with a
 * file id appended to the files endpoint. startAvatar loads a circular image with Glide and places
 * it as the TextView's start drawable.
 */
package cn.zalreren.app.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.zalreren.app.zalreren.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter

@BindingAdapter("data")
fun setData(recyclerView: RecyclerView, data: List<Any>?) {
    // Only BaseQuickAdapter instances receive the list, and other adapters are left untouched; a
    // null list is passed on as null.
    when (val adapter = recyclerView.adapter) {
        is BaseQuickAdapter<*, *> -> {
            (adapter as BaseQuickAdapter<Any, *>).setNewData(data?.toMutableList())
        }
    }
}

@BindingAdapter("setting")
fun setImageStart(view: TextView, resId: Int) {
    // The positions are start, top, end and bottom, and 0 leaves that side empty.
    view.setCompoundDrawablesWithIntrinsicBounds(
        resId,
        0,
        R.drawable.app_launcher_layout,
        0
    )
}

@BindingAdapter("image")
fun setImage(target: ImageView, url: CharSequence?) {
    if (url.isNullOrBlank()) {
        target.setImageResource(R.drawable.app_launcher_layout)
    } else {
        // Here the url is used as given, while avatar and addImage treat it as a file id.
        target.load(url, R.drawable.app_launcher_layout)
    }
}

@BindingAdapter("imageId")
fun setImageId(target: ImageView, id: Int?) {
    // A null id throws NullPointerException.
    target.setImageResource(id!!)
}

@BindingAdapter("avatar")
fun setAvatar(target: ImageView, url: CharSequence?) {
    if (url.isNullOrBlank()) {
        target.setImageResource(R.drawable.app_launcher_layout)
    } else {
        target.load(url)
    }
}

@BindingAdapter("addImage")
fun setAddImage(target: ImageView, url: CharSequence?) {
    if (url.isNullOrBlank()) {
        target.setImageResource(R.drawable.app_launcher_layout)
    } else {
        target.load(url)
    }
}

@BindingAdapter("startAvatar")
fun setStartAvatar(target: TextView, url: CharSequence) {
    Glide.with(target)
        .load(url)
        .apply(RequestOptions.circleCropTransform())
        .apply(RequestOptions.placeholderOf(R.drawable.app_launcher_layout))
        .into(object : SimpleTarget<Drawable>(24.dp, 24.dp) {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                target.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
            }
        })

}
