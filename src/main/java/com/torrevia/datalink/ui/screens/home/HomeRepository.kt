/*
 * Reads and writes Firestore documents for the wallet, profile, transaction history, data plans,
 * prices and modification requests, and posts JSON to backend HTTP endpoints for identity checks,
 * account activation, purchases, PIN reset and modification requests. Each Firestore read maps its
 * snapshot field by field into a model object, filling a default for every missing field.
 * User-specific reads look up documents by the signed-in uid from FirebaseAuth. The read methods
 * catch errors and return null, an empty list or 0.0, while the write and HTTP methods return a
 * Result. Every HTTP method runs the same steps: take the current user, get an ID token, get an
 * App Check token, build a JSON body, build an OkHttp client with the BaseUrls.rewrite
 * interceptor, then POST with both tokens as headers. A 2xx reply becomes the body's message, and
 * any other status becomes a failure carrying its "error" text.
 */
package com.torrevia.datalink.ui.screens.home

import android.text.format.DateFormat
import android.util.Log
import app.kyc.AdminModificationRequest
import app.kyc.BvnModificationRequest
import app.kyc.KycIdentityData
import app.kyc.NinModificationRequest
import app.kyc.Transaction
import app.kyc.TransactionStatus
import app.kyc.TransactionType
import app.kyc.UserProfile
import app.kyc.VirtualAccount
import app.kyc.WalletInfo
import com.torrevia.datalink.data.remote.BaseUrls
import com.torrevia.datalink.ui.screens.Data.DataPlan
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Holds no state of its own beyond the two injected Firebase handles. Every method reads the
 * current user at call time, so results follow whichever account is signed in when the call runs.
 */
