package H4;

import java.io.IOException;

/** Stands for okhttp3.Callback (t = onFailure, G = onResponse); L4.i_2.e hands the real callbacks on to it. */
public interface j_2 {
    void t(L4.i_2 call, IOException e);

    void G(L4.i_2 call, J_2 response);
}
