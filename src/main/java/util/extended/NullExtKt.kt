/*
 * Runs a block only for non-null values that are not empty Strings or Lists, returning YesExt when
 * it ran and NoExt otherwise; other then runs its block only on NoExt.
 */
package util.extended

fun <T> T.notNE(block: (T) -> Unit): NullExt = when {
    this == null -> NoExt
    this is String -> if (this.isEmpty()) NoExt else getYesExt(block)
    this is List<*> -> if (this.isEmpty()) NoExt else getYesExt(block)
    else -> getYesExt(block)
}

private fun <T> T.getYesExt(block: (T) -> Unit): YesExt {
    block(this)
    return YesExt
}

fun <T> T.isNE(block: () -> Unit) {
    this.notNE { }.other(block)
}

inline fun NullExt.other(block: () -> Unit) {
    when (this) {
        is NoExt -> block()
        is YesExt -> {}
    }
}
