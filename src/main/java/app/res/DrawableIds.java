/*
 * Holds integer identifiers as compile-time constants in one holder, so other code can refer to
 * each one by a field name instead of a bare number. The class has no methods and no mutable
 * state. Every member apart from the private constructor is a public static final int set from a
 * literal, and such constants are copied into each class that reads them when that class is
 * compiled. Names appear in ascending character order and the values rise strictly with them, so
 * no two fields share a number, though some integers inside the range are skipped.
 */
package app.res;

/**
 * ID's of drawables defined in the application.
 */
@SuppressWarnings("unused")
public final class DrawableIds {
    
    /**
     * Private and empty, so the class cannot be instantiated from outside, and with final on the
     * class it cannot be subclassed either. The type works only as a namespace: every field is
     * static and is read as DrawableIds.name, and the compiler writes the literal into the caller
     * rather than reading the field.
     */
    private DrawableIds() {
    }
    
    /**
     * Like every field below, this is a constant variable in the Java sense. It can serve as a
     * case label in a switch, and javac copies the literal into each class that refers to it
     * instead of reading the field at run time. A changed number therefore reaches only callers
     * that are recompiled, while renaming or removing a field breaks them at compile time. The
     * unused-warning suppression on the class stops fields that no caller reads from being
     * flagged.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165256;
    
    public static final int abc_action_bar_item_background_material = 2131165257;
    
    public static final int abc_btn_borderless_material = 2131165258;
    
    public static final int abc_btn_check_material = 2131165259;
    
    public static final int abc_btn_check_material_anim = 2131165260;
    
    /**
     * The numeric suffixes are part of the names and compare as characters, so "_000" sorts before
     * "_015". The values follow that order: 2131165261 for this field and 2131165262 for the next.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165261;
    
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165262;
    
    public static final int abc_btn_colored_material = 2131165263;
    
    public static final int abc_btn_default_mtrl_shape = 2131165264;
    
    public static final int abc_btn_radio_material = 2131165265;
    
    public static final int abc_btn_radio_material_anim = 2131165266;
    
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165267;
    
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165268;
    
    /**
     * The same ordering rule applies to longer suffixes. "_00001" precedes "_00012" at the fourth
     * digit, and the values are 2131165269 and 2131165270.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165269;
    
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165270;
    
    public static final int abc_cab_background_internal_bg = 2131165271;
    
    public static final int abc_cab_background_top_material = 2131165272;
    
    public static final int abc_cab_background_top_mtrl_alpha = 2131165273;
    
    public static final int abc_control_background_material = 2131165274;
    
    public static final int abc_dialog_material_background = 2131165275;
    
    public static final int abc_edit_text_material = 2131165276;
    
    public static final int abc_ic_ab_back_material = 2131165277;
    
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165278;
    
    public static final int abc_ic_clear_material = 2131165279;
    
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165280;
    
    public static final int abc_ic_go_search_api_material = 2131165281;
    
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165282;
    
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165283;
    
    public static final int abc_ic_menu_overflow_material = 2131165284;
    
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165285;
    
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165286;
    
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165287;
    
    public static final int abc_ic_search_api_material = 2131165288;
    
    public static final int abc_ic_voice_search_api_material = 2131165289;
    
    public static final int abc_item_background_holo_dark = 2131165290;
    
    public static final int abc_item_background_holo_light = 2131165291;
    
    public static final int abc_list_divider_material = 2131165292;
    
    public static final int abc_list_divider_mtrl_alpha = 2131165293;
    
    public static final int abc_list_focused_holo = 2131165294;
    
    public static final int abc_list_longpressed_holo = 2131165295;
    
    public static final int abc_list_pressed_holo_dark = 2131165296;
    
    public static final int abc_list_pressed_holo_light = 2131165297;
    
    public static final int abc_list_selector_background_transition_holo_dark = 2131165298;
    
    public static final int abc_list_selector_background_transition_holo_light = 2131165299;
    
    public static final int abc_list_selector_disabled_holo_dark = 2131165300;
    
    public static final int abc_list_selector_disabled_holo_light = 2131165301;
    
    public static final int abc_list_selector_holo_dark = 2131165302;
    
    public static final int abc_list_selector_holo_light = 2131165303;
    
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165304;
    
    public static final int abc_popup_background_mtrl_mult = 2131165305;
    
    public static final int abc_ratingbar_indicator_material = 2131165306;
    
    public static final int abc_ratingbar_material = 2131165307;
    
    public static final int abc_ratingbar_small_material = 2131165308;
    
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165309;
    
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165310;
    
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165311;
    
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165312;
    
    public static final int abc_scrubber_track_mtrl_alpha = 2131165313;
    
    public static final int abc_seekbar_thumb_material = 2131165314;
    
    public static final int abc_seekbar_tick_mark_material = 2131165315;
    
    public static final int abc_seekbar_track_material = 2131165316;
    
    public static final int abc_spinner_mtrl_am_alpha = 2131165317;
    
    public static final int abc_spinner_textfield_background_material = 2131165318;
    
    public static final int abc_star_black_48dp = 2131165319;
    
    public static final int abc_star_half_black_48dp = 2131165320;
    
    public static final int abc_switch_thumb_material = 2131165321;
    
    public static final int abc_switch_track_mtrl_alpha = 2131165322;
    
    public static final int abc_tab_indicator_material = 2131165323;
    
    public static final int abc_tab_indicator_mtrl_alpha = 2131165324;
    
    public static final int abc_text_cursor_material = 2131165325;
    
    public static final int abc_text_select_handle_left_mtrl = 2131165326;
    
    public static final int abc_text_select_handle_middle_mtrl = 2131165327;
    
    public static final int abc_text_select_handle_right_mtrl = 2131165328;
    
    public static final int abc_textfield_activated_mtrl_alpha = 2131165329;
    
    public static final int abc_textfield_default_mtrl_alpha = 2131165330;
    
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165331;
    
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165332;
    
    public static final int abc_textfield_search_material = 2131165333;
    
    /**
     * Closes the first unbroken run. 2131165334 minus 2131165256 is 78, and the run from
     * abc_ab_share_pack_mtrl_alpha to here holds 79 fields, so each integer between those two
     * values belongs to exactly one field.
     */
    public static final int abc_vector_test = 2131165334;
    
