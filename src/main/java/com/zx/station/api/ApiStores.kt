/*
 * Declares the station app's server endpoints as one annotated interface. Each method binds an
 * HTTP verb and a path to a return type of BaseRequest<BaseResponse<T>>, where T is the payload
 * class the caller reads. Arguments are passed either as @Field values named by their annotation
 * string or as a whole @Body object. Every method is marked @COMMON_DATA, and getBalance, userData
 * and getStationInfo also carry @CACHE. Some paths are shared: userData and getBalance both hit
 * /user/get_balance with different result types, and subForbidden and subUpdate both hit
 * /user/sub/update with different field sets. Station info has two parallel families, one under
 * /user and one under /post_station.
 */
package com.zx.station.api

import com.zx.pjzs.bean.CreateTempDto
import com.zx.pjzs.bean.CreateTemplateParam
import com.zx.pjzs.bean.EditTemplateParam
import com.zx.pjzs.bean.MineQuery
import com.zx.pjzs.bean.OrderResult
import com.zx.pjzs.bean.OrderSuccessResult
import com.zx.pjzs.bean.ReturnSendParam
import com.zx.pjzs.bean.SendLogCountParam
import com.zx.pjzs.bean.TempDetailParam
import com.zx.station.bean.BalanceEntity
import com.zx.station.bean.BlackDto
import com.zx.station.bean.BuySmsPackageDto
import com.zx.station.bean.CollectionManageEntity
import com.zx.station.bean.DataSyncResponse
import com.zx.station.bean.DataTemplateItem
import com.zx.station.bean.DeleteTemplateParam
import com.zx.station.bean.DeliveryEntity
import com.zx.station.bean.Detail
import com.zx.station.bean.ExpressCompanyEntity
import com.zx.station.bean.HomeTodayInfoEntity
import com.zx.station.bean.InventoryCountEntity
import com.zx.station.bean.InventoryDayNoticeCountEntity
import com.zx.station.bean.InventoryRecordEntity
import com.zx.station.bean.MyStationEntity
import com.zx.station.bean.OrderNo
import com.zx.station.bean.OrderRecDtoRes
import com.zx.station.bean.OssSignature
import com.zx.station.bean.QiniuToken
import com.zx.station.bean.ReplyDtoF
import com.zx.station.bean.SendAmount
import com.zx.station.bean.SendLogCountDto
import com.zx.station.bean.SendLogParam
import com.zx.station.bean.SendParam
import com.zx.station.bean.SignDto
import com.zx.station.bean.StationInfo
import com.zx.station.bean.SubAccountList
import com.zx.station.bean.SystemRecordEntity
import com.zx.station.bean.TempListQuery
import com.zx.station.bean.TemplateResponse
import com.zx.station.bean.UpdateDao
import com.zx.station.bean.WaitNoticeCountEntity
import com.zx.station.bean.WarehousingEntity
import http.annotation.Body
import http.annotation.CACHE
import http.annotation.COMMON_DATA
import http.annotation.Field
import http.annotation.GET
import http.annotation.POST
import http.api.BaseResponse
import http.request.BaseRequest
import model.User

@JvmSuppressWildcards
interface ApiStores {

    /**
     * @des 接口服务地址
     */
    companion object {
        /**
         * HOST has a custom getter and no backing field, so the system property station.api.host
         * is read again on every access. Changing that property at runtime redirects later reads.
         * When the property is unset, System.getProperty returns the non-null fallback, so the !!
         * cannot throw here. HOST holds only the scheme and host, and each endpoint's path, such
         * as /user/verify_code, begins with a slash to be appended to it.
         */
        val HOST get() = System.getProperty("station.api.host", "https://api.example")!!
    }

    /**
     * @des 登录接口
     *
     *
     */
    @COMMON_DATA
    @POST("/user/verify_code")
    fun login(@Field("phone") phoneNumber: String, @Field("code") code: String): BaseRequest<BaseResponse<User>>

    /**
     * @des 退出登录接口
     */
    @COMMON_DATA
    @POST("/user/login_out")
    fun loginOut(): BaseRequest<BaseResponse<Any>>

    /**
     * @des 子账户登录接口
     *
     */
    @COMMON_DATA
    @POST("/user/sub/login")
    fun subLogin(@Field("phone") phoneNumber: String, @Field("sub_account_no") subAccountNo: String, @Field("password") password: String): BaseRequest<BaseResponse<User>>

