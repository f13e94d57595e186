package app.kyc

/** A service tile on home: its id picks the icon and tint, its route the screen it opens. */
data class ServiceItem(val id: String, val label: String, val route: String)
