package app.ui

import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import app.handlers.DialogActionHandler
import app.prefs.PreferenceHelper
import com.quasavan.languagetranslator.R
import com.quasavan.translator.App
import com.quasavan.translator.MainActivity
import com.google.gson.JsonArray
import com.google.gson.JsonElement

/**
 * listener must be a MainActivity for onComplete and a DialogActionHandler for accept.
 */
class OcrResultHandler(
  private val listener: DialogInterface.OnClickListener
) : com.google.android.gms.tasks.OnCompleteListener<JsonElement>, java.util.function.Consumer<Throwable> {

  override fun onComplete(task: com.google.android.gms.tasks.Task<JsonElement>) {
    val activity = listener as MainActivity
    // On failure only the loading and overlay views are hidden and
    // no reward is spent.
    if (!task.isSuccessful) {
      activity.loadingView?.visibility = View.GONE
      activity.overlayView?.visibility = View.GONE
      System.out.format("on fail:")
      return
    }

    // Only element 0 of the response is read; a response with no text has no fullTextAnnotation
    // and gives no pages. Any other missing key or a wrong node type throws from the as* accessors,
    // and nothing here catches it.
    var result = String()
    // Walk the text annotation: pages > blocks > paragraphs > words > symbols
    val firstpagearray = (task.result.asJsonArray[0].asJsonObject["fullTextAnnotation"]
      ?.asJsonObject?.get("pages") ?: JsonArray()).asJsonArray
    for (page in firstpagearray) {
      for (block in page.asJsonObject["blocks"].asJsonArray) {
        var paragraph = String()
        for (p in block.asJsonObject["paragraphs"].asJsonArray) {
          var word = String()
          for (w in p.asJsonObject["words"].asJsonArray) {
            var symbol = String()
            for (s in w.asJsonObject["symbols"].asJsonArray) {
              symbol += s.asJsonObject["text"].asString
              System.out.format(
                "Symbol text: %s (confidence: %f)%n",
                s.asJsonObject["text"].asString,
                s.asJsonObject["confidence"].asFloat
              )
            }
            System.out.format(
              "Word text: %s (confidence: %f)%n%n",
              symbol,
              w.asJsonObject["confidence"].asFloat
            )
            System.out.format(
              "Word bounding box: %s%n",
              w.asJsonObject["boundingBox"]
            )
            // Each word gets one trailing space and paragraphs are joined with no separator, e.g.
            // "Hi","there" then "Yo" gives "Hi there Yo ".
            word = String.format("%s%s ", word, symbol)
          }
          System.out.format("%nParagraph: %n%s%n", word)
          System.out.format(
            "Paragraph bounding box: %s%n",
            p.asJsonObject["boundingBox"]
          )
          System.out.format(
            "Paragraph Confidence: %f%n",
            p.asJsonObject["confidence"].asFloat
          )
          paragraph += word
        }
        result += paragraph
      }
    }
    activity.binding.tvScanText.setText(result)
    if (result.trim() == "") {
      Toast.makeText(
        activity,
        activity.getString(R.string.no_text_found_in_photo),
        Toast.LENGTH_LONG
      ).show()
    }
    (activity.application as App).inputText =
      activity.binding.tvScanText.text.toString()
    activity.loadingView?.visibility = View.GONE
    activity.overlayView?.visibility = View.GONE

    var rewards: Int = PreferenceHelper.get(
      10000002,
      activity,
      "rewards"
    ) as Int
    // A point is spent only when text was found and the balance is positive, so it never goes
    // below zero.
    if (result.trim() != "" && rewards > 0) {
      rewards -= 1
      PreferenceHelper.put(rewards, 10000002, activity.applicationContext, "rewards")
    }
    if (!(PreferenceHelper.get(
        10000001,
        activity,
        "ispruchsed"
      ) as Boolean)
    ) {
      activity.setHomeText()
    }
    // The !! throws if the binding has no rtLayout.
    activity.binding.rtLayout!!.visibility = View.GONE
    activity.binding.progressBar?.visibility = View.GONE
    System.out.format("%nComplete annotation:")
  }

  override fun accept(p0: Throwable) {
    val handler = listener as DialogActionHandler
    handler.javaClass
  }
}
