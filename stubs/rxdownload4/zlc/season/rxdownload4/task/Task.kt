// Replacement for RxDownload4: only the members this app calls; downloads with OkHttp.
package zlc.season.rxdownload4.task

/** What to download and where to: the file is savePath/saveName (saveName defaults to the url's last segment). */
class Task(
    val url: String,
    val saveName: String = "",
    val savePath: String = ""
)
