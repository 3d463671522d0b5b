/*
 * Handles one argument in a way chosen by kind, and writes its results into photoState, whose
 * contents depend on kind. Kind 0 takes picked image URIs, re-encodes each as a JPEG at quality 85
 * under a generated name in a photos folder, and appends each saved name to the list in
 * photoState. Kind 1 takes a permission result map and calls requestLocationPermission when either
 * location permission was granted. Any other kind saves one picked image as the profile avatar and
 * reloads it into photoState.
 */
package app.about

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.map.requestLocationPermission
import app.photos.FileNameGenerator
import app.profile.ProfileUi
import java.io.File
import java.io.FileOutputStream

/**
 * Saves picked photos into the app's photos directory, handles location permission results,
 * and saves a picked profile avatar.
 */
class ImageImporter(
    @JvmField val context: Context,
    @JvmField val photoState: MutableState<Any?>,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val uris = o as List<Uri>
                if (uris.isNotEmpty()) {
                    for (imageUri in uris) {
                        // Each image has its own try block, so a failure skips only that image and
                        // the loop goes on with the rest.
                        var savedName: String? = null
                        try {
                            val filename = FileNameGenerator.generate()
                            // External app storage can be unavailable and return null, in which
                            // case the internal files directory is used.
                            val fileDirectory = context.getExternalFilesDir(null) ?: context.filesDir
                            val photosDir = File(fileDirectory, "photos")
                            if (!photosDir.exists()) photosDir.mkdirs()
                            val destFile = File(photosDir, filename)
                            // A missing stream still yields the name; an undecodable image yields none.
                            savedName = run save@{
                                context.contentResolver.openInputStream(imageUri)?.use { stream ->
                                    val bitmap = BitmapFactory.decodeStream(stream) ?: return@save null
                                    FileOutputStream(destFile).use { out ->
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)
                                    }
                                    // The bitmap is recycled only after it has been written, which
                                    // frees its pixel memory right away rather than waiting for
                                    // garbage collection.
                                    bitmap.recycle()
                                }
                                filename
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (savedName != null) {
                            // Appending makes a new list, so the state receives a new value once
                            // per saved image; for example, ["a.jpg"] plus "b.jpg" gives ["a.jpg",
                            // "b.jpg"].
                            photoState.value = (photoState.value as List<*>) + savedName
                        }
                    }
                }
            }

            1 -> {
                val perms = o as Map<*, *>
                // A permission that is missing from the map counts as not granted; either one
                // being true is enough.
                if (perms["android.permission.ACCESS_FINE_LOCATION"] == true ||
                    perms["android.permission.ACCESS_COARSE_LOCATION"] == true
                ) {
                    requestLocationPermission(context, photoState)
                }
            }

            else -> {
                val uri = o as Uri?
                if (uri != null) {
                    try {
                        val fileDirectory = context.getExternalFilesDir(null) ?: context.filesDir
                        // The fixed name means each new avatar overwrites the previous file.
                        val profileFile = File(fileDirectory, "profile_avatar.jpg")
                        context.contentResolver.openInputStream(uri)?.use { stream ->
                            val bitmap = BitmapFactory.decodeStream(stream)
                            if (bitmap != null) {
                                FileOutputStream(profileFile).use { out ->
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)
                                }
                                bitmap.recycle()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // This reload runs even when decoding or writing failed, so the state then
                    // shows whatever avatar file is on disk.
                    photoState.value = ProfileUi.loadAvatar(context)
                }
            }
        }
        return Unit
    }
}
