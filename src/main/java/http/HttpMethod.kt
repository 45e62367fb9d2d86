/*
 * The two HTTP verbs a service method can use; getRequestType defaults to POST.
 */
package http

enum class HttpMethod {
    GET, POST
}
