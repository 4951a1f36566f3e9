/*
 * Handles a translate tap by checking connectivity first, then purchase status, then a stored
 * usage count, and only then lets TranslateActivity translate. When offline, the user gets a toast
 * and the fragment back stack is popped. Purchased users translate straight away. Other users
 * translate until the count reaches 500, after which a custom dialog built from dialog_custome is
 * shown instead. Its OK and No buttons get OkClickListener and NoClickListener, each given the
 * same DialogContent (holding an InAppNavigator for the activity) and the dialog itself.
 */
package app.translate.click

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import app.alerts.DialogContent
import app.dialogs.NoClickListener
import app.dialogs.OkClickListener
import app.prefs.PreferenceHelper
import com.quasavan.languagetranslator.R
import com.quasavan.translator.trans.TranslateActivity
import com.google.android.material.button.MaterialButton

class TranslateButtonListener(private val activity: TranslateActivity) : View.OnClickListener {
    override
    fun onClick(view: View)
    {
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        if (connectivityManager.activeNetworkInfo == null)
        {
            Toast.makeText(activity, activity.getString(R.string.please_enable_internet), Toast.LENGTH_SHORT).show()
            // Popping the back stack leaves the current fragment while offline, and the return
            // stops any translation attempt.
            activity.supportFragmentManager.popBackStack()
            return
        }
        if(PreferenceHelper[10000001, activity, "ispruchsed"] as Boolean)
        {

            activity.translate()
        }
        else
        {
            // Users without a purchase are stopped once the stored count reaches 500
            val usedCount = PreferenceHelper[10000002, activity, "translatrechactorCount"] as Int
            // The limit is inclusive: a stored count of 499 still translates, while 500 or more
            // shows the dialog. This listener only reads the count and never increments it.
            if (usedCount>=500)
            {
                val message = activity.getString(R.string.dialo_message_you_have_used)
                val title = activity.resources.getString(R.string.translate)

                val content = DialogContent(
                    title,
                    message,
                    InAppNavigator(activity)
                )
                val customDialog = Dialog(activity)
                customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Because the dialog is not cancelable, back presses and outside touches do not
                // dismiss it.
                customDialog.setCancelable(false)
                customDialog.setContentView(R.layout.dialog_custome)
                // A transparent window background removes the default dialog frame so only the
                // inflated layout is visible.
                customDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                val textTitle = customDialog.findViewById<TextView>(R.id.tvHeading)
                val txtMessage = customDialog.findViewById<TextView>(R.id.tvSubHeading)
                val btnOk = customDialog.findViewById<MaterialButton>(R.id.btnOk)
                val btnNo = customDialog.findViewById<MaterialButton>(R.id.btnNo)
                textTitle.text = title
                txtMessage.text = message

                btnOk.setText(activity.getString(R.string.ok))

                btnOk.setOnClickListener(OkClickListener(content,customDialog))

                btnNo.setOnClickListener(NoClickListener(content,customDialog))
                customDialog.show()
            }
            else
            {
                Log.i("app", "Date1 is equal to Date")
                activity.translate()
            }
        }
    }
}
