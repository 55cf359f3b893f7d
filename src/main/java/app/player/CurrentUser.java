package app.player;

public abstract class CurrentUser {
    public static final androidx.compose.runtime.MutableState currentUserState = O.b_2.r(null);

    public static boolean isCurrentUser(String uid) {
        // A null uid never matches, even when no user is set.
        return uid != null && f4.j_2.a((String) currentUserState.getValue(), uid);
    }
}
