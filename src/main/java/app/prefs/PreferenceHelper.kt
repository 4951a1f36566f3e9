/*
 * Reads and writes one private preference file named after the package; the type code chooses the
 * getter or the putter.
 */
package app.prefs

import android.content.Context

/** Typed values in the app's SharedPreferences; type 10000001 Boolean, 10000002 Int, 10000003 String, 10000004 Float. */
object PreferenceHelper {
    private fun prefs(context: Context) = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    @JvmStatic
    operator fun get(type: Int, context: Context, key: String): Any? = prefs(context).run {
        // A missing key gives false, 0, "" or 0f, and an unknown type code gives null.
        when (type) {
            10000001 -> getBoolean(key, false)
            10000002 -> getInt(key, 0)
            10000003 -> getString(key, "")
            10000004 -> getFloat(key, 0f)
            else -> null
        }
    }

    @JvmStatic
    fun put(value: Any?, type: Int, context: Context, key: String) {
        // The first apply is Kotlin's scope function that fills the editor; the trailing apply()
        // is the editor's asynchronous commit.
        prefs(context).edit().apply {
            when (type) {
                // The value must already have the Kotlin type that the code names, or the cast
                // throws ClassCastException. An unknown code writes nothing.
                10000001 -> putBoolean(key, value as Boolean)
                10000002 -> putInt(key, value as Int)
                10000003 -> putString(key, value as String?)
                10000004 -> putFloat(key, value as Float)
            }
        }.apply()
    }
}
