/*
 * Empty common superclass of AdManager and the banner classes.
 */
package com.cyletro.lib.function.ads;

public class AdBase {
}
