package shapes;

import androidx.compose.foundation.shape.RoundedCornerShape;

/** Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt: CIRCLE = CircleShape; the logic is in E.e_2. */
public final class RoundedShapes {
    public static final RoundedCornerShape CIRCLE = E.e_2.a;
}
