/*
 * An immutable list marker that names an album by a non-null string id. Equality, hashing and the
 * text form all depend on the id alone, so two instances with the same id match in sets, maps and
 * lists.
 */
package app.player;

import e1.a_2;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumRef implements ListMarker {
   public final String id;

   public AlbumRef(String id) {
      // A null id fails here. Because of this check, hashCode can call id.hashCode() without a
      // null check.
      Intrinsics.checkNotNullParameter(id, "id");
      this.id = id;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AlbumRef)) {
         return false;
      } else {
         AlbumRef that = (AlbumRef)other;
         return Intrinsics.areEqual(this.id, that.id);
      }
   }

   @Override
   public final int hashCode() {
      return this.id.hashCode();
   }

   @Override
   public final String toString() {
      return a_2.g(new StringBuilder("Album(id="), this.id, ")");
   }
}
