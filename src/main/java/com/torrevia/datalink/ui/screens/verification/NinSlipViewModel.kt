/*
 * Collects a name and ID number for a slip request, checks the form, and after a PIN step calls
 * the repository to verify the identity. It then renders the result as a two-page card PDF and
 * exposes a shareable URI for it. All screen data lives in one immutable state snapshot that every
 * handler replaces. The calls must come in order: onGenerateClicked passes validation and opens
 * the PIN dialog, then generateSlip runs with the entered PIN. The PDF and QR helpers are
 * top-level functions that only read their arguments and draw with Android's PdfDocument and
 * ZXing.
 */
package com.torrevia.datalink.ui.screens.verification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.text.format.DateFormat
import android.util.Base64

import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.kyc.KycIdentityData

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

import com.torrevia.datalink.R
import com.torrevia.datalink.ui.screens.home.HomeRepository

import session.SessionManager

import com.google.zxing.EncodeHintType

import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The context is kept so generateSlip can render the PDF into the cache directory and build a
 * FileProvider URI.
 */
class NinSlipViewModel(
    private val repository: HomeRepository,
    val sessionManager: SessionManager,
    private val context: Context
) : ViewModel() {

    /**
     * Every handler replaces this through update with a copied snapshot, so collectors of uiState
     * always receive a new value.
     */
    private val _uiState = MutableStateFlow(NinSlipUiState())
    val uiState: StateFlow<NinSlipUiState> = _uiState.asStateFlow()

    init {
        fetchInitialData()
    }

    fun onNinChanged(nin: String) {
        // Longer input is ignored rather than truncated, so the field keeps its previous value;
        // pasting 12 digits leaves it unchanged.
        if (nin.length <= 11) {
            _uiState.update { it.copy(nin = nin) }
        }
    }

    fun onFirstNameChanged(name: String) {
        _uiState.update { it.copy(firstName = name) }
    }

    fun onLastNameChanged(name: String) {
        _uiState.update { it.copy(lastName = name) }
    }

    fun onMiddleNameChanged(name: String) {
        _uiState.update { it.copy(middleName = name) }
    }

    private fun fetchInitialData() {
        viewModelScope.launch {
            // The three requests run one after another in the same coroutine. A null wallet falls
            // back to a 0.0 balance, and a null profile falls back to false.
            val wallet = repository.fetchWalletInfo()
            val profile = repository.fetchUserProfile()
            val price = repository.fetchVerificationPrice("NIN_SLIP")
            
            _uiState.update { it.copy(
                userBalance = wallet?.balance ?: 0.0,
                price = price,
                enablePhysicalCards = profile?.enableService ?: false
            ) }
        }
    }

    fun onGenerateClicked() {
        val state = _uiState.value
        // Checks run in order and the first failure sets the error and returns. With balance 500.0
        // and price 1000.0, the message reads "Insufficient balance. Need ₦1000.0". A previous
        // error is cleared only when generateSlip starts.
        if (state.nin.length != 11) {
            _uiState.update { it.copy(error = "NIN must be 11 digits") }
            return
        }
        if (state.firstName.isNullOrBlank() || state.lastName.isNullOrBlank()) {
            _uiState.update { it.copy(error = "Names are required") }
            return
        }
        if (state.userBalance < state.price) {
            _uiState.update { it.copy(error = "Insufficient balance. Need ₦${state.price}") }
            return
        }

        _uiState.update { it.copy(showPinDialog = true) }
    }

    fun dismissPinDialog() {
        _uiState.update { it.copy(showPinDialog = false) }
    }

    fun generateSlip(pin: String, biometricVerified: Boolean = false) {
        viewModelScope.launch {
            // The dialog is hidden and loading is set in one update, so the UI never shows both at
            // once.
            _uiState.update { it.copy(isLoading = true, error = null, showPinDialog = false) }
            
            // Read after the update, so the snapshot holds the same form fields the user
            // validated.
            val state = _uiState.value
            
            // A new random key is made on each call, so two taps send two distinct keys.
            val result = repository.verifyIdentity(
                idNumber = state.nin,
                firstName = state.firstName,
                lastName = state.lastName,
                middleName = state.middleName,
                type = "nin_slip",
                transactionPin = pin,
                biometricVerified = biometricVerified,
                idempotencyKey = UUID.randomUUID().toString()
            )

            result.onSuccess { identity ->
                val pdfFile = createNinCardPdf(context, identity, state.nin)
                // createNinCardPdf returns null on any exception, and that null becomes the PDF
                // error message. The authority string must match the provider declared in the
                // manifest.
                if (pdfFile != null) {
                    val pdfUri = FileProvider.getUriForFile(
                        context,
                        "${context.packageName}.provider",
                        pdfFile
                    )
                    _uiState.update { it.copy(isLoading = false, generatedSlipUri = pdfUri) }
                } else {
                    _uiState.update { it.copy(isLoading = false, error = "Failed to generate PDF") }
                }
            }.onFailure { exception ->
                _uiState.update { it.copy(isLoading = false, error = exception.message ?: "Verification failed") }
            }
        }
    }
}

    /**
     * Runs on the IO dispatcher. The whole body sits in a try block, so any exception while
     * drawing or writing yields null instead of a file. The page is 1011 by 638 PostScript points.
     */
    suspend fun createNinCardPdf(context: Context, data: KycIdentityData, typedNin: String): File? = withContext(Dispatchers.IO) {
        try {
            val pdfDocument = PdfDocument()
            // Card size in pixels
            val pageWidth = 1011
            val pageHeight = 638
            
            val pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create()
            val page = pdfDocument.startPage(pageInfo)
            val canvas = page.canvas

            // Draw background template
            val background = try {
                BitmapFactory.decodeResource(context.resources, R.drawable.nin_card_front)
            } catch (e: Exception) {
                // If the resource can't be loaded, use a light gray bitmap
                Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888).apply {
                    eraseColor(android.graphics.Color.LTGRAY)
                }
            }
            // A null source rect scales the whole bitmap to fill the page.
            canvas.drawBitmap(background, null, Rect(0, 0, pageWidth, pageHeight), null)

            val paint = Paint().apply {
                color = android.graphics.Color.BLACK
                textSize = 28f
                isAntiAlias = true
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            }

            // Draw text at fixed positions on the template
            // Left column info
            canvas.drawText(data.lastname.uppercase(Locale.ROOT), 300f, 220f, paint)
                        // When the middle name is null, the template leaves a trailing space that
                        // trim removes, so "Ada " becomes "ADA".
                        canvas.drawText("${data.firstname} ${data.middlename ?: ""}".trim().uppercase(Locale.ROOT), 300f, 320f, paint)
            canvas.drawText(data.birthdate ?: "N/A", 300f, 420f, paint)
            canvas.drawText(data.gender?.uppercase(Locale.ROOT) ?: "N/A", 600f, 420f, paint)
            
            // Issue date
            val issueDate = DateFormat.format("dd/MM/yyyy", Date()).toString()
            // The issue date is the device's current date at render time, not a value from the
            // identity data.
            canvas.drawText(issueDate, 800f, 470f, paint)

            // NIN at bottom
            paint.textSize = 80f
            // The NIN uses the verified value when present, else the typed one. The 80f size stays
            // set, but only bitmaps are drawn after this line.
            canvas.drawText(data.nin ?: typedNin, 230f, 610f, paint)

            // Load and draw profile photo
            if (!data.photo.isNullOrBlank()) {
                try {
                    // The photo is expected as Base64. Decode errors are swallowed so the card
                    // still renders without a photo, and a null bitmap is skipped.
                    val bytes = Base64.decode(data.photo, Base64.DEFAULT)
                    val profilePic = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    if (profilePic != null) {
                        // The photo is stretched into a 250 by 300 box whatever its aspect ratio.
                        canvas.drawBitmap(profilePic, null, Rect(20, 150, 270, 450), null)
                    }
                } catch (e: Exception) {}
            }

            // Generate QR Code
            val qrData = "NIN: ${data.nin ?: typedNin}\nName: ${data.firstname} ${data.lastname}\nDOB: ${data.birthdate}"
            // Encodes the same NIN fallback used for the printed number.
            val qrBitmap = generateQrCode(qrData, 300)
            if (qrBitmap != null) {
                // The 300 px QR code is scaled into a 260 by 245 area at the top right.
                canvas.drawBitmap(qrBitmap, null, Rect(730, 65, 990, 310), null)
            }

            // PdfDocument allows one open page at a time, so the front must be finished before the
            // back is started.
            pdfDocument.finishPage(page)

            // Back of card
            val pageInfo2 = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 2).create()
            val page2 = pdfDocument.startPage(pageInfo2)
            val canvas2 = page2.canvas
            val backBackground = try {
                BitmapFactory.decodeResource(context.resources, R.drawable.nin_card_back)
            } catch (e: Exception) {
                Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888).apply {
                    eraseColor(android.graphics.Color.LTGRAY)
                }
            }
            canvas2.drawBitmap(backBackground, null, Rect(0, 0, pageWidth, pageHeight), null)
            // The back page carries only its background image.
            pdfDocument.finishPage(page2)

            // Save PDF
            val file = File(context.cacheDir, "NIN_Card_${System.currentTimeMillis()}.pdf")
            FileOutputStream(file).use { pdfDocument.writeTo(it) }
            // writeTo must finish before close, which releases the document.
            pdfDocument.close()
            file
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns null if encoding fails, and the caller then leaves the QR area blank. A margin of 1
     * keeps a one-module quiet zone around the code.
     */
    private fun generateQrCode(text: String, size: Int): Bitmap? {
        return try {
            val hints = mapOf(EncodeHintType.MARGIN to 1)
            val bitMatrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints)
            val width = bitMatrix.width
            val height = bitMatrix.height
            // RGB_565 is enough because only black and white pixels are written.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // Each module that is set in the matrix becomes a black pixel, and all others
                    // become white.
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
                }
            }
            bitmap
        } catch (e: Exception) {
            null
        }
    }
