/*
 * Carries out one translation request off the main thread and shows the result in a
 * TranslateActivity. doInBackground sends text and langCode through TranslationRequest and returns
 * the raw response, or an empty string if sending or parsing fails. onPostExecute reads the first
 * translation's text from a JSON array, shows it in textView2, and saves the input, the output and
 * the spinner's selected item on App. When the shown text is not blank, it lowers the stored
 * "rewaord_tranaltor" count by one while that count is above zero. Failures in either step are
 * only printed or logged.
 */
package com.quasavan.translator.trans

import android.os.AsyncTask
import android.util.Log

import com.google.gson.JsonParser

import com.google.gson.GsonBuilder

import translation.TranslationRequest
import com.quasavan.translator.App

import org.json.JSONArray

import app.prefs.PreferenceHelper

class TranslateTask(
    private val text: String,
    private val langCode: String,
    private val activity: TranslateActivity
) : AsyncTask<Void, Void, String>() {

    override fun doInBackground(vararg params: Void?): String {
        var translatedText = ""

        try {

            try {
                val response = TranslationRequest(text, langCode).send()
                // Parsing runs before translatedText is assigned, so a response that is not valid
                // JSON yields an empty string.
                val jp = JsonParser.parseString(response)
                val builder = GsonBuilder()
                // pretty printing
                builder.setPrettyPrinting()
                val prettyJson = builder.create().toJson(jp)
                println(prettyJson)
                // The raw response is returned; the pretty-printed copy is only printed.
                translatedText = response
            } catch (e: Exception) {
                println(e)
            }

        } catch (e: Exception) {
            Log.i("app  log007", e.message.toString())
        }
        return translatedText
    }

    override fun onPostExecute(result: String ) {
        super.onPostExecute(result)
        try {
            // Expects an array whose first object holds a "translations" array. An empty result or
            // any missing key throws, and the catch below leaves the output unchanged.
            val responseArray = JSONArray(result)
            val firstResult = responseArray.optJSONObject(0)
            val translations = firstResult.getJSONArray("translations")
            val translation = translations.getJSONObject(0)
            val textTranslated = translation.getString("text")
            activity.getBinding().textView2.setText(textTranslated)
            (activity.application as App).apply { inputText = text; outputText = textTranslated; selectedLanguage = activity.getBinding().spinner.selectedItem as String }
            // Trims characters up to ' ' from both ends: "  hi " gives startIndex 2 and endIndex
            // 3, so the result is "hi".
            val str: String = activity.getBinding().textView2.text.toString()
            var startIndex = 0
            var endIndex = str.length - 1
            var endSpace = false // set once the leading whitespace has been skipped
            while (startIndex <= endIndex) {
                val index = if (endSpace == false) startIndex else endIndex
                val padding = str[index] <= ' '
                if (!endSpace) {






                    if (!padding) endSpace = true else startIndex++
                } else {
                    if (!padding) break else endIndex--
                }
            }
            val trimmedString: String = str.subSequence(startIndex, endIndex + 1).toString()
            // Blank output uses nothing; otherwise one use is taken from the count, which this
            // code never lowers below zero.
            if (trimmedString != "") {
                val remainingUses = PreferenceHelper.get(10000002, activity, "rewaord_tranaltor") as Int


                if (remainingUses>0){

                    PreferenceHelper.put(remainingUses-1, 10000002, activity.applicationContext, "rewaord_tranaltor")

                }



            }

 } catch (e: Exception) {

            Log.i("applog007", e.message.toString())
        }
    }
}
