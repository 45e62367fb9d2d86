/*
 * Holds shared constants: a one-element logout code array and a token key.
 */
package constants

interface ConstantsCommon {
    companion object {
        val logoutCodeArray = intArrayOf(1401)
        val token = "token"
    }
}
