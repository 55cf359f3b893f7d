package media;

import androidx.media3.common.AudioAttributes;

/** Stand-in for androidx.media3.common.AudioAttributes (1.9's seventh field is kept as a plain field). */
public final class RenderConfig {
    public final AudioAttributes real;
    public final boolean seventh;

    public RenderConfig(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior,
            boolean isContentSpatialized, boolean seventh) {
        this.real = new AudioAttributes.Builder().setContentType(contentType).setFlags(flags).setUsage(usage)
                .setAllowedCapturePolicy(allowedCapturePolicy).setSpatializationBehavior(spatializationBehavior)
                .setIsContentSpatialized(isContentSpatialized).build();
        this.seventh = seventh;
    }
}
