/*
 * One click listener class serves three screens. The kind given at construction picks the action
 * and fixes what target must be, so a mismatched pair fails with a ClassCastException on the first
 * click.
 */
package app.actions

import android.app.Dialog
import android.view.View
import android.widget.PopupMenu
import app.callbacks.PopupMenuListener
import com.quasavan.languagetranslator.R
import com.quasavan.phototextscannerocr.setting.SettingActivity
import com.quasavan.translator.editscreen.SpeakActivity

/** kind 0 closes Settings, 1 opens the Speak screen's menu (Save, Dial number), other kinds close the given dialog. */
class BackClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

  override fun onClick(v: View?) {
    when (kind) {
      0 -> (target as SettingActivity).finish()
      1 -> {
        val activity = target as SpeakActivity
        // The menu is anchored to the clicked view, so it opens beside the button that was tapped.
        val popupMenu = PopupMenu(activity, v)
        popupMenu.menuInflater.inflate(R.menu.speak_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(PopupMenuListener(activity))
        popupMenu.show()
      }
      else -> (target as Dialog).dismiss()
    }
  }
}
