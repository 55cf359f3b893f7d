/*
 * Value holder for a paired device's address and name. Both are rejected when null, and equality,
 * hashing and the text form all cover both fields.
 */
package app.player;

public final class PairedDevice {
    public final String address;
    public final String name;

    public PairedDevice(String str, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "address");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "name");
        this.address = str;
        this.name = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PairedDevice)) {
            return false;
        }
        PairedDevice pairedDevice = (PairedDevice) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.address, pairedDevice.address) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, pairedDevice.name);
    }

    @Override
    public final int hashCode() {
        // The hash is the address hash times 31 plus the name hash; for example, hashes 2 and 5
        // give 67, and equal objects get equal hashes.
        return this.name.hashCode() + (this.address.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PairedDevice(address=" + this.address + ", name=" + this.name + ")";
    }
}
