/*
 * Maps each view ID name to a fixed int with the prefix 0x7f0a. This is the ID a view carries and
 * that code passes to findViewById. Fields are sorted by name, capitalized names first, but their
 * values are not: the 193 entries fill 0x00 through 0xc0 in a different order. For example,
 * expandable_toggle_button is 0x00 and play_indicator is 0xc0. No two constants may share a value,
 * or a lookup for one view would return the other. As compile-time constants they can also serve
 * as switch case labels.
 */
package com.music.player.mp3player.white;

public final class R$id {
    /**
     * Listed in name order, ImageView01 (0xad) comes before ImageView02 (0xac), even though its
     * value is higher.
     */
    public static final int ImageView01 = 0x7f0a00ad;
    public static final int ImageView02 = 0x7f0a00ac;
    public static final int LinearLayout1 = 0x7f0a003f;
    public static final int RelativeLayout1 = 0x7f0a0047;
    /**
     * album (0x78), albumArt (0x72) and album_art (0x7b) are three different IDs. Using the wrong
     * one finds a different view, or no view at all.
     */
    public static final int album = 0x7f0a0078;
    public static final int albumArt = 0x7f0a0072;
    public static final int album_appwidget = 0x7f0a0025;
    public static final int album_art = 0x7f0a007b;
    public static final int albumblur = 0x7f0a009d;
    public static final int albumname = 0x7f0a0092;
    public static final int artist = 0x7f0a0027;
    public static final int artist_txt = 0x7f0a00b5;
    public static final int artistalbum = 0x7f0a0074;
    public static final int artistname = 0x7f0a0091;
    public static final int asc = 0x7f0a0059;
    public static final int back = 0x7f0a009f;
    public static final int back_linear = 0x7f0a002c;
    /**
     * back_press (0x63), back_press_new (0x6b) and backpress (0x6e) are distinct IDs despite their
     * similar names.
     */
    public static final int back_press = 0x7f0a0063;
    public static final int back_press_new = 0x7f0a006b;
    public static final int back_txt = 0x7f0a0018;
    public static final int backpress = 0x7f0a006e;
    public static final int bass_boost_label = 0x7f0a005d;
    public static final int bkgnd = 0x7f0a0048;
    public static final int book_now = 0x7f0a0011;
    /**
     * The four consecutive entries btn_done, btn_playmusic, btn_share_music and btn_cancel are
     * 0x8a to 0x8d.
     */
    public static final int btn_cancel = 0x7f0a008d;
    public static final int btn_delete = 0x7f0a00b0;
    public static final int btn_done = 0x7f0a008a;
    public static final int btn_more = 0x7f0a00b1;
    public static final int btn_playmusic = 0x7f0a008b;
    public static final int btn_rename = 0x7f0a00af;
    public static final int btn_sart = 0x7f0a0085;
    public static final int btn_save = 0x7f0a003e;
    public static final int btn_share_music = 0x7f0a008c;
    public static final int button_can = 0x7f0a0043;
    public static final int button_done = 0x7f0a0044;
    public static final int buyButton = 0x7f0a000d;
    public static final int buy_now = 0x7f0a0012;
    public static final int buy_with_google = 0x7f0a0013;
    public static final int cancel = 0x7f0a0032;
    public static final int chk_alarm = 0x7f0a0087;
    public static final int chk_notification = 0x7f0a0089;
    public static final int chk_ring = 0x7f0a0088;
    /**
     * circlrseek (0x21) and circularseek (0xa2) are unrelated values, so each must be used exactly
     * as spelled.
     */
    public static final int circlrseek = 0x7f0a0021;
    public static final int circularseek = 0x7f0a00a2;
    public static final int classic = 0x7f0a0014;
    /**
     * close is 0x77 and close_img is 0xbb; the similar names don't share a value.
     */
    public static final int close = 0x7f0a0077;
    public static final int close_img = 0x7f0a00bb;
    public static final int color_picker_view = 0x7f0a0035;
    public static final int colorpck = 0x7f0a001f;
    public static final int content = 0x7f0a0071;
    public static final int content_txt = 0x7f0a00a5;
    public static final int control_next = 0x7f0a0029;
    public static final int control_play = 0x7f0a0028;
    public static final int controlswer = 0x7f0a0099;
    public static final int create = 0x7f0a0070;
    public static final int curplaylist = 0x7f0a008e;
    public static final int currenttime = 0x7f0a0093;
    public static final int daf = 0x7f0a005f;
    public static final int delete = 0x7f0a0031;
    public static final int delete_img = 0x7f0a00a4;
    public static final int dfd = 0x7f0a005b;
    public static final int dg = 0x7f0a0066;
    public static final int dragsrtList = 0x7f0a001c;
    /**
     * duration (0xbd), line1, line2 and play_indicator are the last four entries, 0xbd through
     * 0xc0.
     */
    public static final int duration = 0x7f0a00bd;
    public static final int edit = 0x7f0a00a0;
    public static final int editname = 0x7f0a0041;
    public static final int edt_presetname = 0x7f0a003d;
    public static final int edtserchmusic = 0x7f0a002f;
    public static final int enabled = 0x7f0a0056;
    public static final int endmarker = 0x7f0a004b;
    public static final int eq_button = 0x7f0a008f;
    public static final int equalizerholder = 0x7f0a0058;
    /**
     * expandable_toggle_button and expandable hold the two lowest values, 0x00 and 0x01.
     */
    public static final int expandable = 0x7f0a0001;
    public static final int expandable_toggle_button = 0x7f0a0000;
    public static final int ffwd_imgbtn = 0x7f0a0053;
    public static final int filename = 0x7f0a0061;
    public static final int fileopen_imgbtn = 0x7f0a0046;
    public static final int folder_img = 0x7f0a00b6;
    public static final int frme = 0x7f0a00a8;
    public static final int gd = 0x7f0a001a;
    public static final int grayscale = 0x7f0a0015;
    public static final int grid_album = 0x7f0a0068;
    public static final int hate_txt = 0x7f0a00a7;
    public static final int hex_val = 0x7f0a0037;
    public static final int holo_dark = 0x7f0a0008;
    public static final int holo_light = 0x7f0a0009;
    public static final int hybrid = 0x7f0a0003;
    public static final int icon = 0x7f0a0045;
    public static final int imageView1 = 0x7f0a0039;
    public static final int imageView2 = 0x7f0a0064;
    public static final int img_close = 0x7f0a003c;
    public static final int img_options = 0x7f0a00aa;
    public static final int imgload = 0x7f0a001d;
    public static final int info = 0x7f0a004f;
    public static final int item = 0x7f0a00ae;
    public static final int jd = 0x7f0a0019;
    /**
     * knobholder (0x5c) and knobholder1 (0x5e) are separated by bass_boost_label at 0x5d.
     */
    public static final int knobholder = 0x7f0a005c;
    public static final int knobholder1 = 0x7f0a005e;
    public static final int line1 = 0x7f0a00be;
    public static final int line2 = 0x7f0a00bf;
    public static final int linearlayout = 0x7f0a004e;
    public static final int linearlayout4 = 0x7f0a0017;
    public static final int linearlayout_ad = 0x7f0a0024;
    public static final int linechart = 0x7f0a005a;
    public static final int list = 0x7f0a002d;
    public static final int listView1 = 0x7f0a0065;
    public static final int list_artist = 0x7f0a0069;
    public static final int lnr = 0x7f0a00ab;
    public static final int lnr_anim = 0x7f0a0083;
    public static final int lnr_buttons = 0x7f0a0042;
    public static final int lnr_checkcontainer = 0x7f0a0086;
    public static final int lnrexp = 0x7f0a0002;
    /**
     * lnrmai (0x84) and lnrmain (0x2b) differ by one letter and are not related in value.
     */
    public static final int lnrmai = 0x7f0a0084;
    public static final int lnrmain = 0x7f0a002b;
    public static final int loading = 0x7f0a007f;
    public static final int mValueText = 0x7f0a00a3;
    /**
     * This is view ID 0x7f0a000f, not the layout size ViewGroup.LayoutParams.MATCH_PARENT (-1).
     * The same holds for wrap_content, whose ID is 0x10.
     */
    public static final int match_parent = 0x7f0a000f;
    public static final int menu_img = 0x7f0a0090;
    public static final int monochrome = 0x7f0a0016;
    public static final int musicplr = 0x7f0a0020;
    public static final int name_txt = 0x7f0a00b3;
    public static final int new_color_panel = 0x7f0a003a;
    public static final int next = 0x7f0a0076;
    /**
     * none (0x04) and normal (0x05) sit in the low run 0x03 to 0x07 with hybrid, satellite and
     * terrain.
     */
    public static final int none = 0x7f0a0004;
    public static final int normal = 0x7f0a0005;
    public static final int nowplaying = 0x7f0a007a;
    public static final int np__numberpicker_input = 0x7f0a007c;
    public static final int nthng = 0x7f0a00a1;
    public static final int nthngk = 0x7f0a0057;
    public static final int old_color_panel = 0x7f0a0038;
    public static final int options_img = 0x7f0a00b4;
    public static final int pager = 0x7f0a006d;
    public static final int pageslidingtabstrip = 0x7f0a0022;
    public static final int pause = 0x7f0a0097;
    public static final int picture = 0x7f0a00b2;
    public static final int play_imgbtn = 0x7f0a0052;
    public static final int play_indicator = 0x7f0a00c0;
    /**
     * play_pause is 0x75 and playpause is 0x82. Code that toggles playback must use the constant
     * that matches the view it means.
     */
    public static final int play_pause = 0x7f0a0075;
    public static final int player_footer_bg = 0x7f0a0050;
    public static final int playlist_name = 0x7f0a006f;
    public static final int playpause = 0x7f0a0082;
    public static final int prev = 0x7f0a0096;
    public static final int previewholder = 0x7f0a007d;
    /**
     * previous is 0x79 and prev is 0x96, so these are two separate IDs.
     */
    public static final int previous = 0x7f0a0079;
    public static final int production = 0x7f0a000a;
    /**
     * R$attr also has a constant named progress, at 0x7f01002b. This view ID is 0x7f0a0080, and
     * the two are not interchangeable.
     */
    public static final int progress = 0x7f0a0080;
    public static final int progressbar_loading = 0x7f0a0067;
    public static final int prompt = 0x7f0a0030;
    public static final int rate_expnce_mngr_txt = 0x7f0a00a6;
    public static final int refresh_img = 0x7f0a00b8;
    /**
     * repeat (0x95), prev (0x96), pause (0x97) and shuffle (0x98) are consecutive, just after
     * currenttime (0x93) and totaltime (0x94).
     */
    public static final int repeat = 0x7f0a0095;
    /**
     * rew_imgbtn, play_imgbtn, ffwd_imgbtn and save_imgbtn are the consecutive entries 0x51 to
     * 0x54. spinner_presets follows at 0x55.
     */
    public static final int rew_imgbtn = 0x7f0a0051;
    public static final int ringdroid = 0x7f0a001b;
    public static final int roundbutton = 0x7f0a001e;
    public static final int sandbox = 0x7f0a000b;
    public static final int satellite = 0x7f0a0006;
    public static final int save = 0x7f0a0062;
    public static final int save_imgbtn = 0x7f0a0054;
    public static final int sd = 0x7f0a0060;
    /**
     * search_hold (0xb9) and search_holder (0x2e) are far apart in value despite their similar
     * names.
     */
    public static final int search_hold = 0x7f0a00b9;
    public static final int search_holder = 0x7f0a002e;
    public static final int search_img = 0x7f0a00bc;
    public static final int search_txt = 0x7f0a00ba;
    public static final int seekbarhold = 0x7f0a009b;
    public static final int selectionDetails = 0x7f0a000e;
    public static final int shuffle = 0x7f0a0098;
    public static final int song_details_holder = 0x7f0a009c;
    public static final int spinner = 0x7f0a007e;
    public static final int spinner_presets = 0x7f0a0055;
    public static final int ss = 0x7f0a009e;
    /**
     * startmarker (0x4a) and endmarker (0x4b) follow waveform (0x49). zoom_in and zoom_out take
     * 0x4c and 0x4d.
     */
    public static final int startmarker = 0x7f0a004a;
    public static final int strict_sandbox = 0x7f0a000c;
    public static final int tabs = 0x7f0a006c;
    public static final int terrain = 0x7f0a0007;
    public static final int textView1 = 0x7f0a0040;
    public static final int textView4 = 0x7f0a0023;
    public static final int text_hex_wrapper = 0x7f0a0036;
    public static final int title = 0x7f0a0026;
    public static final int title_txt = 0x7f0a00b7;
    public static final int titleandbuttons = 0x7f0a0081;
    public static final int titlebar = 0x7f0a006a;
    public static final int totaltime = 0x7f0a0094;
    public static final int trackname = 0x7f0a0073;
    public static final int txt_cancel = 0x7f0a0033;
    public static final int txt_now_playing = 0x7f0a002a;
    public static final int txt_presetname = 0x7f0a003b;
    public static final int txt_select = 0x7f0a0034;
    /**
     * txt_title (0xa9) is distinct from title (0x26) and title_txt (0xb7).
     */
    public static final int txt_title = 0x7f0a00a9;
    public static final int view1 = 0x7f0a009a;
    public static final int waveform = 0x7f0a0049;
    public static final int wrap_content = 0x7f0a0010;
    /**
     * zoom_in and zoom_out are listed last by name, but their values are 0x4c and 0x4d, not the
     * highest.
     */
    public static final int zoom_in = 0x7f0a004c;
    public static final int zoom_out = 0x7f0a004d;
}