    /**
     * When adding a field, pick a value no other field holds. Two names with one number cannot be
     * told apart by comparing ints, and a switch that uses both as case labels fails to compile
     * because of the duplicate label.
     */
    public static final int admob_close_button_black_circle_white_cross = 2131165335;
    
    public static final int admob_close_button_white_circle_black_cross = 2131165336;
    
    public static final int admob_close_button_white_cross = 2131165337;
    
    public static final int avd_hide_password = 2131165338;
    
    public static final int avd_show_password = 2131165339;
    
    public static final int bg_all_bottom_sheet = 2131165340;
    
    /**
     * First skipped value. The previous field holds 2131165340 and this one holds 2131165342, so
     * 2131165341 names nothing here. A field's value therefore cannot be found from its position
     * by adding one per field to the first value.
     */
    public static final int bg_bottom_navigation_horizontal = 2131165342;
    
    public static final int bg_bottom_navigation_vertical = 2131165343;
    
    public static final int bg_btn_accept = 2131165344;
    
    public static final int bg_button_finish = 2131165345;
    
    /**
     * Another single gap. bg_button_finish is 2131165345 and this field is 2131165347, which
     * leaves 2131165346 unmatched.
     */
    public static final int bg_cancel = 2131165347;
    
    public static final int bg_cat_to_human = 2131165348;
    
    public static final int bg_cta_shimmer = 2131165349;
    
    public static final int bg_custom_dialog = 2131165350;
    
    public static final int bg_dialog_white_border = 2131165351;
    
    public static final int bg_dog_to_human = 2131165352;
    
    public static final int bg_human_to_cat = 2131165353;
    
    public static final int bg_human_to_dog = 2131165354;
    
    public static final int bg_image_stroke_sound = 2131165355;
    
    public static final int bg_image_stroke_sound_transparent = 2131165356;
    
    /**
     * Three integers are skipped here, 2131165357 through 2131165359, between
     * bg_image_stroke_sound_transparent at 2131165356 and this field at 2131165360.
     */
    public static final int bg_item_breed_detail = 2131165360;
    
    public static final int bg_item_breeds = 2131165361;
    
    /**
     * Two values, 2131165362 and 2131165363, lie between bg_item_breeds at 2131165361 and this
     * field at 2131165364.
     */
    public static final int bg_item_timer = 2131165364;
    
    public static final int bg_item_timer_selected = 2131165365;
    
    public static final int bg_item_timer_selector = 2131165366;
    
