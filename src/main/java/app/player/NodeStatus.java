/*
 * Immutable record of one node's measurement: node and host names, optional latency, byte count
 * and throughput, and a tampered flag. Equality and hashing cover all six fields, and two
 * predicates classify the reading.
 */
package app.player;

public final class NodeStatus {
    public final Long bytes;
    public final String host;
    public final Long kbps;
    public final Long ms;
    public final String node;
    public final boolean tampered;

    /**
     * node and host are checked up front and throw on null; the three Long readings may be null,
     * meaning not measured.
     */
    public NodeStatus(String node, String host, Long ms, Long bytes, Long kbps, boolean tampered) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(node, "node");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
        this.node = node;
        this.host = host;
        this.ms = ms;
        this.bytes = bytes;
        this.kbps = kbps;
        this.tampered = tampered;
    }

    /**
     * True only for an untampered reading of at least 65536 bytes: 65535 gives false and 65536
     * gives true, while null bytes or a tampered reading give false whatever the size.
     */
    public final boolean hasLargeTransfer() {
        return (this.tampered || this.bytes == null || this.bytes.longValue() < 65536) ? false : true;
    }

    public final boolean hasLatency() {
        return this.ms != null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NodeStatus)) {
            return false;
        }
        NodeStatus nodeStatus = (NodeStatus) obj;
        // Intrinsics.areEqual compares the nullable Longs null-safely, so two null readings count
        // as equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.node, nodeStatus.node) && kotlin.jvm.internal.Intrinsics.areEqual(this.host, nodeStatus.host) && kotlin.jvm.internal.Intrinsics.areEqual(this.ms, nodeStatus.ms) && kotlin.jvm.internal.Intrinsics.areEqual(this.bytes, nodeStatus.bytes) && kotlin.jvm.internal.Intrinsics.areEqual(this.kbps, nodeStatus.kbps) && this.tampered == nodeStatus.tampered;
    }

    public final int hashCode() {
        // Each field is folded in with a multiplier of 31, and a null Long adds 0, so objects that
        // are equal under equals get the same hash.
        int hash = A0.H_2.a(this.node.hashCode() * 31, 31, this.host);
        Long ms = this.ms;
        int hashWithMs = (hash + (ms == null ? 0 : ms.hashCode())) * 31;
        Long bytes = this.bytes;
        int hashWithBytes = (hashWithMs + (bytes == null ? 0 : bytes.hashCode())) * 31;
        Long kbps = this.kbps;
        return Boolean.hashCode(this.tampered) + ((hashWithBytes + (kbps != null ? kbps.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "NodeStatus(node=" + this.node + ", host=" + this.host + ", ms=" + this.ms + ", bytes=" + this.bytes + ", kbps=" + this.kbps + ", tampered=" + this.tampered + ")";
    }
}
