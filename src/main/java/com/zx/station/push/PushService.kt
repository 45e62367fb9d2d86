/*
 * Extends JPush's JCommonService with no added members, so all behavior comes from the base
 * service.
 */
package com.zx.station.push

import cn.jpush.android.service.JCommonService

class PushService : JCommonService() {
}
