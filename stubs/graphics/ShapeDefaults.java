package graphics;

import androidx.compose.ui.graphics.Shape;

/** Stands for androidx.compose.ui.graphics.RectangleShapeKt: DEFAULT = RectangleShape; the value is h0.E_2's. */
public final class ShapeDefaults {
    public static final Shape DEFAULT = h0.E_2.a_3;
}
