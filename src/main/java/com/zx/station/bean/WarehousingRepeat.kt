package com.zx.station.bean

//重复扫码
object WarehousingRepeat : OperationState()