    /**
     * @des 请求验证码
     *
     */
    @COMMON_DATA
    @POST("/user/send_code")
    fun sendSms(@Field("phone") phone: String): BaseRequest<BaseResponse<Any>>

    /**
     * @des 我的界面用户信息获取
     *
     */
    @CACHE
    @COMMON_DATA
    @POST("/user/get_balance")
    fun userData(@Body mineQuery: MineQuery): BaseRequest<BaseResponse<User>>

    /**
     * @des 获取余额
     */
    @CACHE
    @COMMON_DATA
    @POST("/user/get_balance")
    fun getBalance(): BaseRequest<BaseResponse<BalanceEntity>>

    /**
     * @des 子账号列表
     */
    @COMMON_DATA
    @GET("/user/sub/list")
    fun subList(@Field("page") page: Int): BaseRequest<BaseResponse<SubAccountList>>

    /**
     * @描述 子账号禁封
     */
    @COMMON_DATA
    @POST("/user/sub/update")
    fun subForbidden(@Field("id") id: Int, @Field("status") status: String): BaseRequest<BaseResponse<Any>>

    /**
     * @描述 子账号创建
     */
    @COMMON_DATA
    @POST("/user/sub/create")
    fun subCreate(@Field("sub_account_no") subAccountNo: String, @Field("sub_account_name") subAccountName: String,
                  @Field("password") password: String, @Field("confirm_password") confirmPassword: String): BaseRequest<BaseResponse<Any>>

    /**
     * @描述 子账号重置密码
     */
    @COMMON_DATA
    @POST("/user/sub/update")
    fun subUpdate(@Field("id") id: Int, @Field("sub_account_name") subAccountName: String, @Field("password") password: String,
                  @Field("confirm_password") confirmPassword: String): BaseRequest<BaseResponse<Any>>
    /**
     * @des 根据订单号查询订单
     *
     */
    @COMMON_DATA
    @POST("/pay/query")
    fun orderStatus(@Field("order_no") order_no: String): BaseRequest<BaseResponse<OrderResult>>

    /**
     * @des 订单列表
     */
    @COMMON_DATA
    @POST("/order/list")
    fun orderList(@Field("page") page: Int): BaseRequest<BaseResponse<OrderRecDtoRes>>

    /**
     * @des 根据订单号查询订单成功详情
     *
     */
    @COMMON_DATA
    @POST("/order/query")
    fun orderSuccessResult(@Field("order_no") order_no: String): BaseRequest<BaseResponse<OrderSuccessResult>>

    /**
     * @des 购买短信包列表
     *
     */
    @COMMON_DATA
    @GET("/pay/package/list")
    fun payList(): BaseRequest<BaseResponse<BuySmsPackageDto>>

    /**
     * @des 获取一个预下单的单号
     *
     */
    @COMMON_DATA
    @POST("/pay/apply")
    fun pay(@Field("user_id") user_id: Int, @Field("package_id") package_id: Int, @Field("pay_channel") pay_channel: String): BaseRequest<BaseResponse<OrderNo>>

    /**
     * @des 提交反馈
     *
     */
    @COMMON_DATA
    @POST("/user/feedback")
    fun submitFeedback(@Field("user_id") order_no: Int, @Field("content") content: String): BaseRequest<BaseResponse<Any>>

    /**
     * @des 快递公司列表
     */
    @COMMON_DATA
    @POST("/index/express_company_list")
    fun inventoryExpressList(): BaseRequest<BaseResponse<List<ExpressCompanyEntity>>>

    /**
     * @des 首页今日统计信息
     */
    @COMMON_DATA
    @POST("/inventory/day_count")
    fun inventoryDayCount(): BaseRequest<BaseResponse<HomeTodayInfoEntity>>

    /**
     * @des 首页今日信息通知
     */
    @COMMON_DATA
    @POST("/inventory/entry_list")
    fun inventoryEntryList(@Field("later_day") laterDay: Int?, @Field("page") page: Int): BaseRequest<BaseResponse<List<InventoryRecordEntity>>>

    /**
     * @des 首页待通知信息统计
     */
    @COMMON_DATA
    @POST("/inventory/wait_notice_count")
    fun waitNoticeCount(): BaseRequest<BaseResponse<WaitNoticeCountEntity>>

