/*
 * Takes a URI from the starting intent's EXTRA_STREAM extra and opens the system create-document
 * picker for a zip file with a dated default name, handing the picker's result to
 * ResultCallbackAdapter; without that extra the activity finishes at once.
 */
package com.cymedex.kiro

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.bridge.ResultCallbackAdapter
import java.time.LocalDate

/** ZIPファイルをシステムのファイルピッカーで保存するトランポリン Activity。 */
class SaveToLocalActivity : ComponentActivity() {
    var pendingUri: Uri? = null

    /**
     * Registered while the activity is being constructed, because registerForActivityResult must
     * be called before the activity starts.
     */
    val saveLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.CreateDocument("application/zip"),
            ResultCallbackAdapter(this, 0) as ActivityResultCallback<Uri?>,
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pendingUri = intent.getParcelableExtra(Intent.EXTRA_STREAM)
        if (pendingUri != null) {
            val filename = "kiro_backup_${LocalDate.now()}.zip"
            // Launching only on first creation keeps a recreated activity from opening a second
            // picker.
            if (savedInstanceState == null) saveLauncher.launch(filename)
        } else {
            finish()
        }
    }
}
