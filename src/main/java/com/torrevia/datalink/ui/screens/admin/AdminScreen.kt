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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminScreen(
    onNavigateBack: () -> Unit,
    viewModel: AdminViewModel = viewModel()
) {
    val state by viewModel.uiState.collectAsState()
    // Indexes into titles, from 0 to 2.
    var tab by remember { mutableIntStateOf(0) }
    val titles = listOf("Modifications", "Data Plans", "Service Prices")
    var editingPrice by remember { mutableStateOf<Pair<String, Double>?>(null) }
    var editingKind by remember { mutableStateOf("") }
    var fullImageUrl by remember { mutableStateOf<String?>(null) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Admin Dashboard", fontWeight = FontWeight.Bold, fontSize = 20.sp) },
                navigationIcon = { IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
                actions = { IconButton(onClick = { viewModel.refresh() }) { Icon(Icons.Default.Refresh, contentDescription = "Refresh") } }
            )
        }
    ) { pad ->
        Column(Modifier.padding(pad).fillMaxSize()) {
            TabRow(selectedTabIndex = tab) { titles.forEachIndexed { i, t -> Tab(selected = tab == i, onClick = { tab = i }, text = { Text(t) }) } }
            // The indices here must stay in step with the order of titles. An index with no branch
            // shows only the tab row.
            when (tab) {
                0 -> ModificationRequestsList(state.modificationRequests, viewModel, onImageClick = { fullImageUrl = it })
                // Data plan edits pass the plan's network as the id, together with its delivery
                // price.
                1 -> DataPlansManagement(state.dataPlans, viewModel, onEditPrice = { id, price -> editingKind = "data"; editingPrice = id to price })
                2 -> ServicePricesList(state.modPrices, state.verifPrices, onEditPrice = { kind, id, price -> editingKind = kind; editingPrice = id to price })
            }
        }
    }

    // The dialog is shown while editingPrice is set. editingKind is assigned in the same callback
    // and decides which update runs on Save. A kind other than "mod", "data" or "verif" saves
    // nothing but still closes the dialog.
    editingPrice?.let { pair ->
        PriceEditDialog(pair.second, onDismiss = { editingPrice = null }, onConfirm = { newVal ->
            when (editingKind) {
                "mod" -> viewModel.updateModificationPrice(pair.first, newVal)
                "data" -> viewModel.updateDataPlanPrice(pair.first, newVal)
                "verif" -> viewModel.updateVerificationPrice(pair.first, newVal)
            }
            editingPrice = null
        })
    }

    fullImageUrl?.let { url ->
        FullImageDialog(url, onDismiss = { fullImageUrl = null })
    }

    if (state.message != null || state.error != null) {
        val snackbar = remember { SnackbarHostState() }
        val msg = state.message ?: state.error
        // Keyed on the message text, so the effect runs once for each distinct message or error
        // and clears it from state. The same text arriving again after a dismissal is a new state
        // value and runs the effect again.
        LaunchedEffect(msg) {
            if (msg != null) viewModel.dismissMessage()
        }
    }
}

@Composable
fun DataPlansManagement(plans: List<DataPlan>, viewModel: AdminViewModel, onEditPrice: (String, Double) -> Unit) {
    // groupBy keeps networks in the order each first appears in plans, so headers follow the
    // incoming list order.
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // One header per network, followed by that network's plans
        plans.groupBy { it.network }.forEach { (network, networkPlans) ->
            item { Text(network, fontWeight = FontWeight.Bold, fontSize = 16.sp, modifier = Modifier.padding(vertical = 4.dp)) }
            items(networkPlans) { plan ->
                PlanManagementRow(plan, onToggle = { viewModel.toggleDataPlan(plan.network, plan.dataPlanId, !plan.isEnabled) },
                    onEditPrice = { onEditPrice(plan.network, plan.deliveryPrice) })
            }
        }
    }
}

@Composable
fun PlanManagementRow(plan: DataPlan, onToggle: () -> Unit, onEditPrice: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text("${plan.network} ${plan.dataVolume}", fontWeight = FontWeight.Medium)
                // toInt truncates toward zero, so 99.9 shows as ₦99.
                Text("₦${plan.deliveryPrice.toInt()}", color = MaterialTheme.colorScheme.primary, fontSize = 14.sp)
            }
            TextButton(onClick = onEditPrice) { Text("Price") }
            Spacer(Modifier.width(12.dp))
            // The switch's new value is ignored. onToggle sends the inverse of plan.isEnabled, so
            // the switch only changes once the updated plan comes back through state.
            Switch(checked = plan.isEnabled, onCheckedChange = { onToggle() })
        }
    }
}

@Composable
fun ModificationRequestsList(requests: List<AdminModificationRequest>, viewModel: AdminViewModel, onImageClick: (String) -> Unit) {
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        if (requests.isEmpty()) {
            item {
                // fillParentMaxSize centres the message in the list's viewport. With an empty
                // list, the items call below adds nothing.
                Box(Modifier.fillParentMaxSize(), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("No pending requests", color = Color.Gray, fontSize = 14.sp)
                    }
                }
            }
        }
        items(requests) { req -> RequestCard(req, viewModel, onImageClick = onImageClick) }
    }
}

