/*
 * Immutable state of the paged history list: the rows, the load and refresh flags, the more-pages
 * flag and the error.
 */
package com.torrevia.datalink.ui.screens.home

import app.kyc.Transaction

data class TransactionHistoryState(
    val transactions: List<Transaction> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasMore: Boolean = true,
    val error: String? = null,
)
