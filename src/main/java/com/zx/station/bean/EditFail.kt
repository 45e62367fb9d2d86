package com.zx.station.bean

//修改失败
object EditFail : OperationState()
