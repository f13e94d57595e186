package com.torrevia.datalink.data.remote

/**
 * The two back ends' base URLs, read when a call is made: the URLs the code names, unless the
 * system properties torrevia.gateway.url or torrevia.backend.url point them elsewhere.
 */
object BaseUrls {
    val gateway: String get() = System.getProperty("torrevia.gateway.url") ?: "https://api.service.example/"
    val backend: String get() = System.getProperty("torrevia.backend.url") ?: "https://api.service-backend.example"
}
