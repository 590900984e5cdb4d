/*
 * Integer ID of the layout resource that is inflated for the SD-card permission dialog.
 */
package com.cyrimex.fileaccesstone;

public final class R$layout {
    public static final int dial_sdcardpermission = 2130903046;
}
