// Stand-in for the app's back end (the REST services behind api/GMApiService and api/MobileApiService): an HTTP server on the loopback address that answers every call from in-memory state seeded by seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import server.Http.Failure;
import server.Store.Invoice;
import server.Store.Reservation;
import server.Store.User;

/**
 * The GM API lives under /api/ and the mobile API at the root (its paths start with /v1, /v2, /v3),
 * matching the api and mobile-api URLs in the app's region settings. GM errors come back as HTTP
 * 4xx with {status, code, message}, the body the app's ErrorUtils reads into APIError; mobile API
 * refusals come back as HTTP 200 with status "error" and codes[], which is what the app's callers
 * of those calls read. A missing or unknown session token is HTTP 401, which the app's
 * ErrorInterceptor handles. Start: {@code stubs/server/run.sh [port]} or {@link #start(int)}.
 */
public final class BackEnd {

    public static final int DEFAULT_PORT = 18080;

    private interface Handler {
        JsonElement handle(Http r) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String regex, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.handler = handler;
        }
    }

    private static BackEnd running;

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    final Store store;
    private final List<Route> routes = new ArrayList<>();

    private BackEnd(int port) throws IOException {
        server = bind(port);
        store = new Store(Store.loadSeed(), server.getAddress().getPort());
        gmRoutes();
        mobileRoutes();
        server.createContext("/", exchange -> {
            Http r = new Http(exchange);
            try {
                dispatch(r);
            } catch (Failure f) {
                r.send(f.httpStatus, Http.errorBody(f.code, f.getMessage()));
            } catch (RuntimeException e) {
                r.send(500, Http.errorBody(10000, String.valueOf(e)));
            }
        });
        server.setExecutor(executor);
        server.start();
    }

    /** Binds the port, waiting up to two minutes while another run on this machine holds it. */
    private static HttpServer bind(int port) throws IOException {
        long end = System.currentTimeMillis() + 120_000;
        while (true) {
            try {
                return HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException interrupted) {
                    throw e;
                }
            }
        }
    }

    /** Starts the back end on 127.0.0.1 (port 0 picks a free one); a running one is stopped first. */
    public static synchronized BackEnd start(int port) throws IOException {
        stop();
        running = new BackEnd(port);
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    public static synchronized BackEnd running() {
        return running;
    }

    public int port() {
        return store.port;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackEnd backEnd = start(port);
        System.out.println("Back-end stand-in listening on http://127.0.0.1:" + backEnd.port() + "/ (GM API /api/, mobile API /)");
    }

    private void dispatch(Http r) throws IOException {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(r.method)) {
                continue;
            }
            r.params = new String[m.groupCount()];
            for (int i = 0; i < m.groupCount(); i++) {
                r.params[i] = m.group(i + 1);
            }
            JsonElement reply;
            synchronized (store) {
                reply = route.handler.handle(r);
            }
            if (reply != null) {
                r.send(200, reply);
            }
            return;
        }
        if (pathKnown) {
            throw new Failure(405, 16000, r.method + " is not defined for " + r.path);
        }
        throw new Failure(404, 52000, "No resource at " + r.path);
    }

    private void on(String method, String regex, Handler handler) {
        routes.add(new Route(method, regex, handler));
    }

    // ------------------------------------------------------------------------------------------
    // sessions

    /** The signed-in user: Authorization is "uas-user TOKEN" on the GM API and "TOKEN" on the mobile API. */
    private User auth(Http r) {
        User u = userOfToken(r.header("Authorization"));
        if (u == null) {
            throw new Failure(401, 11011, "Missing or expired session token");
        }
        return u;
    }

    private User userOfToken(String header) {
        if (header == null) {
            return null;
        }
        String token = header.trim();
        if (token.regionMatches(true, 0, "uas-user ", 0, 9)) {
            token = token.substring(9).trim();
        }
        String guid = store.sessions.get(token);
        return guid == null ? null : store.users.get(guid);
    }

    /** The signed-in user, who must be the one the path names. */
    private User authAs(Http r, String guid) {
        User u = auth(r);
        if (!u.guid.equalsIgnoreCase(guid)) {
            throw new Failure(403, 11002, "Not authorized for user " + guid);
        }
        return u;
    }

    /**
     * Enrollment steps run before sign-in: they carry the enroll token when the app has one, else
     * the guid of an account whose enrollment is not finished yet.
     */
    private User enrolling(Http r, String guid) {
        User byToken = userOfToken(r.header("Authorization"));
        if (byToken != null) {
            if (!byToken.guid.equalsIgnoreCase(guid)) {
                throw new Failure(403, 11002, "Not authorized for user " + guid);
            }
            return byToken;
        }
        User u = store.users.get(guid);
        if (u == null) {
            throw new Failure(404, 52001, "User not found");
        }
        if (u.enrollment.equals("active")) {
            throw new Failure(401, 11011, "Enrollment is complete; sign in first");
        }
        return u;
    }

    private Reservation ownReservation(User u, String id) {
        Reservation res = store.reservation(id);
        if (res == null || !res.userGuid.equals(u.guid)) {
            throw new Failure(404, 52004, "Reservation not found");
        }
        return res;
    }

    private static JsonObject success() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        return o;
    }

    private static JsonObject success(JsonElement data) {
        JsonObject o = success();
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    /** A refusal in the mobile API's form: HTTP 200, status "error", codes[]. */
    private static Failure refusal(int code, String message) {
        return new Failure(200, code, message);
    }

    // ------------------------------------------------------------------------------------------
    // GM API

    private void gmRoutes() {
        on("POST", "/api/enroll", this::enroll);
        on("POST", "/api/enroll/([^/]+)/driverlicense", this::enrollLicense);
        on("POST", "/api/enroll/([^/]+)/addcommunity", this::addCommunity);
        on("POST", "/api/v2/enroll/quote", this::enrollQuote);
        on("PUT", "/api/users/tlc", this::putTlc);
        on("GET", "/api/users/([^/]+)/tlc", r -> {
            User u = authAs(r, r.param(0));
            JsonObject data = new JsonObject();
            data.addProperty("tlc_number", u.tlcNumber);
            data.addProperty("tlc_expiration_date", u.tlcExpiry == null ? null : Http.iso(u.tlcExpiry));
            // With none on file the record comes with empty fields: the app's TLC page reads them to fill its form.
            return success(data);
        });
        on("GET", "/api/users/([^/]+)/groups", this::groups);
        on("GET", "/api/users/([^/]+)", r -> myInfo(authAs(r, r.param(0))));
        on("PUT", "/api/users/([^/]+)", this::updateProfile);
        on("PUT", "/api/driverlicense/([^/]+)", this::updateLicense);
        on("GET", "/api/stations", this::stations);
        on("GET", "/api/station/([0-9]+)/appointment_time_slots", this::timeSlots);
        on("GET", "/api/legal", this::consentStatuses);
        on("POST", "/api/legal/([0-9]+)/([^/]+)", this::consent);
        on("GET", "/api/latestLegal/([0-9]+)", this::latestLegal);
        on("GET", "/api/legalAvailable", this::legalAvailable);
        on("GET", "/web/legal/([0-9]+)", this::legalPage);
        on("GET", "/api/markets", this::markets);
        on("GET", "/api/vehiclesavailable/([^/]+)/([^/]+)", this::vehiclesAvailable);
        on("GET", "/api/vehicle-models", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject model : store.models.values()) {
                JsonObject o = new JsonObject();
                o.addProperty("model_id", model.get("model_id").getAsInt());
                o.addProperty("model", model.get("model").getAsString());
                o.addProperty("vehicle_class_name", model.get("vehicle_class_name").getAsString());
                list.add(o);
            }
            return list;
        });
        on("GET", "/api/assets/vehicleImages/([0-9]+)\\.png", this::vehicleImage);
        on("POST", "/api/reservationbounds", this::reservationBounds);
        on("POST", "/api/reservations", this::makeReservation);
        on("POST", "/api/reservations/([^/]+)/start", this::startReservation);
        on("POST", "/api/reservations/([^/]+)/end", this::endReservation);
        on("POST", "/api/reservations/([^/]+)/feedback", r -> {
            Reservation res = ownReservation(auth(r), r.param(0));
            if (!res.status.equals("ended")) {
                throw new Failure(400, 1102, "Feedback is taken once the trip has ended");
            }
            res.feedback = r.obj();
            JsonObject o = new JsonObject();
            o.addProperty("message", "Feedback recorded for reservation " + res.id);
            return o;
        });
        on("PUT", "/api/reservationUpdate/([^/]+)", this::updateReservationTimes);
        on("POST", "/api/reservationCancel/([^/]+)/([^/]+)", this::cancelReservation);
        on("POST", "/api/fob", this::vehicleAction);
        on("GET", "/api/promo-code-participant", r -> success(wallet(auth(r), r.qInt("program_id"))));
        on("POST", "/api/promo-code-participant", this::addPromo);
        on("POST", "/api/validatePromo", this::validatePromo);
        on("DELETE", "/api/groupMemberships/([^/]+)", this::deleteMembership);
    }

    /** One failed rule of a field, as validation_messages lists it: rule name to message. */
    private static JsonObject rule(String name, String message) {
        JsonObject o = new JsonObject();
        o.addProperty(name, message);
        return o;
    }

    private JsonElement enroll(Http r) throws IOException {
        JsonObject b = r.obj();
        JsonObject problems = new JsonObject();
        for (String field : new String[]{"firstName", "lastName", "email", "password", "dateOfBirth", "phoneNumber", "country"}) {
            String v = Http.str(b, field);
            if (v == null || v.trim().isEmpty()) {
                problems.add(field, rule("isEmpty", field + " is required"));
            }
        }
        String email = Http.str(b, "email");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            problems.add("email", rule("emailAddressInvalidFormat", "email is not a valid address"));
        }
        String password = Http.str(b, "password");
        if (password != null && !password.equals(Http.str(b, "passwordCompare"))) {
            problems.add("passwordCompare", rule("notSame", "passwords do not match"));
        }
        if (problems.size() > 0) {
            JsonObject o = Http.errorBody(30001, "Invalid parameters");
            o.addProperty("status", 422);
            o.add("validation_messages", problems);
            r.send(422, o);
            return null;
        } else if (store.userByEmail(email) != null) {
            throw refusal(40007, "An account with this email already exists");
        }
        User u = new User();
        u.guid = Store.newGuid();
        u.userId = store.sequence.incrementAndGet();
        u.email = email.trim();
        u.password = password;
        u.firstName = Http.str(b, "firstName");
        u.lastName = Http.str(b, "lastName");
        u.dateOfBirth = Http.str(b, "dateOfBirth");
        u.phoneNumber = Http.str(b, "phoneNumber");
        u.addressOne = Http.str(b, "addressOne");
        u.addressTwo = Http.str(b, "addressTwo");
        u.city = Http.str(b, "city");
        u.postalCode = Http.str(b, "postalCode");
        u.country = Http.str(b, "country");
        u.region = Http.str(b, "stateAbbr");
        Integer state = Http.integer(b, "state");
        u.stateId = state == null ? 0 : state;
        u.preferredMarket = Http.integer(b, "preferredMarket");
        u.smsOptIn = Http.bool(b, "smsOptIn");
        u.referralCode = (u.firstName.replaceAll("[^A-Za-z]", "") + u.userId).toUpperCase(Locale.US);
        Integer communityId = Http.integer(b, "communityId");
        String invite = Http.str(b, "inviteCode");
        JsonObject community = communityId != null && communityId > 0 ? store.communities.get(communityId) : null;
        if (community == null && invite != null && !invite.isEmpty()) {
            community = communityByInvite(invite);
            if (community == null) {
                throw new Failure(400, 30008, "Invite code not recognised");
            }
        }
        if (community == null) {
            community = defaultCommunity(u.country, null);
        }
        if (community != null) {
            joinCommunity(u, community);
        }
        if (u.programIds.isEmpty()) {
            u.programIds.add(1);
        }
        String promo = Http.str(b, "promoCode");
        if (promo != null && !promo.isEmpty()) {
            User referrer = referrer(promo);
            if (referrer != null) {
                u.promos.put(promo.toUpperCase(Locale.US), System.currentTimeMillis());
            } else if (store.promoCodes.containsKey(promo.toUpperCase(Locale.US))) {
                u.promos.put(promo.toUpperCase(Locale.US), System.currentTimeMillis());
            }
        }
        store.users.put(u.guid, u);
        JsonObject data = new JsonObject();
        data.addProperty("userGuid", u.guid);
        data.addProperty("token", store.newSession(u));
        JsonObject o = success(data);
        o.addProperty("code", 200);
        o.addProperty("message", "Enrollment started");
        return o;
    }

    private void joinCommunity(User u, JsonObject community) {
        int id = community.get("communityId").getAsInt();
        int members = store.communityMembers.get(id);
        if (members >= community.get("capacity").getAsInt()) {
            throw new Failure(409, 40019, "Community " + community.get("name").getAsString() + " is full");
        }
        if (!u.communities.contains(id)) {
            u.communities.add(id);
            store.communityMembers.put(id, members + 1);
        }
        int program = community.get("program").getAsInt();
        if (!u.programIds.contains(program)) {
            u.programIds.add(program);
        }
    }

    private JsonObject communityByInvite(String invite) {
        for (JsonObject c : store.communities.values()) {
            if (c.get("inviteCode").getAsString().equalsIgnoreCase(invite.trim())) {
                return c;
            }
        }
        return null;
    }

    private JsonObject defaultCommunity(String country, Integer program) {
        for (JsonObject c : store.communities.values()) {
            if (c.get("isDefault").getAsBoolean() && c.get("country").getAsString().equalsIgnoreCase(country)
                    && (program == null || c.get("program").getAsInt() == program)) {
                return c;
            }
        }
        return null;
    }

    private User referrer(String code) {
        for (User other : store.users.values()) {
            if (code.equalsIgnoreCase(other.referralCode)) {
                return other;
            }
        }
        return null;
    }

    /** Checks and keeps a licence number and expiry date; a number already on another account is refused. */
    private void setLicense(User u, JsonObject b) {
        String number = Http.required(b, "license_number");
        String expiry = Http.required(b, "date_of_expiry");
        for (User other : store.users.values()) {
            if (other != u && number.equalsIgnoreCase(other.licenseNumber)) {
                throw new Failure(409, 40010, "This driver's licence is already on another account");
            }
        }
        checkExpiry(expiry);
        u.licenseNumber = number;
        u.licenseExpiry = expiry;
    }

    private JsonElement enrollLicense(Http r) {
        User u = enrolling(r, r.param(0));
        JsonObject b = r.obj();
        setLicense(u, b);
        u.licenseState = Http.str(b, "stateAbbr") != null ? Http.str(b, "stateAbbr") : Http.str(b, "stateOther");
        u.licenseCountry = Http.str(b, "countryCode") != null ? Http.str(b, "countryCode") : u.country;
        u.licenseStatus = 1;
        if (u.enrollment.equals("basic")) {
            u.enrollment = "license";
        }
        JsonObject info = new JsonObject();
        info.addProperty("addressOne", u.addressOne);
        info.addProperty("addressTwo", u.addressTwo);
        info.addProperty("city", u.city);
        info.addProperty("region", u.region);
        info.addProperty("postalCode", u.postalCode);
        JsonObject data = new JsonObject();
        data.addProperty("scriptUrl", store.baseUrl() + "/web/payment/" + u.guid);
        data.addProperty("userGuid", u.guid);
        data.add("userInfo", info);
        JsonObject o = success(data);
        o.addProperty("code", 200);
        o.addProperty("message", "Driver's licence saved");
        return o;
    }

    /** Licence expiry dates come as MM/dd/yyyy or yyyy-MM-dd; an expired one is refused. */
    private static void checkExpiry(String expiry) {
        Matcher us = Pattern.compile("(\\d{1,2})/(\\d{1,2})/(\\d{4})").matcher(expiry);
        String iso;
        if (us.matches()) {
            iso = String.format(Locale.US, "%s-%02d-%02dT23:59:59Z", us.group(3), Integer.parseInt(us.group(1)), Integer.parseInt(us.group(2)));
        } else {
            iso = expiry.length() >= 10 ? expiry.substring(0, 10) + "T23:59:59Z" : expiry;
        }
        if (Http.parseTime(iso, "date_of_expiry") < System.currentTimeMillis()) {
            throw new Failure(400, 70332, "The driver's licence has expired");
        }
    }

    private JsonElement addCommunity(Http r) {
        User u = enrollingOrSignedIn(r, r.param(0));
        JsonObject b = r.obj();
        JsonObject community = communityByInvite(Http.required(b, "inviteCode"));
        JsonObject o = new JsonObject();
        if (community == null) {
            throw new Failure(400, 30008, "Invite code not recognised");
        }
        joinCommunity(u, community);
        Integer marketId = Http.integer(b, "marketId");
        if (marketId != null && store.markets.containsKey(marketId)) {
            u.preferredMarket = marketId;
        }
        o.addProperty("status", "success");
        o.addProperty("code", 200);
        o.addProperty("message", "Joined " + community.get("name").getAsString());
        return o;
    }

    private User enrollingOrSignedIn(Http r, String guid) {
        User byToken = userOfToken(r.header("Authorization"));
        return byToken != null ? authAs(r, guid) : enrolling(r, guid);
    }

    private JsonElement enrollQuote(Http r) {
        User u = userOfToken(r.header("Authorization"));
        if (u == null) {
            throw new Failure(401, 11011, "Missing or expired session token");
        }
        JsonObject b = r.obj();
        int program = Http.integer(b, "program") == null ? 1 : Http.integer(b, "program");
        double fee = store.seed.get("enrollmentFee").getAsDouble();
        JsonArray data = new JsonArray();
        JsonArray codes = b.has("promo_codes") && b.get("promo_codes").isJsonArray() ? b.getAsJsonArray("promo_codes") : new JsonArray();
        if (codes.size() == 0) {
            data.add(enrollQuoteLine(fee, null, program));
        }
        for (JsonElement c : codes) {
            String code = Http.str(c.getAsJsonObject(), "code");
            JsonObject promo = code == null ? null : store.promoCodes.get(code.toUpperCase(Locale.US));
            if (promo == null || promo.get("programId").getAsInt() != program) {
                throw new Failure(400, 73007, "Promo code " + code + " does not apply to this enrollment");
            }
            data.add(enrollQuoteLine(fee, promo, program));
        }
        return success(data);
    }

    private JsonObject enrollQuoteLine(double fee, JsonObject promo, int program) {
        double rate = Http.round(fee - Store.discount(promo, fee));
        JsonObject line = new JsonObject();
        line.addProperty("fee", "enrollment_fee_program_" + program);
        line.addProperty("rate", rate);
        line.add("discount_details", promo == null ? JsonNull.INSTANCE : promoJson(promo, null));
        return line;
    }

    private JsonElement putTlc(Http r) {
        User u = auth(r);
        JsonObject b = r.obj();
        String number = Http.required(b, "tlc_number");
        long expiry = Http.parseTime(Http.required(b, "tlc_expiration_date"), "tlc_expiration_date");
        if (!number.matches("\\d{6,8}")) {
            throw new Failure(400, 30000, "TLC licence numbers have 6 to 8 digits");
        }
        if (expiry < System.currentTimeMillis()) {
            throw new Failure(400, 70337, "The TLC licence has expired");
        }
        u.tlcNumber = number;
        u.tlcExpiry = expiry;
        return success();
    }

    private JsonElement groups(Http r) {
        User u = authAs(r, r.param(0));
        JsonArray groups = new JsonArray();
        for (int communityId : u.communities) {
            JsonObject g = new JsonObject();
            g.addProperty("group_id", store.communities.get(communityId).get("communityGuid").getAsString());
            g.addProperty("status", 1);
            JsonArray members = new JsonArray();
            for (User other : store.users.values()) {
                if (other.communities.contains(communityId)) {
                    members.add(myInfo(other));
                }
            }
            g.add("members", members);
            groups.add(g);
        }
        return success(groups);
    }

    private JsonElement deleteMembership(Http r) throws IOException {
        User u = auth(r);
        String groupGuid = r.param(0);
        for (int communityId : new ArrayList<>(u.communities)) {
            if (store.communities.get(communityId).get("communityGuid").getAsString().equalsIgnoreCase(groupGuid)) {
                if (u.communities.size() == 1) {
                    throw new Failure(400, 11004, "The last membership cannot be removed");
                }
                u.communities.remove(Integer.valueOf(communityId));
                store.communityMembers.put(communityId, store.communityMembers.get(communityId) - 1);
                r.send(204, "application/json", new byte[0]);
                return null;
            }
        }
        throw new Failure(404, 52000, "No membership " + groupGuid);
    }

    private JsonObject myInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("status", u.enrollment.equals("active") ? 1 : 0);
        o.addProperty("guid", u.guid);
        o.addProperty("email", u.email);
        if (u.cardLastFour != null) {
            JsonObject p = new JsonObject();
            p.addProperty("name", u.cardBrand);
            p.addProperty("last_four", u.cardLastFour);
            p.addProperty("expire_month", u.cardExpireMonth);
            p.addProperty("expire_year", u.cardExpireYear);
            p.addProperty("payment_token", u.paymentToken);
            o.add("payment_profile", p);
        }
        double due = 0;
        for (Invoice invoice : store.invoices.values()) {
            if (invoice.userGuid.equals(u.guid)) {
                due += invoice.total - invoice.paid;
            }
        }
        o.addProperty("billing_status", due > 0.005 ? "past_due" : "current");
        JsonObject personal = new JsonObject();
        personal.addProperty("first_name", u.firstName);
        personal.addProperty("last_name", u.lastName);
        personal.addProperty("date_of_birth", u.dateOfBirth);
        personal.addProperty("phone_number", u.phoneNumber);
        JsonObject market = u.preferredMarket == null ? null : store.markets.get(u.preferredMarket);
        personal.addProperty("preferred_market_id", u.preferredMarket == null ? 0 : u.preferredMarket);
        personal.addProperty("preferred_market_guid", market == null ? null : market.get("marketGuid").getAsString());
        personal.addProperty("preferred_market_name", market == null ? null : market.get("name").getAsString());
        o.add("personal_info", personal);
        if (u.licenseNumber != null) {
            JsonObject dl = new JsonObject();
            dl.addProperty("state", u.licenseState);
            dl.addProperty("license_number", u.licenseNumber);
            dl.addProperty("date_of_expiry", u.licenseExpiry);
            dl.addProperty("status", u.licenseStatus);
            dl.addProperty("country", u.licenseCountry);
            o.add("driver_license", dl);
        }
        JsonObject address = new JsonObject();
        address.addProperty("line_one", u.addressOne);
        address.addProperty("line_two", u.addressTwo);
        address.addProperty("type", "home");
        address.addProperty("city", u.city);
        address.addProperty("region", u.region);
        address.addProperty("post_code", u.postalCode);
        address.addProperty("country", u.country);
        o.add("address", address);
        o.add("notes", new JsonArray());
        o.add("programs", Http.ints(u.programIds));
        o.addProperty("program_id", u.programIds.get(0));
        o.addProperty("credit_balance", Http.money(0));
        o.addProperty("account_balance", Http.round(-due));
        o.addProperty("program_name", programName(u.programIds.get(0)));
        o.addProperty("referral_code", u.referralCode);
        o.addProperty("membershipStatus", u.enrollment.equals("active") ? "active" : "pending");
        o.addProperty("membershipId", String.valueOf(u.userId));
        o.addProperty("priority_community", u.communities.isEmpty() ? 0 : u.communities.get(0));
        JsonObject access = new JsonObject();
        access.addProperty("id", "participant".equals(u.role) ? 2 : 1);
        access.addProperty("title", u.role);
        o.add("access_level", access);
        return o;
    }

    private static String programName(int programId) {
        switch (programId) {
            case 5:
                return "Australia";
            case 7:
                return "Gig";
            default:
                return "Maven";
        }
    }

    private JsonElement updateProfile(Http r) {
        User u = authAs(r, r.param(0));
        JsonObject b = r.obj();
        if (Http.str(b, "firstName") != null) u.firstName = Http.str(b, "firstName");
        if (Http.str(b, "lastName") != null) u.lastName = Http.str(b, "lastName");
        if (Http.str(b, "phoneNumber") != null) u.phoneNumber = Http.str(b, "phoneNumber");
        if (Http.str(b, "dateOfBirth") != null) u.dateOfBirth = Http.str(b, "dateOfBirth");
        if (Http.str(b, "addressOne") != null) u.addressOne = Http.str(b, "addressOne");
        if (b.has("addressTwo")) u.addressTwo = Http.str(b, "addressTwo");
        if (Http.str(b, "city") != null) u.city = Http.str(b, "city");
        if (Http.str(b, "stateAbbr") != null) u.region = Http.str(b, "stateAbbr");
        if (Http.str(b, "postalCode") != null) u.postalCode = Http.str(b, "postalCode");
        if (Http.str(b, "country") != null) u.country = Http.str(b, "country");
        Integer market = Http.integer(b, "preferredMarket");
        if (market != null) {
            if (!store.markets.containsKey(market)) {
                throw new Failure(404, 70023, "Market " + market + " does not exist");
            }
            u.preferredMarket = market;
        }
        if (b.has("driver_license") && b.get("driver_license").isJsonObject()) {
            JsonObject dl = b.getAsJsonObject("driver_license");
            if (Http.str(dl, "date_of_expiry") != null) {
                checkExpiry(Http.str(dl, "date_of_expiry"));
                u.licenseExpiry = Http.str(dl, "date_of_expiry");
            }
            if (Http.str(dl, "license_number") != null) u.licenseNumber = Http.str(dl, "license_number");
        }
        JsonObject link = new JsonObject();
        link.addProperty("rel", "self");
        link.addProperty("href", store.baseUrl() + "/api/users/" + u.guid);
        JsonObject o = new JsonObject();
        o.addProperty("response", "success");
        o.add("link", link);
        return o;
    }

    private JsonElement updateLicense(Http r) {
        User u = authAs(r, r.param(0));
        JsonObject b = r.obj();
        setLicense(u, b);
        if (Http.str(b, "stateOther") != null) {
            u.licenseState = Http.str(b, "stateOther");
        }
        Integer state = Http.integer(b, "state");
        JsonObject o = new JsonObject();
        o.addProperty("license_number", u.licenseNumber);
        o.addProperty("date_of_expiry", u.licenseExpiry);
        o.addProperty("state", state == null ? 0 : state);
        o.addProperty("stateOther", u.licenseState);
        return o;
    }

    /** q carries key::value pairs joined by "|", e.g. market::3|rental_type::all. */
    private static String qValue(String q, String key) {
        if (q == null) {
            return null;
        }
        for (String pair : q.split("\\|")) {
            int sep = pair.indexOf("::");
            if (sep > 0 && pair.substring(0, sep).equals(key)) {
                return pair.substring(sep + 2);
            }
        }
        return null;
    }

    private static List<Integer> intList(List<String> values) {
        List<Integer> list = new ArrayList<>();
        for (String v : values) {
            if (!v.isEmpty()) {
                list.add(Integer.valueOf(v));
            }
        }
        return list;
    }

    private JsonElement stations(Http r) {
        String q = r.q("q");
        String market = qValue(q, "market");
        List<Integer> programs = intList(r.qAll("program_ids[]"));
        if (qValue(q, "program") != null) {
            programs.add(Integer.valueOf(qValue(q, "program")));
        }
        JsonArray list = new JsonArray();
        for (JsonObject s : store.stations.values()) {
            if (market != null && s.get("market_id").getAsInt() != Integer.parseInt(market)) {
                continue;
            }
            if (!programs.isEmpty() && !anyIn(s.getAsJsonArray("programIds"), programs)) {
                continue;
            }
            list.add(stationJson(s));
        }
        return list;
    }

    private static boolean anyIn(JsonArray values, List<Integer> wanted) {
        for (JsonElement e : values) {
            if (wanted.contains(e.getAsInt())) {
                return true;
            }
        }
        return false;
    }

    private JsonObject stationJson(JsonObject s) {
        int id = s.get("station_id").getAsInt();
        JsonObject market = store.markets.get(s.get("market_id").getAsInt());
        JsonObject country = store.country(market.get("country").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("name", s.get("name").getAsString());
        o.addProperty("station_image", store.baseUrl() + "/api/assets/stations/" + id + ".png");
        String line1 = s.get("address_line_one").getAsString();
        o.addProperty("address", line1 + ", " + s.get("city").getAsString() + ", " + s.get("region").getAsString() + " " + s.get("post_code").getAsString());
        o.addProperty("address_line_one", line1);
        o.addProperty("address_line_two", Http.str(s, "notes"));
        o.addProperty("city", s.get("city").getAsString());
        o.addProperty("region", s.get("region").getAsString());
        o.addProperty("post_code", s.get("post_code").getAsString());
        o.addProperty("station_id", id);
        List<Integer> vehicleIds = new ArrayList<>();
        int inUse = 0;
        long now = System.currentTimeMillis();
        for (JsonObject v : store.vehicles.values()) {
            if (v.get("station_id").getAsInt() == id) {
                vehicleIds.add(v.get("vehicle_id").getAsInt());
                if (!store.holding(v.get("vehicle_id").getAsInt(), now, now + 1, null).isEmpty()) {
                    inUse++;
                }
            }
        }
        o.addProperty("capacity_used", vehicleIds.size() - inUse);
        o.addProperty("is_enabled", 1);
        o.add("vehicle_ids", Http.ints(vehicleIds));
        o.addProperty("market_id", market.get("marketId").getAsInt());
        o.addProperty("market_name", market.get("name").getAsString());
        o.addProperty("station_timezone", market.get("timezone").getAsString());
        o.addProperty("tax_area_name", market.get("region").getAsString());
        o.addProperty("tax_area_id", market.get("country").getAsString() + "-" + market.get("region").getAsString());
        o.add("market_rental_types", market.get("rental_types"));
        JsonObject currency = new JsonObject();
        currency.addProperty("id", market.get("marketId").getAsInt());
        currency.addProperty("decimal_separator", ".");
        currency.addProperty("number_separator", ",");
        currency.addProperty("currency_symbol", country.get("currencySymbol").getAsString());
        currency.addProperty("decimal_places", 2);
        currency.addProperty("count_separator", 3);
        o.add("market_currency", currency);
        JsonArray parking = new JsonArray();
        for (JsonElement p : s.getAsJsonArray("programIds")) {
            JsonObject info = new JsonObject();
            info.addProperty("station_id", id);
            info.addProperty("rentalType", p.getAsInt() == 7 ? 2 : 1);
            info.addProperty("program_id", p.getAsInt());
            info.addProperty("parkingSpots", s.get("capacity").getAsInt());
            info.addProperty("available_parking", s.get("capacity").getAsInt() - (vehicleIds.size() - inUse));
            parking.add(info);
        }
        o.add("parking_info", parking);
        o.add("blocked_days", new JsonArray());
        o.addProperty("station_type", s.get("station_type").getAsString());
        o.addProperty("immediate_enabled", true);
        o.addProperty("max_reservation_day_limit", market.get("maxTripLength").getAsInt());
        o.addProperty("min_length_hours", 1);
        o.addProperty("max_length_hours", market.get("maxTripLength").getAsInt() * 24);
        o.add("coordinates", s.get("coordinates"));
        return o;
    }

    private JsonElement timeSlots(Http r) {
        int stationId = Integer.parseInt(r.param(0));
        JsonObject station = store.stations.get(stationId);
        if (station == null) {
            throw new Failure(404, 1201, "Station " + stationId + " not found");
        }
        Integer program = r.qInt("program_id");
        List<Integer> vehicleIds = new ArrayList<>();
        for (JsonObject v : store.vehicles.values()) {
            if (v.get("station_id").getAsInt() == stationId && (program == null || v.get("program_id").getAsInt() == program)) {
                vehicleIds.add(v.get("vehicle_id").getAsInt());
            }
        }
        // Hand-over appointments: hourly from 09:00 to 17:00 UTC on the next seven days, lunch hour off.
        long today = System.currentTimeMillis() / Store.DAY * Store.DAY;
        JsonArray slots = new JsonArray();
        for (int d = 1; d <= 7; d++) {
            for (int h = 9; h < 17; h++) {
                long start = today + d * Store.DAY + h * Store.HOUR;
                int free = 0;
                for (int vehicleId : vehicleIds) {
                    if (store.holding(vehicleId, start, start + Store.HOUR, null).isEmpty()) {
                        free++;
                    }
                }
                JsonObject slot = new JsonObject();
                slot.addProperty("start", Http.iso(start));
                slot.addProperty("end", Http.iso(start + Store.HOUR));
                slot.addProperty("slots", h == 12 ? 0 : free);
                slot.addProperty("on_break", h == 12);
                slots.add(slot);
            }
        }
        return success(slots);
    }

    private List<JsonObject> documents(int programId) {
        List<JsonObject> docs = new ArrayList<>();
        for (JsonObject d : store.legalDocuments) {
            if (d.get("program_id").getAsInt() == programId) {
                docs.add(d);
            }
        }
        return docs;
    }

    private JsonObject documentById(int id) {
        for (JsonObject d : store.legalDocuments) {
            if (d.get("document_id").getAsInt() == id) {
                return d;
            }
        }
        return null;
    }

    private JsonElement consentStatuses(Http r) {
        User u = auth(r);
        Integer program = r.qInt("program_id");
        JsonArray list = new JsonArray();
        for (JsonObject d : documents(program == null ? u.programIds.get(0) : program)) {
            int id = d.get("document_id").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("type", d.get("legal_type").getAsInt());
            o.addProperty("term", d.get("version").getAsString());
            o.addProperty("url", store.baseUrl() + "/web/legal/" + id);
            o.addProperty("title", d.get("title").getAsString());
            o.addProperty("accepted", Boolean.TRUE.equals(u.consents.get(id)));
            o.addProperty("legal_document_id", id);
            o.addProperty("keep_in_app", d.get("keep_in_app").getAsBoolean());
            list.add(o);
        }
        return list;
    }

    /** legal/{type}/{decision}: the body names the document; decision "decline" or "false" declines it. */
    private JsonElement consent(Http r) {
        User u = auth(r);
        int type = Integer.parseInt(r.param(0));
        String decision = r.param(1);
        Integer docId = Http.integer(r.obj(), "legal_document_id");
        JsonObject doc = docId == null ? null : documentById(docId);
        if (doc == null) {
            throw new Failure(404, 13007, "Legal document not found");
        }
        if (doc.get("legal_type").getAsInt() != type) {
            throw new Failure(400, 30015, "Document " + docId + " is not of legal type " + type);
        }
        boolean accept = !(decision.equalsIgnoreCase("decline") || decision.equalsIgnoreCase("false"));
        if (accept && Boolean.TRUE.equals(u.consents.get(docId))) {
            throw new Failure(409, 13008, "Already consented");
        }
        u.consents.put(docId, accept);
        JsonObject data = new JsonObject();
        data.addProperty("result", accept ? "accepted" : "declined");
        return success(data);
    }

    private JsonElement latestLegal(Http r) {
        int program = Integer.parseInt(r.param(0));
        JsonArray data = new JsonArray();
        for (JsonObject d : documents(program)) {
            int id = d.get("document_id").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("legal_type", d.get("legal_type").getAsInt());
            o.addProperty("version", d.get("version").getAsString());
            o.addProperty("date", d.get("date").getAsString());
            o.addProperty("url", store.baseUrl() + "/web/legal/" + id);
            o.addProperty("title", d.get("title").getAsString());
            o.addProperty("content", d.get("content").getAsString());
            o.addProperty("document_id", id);
            data.add(o);
        }
        if (documents(program).isEmpty()) {
            throw new Failure(404, 13007, "No legal documents for program " + program);
        }
        return success(data);
    }

    /** The page at a document's url: its content as HTML. */
    private JsonElement legalPage(Http r) throws IOException {
        JsonObject doc = documentById(Integer.parseInt(r.param(0)));
        if (doc == null) {
            throw new Failure(404, 13007, "Legal document not found");
        }
        r.send(200, "text/html; charset=utf-8", ("<html><body>" + doc.get("content").getAsString() + "</body></html>").getBytes(StandardCharsets.UTF_8));
        return null;
    }

    private JsonElement legalAvailable(Http r) {
        Integer program = r.qInt("program_id");
        JsonObject data = new JsonObject();
        for (JsonObject d : documents(program == null ? 1 : program)) {
            String type = String.valueOf(d.get("legal_type").getAsInt());
            JsonArray ids = data.has(type) ? data.getAsJsonArray(type) : new JsonArray();
            ids.add(d.get("document_id").getAsInt());
            data.add(type, ids);
        }
        return success(data);
    }

    private JsonElement markets(Http r) {
        List<Integer> communities = intList(r.qAll("community_id[]"));
        List<Integer> programs = intList(r.qAll("program_id[]"));
        String country = r.q("country");
        boolean ignoreUser = Boolean.parseBoolean(r.q("ignore_user"));
        User u = ignoreUser ? null : userOfToken(r.header("Authorization"));
        JsonArray list = new JsonArray();
        for (JsonObject m : store.markets.values()) {
            if (country != null && !country.isEmpty() && !m.get("country").getAsString().equalsIgnoreCase(country)) {
                continue;
            }
            if (!programs.isEmpty() && !anyIn(m.getAsJsonArray("programIds"), programs)) {
                continue;
            }
            List<Integer> wanted = !communities.isEmpty() ? communities : u != null ? u.communities : null;
            if (wanted != null && !anyIn(m.getAsJsonArray("communities"), wanted)) {
                continue;
            }
            list.add(marketJson(m, wanted));
        }
        return list;
    }

    private JsonObject marketJson(JsonObject m, List<Integer> communities) {
        JsonObject o = new JsonObject();
        int community = m.getAsJsonArray("communities").get(0).getAsInt();
        if (communities != null) {
            for (JsonElement c : m.getAsJsonArray("communities")) {
                if (communities.contains(c.getAsInt())) {
                    community = c.getAsInt();
                    break;
                }
            }
        }
        o.addProperty("communityId", community);
        o.addProperty("marketId", m.get("marketId").getAsInt());
        o.addProperty("marketGuid", m.get("marketGuid").getAsString());
        o.addProperty("name", m.get("name").getAsString());
        o.addProperty("inviteCode", store.communities.get(community).get("inviteCode").getAsString());
        o.addProperty("city", m.get("city").getAsString());
        o.addProperty("region", m.get("region").getAsString());
        o.addProperty("country", m.get("country").getAsString());
        o.addProperty("timezone", m.get("timezone").getAsString());
        o.addProperty("latitude", m.get("latitude").getAsString());
        o.addProperty("longitude", m.get("longitude").getAsString());
        o.addProperty("status", 1);
        o.addProperty("isValid", true);
        o.add("rental_types", m.get("rental_types"));
        o.add("communities", m.get("communities"));
        o.addProperty("isVcEnabled", m.get("isVcEnabled").getAsBoolean());
        o.addProperty("localeCurrency", store.country(m.get("country").getAsString()).get("currencyCode").getAsString());
        o.addProperty("maxTripLength", m.get("maxTripLength").getAsInt());
        return o;
    }

    private JsonElement vehiclesAvailable(Http r) {
        long start = Http.parseTime(r.param(0), "startDate");
        long end = Http.parseTime(r.param(1), "endDate");
        if (end <= start) {
            throw new Failure(400, 70016, "The end of the window is before its start");
        }
        String q = r.q("q");
        String market = qValue(q, "market");
        String rentalType = qValue(q, "rental_type");
        List<Integer> programs = intList(r.qAll("program_ids[]"));
        if (qValue(q, "program") != null) {
            programs.add(Integer.valueOf(qValue(q, "program")));
        }
        String community = qValue(q, "community_id");
        JsonArray list = new JsonArray();
        for (JsonObject v : store.vehicles.values()) {
            JsonObject station = store.stations.get(v.get("station_id").getAsInt());
            if (market != null && station.get("market_id").getAsInt() != Integer.parseInt(market)) {
                continue;
            }
            if (!programs.isEmpty() && !programs.contains(v.get("program_id").getAsInt())) {
                continue;
            }
            if (rentalType != null && !rentalType.equals("all") && v.get("rental_type").getAsInt() != Integer.parseInt(rentalType)) {
                continue;
            }
            if (community != null && !anyIn(store.markets.get(station.get("market_id").getAsInt()).getAsJsonArray("communities"),
                    intList(java.util.Collections.singletonList(community)))) {
                continue;
            }
            if (!store.holding(v.get("vehicle_id").getAsInt(), start, end, null).isEmpty()) {
                continue;
            }
            list.add(vehicleJson(v, start, end));
        }
        return success(list);
    }

    private String imageUrl(JsonObject vehicle) {
        return store.baseUrl() + "/api/assets/vehicleImages/" + vehicle.get("vehicle_id").getAsInt() + ".png";
    }

    private JsonObject vehicleJson(JsonObject v, long start, long end) {
        JsonObject model = store.modelOf(v);
        int vehicleId = v.get("vehicle_id").getAsInt();
        JsonObject station = store.stations.get(v.get("station_id").getAsInt());
        JsonObject country = store.countryOfStation(station.get("station_id").getAsInt());
        double price = Store.rentalPrice(model, start, end);
        JsonObject o = new JsonObject();
        o.addProperty("vehicle_id", vehicleId);
        o.addProperty("plate", v.get("plate").getAsString());
        o.addProperty("decal", v.get("decal").getAsString());
        o.addProperty("make", model.get("make").getAsString());
        o.addProperty("model", model.get("model").getAsString());
        o.addProperty("color", v.get("color").getAsString());
        o.addProperty("price", Http.money(price));
        o.addProperty("class", model.get("vehicle_class_name").getAsString());
        o.addProperty("year", v.get("year").getAsInt());
        o.addProperty("model_image", imageUrl(v));
        // The image's file name under the region's vehicle image address, which the app puts before it.
        o.addProperty("vehicle_image", vehicleId + ".png");
        o.addProperty("vehicle_image_url", imageUrl(v));
        JsonArray images = new JsonArray();
        JsonObject image = new JsonObject();
        image.addProperty("url", imageUrl(v));
        image.addProperty("rank", 1);
        images.add(image);
        o.add("vehicle_images_array", images);
        o.addProperty("fuel_type", model.get("fuel_type").getAsString());
        o.addProperty("fuel_level", v.get("fuel_level").getAsDouble());
        o.add("cost_per_hour", model.get("hourly"));
        o.add("cost_per_day", model.get("daily"));
        JsonArray others = new JsonArray();
        long next = start;
        for (Reservation res : store.upcomingOf(vehicleId, System.currentTimeMillis())) {
            JsonObject other = new JsonObject();
            other.addProperty("start_date_time", Http.iso(res.start));
            other.addProperty("end_date_time", Http.iso(res.end));
            others.add(other);
            if (res.start <= next && res.end > next) {
                next = res.end;
            }
        }
        o.add("other_reservations", others);
        o.addProperty("station_name", station.get("name").getAsString());
        o.addProperty("station_id", station.get("station_id").getAsInt());
        o.addProperty("station_address", station.get("address_line_one").getAsString() + ", " + station.get("city").getAsString());
        o.addProperty("station_type", station.get("station_type").getAsString());
        o.addProperty("cost_units", "hour");
        o.addProperty("cleanliness", 5);
        o.addProperty("rental_type", v.get("rental_type").getAsInt());
        o.addProperty("program_id", v.get("program_id").getAsInt());
        o.addProperty("next_available_time", Http.iso(next));
        o.add("cost", costJson(model, country));
        return o;
    }

    private static JsonObject costJson(JsonObject model, JsonObject country) {
        JsonObject cost = new JsonObject();
        cost.addProperty("currencyCode", country.get("currencyCode").getAsString());
        double taxRate = country.get("taxRate").getAsDouble();
        String symbol = country.get("currencySymbol").getAsString();
        for (String period : new String[]{"hourly", "daily", "weekly", "monthly"}) {
            if (!model.has(period)) {
                continue;
            }
            double raw = model.get(period).getAsDouble();
            double tax = Http.round(raw * taxRate);
            JsonObject rate = new JsonObject();
            rate.addProperty("raw", raw);
            rate.addProperty("tax", tax);
            rate.addProperty("total", Http.round(raw + tax));
            rate.addProperty("formatted", symbol + Http.money(raw));
            rate.addProperty("taxFormatted", symbol + Http.money(tax));
            rate.addProperty("totalFormatted", symbol + Http.money(raw + tax));
            cost.add(period, rate);
        }
        return cost;
    }

    private JsonElement vehicleImage(Http r) throws IOException {
        JsonObject v = store.vehicles.get(Integer.parseInt(r.param(0)));
        if (v == null) {
            throw new Failure(404, 52002, "Vehicle not found");
        }
        Color color;
        try {
            color = (Color) Color.class.getField(v.get("color").getAsString().toLowerCase(Locale.US).replace("silver", "lightGray").replace("grey", "gray")).get(null);
        } catch (ReflectiveOperationException e) {
            color = new Color(0x2E7D32);
        }
        BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        r.send(200, "image/png", out.toByteArray());
        return null;
    }

    private JsonElement reservationBounds(Http r) {
        auth(r);
        JsonObject b = r.obj();
        Integer vehicleId = Http.integer(b, "vehicle_id");
        JsonObject v = vehicleId == null ? null : store.vehicles.get(vehicleId);
        if (v == null) {
            throw new Failure(404, 70012, "Vehicle does not exist");
        }
        long start = Http.parseTime(Http.str(b, "start_date_time"), "start_date_time");
        long end = Http.parseTime(Http.str(b, "end_date_time"), "end_date_time");
        if (end <= start) {
            throw new Failure(400, 70016, "End is before start");
        }
        return success(vehicleJson(v, start, end));
    }

    // ---- reservations ----

    private JsonElement makeReservation(Http r) {
        User u = auth(r);
        JsonObject b = r.obj();
        Integer vehicleId = Http.integer(b, "vehicle_id");
        JsonObject v = vehicleId == null ? null : store.vehicles.get(vehicleId);
        if (v == null) {
            throw new Failure(404, 70012, "Vehicle does not exist");
        }
        long now = System.currentTimeMillis();
        boolean immediate = Http.bool(b, "immediate");
        long start = immediate ? now : Http.parseTime(Http.str(b, "start_date_time"), "start_date_time");
        boolean openEnded = "1".equals(Http.str(b, "is_open_ended"));
        long end = openEnded ? start + 7 * Store.DAY : Http.parseTime(Http.str(b, "end_date_time"), "end_date_time");
        JsonObject station = store.stations.get(v.get("station_id").getAsInt());
        JsonObject market = store.markets.get(station.get("market_id").getAsInt());
        int programId = v.get("program_id").getAsInt();
        checkWindow(start, end, market, "cleaner".equals(u.role) ? 30 * 60_000L : Store.HOUR);
        if (!u.programIds.contains(programId)) {
            throw new Failure(403, 70005, "Only members of the vehicle's program can book it");
        }
        if (station.has("communityId") && !u.communities.contains(station.get("communityId").getAsInt())) {
            throw new Failure(403, 70006, "Only members of " + store.communities.get(station.get("communityId").getAsInt()).get("name").getAsString() + " can book this car");
        }
        checkDriver(u, programId);
        double due = 0;
        for (Invoice invoice : store.invoices.values()) {
            if (invoice.userGuid.equals(u.guid)) {
                due += invoice.total - invoice.paid;
            }
        }
        if (due > 0.005) {
            throw new Failure(403, 70048, "The account balance is negative; pay the outstanding invoices first");
        }
        if (!store.holding(vehicleId, start, end, null).isEmpty()) {
            throw new Failure(409, 70011, "The vehicle is not available in that window");
        }
        for (Reservation other : store.reservations.values()) {
            if (other.userGuid.equals(u.guid) && (other.status.equals("upcoming") || other.status.equals("active"))
                    && other.start < end && start < other.end) {
                throw new Failure(409, 70010, "You already have a reservation in that window");
            }
        }
        String promo = Http.str(b, "promo_code");
        if (promo != null && !promo.isEmpty()) {
            promo = promo.toUpperCase(Locale.US);
            if (!u.promos.containsKey(promo) || promoFor(promo, programId, market.get("marketId").getAsInt()) == null) {
                throw new Failure(400, 73007, "Promo code " + promo + " cannot be used on this trip");
            }
        }
        String ldw = Http.str(b, "ldw");
        if (store.seed.getAsJsonArray("ldwProgramIds").contains(new com.google.gson.JsonPrimitive(programId))) {
            if (store.ldwPlan(ldw) == null) {
                throw new Failure(400, 30000, "Choose a protection plan");
            }
            if (!Http.bool(b, "accepted_legal")) {
                throw new Failure(400, 1003, "The rental agreement must be accepted");
            }
        }
        Integer dropOff = Http.integer(b, "drop_off_station");
        if (dropOff != null && dropOff > 0 && !store.stations.containsKey(dropOff)) {
            throw new Failure(404, 70013, "Drop-off station does not exist");
        }
        Reservation res = new Reservation();
        res.id = String.valueOf(100000 + store.sequence.incrementAndGet());
        res.guid = Store.newGuid();
        res.userGuid = u.guid;
        res.vehicleId = vehicleId;
        res.stationId = station.get("station_id").getAsInt();
        res.dropOffStationId = dropOff != null && dropOff > 0 ? dropOff : res.stationId;
        res.start = start;
        res.end = end;
        res.promoCode = promo;
        res.quoteId = Http.str(b, "quote_id");
        res.ldw = ldw;
        res.rentalType = Http.integer(b, "rental_type") == null ? v.get("rental_type").getAsInt() : Http.integer(b, "rental_type");
        res.programId = programId;
        Integer installments = Http.integer(b, "installments");
        res.installments = installments == null ? 1 : installments;
        store.reservations.put(res.id, res);
        return reservationJson(res);
    }

    /** A cleaner's trip (a cleaning job) may be as short as half an hour; members' trips last an hour at least. */
    private void checkWindow(long start, long end, JsonObject market, long shortest) {
        long now = System.currentTimeMillis();
        if (end <= start) {
            throw new Failure(400, 70022, "Pick-up must be before drop-off");
        }
        if (start < now - 5 * 60_000L) {
            throw new Failure(400, 70021, "Pick-up time is in the past");
        }
        if (end - start < shortest) {
            throw new Failure(400, 70202, shortest < Store.HOUR ? "Cleaning trips last at least half an hour" : "Trips last at least an hour");
        }
        if (end - start > market.get("maxTripLength").getAsInt() * Store.DAY) {
            throw new Failure(400, 70028, "Trips last at most " + market.get("maxTripLength").getAsInt() + " days");
        }
    }

    private void checkDriver(User u, int programId) {
        if (u.licenseNumber == null) {
            throw new Failure(403, 70333, "No driver's licence on file");
        }
        checkExpiry(u.licenseExpiry);
        // 1 new, 2 pending, 3 approved, 4 disapproved: a new licence books ahead as an approved one does
        if (u.licenseStatus != 1 && u.licenseStatus != 3) {
            throw new Failure(403, 70334, "The driver's licence is not verified");
        }
        if (u.cardLastFour == null) {
            throw new Failure(403, 80001, "No payment method on file");
        }
        if (programId == 7) {
            if (u.tlcNumber == null) {
                throw new Failure(403, 70335, "No TLC licence on file");
            }
            if (u.tlcExpiry < System.currentTimeMillis()) {
                throw new Failure(403, 70337, "The TLC licence has expired");
            }
        }
        for (JsonObject doc : documents(programId)) {
            if (doc.get("keep_in_app").getAsBoolean() && !Boolean.TRUE.equals(u.consents.get(doc.get("document_id").getAsInt()))) {
                throw new Failure(403, 1003, "The latest " + doc.get("title").getAsString() + " must be accepted");
            }
        }
    }

    private int mustReconsent(User u, int programId) {
        for (JsonObject doc : documents(programId)) {
            if (doc.get("keep_in_app").getAsBoolean() && !Boolean.TRUE.equals(u.consents.get(doc.get("document_id").getAsInt()))) {
                return 1;
            }
        }
        return 0;
    }

    /** The trip's price as the invoice and the reservation show it: rental, promo, protection, tax. */
    private double[] price(Reservation res, long end) {
        JsonObject v = store.vehicles.get(res.vehicleId);
        double rental = Store.rentalPrice(store.modelOf(v), res.start, end);
        JsonObject promo = res.promoCode == null ? null : store.promoCodes.get(res.promoCode);
        double off = Store.discount(promo, rental);
        JsonObject plan = store.ldwPlan(res.ldw);
        long days = Math.max(1, (end - res.start + Store.DAY - 1) / Store.DAY);
        double protection = plan == null ? 0 : Http.round(days * plan.get("daily").getAsDouble());
        double taxRate = store.countryOfStation(res.stationId).get("taxRate").getAsDouble();
        double subTotal = Http.round(rental - off + protection);
        double tax = Http.round(subTotal * taxRate);
        return new double[]{rental, off, protection, subTotal, tax, Http.round(subTotal + tax)};
    }

    private JsonObject reservationJson(Reservation res) {
        JsonObject v = store.vehicles.get(res.vehicleId);
        JsonObject model = store.modelOf(v);
        JsonObject station = store.stations.get(res.stationId);
        JsonObject o = new JsonObject();
        o.addProperty("reservation_id", res.id);
        o.addProperty("reservation_status", res.status);
        o.addProperty("manufacturer", model.get("make").getAsString());
        o.addProperty("model_name", model.get("model").getAsString());
        o.addProperty("model_year", v.get("year").getAsInt());
        o.addProperty("model_image", imageUrl(v));
        o.addProperty("vehicle_image", imageUrl(v));
        o.addProperty("colour", v.get("color").getAsString());
        o.addProperty("decal", v.get("decal").getAsString());
        o.addProperty("registration_plate", v.get("plate").getAsString());
        o.addProperty("start_date_time", Http.iso(res.start));
        o.addProperty("end_date_time", Http.iso(res.end));
        o.addProperty("total", price(res, res.end)[5]);
        o.addProperty("must_reconsent", mustReconsent(store.users.get(res.userGuid), res.programId));
        o.addProperty("delivery_street", station.get("address_line_one").getAsString());
        o.addProperty("delivery_city", station.get("city").getAsString());
        o.addProperty("delivery_region", station.get("region").getAsString());
        o.addProperty("ldw", res.ldw);
        o.addProperty("no_inspection_required", res.programId != 7);
        return o;
    }

    private JsonElement startReservation(Http r) {
        User u = auth(r);
        Reservation res = ownReservation(u, r.param(0));
        long now = System.currentTimeMillis();
        if (res.status.equals("active")) {
            throw new Failure(409, 70033, "User has already begun the trip");
        } else if (res.status.equals("cancelled")) {
            throw new Failure(409, 70003, "The reservation was cancelled");
        } else if (res.status.equals("ended")) {
            throw new Failure(409, 70032, "The reservation has already ended");
        } else if (now < res.start - 30 * 60_000L) {
            throw new Failure(409, 70034, "The trip can be started from 30 minutes before pick-up, " + Http.iso(res.start - 30 * 60_000L));
        } else if (now >= res.end) {
            throw new Failure(409, 70035, "The reservation window is over");
        }
        int reconsent = mustReconsent(u, res.programId);
        JsonObject o = new JsonObject();
        if (reconsent == 1) {
            o.addProperty("status", "error");
            o.addProperty("code", 1003);
            o.addProperty("message", "The latest legal documents must be accepted before the trip starts");
            return o;
        }
        res.status = "active";
        res.actualStart = now;
        o.addProperty("status", "success");
        o.addProperty("code", 200);
        o.addProperty("message", "Trip " + res.id + " started");
        return o;
    }

    private JsonElement endReservation(Http r) {
        User u = auth(r);
        Reservation res = ownReservation(u, r.param(0));
        if (res.status.equals("ended")) {
            throw new Failure(409, 70032, "The reservation has already ended");
        } else if (!res.status.equals("active")) {
            // The app reads this refusal from an answer in the form of its success: HTTP 200, status "error", code.
            JsonObject refused = new JsonObject();
            refused.addProperty("status", "error");
            refused.addProperty("code", "1102");
            refused.addProperty("message", "The reservation is not in progress");
            return refused;
        }
        JsonObject b = r.obj();
        long now = System.currentTimeMillis();
        res.status = "ended";
        res.actualEnd = now;
        res.endLatitude = Http.str(b, "lat");
        res.endLongitude = Http.str(b, "long");
        res.locked = true;
        Invoice invoice = invoiceFor(res, Math.max(res.end, now));
        JsonObject data = new JsonObject();
        data.addProperty("must_reconsent", mustReconsent(u, res.programId));
        data.addProperty("message", "Invoice " + invoice.number + " for " + invoice.currencySymbol + Http.money(invoice.total));
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("code", "200");
        o.addProperty("message", "Trip " + res.id + " ended");
        o.add("data", data);
        return o;
    }

    private Invoice invoiceFor(Reservation res, long billedEnd) {
        double[] p = price(res, billedEnd);
        JsonObject country = store.countryOfStation(res.stationId);
        JsonObject market = store.marketOfStation(res.stationId);
        Invoice invoice = new Invoice();
        int n = store.sequence.incrementAndGet();
        invoice.id = "INV" + n;
        invoice.number = String.format(Locale.US, "%08d", n);
        invoice.userGuid = res.userGuid;
        invoice.reservationId = res.id;
        invoice.programId = res.programId;
        invoice.date = System.currentTimeMillis();
        invoice.subTotal = p[3];
        invoice.tax = p[4];
        invoice.discount = p[1];
        invoice.total = p[5];
        invoice.currencyCode = country.get("currencyCode").getAsString();
        invoice.currencySymbol = country.get("currencySymbol").getAsString();
        invoice.timezone = market.get("timezone").getAsString();
        JsonObject model = store.modelOf(store.vehicles.get(res.vehicleId));
        invoice.lineItems.add(lineItem(invoice, 1, "Rental " + Http.iso(res.start) + " to " + Http.iso(billedEnd), p[0], "rental",
                (model.has("hourly") ? model.get("hourly") : model.get("monthly")).getAsDouble(), model.has("weekly") ? model.get("weekly").getAsDouble() : 0));
        if (p[1] > 0) {
            invoice.lineItems.add(lineItem(invoice, 2, "Promo " + res.promoCode, -p[1], "discount", 0, 0));
            store.users.get(res.userGuid).promos.remove(res.promoCode);
        }
        if (p[2] > 0) {
            invoice.lineItems.add(lineItem(invoice, 3, "Protection plan " + res.ldw, p[2], "ldw", 0, 0));
        }
        store.invoices.put(invoice.id, invoice);
        return invoice;
    }

    private static JsonObject lineItem(Invoice invoice, int line, String description, double amount, String type, double unit, double weekly) {
        JsonObject o = new JsonObject();
        o.addProperty("id", invoice.id + "-" + line);
        o.addProperty("description", description);
        o.addProperty("amount", amount);
        o.addProperty("fee", type);
        o.addProperty("sku", type.toUpperCase(Locale.US) + "-" + invoice.programId);
        o.addProperty("lineNumber", String.valueOf(line));
        o.addProperty("lineItemType", type);
        o.addProperty("unitCost", unit);
        o.addProperty("weeklyRate", weekly);
        return o;
    }

    private JsonElement updateReservationTimes(Http r) {
        User u = auth(r);
        Reservation res = ownReservation(u, r.param(0));
        JsonObject b = r.obj();
        long start = Http.str(b, "pick_up_datetime") == null ? res.start : Http.parseTime(Http.str(b, "pick_up_datetime"), "pick_up_datetime");
        long end = Http.str(b, "drop_off_datetime") == null ? res.end : Http.parseTime(Http.str(b, "drop_off_datetime"), "drop_off_datetime");
        changeTimes(res, start, end);
        Integer dropOff = Http.integer(b, "drop_off_station");
        if (dropOff != null && dropOff > 0) {
            if (!store.stations.containsKey(dropOff)) {
                throw new Failure(404, 70013, "Drop-off station does not exist");
            }
            res.dropOffStationId = dropOff;
        }
        if (Http.str(b, "mobile_public_key") != null) {
            res.digitalKeyPublicKey = Http.str(b, "mobile_public_key");
        }
        JsonObject full = reservationJson(res);
        JsonObject o = new JsonObject();
        for (String key : new String[]{"model_image", "model_year", "colour", "manufacturer", "decal", "registration_plate", "model_name", "total", "end_date_time", "start_date_time", "reservation_id", "reservation_status"}) {
            o.add(key, full.get(key));
        }
        o.addProperty("digital_key", res.digitalKeyPublicKey == null ? null : digest("key", res.guid, res.digitalKeyPublicKey, String.valueOf(res.end)));
        return o;
    }

    /** Moves a reservation: a started trip keeps its start; the vehicle must be free in the new window. */
    private void changeTimes(Reservation res, long start, long end) {
        if (res.status.equals("cancelled") || res.status.equals("ended")) {
            throw new Failure(409, 70025, "The reservation is closed");
        }
        if (res.status.equals("active") && start != res.start) {
            throw new Failure(409, 70029, "The start of a trip in progress cannot change");
        }
        JsonObject market = store.marketOfStation(res.stationId);
        if (end <= start) {
            throw new Failure(400, 70022, "Pick-up must be before drop-off");
        }
        if (!res.status.equals("active") && start != res.start && start < System.currentTimeMillis() - 5 * 60_000L) {
            throw new Failure(400, 70021, "Pick-up time is in the past");
        }
        if (end - start > market.get("maxTripLength").getAsInt() * Store.DAY) {
            throw new Failure(400, 70028, "Trips last at most " + market.get("maxTripLength").getAsInt() + " days");
        }
        if (!store.holding(res.vehicleId, start, end, res).isEmpty()) {
            throw new Failure(409, 70030, "The vehicle is booked in that window");
        }
        res.start = start;
        res.end = end;
    }

    private JsonElement cancelReservation(Http r) {
        User u = auth(r);
        Reservation res = store.reservation(r.param(0));
        if (res == null || !res.userGuid.equals(u.guid) || !u.guid.equalsIgnoreCase(r.param(1))) {
            throw new Failure(404, 52004, "Reservation not found");
        }
        if (res.status.equals("cancelled")) {
            throw new Failure(409, 70003, "The reservation was already cancelled");
        } else if (!res.status.equals("upcoming")) {
            throw new Failure(409, 70004, "A trip that has started cannot be cancelled");
        }
        res.status = "cancelled";
        JsonObject data = new JsonObject();
        data.addProperty("Reservation_Status:", res.status);
        return success(data);
    }

    private JsonElement vehicleAction(Http r) {
        User u = auth(r);
        JsonObject b = r.obj();
        Reservation res = ownReservation(u, Http.required(b, "reservation_id"));
        String action = Http.required(b, "action").toLowerCase(Locale.US);
        // The app's remote commands (KeyFob API path) name them doorLock, doorUnlock, alertStart, engineStart.
        action = action.replace("door", "").replace("alertstart", "horn").replace("enginestart", "remote_start");
        long now = System.currentTimeMillis();
        if (res.status.equals("upcoming") && now >= res.start - 30 * 60_000L && now < res.end && mustReconsent(u, res.programId) == 0) {
            // Without the Bluetooth key, the first remote command of an open pick-up window begins the trip.
            res.status = "active";
            res.actualStart = now;
        }
        if (!res.status.equals("active")) {
            throw new Failure(409, 1102, "Vehicle commands work during a trip in progress");
        }
        if (!action.matches("lock|unlock|horn|remote_start|start|stop|horn_lights|lights")) {
            throw new Failure(400, 14005, "Action " + action + " is not recognised");
        }
        if (action.equals("lock")) {
            res.locked = true;
        } else if (action.equals("unlock")) {
            res.locked = false;
        }
        res.vehicleCommands.add(action);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("reservationId", res.id);
        o.addProperty("vehicleId", String.valueOf(res.vehicleId));
        o.addProperty("command", action);
        return o;
    }

    // ---- promos ----

    private JsonObject promoFor(String code, int programId, Integer marketId) {
        JsonObject promo = store.promoCodes.get(code);
        if (promo == null || promo.get("programId").getAsInt() != programId) {
            return null;
        }
        if (marketId != null && !promo.get("validInAllMarkets").getAsBoolean()
                && !promo.getAsJsonArray("marketIds").contains(new com.google.gson.JsonPrimitive(marketId))) {
            return null;
        }
        return promo;
    }

    private JsonObject promoJson(JsonObject promo, Long addedAt) {
        JsonObject o = new JsonObject();
        long start = addedAt == null ? System.currentTimeMillis() : addedAt;
        o.addProperty("discountCode", promo.get("discountCode").getAsString());
        o.addProperty("title", promo.get("title").getAsString());
        o.addProperty("startDate", Http.iso(start));
        o.addProperty("endDate", Http.iso(start + promo.get("validDays").getAsInt() * Store.DAY));
        o.addProperty("amount", promo.get("amount").getAsFloat());
        o.addProperty("amountType", promo.get("amountType").getAsInt());
        o.addProperty("message", promo.get("message").getAsString());
        o.addProperty("id", promoId(promo.get("discountCode").getAsString()));
        o.addProperty("marketId", promo.getAsJsonArray("marketIds").size() > 0 ? promo.getAsJsonArray("marketIds").get(0).getAsInt() : 0);
        o.addProperty("discountType", promo.get("discountType").getAsInt());
        o.addProperty("validInAllMarkets", promo.get("validInAllMarkets").getAsBoolean());
        o.addProperty("details", promo.get("details").getAsString());
        o.add("marketIds", promo.get("marketIds"));
        return o;
    }

    /** The app keys its promo list by UUID ids: one fixed UUID per code. */
    private static String promoId(String code) {
        return java.util.UUID.nameUUIDFromBytes(code.toUpperCase(Locale.US).getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** The seeded promo whose id (as promoJson gives it) is the given one; the id itself when none is. */
    private String promoCodeOfId(String id) {
        for (String code : store.promoCodes.keySet()) {
            if (promoId(code).equalsIgnoreCase(id)) {
                return code;
            }
        }
        return id;
    }

    /** A referral code in the wallet is shown as a flat award of the seed's referralAward. */
    private JsonObject referralJson(String code, long addedAt, User owner) {
        double award = store.seed.get("referralAward").getAsDouble();
        JsonObject o = new JsonObject();
        o.addProperty("discountCode", code);
        o.addProperty("title", "Referral from " + owner.firstName);
        o.addProperty("startDate", Http.iso(addedAt));
        o.addProperty("endDate", Http.iso(addedAt + 90 * Store.DAY));
        o.addProperty("amount", award);
        o.addProperty("amountType", 1);
        o.addProperty("message", "Referral award");
        o.addProperty("id", promoId(code));
        o.addProperty("marketId", 0);
        o.addProperty("discountType", 3);
        o.addProperty("validInAllMarkets", true);
        o.addProperty("details", "Awarded for joining with " + owner.firstName + "'s code.");
        o.add("marketIds", new JsonArray());
        return o;
    }

    private JsonArray wallet(User u, Integer programId) {
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Long> e : u.promos.entrySet()) {
            JsonObject promo = store.promoCodes.get(e.getKey());
            if (promo != null) {
                if ((programId == null || promo.get("programId").getAsInt() == programId)
                        && e.getValue() + promo.get("validDays").getAsInt() * Store.DAY > now) {
                    list.add(promoJson(promo, e.getValue()));
                }
            } else {
                User owner = referrer(e.getKey());
                if (owner != null) {
                    list.add(referralJson(e.getKey(), e.getValue(), owner));
                }
            }
        }
        return list;
    }

    /** Validation code 0 is valid; otherwise one of the promo refusal codes. */
    private int promoCheck(User u, String code, int programId) {
        if (code.equalsIgnoreCase(u.referralCode)) {
            return 73005;
        }
        if (u.promos.containsKey(code)) {
            return 73006;
        }
        User owner = referrer(code);
        if (owner != null) {
            for (String held : u.promos.keySet()) {
                if (referrer(held) != null) {
                    return 73012;
                }
            }
            for (Reservation res : store.reservations.values()) {
                if (res.userGuid.equals(u.guid) && !res.status.equals("cancelled")) {
                    return 73004;
                }
            }
            return 0;
        }
        return promoFor(code, programId, null) == null ? 73007 : 0;
    }

    private JsonElement validatePromo(Http r) {
        User u = auth(r);
        JsonObject b = r.obj();
        String code = Http.required(b, "code").toUpperCase(Locale.US);
        int programId = Http.integer(b, "program_id") == null ? u.programIds.get(0) : Http.integer(b, "program_id");
        int check = promoCheck(u, code, programId);
        JsonObject data = store.promoCodes.containsKey(code) ? promoJson(store.promoCodes.get(code), null)
                : referrer(code) != null ? referralJson(code, System.currentTimeMillis(), referrer(code)) : new JsonObject();
        data.addProperty("isValid", check == 0);
        data.addProperty("canAddToList", check == 0);
        data.addProperty("code", check);
        JsonObject o = success(data);
        o.addProperty("code", check == 0 ? 200 : check);
        o.addProperty("message", check == 0 ? "Promo code is valid" : "Promo code cannot be added");
        return o;
    }

    private JsonElement addPromo(Http r) {
        User u = auth(r);
        JsonObject b = r.obj();
        String code = Http.required(b, "code").toUpperCase(Locale.US);
        int programId = Http.integer(b, "program_id") == null ? u.programIds.get(0) : Http.integer(b, "program_id");
        int check = promoCheck(u, code, programId);
        if (check != 0) {
            throw new Failure(400, check, "Promo code " + code + " cannot be added");
        }
        u.promos.put(code, System.currentTimeMillis());
        return success(wallet(u, programId));
    }

    // ------------------------------------------------------------------------------------------
    // mobile API

    private void mobileRoutes() {
        on("POST", "/v1/login", this::login);
        on("POST", "/v1/logout", r -> {
            String header = r.header("Authorization");
            User u = userOfToken(header);
            if (u == null) {
                throw new Failure(401, 11012, "No session to end");
            }
            String token = header.trim().replaceFirst("(?i)^uas-user ", "");
            store.sessions.remove(token);
            JsonObject o = success();
            o.addProperty("data", "Signed out " + u.email);
            return o;
        });
        on("POST", "/v1/forgotPassword", r -> {
            String email = Http.required(r.obj(), "email");
            User u = store.userByEmail(email);
            if (u == null) {
                throw refusal(52001, "No account uses " + email);
            }
            u.passwordResets.add(Http.iso(System.currentTimeMillis()));
            return success();
        });
        on("POST", "/v1/resendEnrollEmail", r -> {
            User u = store.users.get(Http.required(r.obj(), "userGuid"));
            if (u == null) {
                throw refusal(52001, "User not found");
            }
            if (u.enrollment.equals("active")) {
                throw refusal(40003, "The account is already verified");
            }
            u.enrollEmails.add(Http.iso(System.currentTimeMillis()));
            JsonObject data = new JsonObject();
            data.addProperty("message", "Enrollment email sent to " + u.email + " (" + u.enrollEmails.size() + ")");
            return success(data);
        });
        on("GET", "/v1/regions", r -> {
            String country = r.q("country") == null ? "US" : r.q("country").toUpperCase(Locale.US);
            if (!store.seed.getAsJsonObject("countries").has(country)) {
                throw refusal(53100, "No regions for " + country);
            }
            JsonArray states = new JsonArray();
            for (JsonElement e : store.country(country).getAsJsonArray("states")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("abbreviation", s.get("abbreviation").getAsString());
                o.addProperty("countryIsoTwoCharacter", country);
                o.addProperty("name", s.get("name").getAsString());
                o.addProperty("countryId", country);
                o.addProperty("id", s.get("id").getAsInt());
                states.add(o);
            }
            return success(states);
        });
        on("GET", "/v2/communities", this::communities);
        on("POST", "/v1/validateInviteCode", r -> {
            JsonObject community = communityByInvite(Http.required(r.obj(), "inviteCode"));
            if (community == null) {
                throw refusal(30008, "Invite code not recognised");
            }
            JsonObject data = new JsonObject();
            data.addProperty("communityId", community.get("communityId").getAsInt());
            return success(data);
        });
        on("GET", "/v1/enrollment/communities/([^/]+)", r -> zipCheck(r, false));
        on("GET", "/v1/enrollment/communities/([^/]+)/capacity", r -> zipCheck(r, true));
        on("GET", "/v1/features", this::features);
        on("GET", "/v2/faq", this::faq);
        on("POST", "/v1/app/version", this::appVersion);
        on("POST", "/v1/notifications/configuration", this::pushConfig);
        on("POST", "/push/v1/registration", r -> pushRegistration(r, null));
        on("PUT", "/push/v1/registration/([^/]+)", r -> pushRegistration(r, r.param(0)));
        on("DELETE", "/push/v1/registration/([^/]+)", r -> {
            pushPlatform(r);
            if (store.pushDevices.remove(r.param(0)) == null) {
                throw new Failure(404, 52000, "No push registration " + r.param(0));
            }
            r.send(204, "application/json", new byte[0]);
            return null;
        });
        on("POST", "/v1/log", r -> {
            JsonElement records = r.json();
            if (!records.isJsonArray()) {
                throw new Failure(400, 14004, "Logs come as a list");
            }
            for (JsonElement e : records.getAsJsonArray()) {
                store.serverLogs.add(e);
            }
            JsonObject o = success();
            o.addProperty("message", store.serverLogs.size() + " log records stored");
            return o;
        });
        on("POST", "/v3/user/([^/]+)/enroll/payment/checkoutid", this::checkoutId);
        on("POST", "/v2/user/([^/]+)/enroll/payment/registration", this::paymentRegistration);
        on("GET", "/v2/users/([^/]+)/reservations", this::userReservations);
        on("POST", "/v2/users/([^/]+)/reservations/extend", this::extend);
        on("POST", "/v2/users/([^/]+)/reservations/([^/]+)/change", this::change);
        on("POST", "/v1/users/([^/]+)/reservations/quote", this::quote);
        on("GET", "/v1/users/([^/]+)/reservations/quote/([^/]+)", r -> {
            User u = authAs(r, r.param(0));
            Store.Quote quote = store.quotes.get(r.param(1));
            if (quote == null || !quote.userGuid.equals(u.guid)) {
                throw refusal(52000, "Quote not found");
            }
            return success(quote.data);
        });
        on("POST", "/v1/users/([^/]+)/reservations/current/digitalkey", this::digitalKey);
        on("POST", "/v1/users/([^/]+)/reservations/([^/]+)/survey", this::survey);
        on("POST", "/v1/users/([^/]+)/reservations/([^/]+)/([^/]+)/survey/image/([0-9]+)", this::reportImage);
        on("GET", "/v1/users/([^/]+)/reservations/([^/]+)/coi", this::coi);
        on("POST", "/v2/users/([^/]+)/customerSupportForm", this::supportForm);
        on("POST", "/v1/users/([^/]+)/customerSupportForm/([^/]+)/post/image/([0-9]+)", this::supportImage);
        on("GET", "/v1/users/invoices", this::invoices);
        on("GET", "/v1/users/invoices/([^/]+)", this::invoice);
        on("POST", "/v2/users/([^/]+)/invoices/rebill/([^/]+)", this::rebill);
        on("GET", "/v2/fuelcards", this::fuelCard);
        on("POST", "/v1/profiles/([^/]+)/devices/([^/]+)", r -> device(r, true));
        on("PATCH", "/v1/profiles/([^/]+)/devices/([^/]+)", r -> device(r, false));
    }

    private JsonElement login(Http r) {
        JsonObject b = r.obj();
        String email = Http.str(b, "email");
        String password = Http.str(b, "password");
        User u = email == null ? null : store.userByEmail(email.trim());
        if (u == null || password == null || !password.equals(u.password)) {
            throw refusal(11005, "Email or password is wrong");
        }
        JsonObject data = new JsonObject();
        if (!u.enrollment.equals("active")) {
            // Enrollment never finished: the e-mail is unconfirmed, and the app offers to send it again.
            data.addProperty("userGuid", u.guid);
            data.addProperty("unconfirmedEmail", true);
            JsonObject o = Http.errorBody(40004, "The e-mail address of " + u.email + " is not confirmed yet");
            o.add("data", data);
            return o;
        }
        data.addProperty("token", store.newSession(u));
        data.addProperty("firstName", u.firstName);
        data.addProperty("lastName", u.lastName);
        data.addProperty("userGuid", u.guid);
        data.addProperty("userRole", u.role);
        JsonArray communities = new JsonArray();
        for (int id : u.communities) {
            JsonObject c = store.communities.get(id);
            JsonObject o = new JsonObject();
            o.addProperty("communityId", id);
            o.addProperty("communityName", c.get("name").getAsString());
            o.addProperty("communityGuid", c.get("communityGuid").getAsString());
            communities.add(o);
        }
        data.add("communities", communities);
        data.add("programId", Http.ints(u.programIds));
        double due = 0;
        for (Invoice invoice : store.invoices.values()) {
            if (invoice.userGuid.equals(u.guid)) {
                due += invoice.total - invoice.paid;
            }
        }
        data.addProperty("accountBalance", Http.round(-due));
        data.addProperty("unconfirmedEmail", false);
        data.addProperty("licenseStatus", u.licenseStatus);
        return success(data);
    }

    private JsonElement communities(Http r) {
        String country = r.q("country");
        Integer program = r.qInt("programId");
        JsonArray list = new JsonArray();
        for (JsonObject c : store.communities.values()) {
            if (country != null && !c.get("country").getAsString().equalsIgnoreCase(country)) {
                continue;
            }
            if (program != null && c.get("program").getAsInt() != program) {
                continue;
            }
            list.add(communityJson(c));
        }
        return success(list);
    }

    private JsonObject communityJson(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("name", c.get("name").getAsString());
        o.addProperty("inviteCode", c.get("inviteCode").getAsString());
        o.addProperty("communityGuid", c.get("communityGuid").getAsString());
        o.addProperty("communityId", c.get("communityId").getAsInt());
        o.addProperty("program", c.get("program").getAsInt());
        o.addProperty("program_id", c.get("program").getAsInt());
        o.addProperty("status", store.communityMembers.get(c.get("communityId").getAsInt()) < c.get("capacity").getAsInt() ? 1 : 0);
        o.addProperty("isDefault", c.get("isDefault").getAsBoolean());
        return o;
    }

    /** A postal code belongs to the community whose zip prefixes it starts with. */
    private JsonElement zipCheck(Http r, boolean checkCapacity) {
        String zip = r.param(0).replace(" ", "").toUpperCase(Locale.US);
        Integer wanted = r.qInt("communityId");
        for (JsonObject c : store.communities.values()) {
            if (wanted != null && wanted > 0 && c.get("communityId").getAsInt() != wanted) {
                continue;
            }
            for (JsonElement prefix : c.getAsJsonArray("zipPrefixes")) {
                if (zip.startsWith(prefix.getAsString().replace(" ", ""))) {
                    if (checkCapacity && store.communityMembers.get(c.get("communityId").getAsInt()) >= c.get("capacity").getAsInt()) {
                        throw refusal(53002, c.get("name").getAsString() + " has no room");
                    }
                    JsonObject data = new JsonObject();
                    data.addProperty("communityName", c.get("name").getAsString());
                    data.addProperty("communityId", c.get("communityId").getAsInt());
                    data.addProperty("communityInviteCode", c.get("inviteCode").getAsString());
                    data.addProperty("communityGuid", c.get("communityGuid").getAsString());
                    data.addProperty("zipCode", zip);
                    data.addProperty("countryISOCode", c.get("country").getAsString());
                    JsonObject o = success(data);
                    JsonArray links = new JsonArray();
                    JsonObject link = new JsonObject();
                    link.addProperty("rel", "self");
                    link.addProperty("href", store.baseUrl() + r.path);
                    links.add(link);
                    o.add("links", links);
                    return o;
                }
            }
        }
        throw refusal(53001, "Postal code " + zip + " is outside every community");
    }

    private JsonElement features(Http r) {
        Integer program = r.qInt("programId");
        String country = r.q("country");
        for (JsonElement e : store.seed.getAsJsonArray("features")) {
            JsonObject f = e.getAsJsonObject();
            if ((program == null || f.get("program").getAsInt() == program)
                    && (country == null || f.get("country").getAsString().equalsIgnoreCase(country))) {
                JsonObject features = new JsonObject();
                features.add("supportChatMarkets", f.get("supportChatMarkets"));
                features.add("supportFormMarkets", f.get("supportFormMarkets"));
                JsonObject data = new JsonObject();
                data.addProperty("program", f.get("program").getAsInt());
                data.addProperty("country", f.get("country").getAsString());
                data.add("features", features);
                return success(data);
            }
        }
        throw refusal(53100, "No features for program " + program + " in " + country);
    }

    private JsonElement faq(Http r) {
        Integer program = r.qInt("programId");
        JsonObject faq = store.seed.getAsJsonObject("faq");
        JsonArray categories = new JsonArray();
        for (JsonElement e : faq.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (program == null || c.getAsJsonArray("programs").contains(new com.google.gson.JsonPrimitive(program))) {
                JsonObject o = new JsonObject();
                o.add("name", c.get("name"));
                o.add("title", c.get("title"));
                o.add("subcategories", c.get("subcategories"));
                categories.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("heading", faq.get("heading"));
        o.add("categories", categories);
        return o;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** result: 0 up to date, 1 an update is recommended, 2 an update is required. */
    private JsonElement appVersion(Http r) {
        JsonObject b = r.obj();
        String version = Http.str(b, "version");
        if (version == null || Http.str(b, "platform") == null) {
            throw refusal(11102, "Platform and version are required");
        }
        JsonObject versions = store.seed.getAsJsonObject("appVersion");
        String latest = versions.get("latest").getAsString();
        int result = compareVersions(version, versions.get("minimum").getAsString()) < 0 ? 2
                : compareVersions(version, latest) < 0 ? 1 : 0;
        JsonObject data = new JsonObject();
        data.addProperty("result", result);
        data.addProperty("version", latest);
        return success(data);
    }

    private JsonElement pushConfig(Http r) {
        JsonObject b = r.obj();
        String device = Http.required(b, "DeviceID");
        String platform = Http.required(b, "Platform");
        String userGuid = Http.str(b, "UserGuid");
        b.addProperty("registeredAt", Http.iso(System.currentTimeMillis()));
        store.pushRegistrations.put(device, b);
        JsonObject o = new JsonObject();
        o.addProperty("PushAPIUrl", store.baseUrl() + "/push/");
        o.addProperty("PushPlatform_AndroidFCM_UUID", digest("push-platform", platform).substring(0, 32));
        o.addProperty("PushPlatform_AndroidFCM_Secret", digest("push-secret", platform, device));
        o.addProperty("customIdToken", userGuid == null ? null : digest("push-user", userGuid, device));
        return o;
    }

    /** The push service's check of its Basic credentials: a platform UUID and secret that pushConfig handed out. */
    private String pushPlatform(Http r) {
        String header = r.header("Authorization");
        if (header != null && header.regionMatches(true, 0, "Basic ", 0, 6)) {
            String[] pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            for (JsonObject config : store.pushRegistrations.values()) {
                String platform = config.get("Platform").getAsString();
                if (pair.length == 2 && pair[0].equals(digest("push-platform", platform).substring(0, 32))
                        && pair[1].equals(digest("push-secret", platform, config.get("DeviceID").getAsString()))) {
                    return platform;
                }
            }
        }
        throw new Failure(401, 11011, "Unknown push platform credentials");
    }

    /** The push service's registration of a device: a new one (deviceUuid null) or an update of one it holds. */
    private JsonElement pushRegistration(Http r, String deviceUuid) {
        String platform = pushPlatform(r);
        if (deviceUuid != null && !store.pushDevices.containsKey(deviceUuid)) {
            throw new Failure(404, 52000, "No push registration " + deviceUuid);
        }
        JsonObject b = r.obj();
        b.addProperty("device_uuid", deviceUuid == null ? Store.newGuid().toLowerCase(Locale.US) : deviceUuid);
        b.addProperty("platform", platform);
        b.addProperty("registeredAt", Http.iso(System.currentTimeMillis()));
        store.pushDevices.put(b.get("device_uuid").getAsString(), b);
        return b;
    }

    private JsonElement checkoutId(Http r) {
        User u = enrollingOrSignedIn(r, r.param(0));
        JsonObject b = r.obj();
        String sessionId = "SESSION" + digest("checkout", u.guid, Http.str(b, "deviceId"), String.valueOf(store.sequence.incrementAndGet())).substring(0, 24).toUpperCase(Locale.US);
        store.paymentSessions.put(sessionId, u.guid);
        JsonObject data = new JsonObject();
        data.addProperty("apiVersion", "50");
        data.addProperty("region", "NORTH_AMERICA");
        data.addProperty("merchantId", "TESTMERCHANT" + programName(u.programIds.get(0)).toUpperCase(Locale.US));
        data.addProperty("sessionId", sessionId);
        return success(data);
    }

    /**
     * zipCode is the card holder's postal code (the checkout id request sends the same one as zip); the card itself
     * went to the payment gateway with the checkout session, so only its brand arrives here: its number and expiry
     * are read from that session at the gateway, and only the last four digits are kept.
     */
    private JsonElement paymentRegistration(Http r) {
        User u = enrollingOrSignedIn(r, r.param(0));
        JsonObject b = r.obj();
        String session = Http.str(b, "id");
        if (session == null || !u.guid.equals(store.paymentSessions.get(session))) {
            throw refusal(80004, "Checkout session does not match");
        }
        String zip = Http.str(b, "zipCode") == null ? "" : Http.str(b, "zipCode").trim();
        if (zip.isEmpty()) {
            throw refusal(80002, "The billing postal code is missing");
        }
        Map<?, ?> card = com.mastercard.gateway.android.sdk.Gateway.retrieveCard(session);
        if (card == null) {
            throw refusal(80004, "The checkout session holds no card");
        }
        store.paymentSessions.remove(session);
        String number = String.valueOf(card.get("number"));
        Map<?, ?> expiry = (Map<?, ?>) card.get("expiry");
        u.cardBrand = Http.str(b, "cardBrand") == null ? "CARD" : Http.str(b, "cardBrand");
        u.cardLastFour = number.substring(Math.max(0, number.length() - 4));
        u.cardExpireMonth = Integer.parseInt(String.valueOf(expiry.get("month")));
        u.cardExpireYear = 2000 + Integer.parseInt(String.valueOf(expiry.get("year")));
        u.paymentToken = digest("card", u.guid, session, zip);
        u.enrollment = "active";
        JsonObject data = new JsonObject();
        data.addProperty("message", u.cardBrand + " payment method saved");
        data.addProperty("errorMessage", (String) null);
        data.addProperty("userGuid", u.guid);
        return success(data);
    }

    // ---- reservations, mobile side ----

    private JsonElement userReservations(Http r) {
        User u = authAs(r, r.param(0));
        List<Integer> programs = intList(r.qAll("programId"));
        long now = System.currentTimeMillis();
        JsonArray upcoming = new JsonArray();
        JsonArray current = new JsonArray();
        JsonArray past = new JsonArray();
        for (Reservation res : store.reservations.values()) {
            if (!res.userGuid.equals(u.guid) || (!programs.isEmpty() && !programs.contains(res.programId))) {
                continue;
            }
            if (res.status.equals("active") || (res.status.equals("upcoming") && res.start <= now && now < res.end)) {
                current.add(userReservationJson(res));
            } else if (res.status.equals("upcoming") && res.start > now) {
                upcoming.add(userReservationJson(res));
            } else {
                past.add(userReservationJson(res));
            }
        }
        JsonObject data = new JsonObject();
        data.add("upcoming", upcoming);
        data.add("past", past);
        data.add("current", current);
        data.addProperty("credits", 0f);
        data.addProperty("mustReconsent", mustReconsent(u, u.programIds.get(0)) == 1);
        return success(data);
    }

    private JsonObject userReservationJson(Reservation res) {
        JsonObject v = store.vehicles.get(res.vehicleId);
        JsonObject model = store.modelOf(v);
        JsonObject station = store.stations.get(res.stationId);
        JsonObject dropOff = store.stations.get(res.dropOffStationId);
        JsonObject market = store.markets.get(station.get("market_id").getAsInt());
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("reservationId", res.id);
        o.addProperty("reservationGuid", res.guid);
        o.addProperty("modelName", model.get("model").getAsString());
        o.addProperty("modelYear", v.get("year").getAsInt());
        o.addProperty("manufacturer", model.get("make").getAsString());
        o.addProperty("modelImageUrl", imageUrl(v));
        o.addProperty("color", v.get("color").getAsString());
        o.addProperty("reservationStartDate", Http.iso(res.start));
        o.addProperty("reservationEndDate", Http.iso(res.end));
        o.addProperty("vehicleId", res.vehicleId);
        o.addProperty("late", res.status.equals("active") && now > res.end);
        o.addProperty("cancelled", res.status.equals("cancelled"));
        o.addProperty("pendingJourney", res.status.equals("upcoming"));
        o.addProperty("refunded", false);
        o.addProperty("stationAddress", station.get("address_line_one").getAsString() + ", " + station.get("city").getAsString());
        o.add("stationCoordinates", station.get("coordinates"));
        o.addProperty("stationType", station.get("station_type").getAsString());
        o.addProperty("stationTimeZone", market.get("timezone").getAsString());
        o.addProperty("rentalTypeId", res.rentalType);
        o.addProperty("rentalType", res.rentalType == 2 ? "weekly" : "hourly");
        o.addProperty("programId", res.programId);
        o.addProperty("marketId", market.get("marketId").getAsInt());
        o.addProperty("dropOffStationId", res.dropOffStationId);
        o.addProperty("dropOffStationAddress", dropOff.get("address_line_one").getAsString() + ", " + dropOff.get("city").getAsString());
        o.add("dropOffStationCoordinates", dropOff.get("coordinates"));
        o.addProperty("dropOffStationNotes", Http.str(dropOff, "notes"));
        JsonObject fitted = v.has("accessory") ? v.getAsJsonObject("accessory") : null;
        o.addProperty("accessoryVersion", fitted == null ? null : fitted.get("version").getAsString());
        o.addProperty("bleEnabled", fitted != null);
        o.addProperty("canRenew", res.rentalType == 2 && !res.status.equals("ended") && !res.status.equals("cancelled"));
        o.addProperty("decal", v.get("decal").getAsString());
        o.addProperty("registrationPlate", v.get("plate").getAsString());
        o.addProperty("vehicleImageUrl", imageUrl(v));
        o.addProperty("remainingRenewalTimeHours", (int) Math.max(0, (res.end - now) / Store.HOUR));
        o.addProperty("cost", price(res, res.actualEnd == null ? res.end : Math.max(res.end, res.actualEnd))[5]);
        o.addProperty("pickUpStationNotes", Http.str(station, "notes"));
        o.addProperty("station", station.get("name").getAsString());
        o.add("pricing", costJson(model, store.countryOfStation(res.stationId)));
        o.addProperty("earliestKeyFetchTime", Http.iso(res.start - 30 * 60_000L));
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("year", v.get("year").getAsInt());
        vehicle.addProperty("make", model.get("make").getAsString());
        vehicle.addProperty("model", model.get("model").getAsString());
        vehicle.addProperty("basicColor", v.get("color").getAsString());
        vehicle.addProperty("marketingColor", v.get("color").getAsString());
        vehicle.addProperty("fuelType", model.get("fuel_type").getAsString());
        vehicle.addProperty("vin", v.get("vin").getAsString());
        vehicle.addProperty("guid", digest("vehicle", v.get("vin").getAsString()).substring(0, 32));
        vehicle.addProperty("registrationState", station.get("region").getAsString());
        vehicle.addProperty("stationGuid", digest("station", String.valueOf(res.stationId)).substring(0, 32));
        vehicle.addProperty("licensePlate", v.get("plate").getAsString());
        JsonObject vehicleMarket = new JsonObject();
        vehicleMarket.addProperty("id", market.get("marketId").getAsInt());
        vehicleMarket.addProperty("value", market.get("name").getAsString());
        vehicleMarket.addProperty("guid", market.get("marketGuid").getAsString());
        vehicle.add("market", vehicleMarket);
        JsonObject vehicleProgram = new JsonObject();
        vehicleProgram.addProperty("id", res.programId);
        vehicleProgram.addProperty("value", programName(res.programId));
        vehicleProgram.addProperty("guid", (String) null);
        vehicle.add("program", vehicleProgram);
        JsonArray links = new JsonArray();
        links.add(imageUrl(v));
        vehicle.add("imageLinks", links);
        vehicle.addProperty("lockboxCode", res.status.equals("active") ? digest("lockbox", res.guid).replaceAll("\\D", "").substring(0, 4) : null);
        if (fitted != null) {
            JsonObject accessory = new JsonObject();
            accessory.addProperty("uuid", Http.str(fitted, "uuid"));
            accessory.addProperty("version", fitted.get("version").getAsString());
            vehicle.add("accessory", accessory);
        }
        o.add("vehicle", vehicle);
        o.addProperty("active", res.status.equals("active"));
        o.addProperty("actualStartDate", res.actualStart == null ? null : Http.iso(res.actualStart));
        o.addProperty("actualEndDate", res.actualEnd == null ? null : Http.iso(res.actualEnd));
        o.addProperty("ldw", res.ldw);
        o.addProperty("promoId", res.promoCode);
        o.addProperty("quoteId", res.quoteId);
        o.addProperty("dropOffStation", dropOff.get("name").getAsString());
        return o;
    }

    private JsonElement change(Http r) {
        User u = authAs(r, r.param(0));
        Reservation res = store.reservation(r.param(1));
        if (res == null || !res.userGuid.equals(u.guid)) {
            throw refusal(52004, "Reservation not found");
        }
        JsonObject b = r.obj();
        try {
            changeTimes(res,
                    Http.parseTime(Http.required(b, "pickUpDateTime"), "pickUpDateTime"),
                    Http.parseTime(Http.required(b, "dropOffDateTime"), "dropOffDateTime"));
        } catch (Failure f) {
            throw refusal(f.code, f.getMessage());
        }
        if (Http.str(b, "ldw") != null) {
            res.ldw = Http.str(b, "ldw");
        }
        if (Http.str(b, "publicKey") != null) {
            res.digitalKeyPublicKey = Http.str(b, "publicKey");
        }
        JsonObject v = store.vehicles.get(res.vehicleId);
        JsonObject model = store.modelOf(v);
        JsonObject pickUp = store.stations.get(res.stationId);
        JsonObject dropOff = store.stations.get(res.dropOffStationId);
        double[] p = price(res, res.end);
        JsonObject d = new JsonObject();
        d.addProperty("keyStartTime", Http.iso(res.start - 30 * 60_000L));
        d.addProperty("keyEndTime", Http.iso(res.end));
        d.addProperty("vin", v.get("vin").getAsString());
        d.addProperty("decal", v.get("decal").getAsString());
        d.addProperty("modelImageUrl", imageUrl(v));
        d.addProperty("manufacturer", model.get("make").getAsString());
        d.addProperty("promoCodeUsed", res.promoCode);
        d.addProperty("colour", v.get("color").getAsString());
        d.addProperty("total", p[5]);
        d.addProperty("modelName", model.get("model").getAsString());
        d.addProperty("pickUpStation", pickUp.get("name").getAsString());
        d.addProperty("totalCharges", p[5]);
        d.addProperty("registrationPlate", v.get("plate").getAsString());
        d.addProperty("reservationId", res.id);
        d.addProperty("digitalKey", res.digitalKeyPublicKey == null ? null : digest("key", res.guid, res.digitalKeyPublicKey, String.valueOf(res.end)));
        d.addProperty("modelYear", String.valueOf(v.get("year").getAsInt()));
        d.addProperty("dropOffStationId", res.dropOffStationId);
        d.addProperty("dropOffStation", dropOff.get("name").getAsString());
        d.addProperty("reservationStatus", res.status);
        d.addProperty("reservationGuid", res.guid);
        d.addProperty("currencySymbol", store.countryOfStation(res.stationId).get("currencySymbol").getAsString());
        d.addProperty("reservationStartDate", Http.iso(res.start));
        d.addProperty("startDateTime", Http.iso(res.start));
        d.addProperty("pickUpStationId", res.stationId);
        d.addProperty("modelImage", imageUrl(v));
        d.addProperty("endDateTime", Http.iso(res.end));
        d.addProperty("reservationEndDate", Http.iso(res.end));
        JsonObject zone = new JsonObject();
        zone.addProperty("timezone", store.marketOfStation(res.stationId).get("timezone").getAsString());
        zone.addProperty("timezoneType", 3);
        d.add("pickUpStationTimezone", zone);
        d.add("dropOffStationTimezone", zone);
        return success(d);
    }

    private JsonElement extend(Http r) {
        User u = authAs(r, r.param(0));
        JsonObject b = r.obj();
        String id = Http.str(b, "reservationId") != null ? Http.str(b, "reservationId") : Http.str(b, "reservationHash");
        Reservation res = store.reservation(id);
        if (res == null || !res.userGuid.equals(u.guid)) {
            throw refusal(52004, "Reservation not found");
        }
        long end = Http.parseTime(Http.required(b, "endTime"), "endTime");
        if (end <= res.end) {
            throw refusal(70027, "Reservations can only be extended");
        }
        try {
            changeTimes(res, res.start, end);
        } catch (Failure f) {
            throw refusal(f.code == 70030 ? 70061 : f.code, f.getMessage());
        }
        JsonObject data = keyData(res, Http.str(b, "publicKey"));
        data.addProperty("startTime", Http.iso(res.start));
        data.addProperty("endTime", Http.iso(res.end));
        return success(data);
    }

    /** A key bound to the reservation, the vehicle and the phone's public key; it changes when any of them does. */
    private JsonObject keyData(Reservation res, String publicKey) {
        JsonObject v = store.vehicles.get(res.vehicleId);
        String key = publicKey == null ? res.digitalKeyPublicKey : publicKey;
        res.digitalKeyPublicKey = key;
        JsonObject fitted = v.has("accessory") ? v.getAsJsonObject("accessory") : new JsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("accessoryVersion", Http.str(fitted, "version"));
        // A Keypass module takes the fleet's intermediate certificate and the phone's signal scaling (reference RSSI and
        // propagation constant) from its seed entry.
        o.addProperty("avalueFactor", fitted.has("rssiReference") ? Http.str(fitted, "rssiReference") : digest("a", res.guid, key));
        o.addProperty("digitalKeyServerCert", fitted.has("certificate") ? Http.str(fitted, "certificate") : digest("cert", v.get("vin").getAsString()));
        o.addProperty("mac", Http.str(fitted, "mac"));
        o.addProperty("nvalueFactor", fitted.has("rssiPropagation") ? Http.str(fitted, "rssiPropagation") : digest("n", res.guid, key, String.valueOf(res.end)));
        o.addProperty("signedToken", signedToken(res, v, key));
        o.addProperty("uuid", Http.str(fitted, "uuid"));
        return o;
    }

    /** The key as the app reads it: three dot-separated base64url parts whose claims give its validity in seconds. */
    private static String signedToken(Reservation res, JsonObject v, String key) {
        JsonObject claims = new JsonObject();
        claims.addProperty("nbf", (res.start - 30 * 60_000L) / 1000);
        claims.addProperty("exp", res.end / 1000);
        claims.addProperty("iat", System.currentTimeMillis() / 1000);
        claims.addProperty("iss", "backend");
        claims.addProperty("jti", digest("token", res.guid, key, String.valueOf(res.start), String.valueOf(res.end)).substring(0, 32));
        claims.addProperty("vin", v.get("vin").getAsString());
        claims.addProperty("type", "dky");
        claims.addProperty("cap", "LOCK,UNLOCK,HORN");
        // The car checks the phone's messages against the public key that its key names.
        claims.addProperty("pub", key);
        JsonObject fitted = v.getAsJsonObject("accessory");
        if (fitted != null && fitted.has("cid")) {
            // A Keypass key names the module by its CID and the member, and gives its times as strings.
            claims.addProperty("nbf", String.valueOf((res.start - 30 * 60_000L) / 1000));
            claims.addProperty("exp", String.valueOf(res.end / 1000));
            claims.addProperty("otm", "0");
            claims.addProperty("usr", res.userGuid);
            claims.addProperty("cid", fitted.get("cid").getAsString());
        }
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
        String body = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        // The header names HS256, but this third part is the base64url of the hex text of an
        // unkeyed SHA-256 over the first two parts. HS256 in JWS instead takes the raw bytes of an
        // HMAC-SHA256 over those parts under a shared secret, so a reader that verifies HS256
        // signatures does not match this value.
        return body + "." + b64.encodeToString(digest("signature", body).getBytes(StandardCharsets.UTF_8));
    }

    private JsonElement digitalKey(Http r) {
        User u = authAs(r, r.param(0));
        JsonObject b = r.obj();
        long now = System.currentTimeMillis();
        Reservation res = Http.str(b, "reservationId") != null ? store.reservation(Http.str(b, "reservationId")) : null;
        if (res == null) {
            for (Reservation candidate : store.reservations.values()) {
                if (candidate.userGuid.equals(u.guid) && (candidate.status.equals("active") || candidate.status.equals("upcoming"))
                        && candidate.end > now && (res == null || candidate.start < res.start)) {
                    res = candidate;
                }
            }
        }
        if (res == null || !res.userGuid.equals(u.guid)) {
            throw refusal(52004, "No current reservation");
        }
        if (now < res.start - 30 * 60_000L) {
            throw refusal(90009, "The key is issued from " + Http.iso(res.start - 30 * 60_000L));
        }
        String publicKey = Http.str(b, "publicKey");
        if (publicKey == null || publicKey.isEmpty()) {
            res.keyIssues++;
            throw refusal(90010, "A public key is needed for the digital key");
        }
        if (!store.vehicles.get(res.vehicleId).has("accessory")) {
            throw refusal(90011, "This car is opened through the back end; it has no Bluetooth accessory");
        }
        return success(keyData(res, publicKey));
    }

    private JsonElement quote(Http r) {
        User u = authAs(r, r.param(0));
        JsonObject b = r.obj();
        Integer vehicleId = Http.integer(b, "vehicleId");
        JsonObject v = vehicleId == null ? null : store.vehicles.get(vehicleId);
        if (v == null) {
            throw refusal(70012, "Vehicle does not exist");
        }
        long start = Http.bool(b, "immediate") ? System.currentTimeMillis() : Http.parseTime(Http.str(b, "startDateTime"), "startDateTime");
        long end = Http.parseTime(Http.str(b, "endDateTime"), "endDateTime");
        if (end <= start) {
            throw refusal(70016, "End is before start");
        }
        Reservation draft = new Reservation();
        draft.vehicleId = vehicleId;
        draft.stationId = v.get("station_id").getAsInt();
        draft.start = start;
        String promo = Http.str(b, "promoCode") != null ? Http.str(b, "promoCode") : promoCodeOfId(Http.str(b, "discountId"));
        if (promo != null && !promo.isEmpty()) {
            promo = promo.toUpperCase(Locale.US);
            if (promoFor(promo, v.get("program_id").getAsInt(), store.marketOfStation(draft.stationId).get("marketId").getAsInt()) == null) {
                throw refusal(73007, "Promo code " + promo + " does not apply");
            }
            draft.promoCode = promo;
        }
        draft.ldw = Http.str(b, "ldw");
        double[] p = price(draft, end);
        JsonObject country = store.countryOfStation(draft.stationId);
        String symbol = country.get("currencySymbol").getAsString();
        JsonObject d = new JsonObject();
        String quoteId = "Q" + store.sequence.incrementAndGet();
        d.addProperty("status", "quoted");
        d.addProperty("description", store.modelOf(v).get("make").getAsString() + " " + store.modelOf(v).get("model").getAsString()
                + ", " + Http.iso(start) + " to " + Http.iso(end));
        JsonArray lines = new JsonArray();
        lines.add(quoteLine("rental", "Rental time", p[0], symbol));
        if (p[2] > 0) {
            lines.add(quoteLine("ldw", "Protection plan " + draft.ldw, p[2], symbol));
        }
        d.add("invoiceLineItems", lines);
        JsonArray taxes = new JsonArray();
        JsonObject tax = new JsonObject();
        tax.addProperty("description", "Sales tax " + Http.money(country.get("taxRate").getAsDouble() * 100) + "%");
        tax.addProperty("amount", Http.money(p[4]));
        taxes.add(tax);
        d.add("invoiceTaxInfos", taxes);
        JsonArray discounts = new JsonArray();
        if (p[1] > 0) {
            JsonObject disc = new JsonObject();
            JsonObject promoSeed = store.promoCodes.get(draft.promoCode);
            disc.addProperty("description", promoSeed.get("title").getAsString());
            disc.addProperty("type", "promo");
            disc.addProperty("amount", Http.money(p[1]));
            disc.addProperty("value", promoSeed.get("amount").getAsString());
            disc.addProperty("promoCode", draft.promoCode);
            discounts.add(disc);
        }
        d.add("invoiceDiscountInfo", discounts);
        d.addProperty("totalPrice", Http.money(p[5]));
        d.addProperty("totalTax", Http.money(p[4]));
        d.addProperty("totalBeforeTax", Http.money(p[3]));
        d.addProperty("preAuthRate", (int) Math.ceil(p[5]));
        d.addProperty("quoteId", quoteId);
        JsonArray options = new JsonArray();
        for (JsonElement e : store.ldwPlans()) {
            JsonObject plan = e.getAsJsonObject();
            draft.ldw = plan.get("type").getAsString();
            double[] q = price(draft, end);
            JsonObject option = new JsonObject();
            option.addProperty("type", draft.ldw);
            JsonObject cost = new JsonObject();
            double daily = plan.get("daily").getAsDouble();
            cost.add("hourly", ldwCost(Http.round(daily / 24), symbol));
            cost.add("daily", ldwCost(daily, symbol));
            cost.add("weekly", ldwCost(daily * 7, symbol));
            cost.add("total", ldwCost(q[5], symbol));
            option.add("cost", cost);
            JsonArray optionLines = new JsonArray();
            optionLines.add(quoteLine("ldw", plan.get("title").getAsString(), q[2], symbol));
            option.add("lineItems", optionLines);
            JsonArray optionTax = new JsonArray();
            JsonObject t = new JsonObject();
            t.addProperty("description", "Sales tax");
            t.addProperty("amount", Http.money(q[4] - p[4]));
            optionTax.add(t);
            option.add("taxInfo", optionTax);
            options.add(option);
        }
        JsonObject optionsObject = new JsonObject();
        optionsObject.add("PRPL", options);
        d.add("options", optionsObject);
        d.addProperty("code", "200");
        d.addProperty("title", "Estimated cost");
        d.addProperty("detail", "Includes tax; the final invoice follows the actual trip.");
        Store.Quote stored = new Store.Quote();
        stored.id = quoteId;
        stored.userGuid = u.guid;
        stored.data = d;
        store.quotes.put(quoteId, stored);
        return success(d);
    }

    private static JsonObject quoteLine(String id, String description, double amount, String symbol) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("description", description);
        o.addProperty("fee", symbol + Http.money(amount));
        o.addProperty("amount", Http.money(amount));
        return o;
    }

    private static JsonObject ldwCost(double amount, String symbol) {
        JsonObject o = new JsonObject();
        o.addProperty("amount", Http.round(amount));
        o.addProperty("display", symbol + Http.money(amount));
        return o;
    }

    private JsonElement survey(Http r) {
        User u = authAs(r, r.param(0));
        Reservation res = store.reservation(r.param(1));
        if (res == null || !res.userGuid.equals(u.guid)) {
            throw refusal(52004, "Reservation not found");
        }
        JsonObject b = r.obj();
        int answers = 0;
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            JsonElement list = e.getValue().isJsonObject() ? e.getValue().getAsJsonObject().get("customerSurvey") : null;
            if (list == null || !list.isJsonArray()) {
                throw refusal(30014, "Survey " + e.getKey() + " has no customerSurvey list");
            }
            answers += list.getAsJsonArray().size();
        }
        res.surveys.add(b);
        JsonObject o = success();
        o.addProperty("data", answers + " answers stored for reservation " + res.id);
        return o;
    }

    private JsonElement reportImage(Http r) {
        User u = authAs(r, r.param(0));
        Reservation res = store.reservation(r.param(1));
        if (res == null || !res.userGuid.equals(u.guid)) {
            throw refusal(52004, "Reservation not found");
        }
        Object[] file = r.filePart();
        byte[] bytes = (byte[]) file[1];
        if (bytes.length == 0) {
            throw refusal(30023, "The image is empty");
        }
        int index = Integer.parseInt(r.param(3));
        String key = r.param(2) + "/" + index;
        res.reportImages.put(key, bytes.length);
        JsonObject data = new JsonObject();
        data.addProperty("imageUploadStatus", true);
        data.addProperty("reservationGuid", res.guid);
        data.addProperty("imageId", index);
        data.addProperty("imageUrl", store.baseUrl() + "/files/reports/" + res.guid + "/" + key + "/" + file[0]);
        return success(data);
    }

    /** The certificate is an image the app caches and shows; it is drawn from the reservation's data. */
    private JsonElement coi(Http r) throws IOException {
        User u = authAs(r, r.param(0));
        Reservation res = store.reservation(r.param(1));
        if (res == null || !res.userGuid.equals(u.guid)) {
            throw new Failure(404, 52004, "Reservation not found");
        }
        if (res.status.equals("cancelled")) {
            throw new Failure(404, 53100, "No certificate for a cancelled reservation");
        }
        BufferedImage image = new BufferedImage(600, 300, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, 300);
        g.setColor(Color.BLACK);
        JsonObject v = store.vehicles.get(res.vehicleId);
        String[] lines = {
                "Certificate of Insurance",
                "Insured driver: " + u.firstName + " " + u.lastName,
                "Reservation " + res.id,
                "Vehicle: " + v.get("year").getAsInt() + " " + store.modelOf(v).get("make").getAsString() + " " + store.modelOf(v).get("model").getAsString(),
                "VIN " + v.get("vin").getAsString() + ", plate " + v.get("plate").getAsString(),
                "Valid " + Http.iso(res.start) + " to " + Http.iso(res.end)};
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 20, 40 + i * 40);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpeg", out);
        r.send(200, "image/jpeg", out.toByteArray());
        return null;
    }

    private JsonElement supportForm(Http r) {
        User u = authAs(r, r.param(0));
        JsonObject b = r.obj();
        String category = Http.str(b, "category");
        String message = Http.str(b, "message");
        if (category == null || category.isEmpty() || message == null || message.trim().isEmpty()) {
            throw refusal(20001, "Category and message are required");
        }
        String guid = Store.newGuid();
        b.addProperty("userGuid", u.guid);
        b.addProperty("createdAt", Http.iso(System.currentTimeMillis()));
        b.add("images", new JsonArray());
        store.supportForms.put(guid, b);
        JsonObject data = new JsonObject();
        data.addProperty("customerSupportFormGuid", guid);
        return success(data);
    }

    /** The app sends the email upper-cased in the form's path segment; the form guid is matched case-insensitively. */
    private JsonElement supportImage(Http r) {
        User u = authAs(r, r.param(0));
        JsonObject form = null;
        String formGuid = null;
        for (Map.Entry<String, JsonObject> e : store.supportForms.entrySet()) {
            if (e.getKey().equalsIgnoreCase(r.param(1))) {
                form = e.getValue();
                formGuid = e.getKey();
            }
        }
        if (form == null || !u.guid.equals(Http.str(form, "userGuid"))) {
            throw refusal(52000, "Support form not found");
        }
        Object[] file = r.filePart();
        byte[] bytes = (byte[]) file[1];
        if (bytes.length == 0) {
            throw refusal(30023, "The image is empty");
        }
        int imageId = Integer.parseInt(r.param(2));
        JsonObject image = new JsonObject();
        image.addProperty("imageId", imageId);
        image.addProperty("bytes", bytes.length);
        form.getAsJsonArray("images").add(image);
        JsonObject data = new JsonObject();
        data.addProperty("imageUploadStatus", true);
        data.addProperty("siebelUpdateStatus", true);
        data.addProperty("externalCaseGUID", digest("case", formGuid).substring(0, 16).toUpperCase(Locale.US));
        data.addProperty("imageId", imageId);
        data.addProperty("contentType", "image/jpeg");
        data.addProperty("fileName", (String) file[0]);
        data.addProperty("filePath", "support/" + formGuid + "/" + imageId);
        data.addProperty("bucket", "support-forms");
        data.addProperty("imageUrl", store.baseUrl() + "/files/support/" + formGuid + "/" + imageId + "/" + file[0]);
        return success(data);
    }

    // ---- billing ----

    private JsonObject invoiceListItem(Invoice i) {
        Reservation res = store.reservations.get(i.reservationId);
        JsonObject o = new JsonObject();
        o.addProperty("invoiceDate", Http.iso(i.date));
        o.addProperty("invoiceId", i.id);
        o.addProperty("invoiceNumber", i.number);
        o.addProperty("invoiceSubtotal", i.subTotal);
        o.addProperty("taxTotal", i.tax);
        o.addProperty("invoiceTotal", i.total);
        o.addProperty("currencyCode", i.currencyCode);
        o.addProperty("reservationHash", res.guid);
        o.addProperty("reservationId", res.id);
        o.addProperty("timeZoneForDisplayTz", i.timezone);
        o.addProperty("invoiceStatus", i.status);
        o.addProperty("invoiceDue", Http.round(i.total - i.paid));
        o.addProperty("invoicePaid", i.paid);
        o.addProperty("type", "reservation");
        return o;
    }

    private JsonElement invoices(Http r) {
        User u = authAs(r, r.q("guid") == null ? "" : r.q("guid"));
        Integer page = r.qInt("page");
        Integer count = r.qInt("count");
        Integer program = r.qInt("programId");
        List<Invoice> mine = new ArrayList<>();
        for (Invoice i : store.invoices.values()) {
            if (i.userGuid.equals(u.guid) && (program == null || program == 0 || i.programId == program)) {
                mine.add(i);
            }
        }
        boolean oldest = "oldest".equals(r.q("sortBy"));
        mine.sort((a, b) -> oldest ? Long.compare(a.date, b.date) : Long.compare(b.date, a.date));
        int size = count == null || count <= 0 ? 20 : count;
        int from = ((page == null || page < 1 ? 1 : page) - 1) * size;
        if (from >= mine.size() && from > 0) {
            return success(null);
        }
        JsonArray list = new JsonArray();
        for (Invoice i : mine.subList(from, Math.min(mine.size(), from + size))) {
            list.add(invoiceListItem(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", mine.size());
        data.addProperty("count", list.size());
        data.add("invoices", list);
        return success(data);
    }

    private Invoice ownInvoice(User u, String id) {
        Invoice i = store.invoices.get(id);
        if (i == null) {
            for (Invoice candidate : store.invoices.values()) {
                if (candidate.number.equals(id)) {
                    i = candidate;
                }
            }
        }
        if (i == null || !i.userGuid.equals(u.guid)) {
            throw refusal(52000, "Invoice not found");
        }
        return i;
    }

    private JsonElement invoice(Http r) {
        User u = authAs(r, r.q("guid") == null ? "" : r.q("guid"));
        Invoice i = ownInvoice(u, r.param(0));
        Reservation res = store.reservations.get(i.reservationId);
        JsonObject v = store.vehicles.get(res.vehicleId);
        JsonObject model = store.modelOf(v);
        JsonObject d = new JsonObject();
        JsonObject head = new JsonObject();
        head.addProperty("id", i.id);
        head.addProperty("invoiceNumber", i.number);
        head.addProperty("invoiceDate", Http.iso(i.date));
        head.addProperty("invoiceStatus", i.status);
        head.addProperty("currencyCode", i.currencyCode);
        head.addProperty("invoiceTotal", i.total);
        head.addProperty("invoiceSubTotal", i.subTotal);
        head.addProperty("invoiceDue", Http.round(i.total - i.paid));
        head.addProperty("invoicePaid", i.paid);
        head.addProperty("currencySymbol", i.currencySymbol);
        d.add("invoice", head);
        d.addProperty("billingPeriodStartDate", Http.iso(res.actualStart == null ? res.start : res.actualStart));
        d.addProperty("billingPeriodEndDate", Http.iso(res.actualEnd == null ? res.end : res.actualEnd));
        d.addProperty("formattedTimezone", i.timezone);
        d.addProperty("taxTotal", i.tax);
        JsonArray lines = new JsonArray();
        for (JsonObject line : i.lineItems) {
            lines.add(line);
        }
        d.add("lineItems", lines);
        d.addProperty("type", "reservation");
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("vehicleId", String.valueOf(res.vehicleId));
        vehicle.addProperty("vin", v.get("vin").getAsString());
        vehicle.addProperty("decal", v.get("decal").getAsString());
        vehicle.addProperty("guid", digest("vehicle", v.get("vin").getAsString()).substring(0, 32));
        vehicle.addProperty("reservationGuid", res.guid);
        vehicle.addProperty("modleMake", model.get("make").getAsString());
        vehicle.addProperty("modleId", String.valueOf(model.get("model_id").getAsInt()));
        vehicle.addProperty("modelId", model.get("model_id").getAsInt());
        vehicle.addProperty("modelName", model.get("model").getAsString());
        vehicle.addProperty("color", v.get("color").getAsString());
        vehicle.addProperty("year", String.valueOf(v.get("year").getAsInt()));
        vehicle.addProperty("registrationPlate", v.get("plate").getAsString());
        vehicle.addProperty("modelImageUrl", imageUrl(v));
        vehicle.addProperty("vehicleImageUrl", imageUrl(v));
        d.add("vehicle", vehicle);
        JsonObject reservation = new JsonObject();
        reservation.addProperty("reservationId", res.id);
        reservation.addProperty("reservationHash", res.guid);
        reservation.addProperty("reservationStatus", res.status);
        reservation.addProperty("reservationStartDate", Http.iso(res.start));
        reservation.addProperty("reservationEndDate", Http.iso(res.end));
        d.add("reservation", reservation);
        JsonArray taxes = new JsonArray();
        JsonObject tax = new JsonObject();
        tax.addProperty("name", "Sales tax");
        tax.addProperty("amount", i.tax);
        taxes.add(tax);
        d.add("taxes", taxes);
        JsonArray transactions = new JsonArray();
        for (JsonObject t : i.transactions) {
            transactions.add(t);
        }
        d.add("paymentTransaction", transactions);
        d.addProperty("timeZoneForDisplay", i.timezone);
        d.addProperty("discount", i.discount);
        return success(d);
    }

    JsonObject transaction(Invoice i, double amount, String type, int status) {
        User u = store.users.get(i.userGuid);
        JsonObject t = new JsonObject();
        String now = Http.iso(System.currentTimeMillis());
        t.addProperty("amount", Http.round(amount));
        t.addProperty("lastFour", u.cardLastFour);
        t.addProperty("createdAt", now);
        t.addProperty("updatedAt", now);
        t.addProperty("status", status);
        t.addProperty("type", type);
        return t;
    }

    /**
     * Payment attempts go to no processor: each is recorded as declined (status 2), answered as a
     * refusal, and the invoice stays due. A partial payment carries its amount in cents.
     */
    private JsonElement rebill(Http r) {
        User u = authAs(r, r.param(0));
        Invoice i = ownInvoice(u, r.param(1));
        JsonObject b = r.obj();
        double due = Http.round(i.total - i.paid);
        if (due <= 0) {
            throw refusal(11004, "Invoice " + i.number + " has nothing due");
        }
        if (u.cardLastFour == null) {
            throw refusal(80001, "No payment method on file");
        }
        Integer cents = Http.integer(b, "amount");
        double amount = cents == null ? due : cents / 100.0;
        if (amount <= 0 || amount > due + 0.001) {
            throw refusal(30000, "Amount must be between 0 and " + Http.money(due));
        }
        i.transactions.add(transaction(i, amount, cents == null ? "rebill" : "partial", 2));
        JsonObject data = new JsonObject();
        data.addProperty("success", false);
        data.addProperty("invoiceStatus", i.status);
        data.addProperty("invoiceStatusUpdated", false);
        JsonObject declined = Http.errorBody(80002, "Payment declined");
        declined.add("data", data);
        return declined;
    }

    private JsonElement fuelCard(Http r) {
        User u = auth(r);
        Integer vehicleId = r.qInt("vehicleId");
        JsonObject v = vehicleId == null ? null : store.vehicles.get(vehicleId);
        if (v == null) {
            throw refusal(52002, "Vehicle not found");
        }
        boolean driving = false;
        for (Reservation res : store.reservations.values()) {
            if (res.userGuid.equals(u.guid) && res.vehicleId == vehicleId && res.status.equals("active")) {
                driving = true;
            }
        }
        if (!driving) {
            throw refusal(32005, "Fuel cards are shown during a trip in the vehicle");
        }
        if (!v.has("fuel_card") || v.get("fuel_card").isJsonNull()) {
            throw refusal(32006, "No fuel card for this vehicle");
        }
        JsonObject card = v.getAsJsonObject("fuel_card");
        JsonObject data = new JsonObject();
        data.addProperty("status", 1);
        data.addProperty("vehicleId", vehicleId);
        data.addProperty("id", card.get("id").getAsInt());
        data.addProperty("odometer", card.get("odometer").getAsDouble());
        data.addProperty("pin", card.get("pin").getAsString());
        data.addProperty("accountNumber", card.get("accountNumber").getAsString());
        data.addProperty("creationTime", Http.iso(System.currentTimeMillis()));
        data.addProperty("zipCode", card.get("zipCode").getAsString());
        return success(data);
    }

    private JsonElement device(Http r, boolean register) {
        User u = authAs(r, r.param(0));
        String deviceId = r.param(1);
        String key = u.guid + "/" + deviceId;
        JsonObject b = r.obj();
        JsonObject existing = store.devices.get(key);
        if (!register && existing == null) {
            throw refusal(52000, "Device " + deviceId + " is not registered");
        }
        JsonObject device = existing == null ? new JsonObject() : existing;
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (!e.getValue().isJsonNull()) {
                device.add(e.getKey(), e.getValue());
            }
        }
        store.devices.put(key, device);
        JsonObject data = new JsonObject();
        data.addProperty("deviceMake", Http.str(device, "deviceMake"));
        data.addProperty("deviceModel", Http.str(device, "deviceModelId"));
        data.addProperty("deviceType", Http.str(device, "deviceType"));
        data.addProperty("digitalCertificateID", digest("certificate-id", key).substring(0, 20));
        data.addProperty("profileId", digest("profile", u.guid).substring(0, 20));
        data.addProperty("signedCert", digest("signed", key, Http.str(device, "certificateRequest")));
        return success(data);
    }

    private static String digest(String... parts) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            for (String part : parts) {
                md.update(String.valueOf(part).getBytes(StandardCharsets.UTF_8));
                md.update((byte) 0);
            }
            StringBuilder hex = new StringBuilder();
            for (byte x : md.digest()) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
