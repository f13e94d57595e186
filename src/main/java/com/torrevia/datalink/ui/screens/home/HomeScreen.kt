/*
 * Builds the home screen in Jetpack Compose from HomeViewModel's state. A navigation drawer wraps
 * a scaffold whose body is a pull-to-refresh list of a wallet card, service tiles and recent
 * transactions, and the screen adds a transaction details sheet, an activation dialog and a PIN
 * reset dialog. HomeScreen collects the view model's StateFlows and keeps remembered flags that
 * decide which sheet or dialog is composed; child composables get plain values and callbacks and
 * send clicks back up. When enableService is false, a tap on an identity service stores that
 * service and opens the dialog, and a later Success activation state shows a toast, closes the
 * dialog and navigates to it. A new PDF uri likewise opens a system chooser and then resets the
 * PDF state, and the top-level functions at the end wrap single steps of these flows, mostly
 * returning Unit typed as Any.
 */
package com.torrevia.datalink.ui.screens.home

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.icons.outlined.AdminPanelSettings
import androidx.compose.material.icons.outlined.Apps
import androidx.compose.material.icons.outlined.Badge
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.EditNote
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Fingerprint
import androidx.compose.material.icons.outlined.ManageAccounts
import androidx.compose.material.icons.outlined.PhoneAndroid
import androidx.compose.material.icons.outlined.PrivacyTip
import androidx.compose.material.icons.outlined.ReceiptLong
import androidx.compose.material.icons.outlined.Security
import androidx.compose.material.icons.outlined.Wifi
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torrevia.datalink.ui.screens.PinResetDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import components.TransactionListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.kyc.HomeUiState
import app.kyc.KycIdentityData
import app.kyc.ServiceItem
import app.kyc.Transaction
import app.kyc.TransactionType
import app.kyc.VirtualAccount
import app.kyc.WalletInfo
import java.text.NumberFormat
import java.util.Locale

/**
 * NavyBg, OnSurfaceMuted and RedFailed are internal, so any file in the module can read them; the
 * other colours are private to this file. The composables here take most surfaces and text colours
 * from MaterialTheme.colorScheme and use these mainly for accents.
 */
internal val NavyBg        = Color(0xFF0F121B)
private val SurfaceCard   = Color(0xFF1A1E2E)
private val SurfaceCard2  = Color(0xFF1E2338)
private val TealPrimary   = Color(0xFF45EECF)
private val TealDark      = Color(0xFF0BC5C5)
private val PurpleAccent  = Color(0xFF651FFF)
private val SteelBlue     = Color(0xFF49A6D4)
private val OnSurface     = Color(0xFFF0F2FF)
internal val OnSurfaceMuted = Color(0xFF8A91B0)
private val GreenSuccess  = Color(0xFF00E676)
private val AmberPending  = Color(0xFFFFAB40)
internal val RedFailed     = Color(0xFFFF5252)

/**
 * A two-stop, left-to-right gradient from TealPrimary to PurpleAccent; AppDrawer paints its header
 * with it.
 */
internal val BrandGradient = Brush.horizontalGradient(
    colors = listOf(TealPrimary, PurpleAccent)
)
private val CardGradient = Brush.linearGradient(
    colors = listOf(Color(0xFF1B2340), Color(0xFF0F1629))
)
/**
 * Infinite end coordinates make Compose stretch the gradient to the size of whatever it fills, so
 * it runs corner to corner, from the top-left to the bottom-right of the wallet card's column.
 */
private val WalletGradient = Brush.linearGradient(
    colors = listOf(TealDark, PurpleAccent),
    start  = Offset(0f, 0f),
    end    = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
)

