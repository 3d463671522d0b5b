package app.photos

import java.util.UUID

/** Names for photos saved under the app's photos/ folder. */
object FileNameGenerator {
    /** A new JPEG file name; the time keeps names in order and the random part keeps them unique. */
    fun generate(): String =
        "photo_${System.currentTimeMillis()}_${UUID.randomUUID().toString().take(8)}.jpg"
}