class HomeRepository(
    private val firestore: FirebaseFirestore,
    private val firebaseAuth: FirebaseAuth
) {
    /**
     * Writes only the price field with merge, so the document's other fields survive and a missing
     * document is created. fetchModificationPrice reads the same document back, but it trims the
     * id it is given and this method does not.
     */
    suspend fun updateModificationPrice(modificationId: String, price: Double): Result<Unit> {
        return try {
            val data = mapOf("price" to price)
            firestore.collection("modifications").document(modificationId).set(data, SetOptions.merge()).await()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Null when no user is signed in; the Firestore fetchers treat that as nothing to load rather
     * than as an error.
     */
    private fun getUid(): String? = firebaseAuth.currentUser?.uid

    /**
     * Loads wallets/{uid}. It returns null for no user, a missing document or any read error, so
     * callers can tell these cases apart only through the log.
     */
    suspend fun fetchWalletInfo(): WalletInfo? {
        val uid = getUid() ?: run { Log.e("HomeRepository", "fetchWalletInfo: No UID found"); return null }
        Log.d("HomeRepository", "fetchWalletInfo: Fetching for $uid")
        return try {
            val document = firestore.collection("wallets").document(uid).get().await()
            if (document.exists()) {
                // virtualAccount is read as a nested map. Any other type, or no field at all,
                // leaves virtualAccount null without failing the whole wallet.
                val vaMap = document.get("virtualAccount") as? Map<String, Any>
                val virtualAccount = vaMap?.let {
                    // Each missing or non-string sub-field becomes an empty string, so a map
                    // holding only bankName still yields a VirtualAccount whose accountNumber is
                    // "".
                    val accountNumber = it["accountNumber"] as? String ?: ""
                    Log.d("HomeRepository", "fetchWalletInfo: Virtual account found, accNo=$accountNumber")
                    VirtualAccount(
                        accountNumber = accountNumber,
                        bankName = it["bankName"] as? String ?: "",
                        accountName = it["accountName"] as? String ?: "",
                        provider = it["provider"] as? String ?: ""
                    )
                }
                if (vaMap == null) {
                    Log.d("HomeRepository", "fetchWalletInfo: No virtual account map found")
                }

                // Missing fields take defaults: userId falls back to the uid used for the lookup,
                // balance to 0.0, currency to NGN and isActive to true. isBalanceVisible is always
                // set true here, not read from the document, and referralCode comes from the
                // myReferralCode field.
                WalletInfo(
                    id = document.id,
                    userId = document.getString("userId") ?: uid,
                    balance = document.getDouble("balance") ?: 0.0,
                    currency = document.getString("currency") ?: "NGN",
                    virtualAccount = virtualAccount,
                    isActive = document.getBoolean("isActive") ?: true,
                    updatedAt = document.getTimestamp("updatedAt"),
                    isBalanceVisible = true,
                    referralCode = document.getString("myReferralCode") ?: ""
                )
            } else {
                Log.w("HomeRepository", "fetchWalletInfo: Document does not exist for $uid")
                null
            }
        } catch (e: Exception) {
            Log.e("HomeRepository", "fetchWalletInfo: Error", e)
            null
        }
    }

    /**
     * Reads users/{uid} under the same null-on-any-failure contract as fetchWalletInfo.
     */
    suspend fun fetchUserProfile(): UserProfile? {
        val uid = getUid() ?: run { Log.e("HomeRepository", "fetchUserProfile: No UID found"); return null }
        Log.d("HomeRepository", "fetchUserProfile: Fetching for $uid")
        return try {
            val document = firestore.collection("users").document(uid).get().await()

            if (document.exists()) {
                Log.d("HomeRepository", "fetchUserProfile: Document found")
                // Falls back to bvnVerified when ninVerified is missing
                val isNinVerified = document.getBoolean("ninVerified")
                    ?: document.getBoolean("bvnVerified")
                    ?: false

                Log.d("HomeRepository", "fetchUserProfile: Mapping UserProfile, ninVerified=$isNinVerified")
                // profileImageUrl, referredBy and createdAt stay nullable. The other strings
                // default to empty, isActive to true, and isAdmin and enableService to false, so a
                // sparse document yields a non-admin user with services off.
                UserProfile(
                    id = document.id,
                    fullName = document.getString("fullName") ?: "",
                    email = document.getString("email") ?: "",
                    phoneNumber = document.getString("phoneNumber") ?: "",
                    profileImageUrl = document.getString("profileImageUrl"),
                    isActive = document.getBoolean("isActive") ?: true,
                    isAdmin = document.getBoolean("isAdmin") ?: false,
                    ninVerified = isNinVerified,
                    enableService = document.getBoolean("enableService") ?: false,
                    myReferralCode = document.getString("myReferralCode") ?: "",
                    referredBy = document.getString("referredBy"),
                    createdAt = document.getTimestamp("createdAt")
                )
            } else {
                Log.w("HomeRepository", "fetchUserProfile: Document does not exist for $uid")
                null
            }
        } catch (e: Exception) {
            Log.e("HomeRepository", "fetchUserProfile: Error", e)
            null
        }
    }

    /**
     * Pages the signed-in user's transactions, newest first. To get the next page, pass the
     * snapshot from the pair's second slot back as lastDoc; a null lastDoc starts from the top.
     */
    suspend fun fetchTransactions(
        limit: Long = 15,
        lastDoc: DocumentSnapshot? = null
    ): Pair<List<Transaction>, DocumentSnapshot?> {
        // With no signed-in user this returns an empty page and no cursor, which looks the same as
        // reaching the end of the list.
        val uid = getUid() ?: return Pair(emptyList(), null)
        val results = mutableListOf<Transaction>()
        return try {
            var query = firestore.collection("transactions")
                .whereEqualTo("userId", uid)
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .limit(limit)

            // startAfter excludes lastDoc itself, so consecutive pages do not overlap while the
            // same limit and ordering are used.
            if (lastDoc != null) {
                query = query.startAfter(lastDoc)
            }

            val snapshot = query.get().await()
            // The cursor comes from the raw snapshot before any mapping, so a page whose documents
            // all fail to map still advances it. An empty page returns a null cursor.
            val lastSnapshot = snapshot.documents.lastOrNull()

            // Each document is mapped inside its own try, so one malformed transaction is logged
            // and skipped instead of emptying the page. The returned list can therefore be shorter
            // than limit even when more data exists.
            snapshot.documents.forEach { doc ->
                try {
                    // A missing type defaults to DATA and a missing status to SUCCESS. A value
                    // matching no enum constant after upper-casing falls back the same way through
                    // valueOf's exception; for example "nin_mod" becomes NIN_MOD.
                    val typeStr = doc.getString("type") ?: "DATA"
                    val statusStr = doc.getString("status") ?: "SUCCESS"
                    val createdAt = doc.getTimestamp("createdAt")
                    val type = try { TransactionType.valueOf(typeStr.uppercase()) } catch (e: Exception) { TransactionType.DATA }
                    // nin and bvn may each be stored either as a plain string or as a map of
                    // identity fields. Both raw values are kept so the string form can still be
                    // used further down.
                    val nin = doc.get("nin")
                    val bvnRaw = doc.get("bvn")
                    // Pick the identity map that matches the transaction type
                    val relevantMap: Map<*, *>? = when {
                        type == TransactionType.NIN || type == TransactionType.NIN_MOD || type == TransactionType.NIN_SLIP -> nin as? Map<*, *>
                        type == TransactionType.BVN || type == TransactionType.BVN_MOD -> bvnRaw as? Map<*, *>
                        else -> null
                    }

                    // KYC data is built only when the type-matched field is a map. Inside it, nin
                    // and bvn prefer the map's own entry and fall back to the top-level value when
                    // that is a plain string. The address comes from residence.address1 on the
                    // transaction document, not from the identity map.
                    val kycDataMapped = relevantMap?.let {
                        KycIdentityData(
                            nin = it["nin"] as? String ?: nin as? String,
                            bvn = it["bvn"] as? String ?: bvnRaw as? String,
                            firstname = it["firstname"] as? String ?: "",
                            lastname = it["lastname"] as? String ?: "",
                            middlename = it["middlename"] as? String,
                            phone = it["phone"] as? String,
                            gender = it["gender"] as? String,
                            birthdate = it["birthdate"] as? String,
                            photo = it["photo"] as? String,
                            address = (doc.get("residence") as? Map<*, *>)?.get("address1") as? String
                        )
                    }

                    // amount is read as any Number, so both integer and floating Firestore values
                    // work, and isDebit defaults to true. The top-level nin and bvn prefer a plain
                    // string field and otherwise use the type-selected map. So for a BVN
                    // transaction whose nin field is a map, nin is filled only if the bvn map
                    // itself has a nin key.
                    results.add(Transaction(
                        id = doc.id,
                        description = doc.getString("description") ?: "",
                        dateTime = if (createdAt != null) {
                            // Combines seconds and nanoseconds into epoch milliseconds:
                            // 1,700,000,000 s with 500,000,000 ns gives 1,700,000,000,500 ms. The
                            // result is then formatted in the device's default time zone, and a
                            // null timestamp shows "Just now".
                            DateFormat.format("MMM dd, hh:mm a", Date(createdAt.seconds * 1000 + createdAt.nanoseconds / 1000000))
                                .toString() ?: "Just now"
                        } else { "Just now" },
                        amount = (doc.get("amount") as? Number)?.toDouble() ?: 0.0,
                        isDebit = doc.getBoolean("isDebit") ?: true,
                        type = type,
                        status = try {
                            TransactionStatus.valueOf(statusStr.uppercase())
                        } catch (e: Exception) {
                            TransactionStatus.SUCCESS
                        },
                        createdAt = createdAt,
                        kycData = kycDataMapped,
                        modificationDetails = doc.get("details") as? Map<String, String>,
                        imageUrl = doc.getString("imageUrl"),
                        nin = nin as? String ?: relevantMap?.get("nin") as? String,
                        bvn = bvnRaw as? String ?: relevantMap?.get("bvn") as? String,
                        vendorMessage = doc.getString("vendorMessage")
                    ))
                } catch (e: Exception) {
                    // Drops only this document; the outer catch handles only a failure of the
                    // query itself.
                    Log.e("HomeRepository", "Error mapping transaction ${doc.id}", e)
                }
            }
            Pair(results, lastSnapshot)
        } catch (e: Exception) {
            Log.e("HomeRepository", "fetchTransactions: Error", e)
            Pair(emptyList(), null)
        }
    }

    /**
     * Reads the whole data_plans collection, disabled plans included, in Firestore's default
     * document-id order. Documents without a planId string are dropped, and any read error yields
     * an empty list.
     */
    suspend fun fetchDataPlans(): List<DataPlan> {
        Log.d("HomeRepository", "fetchDataPlans: Fetching plans from Firestore")
        return try {
            val snapshot = firestore.collection("data_plans").get().await()
            snapshot.documents.mapNotNull { doc ->
                val planId = doc.getString("planId") ?: return@mapNotNull null
                val network = doc.getString("network") ?: ""
                val size = doc.getString("size") ?: ""
                val type = doc.getString("type") ?: ""
                val duration = doc.getString("duration") ?: ""
                val price = (doc.get("price") as? Number)?.toDouble() ?: 0.0
                // A plan with no enabled field counts as enabled, so filtering on enabled keeps
                // it.
                val enabled = doc.getBoolean("enabled") ?: true

                // id is the Firestore document id, separate from planId; updateDataPlanPrice and
                // toggleDataPlan address plans by this document id.
                DataPlan(
                    planId = planId,
                    network = network,
                    size = size,
                    type = type,
                    duration = duration,
                    price = price,
                    enabled = enabled,
                    id = doc.id
                )
            }
        } catch (e: Exception) {
            Log.e("HomeRepository", "fetchDataPlans: Error fetching plans", e)
            emptyList()
        }
    }

    /**
     * The planId argument is used as the document id, which is the DataPlan.id from fetchDataPlans.
     * update() fails if the document does not exist, so this never creates a plan.
     */
    suspend fun updateDataPlanPrice(planId: String, price: Double): Result<Unit> {
        return try {
            firestore.collection("data_plans").document(planId).update("price", price).await()
            Result.success(Unit)
        } catch (e: Exception) { Result.failure(e) }
    }

    /**
     * Like updateDataPlanPrice, this addresses the plan by document id and fails rather than
     * creating a document when it is missing. Only the enabled field changes.
     */
    suspend fun toggleDataPlan(planId: String, enabled: Boolean): Result<Unit> {
        return try {
            firestore.collection("data_plans").document(planId).update("enabled", enabled).await()
            Result.success(Unit)
        } catch (e: Exception) { Result.failure(e) }
    }

    /**
     * Fetches every wallet document in one read and sums their balances, counting a non-numeric or
     * missing balance as 0. Any failure returns 0.0, which cannot be told apart from a true zero
     * total.
     */
    suspend fun fetchTotalUserBalances(): Double {
        return try {
            val snapshot = firestore.collection("wallets").get().await()
            snapshot.documents.sumOf { (it.get("balance") as? Number)?.toDouble() ?: 0.0 }
        } catch (e: Exception) {
            Log.e("HomeRepository", "fetchTotalUserBalances Error", e)
            0.0
        }
    }

    /**
     * Lists every admin_modifications record, newest first, with no user filter or page limit,
     * unlike fetchTransactions. Because the query orders by createdAt, Firestore leaves out
     * documents that have no createdAt field.
     */
    suspend fun fetchAdminModifications(): List<AdminModificationRequest> {
        return try {
            val snapshot = firestore.collection("admin_modifications")
                .orderBy("createdAt", Query.Direction.DESCENDING)
                .get()
                .await()

            // Missing strings default to empty, status to PENDING and priceCharged to 0.0;
            // createdAt and vendorMessage stay nullable.
            snapshot.documents.map { doc ->
                AdminModificationRequest(
                    requestId = doc.id,
                    userId = doc.getString("userId") ?: "",
                    type = doc.getString("type") ?: "",
                    nin = doc.getString("nin") ?: "",
                    bvn = doc.getString("bvn") ?: "",
                    details = doc.get("details") as? Map<String, String> ?: emptyMap<String, String>(),
                    imageUrl = doc.getString("imageUrl") ?: "",
                    status = doc.getString("status") ?: "PENDING",
                    priceCharged = doc.getDouble("priceCharged") ?: 0.0,
                    createdAt = doc.getTimestamp("createdAt"),
                    vendorMessage = doc.getString("vendorMessage")
                )
            }
        } catch (e: Exception) {
            Log.e("HomeRepository", "fetchAdminModifications Error", e)
            emptyList()
        }
    }

    /**
     * Writes status, and writes vendorMessage only when one is given, so passing null keeps any
     * message already stored. The modification record is updated first; if that update fails, the
     * transaction is left untouched.
     */
    suspend fun updateModificationStatus(
        modificationId: String,
        status: String,
        vendorMessage: String? = null
    ): Result<Unit> {
        return try {
            val updateData = mutableMapOf<String, Any>("status" to status)
            if (vendorMessage != null) {
                updateData["vendorMessage"] = vendorMessage
            }

            // 1. Update the admin_modifications record
            firestore.collection("admin_modifications").document(modificationId)
                .update(updateData).await()

            // 2. Mirror the update onto the matching transaction if it exists
            val transactionDoc = firestore.collection("transactions").document(modificationId).get().await()
            // The transaction is expected to share the modification's document id; a missing
            // transaction is skipped without failing. If this second write fails after the first
            // succeeded, the result is a failure even though the modification record has already
            // changed.
            if (transactionDoc.exists()) {
                firestore.collection("transactions").document(modificationId)
                    .update(updateData).await()
            }

            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Accepts a price stored as a number or as numeric text; for example " 1500 " parses to
     * 1500.0. Anything else, a missing document or an error gives 0.0, so callers cannot tell a
     * free item from a failed read.
     */
    suspend fun fetchModificationPrice(modificationId: String): Double {
        return try {
            val docSnapshot = firestore.collection("modifications").document(modificationId.trim()).get().await()
            val priceVal = docSnapshot.get("price")
            when (priceVal) {
                is Number -> priceVal.toDouble()
                is String -> priceVal.trim().toDoubleOrNull() ?: 0.0
                else -> 0.0
            }
        } catch (e: Exception) {
            Log.e("HomeRepository", "fetchModificationPrice Error", e)
            0.0
        }
    }

    /**
     * verificationPrice document ids are upper-case, so "nin" and " NIN" both look up NIN. The
     * price is parsed the same way as in fetchModificationPrice, with the same 0.0 fallback.
     */
    suspend fun fetchVerificationPrice(verificationType: String): Double {
        return try {
            val collectionName = "verificationPrice"
            val typeUpper = verificationType.uppercase().trim()
            val docSnapshot = firestore.collection(collectionName).document(typeUpper).get().await()
            val priceVal = docSnapshot.get("price")
            when (priceVal) {
                is Number -> priceVal.toDouble()
                is String -> priceVal.trim().toDoubleOrNull() ?: 0.0
                else -> 0.0
            }
        } catch (e: Exception) {
            Log.e("HomeRepository", "fetchVerificationPrice Error", e)
            0.0
        }
    }

    /**
     * Normalises the type exactly as fetchVerificationPrice does, so a price written under "bvn"
     * is read back under "BVN". Merge creates the document when it is absent and keeps its other
     * fields.
     */
    suspend fun updateVerificationPrice(verificationType: String, price: Double): Result<Unit> {
        return try {
            val data = mapOf("price" to price)
            firestore.collection("verificationPrice").document(verificationType.uppercase().trim())
                .set(data, SetOptions.merge()).await()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Runs on the IO dispatcher because the OkHttp execute call blocks. Every failure comes back
     * as Result.failure with the exception logged: no user, a missing token, a network error, an
     * unparseable body or a non-2xx status.
     */
    suspend fun verifyIdentity(
        idNumber: String,
        firstName: String,
        lastName: String,
        middleName: String? = null,
        type: String,
        transactionPin: String,
        biometricVerified: Boolean = false,
        idempotencyKey: String
    ): Result<KycIdentityData> = withContext(Dispatchers.IO) {
        try {
            val auth = firebaseAuth.currentUser ?: throw Exception("User not logged in")

            // 1. Get Firebase ID Token
            val idTokenRes = auth.getIdToken(false).await()
            // getIdToken(false) returns the cached token unless it has expired, so no forced
            // refresh happens here.
            val idToken = idTokenRes.token ?: throw Exception("Auth token missing")

            // 2. Get App Check Token
            val appCheckProvider = FirebaseAppCheck.getInstance()
            val appCheckRes = appCheckProvider.getToken(false).await()
            val appCheckToken = appCheckRes.token ?: throw Exception("AppCheck token missing")

            val jsonBody = JSONObject().apply {
                put("idNumber", idNumber)
                put("firstname", firstName)
                put("lastname", lastName)
                // middlename is sent only when it holds non-blank text. The other fields go as
                // given, without the trimming that activateAccount applies.
                if (!middleName.isNullOrBlank()) put("middlename", middleName)
                put("type", type)
                put("transactionPin", transactionPin)
                put("biometricVerified", biometricVerified)
                put("idempotencyKey", idempotencyKey)
            }

            // Builds the client for this call with 30-second connect, read and write timeouts, and
            // applies the BaseUrls.rewrite interceptor to the request.
            val client = OkHttpClient.Builder()
                .addInterceptor(BaseUrls.rewrite)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()

            val request = Request.Builder()
                .url("https://api.service-backend.example/api/verify/identity")
                .post(jsonBody.toString().toRequestBody("application/json".toMediaType()))
                .addHeader("X-Firebase-Auth", "Bearer $idToken")
                .addHeader("X-Firebase-AppCheck", appCheckToken)
                .build()

            // use closes the response once the block returns. An absent body becomes "{}", but a
            // body that is not JSON makes the JSONObject constructor throw. The outer catch then
            // returns a failure with the parser's message rather than the server's.
            client.newCall(request).execute().use { response ->
                val responseBody = response.body?.string() ?: "{}"
                val json = JSONObject(responseBody)

                if (response.isSuccessful) {
                    // NIN slip results are returned under the "nin" key
                    val verifyKey = if (type == "nin_slip") "nin" else type
                    // Type "bvn" reads json.bvn, and type "nin_slip" reads json.nin. A successful
                    // status without that object still fails, and matching is case-sensitive, so
                    // "BVN" would look for a "BVN" key.
                    val dataObj = json.optJSONObject(verifyKey)
                        ?: throw Exception("Data not found in response")

                    // optString gives an empty string for absent fields, so middlename and the
                    // others come back as "" rather than null. nin is filled only when the key is
                    // nin, and bvn only when it is bvn.
                    Result.success(KycIdentityData(
                        nin = if (verifyKey == "nin") dataObj.optString("nin") else null,
                        bvn = if (verifyKey == "bvn") dataObj.optString("bvn") else null,
                        firstname = dataObj.optString("firstname"),
                        lastname = dataObj.optString("lastname"),
                        middlename = dataObj.optString("middlename"),
                        phone = dataObj.optString("phone"),
                        gender = dataObj.optString("gender"),
                        birthdate = dataObj.optString("birthdate"),
                        photo = dataObj.optString("photo"),
                        address = dataObj.optString("address")
                    ))
                } else {
                    // The server's error field becomes the exception message; without that field
                    // the generic text is used.
                    val serverError = json.optString("error", "Verification failed")
                    Result.failure(Exception(serverError))
                }
            }
        } catch (e: Exception) {
            Log.e("HomeRepository", "verifyIdentity: Exception", e)
            Result.failure(e)
        }
    }

    /**
     * Uses the same token and request steps as verifyIdentity. Inputs are trimmed and type is
     * lower-cased before sending, so " BVN " goes out as "bvn", and the success value is the
     * server's message or a default text.
     */
    suspend fun activateAccount(
        type: String,
        firstName: String,
        lastName: String,
        idNumber: String
    ): Result<String> = withContext(Dispatchers.IO) {
        try {
            val auth = firebaseAuth.currentUser ?: throw Exception("User not logged in")

            val idTokenRes = auth.getIdToken(false).await()
            val idToken = idTokenRes.token ?: throw Exception("Auth token missing")

            val appCheckProvider = FirebaseAppCheck.getInstance()
            val appCheckRes = appCheckProvider.getToken(false).await()
            val appCheckToken = appCheckRes.token ?: throw Exception("AppCheck token missing")

            val jsonBody = JSONObject().apply {
                put("type", type.lowercase().trim())
                put("firstname", firstName.trim())
                put("lastname", lastName.trim())
                put("idNumber", idNumber.trim())
            }

            // No write timeout is set here, so OkHttp's default applies to sending the body.
            val client = OkHttpClient.Builder()
                .addInterceptor(BaseUrls.rewrite)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build()

            val request = Request.Builder()
                .url("https://api.service-backend.example/api/account/activation")
                .post(jsonBody.toString().toRequestBody("application/json".toMediaType()))
                .addHeader("X-Firebase-Auth", "Bearer $idToken")
                .addHeader("X-Firebase-AppCheck", appCheckToken)
                .build()

            client.newCall(request).execute().use { response ->
                val responseBody = response.body?.string() ?: "{}"
                val json = JSONObject(responseBody)

                if (response.isSuccessful) {
                    Result.success(json.optString("message", "Account activated successfully"))
                } else {
                    val errorMsg = json.optString("error", "Activation failed")
                    Result.failure(Exception(errorMsg))
                }
            }
        } catch (e: Exception) {
            Log.e("HomeRepository", "activateAccount: Exception", e)
            Result.failure(e)
        }
    }

    /**
     * Sends price and size alongside planId exactly as the caller supplies them. biometricVerified
     * is true only when transactionPin is exactly "BIOMETRIC", so the pin field carries either a
     * PIN or that marker. The idempotencyKey is passed through unchanged.
     */
    suspend fun purchaseDataBundle(
        network: String,
        planId: String,
        phoneNumber: String,
        price: Double,
        size: String,
        transactionPin: String,
        idempotencyKey: String
    ): Result<String> = withContext(Dispatchers.IO) {
        try {
            val auth = firebaseAuth.currentUser ?: throw Exception("User not logged in")

            val idTokenRes = auth.getIdToken(false).await()
            val idToken = idTokenRes.token ?: throw Exception("Auth token missing")

            val appCheckProvider = FirebaseAppCheck.getInstance()
            val appCheckRes = appCheckProvider.getToken(false).await()
            val appCheckToken = appCheckRes.token ?: throw Exception("AppCheck token missing")

            val jsonBody = JSONObject().apply {
                put("network", network)
                put("planId", planId)
                put("phoneNumber", phoneNumber)
                put("price", price)
                put("size", size)
                put("transactionPin", transactionPin)
                put("biometricVerified", transactionPin == "BIOMETRIC")
                put("idempotencyKey", idempotencyKey)
            }

            val client = OkHttpClient.Builder()
                .addInterceptor(BaseUrls.rewrite)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build()

            val request = Request.Builder()
                .url("https://api.service-backend.example/api/data/buy")
                .post(jsonBody.toString().toRequestBody("application/json".toMediaType()))
                .addHeader("X-Firebase-Auth", "Bearer $idToken")
                .addHeader("X-Firebase-AppCheck", appCheckToken)
                .build()

            client.newCall(request).execute().use { response ->
                val responseBody = response.body?.string() ?: "{}"
                // Unlike verifyIdentity, a non-JSON body does not throw here: it is replaced by an
                // object whose error names the HTTP code, so an HTML 502 page fails with "Server
                // Error: 502". On a 2xx reply with such a body, the message falls back to the
                // default success text.
                val json = try {
                    JSONObject(responseBody)
                } catch (e: Exception) {
                    JSONObject().put("error", "Server Error: ${response.code}")
                }

                if (response.isSuccessful) {
                    val message = json.optString("message", "Purchase successful")
                    Result.success(message)
                } else {
                    // A JSON body without an error field falls back to text carrying the status
                    // code, for example "Transaction failed (Code: 400)".
                    val errorMsg = json.optString("error", "Transaction failed (Code: ${response.code})")
                    Result.failure(Exception(errorMsg))
                }
            }
        } catch (e: Exception) {
            Log.e("HomeRepository", "purchaseDataBundle: Exception", e)
            Result.failure(e)
        }
    }

    /**
     * Follows purchaseDataBundle step for step, including the BIOMETRIC marker and the non-JSON
     * body handling. It sends a numeric networkId, the networkName and an amount instead of plan
     * fields.
     */
    suspend fun purchaseAirtime(
        networkId: Int,
        networkName: String,
        amount: Double,
        phoneNumber: String,
        transactionPin: String,
        idempotencyKey: String
    ): Result<String> = withContext(Dispatchers.IO) {
        try {
            val auth = firebaseAuth.currentUser ?: throw Exception("User not logged in")
            
            val idTokenRes = auth.getIdToken(false).await()
            val idToken = idTokenRes.token ?: throw Exception("Auth token missing")
            
            val appCheckProvider = FirebaseAppCheck.getInstance()
            val appCheckRes = appCheckProvider.getToken(false).await()
            val appCheckToken = appCheckRes.token ?: throw Exception("AppCheck token missing")

            val jsonBody = JSONObject().apply {
                put("networkId", networkId)
                put("networkName", networkName)
                put("amount", amount)
                put("phoneNumber", phoneNumber)
                put("transactionPin", transactionPin)
                put("biometricVerified", transactionPin == "BIOMETRIC")
                put("idempotencyKey", idempotencyKey)
            }

            val client = OkHttpClient.Builder()
                .addInterceptor(BaseUrls.rewrite)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build()

            val request = Request.Builder()
                .url("https://api.service-backend.example/api/airtime/buy")
                .post(jsonBody.toString().toRequestBody("application/json".toMediaType()))
                .addHeader("X-Firebase-Auth", "Bearer $idToken")
                .addHeader("X-Firebase-AppCheck", appCheckToken)
                .build()

            client.newCall(request).execute().use { response ->
                val responseBody = response.body?.string() ?: "{}"
                val json = try { JSONObject(responseBody) } catch (e: Exception) { JSONObject().put("error", "Server Error: ${response.code}") }
                
                if (response.isSuccessful) {
                    Result.success(json.optString("message", "Airtime purchase successful"))
                } else {
                    val errorMsg = json.optString("error", "Transaction failed (Code: ${response.code})")
                    Result.failure(Exception(errorMsg))
                }
            }
        } catch (e: Exception) {
            Log.e("HomeRepository", "purchaseAirtime: Exception", e)
            Result.failure(e)
        }
    }

    /**
     * Needs a signed-in user even though this starts a PIN reset, and sends the phone number as
     * inputPhoneNumber. A non-JSON error body throws and comes back as a parse failure rather than
     * the server's text.
     */
    suspend fun requestPinResetOtp(phoneNumber: String): Result<String> = withContext(Dispatchers.IO) {
        try {
            val auth = firebaseAuth.currentUser ?: throw Exception("User not logged in")

            val idTokenRes = auth.getIdToken(false).await()
            val idToken = idTokenRes.token ?: throw Exception("Auth token missing")

            val appCheckProvider = FirebaseAppCheck.getInstance()
            val appCheckRes = appCheckProvider.getToken(false).await()
            val appCheckToken = appCheckRes.token ?: throw Exception("AppCheck token missing")

            val jsonBody = JSONObject().apply {
                put("inputPhoneNumber", phoneNumber)
            }

            val client = OkHttpClient.Builder()
                .addInterceptor(BaseUrls.rewrite)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build()

            val request = Request.Builder()
                .url("https://api.service-backend.example/api/security/request-pin-otp")
                .post(jsonBody.toString().toRequestBody("application/json".toMediaType()))
                .addHeader("X-Firebase-Auth", "Bearer $idToken")
                .addHeader("X-Firebase-AppCheck", appCheckToken)
                .build()

            client.newCall(request).execute().use { response ->
                val responseBody = response.body?.string() ?: "{}"
                val json = JSONObject(responseBody)

                if (response.isSuccessful) {
                    Result.success(json.optString("message", "OTP sent successfully"))
                } else {
                    val errorMsg = json.optString("error", "Verification failed")
                    Result.failure(Exception(errorMsg))
                }
            }
        } catch (e: Exception) {
            Log.e("HomeRepository", "requestPinResetOtp: Exception", e)
            Result.failure(e)
        }
    }

    /**
     * Second step after requestPinResetOtp: sends the received OTP together with the new PIN. This
     * class keeps nothing between the two calls; only the signed-in user's tokens link them.
     */
    suspend fun verifyOtpAndResetPin(otpCode: String, newPin: String): Result<String> = withContext(Dispatchers.IO) {
        try {
            val auth = firebaseAuth.currentUser ?: throw Exception("User not logged in")

            val idTokenRes = auth.getIdToken(false).await()
            val idToken = idTokenRes.token ?: throw Exception("Auth token missing")

            val appCheckProvider = FirebaseAppCheck.getInstance()
            val appCheckRes = appCheckProvider.getToken(false).await()
            val appCheckToken = appCheckRes.token ?: throw Exception("AppCheck token missing")

            val jsonBody = JSONObject().apply {
                put("otpCode", otpCode)
                put("newTransactionPin", newPin)
            }

            val client = OkHttpClient.Builder()
                .addInterceptor(BaseUrls.rewrite)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build()

            val request = Request.Builder()
                .url("https://api.service-backend.example/api/security/verify-reset-pin")
                .post(jsonBody.toString().toRequestBody("application/json".toMediaType()))
                .addHeader("X-Firebase-Auth", "Bearer $idToken")
                .addHeader("X-Firebase-AppCheck", appCheckToken)
                .build()

            client.newCall(request).execute().use { response ->
                val responseBody = response.body?.string() ?: "{}"
                val json = JSONObject(responseBody)

                if (response.isSuccessful) {
                    Result.success(json.optString("message", "PIN Reset successful"))
                } else {
                    val errorMsg = json.optString("error", "Reset failed")
                    Result.failure(Exception(errorMsg))
                }
            }
        } catch (e: Exception) {
            Log.e("HomeRepository", "verifyOtpAndResetPin: Exception", e)
            Result.failure(e)
        }
    }

    /**
     * bank is always sent, even when blank, while every other detail field is sent only when
     * non-blank, so empty form fields never reach the server as empty strings. JSONObject.put with
     * a null value removes the key, so a null base64Image leaves image out of the body.
     */
    suspend fun submitBvnModification(
        request: BvnModificationRequest,
        base64Image: String?,
        transactionPin: String,
        idempotencyKey: String
    ): Result<String> = withContext(Dispatchers.IO) {
        try {
            val auth = firebaseAuth.currentUser ?: throw Exception("User not logged in")
            val idTokenRes = auth.getIdToken(false).await()
            val idToken = idTokenRes.token ?: throw Exception("Auth token missing")
            val appCheckProvider = FirebaseAppCheck.getInstance()
            val appCheckRes = appCheckProvider.getToken(false).await()
            val appCheckToken = appCheckRes.token ?: throw Exception("AppCheck token missing")

            val detailsMap = mutableMapOf<String, String>()
            detailsMap["bank"] = request.bank
            if (request.firstName.isNotBlank()) detailsMap["firstName"] = request.firstName
            if (request.surname.isNotBlank()) detailsMap["surname"] = request.surname
            if (request.middleName.isNotBlank()) detailsMap["middleName"] = request.middleName
            if (request.gsmNumber.isNotBlank()) detailsMap["gsmNumber"] = request.gsmNumber
            if (request.oldDob.isNotBlank()) detailsMap["oldDob"] = request.oldDob
            if (request.newDob.isNotBlank()) detailsMap["newDob"] = request.newDob
            if (request.fullName.isNotBlank()) detailsMap["fullName"] = request.fullName

            val jsonBody = JSONObject().apply {
                put("type", request.type.id)
                put("bvn", request.bvn)
                // The cast selects JSONObject's map constructor, which yields details as a nested
                // object rather than a string.
                put("details", JSONObject(detailsMap as Map<*, *>))
                put("image", base64Image)
                put("transactionPin", transactionPin)
                put("idempotencyKey", idempotencyKey)
            }

            // Connect and read timeouts are 60 seconds, longer than in the other calls, and no
            // write timeout is set.
            val client = OkHttpClient.Builder()
                .addInterceptor(BaseUrls.rewrite)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()

            val httpRequest = Request.Builder()
                .url("https://api.service-backend.example/api/bvn/modification")
                .post(jsonBody.toString().toRequestBody("application/json".toMediaType()))
                .addHeader("X-Firebase-Auth", "Bearer $idToken")
                .addHeader("X-Firebase-AppCheck", appCheckToken)
                .build()

            client.newCall(httpRequest).execute().use { response ->
                val responseBody = response.body?.string() ?: "{}"
                // A non-JSON reply throws here and becomes a failure carrying the parser's
                // message.
                val json = JSONObject(responseBody)
                if (response.isSuccessful) {
                    Result.success(json.optString("message", "Modification submitted successfully"))
                } else {
                    Result.failure(Exception(json.optString("error", "Submission failed")))
                }
            }
        } catch (e: Exception) {
            Log.e("HomeRepository", "submitBvnModification: Exception", e)
            Result.failure(e)
        }
    }

    /**
     * Mirrors submitBvnModification, but has no bank field and adds the parents' names. Every
     * detail field is optional and dropped when blank, so details can be an empty object when only
     * type and nin are given.
     */
    suspend fun submitNinModification(
        request: NinModificationRequest,
        base64Image: String?,
        transactionPin: String,
        idempotencyKey: String
    ): Result<String> = withContext(Dispatchers.IO) {
        try {
            val auth = firebaseAuth.currentUser ?: throw Exception("User not logged in")
            val idTokenRes = auth.getIdToken(false).await()
            val idToken = idTokenRes.token ?: throw Exception("Auth token missing")
            val appCheckProvider = FirebaseAppCheck.getInstance()
            val appCheckRes = appCheckProvider.getToken(false).await()
            val appCheckToken = appCheckRes.token ?: throw Exception("AppCheck token missing")

            val detailsMap = mutableMapOf<String, String>()
            if (request.firstName.isNotBlank()) detailsMap["firstName"] = request.firstName
            if (request.surname.isNotBlank()) detailsMap["surname"] = request.surname
            if (request.middleName.isNotBlank()) detailsMap["middleName"] = request.middleName
            if (request.gsmNumber.isNotBlank()) detailsMap["gsmNumber"] = request.gsmNumber
            if (request.oldDob.isNotBlank()) detailsMap["oldDob"] = request.oldDob
            if (request.newDob.isNotBlank()) detailsMap["newDob"] = request.newDob
            if (request.fullName.isNotBlank()) detailsMap["fullName"] = request.fullName
            if (request.motherFirstName.isNotBlank()) detailsMap["motherFirstName"] = request.motherFirstName
            if (request.motherSurname.isNotBlank()) detailsMap["motherSurname"] = request.motherSurname
            if (request.fatherFirstName.isNotBlank()) detailsMap["fatherFirstName"] = request.fatherFirstName
            if (request.fatherSurname.isNotBlank()) detailsMap["fatherSurname"] = request.fatherSurname

            val jsonBody = JSONObject().apply {
                put("type", request.type.id)
                put("nin", request.nin)
                put("details", JSONObject(detailsMap as Map<*, *>))
                put("image", base64Image)
                put("transactionPin", transactionPin)
                put("idempotencyKey", idempotencyKey)
            }

            val client = OkHttpClient.Builder()
                .addInterceptor(BaseUrls.rewrite)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()

            val httpRequest = Request.Builder()
                .url("https://api.service-backend.example/api/nin/modification")
                .post(jsonBody.toString().toRequestBody("application/json".toMediaType()))
                .addHeader("X-Firebase-Auth", "Bearer $idToken")
                .addHeader("X-Firebase-AppCheck", appCheckToken)
                .build()

            client.newCall(httpRequest).execute().use { response ->
                val responseBody = response.body?.string() ?: "{}"
                // As in submitBvnModification, a body that is not JSON throws and surfaces through
                // the outer catch as the failure.
                val json = JSONObject(responseBody)
                if (response.isSuccessful) {
                    Result.success(json.optString("message", "Modification submitted successfully"))
                } else {
                    Result.failure(Exception(json.optString("error", "Submission failed")))
                }
            }
        } catch (e: Exception) {
            Log.e("HomeRepository", "submitNinModification: Exception", e)
            Result.failure(e)
        }
    }
}