/**
 * The view model defaults to viewModel(), which returns the instance held by the nearest
 * ViewModelStoreOwner, so recompositions reuse the same one. Routes from service tiles, the
 * history link and a successful activation leave through onNavigateTo, whose default does nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    viewModel: HomeViewModel = viewModel(),
    // Navigates to the given route
    onNavigateTo: (String) -> Unit = {},
) {
    // Each new value of the StateFlow recomposes the screen; the when inside the scaffold picks
    // the body by its subtype.
    val uiState     by viewModel.uiState.collectAsState()
    // The drawer reads the state through a State of its own.
    val uiStateHolder = rememberUpdatedState(uiState)
    // Starts closed. Because gesturesEnabled is false below, swipes do nothing and only the menu
    // button opens it.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // This scope is tied to the composition and is cancelled when HomeScreen leaves it. Drawer
    // open and close suspend while they animate, so they run here.
    val scope       = rememberCoroutineScope()
    // Falls back to "" when FirebaseAuth has no current user.
    val userId      = FirebaseAuth.getInstance().currentUser?.uid ?: ""
    val context     = LocalContext.current

    // Kept as a MutableState object rather than a delegate, so the drawer can receive it and set
    // it to true. The PIN dialog at the end of this function shows while it is true, and its
    // dismiss sets it back.
    val showPinResetDialog   = remember { mutableStateOf(false) }
    // Shared the same way with the dialog's dismiss-button content. The dialog is composed only
    // while this flag is true and pendingServiceItem is non-null.
    val showActivationDialog = remember { mutableStateOf(false) }
    // Holds the gated service the user tapped; the success effect navigates to its route once
    // activation succeeds. Each gated tap overwrites it, and nothing here clears it.
    var pendingServiceItem   by remember { mutableStateOf<ServiceItem?>(null) }
    // The three form fields live at screen level, so their text survives the dialog closing and
    // reopening while HomeScreen stays composed. They go as MutableState objects both to the form
    // content and to the activate-button content.
    val idNumber             = remember { mutableStateOf("") }
    val firstName            = remember { mutableStateOf("") }
    val lastName             = remember { mutableStateOf("") }
    // Collected separately from uiState. Loading blocks dismissing the dialog, and Success drives
    // the effect further down.
    val activationState by viewModel.activationState.collectAsState()
    // The activation pieces read the state through a State of their own.
    val activationStateHolder = rememberUpdatedState(activationState)
    // Non-null while the details sheet is open. Tapping a recent transaction sets it, and
    // dismissing the sheet clears it.
    var selectedTransaction  by remember { mutableStateOf<Transaction?>(null) }
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-open stop.
    val sheetState      = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Both values serve the NIN card download. The button in the sheet starts generation,
    // pdfLoading disables that button meanwhile, and a non-null uri triggers the effect below.
    val generatedPdfUri by viewModel.generatedPdfUri.collectAsState()
    val pdfLoading      by viewModel.pdfLoading.collectAsState()

    // When PDF is generated, open it
    LaunchedEffect(generatedPdfUri) {
        // The effect is keyed on the uri, so it runs again each time a different value arrives; a
        // null value does nothing. resetPdfState is called only after startActivity returns.
        generatedPdfUri?.let { uri ->
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // The MIME type lets the chooser offer PDF viewers, and
                // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read a content uri it has no
                // other access to. Assigning flags replaces any flags set before.
                setDataAndType(uri, "application/pdf")
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            // createChooser shows the app picker every time instead of using a saved default app.
            context.startActivity(Intent.createChooser(intent, "Open NIN Card"))
            viewModel.resetPdfState()
        }
    }

    // Subscribe to the user's topic once notifications are allowed
    NotificationPermissionHandler(
        HomeScreenSwitchThunk(userId, 1) as () -> Unit,
        {}
    )

    // The drawer wraps the whole scaffold, and the scrim dims the content behind an open drawer
    // with 60% black. HomeDrawerContent gets the State holder and the PIN dialog flag rather than
    // plain values.
    ModalNavigationDrawer(
        drawerContent   = {
            HomeDrawerContent(
                scope              = scope,
                drawerState        = drawerState,
                context            = context,
                onNavigateTo       = onNavigateTo,
                uiState           = uiStateHolder,
                showSecurityDialog = showPinResetDialog,
            )()
        },
        drawerState     = drawerState,
        gesturesEnabled = false,
        scrimColor      = Color.Black.copy(alpha = 0.6f),
    ) {
        // The body follows the uiState subtype. Success shows the content and Error shows its
        // message; any other value shows the spinner, so a state with no branch of its own falls
        // back to loading.
        Scaffold(
            topBar         = {
                HomeTopBar(
                    uiState     = uiState,
                    onMenuClick = { scope.launch { drawerState.open() } },
                )
            },
            containerColor = MaterialTheme.colorScheme.background,
        ) { padding ->
            when (val state = uiState) {
                is HomeUiState.Success -> HomeContent(
                    uiState              = state,
                    paddingValues            = padding,
                    onToggleBalance        = { viewModel.toggleBalanceVisibility() },
                    onRefresh          = { viewModel.refresh() },
                    onGenerateAccount  = { viewModel.generateVirtualAccount() },
                    onServiceClick          = { service ->
                        // Only the identity services wait for activation; data and airtime open at once.
                        if (state.enableService || service.id !in listOf("nin", "bvn", "nin_mod", "bvn_mod", "nin_slip")) {
                            onNavigateTo(service.route)
                        } else {
                            // Example: with enableService false, a tap on the tile whose id is
                            // "bvn" lands here. "buy_data" is not in the list, so it takes the
                            // branch above and navigates at once.
                            pendingServiceItem   = service
                            showActivationDialog.value = true
                        }
                    },
                    onTransactionClick = { selectedTransaction = it },
                    onOpenHistory           = { onNavigateTo("transaction_history") },
                )
                is HomeUiState.Error -> ErrorState(state.message, padding)
                else -> LoadingState(padding)
            }
        }
    }

    // ── Transaction details sheet ─────────────────────────────────────────────
    if (selectedTransaction != null) {
        // Declared after the drawer, so it draws above it. Dismissing sets selectedTransaction to
        // null, which removes the sheet on the next recomposition.
        ModalBottomSheet(
            onDismissRequest = { selectedTransaction = null },
            sheetState       = sheetState,
            containerColor   = MaterialTheme.colorScheme.surface,
        ) {
            // selectedTransaction is a delegated local var, which Kotlin will not smart-cast, so
            // let supplies a non-null txn for the body.
            selectedTransaction?.let { txn ->
                Column(
                    modifier            = Modifier.fillMaxWidth().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Passes true, the value TransactionSection gives only to its last row.
                    TransactionListItem(txn, true, Modifier)
                    // Only NIN transactions offer a card download; every other type shows the row
                    // alone.
                    if (txn.type == TransactionType.NIN) {
                        // The button is disabled while pdfLoading is true, so taps during a
                        // running generation are ignored. Meanwhile its label is replaced by a
                        // small spinner.
                        Button(
                            onClick  = { viewModel.generateNinCard(txn) },
                            enabled  = !pdfLoading,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            if (pdfLoading) {
                                CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                            } else {
                                Text("Download NIN Card")
                            }
                        }
                    }
                }
            }
        }
    }

    // ── Activation dialog ─────────────────────────────────────────────────
    if (showActivationDialog.value && pendingServiceItem != null) {
        // The label text is the same whichever gated service opened the dialog.
        val idLabel = "NIN Number"
        // A back press and a tap outside both reach onDismissRequest. That handler is ignored
        // while activation is Loading, so a running request keeps its dialog on screen.
        AlertDialog(
            onDismissRequest = {
                if (activationState !is ActivationState.Loading) {
                    // Closing also calls resetActivationState, in the same hide-then-reset order
                    // the success effect uses.
                    showActivationDialog.value = false
                    viewModel.resetActivationState()
                }
            },
            confirmButton    = {
                ActivateButtonContent(
                    viewModel       = viewModel,
                    activationState = activationStateHolder,
                    actFirstName    = firstName,
                    actLastName     = lastName,
                    actIdNumber     = idNumber,
                )()
            },
            dismissButton    = {
                ActivationDialogContent(
                    viewModel            = viewModel,
                    activationState      = activationStateHolder,
                    showActivationDialog = showActivationDialog,
                )()
            },
            icon             = HomeScreenComposables.verifiedUserIcon,
            title            = HomeScreenComposables.serviceActivationTitle,
            text             = {
                ActivationFormContent(
                    actFirstName    = firstName,
                    actLastName     = lastName,
                    actIdNumber     = idNumber,
                    idLabel         = idLabel,
                    activationState = activationStateHolder,
                )()
            },
            shape            = RoundedCornerShape(24.dp),
            containerColor   = MaterialTheme.colorScheme.surface,
        )
    }

    // When activation succeeds, navigate to pending service
    LaunchedEffect(activationState) {
        // Keyed on activationState, so the effect restarts on every new value and acts only on
        // Success. Example: Loading followed by Success(msg) shows a long toast of msg, hides the
        // dialog, resets the state and navigates to pendingServiceItem's route.
        if (activationState is ActivationState.Success) {
            // The cast is needed because activationState is a delegated property, which Kotlin
            // will not smart-cast after the is check.
            val msg = (activationState as ActivationState.Success).message
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
            showActivationDialog.value = false
            viewModel.resetActivationState()
            // If no service is pending, nothing navigates, but the toast and the closing still
            // happen.
            pendingServiceItem?.let { onNavigateTo(it.route) }
        }
    }

    // Shown while the flag is true; the drawer holds the same MutableState and is the part that
    // sets it.
    if (showPinResetDialog.value) {
        PinResetDialog(
            onDismiss = { showPinResetDialog.value = false }
        )
    }
}

// ─── Home Content ─────────────────────────────────────────────────────────────
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HomeContent(
    uiState: HomeUiState.Success,
    paddingValues: PaddingValues,
    onToggleBalance: () -> Unit,
    onRefresh: () -> Unit,
    onGenerateAccount: () -> Unit,
    onServiceClick: (ServiceItem) -> Unit,
    onTransactionClick: (Transaction) -> Unit,
    onOpenHistory: () -> Unit,
) {
    // The pull state is kept across recompositions and drives the indicator. PullToRefreshBox
    // calls onRefresh once a pull passes its threshold, and the indicator keeps spinning while
    // isRefreshing stays true.
    val pullState = rememberPullToRefreshState()
    PullToRefreshBox(
        isRefreshing = uiState.isRefreshing,
        onRefresh    = onRefresh,
        modifier     = Modifier.fillMaxSize().padding(paddingValues),
        state        = pullState,
        indicator    = {
            PullToRefreshDefaults.Indicator(
                state          = pullState,
                isRefreshing   = uiState.isRefreshing,
                modifier       = Modifier.align(Alignment.TopCenter),
                containerColor = MaterialTheme.colorScheme.surfaceVariant,
                color          = TealPrimary,
            )
        },
    ) {
        // Items appear top to bottom: spacer, wallet card, services grid, spacer, recent
        // transactions. spacedBy(0.dp) leaves all gaps to those spacers and to the 32dp
        // contentPadding on every side.
        LazyColumn(
            modifier            = Modifier.fillMaxSize(),
            contentPadding      = PaddingValues(32.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            item { Spacer(Modifier.height(8.dp)) }
            item {
                // isLoadingVa gets the refresh flag, so the generate-account button shows a
                // spinner during any refresh, not only one started by that button.
                WalletCard(
                    wallet            = uiState.wallet,
                    virtualAccount           = uiState.virtualAccount,
                    onToggleBalance   = onToggleBalance,
                    onGenerateAccount = onGenerateAccount,
                    isLoadingVa  = uiState.isRefreshing,
                )
            }
            item {
                // The whole grid is one lazy item, so its rows are laid out in a plain Column
                // rather than lazily.
                ServicesSection(
                    services        = uiState.services,
                    onService = onServiceClick,
                    modifier        = Modifier.padding(top = 20.dp)
                )
            }
            item { Spacer(Modifier.height(24.dp)) }
            item {
                // Also a single item; it trims itself to at most five rows, so the lazy list only
                // ever holds these few entries.
                TransactionSection(
                    transactions       = uiState.transactions,
                    onTransactionClick = onTransactionClick,
                    onSeeAll           = onOpenHistory,
                )
            }
        }
    }
}

// ─── Home Top Bar ─────────────────────────────────────────────────────────────
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HomeTopBar(
    uiState: HomeUiState,
    onMenuClick: () -> Unit,
) {
    // Takes the first word of the name for the greeting. Example: userName "first last" gives
    // "first". A null name or a non-Success state gives "", and an empty name splits to [""],
    // which also gives "" and hides the second line.
    val name  = (uiState as? HomeUiState.Success)?.userName?.split(" ")?.firstOrNull() ?: ""
    val photoUrl = (uiState as? HomeUiState.Success)?.userAvatarUrl
    // The container is transparent, so the screen background shows through the bar.
    TopAppBar(
        title          = {
            Column(
                modifier = Modifier.padding(start = 4.dp)
            ) {
                Text(
                    text  = "Welcome back,",
                    color = MaterialTheme.colorScheme.onBackground.copy(0.6f),
                    style = MaterialTheme.typography.labelSmall)
                if (name.isNotEmpty()) {
                    Text(
                        text       = name,
                        color      = MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight.Bold,
                        style      = MaterialTheme.typography.titleMedium
                    )
                }
            }
        },
        navigationIcon = {
            HomeTopBarAvatarButton(
                onMenuClick = onMenuClick,
                avatarUrl   = photoUrl
            )()
        },
        actions        = HomeScreenComposables.topBarActions,
        colors         = TopAppBarDefaults.topAppBarColors(
            containerColor    = Color.Transparent,
            titleContentColor = MaterialTheme.colorScheme.onBackground
        )
    )
}

// ─── Wallet Card ──────────────────────────────────────────────────────────────
@Composable
internal fun WalletCard(
    wallet: WalletInfo,
    virtualAccount: VirtualAccount?,
    onToggleBalance: () -> Unit,
    onGenerateAccount: () -> Unit,
    isLoadingVa: Boolean = false,
    modifier: Modifier = Modifier
) {
    // The formatter is created once per composition, and the fraction settings are applied again
    // to the same instance on each recomposition, fixing two decimals. Example: 1234.5 is
    // formatted as 1,234.50 with en-NG grouping.
    val format = remember { NumberFormat.getNumberInstance(Locale("en", "NG")) }
    format.minimumFractionDigits = 2
    format.maximumFractionDigits = 2
    val clipboardManager = LocalClipboardManager.current
    val context          = LocalContext.current
    Card(
        modifier  = modifier.fillMaxWidth(),
        shape     = RoundedCornerShape(20.dp),
        colors    = CardDefaults.cardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // background comes before padding in the chain, so the gradient also fills the padded area
        // and the content sits 20dp inside it.
        Column(modifier = Modifier.fillMaxWidth().background(WalletGradient).padding(20.dp)) {
            Row(
                modifier              = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment     = Alignment.CenterVertically
            ) {
                Text("Wallet Balance", color = Color.White.copy(0.8f), fontSize = 14.sp, fontWeight = FontWeight.Medium)
                IconButton(onClick = onToggleBalance, modifier = Modifier.size(32.dp)) {
                    WalletToggleIcon(wallet)()
                }
            }
            // AnimatedContent is keyed on isBalanceVisible, so a flip animates from the old
            // content to the new. The content lambda is called with the target value, which lets
            // both states be drawn during the change.
            AnimatedContent(wallet.isBalanceVisible, transitionSpec = HomeScreenStringFunction(0) as AnimatedContentTransitionScope<Boolean>.() -> ContentTransform) {
                WalletBalanceText(wallet, format)(this, it) }
            Spacer(Modifier.height(16.dp))
            // Account details show only when an account exists and its number is non-empty. An
            // account with an empty number falls through to the generate button, the same as null.
            if (virtualAccount != null && virtualAccount.accountNumber.isNotEmpty()) {
                Row(
                    modifier          = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(virtualAccount.bankName, color = Color.White.copy(0.7f), fontSize = 11.sp)
                        Text(virtualAccount.accountNumber, color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
                        Text(virtualAccount.accountName, color = Color.White.copy(0.7f), fontSize = 11.sp)
                    }
                    // Copies the bare account number, without bank or account name, and confirms
                    // with a short toast.
                    IconButton(onClick = {
                        clipboardManager.setText(AnnotatedString(virtualAccount.accountNumber))
                        Toast.makeText(context, "Account number copied", Toast.LENGTH_SHORT).show()
                    }) {
                        Icon(Icons.Default.ContentCopy, "Copy", tint = Color.White, modifier = Modifier.size(18.dp))
                    }
                }
            } else {
                // Each tap calls onGenerateAccount, which HomeScreen wires to the view model's
                // generateVirtualAccount.
                Button(
                    onClick  = onGenerateAccount,
                    modifier = Modifier.fillMaxWidth(),
                    shape    = RoundedCornerShape(12.dp)
                ) {
                    // The spinner follows isLoadingVa while the wallet is read again.
                    if (isLoadingVa) {
                        CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                    } else {
                        Text("Generate Virtual Account", fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        }
    }
}

// ─── Services Section ─────────────────────────────────────────────────────────
@Composable
internal fun ServicesSection(
    services: List<ServiceItem>,
    onService: (ServiceItem) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            "Services",
            modifier   = Modifier.padding(bottom = 14.dp),
            color      = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold,
            style      = MaterialTheme.typography.titleSmall
        )
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // chunked(4) splits the list into rows of four, and the last row may be shorter.
            // Example: 7 services give rows of 4 and 3, and the second row gets one weighted
            // Spacer so its tiles keep the width of the first row's. An empty list draws only the
            // heading.
            services.chunked(4).forEach { row ->
                Row(
                    modifier              = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    row.forEach { service ->
                        ServiceTile(
                            service      = service,
                            onClick      = { onService(service) },
                            modifier     = Modifier.weight(1f)
                        )
                    }
                    // Fill empty slots to keep alignment
                    repeat(4 - row.size) { Spacer(Modifier.weight(1f)) }
                }
            }
        }
    }
}

@Composable
internal fun ServiceTile(
    service: ServiceItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Tint and icon are chosen by service id, and any id not listed gets TealPrimary and the Apps
    // icon. The listed ids are the five that HomeScreen gates behind activation, plus buy_data and
    // buy_airtime.
    val iconTint = when(service.id) {
        "buy_data"    -> TealPrimary
        "bvn"         -> PurpleAccent
        "nin"         -> AmberPending
        "buy_airtime" -> SteelBlue
        "bvn_mod"     -> Color(0xFFFF5722)
        "nin_slip"    -> Color(0xFF8BC34A)
        "nin_mod"     -> Color(0xFFE91E63)
        else          -> TealPrimary
    }
    val serviceIcon = when(service.id) {
        "buy_data"    -> Icons.Outlined.Wifi
        "bvn"         -> Icons.Outlined.Fingerprint
        "nin"         -> Icons.Outlined.Badge
        "buy_airtime" -> Icons.Outlined.PhoneAndroid
        "bvn_mod"     -> Icons.Outlined.ManageAccounts
        "nin_slip"    -> Icons.Outlined.Description
        "nin_mod"     -> Icons.Outlined.EditNote
        else          -> Icons.Outlined.Apps
    }
    // A Card with onClick makes the whole tile a single click target.
    Card(
        onClick   = onClick,
        modifier  = modifier,
        shape     = RoundedCornerShape(16.dp),
        colors    = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(
            modifier            = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(serviceIcon, service.label, modifier = Modifier.size(30.dp), tint = iconTint)
            // Long labels wrap to two lines and then end with an ellipsis.
            Text(
                service.label,
                color    = MaterialTheme.colorScheme.onBackground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style    = MaterialTheme.typography.labelSmall
            )
        }
    }
}

// ─── Transaction Section ──────────────────────────────────────────────────────
@Composable
internal fun TransactionSection(
    transactions: List<Transaction>,
    onTransactionClick: (Transaction) -> Unit,
    onSeeAll: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Plain remember inside a LazyColumn item: the chosen filter lasts while the item stays
    // composed, and goes back to ALL if the item is disposed, for example after it scrolls far off
    // screen.
    var filter by remember { mutableStateOf(TxnFilter.ALL) }

    // Recomputed only when the filter or the list changes, and filtering happens before take(5).
    // Example: with 8 DATA and 2 AIRTIME items and the filter on DATA, the first five DATA items
    // in list order are shown.
    val filtered = remember(filter, transactions) {
        when(filter) {
            TxnFilter.ALL     -> transactions
            TxnFilter.DATA    -> transactions.filter { it.type == TransactionType.DATA }
            TxnFilter.AIRTIME -> transactions.filter { it.type == TransactionType.AIRTIME }
            TxnFilter.BVN     -> transactions.filter { it.type == TransactionType.BVN }
            TxnFilter.NIN     -> transactions.filter { it.type == TransactionType.NIN }
        }.take(5)   // show at most 5
    }

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Row(
            modifier          = Modifier.fillMaxWidth().padding(bottom = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                "Recent Transactions",
                color      = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
                style      = MaterialTheme.typography.titleSmall
            )
            // onSeeAll is the onOpenHistory callback that HomeScreen passes down, which navigates
            // to "transaction_history".
            Text(
                text       = "See all",
                modifier   = Modifier.clickable { onSeeAll() },
                color      = Color.Gray,
                style      = MaterialTheme.typography.labelMedium
            )
        }

        // ── Filter chips ────────────────────────────────────────────────────
        Row(
            modifier              = Modifier.fillMaxWidth().padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Draws one chip per TxnFilter entry, in declaration order. clip comes before
            // background and clickable so both the fill and the ripple are rounded, and padding
            // comes after clickable so the padded area also takes taps.
            TxnFilter.entries.forEach { f ->
                val selected = filter == f
                Box(
                    modifier         = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .background(if (selected) MaterialTheme.colorScheme.primary else Color.LightGray.copy(0.5f))
                        .clickable { filter = f }
                        .padding(horizontal = 14.dp, vertical = 7.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        f.label,
                        color      = if (selected) MaterialTheme.colorScheme.onPrimary else Color.Black,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                        style      = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }

        // The list is empty either because there are no transactions or because none match the
        // chosen filter; both cases show the same placeholder.
        if (filtered.isEmpty()) {
            EmptyTransactions()
        } else {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.surface)
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Dividers go only between rows, never after the last one. The last row also
                    // gets true as its second argument.
                    filtered.forEachIndexed { index, txn ->
                        TransactionListItem(txn, index == filtered.lastIndex, Modifier.clickable { onTransactionClick(txn) })
                        if (index < filtered.lastIndex) {
                            HorizontalDivider(
                                modifier = Modifier.padding(horizontal = 14.dp),
                                color    = OnSurfaceMuted.copy(0.08f)
                            )
                        }
                    }
                }
            }
        }
    }
}

// ─── Empty Transactions placeholder ──────────────────────────────────────────
@Composable
internal fun EmptyTransactions() {
    // Centers a faded receipt icon above a short message, inset 32dp on every side.
    Box(
        modifier         = Modifier.fillMaxWidth().padding(32.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                Icons.Outlined.ReceiptLong,
                null,
                modifier = Modifier.size(40.dp),
                tint     = MaterialTheme.colorScheme.onBackground.copy(0.4f)
            )
            Text(
                "No transactions yet",
                color = MaterialTheme.colorScheme.onBackground.copy(0.6f),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

// ─── Drawer ───────────────────────────────────────────────────────────────────
@Composable
internal fun AppDrawer(
    onClose: () -> Unit,
    onItemClick: (String) -> Unit,
    uiState: HomeUiState,
) {
    // The clipboard manager and context are read here, during composition, because the click
    // lambdas below cannot call composable accessors such as LocalContext.current.
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    // User fields are read only from a Success state. In any other state the header shows a fixed
    // placeholder name and hides the email and the referral code.
    val userName         = (uiState as? HomeUiState.Success)?.userName         ?: "Acme User"
    val userEmail        = (uiState as? HomeUiState.Success)?.userEmail        ?: ""
    val referralCode     = (uiState as? HomeUiState.Success)?.referralCode     ?: ""

    // The admin panel is listed only for users whose profile has isAdmin set.
    val isAdmin          = (uiState as? HomeUiState.Success)?.isAdmin          ?: false

    // listOfNotNull drops the null admin entry, so non-admins get two items and admins three, in
    // the order written.
    val items = listOfNotNull(
        DrawerItem(Icons.Outlined.Security,   "Security Settings", "security_settings"),
        DrawerItem(Icons.Outlined.PrivacyTip, "Privacy Policy",    "privacy_policy"),
        if (isAdmin) DrawerItem(Icons.Outlined.AdminPanelSettings, "Admin Panel", "admin") else null,
    )

    ModalDrawerSheet(
        drawerContainerColor = MaterialTheme.colorScheme.surface
    ) {
        // Drawer header
        Box(
            modifier = Modifier.fillMaxWidth().background(BrandGradient).padding(24.dp)
        ) {
            Column {
                Text(userName, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                if (userEmail.isNotEmpty()) {
                    Text(userEmail, color = Color.White.copy(0.7f), fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                if (referralCode.isNotEmpty()) {
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text       = "Code: $referralCode",
                        color      = Color.White,
                        fontSize   = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                        modifier   = Modifier.clickable {
                            // Copies only the code, without the "Code: " prefix shown in the text.
                            clipboardManager.setText(AnnotatedString(referralCode))
                            Toast.makeText(context, "Referral code copied!", Toast.LENGTH_SHORT).show()
                        }
                    )
                }
            }
        }

        Spacer(Modifier.height(8.dp))

        // ── Drawer items ──────────────────────────────────────────────────────
        items.forEach { item ->
            NavigationDrawerItem(
                icon     = { Icon(item.icon, null, modifier = Modifier.size(20.dp)) },
                label    = { Text(item.label, fontSize = 13.sp, fontWeight = FontWeight.Medium) },
                selected = false,
                onClick  = HomeScreenActionWithData(onClose, onItemClick, item, 1) as () -> Unit,
                shape    = RoundedCornerShape(10.dp),
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 2.dp)
            )
        }

        // Takes up the remaining height of the sheet, which pushes Logout to the bottom.
        Spacer(Modifier.weight(1f))

        // ── Logout ───────────────────────────────────────────────────────────
        NavigationDrawerItem(
            icon     = HomeScreenComposables.logoutIcon,
            label    = HomeScreenComposables.logoutText,
            selected = false,
            onClick  = HomeScreenDispatcher(1, onClose, onItemClick) as () -> Unit,
            shape    = RoundedCornerShape(10.dp),
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
        )
    }
}

// ─── Loading / Error states ───────────────────────────────────────────────────
@Composable
internal fun LoadingState(padding: PaddingValues) {
    // Fills the space the scaffold leaves and centers a TealPrimary spinner.
    Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = TealPrimary)
    }
}

@Composable
internal fun ErrorState(message: String, padding: PaddingValues) {
    // Shows the message centered under an error icon; this view offers no button of its own.
    Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(Icons.Outlined.ErrorOutline, null, modifier = Modifier.size(48.dp), tint = RedFailed)
            Text(
                message,
                color = MaterialTheme.colorScheme.onBackground.copy(0.6f),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Calls HomeScreen with its defaults, so the preview gets its view model from viewModel() and a
 * navigation callback that does nothing.
 */
