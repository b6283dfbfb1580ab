package publish;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class EffectView2 {
    public static final int E = R.id.E;
    public static final int V = R.id.V;
    public static final int b0 = R.id.b0;
    public static final int d0 = R.id.d0;
    public static final int k0 = R.id.k0;
    public static final int p1 = R.id.p1;
    public static final int G1 = R.id.G1;
    public static final int H0 = R.id.H0;
    public static final int H1 = R.id.H1;
    public static final int I1 = R.id.I1;
    public static final int Y = R.id.Y;
    public static final int Z = R.id.Z;
    public static final int j = R.id.j;
    public static final int m = R.id.m;
    public static final int u1 = R.id.u1;

    private EffectView2() {
    }
}