    /**
     * @des 首页待通知信息列表
     */
    @COMMON_DATA
    @POST("/inventory/wait_notice_list")
    fun waitNoticeList(@Field("express_cid") expressCid: Int?, @Field("page") page: Int): BaseRequest<BaseResponse<List<InventoryRecordEntity>>>

    /**
     * @des 查询各个快递的在库数量
     */
    @COMMON_DATA
    @POST("/inventory/entry_count")
    fun inventoryCount(): BaseRequest<BaseResponse<InventoryCountEntity>>


    /**
     * @des 入库一个快递（电话号码、单号）
     */
    @COMMON_DATA
    @POST("/inventory/warehousing")
    fun inventoryWarehousing(@Field("phone") phone: String, @Field("odd_number") oddNumber: String, @Field("article_number") articleNumber: String,
                             @Field("express_cid") expressCid: String): BaseRequest<BaseResponse<WarehousingEntity>>

    /**
     * @des 查询所有在库信息或查询指定快递公司在库信息
     */
    @COMMON_DATA
    @POST("/inventory/list")
    fun inventoryList(@Field("time_range") timeRange: Int, @Field("page") page: Int, @Field("express_cid") expressCid: String):
            BaseRequest<BaseResponse<List<InventoryRecordEntity>>>

    /**
     * @des 根据条件搜索在库信息或指定快递公司在库信息
     */
    @COMMON_DATA
    @POST("/inventory/search")
    fun inventorySearch(@Field("query_type") queryType: String, @Field("query_range") queryRange: String,
                        @Field("query_index") queryIndex: String, @Field("page") page: Int): BaseRequest<BaseResponse<List<InventoryRecordEntity>>>

    /**
     * @des 根据查件详情
     */
    @COMMON_DATA
    @POST("/inventory/detail")
    fun inventoryDetail(@Field("id") id: Int): BaseRequest<BaseResponse<InventoryRecordEntity>>

    /**
     * @des 单个取件
     */
    @COMMON_DATA
    @POST("/inventory/delivery")
    fun inventoryDelivery(@Field("odd_number") oddNumber: String, @Field("delivery_type") deliveryType: String,
                          @Field("source") source: String = "", @Field("num_img_url") numImgUrl: String = ""): BaseRequest<BaseResponse<DeliveryEntity>>

    /**
     * @des 修改入库信息
     */
    @COMMON_DATA
    @POST("/inventory/update")
    fun inventoryUpdate(@Field("id") id: Int, @Field("phone") phone: String, @Field("article_number") articleNumber: String,
                        @Field("express_cid") expressCid: String): BaseRequest<BaseResponse<WarehousingEntity>>

    /**
     * @des 查询已取件信息
     */
    @COMMON_DATA
    @POST("/inventory/delivery_list")
    fun deliveryList(@Field("time_range") timeRange: Int, @Field("page") page: Int, @Field("express_cid") expressCid: String):
            BaseRequest<BaseResponse<List<InventoryRecordEntity>>>

    /**
     * @des 单个取件撤销
     */
    @COMMON_DATA
    @POST("/inventory/delivery_revoke")
    fun inventoryDeliveryRevoke(@Field("id") id: Int, @Field("odd_number") oddNumber: String): BaseRequest<BaseResponse<DeliveryEntity>>

    /**
     * @des 单个取件退再入
     */
    @COMMON_DATA
    @POST("/inventory/delivery_re_warehousing")
    fun inventoryDeliveryReWarehousing(@Field("odd_number") oddNumber: String, @Field("delivery_type") deliveryType: String,
                                       @Field("source") source: String, @Field("num_img_url") numImgUrl: String, @Field("express_cid") expressCid: String): BaseRequest<BaseResponse<DeliveryEntity>>

    /**
     * @des 在库信息备注
     */
    @COMMON_DATA
    @POST("/inventory/remark")
    fun inventoryRemark(@Field("id") id: Int, @Field("remark") remark: String): BaseRequest<BaseResponse<Any>>

    /**
     * @des 首页通知提醒条数
     */
    @COMMON_DATA
    @POST("/inventory/day_notice_count")
    fun inventoryDayNoticeCount(): BaseRequest<BaseResponse<InventoryDayNoticeCountEntity>>

