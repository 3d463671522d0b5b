package app.about

// 分组
data class IconGroup(val name: String, val icons: List<Any>)
