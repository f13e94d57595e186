/*
 * Loads the transaction history in pages of 20 through the repository and publishes the list, the
 * loading flags and any error as one StateFlow. A Firestore document cursor, lastDocument, is
 * shared between calls: each fetch starts after it and then replaces it with the cursor the
 * repository returns. The first page loads from init, later calls append the next page, and a
 * refresh clears the cursor and replaces the list.
 */
package com.torrevia.datalink.ui.screens.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TransactionHistoryViewModel(
    private val repository: HomeRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(TransactionHistoryState())
    val uiState: StateFlow<TransactionHistoryState> = _uiState.asStateFlow()

    /**
     * A null cursor means the next fetch starts at the first page; it is changed only by a
     * successful fetch or by a refresh.
     */
    private var lastDocument: DocumentSnapshot? = null

    init {
        loadTransactions()
    }

    fun loadTransactions(isRefresh: Boolean = false) {
        // Returns early while a page or a refresh is loading, so no page is appended twice.
        if (_uiState.value.isLoading || _uiState.value.isRefreshing) return

        if (isRefresh) {
            // Clearing the cursor makes the fetch start again from the top, and hasMore is set
            // back to true because the old end-of-list result no longer applies.
            lastDocument = null
            _uiState.update { it.copy(isRefreshing = true, hasMore = true) }
        } else {
            _uiState.update { it.copy(isLoading = true) }
        }

        viewModelScope.launch {
            try {
                val (newTransactions, nextDoc) = repository.fetchTransactions(20L, lastDocument)
                
                lastDocument = nextDoc
                
                _uiState.update { state ->
                    val mergedList = if (isRefresh) newTransactions else state.transactions + newTransactions
                    state.copy(
                        transactions = mergedList,
                        isLoading = false,
                        isRefreshing = false,
                        // A cursor means more entries may follow, since dropped documents can shorten a page
                        hasMore = nextDoc != null
                    )
                }
            } catch (e: Exception) {
                // On failure the cursor and the list are left as they were, so the next call asks
                // for the same page again.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        isRefreshing = false,
                        error = e.localizedMessage
                    )
                }
            }
        }
    }
}
