/*
 * Lets the user buy a data plan: choose a network, type or pick a phone number, choose a plan type
 * and a plan, then pay with a PIN or biometrics. All purchase data lives in the view model's
 * uiState. The screen itself keeps only two flags, one for the PIN sheet and one for the success
 * sheet. Pay opens the PIN sheet, and both the PIN path and the biometric path close it before
 * calling purchaseData. A change to a non-null successMessage opens the success sheet. Contact
 * picking asks for READ_CONTACTS first when needed, then turns the picked contact into a local
 * number for the view model.
 */
package com.torrevia.datalink.ui.screens.Data

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torrevia.datalink.ui.screens.Airtime.NetworkCard
import com.torrevia.datalink.ui.screens.Airtime.TransactionPinSheet
import com.torrevia.datalink.ui.screens.Airtime.confirmWithBiometric

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BuyDataScreen(viewModel: BuyDataViewModel = viewModel(), onBack: () -> Unit) {
    // collectAsState gives a State holder. Each read of .value during composition subscribes this
    // screen, so it recomposes on every new view model state.
    val uiState = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Both flags use plain remember. They survive recomposition but reset to false if the
    // composition is recreated.
    val showPinSheet = remember { mutableStateOf(false) }
    val showSuccessSheet = remember { mutableStateOf(false) }
    // The picker launcher must be created before the permission launcher, because the permission
    // callback is built with contactLauncher and opens it after a grant.
    val contactLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickContact(), BuyDataCallback(context, viewModel)::invoke)
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), BuyDataCallback(2, contactLauncher, context)::invoke)
    // The effect is keyed on the message, so it reruns only when the message value changes. Its
    // turning null does not close the sheet; only the dismiss paths do that.
    LaunchedEffect(uiState.value.successMessage) { if (uiState.value.successMessage != null) showSuccessSheet.value = true }

    Scaffold(topBar = {
        TopAppBar(title = ComposableSingletonsDataScreenKt.buyDataTitle, navigationIcon = { BackNavigationIcon(onBack)() })
    }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // There is one equal-width card per MobileNetwork constant. A card is marked selected
            // only when it equals selectedNetwork, so a null selection highlights none.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                MobileNetwork.entries.forEach { network ->
                    NetworkCard(network, uiState.value.selectedNetwork == network, BuyDataScreenInvoker(viewModel, network, 0)::invoke, Modifier.weight(1f))
                }
            }
            OutlinedTextField(
                value = uiState.value.phoneNumber,
                onValueChange = PhoneNumberChangedHandler(viewModel),
                modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsDataScreenKt.phoneNumberLabel,
                placeholder = ComposableSingletonsDataScreenKt.phoneNumberPlaceholder,
                leadingIcon = ComposableSingletonsDataScreenKt.phoneNumberLeadingIcon,
                trailingIcon = { ContactPickerButton(context, contactLauncher, permissionLauncher)() },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true
            )
            // The content object gets the State holder rather than a snapshot, so it reads the
            // current value each time the lazy content is rebuilt.
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), content = BuyDataScreenConsumer(uiState, viewModel, 0)::invoke)
            // weight(1f) gives the grid the column's leftover height. This keeps the error text
            // and the Pay button below it on screen however many plans there are.
            LazyVerticalGrid(
                GridCells.Fixed(3),
                Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = BuyDataScreenConsumer(uiState, viewModel, 1)::invoke
            )
            // The error text appears only while error is non-null.
            uiState.value.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Paying never buys directly; it only opens the PIN sheet. The button is disabled
            // while isLoading is true, which blocks a second request.
            Button(
                onClick = BuyDataPinSheetInvoker(showPinSheet, 0)::invoke,
                enabled = !uiState.value.isLoading,
                modifier = Modifier.fillMaxWidth()
            ) { with(PayNowLabel(uiState)) { invoke() } }
        }
    }

    if (showPinSheet.value) {
        // onBiometric is null whenever biometrics are disabled in the state.
        TransactionPinSheet(
            onDismiss = BuyDataPinSheetInvoker(showPinSheet, 1)::invoke,
            onPinEntered = BuyDataCallback(0, viewModel, showPinSheet)::invoke,
            onBiometric = if (!uiState.value.isBiometricEnabled) null else ({
                confirmWithBiometric(context) {
                    // The sheet is hidden first, in the same order as the PIN path in
                    // confirmPurchase.
                    showPinSheet.value = false
                    // The biometric path sets biometricVerified = true instead of sending a typed
                    // PIN.
                    viewModel.purchaseData("", biometricVerified = true)
                }
            })
        )
    }
    // The sheet stays up until showSuccessSheet is set false.
    if (showSuccessSheet.value) {
        ModalBottomSheet(onDismissRequest = BuyDataSupplier(viewModel, showSuccessSheet, 0)::invoke) {
            with(SuccessBottomSheetContent(viewModel, uiState, showSuccessSheet)) { invoke() }
        }
    }
}

