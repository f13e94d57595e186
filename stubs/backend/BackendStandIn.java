// Stand-in for the app's two REST back ends (the gateway and the service back end); not part of the app.
package stubs.backend;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves the gateway (POST /auth/...) and the service back end (POST /api/...) on one loopback
 * port, doing the work on the in-memory Firebase stand-ins of the same JVM. Data files
 * (seed.json, identities.json) are read from ../stubs/backend/ or else stubs/backend/, relative to
 * the working directory. Errors are {"error": "..."} with a non-2xx status.
 */
public final class BackendStandIn {
    private static final Set<BackendStandIn> RUNNING = ConcurrentHashMap.newKeySet();
    /** Every wallet check, debit and write of one paid request happens under this one lock. */
    private static final Object MONEY = new Object();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String ALNUM = LETTERS + "abcdefghijklmnopqrstuvwxyz0123456789";

    private final HttpServer server;
    private final ExecutorService pool;
    private final JSONObject identities;
    private final Map<String, String> lastOtp = new ConcurrentHashMap<>();
    private final Map<String, String> liveOtp = new ConcurrentHashMap<>();
    private final Set<String> verifiedEmails = ConcurrentHashMap.newKeySet();
    private final List<String> resets = new CopyOnWriteArrayList<>();
    private final Map<String, JSONObject> idempotent = new ConcurrentHashMap<>();
    /** Uploaded document images, served at GET /images/{id} as a storage bucket would. */
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final String gatewayUrl;
    private final String backendUrl;

    /** A refused request: answered with {"error": message} and the status. */
    private static final class Refusal extends Exception {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private BackendStandIn(JSONObject identities) throws IOException {
        this.identities = identities;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        int port = server.getAddress().getPort();
        gatewayUrl = "http://127.0.0.1:" + port + "/";
        backendUrl = "http://127.0.0.1:" + port;
    }

    /** Binds a free loopback port, seeds Firestore and points the app's base-URL properties here. */
    public static BackendStandIn start() {
        try {
            BackendStandIn b = new BackendStandIn(new JSONObject(readDataFile("identities.json")));
            seed();
            b.server.start();
            RUNNING.add(b);
            System.setProperty("torrevia.gateway.url", b.gatewayUrl);
            System.setProperty("torrevia.backend.url", b.backendUrl);
            return b;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("backend stand-in could not start: " + e.getMessage(), e);
        }
    }

    public void stop() {
        RUNNING.remove(this);
        server.stop(0);
        pool.shutdownNow();
        if (gatewayUrl.equals(System.getProperty("torrevia.gateway.url"))) {
            System.clearProperty("torrevia.gateway.url");
        }
        if (backendUrl.equals(System.getProperty("torrevia.backend.url"))) {
            System.clearProperty("torrevia.backend.url");
        }
    }

    /** The last OTP made for an email (sign-up) or a uid (PIN reset), or null. */
    public String otpFor(String key) {
        if (key == null) {
            return null;
        }
        String code = lastOtp.get(key);
        return code != null ? code : lastOtp.get(emailKey(key));
    }

    /** The emails for which a password reset was requested, in order. */
    public List<String> passwordResets() {
        return new ArrayList<>(resets);
    }

    /**
     * Empties the Firebase stand-ins' stores, forgets every running stand-in's OTPs, verified
     * emails, reset requests and idempotency records, then seeds Firestore again from seed.json.
     */
    public static void resetStores() {
        FirebaseAuth.reset();
        FirebaseFirestore.reset();
        FirebaseAppCheck.reset();
        for (BackendStandIn b : RUNNING) {
            b.lastOtp.clear();
            b.images.clear();
            b.liveOtp.clear();
            b.verifiedEmails.clear();
            b.resets.clear();
            b.idempotent.clear();
        }
        try {
            seed();
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("backend stand-in could not seed Firestore: " + e.getMessage(), e);
        }
    }

    // ---- plumbing ----

