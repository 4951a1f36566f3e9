/*
 * Sends JSON requests to the speech service: voices fetches the voice list, and synthesize turns
 * text into MP3 bytes using the instance's language, voice, pitch and rate. Both go through call,
 * which throws on a non-success status, and through origin, which the tts.origin system property
 * can override.
 */
package tts

import android.util.Base64
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/** Google Cloud Text-to-Speech over REST: the voice list and synthesis; the last audio is kept (Base64) for export. */
class GCPTTS {
    var languageCode = ""
    var voiceName = ""
    var pitch = 1f
    var speakingRate = 1f

    fun synthesize(text: String): ByteArray {
        val voice = JsonObject().apply {
            // An empty languageCode falls back to en-US; an empty voiceName is left out, so the
            // service chooses the voice.
            addProperty("languageCode", languageCode.ifEmpty { "en-US" })
            if (voiceName.isNotEmpty()) addProperty("name", voiceName)
        }
        val audio = JsonObject().apply {
            addProperty("audioEncoding", "MP3")
            // Shifts 1.0 to 0, so 2.0 sends 20 and 0.5 sends -10.
            addProperty("pitch", (pitch - 1) * 20)
            addProperty("speakingRate", speakingRate)
        }
        val body = JsonObject().apply {
            add("input", JsonObject().apply { addProperty("text", text) })
            add("voice", voice)
            add("audioConfig", audio)
        }
        val request = Request.Builder().url("${origin()}/v1/text:synthesize")
            .post(body.toString().toRequestBody("application/json".toMediaType()))
        val content = JsonParser.parseString(call(request)).asJsonObject["audioContent"].asString
        // ONLY_STRING lives in the companion, so the latest synthesize across all instances wins.
        ONLY_STRING = content
        return Base64.decode(content, Base64.DEFAULT)
    }

    companion object {
        @Volatile
        var ONLY_STRING = ""

        fun voices(): JsonArray =
            JsonParser.parseString(call(Request.Builder().url("${origin()}/v1/voices"))).asJsonObject["voices"].asJsonArray

        private fun origin() = System.getProperty("tts.origin", "https://texttospeech.googleapis.com")

        /**
         * A builder with no method set issues a GET; use closes the response even when the status
         * check throws.
         */
        private fun call(request: Request.Builder): String =
            OkHttpClient().newCall(request.build()).execute().use {
                if (!it.isSuccessful) throw IOException("TTS service: HTTP ${it.code}")
                it.body!!.string()
            }
    }
}
