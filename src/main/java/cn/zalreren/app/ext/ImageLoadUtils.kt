/*
 * Glide helpers for ImageView. The two-argument form loads any URL and uses the given drawable as
 * both placeholder and error image. The one-argument form prefixes a file id with the files
 * endpoint.
 */
package cn.zalreren.app.ext

import android.widget.ImageView
import cn.zalreren.app.zalreren.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

fun ImageView.load(url: CharSequence, def: Int) {
    Glide.with(this.context)
        .applyDefaultRequestOptions(
            RequestOptions
                .noTransformation()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(def)
                .placeholder(def)
        )
        .load(url)
        .into(this)
}

fun ImageView.load(url: CharSequence) {
    // For example, "a.png" is loaded from the files path ending in /files/a.png.
    this.load("https://api.example/acap/v1/market/common/files/$url", R.drawable.app_launcher_layout)
}
