package com.zx.station.ext

/// Returns the first element matching [test], otherwise the result of [orElse], or `null` if [orElse] is not given.
inline fun <T> List<T>.firstWhere(test: (T) -> Boolean, noinline orElse: (() -> T)? = null): T? {
    // Returns at the first match, so earlier elements win; orElse runs only when nothing matches.
    for (element in this) if (test(element)) return element;
    if (orElse != null) return orElse();
    return null;
}
