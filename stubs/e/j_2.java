package e;

import androidx.activity.result.ActivityResultLauncher;

/** Stand-in for androidx.activity.compose.ManagedActivityResultLauncher under the renamed name e.j_2: U = launch. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class j_2 {
    public final ActivityResultLauncher real;

    public j_2(ActivityResultLauncher real) {
        this.real = real;
    }

    public void U(Object input) {
        real.launch(input);
    }
}
