/*
 * Holds named int constants, one per field, in two groups that differ only in how Java treats
 * them. The first group gets literal initializers, which makes each field a compile-time constant
 * that javac copies into any class that reads it. The second group is declared blank and filled in
 * by the static initializer, so readers fetch those values from this class at run time. No two
 * fields share a value, and the groups interleave within one ascending range: for example,
 * 2131165191 in the second group sits one below 2131165192 in the first.
 */
package app.resources;

/**
 * Declared final so it cannot be subclassed; it declares no constructor or instance members, so
 * its static fields are its only content.
 */
public final class DrawableResources {
    /**
     * Each field in this block is a constant variable because its initializer is a literal. javac
     * therefore inlines the number at every use site, so a changed value only reaches callers that
     * are recompiled, and reading it does not trigger initialization of this class. Values rise in
     * declaration order, from 2131165192 here to 2131165365 at the end of the block.
     */
    public static final int abc_action_bar_item_background_material = 2131165192;
    /**
     * The gap between 2131165192 and this 2131165196 is filled by 2131165193 to 2131165195, which
     * belong to abc_btn_borderless_material, abc_btn_check_material and
     * abc_btn_check_material_anim in the static block. This interleaving holds throughout, so a
     * new value must be checked against both groups to stay unique.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165196;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165197;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165202;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165204;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165205;
    public static final int abc_control_background_material = 2131165209;
    public static final int abc_ic_ab_back_material = 2131165212;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165213;
    public static final int abc_ic_clear_material = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165216;
    public static final int abc_ic_menu_overflow_material = 2131165219;
    public static final int abc_ic_search_api_material = 2131165223;
    public static final int abc_ic_star_black_16dp = 2131165224;
    public static final int abc_ic_star_black_36dp = 2131165225;
    public static final int abc_ic_star_black_48dp = 2131165226;
    public static final int abc_ic_star_half_black_16dp = 2131165227;
    public static final int abc_ic_star_half_black_36dp = 2131165228;
    public static final int abc_ic_star_half_black_48dp = 2131165229;
    public static final int abc_ic_voice_search_api_material = 2131165230;
    public static final int abc_item_background_holo_dark = 2131165231;
    public static final int abc_item_background_holo_light = 2131165232;
    public static final int abc_list_divider_material = 2131165233;
    public static final int abc_list_focused_holo = 2131165235;
    public static final int abc_list_longpressed_holo = 2131165236;
    public static final int abc_list_pressed_holo_dark = 2131165237;
    public static final int abc_list_pressed_holo_light = 2131165238;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165239;
    public static final int abc_list_selector_background_transition_holo_light = 2131165240;
    public static final int abc_list_selector_disabled_holo_dark = 2131165241;
    public static final int abc_list_selector_disabled_holo_light = 2131165242;
    public static final int abc_list_selector_holo_dark = 2131165243;
    public static final int abc_list_selector_holo_light = 2131165244;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165251;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165252;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165253;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165254;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165263;
    /**
     * After 2131165276 the numbering skips 2131165277 to 2131165281; no field in either group uses
     * those values.
     */
    public static final int abc_vector_test = 2131165276;
    public static final int btn_checkbox_checked_mtrl = 2131165282;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165283;
    public static final int btn_checkbox_unchecked_mtrl = 2131165284;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165285;
    public static final int btn_radio_off_mtrl = 2131165286;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165287;
    public static final int btn_radio_on_mtrl = 2131165288;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165289;
    /**
     * The notification entries jump from 2131165289 to 2131165348, leaving the values in between
     * unused by this class; the run from here to 2131165359 is contiguous.
     */
    public static final int notification_action_background = 2131165348;
    public static final int notification_bg = 2131165349;
    public static final int notification_bg_low = 2131165350;
    public static final int notification_bg_low_normal = 2131165351;
    public static final int notification_bg_low_pressed = 2131165352;
    public static final int notification_bg_normal = 2131165353;
    public static final int notification_bg_normal_pressed = 2131165354;
    public static final int notification_icon_background = 2131165355;
    public static final int notification_template_icon_bg = 2131165356;
    public static final int notification_template_icon_low_bg = 2131165357;
    public static final int notification_tile_bg = 2131165358;
    public static final int notify_panel_notification_icon_bg = 2131165359;
    /**
     * The last two values, 2131165364 and 2131165365, are the largest in the class and stay below
     * Integer.MAX_VALUE (2147483647) by 16318282, so every value is a positive int.
     */
    public static final int tooltip_frame_dark = 2131165364;
    public static final int tooltip_frame_light = 2131165365;

