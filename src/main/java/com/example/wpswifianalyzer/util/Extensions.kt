/*
 * Groups small helpers used across screens. Every preference read goes through the single file
 * named by PrefKeys.prefName, and the subscription flag is read from it. The intent helpers catch
 * launch failures, so a device without a matching app does not crash the caller. Several helpers
 * exist both as top-level functions taking a Context and as Context extensions that delegate to
 * them.
 */
package com.example.wpswifianalyzer.util

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.example.wpswifianalyzer.BuildConfig
import com.example.wpswifianalyzer.R
import java.security.SecureRandom

// Each extension that shares a name with a top-level function gets its own JVM name.

fun getSharedPref(context: Context): SharedPreferences =
    context.getSharedPreferences(PrefKeys.prefName, Context.MODE_PRIVATE)

@JvmName("getSharedPrefOf")
fun Context.getSharedPref(): SharedPreferences = getSharedPref(this)

/**
 * The getter would otherwise compile to getSharedPref(Context), the same JVM signature as the
 * function above.
 */
@get:JvmName("sharedPrefOf")
val Context.sharedPref: SharedPreferences
    get() = getSharedPref(this)

/**
 * apply updates the in-memory values at once and writes to disk in the background. If block
 * throws, nothing is applied.
 */
inline fun SharedPreferences.editPref(block: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.block()
    editor.apply()
}

/**
 * False when the flag has never been saved.
 */
fun BillingStatus(context: Context): Boolean =
    getSharedPref(context).getBoolean(PrefKeys.isUserSubscribed, false)

@JvmName("billingStatusOf")
fun Context.BillingStatus(): Boolean = BillingStatus(this)

fun showToast(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

@JvmName("showToastOf")
fun Context.showToast(text: String) {
    showToast(this, text)
}

@Suppress("DEPRECATION")
fun isNetworkAvailable(context: Context): Boolean {
    // A missing service and no active network both give false.
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return cm?.activeNetworkInfo?.isConnected == true
}

/**
 * Hidden means GONE, so the view also gives up its layout space.
 */
fun View.isVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun sendEmail(context: Context) {
    // No recipient is set; only the subject is filled in.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
    // Without a mail app the stack trace is only printed.
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@JvmName("sendEmailOf")
fun Context.sendEmail() {
    sendEmail(this)
}

private const val STORE_URL = "https://play.google.com/store/apps/details?id="

fun shareApp(context: Context) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
    intent.putExtra(
        Intent.EXTRA_TEXT,
        context.getString(R.string.share_app_message) + "\n" + STORE_URL + BuildConfig.APPLICATION_ID
    )
    try {
        // The chooser makes the user pick the target app each time.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.rateUs() {
    try {
        // Only ActivityNotFoundException falls back to the browser; any other exception from this
        // call propagates.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)))
    } catch (e: ActivityNotFoundException) {
        // No store app: open the store page in a browser instead.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + BuildConfig.APPLICATION_ID)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

data class LanguageModel(val engName: String, val languageCode: String)

/**
 * English first, then the languages that res has strings for; languageCode is what is
 * saved under PrefKeys.prefLanguage.
 */
fun getLanguagesList(): List<LanguageModel> = listOf(
    LanguageModel("English", "en"),
    LanguageModel("Arabic", "ar"),
    LanguageModel("French", "fr"),
)

/**
 * length characters drawn only from the chosen sets; empty when no set is chosen.
 */
fun generateRandomPassword(
    length: Int,
    upperCase: Boolean,
    lowerCase: Boolean,
    digits: Boolean,
    symbols: Boolean,
): String {
    val chars = StringBuilder()
    if (upperCase) chars.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ")
    if (lowerCase) chars.append("abcdefghijklmnopqrstuvwxyz")
    if (digits) chars.append("0123456789")
    if (symbols) chars.append("!@#\$%^&*()-_=+[]{}<>?")
    /**
     * Without this check, nextInt(0) would throw.
     */
    if (chars.isEmpty()) return ""
    val random = SecureRandom()
    val password = StringBuilder(length)
    /**
     * Each position is drawn uniformly from the concatenated sets, so larger sets appear more
     * often. E.g. upper case plus digits gives 36 candidates, 26 of them letters. A length of 0
     * gives an empty string.
     */
    repeat(length) { password.append(chars[random.nextInt(chars.length)]) }
    return password.toString()
}

fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), text))
    // Every copy is confirmed with a toast.
    showToast(getString(R.string.copied))
}
