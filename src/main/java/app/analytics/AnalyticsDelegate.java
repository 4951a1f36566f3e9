/*
 * Forwards every q4_2 call unchanged to a wrapped q4_2 instance and returns its result as is. Each
 * override passes its arguments straight through, so return values, nulls and exceptions all come
 * from the wrapped object. The class holds no state other than that reference, and being final it
 * is the concrete subclass of AnalyticsBase.
 */
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import p5.q4_2;

public final class AnalyticsDelegate extends AnalyticsBase {
    /**
     * Set once in the constructor and never replaced; if it is null, every forwarded call throws
     * NullPointerException.
     */
    public final q4_2 delegate;

    /**
     * The instance is stored as given, without a null check.
     */
    public AnalyticsDelegate(q4_2 measurementApi) {
        this.delegate = measurementApi;
    }

    @Override // p5.q4_2
    public final void a(String str) {
        this.delegate.a(str);
    }

    @Override // p5.q4_2
    public final long b() {
        return this.delegate.b();
    }

    @Override // p5.q4_2
    public final void c(String str, String str2, Bundle bundle) {
        this.delegate.c(str, str2, bundle);
    }

    @Override // p5.q4_2
    public final List d(String str, String str2) {
        return this.delegate.d(str, str2);
    }

    @Override // p5.q4_2
    public final Map e(String str, String str2, boolean z) {
        return this.delegate.e(str, str2, z);
    }

    @Override // p5.q4_2
    public final String f() {
        return this.delegate.f();
    }

    @Override // p5.q4_2
    public final String g() {
        return this.delegate.g();
    }

    @Override // p5.q4_2
    public final int h(String str) {
        return this.delegate.h(str);
    }

    @Override // p5.q4_2
    public final void i(String str) {
        this.delegate.i(str);
    }

    @Override // p5.q4_2
    public final String j() {
        return this.delegate.j();
    }

    @Override // p5.q4_2
    public final String k() {
        return this.delegate.k();
    }

    @Override // p5.q4_2
    public final void l(Bundle bundle) {
        this.delegate.l(bundle);
    }

    @Override // p5.q4_2
    public final void m(String str, String str2, Bundle bundle) {
        this.delegate.m(str, str2, bundle);
    }
}