@Preview
@Composable
internal fun HomeScreenPreview() {
    MaterialTheme {
        HomeScreen()
    }
}

/** A drawer row: its icon, its label and the route its click hands on. */
data class DrawerItem(val icon: ImageVector, val label: String, val route: String)

// ─── Callbacks of the screen's lambda classes ───────────────────────────────────
fun copyReferralCode(clipboardManager: ClipboardManager, referralCode: String, context: Context): Any {
    /**
     * Follows the same steps as the referral code click in AppDrawer: copy the bare code, then
     * show a short toast.
     */
    clipboardManager.setText(AnnotatedString(referralCode))
    Toast.makeText(context, "Referral code copied!", Toast.LENGTH_SHORT).show()
    return Unit
}

/** The drawer closes, then the item's route is handed on. */
fun onDrawerItemClick(onClose: () -> Unit, onItemClick: (String) -> Unit, drawerItem: DrawerItem): Any {
    onClose()
    onItemClick(drawerItem.route)
    return Unit
}

/** "logout" is handled by the nav graph, which signs out, clears the session and opens sign_in. */
fun onLogoutClick(onClose: () -> Unit, onItemClick: (String) -> Unit): Any {
    onClose()
    onItemClick("logout")
    return Unit
}

/**
 * Keeps the same rule as the dialog's onDismissRequest. While activation is Loading nothing
 * changes; otherwise the dialog flag is cleared and the state is reset.
 */