    public static final int bg_neutral1_24 = 2131165367;
    
    public static final int bg_neutral1_top_radius_24 = 2131165368;
    
    public static final int bg_radius_12 = 2131165369;
    
    public static final int bg_radius_16 = 2131165370;
    
    /**
     * Sorting by characters puts "bg_radius_20" after "_16" and before "_4", because '2' comes
     * before '4'. The values follow the names, not the numbers inside them. 2131165371, between
     * the previous field and this one, is unused, so it is the only free integer between those two
     * neighbours.
     */
    public static final int bg_radius_20 = 2131165372;
    
    public static final int bg_radius_4 = 2131165373;
    
    public static final int bg_radius_8 = 2131165374;
    
    public static final int bg_radius_max = 2131165375;
    
    public static final int bg_require_turn_on_network = 2131165376;
    
    public static final int bg_search_input = 2131165377;
    
    public static final int bg_sound_chip = 2131165378;
    
    /**
     * Gap of two. bg_sound_chip ends at 2131165378, so 2131165379 and 2131165380 match no field.
     */
    public static final int bg_tab_layout_horizontal = 2131165381;
    
    public static final int bg_top_radius_16 = 2131165382;
    
    public static final int bg_translate_from_microphone = 2131165383;
    
    public static final int bg_translate_from_microphone_selected = 2131165384;
    
    public static final int bg_translate_from_microphone_selector = 2131165385;
    
    /**
     * 2131165386 and 2131165387 are skipped before this field. From here the values run without a
     * break to cursor_primary50_edittext at 2131165421: 34 fields for 34 integers.
     */
    public static final int bg_view_shimmer = 2131165388;
    
    public static final int bg_view_shimmer_16 = 2131165389;
    
    public static final int bg_view_shimmer_border_left_right = 2131165390;
    
    public static final int bg_view_shimmer_circle = 2131165391;
    
    public static final int bg_view_shimmer_media = 2131165392;
    
    public static final int btn_checkbox_checked_mtrl = 2131165393;
    
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165394;
    
    public static final int btn_checkbox_unchecked_mtrl = 2131165395;
    
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165396;
    
    public static final int btn_radio_off_mtrl = 2131165397;
    
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165398;
    
    public static final int btn_radio_on_mtrl = 2131165399;
    
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165400;
    
    public static final int color_sound_chip_text = 2131165401;
    
    public static final int common_full_open_on_phone = 2131165402;
    
    public static final int common_google_signin_btn_icon_dark = 2131165403;
    
    public static final int common_google_signin_btn_icon_dark_focused = 2131165404;
    
    public static final int common_google_signin_btn_icon_dark_normal = 2131165405;
    
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165406;
    
    public static final int common_google_signin_btn_icon_disabled = 2131165407;
    
    public static final int common_google_signin_btn_icon_light = 2131165408;
    
    public static final int common_google_signin_btn_icon_light_focused = 2131165409;
    
    public static final int common_google_signin_btn_icon_light_normal = 2131165410;
    
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165411;
    
    public static final int common_google_signin_btn_text_dark = 2131165412;
    
    public static final int common_google_signin_btn_text_dark_focused = 2131165413;
    
    public static final int common_google_signin_btn_text_dark_normal = 2131165414;
    
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165415;
    
    public static final int common_google_signin_btn_text_disabled = 2131165416;
    
    public static final int common_google_signin_btn_text_light = 2131165417;
    
    public static final int common_google_signin_btn_text_light_focused = 2131165418;
    
    public static final int common_google_signin_btn_text_light_normal = 2131165419;
    
    public static final int common_google_signin_btn_text_light_normal_background = 2131165420;
    
    public static final int cursor_primary50_edittext = 2131165421;
    
    /**
     * One value, 2131165422, is skipped between cursor_primary50_edittext and this field. The next
     * unbroken run starts here and reaches googleg_standard_color_18 at 2131165487: 65 fields for
     * 65 integers.
     */
    public static final int design_fab_background = 2131165423;
    
    public static final int design_ic_visibility = 2131165424;
    
    public static final int design_ic_visibility_off = 2131165425;
    
    public static final int design_password_eye = 2131165426;
    
    public static final int design_snackbar_background = 2131165427;
    
    public static final int dot_background = 2131165428;
    
    public static final int dot_background_white = 2131165429;
    
