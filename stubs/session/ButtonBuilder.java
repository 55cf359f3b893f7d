package session;

import androidx.media3.session.CommandButton;

/** Stand-in for androidx.media3.session.CommandButton.Builder: displayName, iconResId (custom icon) and enabled as fields. */
public final class ButtonBuilder {
    public final CommandButton.Builder real;
    public CharSequence displayName;
    public int iconResId;
    public boolean enabled = true;

    public ButtonBuilder(int icon) {
        real = new CommandButton.Builder(icon);
    }

    public ButtonBuilder setSessionCommand(CustomCommand command) {
        real.setSessionCommand(command.real);
        return this;
    }

    /**
     * Fields reach the real builder only here; null names and icon id 0 are skipped.
     */
    public CommandButton build() {
        if (displayName != null) real.setDisplayName(displayName);
        if (iconResId != 0) real.setCustomIconResId(iconResId);
        return real.setEnabled(enabled).build();
    }
}
