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

    private static final Map<String, List<Entry>> comments = new HashMap<>();
    private static final Map<String, List<Entry>> posts = new HashMap<>();
    private static final Map<String, List<Entry>> messages = new HashMap<>();

    private SocialService() {
    }

    public static List<Entry> getComments(String linkId) {
        return list(comments, linkId);
    }

    public static void addComment(String linkId, String text) {
        add(comments, linkId, text);
    }

    public static List<Entry> getPosts(String tag) {
        return list(posts, tag);
    }

    public static void addPost(String tag, String text) {
        add(posts, tag, text);
    }

    public static List<Entry> getMessages(String room) {
        return list(messages, room);
    }

    public static void addMessage(String room, String text) {
        add(messages, room, text);
    }

    private static synchronized List<Entry> list(Map<String, List<Entry>> store, String key) {
        List<Entry> l = store.get(key);
        return l == null ? new ArrayList<Entry>() : new ArrayList<>(l);
    }

    private static synchronized void add(Map<String, List<Entry>> store, String key, String text) {
        List<Entry> l = store.get(key);
        if (l == null) {
            store.put(key, l = new ArrayList<>());
        }
        l.add(new Entry(text, System.currentTimeMillis()));
    }
}
