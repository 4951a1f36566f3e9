/*
 * Builds a one-element JSON array holding the text and posts it to the translate endpoint, with
 * the target code appended to the query; the translator.origin system property can replace the
 * base address.
 */
package translation

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The translator service's translate call: send() posts the text for langCode and gives the response body. */
class TranslationRequest(private val text: String, private val langCode: String) {
    fun send(): String {
        val body = JsonArray().apply { add(JsonObject().apply { addProperty("Text", text) }) }.toString()
        val request = Request.Builder()
            .url(System.getProperty("translator.origin", "https://api.cognitive.microsofttranslator.com") + "/translate?api-version=3.0&to=" + langCode)
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        // execute blocks, so send must not run on Android's main thread; the status is not checked
        // here and the body is returned unparsed.
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }
}
