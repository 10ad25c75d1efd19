package com.example.wpswifianalyzer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.tabs.TabLayout
import android.widget.CheckBox
import android.widget.TextView
import com.android.billingclient.api.StoreStandIn
import com.example.wpswifianalyzer.activities.MainActivity
import com.example.wpswifianalyzer.activities.SplashActivity
import com.example.wpswifianalyzer.util.PrefKeys
import com.example.wpswifianalyzer.util.getSharedPref
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Base of the tests: each starts the app from its launcher, as Launcher does, and follows its own intents. */
@RunWith(RobolectricTestRunner::class)
abstract class AppRun {
    val app: App get() = RuntimeEnvironment.getApplication() as App
    val pref get() = getSharedPref(app)

    @Before
    fun resetStatics() {
        PrefKeys.isAppClassLoaded = false
        PrefKeys.isOnDemandInterstitial = true
        StoreStandIn.reset()
    }

    /** Ends every activity the test started, as Android would, so that no test leaves the process in the foreground. */
    @After
    fun tearDown() {
        controllers.forEach { end(it) }
        stopKoin()
    }

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    private fun end(activity: ActivityController<out Activity>) {
        val state = (activity.get() as LifecycleOwner).lifecycle.currentState
        if (state == Lifecycle.State.RESUMED) activity.pause()
        if (state.isAtLeast(Lifecycle.State.STARTED)) activity.stop()
        if (state != Lifecycle.State.DESTROYED) activity.destroy()
    }

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper up to the given SystemClock.uptimeMillis(); showing a screen may have passed some time. */
    fun idleUntil(time: Long) = idle(maxOf(0, time - SystemClock.uptimeMillis()))

    fun splash(): SplashActivity {
        controller = Launcher.launch().also { controllers += it }
        return controller.get() as SplashActivity
    }

    /** The intent the activity started last, or null. */
    fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** The controller of the activity started last. */
    lateinit var controller: ActivityController<out Activity>

    /** Starts the activity an app intent names, and ends the one before it if that one finished, as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> follow(intent: Intent?): T {
        val type = Class.forName(intent!!.component!!.className) as Class<T>
        val before = if (::controller.isInitialized) controller else null
        controller = Robolectric.buildActivity(type, intent).setup().also { controllers += it }
        if (before?.get()?.isFinishing == true) end(before)
        idle()
        return controller.get() as T
    }

    /** From the start: the splash's timeout, the accepted policy and Continue; returns what it starts. */
    fun <T : Activity> pastSplash(): T {
        val splash = splash()
        idle(12000)
        splash.findViewById<CheckBox>(R.id.checkbox_term_condition).run { if (!isChecked) performClick() }
        splash.findViewById<View>(R.id.btn_continue).performClick()
        return follow(started(splash))
    }

    /** From the start to MainActivity: past the splash and, unsubscribed, closing the premium offer. */
    fun main(): MainActivity {
        val next: Activity = pastSplash()
        if (next is MainActivity) return next
        next.findViewById<View>(R.id.imgViewClose).performClick()
        return follow(started(next))
    }

    fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    fun texts(v: View): List<String> = when {
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.visibility == View.VISIBLE -> listOf(v.text.toString())
        else -> emptyList()
    }

    inline fun <reified F : Fragment> page(main: MainActivity, tab: Int): View {
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(tab)!!.select()
        idle(1000)
        return main.supportFragmentManager.fragments.first { it is F }.requireView()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}
