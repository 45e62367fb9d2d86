package util.extended

/**
 * YesExt is a single shared instance.
 */
object YesExt : NullExt()
