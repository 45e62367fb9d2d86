// Replacement for EasyPhotos: only the members this app calls; picks through Android's image intents.
package com.huantansheng.easyphotos.callback

import com.huantansheng.easyphotos.models.album.entity.Photo

/** Gets the picked photos, or onCancel when nothing was picked. */
abstract class SelectCallback {
    abstract fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean)
    abstract fun onCancel()
}
