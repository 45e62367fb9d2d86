// Plain stand-in for AndroidAutoSize: lets the app's code run; screens keep Android's own density.
package me.jessyan.autosize.internal

/** Marks an activity that would not be adapted. */
interface CancelAdapt
