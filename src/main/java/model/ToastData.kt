/*
 * Holds a toast's display duration, which defaults to 0.
 */
package model

class ToastData {
    // 时间长短
    var duration: Int = 0
}
