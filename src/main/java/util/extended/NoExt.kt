/*
 * Marker notNE returns for null, empty strings or empty lists.
 */
package util.extended

object NoExt : NullExt()
