package O3;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Stand-in for the build's merged activity-result contract under the renamed name O3.t_2; the code
 * makes it only as {@code new O3.t_2(false)}: GetContent (a MIME type in, the picked content Uri out).
 */
public final class t_2 extends ActivityResultContracts.GetContent {
    public t_2(boolean merged) {}
}
