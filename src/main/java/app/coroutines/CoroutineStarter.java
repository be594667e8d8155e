package app.coroutines;

import app.coroutines.d_2;

import ld.p_2;

import md.r_2;

import xc.j0_2;
import xc.t_2;

public abstract class CoroutineStarter {
    public static final void startCoroutine(p_2 block, Object receiver, d_2 completion) {
        r_2.e(block, "<this>");
        r_2.e(completion, "completion");
        // The block, receiver and completion are combined first. The result is then resumed once
        // with j0_2.a wrapped by t_2.b.
        d_2 c = dd.b_2.c(dd.b_2.a(block, receiver, completion));
        t_2.a_2 companion = t_2.b;
        c.e(t_2.b(j0_2.a));
    }
}
