/*
 * Integer ID of the style resource, used to apply its set of view attributes.
 */
package com.cyrimex.fileaccesstone;

public final class R$style {
    public static final int SelectableItem = 2131165184;
}