    /**
     * @des 上传一个图片-获取阿里云oss签名
     */
    @COMMON_DATA
    @POST("/index/get_oss_signature")
    fun getOssSignature(@Field("content") content: String): BaseRequest<BaseResponse<OssSignature>>

    /**
     * @des 系统记录日期记录列表
     */
    @COMMON_DATA
    @POST("/report/list_by_day")
    fun listByDay(@Field("month") month: String): BaseRequest<BaseResponse<Any>>

    /**
     * @des 系统记录月份记录列表
     */
    @COMMON_DATA
    @POST("/report/list_by_month")
    fun listByMonth(@Field("page") page: Int): BaseRequest<BaseResponse<Any>>

    /**
     * 系统记录发送
     */
    @COMMON_DATA
    @POST("/user/open/report")
    fun report(): BaseRequest<BaseResponse<Any>>

    /**
     * 版本升级
     */
    @COMMON_DATA
    @POST("/index/version_upgrade")
    fun versionUpgrade(): BaseRequest<BaseResponse<UpdateDao>>

    /**
     * @des 请求指定日期-或指定月份的在库列表
     */
    @COMMON_DATA
    @POST("/report_inventory/list")
    fun reportInventoryList(@Field("type") type: String, @Field("page") page: Int, @Field("time") time: String = "ALL"): BaseRequest<BaseResponse<DataSyncResponse>>

    /**
     * @des 按照在库记录日期范围重新上传
     */
    @COMMON_DATA
    @POST("/report_inventory/reupload")
    fun reportInventoryReUpload(): BaseRequest<BaseResponse<Any>>

    /**
     * @des 日志回调查询
     */
    @COMMON_DATA
    @POST("/sms/query_record")
    fun queryRecord(@Field("inventory_no") inventoryNo: String, @Field("type") type: String): BaseRequest<BaseResponse<SystemRecordEntity>>

    /**
     * @des 发送记录列表明细
     */
    @COMMON_DATA
    @POST("/sms/page_notice_details")
    fun pageForSendLogDetails(@Body sendParam: SendLogParam): BaseRequest<BaseResponse<List<Detail>>>

    /**
     * @des 快速补发-重新发送
     */
    @COMMON_DATA
    @POST("/sms/send_message")
    fun sendMessage(@Body sendParam: SendParam): BaseRequest<BaseResponse<Any>>

    /**
     * @des 发起群发时计算发送条数
     */
    @COMMON_DATA
    @POST("/sms/get_amount")
    fun getAmount(@Body sendMessage: SendParam): BaseRequest<BaseResponse<SendAmount>>

    /**
     * @des 重新优化发送
     */
    @COMMON_DATA
    @POST("/sms/resend_message")
    fun reSendMessage(@Body sendMessage: SendParam): BaseRequest<BaseResponse<Any>>

    /**
     * @des 发布信息Top1
     */
    @COMMON_DATA
    @POST("/sms/get_send_log_stats")
    fun getSendLogStats(@Body param: SendLogCountParam): BaseRequest<BaseResponse<SendLogCountDto>>


    /**
     * @des 重新优化短信发送
     */
    @COMMON_DATA
    @POST("/sms/re_send_list")
    fun rSendList(@Body param: ReturnSendParam): BaseRequest<BaseResponse<List<String>>>

    /**
     * 查询优化发送的发送明细
     */
    @COMMON_DATA
    @POST("/sms/query_batch")
    fun queryBatchFailRecord(@Field("time") time: String): BaseRequest<BaseResponse<List<Detail>>>

    /**
     * @des 获取首页信息通知配置
     */
    @COMMON_DATA
    @POST("/collection/list")
    fun collectionList(): BaseRequest<BaseResponse<List<CollectionManageEntity>>>

    /**
     * @des 开启小票提醒
     */
    @COMMON_DATA
    @POST("/collection/open")
    fun collectionOpen(@Field("id") id: Int): BaseRequest<BaseResponse<Any>>

    /**
     * @des 关闭小票提醒
     */
    @COMMON_DATA
    @POST("/collection/close")
    fun collectionClose(@Field("id") id: Int): BaseRequest<BaseResponse<Any>>

    /**
     * @des 驿站信息获取
     *
     */
    @CACHE
    @COMMON_DATA
    @POST("/user/get_station_info")
    fun getStationInfo(): BaseRequest<BaseResponse<MyStationEntity>>

