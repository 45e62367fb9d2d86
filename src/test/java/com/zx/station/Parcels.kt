package com.zx.station

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zx.station.AppHarness.awaitNext
import com.zx.station.AppHarness.dialog
import com.zx.station.AppHarness.later
import com.zx.station.AppHarness.type
import com.zx.station.AppHarness.waitFor
import com.zx.station.page.warehousing.WarehousingActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Putting parcels in through the warehousing screen, as a user does. */
object Parcels {

    /** Signs in and opens the warehousing screen from home's "入库", its camera previewing. */
    fun warehousing(main: Activity): WarehousingActivity {
        // Granted before the screen opens, so it starts without asking.
        grantCamera()
        main.findViewById<View>(R.id.tvToWarehousing).performClick()
        val screen = awaitNext() as WarehousingActivity
        BackCamera.showPreview(screen.findViewById(R.id.scanView))
        return screen
    }

    fun typePhone(screen: Activity, phone: String) {
        later()
        screen.findViewById<View>(R.id.tvPhoneManual).performClick()
        AppHarness.idle()
        val edit = dialog()!!.findViewById<EditText>(R.id.edPhone)
        type(edit, phone)
        dialog()!!.findViewById<View>(R.id.tvComplete).performClick()
    }

    fun typeNumber(screen: Activity, number: String) {
        later()
        screen.findViewById<View>(R.id.tvOrderNumberManual).performClick()
        AppHarness.idle()
        type(dialog()!!.findViewById(R.id.edOddNumber), number)
        dialog()!!.findViewById<View>(R.id.tvComplete).performClick()
        // Waiting for the number keeps the phone typed next from landing before it is taken.
        waitFor { text(screen, R.id.tvOrderNumber).contains(number) }
    }

    /** Puts a parcel in by typing its number and phone, and waits for the status shown. */
    fun putIn(screen: Activity, number: String, phone: String): String {
        typeNumber(screen, number)
        typePhone(screen, phone)
        // Done once the number moves to the history line and the phone field clears for the next
        // parcel.
        waitFor { text(screen, R.id.tvHistoricalOrderNumber) == number && text(screen, R.id.tvPhone).isEmpty() }
        later()
        return text(screen, R.id.tvHistoricalStatus)
    }

    /** Taps the row showing [label] in the showing choice dialog. */
    fun choose(label: String) {
        var row: View = AppHarness.find(dialog()!!.window!!.decorView, label)!!
        // The click sits on the llItem row around the label; with no such row the climb ends in a
        // ClassCastException at the window root.
        while (row.id != R.id.llItem) row = row.parent as View
        row.performClick()
        AppHarness.idle()
    }

    fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    /** Puts parcels in ([number] to phone) from home's "入库" and closes the screen again. */
    fun putIn(main: Activity, vararg parcels: Pair<String, String>) {
        val screen = warehousing(main)
        parcels.forEach { (number, phone) -> putIn(screen, number, phone) }
        screen.finish()
        AppHarness.idle()
    }

    /** Taps what shows [label] under [root] (the nearest clickable view around the text). */
    fun tap(root: View, label: String) {
        var view: View = AppHarness.find(root, label) ?: error("no \"$label\" shown")
        // The climb stops at the first view with a click listener, which may be the text itself.
        while (!view.hasOnClickListeners()) view = view.parent as View
        later()
        view.performClick()
        AppHarness.idle()
    }

    /** Camera and storage permissions granted, as the user does when asked. */
    fun grantCamera() {
        // Storage is granted with the camera, as both are asked for together.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        BackCamera.install()
    }
}
