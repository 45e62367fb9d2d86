// Plain stand-in for the Baidu map and location SDK: lets the app's code run; no map tiles and no location fixes.
package com.baidu.mapapi.map

/** The "my location" dot: position, accuracy radius in metres, direction in degrees. */
class MyLocationData private constructor(
    internal val latitude: Double,
    internal val longitude: Double,
    internal val accuracy: Float,
    internal val direction: Float
) {
    class Builder {
        private var latitude = 0.0
        private var longitude = 0.0
        private var accuracy = 0f
        private var direction = 0f

        fun latitude(latitude: Double): Builder = apply { this.latitude = latitude }
        fun longitude(longitude: Double): Builder = apply { this.longitude = longitude }
        fun accuracy(accuracy: Float): Builder = apply { this.accuracy = accuracy }
        fun direction(direction: Float): Builder = apply { this.direction = direction }
        fun build(): MyLocationData = MyLocationData(latitude, longitude, accuracy, direction)
    }
}
