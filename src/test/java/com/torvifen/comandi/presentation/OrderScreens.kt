package com.torvifen.comandi.presentation

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.torvifen.comandi.R

/** Taps the row of the table with this name on the tables screen. */
fun ScreenDriver.tapTable(name: String) =
    rows(view().findViewById(R.id.recyclerView), 8).single { it.findViewById<TextView>(R.id.tableNameText).text == name }.performClick()

/** The view of the screen's dialog with this tag, once it shows. */
fun ScreenDriver.dialog(tag: String): View {
    waitFor("no dialog $tag") { screen().childFragmentManager.findFragmentByTag(tag)?.view != null }
    return (screen().childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
}

fun ScreenDriver.text(id: Int) = view().findViewById<TextView>(id).text.toString()

/** The stand-in's line for the table: its order, status, amount and lock. */
fun ScreenDriver.tableLine(id: String) = standIn.command("tables").lines().single { it.startsWith("$id ") }

/** Opens the order on the table from the tables screen, as this user. */
fun ScreenDriver.openSummary(table: String, user: String = "Giulia") {
    loginToTables(user)
    tapTable(table)
    waitFor("no summary") { destination() == R.id.screen_order_summary && screen().view != null }
}
