/*
 * Stores translations in a one-table SQLite database and lists them. Other screens call save,
 * while load fills this screen's list once, in onCreate. Each call opens and closes its own
 * helper. Tapping an item leaves its text in App.historyText and starts SpeakActivity flagged as
 * coming from history.
 */
package com.quasavan.translator.history

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import app.callbacks.ActionClickListener
import app.callbacks.PasswordToggleListener
import com.quasavan.languagetranslator.R
import com.quasavan.translator.App
import com.quasavan.translator.editscreen.SpeakActivity

/** The saved translations, newest first; one opens the Speak screen with it. */
class HistoryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        findViewById<android.view.View>(R.id.btnBack).setOnClickListener(PasswordToggleListener(1, this))
        findViewById<android.view.View>(R.id.btnHome).setOnClickListener(ActionClickListener(1, this))
        val items = load(this)
        val list = findViewById<ListView>(R.id.listHistory)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, items)
        // items is fixed at onCreate, so texts saved while this screen stays open do not appear in
        // the list.
        list.setOnItemClickListener { _, _, position, _ ->
            (application as App).historyText = items[position]
            startActivity(Intent(this, SpeakActivity::class.java).putExtra("isformhistory", true))
        }
    }

    companion object {
        /**
         * This is a version 1 helper; its onCreate makes the history table the first time
         * history.db is opened.
         */
        private fun open(context: Context) = object : SQLiteOpenHelper(context, "history.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT)")
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }

        @JvmStatic
        fun save(context: Context, text: String) = open(context).use { it.writableDatabase.execSQL("INSERT INTO history (text) VALUES (?)", arrayOf(text)) }

        /**
         * _id AUTOINCREMENT grows with each insert, so sorting by descending _id lists the newest
         * entries first.
         */
        private fun load(context: Context) = open(context).use { helper ->
            helper.readableDatabase.rawQuery("SELECT text FROM history ORDER BY _id DESC", null).use { c ->
                ArrayList<String>().apply { while (c.moveToNext()) add(c.getString(0)) }
            }
        }
    }
}
