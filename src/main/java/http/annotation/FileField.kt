/*
 * Runtime-visible name for a value parameter, defaulting to "image" when omitted.
 */
package http.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class FileField(val value: String = "image")
