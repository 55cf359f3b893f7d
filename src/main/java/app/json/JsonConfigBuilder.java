/*
 * A mutable holder of JSON options with no initializers, so booleans start false and references
 * null. The lambdas in JsonLambda set fields on it as their receiver.
 */
package app.json;

import kotlinx.serialization.modules.SerializersModule;

public final class JsonConfigBuilder {
    public boolean encodeDefaults;
    public boolean explicitNulls;
    public boolean ignoreUnknownKeys;
    public boolean prettyPrint;
    public String prettyPrintIndent;
    public boolean coerceInputValues;
    public String classDiscriminator;
    public ClassDiscriminatorMode classDiscriminatorMode;
    public boolean useAlternativeNames;
    public SerializersModule serializersModule;
}
