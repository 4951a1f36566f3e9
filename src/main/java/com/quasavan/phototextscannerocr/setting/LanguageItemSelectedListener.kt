/*
 * Bridges the language spinner to the settings presenter, so codes must line up with the spinner's
 * positions.
 */
package com.quasavan.phototextscannerocr.setting

import android.view.View
import android.widget.AdapterView

/** The language spinner: a picked language's voices fill the voice spinner. */
class LanguageItemSelectedListener(private val activity: SettingActivity, private val codes: Array<String>) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Picking row 2 passes codes[2]; if codes is shorter than the spinner, this throws
        // ArrayIndexOutOfBoundsException.
        activity.presenter!!.selectLanguage(codes[position])
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
