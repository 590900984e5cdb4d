/*
 * Gives each color resource a fixed int ID with the prefix 0x7f08. The 49 fields cover entries
 * 0x00 through 0x30, each exactly once. The listing follows value order up to blue (0x2a) and then
 * breaks: the wallet_primary and wallet_secondary entries (0x2f, 0x30) come before light_white
 * (0x2b). The actual color comes from the platform's resource lookup on this ID; this class holds
 * only the number.
 */
package com.music.player.mp3player.white;

public final class R$color {
    /**
     * background_tab_pressed is entry 0x00. The common_signin_btn_* text colors and wallet_*
     * colors that follow climb by one each, up to wallet_link_text_light at 0x17.
     */
    public static final int background_tab_pressed = 0x7f080000;
    public static final int common_signin_btn_dark_text_default = 0x7f080001;
    public static final int common_signin_btn_dark_text_pressed = 0x7f080002;
    public static final int common_signin_btn_dark_text_disabled = 0x7f080003;
    public static final int common_signin_btn_dark_text_focused = 0x7f080004;
    public static final int common_signin_btn_light_text_default = 0x7f080005;
    public static final int common_signin_btn_light_text_pressed = 0x7f080006;
    public static final int common_signin_btn_light_text_disabled = 0x7f080007;
    public static final int common_signin_btn_light_text_focused = 0x7f080008;
    public static final int common_signin_btn_default_background = 0x7f080009;
    public static final int common_action_bar_splitter = 0x7f08000a;
    public static final int wallet_bright_foreground_holo_dark = 0x7f08000b;
    public static final int wallet_dim_foreground_holo_dark = 0x7f08000c;
    public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f08000d;
    public static final int wallet_dim_foreground_inverse_holo_dark = 0x7f08000e;
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 0x7f08000f;
    public static final int wallet_bright_foreground_disabled_holo_light = 0x7f080010;
    public static final int wallet_bright_foreground_holo_light = 0x7f080011;
    public static final int wallet_hint_foreground_holo_light = 0x7f080012;
    public static final int wallet_hint_foreground_holo_dark = 0x7f080013;
    public static final int wallet_highlighted_text_holo_light = 0x7f080014;
    public static final int wallet_highlighted_text_holo_dark = 0x7f080015;
    public static final int wallet_holo_blue_light = 0x7f080016;
    public static final int wallet_link_text_light = 0x7f080017;
    public static final int cyan = 0x7f080018;
    public static final int orangec = 0x7f080019;
    public static final int orangepress = 0x7f08001a;
    /**
     * The three waveform_* colors are the consecutive entries 0x1b to 0x1d. selection_border
     * through timecode_shadow follow at 0x1e to 0x22.
     */
    public static final int waveform_selected = 0x7f08001b;
    public static final int waveform_unselected = 0x7f08001c;
    public static final int waveform_unselected_bkgnd_overlay = 0x7f08001d;
    public static final int selection_border = 0x7f08001e;
    public static final int playback_indicator = 0x7f08001f;
    public static final int grid_line = 0x7f080020;
    public static final int timecode = 0x7f080021;
    public static final int timecode_shadow = 0x7f080022;
    public static final int defaultcolorscheme = 0x7f080023;
    public static final int backlinear = 0x7f080024;
    public static final int pagestrip = 0x7f080025;
    public static final int pagestrip_txtcolor = 0x7f080026;
    public static final int app_background = 0x7f080027;
    public static final int text_tab_selected = 0x7f080028;
    public static final int blue_eq = 0x7f080029;
    public static final int blue = 0x7f08002a;
    /**
     * These two are out of numeric order. They take the last entries, 0x2f and 0x30, which are
     * higher than the four fields listed after them.
     */
    public static final int wallet_primary_text_holo_light = 0x7f08002f;
    public static final int wallet_secondary_text_holo_dark = 0x7f080030;
    public static final int light_white = 0x7f08002b;
    public static final int gray = 0x7f08002c;
    /**
     * R$drawable also has a constant with this name, at 0x7f02001b. The two ints are distinct, so
     * code that compares or switches on IDs must use the one from the class it means.
     */
    public static final int common_signin_btn_text_dark = 0x7f08002d;
    public static final int common_signin_btn_text_light = 0x7f08002e;
}
