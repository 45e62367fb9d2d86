// Plain stand-in for the Meiqia customer-service SDK: lets the app's code run; no chat service.
package com.meiqia.core.bean

/** A customer-service message. */
class MQMessage(var content: String? = null)
