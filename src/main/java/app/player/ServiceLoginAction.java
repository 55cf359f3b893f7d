/*
 * Click action with two kinds. Kind 0 starts a download of the current link from the named
 * service. Kind 1 starts a cloud upload built from two UploadOptions and five state values. The
 * same nine fields are filled differently by each constructor, so what a field holds depends on
 * the kind.
 */
package app.player;

import android.content.Context;

public final class ServiceLoginAction implements e4.a_2 {
    public final int $switch_field$kind;
    public final Context $context;
    /**
     * For kind 1 these hold the source and target UploadOption. For kind 0, $source holds the
     * service name and $target holds the loginRequested state.
     */
    public final Object $source;
    public final Object $target;
    public final androidx.compose.runtime.MutableState $link;
    public final androidx.compose.runtime.MutableState $deleteAfter;
    public final androidx.compose.runtime.MutableState $option;
    public final androidx.compose.runtime.MutableState $account;
    public final androidx.compose.runtime.MutableState $pendingLink;

    /**
     * Sets kind 1, the upload branch.
     */
    public ServiceLoginAction(Context context, UploadOption source, UploadOption target, androidx.compose.runtime.MutableState link, androidx.compose.runtime.MutableState deleteAfter, androidx.compose.runtime.MutableState option, androidx.compose.runtime.MutableState account, androidx.compose.runtime.MutableState pendingLink) {
        this.$switch_field$kind = 1;
        this.$context = context;
        this.$source = source;
        this.$target = target;
        this.$link = link;
        this.$deleteAfter = deleteAfter;
        this.$option = option;
        this.$account = account;
        this.$pendingLink = pendingLink;
    }

    /**
     * Sets kind 0. The loginRequested state is stored in $target, where the login branch reads it
     * back.
     */
    public ServiceLoginAction(String service, Context context, androidx.compose.runtime.MutableState link, androidx.compose.runtime.MutableState deleteAfter, androidx.compose.runtime.MutableState option, androidx.compose.runtime.MutableState account, androidx.compose.runtime.MutableState pendingLink, androidx.compose.runtime.MutableState loginRequested) {
        this.$switch_field$kind = 0;
        this.$source = service;
        this.$context = context;
        this.$link = link;
        this.$deleteAfter = deleteAfter;
        this.$option = option;
        this.$account = account;
        this.$pendingLink = pendingLink;
        this.$target = loginRequested;
    }

    @Override
    public final Object b() {
        kotlin.Unit unit = R3.z_2.a;
        Context context = this.$context;
        switch (this.$switch_field$kind) {
            case 0: {
                String str = (String) this.$source;
                if (str != null) {
                    // Matches the name by hash and then by equals. A null or unrecognised name
                    // does nothing and returns Unit.
                    switch (str.hashCode()) {
                        case -1998723398:
                            if (str.equals("spotify")) {
                                // Without stored credentials the link is kept and a login is requested instead
                                if (AppSettings.hasSpotifyCredentials() && AppSettings.spotifyToken() == null && ((String) AppSettings.itemTexts.getValue()).length() == 0) {
                                    // Reached only when hasSpotifyCredentials() is true,
                                    // spotifyToken() is null and itemTexts is empty. No download
                                    // starts here; the link is kept in the pending state.
                                    this.$pendingLink.setValue((String) this.$link.getValue());
                                    ((androidx.compose.runtime.MutableState) this.$target).setValue(Boolean.TRUE);
                                } else {
                                    DownloadRepository.downloadSpotify(context, (String) this.$link.getValue(), PlaylistUi.readDeleteAfter(this.$deleteAfter), PlaylistUi.readAccount(this.$account));
                                }
                            }
                            break;
                        case -991745245:
                            if (str.equals("youtube")) {
                                // In this branch the option state is read as a Boolean, unlike the
                                // upload branch, which reads it as a String.
                                DownloadRepository.downloadYoutube(context, (String) this.$link.getValue(), PlaylistUi.readDeleteAfter(this.$deleteAfter), (Boolean) this.$option.getValue(), PlaylistUi.readAccount(this.$account));
                            }
                            break;
                        case -737882127:
                            if (str.equals("yandex")) {
                                String link = (String) this.$link.getValue();
                                String token = AppSettings.yandexToken();
                                // The token is passed as null whenever n4.m_2.t0 returns true for
                                // it.
                                DownloadRepository.downloadYandex(context, link, n4.m_2.t0(token) ? null : token, PlaylistUi.readDeleteAfter(this.$deleteAfter), PlaylistUi.readAccount(this.$account));
                            }
                            break;
                    }
                }
                return unit;
            }
            default: {
                // In this kind the link, deleteAfter, option and account fields are read as four
                // strings and pendingLink as a boolean, whatever their names suggest.
                String value = (String) this.$link.getValue();
                String value1 = (String) this.$deleteAfter.getValue();
                String value2 = (String) this.$option.getValue();
                String value3 = (String) this.$account.getValue();
                boolean booleanValue = (Boolean) this.$pendingLink.getValue();
                UploadOption source = (UploadOption) this.$source;
                UploadOption target = (UploadOption) this.$target;
                CloudState.startUpload(context, new UploadRequest(source, target, value, value1, value2, value3, booleanValue));
                return unit;
            }
        }
    }
}
