/*
 * ErrorDialog listener for the main screen; confirming starts the system date settings through the
 * main activity.
 */
package com.quasavan.translator

import android.content.Intent
import android.provider.Settings
import app.alerts.ErrorDialog

/** OK on the wrong-date error opens the device's date and time settings. */
class ErrorDialogCallback(private val activity: MainActivity) : ErrorDialog.DialogListener {
    override fun onConfirm() = activity.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
}
