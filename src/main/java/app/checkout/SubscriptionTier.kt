package app.checkout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The plans: [id] is the backend's name, [limit] the most entries allowed, [price] USD a month. */
@Serializable
enum class SubscriptionTier(val id: String, val price: Double, val limit: Int) {
    @SerialName("free") FREE("free", 0.0, 30),
    @SerialName("starter") STARTER("starter", 5.0, 60),
    @SerialName("pro") PRO("pro", 10.0, 90),
    @SerialName("max") MAX("max", 15.0, Int.MAX_VALUE),
}
