// Stands in for the Google Places (nearby, text, details, autocomplete, photo) and Directions web APIs, answered from the seed places.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.backend.Backend.obj;
import static standin.backend.Backend.s;

/**
 * Answers Places search, details, autocomplete and photo requests and Directions requests from the
 * seed places, held by id, and keeps later search pages in memory under generated tokens; no API
 * key is checked, unlike Google, which rejects requests without one.
 */
class Places {

    private static final int PAGE = 20;
    private static final String[] WEEK = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

    private final Map<String, JsonObject> byId = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> pages = new HashMap<>();

    Places(JsonArray seed) {
        for (JsonElement e : seed) {
            byId.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
    }

    JsonObject get(String id) {
        return id == null ? null : byId.get(id);
    }

    Object call(String api, Backend.Req q) {
        switch (api) {
            case "place/nearbysearch/json":
                return search(q, q.get("name"), false);
            case "place/textsearch/json":
                return search(q, q.get("query"), true);
            case "place/details/json": {
                JsonObject p = get(q.get("placeid"));
                return p == null ? obj("status", "NOT_FOUND") : obj("status", "OK", "result", details(p));
            }
            case "place/queryautocomplete/json":
            case "place/autocomplete/json":
                return autocomplete(q.opt("input").trim().toLowerCase());
            case "place/photo": {
                String ref = q.opt("photoreference");
                int dash = ref.lastIndexOf('-');
                JsonObject p = get(dash < 0 ? null : ref.substring(0, dash));
                int n = p == null ? -1 : Backend.toInt(ref.substring(dash + 1), -1);
                if (n < 0 || n >= p.get("photos").getAsInt()) {
                    throw new Backend.Fail(400, "{\"status\":\"INVALID_REQUEST\"}");
                }
                // Width is capped at 400 and height is fixed at 300, whereas Google scales the
                // photo to the asked size up to 1600 pixels.
                return Backend.png(ref, Math.min(q.num("maxwidth", 400), 400), 300);
            }
            case "directions/json":
                return directions(q);
        }
        throw new Backend.Fail(404, "{\"status\":\"NOT_FOUND\"}");
    }

    private JsonObject search(Backend.Req q, String words, boolean text) {
        List<JsonObject> found;
        String token = q.get("pagetoken");
        if (token != null) {
            found = pages.get(token);
            if (found == null) {
                return obj("status", "INVALID_REQUEST", "results", new JsonArray());
            }
        } else {
            // Location is optional here, so a nearby search without one matches every seed place,
            // while Google's nearby search requires a location.
            double[] at = latLng(q.get("location"));
            double radius = q.num("radius", 50000);
            String types = q.get("types") != null ? q.get("types") : q.get("type");
            found = new ArrayList<>();
            for (JsonObject p : byId.values()) {
                if ((at == null || distance(at, at(p)) <= radius) && (types == null || hasType(p, types))
                        && matches(p, words, text)) {
                    found.add(p);
                }
            }
            if (at != null) {
                found.sort(Comparator.comparingDouble(p -> distance(at, at(p))));
            }
        }
        JsonArray results = new JsonArray();
        for (JsonObject p : found.subList(0, Math.min(PAGE, found.size()))) {
            results.add(item(p, text));
        }
        JsonObject r = obj("status", found.isEmpty() ? "ZERO_RESULTS" : "OK", "results", results);
        if (found.size() > PAGE) {
            // A token here works at once and pages never run out, while Google caps a search at 60
            // results and its token fails if used too soon.
            String next = "pt" + Integer.toHexString(found.hashCode()) + pages.size();
            pages.put(next, new ArrayList<>(found.subList(PAGE, found.size())));
            r.addProperty("next_page_token", next);
        }
        return r;
    }

    private static boolean hasType(JsonObject p, String types) {
        for (String t : types.split("\\|")) {
            if (p.getAsJsonArray("types").contains(new JsonPrimitive(t))) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(JsonObject p, String words, boolean text) {
        if (words == null) {
            return true;
        }
        String hay = (s(p, "name") + (text ? " " + s(p, "addr") + " " + p.get("types").toString().replace('_', ' ') : ""))
                .toLowerCase();
        for (String w : words.toLowerCase().split("[\\s,]+")) {
            if (!hay.contains(w)) {
                return false;
            }
        }
        return true;
    }

    private JsonObject item(JsonObject p, boolean formatted) {
        JsonArray photos = new JsonArray();
        for (int i = 0; i < p.get("photos").getAsInt(); i++) {
            photos.add(obj("photo_reference", s(p, "id") + "-" + i, "width", 400, "height", 300, "html_attributions", new JsonArray()));
        }
        return obj("place_id", s(p, "id"), "name", s(p, "name"), formatted ? "formatted_address" : "vicinity", s(p, "addr"),
                "types", p.get("types"), "rating", p.get("rating"), "photos", photos,
                "geometry", obj("location", obj("lat", p.get("lat"), "lng", p.get("lng"))));
    }

    private JsonObject details(JsonObject p) {
        JsonObject o = item(p, true);
        o.addProperty("vicinity", s(p, "addr"));
        if (p.has("phone")) {
            o.addProperty("formatted_phone_number", s(p, "phone"));
        }
        if (p.has("web")) {
            o.addProperty("website", s(p, "web"));
        }
        if (p.has("hours")) {
            JsonArray week = new JsonArray();
            for (String day : WEEK) {
                // Every day gets the same hours string, unlike Google's text for each day.
                week.add(day + ": " + s(p, "hours"));
            }
            o.add("opening_hours", obj("weekday_text", week));
        }
        return o;
    }

    private JsonObject autocomplete(String input) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : byId.values()) {
            if (!input.isEmpty() && s(p, "name").toLowerCase().contains(input)) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparing(p -> !s(p, "name").toLowerCase().startsWith(input)));
        JsonArray predictions = new JsonArray();
        for (JsonObject p : found.subList(0, Math.min(5, found.size()))) {
            predictions.add(obj("description", s(p, "name") + ", " + s(p, "addr"), "place_id", s(p, "id")));
        }
        return obj("status", found.isEmpty() ? "ZERO_RESULTS" : "OK", "predictions", predictions);
    }

    private JsonObject directions(Backend.Req q) {
        double[] a = latLng(q.get("origin"));
        double[] b = latLng(q.get("destination"));
        int sec = a == null || b == null ? -1 : seconds(a, b, q.opt("mode"));
        if (sec < 0) {
            return obj("status", a == null || b == null ? "NOT_FOUND" : "ZERO_RESULTS", "routes", new JsonArray());
        }
        long meters = Math.round(distance(a, b) * 1.3);
        JsonObject leg = obj("distance", obj("text", String.format(Locale.US, "%.1f km", meters / 1000.0), "value", meters),
                "duration", obj("text", Math.max(1, sec / 60) + " mins", "value", sec),
                "start_location", obj("lat", a[0], "lng", a[1]), "end_location", obj("lat", b[0], "lng", b[1]));
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonArray routes = new JsonArray();
        // Routes carry an empty summary and legs carry no steps, while Google's routes also hold
        // steps and an overview polyline.
        routes.add(obj("summary", "", "legs", legs));
        return obj("status", "OK", "routes", routes);
    }

    /** Travel time in seconds along a road 1.3 times the straight line, -1 when the mode has no route. */
    static int seconds(double[] a, double[] b, String mode) {
        double m = distance(a, b) * 1.3;
        switch (mode) {
            case "walking":
                return m > 50000 ? -1 : (int) (m / 1.3);
            case "bicycling":
                return (int) (m / 4.5);
            case "transit":
                return (int) Math.min(m / 1.3, m / 7 + 300);
            default:
                return (int) (m / 9);
        }
    }

    static double[] at(JsonObject p) {
        return new double[]{p.get("lat").getAsDouble(), p.get("lng").getAsDouble()};
    }

    static double[] latLng(String text) {
        try {
            String[] part = text.split(",");
            return new double[]{Double.parseDouble(part[0].trim()), Double.parseDouble(part[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
