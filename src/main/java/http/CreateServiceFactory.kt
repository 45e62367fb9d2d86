/*
 * Creates dynamic proxies for annotated service interfaces, so calling an interface method builds
 * a BaseRequest rather than sending anything. getRequestType reads the method annotations for
 * verb, path, host, cache and common-data flags and creates the request through getBaseApiData.
 * Inside that builder it runs getRequestParams, which sorts each argument by its parameter
 * annotation into params, file or body. The first generic argument of the method's return type is
 * stored as the type to parse into.
 */
package http

import base.CommApplication
import http.annotation.Body
import http.annotation.CACHE
import http.annotation.COMMON_DATA
import http.annotation.Field
import http.annotation.FileField
import http.annotation.GET
import http.annotation.HOST
import http.annotation.POST
import http.api.ApiData
import http.api.getBaseApiData
import http.request.BaseRequest
import java.io.File
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import util.extended.toJson

class CreateServiceFactory {

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T> createService(clazz: Class<T>, baseUrl: String): T {
            // Every proxied call is handled here, and its result is the BaseRequest built for that
            // method, so the declared return type must accept it.
            return Proxy.newProxyInstance(
                    clazz.classLoader,
                    arrayOf<Class<*>>(clazz),
                    InvocationHandler { _, method, args ->
                        getRequestType<Any>(baseUrl, method) {
                            getRequestParams(method, args, this)
                        }
                    }
            ) as T
        }

        //获取参数
        fun getRequestParams(method: Method, args: Array<Any?>?, apiData: ApiData) {
            // The outer array is indexed by parameter position, so i also indexes args.
            val parameterAnnotations: Array<Array<Annotation>> = method.parameterAnnotations
            for (i in parameterAnnotations.indices) {
                val parameterAnnotation: Array<Annotation> = parameterAnnotations[i]
                for (p: Annotation in parameterAnnotation) {
                    when (p) {
                        is Field -> {
                            val key = p.value
                            // Values are stored through toString, so a null argument becomes the
                            // string "null".
                            apiData.params { set(key, args?.get(i).toString()) }
                        }
                        is FileField -> {
                            // Only one file is kept, so a later FileField parameter overwrites an
                            // earlier one.
                            apiData.file = args?.get(i) as File
                        }
                        is Body -> {
                            // A String is used as the body as is, another object is serialized
                            // with toJson, and null leaves bodyData null.
                            when (val arg = args?.get(i)) {
                                is String -> {
                                    apiData.bodyData = arg
                                }
                                else -> {
                                    apiData.bodyData = arg?.toJson()
                                }
                            }
                        }
                    }
                }
            }
        }

        //获取请求方式
        fun <T : Any> getRequestType(baseUrl: String, method: Method, block: ApiData.() -> Unit): BaseRequest<T> {
            // Defaults: POST, no cache, no common data, an empty path and the factory's baseUrl as
            // host.
            var httpMethod = HttpMethod.POST
            var cache = false
            var addCommon = false
            var url = ""
            var host = baseUrl
            val annotations: Array<Annotation> = method.annotations
            for (annotation in annotations) {
                // If a method carries both POST and GET, the one later in the annotations array
                // wins.
                when (annotation) {
                    is POST -> {
                        url = annotation.value
                        httpMethod = HttpMethod.POST
                    }
                    is GET -> {
                        url = annotation.value
                        httpMethod = HttpMethod.GET
                    }
                    is CACHE -> {
                        cache = annotation.value
                    }
                    is HOST -> {
                        host = annotation.value
                    }
                    is COMMON_DATA -> {
                        addCommon = true
                    }
                }
            }
            val baseApiData = getBaseApiData<T>(host, url) {
                this.method = httpMethod
                // Argument params from getRequestParams are set first; common params and heads are
                // merged in only afterwards, when COMMON_DATA is present.
                block()
                if (addCommon) {
                    params { putAll(CommApplication.get().getCommonParams()) }
                    heads { putAll(CommApplication.get().getCommonHeads()) }
                }
            }
            if (cache) {
                baseApiData.cache()
            }
            // For a return type BaseRequest<User> this records User; a return type without generic
            // arguments fails this cast.
            baseApiData.returnType = (method.genericReturnType as ParameterizedType).actualTypeArguments[0]
            return baseApiData
        }
    }
}
