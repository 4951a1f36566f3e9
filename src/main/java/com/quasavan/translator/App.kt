/*
 * An Application singleton whose fields screens read and write, by casting application, to pass
 * texts and language choices between them.
 */
package com.quasavan.translator

import android.app.Application
import translation.LanguageItem

/** The app's shared state: the translator languages and the texts handed between screens. */
class App : Application() {
    val languages = ArrayList<LanguageItem>()
    var inputText = ""
    var historyText = ""
    var outputText = ""
    var selectedLanguage: String? = null
}
