package util.extended

/**
 * 如果if条件为true，执行T并返回[WithData<T>]数据结构，反之返回[Otherwise]
 *
 * @param T 此匿名函数[block]的返回类型和[otherwise]匿名函数的返回类型相同
 * @param block 只有当左边if条件为true时才会执行此匿名函数
 */
inline fun <T> Boolean.yes(block: () -> T): BooleanExt<T> =
    when {
        // block runs eagerly only on true; on false no block call happens until otherwise.
        this -> WithData(block())
        else -> Otherwise
    }

/**
 * 如果if条件为false，执行T并返回[WithData<T>]数据结构，反之返回[Otherwise]
 *
 * @param T 此匿名函数[block]的返回类型和[otherwise]匿名函数的返回类型相同
 * @param block 只有当左边if条件为false时才会执行此匿名函数
 */
inline fun <T> Boolean.no(block: () -> T): BooleanExt<T> =
    when {
        this -> Otherwise
        else -> WithData(block())
    }

/**
 * 想要搭配在[yes]或[no]之后，当结果为[Otherwise]时才执行，否则返回[WithData]中的[data]
 *
 * @param T 此匿名函数[block]的返回类型和[yes]或[no]匿名函数的返回类型相同
 * @param block 只有当结果为[Otherwise]时才会执行此匿名函数
 */
inline fun <T> BooleanExt<T>.otherwise(block: () -> T): T =
    when (this) {
        is Otherwise -> block()
        is WithData -> this.data
    }

/**
 * 类似于文法的语法糖
 */
inline fun <T> Boolean.invoke(block: () -> T): BooleanExt<T> =
    when {
        // Same as yes, letting a condition be written as cond { ... } followed by otherwise.
        this -> WithData(block())
        else -> Otherwise
    }
