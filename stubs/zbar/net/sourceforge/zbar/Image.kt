// Replacement for zbar's Java API: only the members this app calls; decoding is done by ZXing core.
package net.sourceforge.zbar

/**
 * A camera frame: [width] x [height] pixels in [format] ("Y800"/"GREY", or "NV21"/"NV12", whose
 * first width*height bytes are the same luminance plane), plus an optional crop rectangle.
 */
class Image(internal val width: Int, internal val height: Int, internal val format: String) {
    internal var data: ByteArray? = null
    internal var cropX = 0
    internal var cropY = 0
    internal var cropWidth = width
    internal var cropHeight = height

    fun setCrop(x: Int, y: Int, width: Int, height: Int) {
        cropX = x
        cropY = y
        cropWidth = width
        cropHeight = height
    }

    fun setData(data: ByteArray) {
        this.data = data
    }
}
