/*
 * Shows a yes/no dialog, dismisses it on either button and reports the choice to callback: true
 * for yes, false for no.
 */
package com.example.wpswifianalyzer.dialogs

import android.app.Dialog
import android.content.Context
import android.view.View
import com.example.wpswifianalyzer.R

class WarningDialog(private val context: Context, private val callback: (Boolean) -> Unit) {

    fun show() {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.info_warning)

        val btnYes = dialog.findViewById<View>(R.id.btn_yes)
        val btnNo = dialog.findViewById<View>(R.id.btn_no)

        // Back presses and outside taps do not close it, which leaves the two buttons as the way
        // out.
        dialog.setCancelable(false)

        dialog.show()

        btnYes.setOnClickListener {
            dialog.dismiss()
            callback(true)
        }

        btnNo.setOnClickListener {
            dialog.dismiss()
            callback(false)
        }

    }

}
