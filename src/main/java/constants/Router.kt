/*
 * Holds two route path constants, for login and user.
 */
package constants

interface Router {
    companion object {
        const val login = "main/ui.login"
        const val user = "main/user"
    }
}
