/*
 * Empty branch of BooleanExt; otherwise runs its block on it.
 */
package util.extended

object Otherwise : BooleanExt<Nothing>()