    /**
     * The flag_ fields form a run of 53 consecutive values, 2131165430 through 2131165482, ordered
     * by the characters of their names. For example, flag_democratic_republic_of_congo precedes
     * flag_denmark because 'm' comes before 'n' at the third letter after the prefix.
     */
    public static final int flag_australia = 2131165430;
    
    public static final int flag_azerbaijan = 2131165431;
    
    public static final int flag_bangladesh = 2131165432;
    
    public static final int flag_brazil = 2131165433;
    
    public static final int flag_bulgaria = 2131165434;
    
    public static final int flag_canada = 2131165435;
    
    public static final int flag_china = 2131165436;
    
    public static final int flag_croatia = 2131165437;
    
    public static final int flag_czech_republic = 2131165438;
    
    public static final int flag_democratic_republic_of_congo = 2131165439;
    
    public static final int flag_denmark = 2131165440;
    
    public static final int flag_estonia = 2131165441;
    
    public static final int flag_finland = 2131165442;
    
    public static final int flag_france = 2131165443;
    
    public static final int flag_germany = 2131165444;
    
    public static final int flag_greece = 2131165445;
    
    public static final int flag_hong_kong = 2131165446;
    
    public static final int flag_hungary = 2131165447;
    
    public static final int flag_iceland = 2131165448;
    
    public static final int flag_india = 2131165449;
    
    public static final int flag_indonesia = 2131165450;
    
    public static final int flag_iran = 2131165451;
    
    public static final int flag_israel = 2131165452;
    
    public static final int flag_italy = 2131165453;
    
    public static final int flag_japan = 2131165454;
    
    public static final int flag_latvia = 2131165455;
    
    public static final int flag_lithuania = 2131165456;
    
    public static final int flag_malaysia = 2131165457;
    
    public static final int flag_myanmar = 2131165458;
    
    public static final int flag_netherlands = 2131165459;
    
    public static final int flag_norway = 2131165460;
    
    public static final int flag_pakistan = 2131165461;
    
    public static final int flag_paraguay = 2131165462;
    
    public static final int flag_philippines = 2131165463;
    
    public static final int flag_poland = 2131165464;
    
    public static final int flag_portugal = 2131165465;
    
    public static final int flag_romania = 2131165466;
    
    public static final int flag_russia = 2131165467;
    
    public static final int flag_saudi_arabia = 2131165468;
    
    public static final int flag_serbia = 2131165469;
    
    public static final int flag_slovakia = 2131165470;
    
    public static final int flag_slovenia = 2131165471;
    
    public static final int flag_south_korea = 2131165472;
    
    public static final int flag_spain = 2131165473;
    
    public static final int flag_sweden = 2131165474;
    
    public static final int flag_taiwan = 2131165475;
    
    public static final int flag_thailand = 2131165476;
    
    public static final int flag_turkey = 2131165477;
    
    public static final int flag_ukraine = 2131165478;
    
    /**
     * Of the two "united" fields, this one gets the smaller value because 'k' comes before 's':
     * 2131165479 against 2131165480.
     */
    public static final int flag_united_kingdom = 2131165479;
    
    public static final int flag_united_states = 2131165480;
    
    public static final int flag_uzbekistan = 2131165481;
    
    public static final int flag_vietnam = 2131165482;
    
    public static final int gnt_native_bg_small_for_popup = 2131165483;
    
    public static final int gnt_rounded_corners_shape_bottom_left = 2131165484;
    
    public static final int gnt_rounded_corners_shape_top_left = 2131165485;
    
    public static final int googleg_disabled_color_18 = 2131165486;
    
    public static final int googleg_standard_color_18 = 2131165487;
    
    /**
     * This field sits alone between two gaps. 2131165488 is skipped before it, and 2131165490
     * through 2131165492 are skipped after it, so the next field, ic_arrow_back_black_24, holds
     * 2131165493.
     */
    public static final int ic_all_back = 2131165489;
    
    public static final int ic_arrow_back_black_24 = 2131165493;
    
    public static final int ic_arrow_circle_right = 2131165494;
    
    public static final int ic_arrow_circle_right_selected = 2131165495;
    
    public static final int ic_arrow_circle_right_selector = 2131165496;
    
    public static final int ic_call_answer = 2131165497;
    
    public static final int ic_call_answer_low = 2131165498;
    
    public static final int ic_call_answer_video = 2131165499;
    
    public static final int ic_call_answer_video_low = 2131165500;
    
    public static final int ic_call_decline = 2131165501;
    
