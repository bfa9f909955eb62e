package server;

/**
 * Test code only: the back-end stand-in ends a member's sessions, as a back end does when they time out; the app's
 * next call is then refused (HTTP 401). No route of the stand-in does this.
 */
public final class Sessions {

    private Sessions() {
    }

    public static void expire(BackEnd backEnd, String email) {
        Store store = backEnd.store;
        synchronized (store) {
            String guid = store.userByEmail(email).guid;
            store.sessions.values().removeIf(guid::equals);
        }
    }
}
