/*
 * Stand-in for the app's backend (the base URL, the authentication base URL and the image URL):
 * serves every endpoint of network/APIService.kt and network/APINonJsonService.kt, and the brand
 * logos of utils/WEXImageUtils.kt, on one local MockWebServer.
 * It loads stubs/server/data/server-data.json at start, keeps that data in memory as Gson trees,
 * computes every answer from it and the request, and applies the changes that the app asks for.
 */
package com.miretra.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Every request goes through the dispatcher set in start, which holds the lock on data for the
 * whole call, so handlers read and change the shared Gson trees one request at a time. route first
 * serves login and logos, which need no session. For anything else it finds the user by bearer
 * token in sessions, checks the account with account, and passes it to a handler that answers and,
 * for writes, edits the objects inside data in place. Tokens live only in sessions, so a new
 * StubServer needs a new login, and url works only after start has set host.
 */
public class StubServer {

    /**
     * The newStatus values updateCardStatus accepts; any other gives 400.
     */
    private static final List<String> CARD_STATUSES = List.of("ACTIVE", "SUSPENDED", "TERMINATED");
    private static final List<String> DRIVER_STATUSES = List.of("ACTIVE", "SUSPENDED", "TERMINATED");
    /**
     * The reissueReason values reissueCard accepts.
     */
    private static final List<String> REISSUE_REASONS = List.of("DAMAGED", "LOST", "STOLEN");

    /**
     * The whole parsed data file, changed in place by the handlers; dispatch also locks on it, so
     * data() exposes the same objects the handlers change.
     */
    private final JsonObject data;
    private final MockWebServer server = new MockWebServer();
    // token -> user entry of data.users
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /**
     * Draws session tokens, reissued card numbers and payment confirmation numbers.
     */
    private final SecureRandom random = new SecureRandom();
    /**
     * Set only in start, so url() called before start throws NullPointerException.
     */
    private InetAddress host;

    public StubServer() throws IOException {
        // The path is built from the working directory, so the process has to run from the folder
        // that contains stubs.
        this(System.getProperty("user.dir") + "/stubs/server/data/server-data.json");
    }

    public StubServer(String dataPath) throws IOException {
        // A missing file throws IOException, and getAsJsonObject throws if the top level of the
        // file is not a JSON object.
        String text = new String(Files.readAllBytes(Paths.get(dataPath)), StandardCharsets.UTF_8);
        data = JsonParser.parseString(text).getAsJsonObject();
    }

