// Backend stand-in (the app's server cannot be had): in-memory state, seeded from seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {

    static final long DAY = 24L * 3600 * 1000;

    final JsonObject seed;
    final List<Drama> dramas = new ArrayList<>();
    final Map<String, User> users = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Set<String> revokedTokens = new HashSet<>();
    final Map<String, String> visitorByDevice = new HashMap<>();
    final Map<String, String> userByPhone = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> deepLinks = new HashMap<>();
    final Map<String, Integer> counters = new HashMap<>();
    final Map<String, Map<String, Object>> teenagerSwitch = new HashMap<>();
    long tokenTtl = 7 * DAY;
    private long nextId = 1000;

    Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("dramas")) {
            dramas.add(new Drama(e.getAsJsonObject()));
        }
    }

    /** seed.json from the class path (backend/seed.json) or, failing that, from stubs/backend/seed.json. */
    static JsonObject loadSeed() throws Exception {
        InputStream in = Store.class.getResourceAsStream("seed.json");
        File file = new File(System.getProperty("duanju.seed", "stubs/backend/seed.json"));
        if (in == null) {
            in = Files.newInputStream(file.toPath());
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    int count(String key) {
        return counters.merge(key, 1, Integer::sum);
    }

    Drama drama(String id) {
        for (Drama d : dramas) {
            if (String.valueOf(d.id).equals(id)) {
                return d;
            }
        }
        throw new ApiError(500, "该视频不存在");
    }

    /** A renewed token; the one presented stays valid until its own expiry (requests sent with it are in flight). */
    String renewToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        user.tokenExpiry = System.currentTimeMillis() + tokenTtl;
        return token;
    }

    /** A new token for the user; earlier tokens of the user stop working. */
    String issueToken(User user) {
        revokeAll(user);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        user.tokenExpiry = System.currentTimeMillis() + tokenTtl;
        return token;
    }

    void revokeAll(User user) {
        tokens.entrySet().removeIf(e -> e.getValue().equals(user.id) && revokedTokens.add(e.getKey()));
    }

    void revoke(String token) {
        if (tokens.remove(token) != null) {
            revokedTokens.add(token);
        }
    }

    JsonArray array(String key) {
        return seed.getAsJsonArray(key);
    }

    int seedInt(String key) {
        return seed.get(key).getAsInt();
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String yuan(long fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }

    static long fen(String yuan) {
        return Math.round(Double.parseDouble(yuan) * 100);
    }

    static final class Drama {
        final long id;
        final String name;
        final String author;
        final String themeNames;
        final String intro;
        final int totalEpisode;
        final int payEpisode;
        final int gold;
        final int hot;
        final int createDay;
        final int animeType;
        final boolean teen;
        final List<String> channels = new ArrayList<>();
        int chaseCount;
        int playCount;
        int likeCount;

        Drama(JsonObject o) {
            id = o.get("id").getAsLong();
            name = o.get("name").getAsString();
            author = o.get("author").getAsString();
            themeNames = o.get("themeNames").getAsString();
            intro = o.get("shotIntroduce").getAsString();
            totalEpisode = o.get("totalEpisode").getAsInt();
            payEpisode = o.get("payEpisode").getAsInt();
            gold = o.get("episodeGold").getAsInt();
            hot = o.get("hot").getAsInt();
            createDay = o.get("createDay").getAsInt();
            animeType = o.get("animeType").getAsInt();
            teen = o.get("teen").getAsBoolean();
            for (JsonElement c : o.getAsJsonArray("channels")) {
                channels.add(c.getAsString());
            }
        }

        String cover() {
            return "/img/cover/" + id + ".jpg";
        }

        long episodeId(int no) {
            return id * 1000 + no;
        }

        boolean free() {
            return payEpisode > totalEpisode;
        }

        int popularity() {
            return hot + chaseCount * 10 + playCount;
        }
    }

    static final class User {
        String id;
        String deviceCode;
        String phone;
        String nickname;
        String model;
        String osVer;
        String appVer;
        boolean login;
        long createTime = System.currentTimeMillis();
        long tokenExpiry;
        int mcoin;
        int mpoint;
        int gold;
        long cashFen;
        long memberUntil;
        boolean autoRenew;
        int signMemberDay;
        int rechargeCount;
        long rechargeFen;
        int consumeMcoin;
        String alipayNick;
        String alipayId;
        final Set<Long> bought = new HashSet<>();
        final LinkedHashSet<Long> chase = new LinkedHashSet<>();
        final LinkedHashMap<Long, History> history = new LinkedHashMap<>();
        final List<LocalDate> signDays = new ArrayList<>();
        final Map<String, Integer> daily = new HashMap<>();
        final List<Ledger> ledger = new ArrayList<>();
        final List<Complaint> complaints = new ArrayList<>();
        final Map<String, Long> freeAdUntil = new HashMap<>();
        final Map<String, Integer> taskSwitch = new HashMap<>();
        final List<Map<String, Object>> shareAwards = new ArrayList<>();

        boolean member() {
            return memberUntil > System.currentTimeMillis();
        }

        /** Today's count of an action, and whether one more is allowed under the limit. */
        int today(String key) {
            return daily.getOrDefault(LocalDate.now() + "|" + key, 0);
        }

        int markToday(String key) {
            return daily.merge(LocalDate.now() + "|" + key, 1, Integer::sum);
        }

        void book(String kind, String title, int amount, int before, int after, String sub) {
            Ledger l = new Ledger();
            l.kind = kind;
            l.title = title;
            l.amount = amount;
            l.before = before;
            l.after = after;
            l.sub = sub;
            ledger.add(0, l);
        }
    }

    static final class History {
        long episodeId;
        int episodeNo;
        long playSecond;
        long createTime = System.currentTimeMillis();
        long updateTime = System.currentTimeMillis();
    }

    static final class Ledger {
        String kind;
        String title;
        String sub;
        int amount;
        int before;
        int after;
        long time = System.currentTimeMillis();
        long videoId;
        int episodeNo;
    }

    static final class Complaint {
        String id;
        int type;
        String content;
        String phone;
        List<String> files = new ArrayList<>();
        List<String> orderIds = new ArrayList<>();
        long createTime = System.currentTimeMillis();
        int isRead;
        String reply;
    }

    static final class Order {
        String id;
        String userId;
        int orderType;
        int payChannel;
        long amountFen;
        int status = 1;
        String itemName;
        int coins;
        int memberDays;
        long videoId;
        boolean hidden;
        long createTime = System.currentTimeMillis();
    }
}
