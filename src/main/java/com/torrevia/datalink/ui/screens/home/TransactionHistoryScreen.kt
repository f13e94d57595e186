/*
 * Shows the user's transaction history as a paged list that can be pulled to refresh, and opens a
 * detail sheet for a tapped entry. TransactionHistoryViewModel owns the list state, and the screen
 * only reads it and asks for another page or a refresh. A tap stores the transaction in
 * selectedTransaction, and the sheet is on screen only while that value is non-null. PDF
 * generation from the sheet goes to HomeViewModel, and the screen opens the resulting file URI
 * with a chooser. The plain functions at the end take the screen's state as arguments and are
 * reached through callbacks cast to function types.
 */
package com.torrevia.datalink.ui.screens.home

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.kyc.KycIdentityData
import app.kyc.Transaction
import com.torrevia.datalink.ui.components.TransactionDetailSheet
import components.TransactionListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** All the user's transactions, a page at a time; a KYC transaction's sheet makes its NIN card. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransactionHistoryScreen(
    onBack: () -> Unit,
    viewModel: TransactionHistoryViewModel = viewModel(),
    homeViewModel: HomeViewModel = viewModel(),
) {
    // Kept as a State rather than delegated, so effects and the list builder read .value at the
    // moment they run, and the same State object can be handed to the list content.
    val uiState = viewModel.uiState.collectAsState()
    val selectedTransaction = remember { mutableStateOf<Transaction?>(null) }
    val listState = rememberLazyListState()
    // skipPartiallyExpanded makes the sheet open straight to full height and hide without a
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val pdfLoading by homeViewModel.pdfLoading.collectAsState()
    val generatedPdfUri by homeViewModel.generatedPdfUri.collectAsState()
    // Keyed on listState, so it is rebuilt only if that object changes. derivedStateOf reports a
    // new value only when the Boolean flips, not on every scrolled frame.
    val nearListEnd = remember(listState) { derivedStateOf(HomeScreenSwitchThunk(listState, 2) as () -> Boolean) }

    // The next page loads once the list nears its end, and again after each page while it still does.
    LaunchedEffect(nearListEnd.value, uiState.value.transactions.size) {
        // When hasMore is false, paging stops even while the end of the list stays in view.
        if (nearListEnd.value && uiState.value.hasMore) viewModel.loadTransactions()
    }

    // When PDF is generated, open it, as on the home screen
    LaunchedEffect(generatedPdfUri) {
        // Only a non-null URI opens anything. FLAG_GRANT_READ_URI_PERMISSION lets the viewer app
        // picked in the chooser read the content URI it is given.
        generatedPdfUri?.let { uri ->
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            context.startActivity(Intent.createChooser(intent, "Open NIN Card"))
            homeViewModel.resetPdfState()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = TransactionHistoryScreenComposables.titleText,
                navigationIcon = { IconButton(onClick = onBack, content = TransactionHistoryScreenComposables.backIcon) },
            )
        },
    ) { padding ->
        PullToRefreshBox(
            isRefreshing = uiState.value.isRefreshing,
            onRefresh = { viewModel.loadTransactions(isRefresh = true) },
            modifier = Modifier.fillMaxSize().padding(padding),
        ) {
            // The list uses listState, the same object the near-end check reads, so scrolling here
            // is what drives paging.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                content = HomeScreenPredicateFunction(0, uiState, selectedTransaction) as LazyListScope.() -> Unit,
            )
        }
    }

    // The sheet is composed only while a transaction is selected, and clearing the selection
    // removes it from composition.
    selectedTransaction.value?.let { txn ->
        ModalBottomSheet(
            onDismissRequest = HomeScreenStateSupplier(selectedTransaction, 3) as () -> Unit,
            sheetState = sheetState,
        ) {
            // onDismiss is built from the coroutine scope and the sheet state as well as the
            // selection, which are the inputs hideSheetThenClear takes. onDismissRequest gets only
            // the selection.
            TransactionDetailSheet(
                transaction = txn,
                onDismiss = HomeScreenActionWithData(scope, sheetState, selectedTransaction, 2) as () -> Unit,
                onGeneratePdf = HomeViewModelUnaryFunction(homeViewModel, 1) as (KycIdentityData) -> Unit,
                isPdfLoading = pdfLoading,
            )
        }
    }
}

// Callbacks of the history screen held by the home package's lambda classes.

/** The list's rows, each selecting its transaction, and the loading row while a page loads. */
fun populateTransactionList(state: State<TransactionHistoryState>, selectedTransaction: MutableState<Transaction?>, scope: LazyListScope): Any {
    // The list is read once for this build. transactions.last() is evaluated only inside a row's
    // content, so an empty list produces no rows and never calls last().
    val transactions = state.value.transactions
    scope.items(transactions) { txn ->
        TransactionListItem(txn, txn == transactions.last(), Modifier.clickable { selectedTransaction.value = txn })
    }
    // The loading row is added after all rows and only while isLoading is true. It also counts in
    // totalItemsCount, which the near-end check compares against.
    if (state.value.isLoading) scope.item(content = TransactionHistoryScreenComposables.loadingItem)
    return Unit
}

/** True once the last visible row is among the last three of the list. */
fun isNearListEnd(listState: LazyListState): Boolean {
    // With no visible rows the result is false. Example: with 20 items, a last visible index of 17
    // gives 17 >= 20 - 3, so true; index 16 gives false.
    val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return false
    return last >= listState.layoutInfo.totalItemsCount - 3
}

/**
 * Setting the selection to null removes the sheet at once, without waiting for its hide animation.
 */
fun clearHistorySelection(selectedTransaction: MutableState<Transaction?>): Any {
    selectedTransaction.value = null
    return Unit
}

/**
 * Launches sheetState.hide() in the given scope and clears the selection from the job's completion
 * handler, so the sheet animates away before it leaves composition. The handler also runs if the
 * hide job is cancelled.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun hideSheetThenClear(scope: CoroutineScope, sheetState: SheetState, selectedTransaction: MutableState<Transaction?>): Any =
    scope.launch { sheetState.hide() }.invokeOnCompletion(HomeScreenUnaryFunction(selectedTransaction, 4) as (Throwable?) -> Unit)

/**
 * Shaped as a job completion handler, it clears the selection after a normal finish and after a
 * cancellation alike.
 */
fun clearSelectionOnComplete(selectedTransaction: MutableState<Transaction?>, cause: Throwable?): Any {
    selectedTransaction.value = null
    return Unit
}

/**
 * Only starts the work on HomeViewModel. The screen shows progress and opens the file from the
 * pdfLoading and generatedPdfUri flows it collects.
 */
fun requestPdfGeneration(homeViewModel: HomeViewModel, data: KycIdentityData): Any {
    homeViewModel.generatePdfFromHistory(data)
    return Unit
}