    private static String readDataFile(String name) throws IOException {
        for (String dir : new String[] {"../stubs/backend/", "stubs/backend/"}) {
            Path p = Paths.get(dir + name);
            if (Files.isRegularFile(p)) {
                return Files.readString(p, StandardCharsets.UTF_8);
            }
        }
        throw new FileNotFoundException(name + " not found in ../stubs/backend/ or stubs/backend/ (working directory "
                + Paths.get("").toAbsolutePath() + ")");
    }

    /** seed.json maps collection -> document id -> fields (keys starting with _ are notes); written with set(). */
    private static void seed() throws IOException, JSONException {
        JSONObject seed = new JSONObject(readDataFile("seed.json"));
        for (Iterator<String> cs = seed.keys(); cs.hasNext(); ) {
            String collection = cs.next();
            if (collection.startsWith("_")) {
                continue;
            }
            JSONObject docs = seed.getJSONObject(collection);
            for (Iterator<String> ds = docs.keys(); ds.hasNext(); ) {
                String id = ds.next();
                await(db().collection(collection).document(id).set(plain(docs.getJSONObject(id))));
            }
        }
    }

    private static FirebaseFirestore db() {
        return FirebaseFirestore.getInstance();
    }

    /** The stand-ins' tasks are already complete; this avoids Tasks.await's main-thread check. */
    private static <T> T await(Task<T> task) {
        // Unlike Tasks.await, this never waits: a task that has not yet completed is not
        // successful and throws here at once.
        if (!task.isSuccessful()) {
            throw new IllegalStateException(String.valueOf(task.getException()), task.getException());
        }
        return task.getResult();
    }

    private static DocumentSnapshot doc(String collection, String id) {
        return await(db().collection(collection).document(id).get());
    }

