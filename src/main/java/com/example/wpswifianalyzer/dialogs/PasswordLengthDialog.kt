/*
 * Shows a number picker limited to MIN_LENGTH..MAX_LENGTH and seeded from the value given to
 * setData. Save passes the picked value to the callback registered with setOnSave, then dismisses.
 * Cancel only dismisses. setData must be called before the view is created. setOnSave only has to
 * be called before Save is pressed, since the listener is read at click time.
 */
package com.example.wpswifianalyzer.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.example.wpswifianalyzer.R

/**
 * Picks a password length from 4 to 32; Save hands it to the callback from setOnSave.
 */
class PasswordLengthDialog : DialogFragment() {

    /**
     * Default seed when setData is never called. A value outside 4..32 is clamped when shown, e.g.
     * 40 shows as 32.
     */
    private var passLength = 8
    /**
     * While null, Save only dismisses the dialog.
     */
    private var saveListener: ((Int) -> Unit)? = null

    fun setData(length: Int) {
        passLength = length
    }

    fun setOnSave(onSave: (Int) -> Unit) {
        saveListener = onSave
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_password_length, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the picker in the layout, neither button gets a listener.
        val picker = view.findViewById<NumberPicker>(R.id.np_password_length) ?: return
        picker.minValue = MIN_LENGTH
        picker.maxValue = MAX_LENGTH
        picker.value = passLength.coerceIn(MIN_LENGTH, MAX_LENGTH)

        view.findViewById<View>(R.id.btn_save)?.setOnClickListener {
            // Commits a value typed into the picker before it is read.
            picker.clearFocus()
            saveListener?.invoke(picker.value)
            dismiss()
        }
        view.findViewById<View>(R.id.btn_cancel)?.setOnClickListener { dismiss() }
    }

    companion object {
        private const val MIN_LENGTH = 4
        private const val MAX_LENGTH = 32
    }
}
