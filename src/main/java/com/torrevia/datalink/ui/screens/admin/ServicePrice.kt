/*
 * Pairs a service id and name with its price as a Double.
 */
package com.torrevia.datalink.ui.screens.admin

data class ServicePrice(
    val id: String,
    val name: String,
    val price: Double
)
