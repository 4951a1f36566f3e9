/*
 * Fetches the list of translation languages over HTTP on a background thread and appends them to
 * the App's shared languages list. The endpoint origin comes from the translator.origin system
 * property, with a fixed fallback. The response's first top-level object is read as a map from
 * language code to an object holding a name, and each entry becomes a LanguageItem.
 */
package app.ui

import android.os.AsyncTask
import translation.LanguageItem
import com.quasavan.translator.App
import com.quasavan.translator.MainActivity
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class LanguageLoadTask(
  private val activity: MainActivity
) : AsyncTask<Void, Void, String>() {

  override fun doInBackground(vararg posts: Void?): String {
    val items = arrayListOf<LanguageItem>()
    try {
      val mediaType: MediaType = "application/json".toMediaType()
      val mClient = OkHttpClient()
      val request: Request = Request.Builder()
        .url(System.getProperty("translator.origin", "https://api.cognitive.microsofttranslator.com") + "/languages?api-version=3.0&scope=translation")
        .addHeader("Content-type", "application/json")
        .build()

      val response = mClient.newCall(request)

      // execute() blocks until the response arrives, which is why this runs in doInBackground
      // rather than on the main thread.
      val res = response.execute()
      val resbdy = res.body!!.string()
      fun jsonPrettyPrintingStyled(string: String) =

        GsonBuilder().setPrettyPrinting().create().toJson(
          JsonParser.parseString(string)
        )

      // The pretty-printed copy is used only for logging; parsing below works on the raw body.
      val prettyJson = jsonPrettyPrintingStyled(resbdy)
      System.out.println(prettyJson)

      // Only the first key that keys() yields is used; for example
      // {"translation":{"de":{"name":"German"}}} gives LanguageItem("de", "German").
      val jObject = JSONObject(resbdy)
      val fObject: JSONObject = jObject.getJSONObject(
        jObject.keys().next()
      )
      val iterator: Iterator<String> =
        (fObject.keys())
      while (iterator.hasNext()) {
        val lang = iterator.next()
        if (fObject.getJSONObject(lang) != null) {
          val nm = fObject.getJSONObject(lang).getString("name")
          items.add(LanguageItem(lang, nm))
        }
      }
    } catch (e: Exception) {
      // Any failure (network, missing body, bad JSON) is printed, and the items parsed before it
      // are still added below, so the list can end up partial or empty.
      System.out.println(e)
    }
    (activity.application as App).languages.addAll(items)
    // The empty string carries no data; results reach the rest of the app only through
    // App.languages.
    return ""
  }
}