fun onActivationDismiss(viewModel: HomeViewModel, activationState: State<ActivationState>, showActivationDialog: MutableState<Boolean>): Any {
    if (activationState.value !is ActivationState.Loading) {
        showActivationDialog.value = false
        viewModel.resetActivationState()
    }
    return Unit
}

/**
 * Unlike onActivationDismiss, this closes the dialog and resets the state even while Loading.
 */
fun cancelActivation(viewModel: HomeViewModel, showActivationDialog: MutableState<Boolean>): Any {
    showActivationDialog.value = false
    viewModel.resetActivationState()
    return Unit
}

fun activate(viewModel: HomeViewModel, actFirstName: MutableState<String>, actLastName: MutableState<String>, actIdNumber: MutableState<String>): Any {
    // The service type is always "nin", and the fields are passed as they stand, so empty fields
    // go through as empty strings.
    viewModel.activateAccount("nin", actFirstName.value, actLastName.value, actIdNumber.value)
    return Unit
}

/**
 * No filtering is applied: every edit to the first or last name is stored exactly as typed.
 */
fun setFirstName(actFirstName: MutableState<String>, text: String): Any {
    actFirstName.value = text
    return Unit
}

fun setLastName(actLastName: MutableState<String>, text: String): Any {
    actLastName.value = text
    return Unit
}

