/*
 * A plain mutable record of one banner response, filled through setters and read back through
 * getters. The setters share the names a, b and c and differ only by parameter type, so the
 * argument's type picks the field: a(5) sets the width, while a("5") sets the image URL. Nothing
 * here checks ranges or nulls.
 */
package com.bravotra.sdk.a;

public final class c {
    private com.bravotra.sdk.a_2 type;
    private int bannerWidth;
    private int bannerHeight;
    private String text;
    private String imageUrl;
    private a_2 clickType;
    private String clickUrl;
    private d urlType;
    private int refresh;
    private boolean scale;
    private boolean skipPreflight;

    public final com.bravotra.sdk.a_2 a() {
        return type;
    }

    /**
     * Stored as given, so a zero or negative width reaches b() unchanged.
     */
    public final void a(final int width) {
        bannerWidth = width;
    }

    /**
     * The a(...) overloads are chosen by argument type. This one takes the a_2 of this package,
     * and the next takes the one from com.bravotra.sdk.
     */
    public final void a(final a_2 type) {
        clickType = type;
    }

    public final void a(final com.bravotra.sdk.a_2 type) {
        this.type = type;
    }

    public final void a(final String url) {
        imageUrl = url;
    }

    public final void a(final boolean shouldScale) {
        scale = shouldScale;
    }

    public final int b() {
        return bannerWidth;
    }

    public final void b(final int height) {
        bannerHeight = height;
    }

    public final void b(final String text) {
        this.text = text;
    }

    public final void b(final boolean skipPreflight) {
        this.skipPreflight = skipPreflight;
    }

    public final int c() {
        return bannerHeight;
    }

    /**
     * The refresh value is stored without any unit conversion, and h() returns it as set.
     */
    public final void c(final int seconds) {
        refresh = seconds;
    }

    /**
     * Unlike a(String), which sets the image URL, this String overload sets the click URL.
     */
    public final void c(final String url) {
        clickUrl = url;
    }

    public final String d() {
        return imageUrl;
    }

    public final String e() {
        return text;
    }

    public final a_2 f() {
        return clickType;
    }

    public final String g() {
        return clickUrl;
    }

    public final int h() {
        return refresh;
    }

    public final boolean i() {
        return skipPreflight;
    }

    /**
     * Renders all eleven fields, including urlType and scale, which have no getter in this class.
     */
    @Override
    public final String toString() {
        return "Response [refresh=" + refresh + ", type=" + type
                + ", bannerWidth=" + bannerWidth + ", bannerHeight="
                + bannerHeight + ", text=" + text + ", imageUrl=" + imageUrl
                + ", clickType=" + clickType + ", clickUrl=" + clickUrl
                + ", urlType=" + urlType + ", scale=" + scale
                + ", skipPreflight=" + skipPreflight + "]";
    }
}
