/*
 * Holds a fixed table of named integer ids for drawables, one public static final int per name, so
 * other code can pick a drawable by a field instead of a raw number. Most fields get their value
 * inline, but thirteen are blank finals filled in by the static block at the end. Java runs that
 * block once, during class initialization, and an outside read of a static field triggers that
 * initialization first. Reading fields is the only use: the class has no other state and no
 * methods, and it cannot be instantiated or extended. Fields are sorted by name in character
 * order, and their values rise strictly in that same order, with gaps.
 */
package app.drawable;

/**
 * Being final with only a private constructor, the class works as a namespace of constants:
 * callers read fields like DrawableIds.abc_vector_test and never need an instance. An int field
 * initialized inline with a literal is a compile-time constant, so Java copies its value into
 * every class that reads it when that class is compiled. After changing such a value here, every
 * user must be recompiled, or it keeps the old number.
 */
public final class DrawableIds {
    /**
     * The first block is contiguous. Values go up by one per line from 2131165256 through
     * avd_show_password at 2131165339 and bg_all_bottom_sheet at 2131165340, which is 85 entries
     * with no gap. Adding an offset to one id lands on the next name only inside such a run, so
     * fetch ids by field name rather than by arithmetic.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165256;
    public static final int abc_action_bar_item_background_material = 2131165257;
    public static final int abc_btn_borderless_material = 2131165258;
    public static final int abc_btn_check_material = 2131165259;
    public static final int abc_btn_check_material_anim = 2131165260;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165261;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165262;
    public static final int abc_btn_colored_material = 2131165263;
    public static final int abc_btn_default_mtrl_shape = 2131165264;
    public static final int abc_btn_radio_material = 2131165265;
    public static final int abc_btn_radio_material_anim = 2131165266;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165267;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165268;
    /**
     * The numeric suffixes are part of the names and do not relate to the id values. For example,
     * the _00001 field is 2131165269, and the _00012 field is the very next id, 2131165270.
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
    public static final int abc_vector_test = 2131165334;
    public static final int admob_close_button_black_circle_white_cross = 2131165335;
    public static final int admob_close_button_white_circle_black_cross = 2131165336;
    public static final int admob_close_button_white_cross = 2131165337;
    public static final int avd_hide_password = 2131165338;
    public static final int avd_show_password = 2131165339;
    public static final int bg_all_bottom_sheet = 2131165340;
    /**
     * A gap starts here. bg_all_bottom_sheet is 2131165340, but this field is 2131165347, so the
     * six values in between belong to no field in this table. The same holds at later gaps, such
     * as 2131165348 between this field and bg_cta_shimmer.
     */
    public static final int bg_cancel = 2131165347;
    public static final int bg_cta_shimmer = 2131165349;
    public static final int bg_custom_dialog = 2131165350;
    public static final int bg_dialog_white_border = 2131165351;
    /**
     * Names are ordered character by character, not by the number inside them, which is why
     * bg_radius_12 and bg_radius_16 come before bg_radius_4. The ids follow the same order: 12
     * maps to 2131165369, while 4 maps to 2131165373.
     */
    public static final int bg_radius_12 = 2131165369;
    public static final int bg_radius_16 = 2131165370;
    public static final int bg_radius_20 = 2131165372;
    public static final int bg_radius_4 = 2131165373;
    /**
     * Declared blank here and set in the static block to 2131165374. That value sits exactly
     * between bg_radius_4 (2131165373) and bg_radius_max (2131165375), so the rising order still
     * holds. Because it is not a constant expression, it cannot be a case label in a switch
     * statement, and readers fetch it from this class at run time instead of having it copied in.
     */
    public static final int bg_radius_8;
    public static final int bg_radius_max = 2131165375;
    public static final int bg_require_turn_on_network = 2131165376;
    public static final int bg_top_radius_16 = 2131165382;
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
    public static final int common_full_open_on_phone = 2131165402;
    /**
     * This run of eighteen entries is contiguous, from 2131165403 through 2131165420, after one
     * skipped value (2131165401) just before common_full_open_on_phone.
     */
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
    public static final int design_fab_background = 2131165423;
    public static final int design_ic_visibility = 2131165424;
    public static final int design_ic_visibility_off = 2131165425;
    public static final int design_password_eye = 2131165426;
    public static final int design_snackbar_background = 2131165427;
    public static final int dot_background = 2131165428;
    public static final int dot_background_white = 2131165429;
    /**
     * The flag ids form one unbroken run of 53 values in name order, from 2131165430 for
     * flag_australia through 2131165482 for flag_vietnam. Subtracting flag_australia from
     * flag_canada therefore gives 5, its index in this list, but only while the run stays
     * unbroken.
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
    public static final int flag_united_kingdom = 2131165479;
    public static final int flag_united_states = 2131165480;
    public static final int flag_uzbekistan = 2131165481;
    public static final int flag_vietnam = 2131165482;
    /**
     * This id, 2131165483, follows flag_vietnam (2131165482) with no gap, and the next four names
     * continue the run up to 2131165487.
     */
    public static final int gnt_native_bg_small_for_popup = 2131165483;
    public static final int gnt_rounded_corners_shape_bottom_left = 2131165484;
    public static final int gnt_rounded_corners_shape_top_left = 2131165485;
    public static final int googleg_disabled_color_18 = 2131165486;
    public static final int googleg_standard_color_18 = 2131165487;
    /**
     * ic_all_back is 2131165489, while the previous field ends at 2131165487, so 2131165488 has no
     * name here. Further gaps follow before 2131165493 and before 2131165497.
     */
    public static final int ic_all_back = 2131165489;
    public static final int ic_arrow_back_black_24 = 2131165493;
    public static final int ic_call_answer = 2131165497;
    public static final int ic_call_answer_low = 2131165498;
    public static final int ic_call_answer_video = 2131165499;
    public static final int ic_call_answer_video_low = 2131165500;
    public static final int ic_call_decline = 2131165501;
    public static final int ic_call_decline_low = 2131165502;
    public static final int ic_clear_black_24 = 2131165508;
    public static final int ic_clock_black_24dp = 2131165509;
    public static final int ic_dialog_deny_micro_cancel = 2131165510;
    /**
     * These six fields, one per star count from 1 to 5 plus a default, are blank finals. The
     * static block sets them to 2131165516 through 2131165521 in declaration order, which fits
     * between ic_dialog_deny_micro_cancel (2131165510) and ic_keyboard_black_24dp (2131165525). As
     * run-time values, they cannot serve as switch case labels; compare them with if statements or
     * look them up from a map instead.
     */
    public static final int ic_emoji_1_star;
    public static final int ic_emoji_2_star;
    public static final int ic_emoji_3_star;
    public static final int ic_emoji_4_star;
    public static final int ic_emoji_5_star;
    public static final int ic_emoji_default;
    public static final int ic_keyboard_black_24dp = 2131165525;
    public static final int ic_m3_chip_check = 2131165527;
    public static final int ic_m3_chip_checked_circle = 2131165528;
    public static final int ic_m3_chip_close = 2131165529;
    public static final int ic_mtrl_checked_circle = 2131165543;
    public static final int ic_mtrl_chip_checked_black = 2131165544;
    public static final int ic_mtrl_chip_checked_circle = 2131165545;
    public static final int ic_mtrl_chip_close_circle = 2131165546;
    public static final int ic_no_internet_connection = 2131165547;
    /**
     * Set in the static block to 2131165548, directly after ic_no_internet_connection at
     * 2131165547. The next inline value, 2131165551, leaves 2131165549 and 2131165550 unnamed.
     */
    public static final int ic_notification_small;
    public static final int ic_permission_shield = 2131165551;
    public static final int ic_save_circle = 2131165574;
    public static final int ic_save_language = 2131165575;
    public static final int ic_search_black_24 = 2131165577;
    /**
     * Set in the static block to 2131165580. The three star-rate fields after it get 2131165582,
     * 2131165583 and 2131165584, so 2131165581 is the only value skipped in this stretch, and
     * ic_start_close at 2131165585 follows right after them.
     */
    public static final int ic_shortcut_translate;
    public static final int ic_star_rate_empty;
    public static final int ic_star_rate_empty_yellow;
    public static final int ic_star_rate_full;
    public static final int ic_start_close = 2131165585;
    public static final int ic_start_done = 2131165586;
    public static final int ic_start_error = 2131165587;
    public static final int ic_start_report_problem = 2131165588;
    /**
     * Receives 2131165648 in the static block. That lies 60 past ic_start_report_problem at
     * 2131165588 and just before indeterminate_static at 2131165654, the widest distance between
     * neighbouring fields in the table.
     */
    public static final int ic_uninstall;
    /**
     * From here to the end, the ids run without breaks except for one jump, from
     * rectangle_arrow_bottom at 2131165729 to test_level_drawable at 2131165732.
     */
    public static final int indeterminate_static = 2131165654;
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
     * Each thumb state and each two-state transition has its own id, from 2131165700 through
     * 2131165709, so a caller picks the exact variant by field name rather than deriving it from
     * another id.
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
    public static final int notify_panel_notification_icon_bg = 2131165726;
    public static final int offline_dialog_background = 2131165727;
    public static final int offline_dialog_default_icon_42dp = 2131165728;
    public static final int rectangle_arrow_bottom = 2131165729;
    public static final int test_level_drawable = 2131165732;
    public static final int thumb_selector = 2131165733;
    public static final int toast_frame = 2131165734;
    public static final int tooltip_frame_dark = 2131165735;
    public static final int tooltip_frame_light = 2131165736;
    public static final int track_selector = 2131165737;
    /**
     * This is the largest value in the table, 2131165738. With the lowest at 2131165256, the table
     * spans 483 values but names only 317 of them, one per field.
     */
    public static final int white_radius = 2131165738;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // The block runs once, in the order written, and its values keep the table's rising order,
        // so every id in the class is distinct. Each blank final must be definitely assigned
        // exactly once by the end of static initialization. Deleting one of these lines without
        // giving the field a value elsewhere is therefore a compile error, and assigning a field
        // twice is one too.
        bg_radius_8 = 2131165374;
        ic_emoji_1_star = 2131165516;
        ic_emoji_2_star = 2131165517;
        ic_emoji_3_star = 2131165518;
        ic_emoji_4_star = 2131165519;
        ic_emoji_5_star = 2131165520;
        ic_emoji_default = 2131165521;
        ic_notification_small = 2131165548;
        ic_shortcut_translate = 2131165580;
        ic_star_rate_empty = 2131165582;
        ic_star_rate_empty_yellow = 2131165583;
        ic_star_rate_full = 2131165584;
        ic_uninstall = 2131165648;
    }

    /**
     * Private and empty, this constructor leaves only static access. Since it is the only
     * constructor, outside code cannot create an instance, and the final modifier on the class
     * already rules out subclasses.
     */
    private DrawableIds() {
    }
}
