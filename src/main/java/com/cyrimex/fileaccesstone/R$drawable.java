/*
 * Integer IDs of drawable resources, used to look up image resources at runtime.
 */
package com.cyrimex.fileaccesstone;

public final class R$drawable {
    public static final int deletetips = 2130837547;
    public static final int ic_launcher = 2130837572;
}
