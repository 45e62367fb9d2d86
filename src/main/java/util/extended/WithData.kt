package util.extended

/**
 * WithData carries data and passes null to BooleanExt.
 */
class WithData<T>(val data:T): BooleanExt<T>(null)
