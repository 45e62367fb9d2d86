/*
 * Declares SignSelectViewModel as an empty YzViewModel subclass with no members of its own.
 */
package com.zx.station.page.sign

import com.zx.station.base.YzViewModel

class SignSelectViewModel :YzViewModel()
