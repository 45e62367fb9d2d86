/*
 * Joins strings by appending the separator after each item, then cutting off the trailing
 * separator.
 */
package util.extended

/**
 * 集合列表加"，"形成String
 */
fun List<String>.commaSpliceStr(division: String = ","): String {
    var temp = StringBuilder()
    this.forEach {
        temp.append(it).append(division)
    }
    // Trimming needs length over 1: ["a"] gives "a," and then "a", but [""] gives "," and keeps
    // it.
    temp = if (temp.toString().length > 1) {
        temp.delete(temp.length - division.length, temp.length)
    } else {
        StringBuilder(temp.toString())
    }
    return temp.toString()
}

/**
 *  * 数组加"，"形成String
 */
fun Array<String>.commaSpliceStr(division: String = ","): String {
    var temp = StringBuilder()
    this.forEach {
        temp.append(it).append(division)
    }
    // Same trimming rule as the List version.
    temp = if (temp.toString().length > 1) {
        temp.delete(temp.length - division.length, temp.length)
    } else {
        StringBuilder(temp.toString())
    }
    return temp.toString()
}
