// Replacement for EasyPhotos: only the members this app calls; picks through Android's image intents.
package com.huantansheng.easyphotos.models.album.entity

import android.net.Uri

/** A picked or captured image: its uri and a readable file path of its bytes. */
class Photo(val uri: Uri, val path: String)
