package V0;

/** Stands for androidx.compose.ui.text.style.TextAlign boxed: its one int field is the value (3 = Center). */
public final class k_2 {
    public final int a;

    public k_2(int value) {
        this.a = value;
    }
}
