/*
 * An immutable set of JSON options, all fixed at construction. The three string and enum options
 * must be non-null, and the booleans are stored as given. toString lists the stored options
 * alongside constant values for options this class does not hold, so its output always shows those
 * options at their fixed settings.
 */
package app.json;

import kotlin.jvm.internal.Intrinsics;

public final class JsonConfiguration {
    public final String classDiscriminator;
    public final boolean encodeDefaults;
    public final ClassDiscriminatorMode classDiscriminatorMode;
    public final String prettyPrintIndent;
    public final boolean coerceInputValues;
    public final boolean ignoreUnknownKeys;
    public final boolean prettyPrint;
    public final boolean explicitNulls;
    public final boolean useAlternativeNames;

    /**
     * The parameters come in a different order from the field declarations, so callers must pass
     * the positional booleans carefully, because swapping two of them compiles without error.
     */
    public JsonConfiguration(boolean encodeDefaults, boolean ignoreUnknownKeys, boolean prettyPrint, boolean explicitNulls, String prettyPrintIndent, boolean coerceInputValues, String classDiscriminator, boolean useAlternativeNames, ClassDiscriminatorMode classDiscriminatorMode) {
        // Each reference parameter is checked before any field is assigned, so a null argument
        // throws and no half-built object is produced.
        Intrinsics.checkNotNullParameter(prettyPrintIndent, "prettyPrintIndent");
        Intrinsics.checkNotNullParameter(classDiscriminator, "classDiscriminator");
        Intrinsics.checkNotNullParameter(classDiscriminatorMode, "classDiscriminatorMode");
        this.encodeDefaults = encodeDefaults;
        this.ignoreUnknownKeys = ignoreUnknownKeys;
        this.prettyPrint = prettyPrint;
        this.explicitNulls = explicitNulls;
        this.prettyPrintIndent = prettyPrintIndent;
        this.coerceInputValues = coerceInputValues;
        this.classDiscriminator = classDiscriminator;
        this.useAlternativeNames = useAlternativeNames;
        this.classDiscriminatorMode = classDiscriminatorMode;
    }

    @Override
    public final String toString() {
        // isLenient, allowStructuredMapKeys, useArrayPolymorphism,
        // allowSpecialFloatingPointValues, namingStrategy, decodeEnumsCaseInsensitive,
        // allowTrailingComma and allowComments are fixed text, not fields, and never change
        // between instances.
        return "JsonConfiguration(encodeDefaults=" + encodeDefaults + ", ignoreUnknownKeys=" + ignoreUnknownKeys + ", isLenient=false, allowStructuredMapKeys=false, prettyPrint=" + prettyPrint + ", explicitNulls=" + explicitNulls + ", prettyPrintIndent='" + prettyPrintIndent + "', coerceInputValues=" + coerceInputValues + ", useArrayPolymorphism=false, classDiscriminator='" + classDiscriminator + "', allowSpecialFloatingPointValues=false, useAlternativeNames=" + useAlternativeNames + ", namingStrategy=null, decodeEnumsCaseInsensitive=false, allowTrailingComma=false, allowComments=false, classDiscriminatorMode=" + classDiscriminatorMode + ")";
    }
}
