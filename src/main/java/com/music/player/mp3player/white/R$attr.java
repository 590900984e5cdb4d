/*
 * Maps each custom XML attribute name to a fixed int ID. Every value starts with 0x7f01 and only
 * the low byte differs. Together the 64 fields fill 0x00 through 0x3f with no gap and no repeat.
 * Fields are listed by name, not by value, so pstsIndicatorColor (0x7f010000) is the lowest, not
 * adSize. Each is a static final int set to a constant, so javac copies the number into every
 * class that reads it; changing one here means every user must be recompiled.
 */
package com.music.player.mp3player.white;

public final class R$attr {
    /**
     * The three ad* IDs are the consecutive entries 0x0b to 0x0d. They sit between the psts* block
     * (0x00 to 0x0a) and the block that runs from mapType (0x0e) to zOrderOnTop (0x1b).
     */
    public static final int adSize = 0x7f01000b;
    public static final int adSizes = 0x7f01000c;
    public static final int adUnitId = 0x7f01000d;
    /**
     * appTheme (0x1c) starts a run through the fragment* and buyButton* IDs (0x1d to 0x23) that
     * continues into the maskedWalletDetails* entries.
     */
    public static final int appTheme = 0x7f01001c;
    public static final int buyButtonAppearance = 0x7f010023;
    public static final int buyButtonHeight = 0x7f010020;
    public static final int buyButtonText = 0x7f010022;
    public static final int buyButtonWidth = 0x7f010021;
    public static final int cameraBearing = 0x7f01000f;
    public static final int cameraTargetLat = 0x7f010010;
    public static final int cameraTargetLng = 0x7f010011;
    public static final int cameraTilt = 0x7f010012;
    public static final int cameraZoom = 0x7f010013;
    /**
     * From here on, circle_*, pointer_*, start_angle, end_angle, progress, max and the other names
     * in this group fill one block, 0x2b (progress) to 0x3f (circle_fill). circle_fill holds the
     * top value even though it is listed second.
     */
    public static final int circle_color = 0x7f010037;
    public static final int circle_fill = 0x7f01003f;
    public static final int circle_progress_color = 0x7f010038;
    public static final int circle_stroke_width = 0x7f010033;
    public static final int circle_x_radius = 0x7f010031;
    public static final int circle_y_radius = 0x7f010032;
    public static final int end_angle = 0x7f01003e;
    public static final int environment = 0x7f01001d;
    public static final int fragmentMode = 0x7f01001f;
    public static final int fragmentStyle = 0x7f01001e;
    public static final int lock_enabled = 0x7f010030;
    public static final int maintain_equal_circle = 0x7f01002e;
    public static final int mapType = 0x7f01000e;
    /**
     * The maskedWalletDetails* IDs run from 0x24 to 0x2a, directly after buyButtonAppearance
     * (0x23).
     */
    public static final int maskedWalletDetailsBackground = 0x7f010026;
    public static final int maskedWalletDetailsButtonBackground = 0x7f010028;
    public static final int maskedWalletDetailsButtonTextAppearance = 0x7f010027;
    public static final int maskedWalletDetailsHeaderTextAppearance = 0x7f010025;
    public static final int maskedWalletDetailsLogoImageType = 0x7f01002a;
    public static final int maskedWalletDetailsLogoTextColor = 0x7f010029;
    public static final int maskedWalletDetailsTextAppearance = 0x7f010024;
    public static final int max = 0x7f01002c;
    public static final int move_outside_circle = 0x7f01002d;
    public static final int pointer_alpha_ontouch = 0x7f01003c;
    public static final int pointer_color = 0x7f010039;
    public static final int pointer_halo_border_width = 0x7f010036;
    public static final int pointer_halo_color = 0x7f01003a;
    public static final int pointer_halo_color_ontouch = 0x7f01003b;
    public static final int pointer_halo_width = 0x7f010035;
    public static final int pointer_radius = 0x7f010034;
    /**
     * R$id also has a constant named progress, with value 0x7f0a0080. The two ints differ in the
     * middle byte (01 versus 0a), so one can't stand in for the other.
     */
    public static final int progress = 0x7f01002b;
    public static final int pstsDividerColor = 0x7f010002;
    public static final int pstsDividerPadding = 0x7f010005;
    public static final int pstsIndicatorColor = 0x7f010000;
    public static final int pstsIndicatorHeight = 0x7f010003;
    public static final int pstsScrollOffset = 0x7f010007;
    public static final int pstsShouldExpand = 0x7f010009;
    public static final int pstsTabBackground = 0x7f010008;
    public static final int pstsTabPaddingLeftRight = 0x7f010006;
    public static final int pstsTextAllCaps = 0x7f01000a;
    public static final int pstsUnderlineColor = 0x7f010001;
    public static final int pstsUnderlineHeight = 0x7f010004;
    public static final int start_angle = 0x7f01003d;
    public static final int uiCompass = 0x7f010014;
    public static final int uiRotateGestures = 0x7f010015;
    public static final int uiScrollGestures = 0x7f010016;
    public static final int uiTiltGestures = 0x7f010017;
    public static final int uiZoomControls = 0x7f010018;
    public static final int uiZoomGestures = 0x7f010019;
    public static final int useViewLifecycle = 0x7f01001a;
    public static final int use_custom_radii = 0x7f01002f;
    public static final int zOrderOnTop = 0x7f01001b;
}