@Composable
fun RequestCard(request: AdminModificationRequest, viewModel: AdminViewModel, onImageClick: (String) -> Unit) {
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(request.modificationType, fontWeight = FontWeight.Medium, fontSize = 14.sp)
                    Text("User ${request.userId}", color = Color.Gray, fontSize = 11.sp)
                }
                Text("₦${request.amount.toInt()}", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
            }
            // With a blank proof URL the image and its spacer are skipped, so the card shows no
            // empty frame.
            if (request.proofUrl.isNotBlank()) {
                Spacer(Modifier.height(8.dp))
                // A tap opens the same URL full size through onImageClick.
                androidx.compose.foundation.Image(painter = coil.compose.rememberAsyncImagePainter(request.proofUrl),
                    contentDescription = "Proof", modifier = Modifier.fillMaxWidth().height(140.dp).clickable { onImageClick(request.proofUrl) }, contentScale = ContentScale.Crop)
            }
            Spacer(Modifier.height(8.dp))
            Row(Modifier.fillMaxWidth()) {
                // Approve and reject act only on requestId. Whether the card goes away depends on
                // the refreshed modificationRequests list.
                Button(onClick = { viewModel.approveRequest(request.requestId) }, modifier = Modifier.weight(1f)) { Text("Approve") }
                Spacer(Modifier.width(6.dp))
                TextButton(onClick = { viewModel.rejectRequest(request.requestId) }, modifier = Modifier.weight(1f)) { Text("Reject", color = Color.Red) }
            }
        }
    }
}

@Composable
fun ServicePricesList(modPrices: List<ServicePrice>, verifPrices: List<ServicePrice>, onEditPrice: (String, String, Double) -> Unit) {
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item { Text("Modifications", fontWeight = FontWeight.Bold, fontSize = 16.sp, modifier = Modifier.padding(bottom = 4.dp)) }
        // The kind strings "mod" and "verif" must match the cases in AdminScreen's confirm
        // handler, or Save will do nothing.
        items(modPrices) { sp -> PriceRow(sp, onEdit = { onEditPrice("mod", sp.name, sp.price) }) }
        item { Spacer(Modifier.height(8.dp)) }
        item { Text("Verification", fontWeight = FontWeight.Bold, fontSize = 16.sp, modifier = Modifier.padding(bottom = 4.dp)) }
        items(verifPrices) { sp -> PriceRow(sp, onEdit = { onEditPrice("verif", sp.name, sp.price) }) }
    }
}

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

@Composable
fun PriceEditDialog(current: Double, onDismiss: () -> Unit, onConfirm: (Double) -> Unit) {
    // The starting text is the price truncated to a whole number, so 150.75 opens as "150". The
    // state is not keyed on current. It starts fresh only because the dialog leaves composition
    // when editingPrice is cleared.
    var txt by remember { mutableStateOf(current.toInt().toString()) }
    // Text that doesn't parse as a number makes Save do nothing and leaves the dialog open. Any
    // parsable value is passed on, including negatives and decimals.
    AlertDialog(onDismissRequest = onDismiss, confirmButton = { TextButton(onClick = { txt.toDoubleOrNull()?.let { onConfirm(it) } }) { Text("Save") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }, title = { Text("Edit Price") },
        text = { OutlinedTextField(value = txt, onValueChange = { txt = it }, singleLine = true) })
}

@Composable
fun FullImageDialog(imageUrl: String, onDismiss: () -> Unit) {
    // Tapping outside the dialog or pressing back calls onDismiss, which clears fullImageUrl.
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(16.dp),
            shape = RoundedCornerShape(16.dp),
            color = Color.Black
        ) {
            Box {
                // ContentScale.Fit shows the whole image, where the card preview crops it to a
                // 140dp band.
                androidx.compose.foundation.Image(painter = coil.compose.rememberAsyncImagePainter(imageUrl),
                    contentDescription = "Proof", modifier = Modifier.fillMaxWidth().padding(16.dp), contentScale = ContentScale.Fit)
                IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd)) {
                    Icon(Icons.Default.Close, contentDescription = "Close", tint = Color.White)
                }
            }
        }
    }
}

@Composable
fun StatusBadge(status: String) {
    // Any status other than SUCCESS or REJECTED, including unknown values, gets the amber colour.
    val c = when (status) { "SUCCESS" -> Color(0xFF4CAF50); "REJECTED" -> Color.Red; else -> Color(0xFFFF9800) }
    // The background is the status colour at 10% alpha, so the text keeps full contrast over a
    // faint tint.
    Surface(shape = RoundedCornerShape(4.dp), color = c.copy(alpha = 0.1f)) {
        Text(text = status, color = c, style = MaterialTheme.typography.labelSmall, modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp))
    }
}
