/*
 * Drives the key generator page of MainActivity. The tests cover choosing character sets and a
 * length through PasswordLengthDialog, generating, copying and auto-copying. They also check that
 * the chosen sets, length and last password come back in a new MainActivity.
 * generateRandomPassword is tested directly over every non-empty combination of sets.
 */
package com.example.wpswifianalyzer

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.NumberPicker
import android.widget.TextView
import com.example.wpswifianalyzer.activities.MainActivity
import com.example.wpswifianalyzer.dialogs.PasswordLengthDialog
import com.example.wpswifianalyzer.fragments.KeyGeneratorFrag
import com.example.wpswifianalyzer.util.generateRandomPassword
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class KeyGeneratorTest : AppRun() {
    /**
     * Checkbox ids in the order of generateRandomPassword's upperCase, lowerCase, digits and
     * symbols parameters.
     */
    private val sets = listOf(R.id.radio_upper_case, R.id.radio_lower_case, R.id.radio_digits, R.id.radio_symbols)

    private fun shown(page: View, id: Int) = page.findViewById<TextView>(id).text.toString()

    private fun clip() = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun chosenSetsAndLengthMakeThePasswordAndPersist() {
        val main = main()
        val page = page<KeyGeneratorFrag>(main, 1)
        // Clicks toggle. The test expects all four sets to start checked, so this leaves only
        // digits chosen.
        listOf(R.id.radio_upper_case, R.id.radio_lower_case, R.id.radio_symbols).forEach { page.findViewById<View>(it).performClick() }
        page.findViewById<View>(R.id.layout_password).performClick()
        idle()
        val dialog = main.supportFragmentManager.fragments.first { it is PasswordLengthDialog }.requireView()
        // 12 lies within the dialog's 4..32 range, so Save passes it unchanged.
        dialog.findViewById<NumberPicker>(R.id.np_password_length).value = 12
        dialog.findViewById<View>(R.id.btn_save).performClick()
        idle()
        assertEquals("12", shown(page, R.id.tv_password_length))
        page.findViewById<View>(R.id.tv_generate_pass).performClick()
        val password = shown(page, R.id.tv_pass_word)
        // Only digits are chosen, so exactly twelve digits are expected.
        assertTrue(password, password.matches(Regex("[0-9]{12}")))

        // A fresh MainActivity must restore the saved password, length and digits-only choice.
        val again = page<KeyGeneratorFrag>(follow(Intent(app, MainActivity::class.java)), 1)
        assertEquals(password, shown(again, R.id.tv_pass_word))
        assertEquals("12", shown(again, R.id.tv_password_length))
        // Only the digits set remains checked after the earlier toggles.
        assertEquals(listOf(false, false, true, false), sets.map { again.findViewById<CheckBox>(it).isChecked })
    }

    @Test
    fun copyAutoCopyAndNoSetChosen() {
        val page = page<KeyGeneratorFrag>(main(), 1)
        page.findViewById<View>(R.id.tv_copy).performClick()
        // Copy puts the password currently shown on the clipboard.
        assertEquals(shown(page, R.id.tv_pass_word), clip())

        // With auto-copy on, Copy is hidden and each generated password goes straight to the
        // clipboard.
        page.findViewById<View>(R.id.radio_auto_copy).performClick()
        assertEquals(View.GONE, page.findViewById<View>(R.id.tv_copy).visibility)
        page.findViewById<View>(R.id.tv_generate_pass).performClick()
        val password = shown(page, R.id.tv_pass_word)
        assertEquals(password, clip())

        // All four start checked here, so toggling each leaves no set chosen. Generating then only
        // shows a toast and keeps the previous password.
        sets.forEach { page.findViewById<View>(it).performClick() }
        page.findViewById<View>(R.id.tv_generate_pass).performClick()
        assertEquals("Please Check at least One Option to Generate Password", toast())
        assertEquals(password, shown(page, R.id.tv_pass_word))
    }

    @Test
    fun passwordHasTheLengthAndOnlyTheChosenSets() {
        val alphabets = listOf("[A-Z]", "[a-z]", "[0-9]", "[^A-Za-z0-9]")
        // Bit i of mask selects set i, e.g. mask 5 (binary 0101) chooses upper case and digits.
        // Mask 0 is skipped because it gives an empty string.
        for (mask in 1 until 16) {
            val chosen = (0..3).map { mask and (1 shl it) != 0 }
            val password = generateRandomPassword(64, chosen[0], chosen[1], chosen[2], chosen[3])
            assertEquals(64, password.length)
            // The fourth pattern counts any character outside letters and digits as a symbol. Each
            // set must appear exactly when chosen.
            alphabets.forEachIndexed { i, set -> assertEquals(password, chosen[i], Regex(set).containsMatchIn(password)) }
        }
    }
}