/** One plan: size, duration, type and price; outlined and tinted while selected. */
@Composable
fun DataPlanGridCard(plan: DataPlan, isSelected: Boolean, onClick: () -> Unit) {
    Card(
        onClick = DataScreenInvoker(onClick, 1)::invoke,
        border = if (isSelected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant
        )
    ) {
        Column(Modifier.fillMaxWidth().padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(plan.size, fontWeight = FontWeight.Bold)
            Text(plan.duration, fontSize = 12.sp)
            Text(plan.type, fontSize = 10.sp, textAlign = TextAlign.Center)
            // toInt() drops the fraction rather than rounding it, so a price of 499.99 shows as
            // ₦499.
            Text("₦${plan.price.toInt()}", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
        }
    }
}

/** NetworkCardInvoker's other kind: the data screen's card again, as networkCardContent is for airtime. */
@Composable
fun showNetworkCard(network: MobileNetwork, selected: Boolean, onClick: () -> Unit, modifier: Modifier, changed: Int, defaults: Int): Any =
    NetworkCard(network, selected, onClick, modifier)

/** What the success sheet shows: a check mark, the message and a Done button. */
@Composable
fun SuccessSheetContent(message: String, onDismiss: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The contentDescription is null, so accessibility services treat the icon as decorative
        // and only the message text is read.
        Icon(Icons.Default.CheckCircle, null, Modifier.size(64.dp), tint = MaterialTheme.colorScheme.primary)
        Text(message, textAlign = TextAlign.Center)
        Button(onClick = onDismiss, modifier = Modifier.fillMaxWidth(), content = ComposableSingletonsDataScreenKt.doneButtonContent)
    }
}

/** Opens the contact picker, asking for READ_CONTACTS first when it is not granted yet. */
fun pickContact(
    context: Context,
    contactPickerLauncher: ManagedActivityResultLauncher<Void?, Uri?>,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) {
    // The permission is checked at each call, so a grant made earlier skips the request and opens
    // the picker at once.
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
        // PickContact takes no input, so null is the only argument.
        contactPickerLauncher.launch(null)
    } else {
        // The answer arrives at the permission launcher's callback, and onPermissionResult then
        // opens the picker only if access was granted.
        permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }
}

/** The picked contact's first phone number in local form (a leading 234 becomes 0), or null. */
fun pickedPhoneNumber(context: Context, uri: Uri?): String? {
    // The contact id is the last segment of the picked contact's URI. A cancelled pick gives a
    // null uri and returns null here.
    val contactId = uri?.lastPathSegment ?: return null
    // The query reads only the NUMBER column of that contact's phone rows. use closes the cursor
    // on every exit, and a null cursor skips to the final null.
    context.contentResolver.query(Phone.CONTENT_URI, arrayOf(Phone.NUMBER), "${Phone.CONTACT_ID} = ?", arrayOf(contactId), null)?.use {
        // Only the first row counts. Non-digits are removed, then a leading 234 becomes 0. For
        // example, "+234 801 000 0000" becomes "2348010000000" and then "08010000000". A number
        // already starting with 0 keeps its digits.
        if (it.moveToFirst()) return it.getString(0).filter(Char::isDigit).replaceFirst(Regex("^234"), "0")
    }
    // This is reached when the contact has no phone rows or the query returned no cursor.
    return null
}

// The bodies of the Java callback classes beside this file. They return Unit as a value, which
// those classes return from invoke.

fun onPermissionResult(contactPickerLauncher: ManagedActivityResultLauncher<Void?, Uri?>, context: Context, granted: Boolean): Any =
    if (granted) contactPickerLauncher.launch(null) else Toast.makeText(context, "Contacts permission denied", Toast.LENGTH_SHORT).show()

/**
 * With no number, the view model is left untouched and Unit is returned.
 */
fun onContactPicked(context: Context, viewModel: BuyDataViewModel, uri: Uri?): Any =
    pickedPhoneNumber(context, uri)?.let(viewModel::onPhoneNumberChanged) ?: Unit

/**
 * The PIN sheet is hidden before the purchase call, so it never stays open over the loading state.
 */
fun confirmPurchase(viewModel: BuyDataViewModel, showPinSheet: MutableState<Boolean>, pin: String): Any = run {
    showPinSheet.value = false
    viewModel.purchaseData(pin)
}

/**
 * selectNetwork and selectType forward unchanged to the view model and return whatever it returns.
 */
fun selectNetwork(viewModel: BuyDataViewModel, network: MobileNetwork): Any = viewModel.onNetworkSelected(network)

fun selectType(viewModel: BuyDataViewModel, type: String): Any = viewModel.onTypeSelected(type)

/**
 * Both the success flag and the view model's message are reset. The two are set apart, so clearing
 * only one leaves them out of step.
 */
fun dismissSuccessSheet(viewModel: BuyDataViewModel, showSuccessSheet: MutableState<Boolean>): Any = run {
    showSuccessSheet.value = false
    viewModel.dismissMessage()
}

/**
 * The item count is read once, when the row's content is built. Each item is built from its index.
 */
fun populateTypeRow(uiState: State<BuyDataUiState>, viewModel: BuyDataViewModel, scope: LazyListScope): Any =
    scope.items(uiState.value.availableTypes.size) { AvailableTypeItem(viewModel, uiState)(this, it) }

fun populatePlanGrid(uiState: State<BuyDataUiState>, viewModel: BuyDataViewModel, scope: LazyGridScope): Any {
    // The list is read once into a local value, so the item count and the list handed to each item
    // come from the same state. An index therefore always falls within plans.
    val plans = uiState.value.availablePlans
    return scope.items(plans.size) { PlanGridItem(plans, viewModel, uiState)(this, it) }
}
