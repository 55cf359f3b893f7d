/*
 * Holds a fixed set of shared wrapper objects that other code reads by field. Each of the nineteen
 * lambda fields is built once in the static block from an integer key, a body object taken from a
 * static field of another class, and false. The remaining fields reuse objects already held by
 * HolderBodies instead of building new ones. All fields are final, so every reader sees the same
 * instances.
 */
package app.player;

public abstract class ComposableLambdas2 {
   public static final W.d_2 lambdaA;
   public static final W.d_2 lambdaB;
   public static final W.d_2 lambdaC;
   public static final W.d_2 lambdaD;
   public static final W.d_2 lambdaE;
   public static final W.d_2 lambdaF;
   public static final W.d_2 lambdaG;
   public static final W.d_2 lambdaH;
   public static final W.d_2 lambdaI;
   public static final W.d_2 lambdaJ;
   public static final W.d_2 lambdaK;
   public static final W.d_2 lambdaL;
   public static final W.d_2 lambdaM;
   public static final W.d_2 lambdaN;
   public static final W.d_2 lambdaO;
   public static final W.d_2 lambdaP;
   public static final W.d_2 lambdaQ;
   public static final W.d_2 lambdaR;
   public static final W.d_2 lambdaS;
   public static final W.d_2 emptyTracksItem = HolderBodies.emptyTracksItem;
   public static final W.d_2 otherArtistsHeader = HolderBodies.otherArtistsHeader;
   /**
    * albumFooter, listFooter and statsFooter all refer to the same HolderBodies.footer object, so
    * they are identical, not merely equal.
    */
   public static final W.d_2 albumFooter = HolderBodies.footer;
   public static final W.d_2 listFooter = HolderBodies.footer;
   public static final W.d_2 recentHeader = HolderBodies.recentHeader;
   public static final W.d_2 noStatsItem = HolderBodies.noStatsItem;
   public static final W.d_2 statsFooter = HolderBodies.footer;
   /**
    * The action button reuses HolderBodies.playButton rather than a body of its own.
    */
   public static final W.d_2 actionButtonContent = HolderBodies.playButton;
   public static final W.d_2 chipLabel = HolderBodies.chipLabel;
   public static final W.d_2 chipIcon = HolderBodies.chipIcon;

   static {
      // The nineteen integer keys in this block all differ from one another. The bodies come from
      // three classes, f2_2, c2_2 and h2_2, and lambdaF is the only one built from h2_2.
      f2_2 bodyA = f2_2.n;
      lambdaA = new W.d_2(774569296, bodyA, false);
      f2_2 bodyB = f2_2.q;
      lambdaB = new W.d_2(-1606691936, bodyB, false);
      c2_2 bodyC = c2_2.z;
      lambdaC = new W.d_2(1702136801, bodyC, false);
      f2_2 bodyD = f2_2.r;
      lambdaD = new W.d_2(-1989267086, bodyD, false);
      f2_2 bodyE = f2_2.s;
      lambdaE = new W.d_2(-1873100017, bodyE, false);
      h2_2 bodyF = h2_2.i;
      lambdaF = new W.d_2(-1039088301, bodyF, false);
      c2_2 bodyG = c2_2.A;
      lambdaG = new W.d_2(-1787363239, bodyG, false);
      c2_2 bodyH = c2_2.B;
      lambdaH = new W.d_2(664273633, bodyH, false);
      c2_2 bodyI = c2_2.C;
      lambdaI = new W.d_2(-1481027979, bodyI, false);
      c2_2 bodyJ = c2_2.r;
      lambdaJ = new W.d_2(-764652531, bodyJ, false);
      c2_2 bodyK = c2_2.s;
      lambdaK = new W.d_2(599358210, bodyK, false);
      c2_2 bodyL = c2_2.t;
      lambdaL = new W.d_2(-213972885, bodyL, false);
      c2_2 bodyM = c2_2.u;
      lambdaM = new W.d_2(-1051583322, bodyM, false);
      c2_2 bodyN = c2_2.v;
      lambdaN = new W.d_2(-984993016, bodyN, false);
      f2_2 bodyO = f2_2.o;
      lambdaO = new W.d_2(93125221, bodyO, false);
      f2_2 bodyP = f2_2.p;
      lambdaP = new W.d_2(-844316388, bodyP, false);
      c2_2 bodyQ = c2_2.w_3;
      lambdaQ = new W.d_2(2018374435, bodyQ, false);
      c2_2 bodyR = c2_2.x;
      lambdaR = new W.d_2(1958001114, bodyR, false);
      c2_2 bodyS = c2_2.y;
      lambdaS = new W.d_2(822616575, bodyS, false);
   }
}