/** The ID field's rule, as in ActivationFormContent: at most 11 characters, digits only. */
fun setIdNumber(actIdNumber: MutableState<String>, text: String): Any {
    // Example: "1234" is stored, while "12a4" or a 12-digit string is refused and the old value
    // stays, so that keystroke has no visible effect. Char.isDigit also accepts digits from other
    // scripts.
    if (text.length <= 11 && text.all { c -> c.isDigit() }) actIdNumber.value = text
    return Unit
}

/**
 * Writes the chosen filter into the state, so everything that reads it recomposes.
 */
fun selectFilter(filter: TxnFilter, state: MutableState<TxnFilter>): Any {
    state.value = filter
    return Unit
}

/**
 * A pass-through that calls the lambda with the transaction and returns Unit as Any.
 */
fun invokeTransactionClick(onTransactionClick: (Transaction) -> Unit, txn: Transaction): Any {
    onTransactionClick(txn)
    return Unit
}

/**
 * A pass-through that calls the lambda with the service and returns Unit as Any.
 */
fun invokeServiceSelect(onService: (ServiceItem) -> Unit, service: ServiceItem): Any {
    onService(service)
    return Unit
}

/**
 * In HomeScreen a non-null selection shows the details sheet and null hides it. This helper and
 * the two below write those values.
 */
