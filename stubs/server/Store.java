// Stand-in for the app's back end, state side: the seed data (seed.json) and the accounts, reservations, invoices and other records made at run time, all in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/** Everything the back end knows. Callers hold the Store's monitor while they read or change it. */
final class Store {

    static final long HOUR = 3600_000L;
    static final long DAY = 24 * HOUR;

    static final class User {
        String guid;
        int userId;
        String email;
        String password;
        String firstName;
        String lastName;
        String dateOfBirth;
        String phoneNumber;
        String addressOne;
        String addressTwo;
        String city;
        String region;
        String postalCode;
        String country;
        int stateId;
        List<Integer> programIds = new ArrayList<>();
        List<Integer> communities = new ArrayList<>();
        Integer preferredMarket;
        String role = "participant";
        String referralCode;
        /** basic, license, active: how far enrollment got. */
        String enrollment = "basic";
        String licenseNumber;
        String licenseExpiry;
        String licenseState;
        String licenseCountry;
        int licenseStatus;
        String tlcNumber;
        Long tlcExpiry;
        String cardBrand;
        String cardLastFour;
        int cardExpireMonth;
        int cardExpireYear;
        String paymentToken;
        boolean smsOptIn;
        /** legal document id to accepted (true) or declined (false). */
        Map<Integer, Boolean> consents = new LinkedHashMap<>();
        /** promo codes in the user's wallet, with the time each was added. */
        Map<String, Long> promos = new LinkedHashMap<>();
        List<String> passwordResets = new ArrayList<>();
        List<String> enrollEmails = new ArrayList<>();
    }

    static final class Reservation {
        String id;
        String guid;
        String userGuid;
        int vehicleId;
        int stationId;
        int dropOffStationId;
        long start;
        long end;
        Long actualStart;
        Long actualEnd;
        /** upcoming, active, ended, cancelled */
        String status = "upcoming";
        String promoCode;
        String quoteId;
        String ldw;
        int rentalType;
        int programId;
        int installments;
        boolean locked = true;
        List<String> vehicleCommands = new ArrayList<>();
        JsonObject feedback;
        List<JsonElement> surveys = new ArrayList<>();
        Map<String, Integer> reportImages = new LinkedHashMap<>();
        String digitalKeyPublicKey;
        int keyIssues;
        String endLatitude;
        String endLongitude;
    }

    static final class Invoice {
        String id;
        String number;
        String userGuid;
        String reservationId;
        int programId;
        long date;
        double subTotal;
        double tax;
        double discount;
        double total;
        double paid;
        String status = "Outstanding";
        String currencyCode;
        String currencySymbol;
        String timezone;
        List<JsonObject> lineItems = new ArrayList<>();
        List<JsonObject> transactions = new ArrayList<>();
    }

    static final class Quote {
        String id;
        String userGuid;
        JsonObject data;
    }

    final JsonObject seed;
    final int port;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new LinkedHashMap<>();
    final Map<String, Reservation> reservations = new LinkedHashMap<>();
    final Map<String, Invoice> invoices = new LinkedHashMap<>();
    final Map<String, Quote> quotes = new LinkedHashMap<>();
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    final Map<String, JsonObject> supportForms = new LinkedHashMap<>();
    final Map<String, JsonObject> pushRegistrations = new LinkedHashMap<>();
    final Map<String, JsonObject> pushDevices = new LinkedHashMap<>();
    final Map<String, String> paymentSessions = new LinkedHashMap<>();
    final List<JsonElement> serverLogs = new ArrayList<>();
    final Map<Integer, Integer> communityMembers = new LinkedHashMap<>();
    final AtomicInteger sequence = new AtomicInteger(1000);

    final Map<Integer, JsonObject> markets = new LinkedHashMap<>();
    final Map<Integer, JsonObject> stations = new LinkedHashMap<>();
    final Map<Integer, JsonObject> vehicles = new LinkedHashMap<>();
    final Map<Integer, JsonObject> models = new LinkedHashMap<>();
    final Map<Integer, JsonObject> communities = new LinkedHashMap<>();
    final Map<String, JsonObject> promoCodes = new LinkedHashMap<>();
    final List<JsonObject> legalDocuments = new ArrayList<>();

