package com.bravotra.sdk.a;

/**
 * Holds the values of one response. Each setter stores its argument as given, with no range or
 * null check, and each getter returns it unchanged.
 */
public final class c {
    private com.bravotra.sdk.a_2 a;
    private int b;
    private int c;
    private String d;
    private String e;
    private a_2 f;
    private String g;
    private d h;
    private int i;
    private boolean j;
    private boolean k;

    public final com.bravotra.sdk.a_2 a() {
        return a;
    }

    public final void a(final int width) {
        b = width;
    }

    /**
     * The a(...) overloads are chosen by argument type. This one takes the a_2 of this package,
     * and the next takes the one from com.bravotra.sdk.
     */
    public final void a(final a_2 type) {
        f = type;
    }

    public final void a(final com.bravotra.sdk.a_2 type) {
        a = type;
    }

    public final void a(final String url) {
        e = url;
    }

    public final void a(final boolean shouldScale) {
        j = shouldScale;
    }

    public final int b() {
        return b;
    }

    public final void b(final int height) {
        c = height;
    }

    public final void b(final String text) {
        d = text;
    }

    public final void b(final boolean skipPreflight) {
        k = skipPreflight;
    }

    public final int c() {
        return c;
    }

    public final void c(final int seconds) {
        i = seconds;
    }

    public final void c(final String url) {
        g = url;
    }

    public final String d() {
        return e;
    }

    public final String e() {
        return d;
    }

    public final a_2 f() {
        return f;
    }

    public final String g() {
        return g;
    }

    public final int h() {
        return i;
    }

    public final boolean i() {
        return k;
    }

    /**
     * Dumps all eleven fields on one line. Null fields print as "null".
     */
    @Override
    public final String toString() {
        return "Response [refresh=" + i + ", type=" + a
                + ", bannerWidth=" + b + ", bannerHeight="
                + c + ", text=" + d + ", imageUrl=" + e
                + ", clickType=" + f + ", clickUrl=" + g
                + ", urlType=" + h + ", scale=" + j
                + ", skipPreflight=" + k + "]";
    }
}
