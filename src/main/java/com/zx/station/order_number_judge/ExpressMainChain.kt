/*
 * Finds a tracking number's carrier by running filters in list order. Each filter that fails calls
 * back into onJudge, which removes and runs the next one. The first match reports its name through
 * success to the callback set by find, and an empty list reports "其他". find must be called before
 * judging, or the result is dropped.
 */
package com.zx.station.order_number_judge

class ExpressMainChain : BaseExpressGet {
    private val filters = mutableListOf<BaseExpressGet>()
    private var findFun:((String)->Unit)? =null
    fun addFilter(expressGet:BaseExpressGet):ExpressMainChain{
        filters.add(expressGet)
        return this
    }

    fun all():ExpressMainChain{
        filters.add(JtExpress())
        filters.add(YtExpress())
        filters.add(DpkExpress())
        filters.add(SfExpress())
        filters.add(TtExpress())
        filters.add(JdExpress())
        filters.add(ZjsExpress())
        filters.add(SnExpress())
        filters.add(YsExpress())
        filters.add(StExpress())
        filters.add(BsExpress())
        filters.add(YzExpress())
        filters.add(ZtExpress())
        filters.add(YtExpress())
        filters.add(YdExpress())
        return this
    }

    override fun onJudge(orderNumber: String, chain: ExpressMainChain) {
        if (filters.isEmpty()){
            chain.success("其他")
        }else{
            // Removing filters uses up the list, so one chain judges only one number.
            val judge = filters.removeFirst()
            judge.onJudge(orderNumber,chain)
        }
    }

    fun success(expressName:String){
        findFun?.invoke(expressName)
    }

    fun find(findFun:(String)->Unit){
        this.findFun = findFun
    }

}
