/*
 * Builds an admin dashboard in Jetpack Compose: a top bar with back and refresh, a tabbed body, a
 * price-edit dialog, a full-size image dialog and a snackbar for results. AdminScreen collects
 * AdminViewModel.uiState and owns the screen-wide mutable states (tab index, the item being priced
 * with its kind, the enlarged image URL), passing them with the view model to AdminScreenContent
 * for the body. Each list composable fills a LazyColumn through a plain populate function that
 * takes the LazyListScope, and rows report edits upward through callbacks or call the view model
 * directly. The small top-level helpers write one or two states or forward a single call, and each
 * returns Unit typed as Any.
 */
package com.torrevia.datalink.ui.screens.admin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import app.kyc.AdminModificationRequest
import com.torrevia.datalink.ui.screens.Data.DataPlan

/**
 * Hosts the dashboard and owns its screen-level state. The two dialogs and the snackbar effect are
 * composed after the Scaffold, and each dialog stays open for as long as its backing state is
 * non-null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminScreen(
    onNavigateBack: () -> Unit,
    viewModel: AdminViewModel = viewModel()
) {
    // Recomposes AdminScreen on every new uiState value, and the delegate gives the plain value
    // read by the snackbar logic below.
    val state by viewModel.uiState.collectAsState()
    // The content reads the state through a State of its own.
    val uiState = rememberUpdatedState(state)
    val tab = remember { mutableIntStateOf(0) }
    val titles = listOf("Modifications", "Data Plans", "Service Prices")
    // Holds the id and current price of the item being edited, and null means no dialog. The raw
    // MutableState is kept next to the delegate so that other code can be handed the state itself
    // and write it.
    val editingPriceState = remember { mutableStateOf<Pair<String, Double>?>(null) }
    var editingPrice by editingPriceState
    // Starts empty, and an empty kind matches no case in applyPriceUpdate.
    val editingKind = remember { mutableStateOf("") }
    // URL shown in FullImageDialog, and null hides it.
    val fullImageUrlState = remember { mutableStateOf<String?>(null) }
    var fullImageUrl by fullImageUrlState
    // Remembered so the host and its queued snackbars survive recomposition.
    val snackbar = remember { SnackbarHostState() }

    // The refresh action calls the view model directly, and the Scaffold's inner padding is handed
    // on to the body.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbar) },
        topBar = {
            TopAppBar(
                title = { Text("Admin Dashboard", fontWeight = FontWeight.Bold, fontSize = 20.sp) },
                navigationIcon = { IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
                actions = { IconButton(onClick = { viewModel.refreshData() }) { Icon(Icons.Default.Refresh, contentDescription = "Refresh") } }
            )
        }
    ) { pad ->
        AdminScreenContent(viewModel, uiState, tab, titles, fullImageUrlState, editingPriceState, editingKind).Content(pad)
    }

    // The dialog is shown while editingPrice is set. editingKind is assigned in the same callback
    // and decides which update runs on Update. A kind other than "mod", "data" or "verif" saves
    // nothing but still closes the dialog.
    editingPrice?.let { pair ->
        PriceEditDialog(pair.second, onDismiss = { editingPrice = null }, onConfirm = { newVal ->
            AdminScreenCallback(viewModel, editingPriceState, editingKind, 0).invoke(newVal)
        })
    }

    // Setting fullImageUrl back to null on dismiss removes the dialog from composition.
    fullImageUrl?.let { url ->
        FullImageDialog(url, onDismiss = { fullImageUrl = null })
    }

    if (state.message != null || state.error != null) {
        // message wins over error when both are set: message "Saved" with error "Timeout" shows
        // only "Saved".
        val msg = state.message ?: state.error
        // Keyed on the text, so a different message cancels a snackbar still waiting and starts a
        // new one, while an unchanged text keeps the running effect.
        LaunchedEffect(msg) {
            if (msg != null) snackbar.showSnackbar(msg)
            // Runs only after showSnackbar returns, once the snackbar is dismissed or times out,
            // so the message stays in state while it is visible. If the effect is cancelled first,
            // this line is skipped.
            if (msg != null) viewModel.dismissMessage()
        }
    }
}

/**
 * Saves a confirmed price for the item held in priceState, then clears it. kindState picks the
 * view-model method, which gets the stored id and the new value. Example: priceState ("p1",
 * 500.0), kind "data" and newVal 650.0 call updateDataPlanPrice("p1", 650.0) and set priceState to
 * null.
 */
