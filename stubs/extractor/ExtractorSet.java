package extractor;

import androidx.media3.extractor.DefaultExtractorsFactory;

/** Stand-in for androidx.media3.extractor.DefaultExtractorsFactory. */
public final class ExtractorSet {
    /**
     * Unlike DefaultExtractorsFactory, this class is not an ExtractorsFactory, so callers must
     * pass real.
     */
    public final DefaultExtractorsFactory real = new DefaultExtractorsFactory();
}
