package j2

import kotlinx.serialization.json.Json

// kotlinx-serialization's Json(builderAction) under the merged obfuscated name the app's code calls
// it by; hands on to the real library, the builder action being one of ConfigurableLambda's kinds.
@Suppress("ClassName")
object j {
    @Suppress("UNCHECKED_CAST")
    fun c(builderAction: (Any?) -> Any?): Json = Json(builderAction = builderAction as kotlinx.serialization.json.JsonBuilder.() -> Unit)
}