fun applyPriceUpdate(viewModel: AdminViewModel, priceState: MutableState<Pair<String, Double>?>, kindState: MutableState<String>, newVal: Double): Any {
    var editingPrice by priceState
    val editingKind by kindState
    // With no item selected there is nothing to update, so it returns before touching either
    // state.
    val pair = editingPrice ?: return Unit
    when (editingKind) {
        "mod" -> viewModel.updateModificationPrice(pair.first, newVal)
        "data" -> viewModel.updateDataPlanPrice(pair.first, newVal)
        "verif" -> viewModel.updateVerificationPrice(pair.first, newVal)
    }
    // Clearing the selection is what removes PriceEditDialog from AdminScreen.
    editingPrice = null
    return Unit
}

/**
 * Lists data plans for editing with 16 dp content padding and 8 dp between all items, network
 * headers included.
 */
@Composable
fun DataPlansManagement(plans: List<DataPlan>, viewModel: AdminViewModel, onEditPrice: (String, Double) -> Unit) {
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        AdminScreenCallback(plans, viewModel, onEditPrice, 3).invoke(this)
    }
}

/**
 * Adds items to the given LazyListScope. groupBy keeps networks in the order they first appear and
 * each group's plans in list order: plans A-1, B-1, A-2 give header A, A-1, A-2, header B, B-1.
 * The edit callback receives the plan's id and current price.
 */
fun populateDataPlans(plans: List<DataPlan>, viewModel: AdminViewModel, onEditPrice: (String, Double) -> Unit, scope: LazyListScope): Any = with(scope) {
    // One header per network, followed by that network's plans
    plans.groupBy { it.network }.forEach { (network, networkPlans) ->
        item { Text(network, fontWeight = FontWeight.Bold, fontSize = 16.sp, modifier = Modifier.padding(vertical = 4.dp)) }
        items(networkPlans) { plan ->
            PlanManagementRow(plan, onToggle = DataPlanToggleAction(viewModel, plan),
                onEditPrice = { onEditPrice(plan.id, plan.price) })
        }
    }
}

/**
 * One card per plan: name and price on the left, a Price button and the enable switch on the
 * right.
 */
@Composable
fun PlanManagementRow(plan: DataPlan, onToggle: () -> Unit, onEditPrice: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column all the width the button and switch leave, pushing
            // them to the end.
            Column(Modifier.weight(1f)) {
                Text("${plan.network} ${plan.size}", fontWeight = FontWeight.Medium)
                // toInt drops the fraction and saturates very large values, so 1499.9 shows ₦1499.
                Text("₦${plan.price.toInt()}", color = MaterialTheme.colorScheme.primary, fontSize = 14.sp)
            }
            TextButton(onClick = onEditPrice) { Text("Price") }
            Spacer(Modifier.width(12.dp))
            // The switch's new value is ignored. onToggle sends the inverse of plan.enabled, so
            // the switch only changes once the updated plan comes back through state.
            Switch(checked = plan.enabled, onCheckedChange = { onToggle() })
        }
    }
}

/**
 * Same LazyColumn setup as the other lists, but with 12 dp between request cards.
 */
@Composable
fun ModificationRequestsList(requests: List<AdminModificationRequest>, viewModel: AdminViewModel, onImageClick: (String) -> Unit) {
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        AdminScreenCallback(requests, viewModel, onImageClick, 2).invoke(this)
    }
}

