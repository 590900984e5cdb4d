/*
 * Assigns each drawable resource a fixed int ID of the form 0x7f02xxxx. Names and values run in
 * the same order here. The 127 fields are alphabetical, and their low bytes climb by one from
 * appwidget_button_center (0x00) to zoomout: 0x00 plus 126 steps gives 0x7e. Each field is a
 * compile-time constant, so classes that read it hold a copy of the number and must be rebuilt
 * whenever it changes. That also lets the fields serve as switch case labels.
 */
package com.music.player.mp3player.white;

public final class R$drawable {
    /**
     * The appwidget_button_* IDs are the first three entries, 0x00 to 0x02.
     */
    public static final int appwidget_button_center = 0x7f020000;
    public static final int appwidget_button_left = 0x7f020001;
    public static final int appwidget_button_right = 0x7f020002;
    /**
     * R$id also has a constant named back, with value 0x7f0a009f. The two values differ in the
     * middle byte (02 here, 0a there), so the class must match the kind of lookup being made.
     */
    public static final int back = 0x7f020003;
    public static final int background = 0x7f020004;
    public static final int background_tab = 0x7f020005;
    public static final int black_grad = 0x7f020006;
    public static final int black_trans_black = 0x7f020007;
    public static final int blueclickbg = 0x7f020008;
    public static final int btn_equalzr = 0x7f020009;
    public static final int btn_save_norm = 0x7f02000a;
    public static final int btn_save_prsd = 0x7f02000b;
    public static final int colorpick = 0x7f02000c;
    /**
     * The common_* IDs fill the contiguous run 0x0d to 0x26, which is 26 entries. The icon
     * variants take 0x0f to 0x1a and the text variants take 0x1b to 0x26.
     */
    public static final int common_full_open_on_phone = 0x7f02000d;
    public static final int common_ic_googleplayservices = 0x7f02000e;
    public static final int common_signin_btn_icon_dark = 0x7f02000f;
    public static final int common_signin_btn_icon_disabled_dark = 0x7f020010;
    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020011;
    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020012;
    public static final int common_signin_btn_icon_disabled_light = 0x7f020013;
    public static final int common_signin_btn_icon_focus_dark = 0x7f020014;
    public static final int common_signin_btn_icon_focus_light = 0x7f020015;
    public static final int common_signin_btn_icon_light = 0x7f020016;
    public static final int common_signin_btn_icon_normal_dark = 0x7f020017;
    public static final int common_signin_btn_icon_normal_light = 0x7f020018;
    public static final int common_signin_btn_icon_pressed_dark = 0x7f020019;
    public static final int common_signin_btn_icon_pressed_light = 0x7f02001a;
    /**
     * R$color also has a constant with this name, at 0x7f08002d. This drawable ID is 0x7f02001b,
     * so the two refer to separate resources.
     */
    public static final int common_signin_btn_text_dark = 0x7f02001b;
    public static final int common_signin_btn_text_disabled_dark = 0x7f02001c;
    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02001d;
    public static final int common_signin_btn_text_disabled_focus_light = 0x7f02001e;
    public static final int common_signin_btn_text_disabled_light = 0x7f02001f;
    public static final int common_signin_btn_text_focus_dark = 0x7f020020;
    public static final int common_signin_btn_text_focus_light = 0x7f020021;
    public static final int common_signin_btn_text_light = 0x7f020022;
    public static final int common_signin_btn_text_normal_dark = 0x7f020023;
    public static final int common_signin_btn_text_normal_light = 0x7f020024;
    public static final int common_signin_btn_text_pressed_dark = 0x7f020025;
    public static final int common_signin_btn_text_pressed_light = 0x7f020026;
    /**
     * default_img (0x27) comes before defaulti_img_sml (0x28) because the underscore sorts before
     * the letter i.
     */
    public static final int default_img = 0x7f020027;
    public static final int defaulti_img_sml = 0x7f020028;
    public static final int del = 0x7f020029;
    public static final int delete_expn = 0x7f02002a;
    public static final int deletetips = 0x7f02002b;
    public static final int editor_bcwd = 0x7f02002c;
    public static final int editor_frwd = 0x7f02002d;
    public static final int edittext_selector_holo = 0x7f02002e;
    /**
     * The eq_* IDs fill 0x2f through 0x3c, 14 consecutive entries.
     */
    public static final int eq_back_norm = 0x7f02002f;
    public static final int eq_back_prsd = 0x7f020030;
    public static final int eq_backbtn_selector = 0x7f020031;
    public static final int eq_bg = 0x7f020032;
    public static final int eq_checkbox_selector = 0x7f020033;
    public static final int eq_glow = 0x7f020034;
    public static final int eq_graph_bg = 0x7f020035;
    public static final int eq_off = 0x7f020036;
    public static final int eq_on = 0x7f020037;
    public static final int eq_progress_seekbar = 0x7f020038;
    public static final int eq_ptn = 0x7f020039;
    public static final int eq_savebtn_selector = 0x7f02003a;
    public static final int eq_seek_thumb = 0x7f02003b;
    public static final int eq_spinner = 0x7f02003c;
    public static final int folder = 0x7f02003d;
    public static final int folderopen = 0x7f02003e;
    public static final int grip_left_normaldraw = 0x7f02003f;
    public static final int grip_right_normaldraw = 0x7f020040;
    /**
     * The ic_appwidget_music_* entries run from 0x41 to 0x43. ic_launcher (0x44) and
     * ic_launcher_free (0x45) follow.
     */
    public static final int ic_appwidget_music_next = 0x7f020041;
    public static final int ic_appwidget_music_pause = 0x7f020042;
    public static final int ic_appwidget_music_play = 0x7f020043;
    public static final int ic_launcher = 0x7f020044;
    public static final int ic_launcher_free = 0x7f020045;
    /**
     * The ic_plusone_* variants are the consecutive entries 0x46 to 0x49.
     */
    public static final int ic_plusone_medium_off_client = 0x7f020046;
    public static final int ic_plusone_small_off_client = 0x7f020047;
    public static final int ic_plusone_standard_off_client = 0x7f020048;
    public static final int ic_plusone_tall_off_client = 0x7f020049;
    public static final int indi_ic_mp_playing_list = 0x7f02004a;
    public static final int list_selector_bacgrnd = 0x7f02004b;
    public static final int list_seletr_background_transition = 0x7f02004c;
    public static final int menu = 0x7f02004d;
    public static final int more = 0x7f02004e;
    /**
     * The mp_* IDs run from 0x4f to 0x56. Each repeat and shuffle state name has its own constant:
     * mp_repeat_all, mp_repeat_off and mp_repeat_once are 0x52 to 0x54, and mp_shuffle_off and
     * mp_shuffle_on are 0x55 and 0x56.
     */
    public static final int mp_album_playback = 0x7f02004f;
    public static final int mp_artist_playback = 0x7f020050;
    public static final int mp_partyshuffle_on_btn = 0x7f020051;
    public static final int mp_repeat_all_btn = 0x7f020052;
    public static final int mp_repeat_off_btn = 0x7f020053;
    public static final int mp_repeat_once_btn = 0x7f020054;
    public static final int mp_shuffle_off_btn = 0x7f020055;
    public static final int mp_shuffle_on_btn = 0x7f020056;
    public static final int music = 0x7f020057;
    public static final int musiclist_icn = 0x7f020058;
    public static final int next_btn = 0x7f020059;
    public static final int notification_close_icn = 0x7f02005a;
    public static final int np_numberpicker_selection_divider = 0x7f02005b;
    public static final int orange_btn_selecdraw = 0x7f02005c;
    /**
     * pause_button (0x5d) and play_button (0x5e) are separate IDs, so switching an image between
     * the two states means swapping between these two values.
     */
    public static final int pause_button = 0x7f02005d;
    public static final int play_button = 0x7f02005e;
    public static final int player_progress_seekbr = 0x7f02005f;
    public static final int player_thumb_seekbr = 0x7f020060;
    /**
     * The four playlist entries are 0x61 to 0x64. playlst_tile sorts last because s comes after i.
     */
    public static final int playlist_drag = 0x7f020061;
    public static final int playlist_icn = 0x7f020062;
    public static final int playlist_normal = 0x7f020063;
    public static final int playlst_tile = 0x7f020064;
    /**
     * powered_by_google_dark (0x65) and powered_by_google_light (0x66) are adjacent entries.
     */
    public static final int powered_by_google_dark = 0x7f020065;
    public static final int powered_by_google_light = 0x7f020066;
    public static final int previous_button = 0x7f020067;
    public static final int refresh = 0x7f020068;
    public static final int rename = 0x7f020069;
    public static final int rotoroff = 0x7f02006a;
    public static final int search = 0x7f02006b;
    public static final int search_turnleft = 0x7f02006c;
    /**
     * The seek_thumb_* entries fill 0x6d to 0x6f. seek_thumb_presdraw comes before
     * seek_thumb_pressed because d sorts before s.
     */
    public static final int seek_thumb_nordraw = 0x7f02006d;
    public static final int seek_thumb_presdraw = 0x7f02006e;
    public static final int seek_thumb_pressed = 0x7f02006f;
    public static final int selectable_item_bg_new = 0x7f020070;
    public static final int shake = 0x7f020071;
    public static final int spinner_ab_default_holo_light_am = 0x7f020072;
    public static final int spinner_norm = 0x7f020073;
    public static final int spinner_prsd = 0x7f020074;
    public static final int stator = 0x7f020075;
    /**
     * The two textfield_multiline_* IDs are 0x76 and 0x77.
     */
    public static final int textfield_multiline_activated_holo_dark = 0x7f020076;
    public static final int textfield_multiline_default_holo_dark = 0x7f020077;
    public static final int tick = 0x7f020078;
    public static final int timer = 0x7f020079;
    public static final int transblack_grad = 0x7f02007a;
    public static final int transblack_gradrevangle = 0x7f02007b;
    public static final int widget_forlongblack = 0x7f02007c;
    /**
     * zoomin (0x7d) and zoomout (0x7e) are the two highest drawable entries.
     */
    public static final int zoomin = 0x7f02007d;
    public static final int zoomout = 0x7f02007e;
}
