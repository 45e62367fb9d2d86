/*
 * Result of yes and no; out lets Otherwise serve every T.
 */
package util.extended

sealed class BooleanExt<out T>