/**
 * Fills the list with one RequestCard per request, or with a single placeholder item when there
 * are none.
 */
fun populateModificationRequests(requests: List<AdminModificationRequest>, viewModel: AdminViewModel, onImageClick: (String) -> Unit, scope: LazyListScope): Any = with(scope) {
    if (requests.isEmpty()) {
        item {
            // fillParentMaxSize sizes the item to the LazyColumn's viewport, so the text sits in
            // the middle of the visible area rather than at the top.
            Box(Modifier.fillParentMaxSize(), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("No pending requests", color = Color.Gray, fontSize = 14.sp)
                }
            }
        }
    }
    // Adds nothing for an empty list, so the placeholder is then the only item.
    items(requests) { req -> RequestCard(req, viewModel, onImageClick = onImageClick) }
}

/**
 * Card for one modification request: type, user id, charged price, an optional proof image, and
 * approve and reject actions that lead to a feedback dialog.
 */
@Composable
fun RequestCard(request: AdminModificationRequest, viewModel: AdminViewModel, onImageClick: (String) -> Unit) {
    // Approve and Reject only pick the status and open the feedback dialog; Submit sends both.
    val showFeedback = remember { mutableStateOf(false) }
    // Chosen status, sent with the feedback on Submit. It is remembered per card, so each card's
    // dialog keeps its own values.
    val newStatus = remember { mutableStateOf("") }
    // Feedback text typed in the dialog, held in the card and not in the view model until Submit.
    val feedback = remember { mutableStateOf("") }
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(request.type, fontWeight = FontWeight.Medium, fontSize = 14.sp)
                    Text("User ${request.userId}", color = Color.Gray, fontSize = 11.sp)
                }
                Text("₦${request.priceCharged.toInt()}", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
            }
            // A blank URL skips both the image and its spacer, so the card is shorter and has
            // nothing to click.
            if (request.imageUrl.isNotBlank()) {
                Spacer(Modifier.height(8.dp))
                // Coil loads the URL asynchronously, Crop fills the 140 dp strip and cuts the
                // overflow, and a click passes the URL on for the full view.
                androidx.compose.foundation.Image(painter = coil.compose.rememberAsyncImagePainter(request.imageUrl),
                    contentDescription = "Proof", modifier = Modifier.fillMaxWidth().height(140.dp).clickable { onImageClick(request.imageUrl) }, contentScale = ContentScale.Crop)
            }
            Spacer(Modifier.height(8.dp))
            Row(Modifier.fillMaxWidth()) {
                // Approve and reject act only on requestId. Whether the card goes away depends on
                // the refreshed pendingRequests list.
                Button(AdminRequestCardSupplier(newStatus, showFeedback, 1) as () -> Unit, Modifier.weight(1f), content = ComposableSingletonsAdminScreenKt.approveButtonContent)
                Spacer(Modifier.width(6.dp))
                TextButton(AdminRequestCardSupplier(newStatus, showFeedback, 0) as () -> Unit, Modifier.weight(1f), content = ComposableSingletonsAdminScreenKt.rejectButtonContent)
            }
        }
    }

    // The dialog exists only while showFeedback is true. Submit sends requestId, the chosen status
    // and the feedback, then hides it.
    if (showFeedback.value) {
        AlertDialog(
            onDismissRequest = AdminStateSupplier(showFeedback, 0) as () -> Unit,
            confirmButton = {
                Button(onClick = {
                    viewModel.updateRequestStatus(request.requestId, newStatus.value, feedback.value)
                    showFeedback.value = false
                }, content = ComposableSingletonsAdminScreenKt.feedbackSubmitText)
            },
            dismissButton = { TextButton(AdminStateSupplier(showFeedback, 1) as () -> Unit, content = ComposableSingletonsAdminScreenKt.feedbackCancelText) },
            title = { Text("Mark as ${newStatus.value}") },
            text = { OutlinedTextField(feedback.value, AdminScreenStringCallback(feedback, 2) as (String) -> Unit, placeholder = ComposableSingletonsAdminScreenKt.feedbackPlaceholder) }
        )
    }
}

