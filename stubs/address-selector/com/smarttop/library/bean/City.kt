// Plain stand-in for the smarttop AddressSelector: lets the app's code run; it ships no region data, so nothing can be picked.
package com.smarttop.library.bean

class City(var name: String? = null)
