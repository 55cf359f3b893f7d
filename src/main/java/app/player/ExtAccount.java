/*
 * Immutable value pairing a name with an avatar string, with equality, hashing and text form all
 * based on both fields.
 */
package app.player;

public final class ExtAccount {
    public final String name;
    public final String avatar;

    public ExtAccount(String name, String avatar) {
        this.name = name;
        this.avatar = avatar;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtAccount)) {
            return false;
        }
        ExtAccount extAccount = (ExtAccount) obj;
        // Both fields are compared with a null-tolerant equality, so two accounts with equal names
        // and null avatars are equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.name, extAccount.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.avatar, extAccount.avatar);
    }

    public final int hashCode() {
        // A null avatar hashes as 0, but name.hashCode() is called directly, so name must not be
        // null here.
        int hashCode = this.name.hashCode() * 31;
        String avatar = this.avatar;
        return hashCode + (avatar == null ? 0 : avatar.hashCode());
    }

    public final String toString() {
        return "ExtAccount(name=" + this.name + ", avatar=" + this.avatar + ")";
    }
}
