package com.example.wpswifianalyzer

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start, as a phone's launcher does it: Robolectric hosts the app with App as the
 * application, the MAIN/LAUNCHER activity is resolved from the manifest and started, and the screen
 * is written to target/screen.png. Run: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun start() {
        val activity = launch().get()
        println("Application: ${RuntimeEnvironment.getApplication().javaClass.name}, Koin started: ${GlobalContext.getOrNull() != null}")
        println("Showing: ${activity.javaClass.name}")
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: target/screen.png")
    }

    companion object {
        /**
         * Installs the app's content providers (androidx.startup's among them), as Android does when
         * it starts the process, then resolves the launcher activity from the package manager and
         * starts it.
         */
        @Suppress("UNCHECKED_CAST")
        fun launch(): ActivityController<Activity> {
            val app = RuntimeEnvironment.getApplication()
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                app.contentResolver.acquireContentProviderClient(it.authority)?.close()
            }
            val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val info = app.packageManager.resolveActivity(main, 0)!!.activityInfo
            val type = Class.forName(info.name) as Class<Activity>
            val controller = Robolectric.buildActivity(type, main.setClassName(app, info.name)).setup()
            shadowOf(Looper.getMainLooper()).idle()
            return controller
        }
    }
}