/**
 * Shows modification and verification prices in one scrolling list, with a header for each group.
 */
@Composable
fun ServicePricesList(modPrices: List<ServicePrice>, verifPrices: List<ServicePrice>, onEditPrice: (String, String, Double) -> Unit) {
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        AdminScreenCallback(modPrices, verifPrices, onEditPrice, 1).invoke(this)
    }
}

/**
 * Both headers are always added, even when their list is empty. Each row's edit callback passes
 * its kind, id and current price, for example ("verif", "v2", 300.0).
 */
fun populateServicePrices(modPrices: List<ServicePrice>, verifPrices: List<ServicePrice>, onEditPrice: (String, String, Double) -> Unit, scope: LazyListScope): Any = with(scope) {
    item { Text("Modifications", fontWeight = FontWeight.Bold, fontSize = 16.sp, modifier = Modifier.padding(bottom = 4.dp)) }
    // The kind strings "mod" and "verif" must match the cases in AdminScreen's confirm
    // handler, or Update will do nothing.
    items(modPrices) { sp -> PriceRow(sp, onEdit = { onEditPrice("mod", sp.id, sp.price) }) }
    // With 8 dp spacing on both sides of this 8 dp spacer, the gap before the Verification header
    // is 8 + 8 + 8 = 24 dp.
    item { Spacer(Modifier.height(8.dp)) }
    item { Text("Verification", fontWeight = FontWeight.Bold, fontSize = 16.sp, modifier = Modifier.padding(bottom = 4.dp)) }
    items(verifPrices) { sp -> PriceRow(sp, onEdit = { onEditPrice("verif", sp.id, sp.price) }) }
}

/**
 * SpaceBetween puts the name and price at the start and the edit icon at the end of the full-width
 * row.
 */
@Composable
fun PriceRow(service: ServicePrice, onEdit: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Row(
            Modifier.padding(12.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column { Text(service.name, fontWeight = FontWeight.Medium); Text("₦${service.price.toInt()}", style = MaterialTheme.typography.bodySmall) }
            IconButton(onClick = onEdit) { Icon(Icons.Default.Edit, contentDescription = "Edit") }
        }
    }
}

/**
 * Edits a price as whole-number text. txt is remembered without a key, so it takes current only
 * when the dialog enters composition. AdminScreen removes the dialog whenever editingPrice is
 * null, so an opening after a close starts from the new price.
 */
@Composable
fun PriceEditDialog(current: Double, onDismiss: () -> Unit, onConfirm: (Double) -> Unit) {
    // The field starts from the truncated price: 1250.75 becomes "1250".
    val txt = remember { mutableStateOf(current.toInt().toString()) }
    AlertDialog(onDismissRequest = onDismiss, confirmButton = { PriceEditDialogConfirm(onConfirm, txt)() },
        dismissButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsAdminScreenKt.priceDialogCancelText) }, title = ComposableSingletonsAdminScreenKt.priceDialogTitle,
        text = { PriceEditDialogField(txt)() })
}

/**
 * Shows the proof image at full width on a black surface, with a close button in the top-right
 * corner.
 */
@Composable
fun FullImageDialog(imageUrl: String, onDismiss: () -> Unit) {
    // Back presses and taps outside call onDismiss, and so does the close icon.
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(16.dp),
            shape = RoundedCornerShape(16.dp),
            color = Color.Black
        ) {
            Box {
                // Fit scales the whole image to the width, unlike the cropped thumbnail in
                // RequestCard.
                androidx.compose.foundation.Image(painter = coil.compose.rememberAsyncImagePainter(imageUrl),
                    contentDescription = "Proof", modifier = Modifier.fillMaxWidth().padding(16.dp), contentScale = ContentScale.Fit)
                IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd)) {
                    Icon(Icons.Default.Close, contentDescription = "Close", tint = Color.White)
                }
            }
        }
    }
}

