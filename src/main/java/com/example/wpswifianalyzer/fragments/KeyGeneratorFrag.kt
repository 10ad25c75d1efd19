/*
 * Builds a random-password screen whose character-class toggles, auto-copy switch, length and last
 * generated password are all kept in SharedPreferences. Each onResume calls loadViewsData, which
 * reads the stored values into local variables, sets the views from them and attaches click
 * listeners that capture those locals. Each listener therefore updates both its local copy and the
 * preference. Pressing generate passes the current length and flags to generateRandomPassword,
 * shows and saves the result, and can copy it. The same press drives a counter that may show an
 * interstitial ad on every second press.
 */
package com.example.wpswifianalyzer.fragments

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.wpswifianalyzer.ads.OnDemandInterstitial
import com.example.wpswifianalyzer.databinding.FragmentKeyGeneratorBinding
import com.example.wpswifianalyzer.dialogs.PasswordLengthDialog
import com.example.wpswifianalyzer.util.BillingStatus
import com.example.wpswifianalyzer.util.copyToClipboard
import com.example.wpswifianalyzer.util.editPref
import com.example.wpswifianalyzer.util.generateRandomPassword
import com.example.wpswifianalyzer.util.PrefKeys.prefAutoCopy
import com.example.wpswifianalyzer.util.PrefKeys.prefDigits
import com.example.wpswifianalyzer.util.PrefKeys.prefGeneratedPassword
import com.example.wpswifianalyzer.util.PrefKeys.prefLowerCase
import com.example.wpswifianalyzer.util.PrefKeys.prefPassLength
import com.example.wpswifianalyzer.util.PrefKeys.prefSymbols
import com.example.wpswifianalyzer.util.PrefKeys.prefUpperCase
import com.example.wpswifianalyzer.util.sharedPref
import com.example.wpswifianalyzer.util.showToast

