/*
 * Holds one page of a paginated list: page and item numbers and neighbouring page URLs as strings,
 * the possibly null item list, and the total count as an integer.
 */
package http.api

data class PageResponse<T>(val current_page: String/*当前页*/,
                           val data: List<T>?/*当前页数据*/,
                           val from: String/*当前页第一条数据的编号*/,
                           val last_page: String/*最后一页编号*/,
                           val next_page_url: String/*下一页url*/,
                           val path: String/*当前页面url（不含页码）*/,
                           val per_page: String/*每页显示条数*/,
                           val prev_page_url: String/*前一页url*/,
                           val to: String/*当前页数据取到的最后一条数据编号*/,
                           val total: Int/*数据总条数*/)
