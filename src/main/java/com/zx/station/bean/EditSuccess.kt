package com.zx.station.bean

//修改成功
object EditSuccess : OperationState()