    public static final int ic_call_decline_low = 2131165502;
    
    /**
     * 2131165503 is unused. The run that starts here continues unbroken through ic_practice_unwrap
     * at 2131165566: 63 fields for 63 integers.
     */
    public static final int ic_checkbox_checked = 2131165504;
    
    public static final int ic_checkbox_selector = 2131165505;
    
    public static final int ic_checkbox_unchecked = 2131165506;
    
    public static final int ic_chevron_down = 2131165507;
    
    public static final int ic_clear_black_24 = 2131165508;
    
    public static final int ic_clock_black_24dp = 2131165509;
    
    public static final int ic_dialog_deny_micro_cancel = 2131165510;
    
    public static final int ic_drawer_change_language = 2131165511;
    
    public static final int ic_drawer_eu_consent = 2131165512;
    
    public static final int ic_drawer_rate = 2131165513;
    
    public static final int ic_drawer_security_safe = 2131165514;
    
    public static final int ic_drawer_share_app = 2131165515;
    
    public static final int ic_emoji_1_star = 2131165516;
    
    public static final int ic_emoji_2_star = 2131165517;
    
    public static final int ic_emoji_3_star = 2131165518;
    
    public static final int ic_emoji_4_star = 2131165519;
    
    /**
     * Digits sort before lowercase letters, so the five numbered emoji fields come before
     * ic_emoji_default, which takes the next value, 2131165521.
     */
    public static final int ic_emoji_5_star = 2131165520;
    
    public static final int ic_emoji_default = 2131165521;
    
    public static final int ic_get_more_translate_cat = 2131165522;
    
    public static final int ic_get_more_translate_dog = 2131165523;
    
    public static final int ic_home = 2131165524;
    
    public static final int ic_keyboard_black_24dp = 2131165525;
    
    public static final int ic_lesson = 2131165526;
    
    public static final int ic_m3_chip_check = 2131165527;
    
    public static final int ic_m3_chip_checked_circle = 2131165528;
    
    public static final int ic_m3_chip_close = 2131165529;
    
    public static final int ic_menu_breed = 2131165530;
    
    public static final int ic_menu_breed_selected = 2131165531;
    
    /**
     * "ic_menu_breed_selected" precedes "ic_menu_breeds_selector" because the underscore sorts
     * before 's', which keeps the values 2131165531 and 2131165532 in name order.
     */
    public static final int ic_menu_breeds_selector = 2131165532;
    
    public static final int ic_menu_sound = 2131165533;
    
    public static final int ic_menu_sound_selected = 2131165534;
    
    public static final int ic_menu_sound_selector = 2131165535;
    
    public static final int ic_menu_template = 2131165536;
    
    public static final int ic_menu_template_selected = 2131165537;
    
    public static final int ic_menu_template_selector = 2131165538;
    
    public static final int ic_menu_translate = 2131165539;
    
    public static final int ic_menu_translate_selected = 2131165540;
    
    public static final int ic_menu_translate_selector = 2131165541;
    
    public static final int ic_microphone = 2131165542;
    
    public static final int ic_mtrl_checked_circle = 2131165543;
    
    public static final int ic_mtrl_chip_checked_black = 2131165544;
    
    public static final int ic_mtrl_chip_checked_circle = 2131165545;
    
    public static final int ic_mtrl_chip_close_circle = 2131165546;
    
    /**
     * The underscore also sorts before 't', so "ic_no_internet_connection" comes before
     * "ic_notification_small" and holds the smaller value, 2131165547 against 2131165548.
     */
    public static final int ic_no_internet_connection = 2131165547;
    
    public static final int ic_notification_small = 2131165548;
    
    public static final int ic_pause = 2131165549;
    
    public static final int ic_pause_circle = 2131165550;
    
    public static final int ic_permission_shield = 2131165551;
    
    public static final int ic_play = 2131165552;
    
    public static final int ic_play_circle = 2131165553;
    
    public static final int ic_play_pause_selector = 2131165554;
    
    public static final int ic_practice_ball_of_treats = 2131165555;
    
    public static final int ic_practice_clicker = 2131165556;
    
    public static final int ic_practice_cookies_box = 2131165557;
    
    public static final int ic_practice_destroy_boxes = 2131165558;
    
    public static final int ic_practice_fishing = 2131165559;
    
    public static final int ic_practice_in_which_hand = 2131165560;
    
    public static final int ic_practice_magic_pipe = 2131165561;
    
