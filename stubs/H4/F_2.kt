package H4

/** Stands for okhttp3.RequestBody under the name H4.F_2; toReal() gives the real body. H4.H_2 extends it. */
abstract class F_2 {
    abstract fun toReal(): okhttp3.RequestBody
}
