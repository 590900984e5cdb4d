/*
 * Integer view IDs, used to find the cancel and select views in inflated layouts.
 */
package com.cyrimex.fileaccesstone;

public final class R$id {
    public static final int txt_cancel;
    public static final int txt_select = 2131361844;
    
    static {
        // Assigned in a static initializer, so it is not a compile-time constant and is read at
        // runtime.
        txt_cancel = 2131361843;
    }
}