    public static final int ic_practice_matryoshka = 2131165562;
    
    public static final int ic_practice_pull_to_win = 2131165563;
    
    public static final int ic_practice_speedy_obedience = 2131165564;
    
    public static final int ic_practice_spin_the_bottle = 2131165565;
    
    public static final int ic_practice_unwrap = 2131165566;
    
    /**
     * This is the widest gap. Six integers, 2131165567 through 2131165572, lie between
     * ic_practice_unwrap and this field.
     */
    public static final int ic_rewarded_video_ads = 2131165573;
    
    public static final int ic_save_circle = 2131165574;
    
    public static final int ic_save_language = 2131165575;
    
    public static final int ic_search = 2131165576;
    
    public static final int ic_search_black_24 = 2131165577;
    
    public static final int ic_search_clear = 2131165578;
    
    public static final int ic_setting = 2131165579;
    
    public static final int ic_shortcut_translate = 2131165580;
    
    public static final int ic_sound_now_circle = 2131165581;
    
    public static final int ic_star_rate_empty = 2131165582;
    
    /**
     * The ic_star_rate_ fields come before the ic_start_ fields because after "ic_star" the
     * underscore sorts before 't'. The values step by one across that boundary, from 2131165584 to
     * 2131165585.
     */
    public static final int ic_star_rate_empty_yellow = 2131165583;
    
    public static final int ic_star_rate_full = 2131165584;
    
    public static final int ic_start_close = 2131165585;
    
    public static final int ic_start_done = 2131165586;
    
    public static final int ic_start_error = 2131165587;
    
    public static final int ic_start_report_problem = 2131165588;
    
    public static final int ic_step_back = 2131165589;
    
    public static final int ic_step_clicker = 2131165590;
    
    public static final int ic_step_finish = 2131165591;
    
    public static final int ic_step_next = 2131165592;
    
    public static final int ic_step_video = 2131165593;
    
    public static final int ic_template_cat_bang_play_dead = 2131165594;
    
    public static final int ic_template_cat_come_here_got_creamy_treats = 2131165595;
    
    public static final int ic_template_cat_come_sit_on_lap = 2131165596;
    
    public static final int ic_template_cat_curl_up_in_lap = 2131165597;
    
    public static final int ic_template_cat_give_me_a_loving_purr = 2131165598;
    
    public static final int ic_template_cat_give_me_your_paw = 2131165599;
    
    public static final int ic_template_cat_headbutt_if_love_me = 2131165600;
    
    public static final int ic_template_cat_meow_if_want_attention = 2131165601;
    
    public static final int ic_template_cat_nuzzle_me_if_feeling_affectionate = 2131165602;
    
    public static final int ic_template_cat_purr_if_happy = 2131165603;
    
    public static final int ic_template_cat_roll_over_if_feeling_playful = 2131165604;
    
    public static final int ic_template_cat_rub_head_if_need_love = 2131165605;
    
    public static final int ic_template_cat_show_belly_if_comfortable = 2131165606;
    
    public static final int ic_template_cat_show_tail_flic_template_catk_if_excited = 2131165607;
    
    public static final int ic_template_cat_time_bath = 2131165608;
    
    public static final int ic_template_cat_touch_hand_with_paw = 2131165609;
    
    public static final int ic_template_cat_touch_hand_with_whiskers = 2131165610;
    
    public static final int ic_template_cat_turn_around = 2131165611;
    
    public static final int ic_template_dog_can_you_bark = 2131165612;
    
    public static final int ic_template_dog_can_you_find_your_favorite_toy = 2131165613;
    
    public static final int ic_template_dog_can_you_show_me_how_you_roll = 2131165614;
    
    public static final int ic_template_dog_come_and_get_your_tasty_meal = 2131165615;
    
    public static final int ic_template_dog_come_here_buddy = 2131165616;
    
    public static final int ic_template_dog_do_a_spin_for_a_snack = 2131165617;
    
    public static final int ic_template_dog_do_you_want_a_hug = 2131165618;
    
    public static final int ic_template_dog_give_me_a_big_sloppy_kiss = 2131165619;
    
    public static final int ic_template_dog_give_me_a_paw_buddy = 2131165620;
    
    public static final int ic_template_dog_howl_if_you_love_me = 2131165621;
    
    public static final int ic_template_dog_it_is_bath_time_my_furry_friend = 2131165622;
    
    public static final int ic_template_dog_jump_up_if_you_are_excited = 2131165623;
    
