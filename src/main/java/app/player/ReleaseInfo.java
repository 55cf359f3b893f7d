/*
 * Immutable value for one release: its tag, page URL and asset list, compared and hashed by all
 * three fields.
 */
package app.player;

import java.util.ArrayList;

public final class ReleaseInfo {
    public final String tag;
    public final String url;
    public final ArrayList<ReleaseAsset> assets;

    public ReleaseInfo(String tag, String url, ArrayList assets) {
        this.tag = tag;
        this.url = url;
        this.assets = assets;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReleaseInfo)) {
            return false;
        }
        ReleaseInfo releaseInfo = (ReleaseInfo) obj;
        // equals and hashCode call methods on tag, url and assets directly, so all three must be
        // non-null; the update check always supplies a tag, a page URL (a fallback if needed) and
        // a list.
        return this.tag.equals(releaseInfo.tag) && this.url.equals(releaseInfo.url) && this.assets.equals(releaseInfo.assets);
    }

    @Override
    public final int hashCode() {
        return this.assets.hashCode() + A0.H_2.a(this.tag.hashCode() * 31, 31, this.url);
    }

    @Override
    public final String toString() {
        return "ReleaseInfo(tag=" + this.tag + ", url=" + this.url + ", assets=" + this.assets + ")";
    }

    /** The release's page, where its apk assets are offered. */
    public final String getApkUrl() {
        return this.url;
    }
}
