/*
 * Shows a rating dialog. The cancel and later buttons only close it, and moving the rating bar
 * sends the user either to rating the app or to writing an email. The binding is set in
 * onCreateView and read through binding afterwards, so view access must wait until the view
 * exists.
 */
package com.example.wpswifianalyzer.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import com.example.wpswifianalyzer.databinding.DialogRateUsBinding
import com.example.wpswifianalyzer.util.rateUs
import com.example.wpswifianalyzer.util.sendEmail

class RateUsDialog : DialogFragment() {
    private var _binding: DialogRateUsBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogRateUsBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvLater.setOnClickListener { dismiss() }

        binding.ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                if (rating > 3) {
                    requireContext().rateUs()
                } else {
                    requireContext().sendEmail()
                }
            }


    }
}