fun selectTransaction(selectedTransaction: MutableState<Transaction?>, txn: Transaction): Any {
    selectedTransaction.value = txn
    return Unit
}

fun clearSelectedTransaction(selectedTransaction: MutableState<Transaction?>): Any {
    selectedTransaction.value = null
    return Unit
}

/**
 * Has the same effect as clearSelectedTransaction, under a more general name.
 */
fun clearState(state: MutableState<Transaction?>): Any {
    state.value = null
    return Unit
}

/**
 * Sets any Boolean flag, such as a dialog's visibility, to false.
 */
fun clearFlag(flag: MutableState<Boolean>): Any {
    flag.value = false
    return Unit
}

// open() and close() suspend while the drawer animates, so they are launched in scope.
fun closeDrawer(scope: CoroutineScope, drawerState: DrawerState): Any = scope.launch { drawerState.close() }

/**
 * Returns the launched Job rather than Unit, as closeDrawer does. The call returns before the
 * drawer finishes opening.
 */
fun openDrawer(scope: CoroutineScope, drawerState: DrawerState): Any = scope.launch { drawerState.open() }

fun openTransactionHistory(onNavigateTo: (String) -> Unit): Any {
    // Sends the same route string that HomeScreen's onOpenHistory sends.
    onNavigateTo("transaction_history")
    return Unit
}

