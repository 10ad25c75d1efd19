package com.example.wpswifianalyzer.dialogs

import android.app.Dialog
import android.content.Context
import android.view.View
import com.example.wpswifianalyzer.R

/**
 * Reports the user's choice through callback: true for btn_yes, false for btn_no.
 */
class WarningDialog(private val activity: Context, private val callback: (Boolean) -> Unit) {

    fun show() {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.info_warning)

        val btn_yes = dialog.findViewById<View>(R.id.btn_yes)
        val btn_no = dialog.findViewById<View>(R.id.btn_no)

        // With cancel disabled, only the two buttons close the dialog, so callback always runs
        // exactly once.
        dialog.setCancelable(false)

        dialog.show()

        btn_yes.setOnClickListener {
            dialog.dismiss()
            callback(true)
        }

        btn_no.setOnClickListener {
            dialog.dismiss()
            callback(false)
        }

    }

}