class KeyGeneratorFrag : Fragment() {
    private val pref: SharedPreferences by lazy {
        requireContext().sharedPref
    }
    private val binding: FragmentKeyGeneratorBinding by lazy {
        FragmentKeyGeneratorBinding.inflate(layoutInflater)
    }
    /**
     * Starts at 1 so the first press only raises it to 2 and the ad check fires on the second
     * press.
     */
    var count: Int =1
    /**
     * Returns the root of the lazily inflated binding, so the views are created once per fragment
     * instance rather than from the supplied inflater.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * Reloading here rather than once in onViewCreated means stored values and listeners are
     * refreshed every time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        loadViewsData()

    }

    private fun loadViewsData() {
        var flagUpperCase = pref.getBoolean(prefUpperCase, true)
        // The four character-class toggles share one pattern. A clicked RadioButton cannot uncheck
        // itself, so the listener sets isChecked from the captured flag to make each click flip
        // it, and writes the new value to preferences immediately.
        binding.radioUpperCase.run {
            isChecked = flagUpperCase
            setOnClickListener {
                if (flagUpperCase) {
                    isChecked = false
                    flagUpperCase = false
                    pref.editPref { putBoolean(prefUpperCase, false) }
                } else {
                    isChecked = true
                    flagUpperCase = true
                    pref.editPref { putBoolean(prefUpperCase, true) }

                }
            }
        }
        var flagLowerCase = pref.getBoolean(prefLowerCase, true)
        binding.radioLowerCase.run {
            isChecked = flagLowerCase
            setOnClickListener {
                if (flagLowerCase) {
                    isChecked = false
                    flagLowerCase = false
                    pref.editPref { putBoolean(prefLowerCase, false) }
                } else {
                    isChecked = true
                    flagLowerCase = true
                    pref.editPref { putBoolean(prefLowerCase, true) }

                }
            }
        }
        var flagDigits = pref.getBoolean(prefDigits, true)
        binding.radioDigits.run {
            isChecked = flagDigits
            setOnClickListener {
                if (flagDigits) {
                    isChecked = false
                    flagDigits = false
                    pref.editPref { putBoolean(prefDigits, false) }
                } else {
                    isChecked = true
                    flagDigits = true
                    pref.editPref { putBoolean(prefDigits, true) }

                }
            }
        }
        var flagSymbols = pref.getBoolean(prefSymbols, true)
        binding.radioSymbols.run {
            isChecked = flagSymbols
            setOnClickListener {
                if (flagSymbols) {
                    isChecked = false
                    flagSymbols = false
                    pref.editPref { putBoolean(prefSymbols, false) }
                } else {
                    isChecked = true
                    flagSymbols = true
                    pref.editPref { putBoolean(prefSymbols, true) }

                }
            }
        }
        var flagAutoCopy = pref.getBoolean(prefAutoCopy, false)
        binding.radioAutoCopy.run {
            isChecked = flagAutoCopy
            // The manual Copy action is hidden while auto-copy is on, because every generated
            // password is then copied automatically.
            if (flagAutoCopy)
                binding.tvCopy.visibility = View.GONE
            setOnClickListener {
                if (flagAutoCopy) {
                    binding.tvCopy.visibility = View.VISIBLE
                    isChecked = false
                    flagAutoCopy = false
                    pref.editPref { putBoolean(prefAutoCopy, false) }
                } else {
                    binding.tvCopy.visibility = View.GONE
                    isChecked = true
                    flagAutoCopy = true
                    pref.editPref { putBoolean(prefAutoCopy, true) }

                }
            }
        }
        // Defaults to 8 when nothing is stored. The dialog is seeded with the current value, and
        // its save callback updates the local copy, the preference and the label together, so the
        // next generate press uses the new length.
        var passLength = pref.getInt(prefPassLength, 8)
        binding.tvPasswordLength.text = passLength.toString()
        binding.layoutPassword.setOnClickListener {
            PasswordLengthDialog().run {
                setData(passLength)
                setOnSave {
                    passLength = it
                    pref.editPref { putInt(prefPassLength, it) }
                    binding.tvPasswordLength.text = it.toString()
                }
                show(this@KeyGeneratorFrag.parentFragmentManager, "TAG")
            }
        }
        // The fallback string is shown only until a password has been generated and saved.
        // lastPassword is the value that both generate and the Copy action work on.
        var lastPassword =pref.getString(prefGeneratedPassword, "3fd_A7Jd").toString()
        binding.tvPassWord.text=lastPassword
        binding.tvGeneratePass.setOnClickListener {
            // Every second press shows an interstitial unless the user has purchased
            if (count==2)
            {
                // Trace: count begins at 1 and press one raises it to 2. Press two resets it to 0,
                // may show the ad, then raises it to 1. Press three raises it to 2, and press four
                // reaches the ad check again. The counter advances even when no option is selected
                // and nothing is generated.
                count=0
                if (!requireContext().BillingStatus())
                {
                    val ads = OnDemandInterstitial()
                    ads.show(requireContext(),requireActivity()){

                    }
                }
            }
            count++
            if (flagUpperCase||flagLowerCase||flagDigits||flagSymbols)
            {
                // Generation needs at least one character class. The result replaces the shown
                // text and is saved so it reappears on the next resume.
                lastPassword =generateRandomPassword(passLength, flagUpperCase, flagLowerCase, flagDigits, flagSymbols)
                binding.tvPassWord.text=lastPassword
                pref.editPref { putString(prefGeneratedPassword, lastPassword) }
            }
            else
            {
                requireContext().showToast("Please Check at least One Option to Generate Password")
                // Returning here also skips the auto-copy step below, so the clipboard keeps its
                // previous content.
                return@setOnClickListener
            }
            if (flagAutoCopy)
                requireContext().copyToClipboard(lastPassword)
        }
        // Copies whatever lastPassword holds now: the stored password read on the last resume, or
        // the most recent one generated.
        binding.tvCopy.setOnClickListener {
            requireContext().copyToClipboard(lastPassword)
        }
    }
    companion object{
        /**
         * Creates the fragment without arguments, as all its state comes from preferences.
         */
        fun newInstance() = KeyGeneratorFrag()
    }
}