    /**
     * @des 我的驿站--获取模板列表
     *
     */
    @COMMON_DATA
    @POST("/template/list")
    fun templateList(@Body mineQuery: TempListQuery): BaseRequest<BaseResponse<TemplateResponse>>

    /**
     * @des 创建模板
     *
     */
    @COMMON_DATA
    @POST("/template/create")
    fun createTemplate(@Body param: CreateTemplateParam): BaseRequest<BaseResponse<CreateTempDto>>

    /**
     * @des 保存驿站信息
     *
     */
    @COMMON_DATA
    @POST("/user/save_station_info")
    fun saveStationInfo(@Body stationInfo: StationInfo): BaseRequest<BaseResponse<Any>>

    /**
     * @des 更新驿站信息
     *
     */
    @COMMON_DATA
    @POST("/user/update_station_info")
    fun updateStationInfo(@Body stationInfo: StationInfo): BaseRequest<BaseResponse<Any>>

    /**
     * @des 保存模板
     *
     */
    @COMMON_DATA
    @POST("/template/edit")
    fun editTemplate(@Body param: EditTemplateParam): BaseRequest<BaseResponse<List<String>>>

    /**
     * @des 保存驿站信息
     *
     */
    @COMMON_DATA
    @POST("/post_station/save")
    fun postStationSave(@Body stationInfo: StationInfo): BaseRequest<BaseResponse<Any>>

    /**
     * @des 获取驿站信息
     *
     */
    @COMMON_DATA
    @POST("/post_station/info")
    fun postStationInfo(): BaseRequest<BaseResponse<MyStationEntity>>

    /**
     * @des 更新驿站信息
     *
     */
    @COMMON_DATA
    @POST("/post_station/update")
    fun postStationUpdate(@Body stationInfo: StationInfo): BaseRequest<BaseResponse<Any>>

    /**
     * @des 发送验证码
     *
     */
    @COMMON_DATA
    @POST("/post_station/send_code")
    fun postStationSendCode(@Field("phone") phone: String): BaseRequest<BaseResponse<Any>>



    /**
     * @des 模板详情
     *
     */
    @COMMON_DATA
    @POST("/template/detail")
    fun getTempDetail(@Body param: TempDetailParam): BaseRequest<BaseResponse<DataTemplateItem>>

    /**
     * @des 按关键字搜索模板
     *
     */
    @COMMON_DATA
    @POST("/template/search_template/word")
    fun searchTempWord(@Field("key_word") key_word: String, @Field("template_type") template_type: String): BaseRequest<BaseResponse<List<DataTemplateItem>>>

    /**
     * @des 短信回复列表
     *
     */
    @COMMON_DATA
    @GET("/sms/reply/list")
    fun replyList(@Field("page") page: Int): BaseRequest<BaseResponse<ReplyDtoF>>

    /**
     * Takes no arguments and returns the signature list as a SignDto. Like subList, payList,
     * replyList and blackList, it uses GET instead of the POST used by most endpoints here.
     */
    @COMMON_DATA
    @GET("/template/signature_list")
    fun getSignaTurList(): BaseRequest<BaseResponse<SignDto>>

    /**
     * @des 获取七牛上传凭证
     *
     */
    @COMMON_DATA
    @POST("/index/get_up_token")
    fun qiniuToken(): BaseRequest<BaseResponse<QiniuToken>>

    /**
     * Sends the whole DeleteTemplateParam as the request body. Its result is decoded as a list of
     * strings, the same shape editTemplate returns.
     */
    @COMMON_DATA
    @POST("/template/delete")
    fun deleteTemplate(@Body param: DeleteTemplateParam): BaseRequest<BaseResponse<List<String>>>

    /**
     * @des 黑名单列表
     */
    @COMMON_DATA
    @GET("/user_phone/black/list")
    fun blackList(): BaseRequest<BaseResponse<BlackDto>>

    /**
     * @des 黑名单添加
     */
    @COMMON_DATA
    @POST("/user_phone/black/save")
    fun blackSave(@Field("phone") phone: String): BaseRequest<BaseResponse<Any>>

    /**
     * @des 黑名单删除
     */
    @COMMON_DATA
    @POST("/user_phone/black/delete")
    fun blackDelete(@Field("id") id: Int): BaseRequest<BaseResponse<Any>>
}
