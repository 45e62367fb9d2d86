package util.extended

/**
 * 如果【this】对象是空，返回[NoExt]或者执行[block]后返回[YesExt]并赋值给[other]
 *
 */
sealed class NullExt