    Store(JsonObject seed, int port) {
        this.seed = seed;
        this.port = port;
        for (JsonElement e : seed.getAsJsonArray("markets")) {
            markets.put(e.getAsJsonObject().get("marketId").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("stations")) {
            stations.put(e.getAsJsonObject().get("station_id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("vehicles")) {
            vehicles.put(e.getAsJsonObject().get("vehicle_id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("vehicleModels")) {
            models.put(e.getAsJsonObject().get("model_id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("communities")) {
            communities.put(e.getAsJsonObject().get("communityId").getAsInt(), e.getAsJsonObject());
            communityMembers.put(e.getAsJsonObject().get("communityId").getAsInt(), 0);
        }
        for (JsonElement e : seed.getAsJsonArray("promos")) {
            promoCodes.put(e.getAsJsonObject().get("discountCode").getAsString().toUpperCase(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("legalDocuments")) {
            legalDocuments.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            addSeedUser(e.getAsJsonObject());
        }
    }

    /** Reads seed.json: the path in system property stubserver.seed, the class path, or stubs/server/ below the working directory. */
    static JsonObject loadSeed() throws IOException {
        String configured = System.getProperty("stubserver.seed");
        File file = configured != null ? new File(configured) : new File("stubs/server/seed.json");
        if (configured == null && !file.exists()) {
            InputStream in = Store.class.getResourceAsStream("seed.json");
            if (in != null) {
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return new JsonParser().parse(reader).getAsJsonObject();
                }
            }
        }
        return new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private void addSeedUser(JsonObject s) {
        User u = new User();
        u.guid = newGuid();
        u.userId = sequence.incrementAndGet();
        u.email = s.get("email").getAsString();
        u.password = s.get("password").getAsString();
        u.firstName = Http.str(s, "firstName");
        u.lastName = Http.str(s, "lastName");
        u.dateOfBirth = Http.str(s, "dateOfBirth");
        u.phoneNumber = Http.str(s, "phoneNumber");
        u.addressOne = Http.str(s, "addressOne");
        u.city = Http.str(s, "city");
        u.region = Http.str(s, "region");
        u.postalCode = Http.str(s, "postalCode");
        u.country = Http.str(s, "country");
        for (JsonElement p : s.getAsJsonArray("programIds")) {
            u.programIds.add(p.getAsInt());
        }
        for (JsonElement c : s.getAsJsonArray("communities")) {
            u.communities.add(c.getAsInt());
            communityMembers.put(c.getAsInt(), communityMembers.get(c.getAsInt()) + 1);
        }
        u.preferredMarket = Http.integer(s, "preferredMarket");
        u.role = Http.str(s, "role");
        u.referralCode = Http.str(s, "referralCode");
        JsonObject license = s.getAsJsonObject("license");
        u.licenseNumber = Http.str(license, "license_number");
        u.licenseExpiry = Http.str(license, "date_of_expiry");
        u.licenseState = Http.str(license, "state");
        u.licenseCountry = Http.str(license, "country");
        u.licenseStatus = license.get("status").getAsInt();
        JsonObject payment = s.getAsJsonObject("payment");
        if (payment != null) {
            u.cardBrand = Http.str(payment, "brand");
            u.cardLastFour = Http.str(payment, "last_four");
            u.cardExpireMonth = payment.get("expire_month").getAsInt();
            u.cardExpireYear = payment.get("expire_year").getAsInt();
            u.paymentToken = newGuid();
        }
        u.enrollment = s.has("enrollment") ? s.get("enrollment").getAsString() : "active";
        for (JsonObject doc : legalDocuments) {
            if (u.programIds.contains(doc.get("program_id").getAsInt())) {
                u.consents.put(doc.get("document_id").getAsInt(), true);
            }
        }
        users.put(u.guid, u);
    }

    static String newGuid() {
        return UUID.randomUUID().toString().toUpperCase();
    }

    String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    User userByEmail(String email) {
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    String newSession(User u) {
        String token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime());
        sessions.put(token, u.guid);
        return token;
    }

    Reservation reservation(String idOrGuid) {
        if (idOrGuid == null) {
            return null;
        }
        Reservation r = reservations.get(idOrGuid);
        if (r != null) {
            return r;
        }
        for (Reservation candidate : reservations.values()) {
            if (candidate.guid.equalsIgnoreCase(idOrGuid)) {
                return candidate;
            }
        }
        return null;
    }

    JsonObject country(String code) {
        JsonObject countries = seed.getAsJsonObject("countries");
        return countries.has(code) ? countries.getAsJsonObject(code) : countries.getAsJsonObject("US");
    }

    JsonObject marketOfStation(int stationId) {
        JsonObject station = stations.get(stationId);
        return station == null ? null : markets.get(station.get("market_id").getAsInt());
    }

    JsonObject countryOfStation(int stationId) {
        JsonObject market = marketOfStation(stationId);
        return country(market == null ? "US" : market.get("country").getAsString());
    }

    JsonObject modelOf(JsonObject vehicle) {
        return models.get(vehicle.get("model_id").getAsInt());
    }

    /** Reservations holding the vehicle (not cancelled, not ended) that overlap [start, end). */
    List<Reservation> holding(int vehicleId, long start, long end, Reservation except) {
        List<Reservation> result = new ArrayList<>();
        for (Reservation r : reservations.values()) {
            if (r == except || r.vehicleId != vehicleId) {
                continue;
            }
            if (r.status.equals("cancelled") || r.status.equals("ended")) {
                continue;
            }
            if (r.start < end && start < r.end) {
                result.add(r);
            }
        }
        return result;
    }

    List<Reservation> upcomingOf(int vehicleId, long after) {
        List<Reservation> result = new ArrayList<>();
        for (Reservation r : reservations.values()) {
            if (r.vehicleId == vehicleId && (r.status.equals("upcoming") || r.status.equals("active")) && r.end > after) {
                result.add(r);
            }
        }
        result.sort((a, b) -> Long.compare(a.start, b.start));
        return result;
    }

    /**
     * Rental price of [start, end) for a model: whole weeks at the weekly rate, the days left at the daily rate
     * and the hours left at the hourly rate but never more than one more day, and those never more than one more week;
     * a model with a monthly rate only bills each begun 30 days at it.
     */
    static double rentalPrice(JsonObject model, long start, long end) {
        long hours = Math.max(1, (end - start + HOUR - 1) / HOUR);
        if (!model.has("hourly") && !model.has("daily")) {
            return Http.round((hours + 30 * 24 - 1) / (30 * 24) * model.get("monthly").getAsDouble());
        }
        long days = hours / 24;
        long rest = hours % 24;
        double hourly = model.get("hourly").getAsDouble();
        double daily = model.get("daily").getAsDouble();
        double weekly = model.get("weekly").getAsDouble();
        return Http.round(days / 7 * weekly + Math.min(days % 7 * daily + Math.min(rest * hourly, daily), weekly));
    }

    /** Discount a promo gives on an amount: flat (amountType 1) or percent (2), never more than the amount. */
    static double discount(JsonObject promo, double amount) {
        if (promo == null) {
            return 0;
        }
        double value = promo.get("amount").getAsDouble();
        double off = promo.get("amountType").getAsInt() == 2 ? amount * value / 100.0 : value;
        return Http.round(Math.min(off, amount));
    }

    JsonObject ldwPlan(String type) {
        if (type == null) {
            return null;
        }
        for (JsonElement e : seed.getAsJsonArray("ldwPlans")) {
            if (e.getAsJsonObject().get("type").getAsString().equalsIgnoreCase(type)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonArray ldwPlans() {
        return seed.getAsJsonArray("ldwPlans");
    }
}
