package backend

/**
 * Blacklist, data sync and the other small paths of the app.
 */
fun StationBackend.installMisc() {
}
