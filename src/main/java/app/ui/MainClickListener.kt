/*
 * Handles two clicks according to the action code: 0 on a MainActivity starts the image-source
 * picker, and any other code on a SpeakActivity opens a share dialog. For code 0 the flow checks
 * connectivity, then the "ispruchsed" and "rewards" preferences via PreferenceHelper. A user who
 * has not purchased and has zero rewards gets an ErrorDialog carrying an ActionCallback. Otherwise
 * a bottom sheet lists camera, gallery and pdf options, which ImageSourceListener handles. The
 * sheet goes into AdsHelper.bottomSheetDialog with dismiss and cancel listeners bound to the
 * activity, and the share path wires three dialog buttons to listeners that each get the
 * ShareDialog and the Dialog.
 */
package app.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quasavan.languagetranslator.R
import com.quasavan.translator.MainActivity
import com.quasavan.translator.editscreen.SpeakActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import app.helpers.AdsHelper
import app.adapters.OptionListAdapter
import app.alerts.ErrorDialog
import app.alerts.ShareDialog
import app.alerts.ShareNoClickListener
import app.alerts.ShareOkClickListener
import app.alerts.ShareTextClickListener
import app.callbacks.SpeakActionsCallback
import app.dialogs.DialogCancelListener
import app.dialogs.DialogClickListener
import app.dialogs.DialogDismissListener
import app.prefs.PreferenceHelper

/**
 * target is typed as KeyEvent.Callback, which activities implement, and is cast per action, so a
 * target of the wrong activity type throws only on click.
 */
class MainClickListener(private val target: KeyEvent.Callback, private val action: Int) :
  View.OnClickListener {
  override fun onClick(v: View?) {
    when (action) {
      0 -> {
        val activity = target as MainActivity
        val connMgr =
          activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        // A null active network is treated as offline; the error dialog ends the click before any
        // rewards check or picker.
        if (networkInfo == null) {
          ErrorDialog(
            activity.getString(R.string.error),
            activity.getString(R.string.please_enable_internet),
            null
          ).show(activity)
          return
        }
        // Purchased users skip the rewards check and get the header reset to the home string,
        // while users who have not purchased and have 0 rewards stop here at the usage dialog.
        if (!(PreferenceHelper.get(10000001, activity, "ispruchsed") as Boolean)) {
          if (PreferenceHelper.get(10000002, activity, "rewards") as Int == 0) {
            ErrorDialog(
              activity.getString(R.string.usage),
              activity.getString(R.string.ear_rewar_pont),
              ActionCallback(activity)
            ).show(activity)
            return
          }
        } else {
          activity.binding.tvHeader.text = activity.getString(R.string.home)
        }
        if (!(PreferenceHelper.get(
            10000001,
            activity,
            "ispruchsed"
          ) as Boolean) && PreferenceHelper.get(
            10000002,
            activity,
            "rewards"
          ) as Int == 0
        ) {
          AlertDialog.Builder(activity).apply {
            setTitle(activity.getString(R.string.alert))
            setMessage(activity.getString(R.string.please_add_more_rewar_point))
            setPositiveButton(
              android.R.string.yes,
              DialogClickListener(activity, 0)
            )
            setNegativeButton(android.R.string.no, null)
            setIcon(R.mipmap.ic_launcher)
          }.show()
        } else {
          // The three labels come from string resources, so they follow the device locale, and
          // they appear in the sheet top to bottom in this order.
          val options = mutableListOf<String>().apply {
            add(activity.getString(R.string.camera))
            add(activity.getString(R.string.gallery))
            add(activity.getString(R.string.pdf))
          }
          val mListener = ImageSourceListener(activity)
          // Passing the content view as parent with attachToRoot false gives the layout proper
          // LayoutParams without adding it to the activity's hierarchy.
          val view =
            LayoutInflater.from(activity).inflate(
              R.layout.layout_item_bottom_sheet,
              activity.findViewById(android.R.id.content),
              false
            )

          val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
          recyclerView.adapter = OptionListAdapter(options, mListener)
          recyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
          // The sheet is kept in the shared AdsHelper.bottomSheetDialog slot; each click replaces the
          // previous reference.
          AdsHelper.bottomSheetDialog = BottomSheetDialog(activity)
          AdsHelper.bottomSheetDialog?.apply {
            setContentView(view)
            (view.parent as View).setBackgroundColor(
              ContextCompat.getColor(
                activity,
                android.R.color.transparent
              )
            )
            show()
            // These listeners are set after show() but still fire on any later dismiss or cancel
            // of the sheet.
            setOnDismissListener(DialogDismissListener(activity))
            setOnCancelListener(DialogCancelListener(activity))
          }
        }
      }
      else -> {
        val activity = target as SpeakActivity
        // Blank or whitespace-only text opens no dialog.
        if (activity.getBinding().etScanText.text.toString().trim() != "") {
          val heading = activity.getString(R.string.app_name)
          val subHeading =
            activity.getString(R.string.you_can_share_in_text_formate_also_in_audio)
          // shareDialog holds the heading, subheading, SpeakActionsCallback and flag, and is
          // passed to each button listener together with the Dialog built below.
          val shareDialog = ShareDialog(
            heading,
            subHeading,
            SpeakActionsCallback(activity),
            true
          )
          val dialog = Dialog(activity)
          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
          dialog.setCancelable(false)
          dialog.setContentView(R.layout.dialog_share)
          // The transparent window background leaves only dialog_share's own background visible
          // around its content.
          dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
          val tvHeading = dialog.findViewById<TextView>(R.id.tvHeading)
          val tvSubHeading = dialog.findViewById<TextView>(R.id.tvSubHeading)
          val btnOk = dialog.findViewById<MaterialButton>(R.id.btnOk)
          val btnNo = dialog.findViewById<MaterialButton>(R.id.btnNo)
          val btnText = dialog.findViewById<MaterialButton>(R.id.btnText)
          tvHeading.text = heading
          tvSubHeading.text = subHeading
          btnOk.setOnClickListener(ShareOkClickListener(shareDialog, dialog))
          btnNo.setOnClickListener(ShareNoClickListener(shareDialog, dialog))
          btnText.setOnClickListener(ShareTextClickListener(shareDialog, dialog))
          // This overrides the earlier setCancelable(false), so the dialog is cancelable by the
          // time it is shown.
          dialog.setCancelable(true)
          dialog.show()
        }
      }
    }
  }
}
