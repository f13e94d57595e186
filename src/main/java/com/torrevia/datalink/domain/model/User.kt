package com.torrevia.datalink.domain.model

data class User(
    val fullName: String,
    val email: String,
    val phoneNumber: String,
)
