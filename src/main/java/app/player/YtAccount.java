/*
 * Value holder for an account name and an optional avatar. equals compares name and then avatar
 * with Intrinsics.areEqual. hashCode combines the same two fields, and toString prints both.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import outline.Outlines;

public final class YtAccount {
    public final String name;
    public final String avatar;

    public YtAccount(String name, String avatar) {
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YtAccount)) {
            return false;
        }
        YtAccount ytAccount = (YtAccount) obj;
        if (!Intrinsics.areEqual(this.name, ytAccount.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.avatar, ytAccount.avatar);
    }

    @Override
    public final int hashCode() {
        // name must be non-null because hashCode is called on it directly; a null avatar adds 0,
        // so name "a" with no avatar hashes to 97 * 31 = 3007.
        int hashCode = this.name.hashCode() * 31;
        String avatar = this.avatar;
        return hashCode + (avatar == null ? 0 : avatar.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("YtAccount(name=");
        sb.append(this.name);
        sb.append(", avatar=");
        // The result has the form YtAccount(name=..., avatar=...), with the avatar and the closing
        // parenthesis added through Outlines.appendAndClose.
        return Outlines.appendAndClose(sb, this.avatar, ")");
    }
}