    /**
     * From here on the fields are blank finals, and the compiler requires each to be assigned
     * exactly once in the static initializer below. Because they are not constant variables, javac
     * does not inline them, callers read them from this class, and they cannot serve as switch
     * case labels.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;

    static {
        // The block runs once, when the class is initialized, and the first read of any of these
        // blank finals triggers that. Assignments follow declaration order and ascend from
        // 2131165191, which is one below the smallest inline value.
        abc_ab_share_pack_mtrl_alpha = 2131165191;
        abc_btn_borderless_material = 2131165193;
        abc_btn_check_material = 2131165194;
        abc_btn_check_material_anim = 2131165195;
        abc_btn_colored_material = 2131165198;
        abc_btn_default_mtrl_shape = 2131165199;
        abc_btn_radio_material = 2131165200;
        abc_btn_radio_material_anim = 2131165201;
        abc_cab_background_internal_bg = 2131165206;
        abc_cab_background_top_material = 2131165207;
        abc_cab_background_top_mtrl_alpha = 2131165208;
        abc_dialog_material_background = 2131165210;
        abc_edit_text_material = 2131165211;
        abc_ic_commit_search_api_mtrl_alpha = 2131165215;
        abc_ic_menu_copy_mtrl_am_alpha = 2131165217;
        abc_ic_menu_cut_mtrl_alpha = 2131165218;
        abc_ic_menu_paste_mtrl_am_alpha = 2131165220;
        abc_ic_menu_selectall_mtrl_alpha = 2131165221;
        abc_ic_menu_share_mtrl_alpha = 2131165222;
        // 2131165234 sits between abc_list_divider_material (2131165233) and abc_list_focused_holo
        // (2131165235), another case of the two groups sharing one range without a collision.
        abc_list_divider_mtrl_alpha = 2131165234;
        abc_menu_hardkey_panel_mtrl_mult = 2131165245;
        abc_popup_background_mtrl_mult = 2131165246;
        abc_ratingbar_indicator_material = 2131165247;
        abc_ratingbar_material = 2131165248;
        abc_ratingbar_small_material = 2131165249;
        abc_seekbar_thumb_material = 2131165255;
        abc_seekbar_tick_mark_material = 2131165256;
        abc_seekbar_track_material = 2131165257;
        abc_spinner_mtrl_am_alpha = 2131165258;
        abc_spinner_textfield_background_material = 2131165259;
        abc_switch_thumb_material = 2131165260;
        abc_switch_track_mtrl_alpha = 2131165261;
        abc_tab_indicator_material = 2131165262;
        abc_text_cursor_material = 2131165264;
        abc_text_select_handle_left_mtrl_dark = 2131165265;
        abc_text_select_handle_left_mtrl_light = 2131165266;
        abc_text_select_handle_middle_mtrl_dark = 2131165267;
        abc_text_select_handle_middle_mtrl_light = 2131165268;
        abc_text_select_handle_right_mtrl_dark = 2131165269;
        abc_text_select_handle_right_mtrl_light = 2131165270;
        abc_textfield_activated_mtrl_alpha = 2131165271;
        abc_textfield_default_mtrl_alpha = 2131165272;
        abc_textfield_search_activated_mtrl_alpha = 2131165273;
        abc_textfield_search_default_mtrl_alpha = 2131165274;
        // The largest value set here, 2131165275, is one below abc_vector_test (2131165276), so
        // the static block's range ends right where the inline group continues.
        abc_textfield_search_material = 2131165275;
    }
}
