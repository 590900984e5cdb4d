/*
 * Integer IDs of string resources, resolved to localized text when code asks for them.
 */
package com.cyrimex.fileaccesstone;

public final class R$string {
    public static final int grant_permission = 2131099648;
    public static final int hint = 2131099650;
    public static final int select = 2131099649;
}
