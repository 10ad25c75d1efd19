/*
 * Shows a non-cancelable explanation and, on Allow, requests fine location. The result reaches the
 * activity under request code 101. With cancel off and no other button, Allow is the only way out.
 */
package com.example.wpswifianalyzer.util

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.example.wpswifianalyzer.R

/**
 * Explains the location need, then asks for ACCESS_FINE_LOCATION with request code 101.
 */
class PermissionDialog(private val activity: Activity) {

    fun show() {
        // A finishing or destroyed activity cannot host the dialog window, so nothing is shown.
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity)
            .setTitle(R.string.location_permission_title)
            .setMessage(R.string.location_permission_message)
            .setCancelable(false)
            .setPositiveButton(R.string.location_permission_allow) { dialog, _ ->
                dialog.dismiss()
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    101
                )
            }
            .show()
    }
}
