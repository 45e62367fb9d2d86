package util.extended

/**
 * YesExt is a single shared instance built with null.
 */
object YesExt : NullExt(null)
