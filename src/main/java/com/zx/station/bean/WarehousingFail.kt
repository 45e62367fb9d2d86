package com.zx.station.bean

//入库失败
object WarehousingFail : OperationState()
