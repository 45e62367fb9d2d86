/*
 * Failure case of DeliveryState: a singleton that carries no data, unlike DeliverySuccess.
 */
package com.zx.station.bean

object DeliveryFail: DeliveryState()
