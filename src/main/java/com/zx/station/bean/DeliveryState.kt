/*
 * Sealed root of delivery outcomes, so a when over its cases can be exhaustive.
 */
package com.zx.station.bean

sealed class DeliveryState
