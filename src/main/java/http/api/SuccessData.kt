package http.api

/**
 * 成功后返回的数据
 */
data class SuccessData<out R>(val result: R,val response: BaseResponse<R>)
