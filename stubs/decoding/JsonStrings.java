package decoding;

import kotlinx.serialization.json.internal.StringOpsKt;

/** Stands for kotlinx.serialization.json.internal.StringOpsKt (appendQuoted = printQuoted). */
public final class JsonStrings {
    public static void appendQuoted(StringBuilder sb, String value) {
        StringOpsKt.printQuoted(sb, value);
    }
}
