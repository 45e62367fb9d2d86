/*
 * Bundles a link, an action and a nullable status with a mutable show flag.
 */
package com.zx.station.bean

class TemplateEventMessage(val tipLink:String,val action:String,var show:Boolean,val status:String?)