    public void start() throws IOException {
        // The lock on data keeps handlers from changing the shared JsonObjects at once; a
        // RuntimeException thrown by a handler, such as from a missing field, becomes a 500 body
        // in the ServerError shape.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (data) {
                    try {
                        return route(request);
                    } catch (RuntimeException e) {
                        return error(500, "server_error", "UNKNOWN_ERROR");
                    }
                }
            }
        });
        // Port 0 lets the system pick a free port, which url() reads back from the server.
        host = InetAddress.getByName("127.0.0.1");
        server.start(host, 0);
    }

    /** Base URL for PreferenceManager.baseUrl, the authentication base URL and the image URL. */
    public String url() {
        return "http://" + host.getHostAddress() + ":" + server.getPort() + "/";
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** The live data: changes made through the endpoints show here. */
    public JsonObject data() {
        return data;
    }

    // ---- routing ----

    private MockResponse route(RecordedRequest req) {
        HttpUrl url = req.getRequestUrl();
        List<String> p = new ArrayList<>(url.pathSegments());
        // Empty segments are dropped, so a trailing or doubled slash still matches: /accounts/42/
        // gives [accounts, 42].
        p.removeIf(String::isEmpty);
        String m = req.getMethod();

        // Login and logos are the only routes served without a token.
        if (is(p, "v1", "login")) {
            return m.equals("POST") ? login(req) : notFound();
        }
        if (m.equals("GET") && is(p, "brands", "*", "logo")) {
            return logo(p.get(1), url);
        }
        // Without a header "Bearer <token>" carrying a token issued by login, every remaining path
        // answers 401 TOKEN_EXPIRED, unknown paths included.
        JsonObject user = sessionUser(req);
        if (user == null) {
            return error(401, "invalid_token", "TOKEN_EXPIRED");
        }
        // Account access below is decided from this object's company and billingCompany account
        // ids.
        JsonObject currentUser = user.getAsJsonObject("currentUser");

        if (m.equals("GET") && is(p, "users", "current")) {
            return json(200, currentUser);
        }
        if (m.equals("GET") && is(p, "v1", "brand", "*", "theme", "android")) {
            JsonObject themes = data.getAsJsonObject("brandThemes");
            // p.get(2) is the brand key into data.brandThemes.
            return themes.has(p.get(2)) ? json(200, themes.get(p.get(2))) : notFound();
        }
        if (m.equals("POST") && is(p, "v2", "user", "email")) {
            return sendSystemEmail(req, user);
        }
        if (m.equals("POST") && is(p, "v2", "registration")) {
            return registerChannel(req, user);
        }
        // Every path under v1/inbox goes to inbox, which answers 404 for those it does not know.
        if (p.size() >= 2 && p.get(0).equals("v1") && p.get(1).equals("inbox")) {
            return inbox(m, p, user);
        }
        // Unlike the routes under accounts, this one takes the account from the accountId query
        // parameter; a missing parameter makes account return null and so 404.
        if (m.equals("PUT") && is(p, "v1", "drivers", "*")) {
            JsonObject account = account(url.queryParameter("accountId"), currentUser);
            if (account == null) return notFound();
            return updateDriverPhone(account, p.get(2), url);
        }
        if (m.equals("GET") && is(p, "v1", "accounts", "*", "transactions", "recent")) {
            JsonObject account = account(p.get(2), currentUser);
            if (account == null) return notFound();
            return recentTransactions(account, url);
        }
        if (p.size() >= 2 && p.get(0).equals("accounts")) {
            // An account id that is not the user's own gives 404, the same as an id that does not
            // exist.
            JsonObject account = account(p.get(1), currentUser);
            if (account == null) return notFound();
            return accountRoute(m, p, account, req);
        }
        return notFound();
    }

    /**
     * is compares segment counts exactly, so each pattern below matches only paths of its own
     * length; a POST to payments/activeBanks reaches savePayment with that word as paymentId and
     * gets 404.
     */
    private MockResponse accountRoute(String m, List<String> p, JsonObject account, RecordedRequest req) {
        HttpUrl url = req.getRequestUrl();
        if (m.equals("GET") && p.size() == 2) {
            // Just accounts/{id}: the summary object kept under "account".
            return json(200, account.get("account"));
        }
        if (m.equals("GET") && is(p, "accounts", "*", "cards")) {
            return page(account.getAsJsonArray("cards"), url);
        }
        if (m.equals("POST") && is(p, "accounts", "*", "cards", "*")) {
            // p.get(3) may be a cardId or an embossed card number; reissueCard tries both.
            return reissueCard(account, p.get(3), req);
        }
        if (m.equals("POST") && is(p, "accounts", "*", "cards", "*", "status")) {
            return updateCardStatus(account, p.get(3), url.queryParameter("newStatus"));
        }
        if (m.equals("GET") && is(p, "accounts", "*", "payments", "activeBanks")) {
            JsonObject banks = new JsonObject();
            banks.add("data", account.getAsJsonArray("activeBanks"));
            return json(200, banks);
        }
        if (m.equals("GET") && is(p, "accounts", "*", "payments", "currentInvoiceSummary")) {
            return json(200, account.get("currentInvoiceSummary"));
        }
        if (m.equals("GET") && is(p, "accounts", "*", "payments", "makePaymentAvailability")) {
            return json(200, paymentAvailability(account));
        }
        if (m.equals("GET") && is(p, "accounts", "*", "payments")) {
            return page(sortedPayments(account), url);
        }
        if (m.equals("POST") && is(p, "accounts", "*", "payments")) {
            return savePayment(account, null, req);
        }
        if (m.equals("POST") && is(p, "accounts", "*", "payments", "*")) {
            return savePayment(account, p.get(3), req);
        }
        if (m.equals("DELETE") && is(p, "accounts", "*", "payments", "*")) {
            return deletePayment(account, p.get(3));
        }
        if (m.equals("GET") && is(p, "accounts", "*", "postedTransactions")) {
            // A null list means filterBy was unknown or filterValue was missing.
            JsonArray list = filterTransactions(account.getAsJsonArray("postedTransactions"), url);
            if (list == null) return error(400, "invalid_request", "UNKNOWN_ERROR");
            String toDate = url.queryParameter("toDate");
            if (toDate != null) {
                // A transaction dated exactly at toDate is kept, since only later ones are
                // dropped.
                Instant bound = parseInstant(toDate);
                if (bound == null) return error(400, "invalid_request", "UNKNOWN_ERROR");
                JsonArray bounded = new JsonArray();
                for (JsonElement t : list) {
                    Instant at = parseInstant(t.getAsJsonObject().get("transactionDate").getAsString());
                    if (!at.isAfter(bound)) bounded.add(t);
                }
                list = bounded;
            }
            // Newest first, then cut to the asked page.
            return page(sortByDateDesc(list, "transactionDate"), url);
        }
        if (m.equals("GET") && is(p, "accounts", "*", "pendingTransactions")) {
            JsonArray list = filterTransactions(account.getAsJsonArray("pendingTransactions"), url);
            if (list == null) return error(400, "invalid_request", "UNKNOWN_ERROR");
            return page(sortByDateDesc(list, "transactionDate"), url);
        }
        if (m.equals("GET") && is(p, "accounts", "*", "drivers")) {
            return page(account.getAsJsonArray("drivers"), url);
        }
        if (m.equals("POST") && is(p, "accounts", "*", "drivers", "*", "status")) {
            return updateDriverStatus(account, p.get(3), url);
        }
        return notFound();
    }

    // ---- session ----

    private MockResponse login(RecordedRequest req) {
        JsonObject body = body(req);
        // str treats blank strings as absent, so an empty username or password gives 400 rather
        // than a failed match.
        String userId = body == null ? null : str(body, "username");
        String password = body == null ? null : str(body, "password");
        if (userId == null || password == null) {
            return error(400, "invalid_request", "AUTHORIZATION_FAILED");
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            // Usernames match ignoring case, passwords exactly; the first user that matches wins.
            if (u.get("username").getAsString().equalsIgnoreCase(userId) && u.get("password").getAsString().equals(password)) {
                // 24 random bytes, two hex digits each, make a 48-character token.
                byte[] bytes = new byte[24];
                random.nextBytes(bytes);
                StringBuilder token = new StringBuilder();
                for (byte b : bytes) token.append(String.format("%02x", b));
                // Each login adds a new token, and the user's earlier tokens stay valid.
                sessions.put(token.toString(), u);
                JsonObject out = new JsonObject();
                out.addProperty("access_token", token.toString());
                out.addProperty("token_type", "bearer");
                return json(200, out);
            }
        }
        return error(401, "invalid_grant", "AUTHORIZATION_FAILED");
    }

    private JsonObject sessionUser(RecordedRequest req) {
        String auth = req.getHeader("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        // trim drops trailing spaces, so "Bearer abc " still finds token abc.
        return sessions.get(auth.substring("Bearer ".length()).trim());
    }

    /** The account data when the signed-in user belongs to it (company or billing company), else null. */
    private JsonObject account(String accountId, JsonObject currentUser) {
        if (accountId == null) return null;
        // The id must equal the accountId of the user's company or billing company and be a key of
        // data.accounts; a user entry without company or billingCompany makes this throw, which
        // dispatch answers with 500.
        boolean own = accountId.equals(currentUser.getAsJsonObject("company").get("accountId").getAsString())
                || accountId.equals(currentUser.getAsJsonObject("billingCompany").get("accountId").getAsString());
        JsonObject accounts = data.getAsJsonObject("accounts");
        return own && accounts.has(accountId) ? accounts.getAsJsonObject(accountId) : null;
    }

    // ---- cards ----

    private MockResponse updateCardStatus(JsonObject account, String cardId, String newStatus) {
        JsonObject card = find(account.getAsJsonArray("cards"), "cardId", cardId);
        if (card == null) return notFound();
        // A card already TERMINATED cannot change status, not even to TERMINATED again.
        if (newStatus == null || !CARD_STATUSES.contains(newStatus) || card.get("status").getAsString().equals("TERMINATED")) {
            return error(400, "invalid_request", "UNKNOWN_ERROR");
        }
        // The card object inside data is changed, so later card lists show the new status.
        card.addProperty("status", newStatus);
        return json(200, card);
    }

    /** The old card is terminated and a new active card with a new number takes its place. */
    private MockResponse reissueCard(JsonObject account, String cardRef, RecordedRequest req) {
        JsonArray cards = account.getAsJsonArray("cards");
        JsonObject card = find(cards, "cardId", cardRef);
        // Falls back to the embossed number when no cardId matches.
        if (card == null) card = find(cards, "embossedCardNumber", cardRef);
        if (card == null) return notFound();
        JsonObject body = body(req);
        String updateType = body == null ? null : str(body, "updateType");
        String methodId = body == null ? null : str(body, "shippingMethodId");
        String reason = body == null ? null : str(body, "reissueReason");
        boolean methodOk = false;
        JsonObject carrier = account.getAsJsonObject("account").getAsJsonObject("cardShippingCarrier");
        // The shipping method has to be one the account's carrier offers; a missing methodId
        // matches none.
        for (JsonElement sm : carrier.getAsJsonArray("shippingMethods")) {
            if (sm.getAsJsonObject().get("id").getAsString().equals(methodId)) methodOk = true;
        }
        if (!"REISSUE".equals(updateType) || !methodOk || !REISSUE_REASONS.contains(reason)
                || card.get("status").getAsString().equals("TERMINATED")) {
            return error(400, "invalid_request", "UNKNOWN_ERROR");
        }
        card.addProperty("status", "TERMINATED");
        // The copy is taken after TERMINATED is set and before reissueReason is added, so the new
        // card has no reissueReason and gets ACTIVE below.
        JsonObject fresh = card.deepCopy();
        card.addProperty("reissueReason", reason);
        String newNumber;
        // Draws five-digit numbers from 00000 to 99999 until one is unused in this account:
        // nextInt giving 42 yields "00042".
        do {
            newNumber = String.format("%05d", random.nextInt(100000));
        } while (find(cards, "embossedCardNumber", newNumber) != null);
        fresh.addProperty("cardId", UUID.randomUUID().toString());
        fresh.addProperty("embossedCardNumber", newNumber);
        fresh.addProperty("status", "ACTIVE");
        // Both cards stay in the list: the old one terminated, the new one appended at the end.
        cards.add(fresh);
        return json(200, fresh);
    }

    // ---- drivers ----

    private MockResponse updateDriverStatus(JsonObject account, String driverId, HttpUrl url) {
        JsonObject driver = find(account.getAsJsonArray("drivers"), "driverId", driverId);
        if (driver == null) return notFound();
        String newStatus = url.queryParameter("newStatus");
        // The request's promptId must equal the driver's own, so a driver with no promptId can
        // never change status.
        if (newStatus == null || !DRIVER_STATUSES.contains(newStatus) || !promptMatches(driver, url.queryParameter("promptId"))) {
            return error(400, "invalid_request", "UNKNOWN_ERROR");
        }
        driver.addProperty("status", newStatus);
        // statusDate is the current time in ISO form, to whole seconds.
        driver.addProperty("statusDate", now());
        return json(200, driver);
    }

    private MockResponse updateDriverPhone(JsonObject account, String driverId, HttpUrl url) {
        JsonObject driver = find(account.getAsJsonArray("drivers"), "driverId", driverId);
        if (driver == null) return notFound();
        String phone = url.queryParameter("cellPhoneNumber");
        // Accepts 7 to 15 digits with an optional leading plus: +15551234567 passes, 555-1234
        // fails on the dash.
        if (phone == null || !phone.matches("\\+?[0-9]{7,15}") || !promptMatches(driver, url.queryParameter("promptId"))) {
            return error(400, "invalid_request", "UNKNOWN_ERROR");
        }
        driver.addProperty("cellPhoneNumber", phone);
        return json(200, driver);
    }

    /**
     * Both promptIds must be present and equal as strings; a JSON null on the driver never
     * matches.
     */
    private static boolean promptMatches(JsonObject driver, String promptId) {
        JsonElement own = driver.get("promptId");
        return promptId != null && own != null && !own.isJsonNull() && own.getAsString().equals(promptId);
    }

    // ---- transactions ----

    /** Applies filterBy=card|driver with filterValue; null when the filter is malformed. */
    private static JsonArray filterTransactions(JsonArray all, HttpUrl url) {
        String by = url.queryParameter("filterBy");
        String value = url.queryParameter("filterValue");
        // Without filterBy a deep copy of the whole list comes back.
        if (by == null) return all.deepCopy();
        // card filters on cardId and driver on promptId; any other filterBy is malformed.
        String field = by.equals("card") ? "cardId" : by.equals("driver") ? "promptId" : null;
        if (field == null || value == null) return null;
        JsonArray out = new JsonArray();
        for (JsonElement t : all) {
            JsonElement v = t.getAsJsonObject().get(field);
            // Matching elements are added as they are, so the result shares its objects with data.
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) out.add(t);
        }
        return out;
    }

    private MockResponse recentTransactions(JsonObject account, HttpUrl url) {
        int number;
        try {
            // A missing or non-numeric number makes parseInt throw NumberFormatException, which
            // gives 400.
            number = Integer.parseInt(url.queryParameter("number"));
        } catch (RuntimeException e) {
            return error(400, "invalid_request", "UNKNOWN_ERROR");
        }
        JsonObject out = new JsonObject();
        // The newest number posted and number pending transactions, each counted on its own; a
        // number of zero or less gives empty arrays.
        out.add("postedTransactions", first(sortByDateDesc(account.getAsJsonArray("postedTransactions"), "transactionDate"), number));
        out.add("pendingTransactions", first(sortByDateDesc(account.getAsJsonArray("pendingTransactions"), "transactionDate"), number));
        return json(200, out);
    }

    // ---- payments ----

    private JsonArray sortedPayments(JsonObject account) {
        // The sorted list holds the same objects as data; in the sort, Boolean order puts false
        // (any status but COMPLETE) ahead of true, so the order is open payments, then COMPLETE
        // ones by scheduledDate, latest first.
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : account.getAsJsonArray("payments")) list.add(e.getAsJsonObject());
        // scheduled ones first (the app reads the scheduled payment at index 0), then newest first
        list.sort(Comparator.<JsonObject, Boolean>comparing(o -> o.get("status").getAsString().equals("COMPLETE"))
                .thenComparing(o -> parseInstant(o.get("scheduledDate").getAsString()), Comparator.reverseOrder()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /**
     * The first payment in stored order whose status is not COMPLETE; savePayment and
     * paymentAvailability treat it as the open payment.
     */
    private static JsonObject scheduledPayment(JsonObject account) {
        for (JsonElement e : account.getAsJsonArray("payments")) {
            if (!e.getAsJsonObject().get("status").getAsString().equals("COMPLETE")) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * makePaymentAllowed needs a bank, no open payment, no direct debit and a balance above zero;
     * each shouldDisplay flag names one blocking reason, and several can be true at once, so a
     * balance of 0 with no bank sets both those messages.
     */
    private JsonObject paymentAvailability(JsonObject account) {
        boolean noBank = account.getAsJsonArray("activeBanks").size() == 0;
        boolean outstanding = scheduledPayment(account) != null;
        boolean directDebit = account.get("directDebitEnabled").getAsBoolean();
        BigDecimal balance = account.getAsJsonObject("currentInvoiceSummary").get("currentBalance").getAsBigDecimal();
        boolean paidUp = balance.signum() <= 0;
        JsonObject out = new JsonObject();
        out.addProperty("makePaymentAllowed", !noBank && !outstanding && !directDebit && !paidUp);
        out.addProperty("shouldDisplayBankAccountSetupMessage", noBank);
        out.addProperty("shouldDisplayCurrentBalanceDueMessage", paidUp);
        out.addProperty("shouldDisplayDirectDebitEnabledMessage", directDebit);
        out.addProperty("shouldDisplayOutstandingPaymentMessage", outstanding);
        return out;
    }

    /** Creates a scheduled payment (paymentId null) or updates the scheduled payment paymentId. */
    private MockResponse savePayment(JsonObject account, String paymentId, RecordedRequest req) {
        JsonObject payment = null;
        // An update needs an existing payment that is not COMPLETE; a new payment is refused while
        // scheduledPayment finds an open one.
        if (paymentId != null) {
            payment = find(account.getAsJsonArray("payments"), "id", paymentId);
            if (payment == null) return notFound();
            if (payment.get("status").getAsString().equals("COMPLETE")) return error(400, "invalid_request", "UNKNOWN_ERROR");
        } else if (scheduledPayment(account) != null) {
            return error(400, "invalid_request", "UNKNOWN_ERROR");
        }
        JsonObject body = body(req);
        BigDecimal amount = null;
        Instant date = null;
        JsonObject bank = null;
        if (body != null) {
            // A missing amount makes get return null and the call throw; the catch leaves amount
            // null, and the check below answers 400.
            try {
                amount = body.get("amount").getAsBigDecimal();
            } catch (RuntimeException ignored) {
            }
            JsonElement d = body.get("scheduledDate");
            date = d == null || !d.isJsonPrimitive() ? null : parseInstant(d.getAsString());
            String bankId = str(body, "bankAccountId");
            if (bankId != null) bank = find(account.getAsJsonArray("activeBanks"), "id", bankId);
        }
        BigDecimal balance = account.getAsJsonObject("currentInvoiceSummary").get("currentBalance").getAsBigDecimal();
        // The amount must be above zero and at most currentBalance, the bank one of activeBanks,
        // and the date no more than 24 hours past: with balance 100.00, 100.00 passes and 100.01
        // fails.
        if (amount == null || amount.signum() <= 0 || amount.compareTo(balance) > 0 || date == null || bank == null
                || date.isBefore(Instant.now().minusSeconds(24 * 3600))) {
            return error(400, "invalid_request", "UNKNOWN_ERROR");
        }
        if (payment == null) {
            payment = new JsonObject();
            payment.addProperty("id", UUID.randomUUID().toString());
            // A new payment gets a nine-digit confirmation number from 100000000 to 999999999.
            payment.addProperty("confirmationNumber", String.valueOf(100000000 + random.nextInt(900000000)));
            payment.addProperty("method", "ONLINE");
            payment.addProperty("status", "SCHEDULED");
            account.getAsJsonArray("payments").add(payment);
        }
        // An update rewrites amount, bank and date but keeps id, status and confirmation number.
        payment.add("amount", new JsonPrimitive(amount));
        // A deep copy, so the payment keeps the bank details as they were at save time.
        payment.add("bankAccount", bank.deepCopy());
        payment.addProperty("scheduledDate", DateTimeFormatter.ISO_INSTANT.format(date));
        return json(200, payment);
    }

    private MockResponse deletePayment(JsonObject account, String paymentId) {
        JsonArray payments = account.getAsJsonArray("payments");
        JsonObject payment = find(payments, "id", paymentId);
        if (payment == null) return notFound();
        // Only open payments can be deleted.
        if (payment.get("status").getAsString().equals("COMPLETE")) return error(400, "invalid_request", "UNKNOWN_ERROR");
        // Removes the payment from the array inside data; 204 goes back with no body.
        payments.remove(payment);
        return new MockResponse().setResponseCode(204);
    }

    // ---- brand logo (the image service, served without a session) ----

    /** A PNG of the asked width and height, filled with the brand's primary colour. */
    private MockResponse logo(String brand, HttpUrl url) {
        JsonObject theme = data.getAsJsonObject("brandThemes").getAsJsonObject(brand);
        if (theme == null) return notFound();
        // width and height must be integers; a missing or bad one makes parseInt throw, which
        // dispatch answers with 500.
        int width = Integer.parseInt(url.queryParameter("width"));
        int height = Integer.parseInt(url.queryParameter("height"));
        // primaryColor is read as #RRGGBB without the '#', so "#1A2B3C" gives 0x1A2B3C.
        int rgb = Integer.parseInt(theme.get("primaryColor").getAsString().substring(1), 16);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) image.setRGB(x, y, rgb);
        }
        Buffer png = new Buffer();
        try {
            // The PNG is written straight into the okio Buffer that becomes the body.
            ImageIO.write(image, "png", png.outputStream());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/png").setBody(png);
    }

    // ---- inbox, email, registration ----

    private MockResponse inbox(String m, List<String> p, JsonObject user) {
        JsonArray items = user.getAsJsonArray("inbox");
        if (m.equals("GET") && p.size() == 2) {
            JsonArray out = new JsonArray();
            // Newest first by timestamp, each item a copy without its read flag.
            for (JsonElement e : sortByDateDesc(items, "timestamp")) out.add(withoutRead(e.getAsJsonObject()));
            return json(200, out);
        }
        if (m.equals("GET") && is(p, "v1", "inbox", "unread", "count")) {
            int count = 0;
            // Counts items whose read is false; the count goes back as plain text, not JSON.
            for (JsonElement e : items) if (!e.getAsJsonObject().get("read").getAsBoolean()) count++;
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/plain; charset=utf-8")
                    .setBody(String.valueOf(count));
        }
        if (m.equals("GET") && is(p, "v1", "inbox", "item", "*")) {
            JsonObject item = find(items, "id", p.get(3));
            return item == null ? notFound() : json(200, withoutRead(item));
        }
        if (m.equals("POST") && is(p, "v1", "inbox", "read")) {
            // Marks every item of the user read at once.
            for (JsonElement e : items) e.getAsJsonObject().addProperty("read", true);
            return new MockResponse().setResponseCode(200);
        }
        return notFound();
    }

    /**
     * A deep copy, so removing read leaves the stored item as it was.
     */
    private static JsonObject withoutRead(JsonObject item) {
        JsonObject copy = item.deepCopy();
        copy.remove("read");
        return copy;
    }

    private MockResponse sendSystemEmail(RecordedRequest req, JsonObject user) {
        JsonObject body = body(req);
        // The three target fields must be non-blank and targetEmail must contain '@'.
        if (body == null || str(body, "targetName") == null || str(body, "targetAccount") == null
                || str(body, "targetEmail") == null || !str(body, "targetEmail").contains("@")) {
            return error(400, "invalid_request", "UNKNOWN_ERROR");
        }
        // the mail that went out, as a mail service would log it
        if (!user.has("sentEmails")) user.add("sentEmails", new JsonArray());
        // The request body is stored on the user entry, where data() shows it.
        user.getAsJsonArray("sentEmails").add(body);
        return new MockResponse().setResponseCode(200);
    }

    private MockResponse registerChannel(RecordedRequest req, JsonObject user) {
        JsonObject body = body(req);
        // territory only has to be present, even as JSON null; the other three must be non-blank.
        if (body == null || str(body, "deviceIdentification") == null || str(body, "operatingSystem") == null
                || str(body, "language") == null || !body.has("territory")) {
            return error(400, "invalid_request", "UNKNOWN_ERROR");
        }
        // the device tokens that pushes for this user go to
        if (!user.has("registrations")) user.add("registrations", new JsonArray());
        // Each call appends, so registering the same device twice stores its token twice.
        user.getAsJsonArray("registrations").add(body.get("deviceIdentification"));
        return new MockResponse().setResponseCode(200);
    }

    // ---- helpers ----

    private static boolean is(List<String> p, String... pattern) {
        // "*" matches any one segment: [accounts, 7, cards] matches (accounts, *, cards) but not
        // (accounts, *).
        if (p.size() != pattern.length) return false;
        for (int i = 0; i < pattern.length; i++) {
            if (!pattern[i].equals("*") && !pattern[i].equals(p.get(i))) return false;
        }
        return true;
    }

    /** One page of list by pageNumber (from 0) and pageSize; without them, the whole list. */
    private static MockResponse page(JsonArray list, HttpUrl url) {
        int number = 0;
        // Without pageSize the page is the whole list, at least 1 so an empty list still passes
        // the check below.
        int size = Math.max(list.size(), 1);
        try {
            if (url.queryParameter("pageNumber") != null) number = Integer.parseInt(url.queryParameter("pageNumber"));
            if (url.queryParameter("pageSize") != null) size = Integer.parseInt(url.queryParameter("pageSize"));
        } catch (NumberFormatException e) {
            return error(400, "invalid_request", "UNKNOWN_ERROR");
        }
        if (number < 0 || size <= 0) return error(400, "invalid_request", "UNKNOWN_ERROR");
        JsonArray data = new JsonArray();
        // Indexes are long so number times size cannot overflow an int; pageNumber 2 with pageSize
        // 10 on 25 items gives items 20 to 24, and a page past the end gives an empty data array.
        for (long i = (long) number * size; i < Math.min((long) (number + 1) * size, list.size()); i++) {
            data.add(list.get((int) i));
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        // totalResults is the length of the whole list, not of the page.
        out.addProperty("totalResults", list.size());
        return json(200, out);
    }

    /**
     * An n above the list size gives the whole list; zero or less gives an empty one.
     */
    private static JsonArray first(JsonArray list, int n) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(n, list.size()); i++) out.add(list.get(i));
        return out;
    }

    private static JsonArray sortByDateDesc(JsonArray list, String field) {
        List<JsonElement> items = new ArrayList<>();
        list.forEach(items::add);
        // Latest date first, in a new array that shares its element objects with the input.
        items.sort(Comparator.comparing((JsonElement e) -> parseInstant(e.getAsJsonObject().get(field).getAsString())).reversed());
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    /**
     * The first element whose field equals value as a string; a missing field, a JSON null or a
     * null value never matches.
     */
    private static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject body(RecordedRequest req) {
        try {
            // readUtf8 consumes the body, and empty text, invalid JSON or a non-object all give
            // null.
            JsonElement e = JsonParser.parseString(req.getBody().readUtf8());
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The non-blank string value of key, else null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A number primitive counts as its text, so 5 gives "5".
        if (e == null || !e.isJsonPrimitive() || e.getAsString().trim().isEmpty()) return null;
        return e.getAsString();
    }

    /** ISO zoned/offset date-time, or the app's "yyyy-MM-dd'T'HH:mm:ss.SSSZ" form; null if neither. */
    static Instant parseInstant(String s) {
        try {
            // First tries ISO with zone or offset such as +02:00; the fallback takes an offset
            // without a colon such as +0200 and needs exactly three fraction digits.
            return ZonedDateTime.parse(s).toInstant();
        } catch (RuntimeException e) {
            try {
                return ZonedDateTime.parse(s, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")).toInstant();
            } catch (RuntimeException e2) {
                return null;
            }
        }
    }

    private static String now() {
        // Cut to whole seconds so ISO_INSTANT writes no fraction.
        return DateTimeFormatter.ISO_INSTANT.format(Instant.now().truncatedTo(ChronoUnit.SECONDS));
    }

    private static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    /** Body in the shape of model/ServerError. */
    private static MockResponse error(int code, String error, String description) {
        // Every error answer, the 500 from dispatch included, gets this JSON body with error and
        // errorDescription.
        JsonObject out = new JsonObject();
        out.addProperty("error", error);
        out.addProperty("errorDescription", description);
        return json(code, out);
    }

    /**
     * Unknown paths and ids the user cannot reach share this one 404.
     */
    private static MockResponse notFound() {
        return error(404, "not_found", "UNKNOWN_ERROR");
    }
}