/** FCM refuses an empty topic, so nothing is subscribed while nobody is signed in. */
fun subscribeToTopic(userId: String): Any {
    if (userId.isNotEmpty()) FirebaseMessaging.getInstance().subscribeToTopic(userId)
    return Unit
}

/**
 * Both this and invokeCallback below just invoke the callback and return Unit as Any.
 */
fun invokeOnMenuClick(callback: () -> Unit): Any {
    callback.invoke()
    return Unit
}

fun invokeCallback(callback: () -> Unit): Any {
    callback()
    return Unit
}

/**
 * Calls the same view model method that HomeScreen wires to the balance toggle.
 */
fun onToggleBalance(viewModel: HomeViewModel): Any {
    viewModel.toggleBalanceVisibility()
    return Unit
}

fun onRefresh(viewModel: HomeViewModel): Any {
    viewModel.refresh()
    return Unit
}

/**
 * Identical to onRefresh: a retry is simply a call to refresh.
 */
fun onRetry(viewModel: HomeViewModel): Any {
    viewModel.refresh()
    return Unit
}

/**
 * Uses generatePdfFromHistory with KycIdentityData, a different path from the sheet's
 * generateNinCard, which takes a Transaction.
 */
fun generatePdf(viewModel: HomeViewModel, data: KycIdentityData): Any {
    viewModel.generatePdfFromHistory(data)
    return Unit
}

/**
 * Performs the same copy and toast as WalletCard's copy button.
 */
fun copyAccountNumber(account: VirtualAccount, onGenerateAccount: () -> Unit, clipboardManager: ClipboardManager, context: Context): Any {
    clipboardManager.setText(AnnotatedString(account.accountNumber))
    Toast.makeText(context, "Account number copied", Toast.LENGTH_SHORT).show()
    return Unit
}

/** The balance and its mask cross-fade. */
fun transitionSpec(scope: AnimatedContentTransitionScope<Boolean>): ContentTransform = fadeIn() togetherWith fadeOut()

/**
 * This and the two functions below do nothing but return Unit, whatever they are given.
 */
fun ignoreText(text: String): Any = Unit

fun singletonAction(): Any = Unit

fun defaultAction(): Any = Unit
