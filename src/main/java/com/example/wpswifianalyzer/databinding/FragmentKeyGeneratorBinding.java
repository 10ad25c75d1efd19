/*
 * Binds the children of the fragment_key_generator layout into one object with typed fields. A
 * caller gets an instance from inflate, which inflates the layout and passes the root to bind, or
 * by calling bind on a root it already holds. bind looks up ten children in a fixed order and
 * builds the object only when all of them are found. getRoot returns the view that bind was given.
 */
package com.example.wpswifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wpswifianalyzer.R;

/**
 * Typed handles to the views of fragment_key_generator. The radio* toggles are check boxes, so
 * isChecked and click listeners come from CompoundButton.
 * Instances come only from bind, which throws before construction if any view is absent, so
 * every field is non-null.
 */
public final class FragmentKeyGeneratorBinding implements ViewBinding {
    /**
     * All fields are set once in the constructor. Pointing them at other views means building a
     * new binding through bind.
     */
    public final LinearLayout layoutPassword;
    public final AppCompatCheckBox radioAutoCopy;
    public final AppCompatCheckBox radioDigits;
    public final AppCompatCheckBox radioLowerCase;
    public final AppCompatCheckBox radioSymbols;
    public final AppCompatCheckBox radioUpperCase;
    /**
     * Private and read only through getRoot, whose return type narrows ViewBinding's View to
     * ScrollView.
     */
    private final ScrollView rootView;
    public final TextView tvCopy;
    public final TextView tvGeneratePass;
    public final TextView tvPassWord;
    public final TextView tvPasswordLength;

    /**
     * Private so the only caller is bind, which has already null-checked every argument.
     */
    private FragmentKeyGeneratorBinding(ScrollView rootView, LinearLayout layoutPassword, AppCompatCheckBox radioAutoCopy, AppCompatCheckBox radioDigits, AppCompatCheckBox radioLowerCase, AppCompatCheckBox radioSymbols, AppCompatCheckBox radioUpperCase, TextView tvCopy, TextView tvGeneratePass, TextView tvPassWord, TextView tvPasswordLength) {
        // Stores the references it is given. No view is inflated or looked up here.
        this.rootView = rootView;
        this.layoutPassword = layoutPassword;
        this.radioAutoCopy = radioAutoCopy;
        this.radioDigits = radioDigits;
        this.radioLowerCase = radioLowerCase;
        this.radioSymbols = radioSymbols;
        this.radioUpperCase = radioUpperCase;
        this.tvCopy = tvCopy;
        this.tvGeneratePass = tvGeneratePass;
        this.tvPassWord = tvPassWord;
        this.tvPasswordLength = tvPasswordLength;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static FragmentKeyGeneratorBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so parent only supplies layout params, then adds the root by hand when
     * asked. attachToParent true with a null parent fails at addView with NullPointerException.
     */
    public static FragmentKeyGeneratorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_key_generator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs even after the root has been attached. If a child is missing, the exception
        // comes while the root is already inside parent.
        return bind(root);
    }

    /**
     * The lookup order decides which id the exception names. For example, if both radio_digits and
     * tv_copy are absent, the search stops at radio_digits and only that name is reported.
     */
    public static FragmentKeyGeneratorBinding bind(View rootView) {
        // id names the current lookup, so a null drops out of the nest with the missing id.
        // A view of another class under an id throws ClassCastException instead.
        int id = R.id.layout_password;
        // findChildViewById searches only below rootView, so an id on rootView itself never
        // matches. A root that is not a ViewGroup yields null here, so the error names
        // layout_password.
        LinearLayout layoutPassword = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutPassword != null) {
            id = R.id.radio_auto_copy;
            AppCompatCheckBox radioAutoCopy = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (radioAutoCopy != null) {
                id = R.id.radio_digits;
                AppCompatCheckBox radioDigits = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
                if (radioDigits != null) {
                    id = R.id.radio_lower_case;
                    AppCompatCheckBox radioLowerCase = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
                    if (radioLowerCase != null) {
                        id = R.id.radio_symbols;
                        AppCompatCheckBox radioSymbols = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
                        if (radioSymbols != null) {
                            id = R.id.radio_upper_case;
                            AppCompatCheckBox radioUpperCase = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
                            if (radioUpperCase != null) {
                                id = R.id.tv_copy;
                                TextView tvCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvCopy != null) {
                                    id = R.id.tv_generate_pass;
                                    TextView tvGeneratePass = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvGeneratePass != null) {
                                        id = R.id.tv_pass_word;
                                        TextView tvPassWord = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvPassWord != null) {
                                            id = R.id.tv_password_length;
                                            TextView tvPasswordLength = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvPasswordLength != null) {
                                                // The ScrollView cast happens only here, after all
                                                // ten children are found. A root of another class
                                                // fails with ClassCastException instead of the
                                                // missing-view error.
                                                return new FragmentKeyGeneratorBinding((ScrollView) rootView, layoutPassword, radioAutoCopy, radioDigits, radioLowerCase, radioSymbols, radioUpperCase, tvCopy, tvGeneratePass, tvPassWord, tvPasswordLength);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that returned null, such as tv_password_length when only the
        // last child is missing. getResourceName turns it into the package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
