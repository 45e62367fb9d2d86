package com.zx.station.bean

/**
 * An EventBus message: [type] names the event, [t] carries its data.
 */
class EventMessage<T>(val t: T?, val type: String)
