package place

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Checkroom
import androidx.compose.material.icons.filled.LocalCafe
import androidx.compose.material.icons.filled.LocalGroceryStore
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Redeem
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material.icons.filled.Spa
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.serialization.Serializable

/** The built-in place categories; each name is given in the app's five languages, in their order. */
@Serializable
enum class CategoryIcon(private val names: List<String>) {
    restaurant(listOf("餐厅", "Restaurant", "レストラン", "레스토랑", "餐廳")),
    cafe(listOf("咖啡店", "Café", "カフェ", "카페", "咖啡店")),
    fashion(listOf("服饰", "Fashion", "ファッション", "패션", "服飾")),
    beauty(listOf("美妆", "Beauty", "コスメ", "뷰티", "美妝")),
    books(listOf("书店", "Books", "書店", "서점", "書店")),
    market(listOf("市场", "Market", "マーケット", "마켓", "市場")),
    souvenir(listOf("纪念品", "Souvenirs", "お土産", "기념품", "紀念品")),
    other(listOf("其他", "Other", "その他", "기타", "其他"));

    fun icon(): ImageVector = when (this) {
        restaurant -> Icons.Filled.Restaurant
        cafe -> Icons.Filled.LocalCafe
        fashion -> Icons.Filled.Checkroom
        beauty -> Icons.Filled.Spa
        books -> Icons.Filled.MenuBook
        market -> Icons.Filled.LocalGroceryStore
        souvenir -> Icons.Filled.Redeem
        other -> Icons.Filled.Place
    }

    /** [langCode] is an AppLanguage code; an unknown one gives the Simplified Chinese name. */
    fun localizedName(langCode: String): String =
        names[app.translate.AppLanguage.entries.indexOfFirst { it.code == langCode }.coerceAtLeast(0)]
}
