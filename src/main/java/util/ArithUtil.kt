package util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

class ArithUtil {
    companion object {
        //默认除法运算精度
        private const val DEF_DIV_SCALE = 10
        /**
         * 提供精确的加法运算。
         * @param d1 被加数
         * @param d2 加数
         * @return 两个参数的和
         */
        fun add(d1: Double, d2: Double):Double {
            // toString gives the short decimal form, so 0.1 stays exactly 0.1. NaN or infinity
            // throw NumberFormatException here.
            val b1 = BigDecimal(d1.toString())
            val b2 = BigDecimal(d2.toString())
            // ROUND_UP rounds away from zero at two decimals: 0.301 becomes 0.31 and -0.301
            // becomes -0.31.
            var string = b1.add(b2).setScale(2,BigDecimal.ROUND_UP).toString()
            return StringUtils.toDouble(string)
        }
        /**
         * 提供精确的减法运算。
         * @param d1 被减数
         * @param d2 减数
         * @return 两个参数的差
         */
        fun sub(d1: Double, d2: Double): Double {
            val b1 = BigDecimal(d1.toString())
            val b2 = BigDecimal(d2.toString())
            var string = b1.subtract(b2).setScale(2,BigDecimal.ROUND_UP).toString()
            return StringUtils.toDouble(string)
        }
        /**
         * 提供精确的乘法运算。
         * @param d1 被乘数
         * @param d2 乘数
         * @return 两个参数的积
         */
        fun mul(d1: Double, d2: Double): Double {
            val b1 = BigDecimal(d1.toString())
            val b2 = BigDecimal(d2.toString())
            var string = b1.multiply(b2).setScale(2,BigDecimal.ROUND_UP).toString()
            return StringUtils.toDouble(string)
        }
        /**
         * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指 定精度，以后的数字四舍五入。
         * @param d1 被除数
         * @param d2 除数
         * @param scale 表示表示需要精确到小数点以后几位。
         * @return 两个参数的商
         */
        @JvmOverloads
        fun div(d1: Double, d2: Double, scale: Int=DEF_DIV_SCALE): Double {
            if (scale < 0){
                throw  IllegalArgumentException("The scale must be a positive integer or zero")
            }
            val  b1 = BigDecimal(d1.toString())
            val  b2 = BigDecimal(d2.toString())
            // Two roundings: HALF_UP at scale, then ROUND_UP to two places. 1.0 / 3.0 gives
            // 0.3333333333, then 0.34. div(1.0, 8.0, 1) gives 0.1, then 0.10. A zero divisor
            // throws ArithmeticException.
            val string = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).setScale(2,BigDecimal.ROUND_UP).toString()
            return  StringUtils.toDouble(string)
        }
        /**
         * 提供精确的小数位四舍五入处理。
         * @param d1 需要四舍五入的数字
         */
        fun preciseDouble(d1: Double): String {
            val  b1 = BigDecimal(d1.toString())
            // Unlike the other methods this rounds half up: 2.345 gives "2.35".
            val string = b1.setScale(2,RoundingMode.HALF_UP).toString()
            return string
        }
        //格式化Double
        fun formatDouble(d1: Double, format: String): String {
            val df = DecimalFormat(format)
            // The Double value is formatted directly, keeping its full precision.
            return df.format(d1)
        }
    }
}