    public static final int ic_template_dog_lie_down_if_you_like_beef = 2131165624;
    
    public static final int ic_template_dog_ready_to_catch_the_ball = 2131165625;
    
    public static final int ic_template_dog_take_a_seat_buddy = 2131165626;
    
    public static final int ic_template_dog_wag_your_tail_if_you_are_happy = 2131165627;
    
    /**
     * "wanna" precedes "want" because 'n' comes before 't', so this field holds 2131165628 and the
     * next one holds 2131165629.
     */
    public static final int ic_template_dog_wanna_go_for_a_walk = 2131165628;
    
    public static final int ic_template_dog_want_a_tasty_treat = 2131165629;
    
    public static final int ic_template_dog_who_is_the_best_dog_in_the_world = 2131165630;
    
    public static final int ic_template_dog_you_are_hit = 2131165631;
    
    public static final int ic_timer_lock = 2131165632;
    
    public static final int ic_translate_arrow = 2131165633;
    
    /**
     * The five cat fields sort as _from, _selected, _selector, _to, _unselected, so "_selected"
     * precedes "_selector" at the seventh letter of the suffix. They take 2131165634 through
     * 2131165638 in that order.
     */
    public static final int ic_translate_cat_from = 2131165634;
    
    public static final int ic_translate_cat_selected = 2131165635;
    
    public static final int ic_translate_cat_selector = 2131165636;
    
    public static final int ic_translate_cat_to = 2131165637;
    
    public static final int ic_translate_cat_unselected = 2131165638;
    
    public static final int ic_translate_dog_from = 2131165639;
    
    public static final int ic_translate_dog_selected = 2131165640;
    
    public static final int ic_translate_dog_selector = 2131165641;
    
    public static final int ic_translate_dog_to = 2131165642;
    
    public static final int ic_translate_dog_unselected = 2131165643;
    
    public static final int ic_translate_human_from = 2131165644;
    
    public static final int ic_translate_human_to = 2131165645;
    
    public static final int ic_translate_women_from = 2131165646;
    
    public static final int ic_translate_women_to = 2131165647;
    
    public static final int ic_uninstall = 2131165648;
    
    public static final int ic_volume_max = 2131165649;
    
    public static final int ic_volume_min = 2131165650;
    
    public static final int img_cat_cannot_detect = 2131165651;
    
    public static final int img_dog_cannot_detect = 2131165652;
    
    public static final int img_human_cannot_detect = 2131165653;
    
    public static final int indeterminate_static = 2131165654;
    
    /**
     * The m3_ fields precede the material_ ones because the digit '3' sorts before 'a'. The run
     * continues here with no skipped value.
     */
    public static final int m3_avd_hide_password = 2131165655;
    
    public static final int m3_avd_show_password = 2131165656;
    
    public static final int m3_bottom_sheet_drag_handle = 2131165657;
    
    public static final int m3_password_eye = 2131165658;
    
    public static final int m3_popupmenu_background_overlay = 2131165659;
    
    public static final int m3_radiobutton_ripple = 2131165660;
    
    public static final int m3_selection_control_ripple = 2131165661;
    
    public static final int m3_tabs_background = 2131165662;
    
    public static final int m3_tabs_line_indicator = 2131165663;
    
    public static final int m3_tabs_rounded_line_indicator = 2131165664;
    
    public static final int m3_tabs_transparent_background = 2131165665;
    
    public static final int material_cursor_drawable = 2131165666;
    
    public static final int material_ic_calendar_black_24dp = 2131165667;
    
    public static final int material_ic_clear_black_24dp = 2131165668;
    
    public static final int material_ic_edit_black_24dp = 2131165669;
    
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165670;
    
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165671;
    
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165672;
    
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165673;
    
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165674;
    
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165675;
    
    public static final int mtrl_bottomsheet_drag_handle = 2131165676;
    
    public static final int mtrl_checkbox_button = 2131165677;
    
    /**
     * "mtrl_checkbox_button_checked_unchecked" precedes "mtrl_checkbox_button_icon" because 'c'
     * comes before 'i'. The icon fields then come before mtrl_checkbox_button_unchecked_checked at
     * 2131165686, since 'i' precedes 'u'.
     */
    public static final int mtrl_checkbox_button_checked_unchecked = 2131165678;
    
