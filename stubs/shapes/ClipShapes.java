package shapes;

import androidx.compose.foundation.shape.RoundedCornerShape;

/** Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt: AVATAR = CircleShape; the logic is in E.e_2. */
public final class ClipShapes {
    public static final RoundedCornerShape AVATAR = E.e_2.a;
}
