/*
 * An immutable event marker that carries a non-null failure reason. Equality, hashing and the text
 * form depend only on that reason, so two failures with the same text compare equal.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class Failed implements EventMarker {
   public final String reason;

   public Failed(String reason) {
      // A null reason fails here. Because of this check, hashCode can call reason.hashCode()
      // without a null check.
      Intrinsics.checkNotNullParameter(reason, "reason");
      this.reason = reason;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Failed)) {
         return false;
      } else {
         Failed that = (Failed)other;
         return Intrinsics.areEqual(this.reason, that.reason);
      }
   }

   @Override
public final int hashCode() {
   return this.reason.hashCode();
}

@Override
public final String toString() {
   return e1.a_2.g(new StringBuilder("Failed(reason="), this.reason, ")");
}
}