/**
 * Colors a status label: "SUCCESS" green, "REJECTED" red, any other string orange. The match is
 * exact and case-sensitive, so "success" is orange.
 */
@Composable
fun StatusBadge(status: String) {
    val c = when (status) { "SUCCESS" -> Color(0xFF4CAF50); "REJECTED" -> Color.Red; else -> Color(0xFFFF9800) }
    // The background uses the same color at 10% alpha, which keeps the text in the stronger tone.
    Surface(shape = RoundedCornerShape(4.dp), color = c.copy(alpha = 0.1f)) {
        Text(text = status, color = c, style = MaterialTheme.typography.labelSmall, modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp))
    }
}

/**
 * Closes the price dialog by clearing the selected item and leaves the kind as it was.
 */
fun clearPriceSelection(editingPrice: MutableState<Pair<String, Double>?>): Any {
    editingPrice.value = null
    return Unit
}

/**
 * Clears a nullable string state, such as the enlarged image URL.
 */
fun clearStringState(state: MutableState<String?>): Any {
    state.value = null
    return Unit
}

/**
 * Stores the URL to enlarge. Any non-null value, blank included, is enough to show FullImageDialog
 * in AdminScreen.
 */
fun onImageEnlarge(fullImageUrl: MutableState<String?>, url: String): Any {
    fullImageUrl.value = url
    return Unit
}

/**
 * Same refresh as the top-bar action, returning Unit as Any.
 */
fun refreshAdmin(viewModel: AdminViewModel): Any {
    viewModel.refreshData()
    return Unit
}

/**
 * Keeps digits only, so separators and the decimal point vanish: "1,250.50" becomes "125050". A
 * fraction or a sign cannot be typed.
 */
fun onPriceTextChange(text: MutableState<String>, value: String): Any {
    text.value = value.filter { it.isDigit() }
    return Unit
}

/**
 * Parses the text as a price, and an empty field confirms 0.0 instead of being skipped.
 */
fun onConfirmClick(onConfirm: (Double) -> Unit, text: MutableState<String>): Any {
    onConfirm(text.value.toDoubleOrNull() ?: 0.0)
    return Unit
}

/**
 * Hides the feedback dialog without sending anything, and the chosen status and text stay in their
 * states.
 */
fun dismissDialog(showFeedback: MutableState<Boolean>): Any {
    showFeedback.value = false
    return Unit
}

/**
 * Sets the status before showing the dialog, so its title reads "Mark as SUCCESS" and Submit sends
 * "SUCCESS".
 */
fun approveRequest(newStatus: MutableState<String>, showFeedback: MutableState<Boolean>): Any {
    newStatus.value = "SUCCESS"
    showFeedback.value = true
    return Unit
}

/**
 * Same as approveRequest but with "REJECTED". These two strings are the ones StatusBadge gives
 * colors of their own.
 */
fun rejectRequest(newStatus: MutableState<String>, showFeedback: MutableState<Boolean>): Any {
    newStatus.value = "REJECTED"
    showFeedback.value = true
    return Unit
}

/**
 * The parameter shadows this function's name, so the call inside goes to the passed lambda and not
 * back here. A blank imageUrl is forwarded unchanged.
 */
fun onImageClick(onImageClick: (String) -> Unit, request: AdminModificationRequest): Any {
    onImageClick(request.imageUrl)
    return Unit
}

/**
 * Stores every edit as typed, without the digit filter used for prices.
 */
fun onFeedbackChange(feedback: MutableState<String>, value: String): Any {
    feedback.value = value
    return Unit
}

/**
 * Drops checked and runs onToggle.
 */
fun onToggleChanged(onToggle: () -> Unit, checked: Boolean): Any {
    onToggle()
    return Unit
}

/**
 * Forwards to onDismiss and changes no state of its own.
 */
fun onDismissClick(onDismiss: () -> Unit): Any {
    onDismiss()
    return Unit
}
