package F0;

import kotlin.NoWhenBranchMatchedException;

/** Stand-in for kotlin.NoWhenBranchMatchedException under the renamed name F0.e_2. */
public class e_2 extends NoWhenBranchMatchedException {
}
