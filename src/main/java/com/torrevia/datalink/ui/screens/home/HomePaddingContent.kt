/*
 * Renders the home body inside the scaffold padding and chooses among loading, error and success
 * views from the current home UI state. In the success case it hands the view model's balance and
 * refresh actions to HomeContent and decides click handling. Identity service clicks are gated on
 * the enableService flag and may raise the shared activation dialog instead of navigating.
 * Transaction clicks write into selectedTransaction, the same state the transaction sheet reads.
 */
package com.torrevia.datalink.ui.screens.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.kyc.HomeUiState
import app.kyc.ServiceItem
import app.kyc.Transaction
import app.kyc.TransactionType
import com.torrevia.datalink.ui.common.ScreenOverlay

internal class HomePaddingContent(
    private val viewModel: HomeViewModel,
    private val uiState: State<HomeUiState>,
    private val onNavigateTo: (String) -> Unit,
    private val pendingServiceItem: MutableState<ServiceItem?>,
    private val showActivationDialog: MutableState<Boolean>,
    private val selectedTransaction: MutableState<Transaction?>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize()) {
            ScreenOverlay(null)

            // The when covers the three HomeUiState cases handled here, and its subject is bound
            // to state so each branch can read that case's fields.
            when (val state = uiState.value) {
                is HomeUiState.Loading -> {
                    LoadingState(paddingValues)
                }

                is HomeUiState.Error -> {
                    ErrorState(state.message, paddingValues)
                }

                is HomeUiState.Success -> {
                    HomeContent(
                        uiState = state,
                        paddingValues = paddingValues,
                        onToggleBalance = { viewModel.toggleBalanceVisibility() },
                        onRefresh = { viewModel.refresh() },
                        onGenerateAccount = { viewModel.refresh() },
                        onServiceClick = { service ->
                            val identityServices = listOf(
                                "nin",
                                "bvn",
                                "nin_mod",
                                "bvn_mod",
                                "nin_slip"
                            )
                            if (identityServices.contains(service.id)) {
                                // The state is read again when the click happens rather than taken
                                // from the composed value, so the enableService check uses the
                                // latest Success and expects the state to still be Success.
                                val currentSuccess = uiState.value as HomeUiState.Success
                                if (!currentSuccess.enableService) {
                                    // For example, a service whose id is "bvn", clicked while
                                    // enableService is false, is stored here and the activation
                                    // dialog flag is set, leaving its route unvisited for now.
                                    pendingServiceItem.value = service
                                    showActivationDialog.value = true
                                } else {
                                    onNavigateTo(service.route)
                                }
                            } else {
                                // Any service id outside the five identity ids navigates at once,
                                // whatever enableService holds.
                                onNavigateTo(service.route)
                            }
                            Unit
                        },
                        onTransactionClick = { txn ->
                            val validTypes = listOf(
                                TransactionType.NIN,
                                TransactionType.BVN,
                                TransactionType.NIN_MOD,
                                TransactionType.BVN_MOD,
                                TransactionType.NIN_SLIP
                            )
                            if (validTypes.contains(txn.type)) {
                                // Only the five identity transaction types set the selection and
                                // so make the detail sheet available; a click on any other type
                                // leaves the current selection unchanged.
                                selectedTransaction.value = txn
                            }
                            Unit
                        },
                        onOpenHistory = { onNavigateTo("transaction_history") }
                    )
                }
            }
        }
    }
}
