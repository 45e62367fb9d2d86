package util.extended

/**
 * WithData carries data.
 */
class WithData<T>(val data:T): BooleanExt<T>()
