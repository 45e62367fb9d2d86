package com.zx.station.bean

//入库成功
object WarehousingSuccess : OperationState()
