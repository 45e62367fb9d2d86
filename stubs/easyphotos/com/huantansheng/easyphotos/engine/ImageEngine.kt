// Replacement for EasyPhotos: only the members this app calls; picks through Android's image intents.
package com.huantansheng.easyphotos.engine

import android.content.Context
import android.net.Uri
import android.widget.ImageView

/** Loads a photo into an ImageView; the app supplies one (its Glide engine). */
interface ImageEngine {
    fun loadPhoto(context: Context, uri: Uri, imageView: ImageView)
}
