/*
 * An annotation kept at runtime that carries one discriminator string for reflection to read.
 */
package app.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface JsonClassDiscriminator {
    public String discriminator();
}
