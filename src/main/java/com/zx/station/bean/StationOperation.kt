package com.zx.station.bean

/**
 * Tells a screen whether to edit, view or create.
 */
enum class StationOperation {
    EDIT, // 编辑
    LOOK, // 查看
    ADD // 新增
}