    /** JSON to Firestore data: objects to maps, arrays to lists, JSON null to null. */
    private static Object plain(Object v) throws JSONException {
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            Map<String, Object> out = new LinkedHashMap<>();
            for (Iterator<String> ks = o.keys(); ks.hasNext(); ) {
                String k = ks.next();
                out.put(k, plain(o.get(k)));
            }
            return out;
        }
        if (v instanceof JSONArray) {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) v).length(); i++) {
                out.add(plain(((JSONArray) v).get(i)));
            }
            return out;
        }
        return v == JSONObject.NULL ? null : v;
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JSONObject out;
        byte[] image = images.get(ex.getRequestURI().getPath().replaceFirst("^/images/", ""));
        if ("GET".equals(ex.getRequestMethod()) && image != null) {
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(200, image.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(image);
            }
            return;
        }
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                throw new Refusal(405, "Method not allowed");
            }
            if (!FirebaseAppCheck.isIssuedToken(ex.getRequestHeaders().getFirst("X-Firebase-AppCheck"))) {
                throw new Refusal(401, "Missing or invalid App Check token");
            }
            String path = ex.getRequestURI().getPath();
            JSONObject in;
            try (InputStream body = ex.getRequestBody()) {
                String text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
                in = new JSONObject(text.isBlank() ? "{}" : text);
            } catch (JSONException e) {
                throw bad("Invalid JSON body");
            }
            if (path.startsWith("/auth/")) {
                out = new JSONObject().put("success", true).put("message", gateway(path, in));
            } else if (path.startsWith("/api/")) {
                String auth = ex.getRequestHeaders().getFirst("X-Firebase-Auth");
                String uid = auth != null && auth.startsWith("Bearer ")
                        ? FirebaseAuth.uidForToken(auth.substring(7).trim()) : null;
                if (uid == null) {
                    throw new Refusal(401, "Missing or invalid ID token");
                }
                out = api(path, uid, in);
            } else {
                throw new Refusal(404, "Not found");
            }
        } catch (Refusal r) {
            status = r.status;
            out = error(r.getMessage());
        } catch (Exception | Error e) {
            status = 500;
            out = error("Internal error: " + e);
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static JSONObject error(String message) {
        try {
            return new JSONObject().put("error", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Refusal bad(String message) {
        return new Refusal(400, message);
    }

    /** A field as text, or null when absent or JSON null. */
    private static String str(JSONObject in, String key) {
        Object v = in.opt(key);
        return v == null || v == JSONObject.NULL ? null : String.valueOf(v);
    }

    private static String need(JSONObject in, String key) throws Refusal {
        String v = str(in, key);
        if (v == null || v.isBlank()) {
            throw bad(key + " is required");
        }
        return v;
    }

    private static String random(int length, String chars) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }

    private static String emailKey(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private void makeOtp(String key) {
        String code = String.format("%04d", RANDOM.nextInt(10_000));
        lastOtp.put(key, code);
        liveOtp.put(key, code);
        System.out.println("[backend stand-in] OTP for " + key + ": " + code);
    }

    // ---- gateway ----

    private String gateway(String path, JSONObject in) throws Refusal, JSONException {
        switch (path) {
            case "/auth/send-otp": {
                String email = emailKey(need(in, "email"));
                makeOtp(email);
                return "OTP sent to " + email;
            }
            case "/auth/verify-otp": {
                String email = emailKey(need(in, "email"));
                String code = need(in, "code").trim();
                if (!liveOtp.remove(email, code)) {
                    throw bad("Invalid OTP code");
                }
                verifiedEmails.add(email);
                return "Email verified successfully";
            }
            case "/auth/register":
                return register(in);
            case "/auth/reset-password": {
                String email = emailKey(need(in, "email"));
                if (await(db().collection("users").whereEqualTo("email", email).get()).isEmpty()) {
                    throw new Refusal(404, "No account found for this email");
                }
                resets.add(email);
                return "Password reset link sent to " + email;
            }
            default:
                throw new Refusal(404, "Not found");
        }
    }

    private String register(JSONObject in) throws Refusal {
        String email = emailKey(need(in, "email"));
        String password = need(in, "password");
        String fullName = need(in, "fullName").trim();
        String phone = need(in, "phoneNumber").trim();
        String pin = need(in, "transactionPin");
        if (!verifiedEmails.contains(email)) {
            throw bad("Email not verified: verify the OTP sent to this email first");
        }
        if (!pin.matches("\\d{4}")) {
            throw bad("Transaction PIN must be 4 digits");
        }
        String uid;
        try {
            uid = FirebaseAuth.createUser(email, password);
        } catch (FirebaseAuthException e) {
            throw bad(e.getMessage());
        }
        verifiedEmails.remove(email);
        String myCode = random(6, LETTERS);
        Timestamp now = Timestamp.now();
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("fullName", fullName);
        user.put("email", email);
        user.put("phoneNumber", phone);
        user.put("profileImageUrl", null);
        user.put("isActive", true);
        user.put("isAdmin", false);
        user.put("ninVerified", false);
        user.put("enableService", false);
        user.put("myReferralCode", myCode);
        String referral = str(in, "referralCode");
        if (referral != null && !referral.isBlank()) {
            user.put("referredBy", referral.trim());
        }
        user.put("createdAt", now);
        await(db().collection("users").document(uid).set(user));
        Map<String, Object> wallet = new LinkedHashMap<>();
        wallet.put("userId", uid);
        wallet.put("balance", 0.0);
        wallet.put("currency", "NGN");
        wallet.put("isActive", true);
        wallet.put("updatedAt", now);
        wallet.put("myReferralCode", myCode);
        await(db().collection("wallets").document(uid).set(wallet));
        await(db().collection("transaction_pins").document(uid).set(Map.of("pin", pin)));
        return "Registration successful";
    }

    // ---- service back end ----

    private JSONObject api(String path, String uid, JSONObject in) throws Refusal, JSONException {
        switch (path) {
            case "/api/account/activation":
                return activate(uid, in);
            case "/api/security/request-pin-otp": {
                String mine = doc("users", uid).getString("phoneNumber");
                if (mine == null || !phoneKey(mine).equals(phoneKey(need(in, "inputPhoneNumber")))) {
                    throw bad("Phone number does not match our records");
                }
                makeOtp(uid);
                return new JSONObject().put("message", "OTP sent to your phone number");
            }
            case "/api/security/verify-reset-pin": {
                String code = need(in, "otpCode").trim();
                String pin = need(in, "newTransactionPin");
                if (!code.equals(liveOtp.get(uid))) {
                    throw bad("Invalid or expired OTP");
                }
                if (!pin.matches("\\d{4}")) {
                    throw bad("Transaction PIN must be 4 digits");
                }
                if (!liveOtp.remove(uid, code)) {
                    throw bad("Invalid or expired OTP");
                }
                await(db().collection("transaction_pins").document(uid).set(Map.of("pin", pin)));
                return new JSONObject().put("message", "PIN Reset successful");
            }
            case "/api/verify/identity":
            case "/api/data/buy":
            case "/api/airtime/buy":
            case "/api/nin/modification":
            case "/api/bvn/modification":
                return paid(path, uid, in);
            default:
                throw new Refusal(404, "Not found");
        }
    }

    /** Nigerian numbers: 0XXXXXXXXXX, 234XXXXXXXXXX and +234XXXXXXXXXX all become 0XXXXXXXXXX. */
    private static String phoneKey(String phone) {
        String d = phone.replaceAll("\\D", "");
        if (d.startsWith("234") && d.length() == 13) {
            return "0" + d.substring(3);
        }
        return d.length() == 10 && !d.startsWith("0") ? "0" + d : d;
    }

    private JSONObject identity(String kind, String number) throws JSONException {
        JSONArray records = identities.optJSONArray(kind);
        for (int i = 0; records != null && i < records.length(); i++) {
            if (records.getJSONObject(i).optString(kind).equals(number.trim())) {
                return new JSONObject(records.getJSONObject(i).toString());
            }
        }
        return null;
    }

    private JSONObject activate(String uid, JSONObject in) throws Refusal, JSONException {
        String type = need(in, "type").trim().toLowerCase(Locale.ROOT);
        if (!type.equals("nin") && !type.equals("bvn")) {
            throw bad("Invalid ID type: use nin or bvn");
        }
        String first = need(in, "firstname").trim();
        String last = need(in, "lastname").trim();
        JSONObject rec = identity(type, need(in, "idNumber"));
        if (rec == null) {
            throw new Refusal(404, "No record found for this ID");
        }
        if (!rec.optString("firstname").equalsIgnoreCase(first) || !rec.optString("lastname").equalsIgnoreCase(last)) {
            throw bad("Names do not match the ID record");
        }
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("enableService", true);
        update.put(type + "Verified", true);
        await(db().collection("users").document(uid).set(update, SetOptions.merge()));
        synchronized (MONEY) {
            // The payment provider opens one virtual account per wallet, on its first activation.
            DocumentSnapshot wallet = doc("wallets", uid);
            if (wallet.exists() && wallet.get("virtualAccount") == null) {
                String number;
                do {
                    number = random(10, "0123456789");
                } while (walletOfAccount(number) != null);
                Map<String, Object> account = new LinkedHashMap<>();
                account.put("accountNumber", number);
                account.put("bankName", "Stand-in Bank");
                account.put("accountName", first + " " + last);
                account.put("provider", "backend-stand-in");
                await(db().collection("wallets").document(uid).update("virtualAccount", account));
            }
        }
        return new JSONObject().put("message", "Account activated successfully");
    }

    private static DocumentSnapshot walletOfAccount(String accountNumber) {
        List<DocumentSnapshot> found = await(db().collection("wallets")
                .whereEqualTo("virtualAccount.accountNumber", accountNumber).get()).getDocuments();
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * A transfer of amount into a virtual account, as the payment provider's notification reports it: the
     * wallet's balance rises. An unknown account number or an amount of 0 or less is refused.
     */
    public static void creditTransfer(String accountNumber, double amount) {
        if (!(amount > 0)) {
            throw new IllegalArgumentException("The amount must be more than 0");
        }
        synchronized (MONEY) {
            DocumentSnapshot wallet = walletOfAccount(accountNumber);
            if (wallet == null) {
                throw new IllegalArgumentException("No wallet has the account number " + accountNumber);
            }
            Double balance = price(wallet.get("balance"));
            setBalance(wallet.getId(), (balance == null ? 0 : balance) + amount);
        }
    }

    /** Requests that charge the wallet: one lock, and a repeated idempotencyKey replays the first success. */
    private JSONObject paid(String path, String uid, JSONObject in) throws Refusal, JSONException {
        String key = str(in, "idempotencyKey");
        String record = key == null || key.isBlank() ? null : uid + "\n" + key;
        synchronized (MONEY) {
            if (record != null && idempotent.containsKey(record)) {
                return idempotent.get(record);
            }
            JSONObject out;
            switch (path) {
                case "/api/verify/identity": out = verify(uid, in); break;
                case "/api/data/buy": out = buyData(uid, in); break;
                case "/api/airtime/buy": out = buyAirtime(uid, in); break;
                default: out = modification(uid, in, path.equals("/api/bvn/modification"));
            }
            if (record != null) {
                idempotent.put(record, out);
            }
            return out;
        }
    }

    private static void checkPin(String uid, JSONObject in) throws Refusal {
        if (in.optBoolean("biometricVerified", false)) {
            return;
        }
        String stored = doc("transaction_pins", uid).getString("pin");
        if (stored == null || !stored.equals(str(in, "transactionPin"))) {
            throw bad("Incorrect transaction PIN");
        }
    }

    /** A price stored as a number or numeric text, or null. */
    private static Double price(Object v) {
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        try {
            return v instanceof String ? Double.valueOf(((String) v).trim()) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static void debit(String uid, double amount) throws Refusal {
        DocumentSnapshot wallet = doc("wallets", uid);
        if (!wallet.exists()) {
            throw new Refusal(404, "Wallet not found");
        }
        Double balance = price(wallet.get("balance"));
        if (balance == null || balance < amount) {
            throw bad("Insufficient balance");
        }
        setBalance(uid, balance - amount);
    }

    /** Stores a wallet's new balance, rounded to kobo. */
    private static void setBalance(String uid, double balance) {
        double rounded = Math.round(balance * 100) / 100.0;
        await(db().collection("wallets").document(uid).update("balance", rounded, "updatedAt", Timestamp.now()));
    }

    private static Map<String, Object> transaction(String uid, String type, String status, double amount, String description) {
        Map<String, Object> tx = new LinkedHashMap<>();
        tx.put("userId", uid);
        tx.put("type", type);
        tx.put("status", status);
        tx.put("amount", amount);
        tx.put("isDebit", true);
        tx.put("description", description);
        tx.put("createdAt", Timestamp.now());
        return tx;
    }

    private static void save(String collection, String id, Map<String, Object> data) {
        await(db().collection(collection).document(id).set(data));
    }

    private JSONObject verify(String uid, JSONObject in) throws Refusal, JSONException {
        String type = need(in, "type").trim().toLowerCase(Locale.ROOT);
        if (!List.of("nin", "bvn", "nin_slip").contains(type)) {
            throw bad("Invalid verification type: use nin, bvn or nin_slip");
        }
        String number = need(in, "idNumber");
        checkPin(uid, in);
        String kind = type.equals("bvn") ? "bvn" : "nin";
        JSONObject rec = identity(kind, number);
        if (rec == null) {
            throw new Refusal(404, "No record found for this ID");
        }
        String code = type.toUpperCase(Locale.ROOT);
        Double price = price(doc("verificationPrice", code).get("price"));
        if (price == null) {
            throw new Refusal(500, "No price is set for " + code + " verification");
        }
        debit(uid, price);
        String description = type.equals("nin_slip") ? "NIN Slip" : code + " Verification";
        Map<String, Object> tx = transaction(uid, code, "SUCCESS", price, description);
        tx.put(kind, plain(rec));
        tx.put("residence", Map.of("address1", rec.optString("address")));
        save("transactions", random(20, ALNUM), tx);
        String message = type.equals("nin_slip") ? "NIN slip generated successfully" : code + " verified successfully";
        return new JSONObject().put("message", message).put(kind, rec);
    }

    private JSONObject buyData(String uid, JSONObject in) throws Refusal, JSONException {
        String network = need(in, "network").trim().toUpperCase(Locale.ROOT);
        String planId = need(in, "planId").trim();
        String phone = need(in, "phoneNumber").trim();
        List<DocumentSnapshot> plans = await(db().collection("data_plans")
                .whereEqualTo("planId", planId).whereEqualTo("network", network).get()).getDocuments();
        DocumentSnapshot plan = plans.isEmpty() ? null : plans.get(0);
        if (plan == null || Boolean.FALSE.equals(plan.get("enabled"))) {
            throw bad("This data plan is not available");
        }
        Double price = price(plan.get("price"));
        if (price == null) {
            throw new Refusal(500, "No price is set for this data plan");
        }
        checkPin(uid, in);
        debit(uid, price);
        String size = plan.get("size") instanceof String ? (String) plan.get("size") : str(in, "size");
        Map<String, Object> tx = transaction(uid, "DATA", "SUCCESS", price, size + " data to " + phone);
        tx.put("network", network);
        tx.put("planId", planId);
        tx.put("phoneNumber", phone);
        save("transactions", random(20, ALNUM), tx);
        return new JSONObject().put("message", "Data successfully sent to " + phone);
    }

    private JSONObject buyAirtime(String uid, JSONObject in) throws Refusal, JSONException {
        double amount = in.optDouble("amount", Double.NaN);
        if (!(amount >= 50)) {
            throw bad("Minimum airtime amount is ₦50");
        }
        String phone = need(in, "phoneNumber").trim();
        String network = str(in, "networkName") == null ? "" : str(in, "networkName").trim();
        checkPin(uid, in);
        debit(uid, amount);
        String label = (network.isEmpty() ? "" : network + " ") + "airtime";
        Map<String, Object> tx = transaction(uid, "AIRTIME", "SUCCESS", amount,
                String.format(Locale.ROOT, "₦%.0f %s to %s", amount, label, phone));
        tx.put("network", network);
        tx.put("phoneNumber", phone);
        save("transactions", random(20, ALNUM), tx);
        return new JSONObject().put("message", "Airtime successfully sent to " + phone);
    }

    private JSONObject modification(String uid, JSONObject in, boolean bvn) throws Refusal, JSONException {
        String kind = bvn ? "bvn" : "nin";
        String id = need(in, "type").trim().toLowerCase(Locale.ROOT);
        String code = (bvn ? "BVN_" : "") + id.toUpperCase(Locale.ROOT);
        Double price = id.matches("[a-z_]+") && (bvn || !code.startsWith("BVN_"))
                ? price(doc("modifications", code).get("price")) : null;
        if (price == null) {
            throw bad("Invalid modification type");
        }
        String number = need(in, kind).trim();
        String image = str(in, "image");
        checkPin(uid, in);
        debit(uid, price);
        Object details = in.optJSONObject("details") == null ? Map.of() : plain(in.optJSONObject("details"));
        String docId = random(20, ALNUM);
        String imageUrl = "";
        if (image != null && !image.isBlank()) {
            images.put(docId + ".jpg", Base64.getMimeDecoder().decode(image));
            imageUrl = backendUrl + "/images/" + docId + ".jpg";
        }
        Timestamp now = Timestamp.now();
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("userId", uid);
        request.put("type", code);
        request.put(kind, number);
        request.put("details", details);
        request.put("imageUrl", imageUrl);
        request.put("status", "PENDING");
        request.put("priceCharged", price);
        request.put("createdAt", now);
        save("admin_modifications", docId, request);
        Map<String, Object> tx = transaction(uid, bvn ? "BVN_MOD" : "NIN_MOD", "PENDING", price,
                (bvn ? "BVN" : "NIN") + " Modification (" + code + ")");
        tx.put("details", details);
        tx.put("imageUrl", imageUrl);
        tx.put(kind, number);
        tx.put("createdAt", now);
        save("transactions", docId, tx);
        return new JSONObject().put("message", "Modification submitted successfully");
    }
}
