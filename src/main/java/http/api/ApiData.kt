/*
 * Holds one request's URL, its method (POST unless changed), parameter and header maps, and an
 * optional body text or file. `params` and `heads` run a lambda on the matching map.
 */
package http.api

import http.HttpMethod
import java.io.File

class ApiData(val url: String) {
    var method: HttpMethod = HttpMethod.POST
    val paramsData: HashMap<String, String> = hashMapOf()
    val headsData: HashMap<String, String> = hashMapOf()
     var bodyData: String? = null
     var file: File? = null

    fun params(block: HashMap<String, String>.() -> Unit) {
        block.invoke(paramsData)
    }

    fun heads(block: HashMap<String, String>.() -> Unit) {
        block.invoke(headsData)
    }
}
