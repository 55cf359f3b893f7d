/*
 * Keeps a shared state holding a user id and tests whether a given id equals it; a null id never
 * matches.
 */
package app.player;

public abstract class CurrentUser {
    public static final androidx.compose.runtime.MutableState currentUserState = O.b_2.r(null);

    public static boolean isCurrentUser(String uid) {
        return uid != null && kotlin.jvm.internal.Intrinsics.areEqual((String) currentUserState.getValue(), uid);
    }
}