    public static final int mtrl_checkbox_button_icon = 2131165679;
    
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131165680;
    
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131165681;
    
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131165682;
    
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131165683;
    
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131165684;
    
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131165685;
    
    public static final int mtrl_checkbox_button_unchecked_checked = 2131165686;
    
    public static final int mtrl_dialog_background = 2131165687;
    
    public static final int mtrl_dropdown_arrow = 2131165688;
    
    public static final int mtrl_ic_arrow_drop_down = 2131165689;
    
    public static final int mtrl_ic_arrow_drop_up = 2131165690;
    
    public static final int mtrl_ic_cancel = 2131165691;
    
    public static final int mtrl_ic_check_mark = 2131165692;
    
    public static final int mtrl_ic_checkbox_checked = 2131165693;
    
    public static final int mtrl_ic_checkbox_unchecked = 2131165694;
    
    public static final int mtrl_ic_error = 2131165695;
    
    public static final int mtrl_ic_indeterminate = 2131165696;
    
    public static final int mtrl_navigation_bar_item_background = 2131165697;
    
    public static final int mtrl_popupmenu_background = 2131165698;
    
    public static final int mtrl_popupmenu_background_overlay = 2131165699;
    
    /**
     * A name that is a prefix of another sorts first, so the bare thumb field leads its group. The
     * ten thumb fields take 2131165700 through 2131165709, and the track fields follow them
     * because 'h' comes before 'r'.
     */
    public static final int mtrl_switch_thumb = 2131165700;
    
    public static final int mtrl_switch_thumb_checked = 2131165701;
    
    public static final int mtrl_switch_thumb_checked_pressed = 2131165702;
    
    public static final int mtrl_switch_thumb_checked_unchecked = 2131165703;
    
    public static final int mtrl_switch_thumb_pressed = 2131165704;
    
    public static final int mtrl_switch_thumb_pressed_checked = 2131165705;
    
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131165706;
    
    public static final int mtrl_switch_thumb_unchecked = 2131165707;
    
    public static final int mtrl_switch_thumb_unchecked_checked = 2131165708;
    
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131165709;
    
    public static final int mtrl_switch_track = 2131165710;
    
    public static final int mtrl_switch_track_decoration = 2131165711;
    
    public static final int mtrl_tabs_default_indicator = 2131165712;
    
    public static final int navigation_empty_icon = 2131165713;
    
    public static final int notification_action_background = 2131165714;
    
    public static final int notification_bg = 2131165715;
    
    public static final int notification_bg_low = 2131165716;
    
    public static final int notification_bg_low_normal = 2131165717;
    
    public static final int notification_bg_low_pressed = 2131165718;
    
    public static final int notification_bg_normal = 2131165719;
    
    public static final int notification_bg_normal_pressed = 2131165720;
    
    public static final int notification_icon_background = 2131165721;
    
    public static final int notification_oversize_large_icon_bg = 2131165722;
    
    public static final int notification_template_icon_bg = 2131165723;
    
    public static final int notification_template_icon_low_bg = 2131165724;
    
    public static final int notification_tile_bg = 2131165725;
    
    /**
     * This field follows all the notification_ fields because at the sixth character 'i' precedes
     * 'y'. Its value, 2131165726, is one more than that of notification_tile_bg.
     */
    public static final int notify_panel_notification_icon_bg = 2131165726;
    
    public static final int offline_dialog_background = 2131165727;
    
    public static final int offline_dialog_default_icon_42dp = 2131165728;
    
    public static final int rectangle_arrow_bottom = 2131165729;
    
    public static final int ripple_bg_btn_accept = 2131165730;
    
    public static final int tab_item_board_result_selected = 2131165731;
    
    public static final int test_level_drawable = 2131165732;
    
    public static final int thumb_selector = 2131165733;
    
    public static final int toast_frame = 2131165734;
    
    public static final int tooltip_frame_dark = 2131165735;
    
    public static final int tooltip_frame_light = 2131165736;
    
    public static final int track_selector = 2131165737;
    
    /**
     * This is the last and largest value. The final run, from ic_rewarded_video_ads at 2131165573
     * to here at 2131165738, holds 166 fields for 166 integers. Across the whole class, the first
     * value 2131165256 and this one span 483 integers, and 24 of those match no field. 2131165738
     * is below Integer.MAX_VALUE, 2147483647, so each literal here fits an int without a long
     * suffix, and a new value placed after this one must stay within that bound.
     */
    public static final int white_radius = 2131165738;
    
}
