package com.torrevia.datalink.ui.screens.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import kotlin.jvm.JvmName
import app.kyc.KycIdentityData
import app.kyc.Transaction
import com.torrevia.datalink.ui.screens.Placeholder
import components.TransactionListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TransactionHistoryScreen(onBack: () -> Unit) = Placeholder("Transaction History")

// Callbacks of the history screen held by the home package's lambda classes.

/** The list's rows, each selecting its transaction, and the loading row while a page loads. */
fun populateTransactionList(state: State<TransactionHistoryState>, selectedTransaction: MutableState<Transaction?>, scope: LazyListScope): Any {
    val transactions = state.value.transactions
    scope.items(transactions) { txn ->
        TransactionListItem(txn, txn == transactions.last(), Modifier.clickable { selectedTransaction.value = txn })
    }
    if (state.value.isLoading) scope.item(content = TransactionHistoryScreenComposables.loadingItem)
    return Unit
}

/** True once the last visible row is among the last three of the list. */
fun isNearListEnd(listState: LazyListState): Boolean {
    val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return false
    return last >= listState.layoutInfo.totalItemsCount - 3
}

@JvmName("clearSelectedTransaction")
fun clearHistorySelection(selectedTransaction: MutableState<Transaction?>): Any {
    selectedTransaction.value = null
    return Unit
}

@OptIn(ExperimentalMaterial3Api::class)
fun hideSheetThenClear(scope: CoroutineScope, sheetState: SheetState, selectedTransaction: MutableState<Transaction?>): Any =
    scope.launch { sheetState.hide() }.invokeOnCompletion(HomeScreenUnaryFunction(selectedTransaction, 4) as (Throwable?) -> Unit)

fun clearSelectionOnComplete(selectedTransaction: MutableState<Transaction?>, cause: Throwable?): Any {
    selectedTransaction.value = null
    return Unit
}

fun requestPdfGeneration(homeViewModel: HomeViewModel, data: KycIdentityData): Any {
    homeViewModel.generatePdfFromHistory(data)
    return Unit
}
