// Plain stand-in for the smarttop AddressSelector: lets the app's code run; it ships no region data, so nothing can be picked.
package com.smarttop.library.widget

import com.smarttop.library.bean.City
import com.smarttop.library.bean.County
import com.smarttop.library.bean.Province
import com.smarttop.library.bean.Street

interface OnAddressSelectedListener {
    fun onAddressSelected(province: Province?, city: City?, county: County?, street: Street?)
}
