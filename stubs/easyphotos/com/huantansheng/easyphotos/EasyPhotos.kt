// Replacement for EasyPhotos: only the members this app calls; picks through Android's image intents.
package com.huantansheng.easyphotos

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.huantansheng.easyphotos.builder.AlbumBuilder
import com.huantansheng.easyphotos.engine.ImageEngine

/** Entry points: the camera (MediaStore.ACTION_IMAGE_CAPTURE) or the album (ACTION_GET_CONTENT for an image type). */
object EasyPhotos {

    /** Takes one photo with the camera app. */
    @JvmStatic
    fun createCamera(activity: FragmentActivity, isReturnOriginal: Boolean): AlbumBuilder =
        AlbumBuilder(activity, AlbumBuilder.Source.CAMERA, isReturnOriginal)

    /** Picks one image through the system picker; the camera button and size flags are not used. */
    @JvmStatic
    fun createAlbum(activity: FragmentActivity, isShowCamera: Boolean, useWidth: Boolean, imageEngine: ImageEngine): AlbumBuilder =
        AlbumBuilder(activity, AlbumBuilder.Source.ALBUM, false)

    /** Nothing to preload: the system picker reads the album itself. */
    @JvmStatic
    fun preLoad(context: Context) {
    }
}
