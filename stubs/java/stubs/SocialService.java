package stubs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the social service the app talks to, which can't be had here: a plain in-process, in-memory
 * store (nothing persists, nothing goes over the network). It keeps comments per link id, community posts per
 * tag and chat messages per room, each entry with its text and the time it was added, oldest first.
 */
public final class SocialService {
    /** One comment, post or message. */
    public static class Entry {
        public final String text;
        public final long time;

        Entry(String text, long time) {
            this.text = text;
            this.time = time;
        }
    }

    /** Entries filed under keys (link ids, tags or rooms), oldest first. */
    public static final class Board {
        private final Map<String, List<Entry>> store = new HashMap<>();

        public List<Entry> get(String key) {
            return store.getOrDefault(key, new ArrayList<Entry>());
        }

        public void add(String key, String text) {
            store.computeIfAbsent(key, k -> new ArrayList<>()).add(new Entry(text, System.currentTimeMillis()));
        }
    }

    public static final Board COMMENTS = new Board();
    public static final Board POSTS = new Board();
    public static final Board MESSAGES = new Board();

    private SocialService() {
    }
}
