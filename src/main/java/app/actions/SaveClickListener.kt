/*
 * Settings' Save writes four values through PreferenceHelper: two as strings (type 10000003) and
 * two as floats (type 10000004). It then confirms with a toast.
 */
package app.actions

import android.view.View
import android.widget.Toast
import app.prefs.PreferenceHelper
import com.quasavan.languagetranslator.R
import com.quasavan.phototextscannerocr.setting.SettingActivity

/** Settings' Save: stores the chosen language, voice, pitch and speed. */
class SaveClickListener(private val activity: SettingActivity, private val kind: Int) : View.OnClickListener {

  override fun onClick(v: View?) {
    PreferenceHelper.put(activity.getSelectedLanguage(), 10000003, activity, "languagecode")
    PreferenceHelper.put(activity.getSelectedStyle(), 10000003, activity, "voiceName")
    // Pitch and speech rate come back as Int and are widened to Float, because type 10000004 casts
    // value to Float; passing the Int itself would throw ClassCastException.
    PreferenceHelper.put(activity.getPitch().toFloat(), 10000004, activity, "spich")
    PreferenceHelper.put(activity.getSpeechRate().toFloat(), 10000004, activity, "speed")
    Toast.makeText(activity, activity.getString(R.string.save_successfully), Toast.LENGTH_SHORT).show()
  }
}
