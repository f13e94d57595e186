package com.torrevia.datalink.data.remote

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor

/**
 * The two back ends' base URLs are the ones the code names, unless the system properties
 * torrevia.gateway.url or torrevia.backend.url, read when a call is made, point them elsewhere:
 * [rewrite] then sends each request for that host there.
 */
object BaseUrls {
    private val settings = mapOf(
        "api.service.example" to "torrevia.gateway.url",
        "api.service-backend.example" to "torrevia.backend.url",
    )

    val rewrite = Interceptor { chain ->
        val url = chain.request().url
        val base = settings[url.host]?.let { System.getProperty(it) }?.toHttpUrl()
        if (base == null) {
            chain.proceed(chain.request())
        } else {
            val moved = url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
            chain.proceed(chain.request().newBuilder().url(moved).build())
        }
    }
}
