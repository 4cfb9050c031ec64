package com.quarivik.core.redpacket;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int marquee_slide_in_bottom = 2130771999;
        public static int marquee_slide_out_top = 2130772000;
    }

    public static final class color {
        private color() {
        }

        public static int ark_amount_click_background = 2131034141;
        public static int ark_amount_click_text_color = 2131034142;
        public static int ark_anchor_spilt_line_grey = 2131034143;
        public static int ark_anchor_text_background_orange = 2131034144;
        public static int ark_anchor_text_grey = 2131034145;
        public static int ark_anchor_text_orange = 2131034146;
        public static int ark_anim_red = 2131034147;
        public static int ark_background_white = 2131034148;
        public static int ark_balance_gradient_button_end = 2131034149;
        public static int ark_balance_gradient_button_start = 2131034150;
        public static int ark_balance_number_text_color = 2131034151;
        public static int ark_balance_overdraw_text_color = 2131034152;
        public static int ark_balance_text_orange = 2131034153;
        public static int ark_bind_blue_button_end = 2131034154;
        public static int ark_bind_blue_button_start = 2131034155;
        public static int ark_bind_copy_color = 2131034156;
        public static int ark_bind_green_button_end = 2131034157;
        public static int ark_bind_green_button_start = 2131034158;
        public static int ark_bind_grey_button = 2131034159;
        public static int ark_black = 2131034160;
        public static int ark_button_deep_grey = 2131034161;
        public static int ark_button_light_grey = 2131034163;
        public static int ark_button_orange_gradient_end = 2131034164;
        public static int ark_button_orange_gradient_start = 2131034165;
        public static int ark_game_bonus_text_color = 2131034166;
        public static int ark_red_packet_dialog_text_red_color = 2131034176;
        public static int ark_kind_contact_color_end = 2131034170;
        public static int ark_kind_contact_color_start = 2131034171;
        public static int ark_mine_setting_text_red = 2131034172;
        public static int ark_number_text_color = 2131034173;
        public static int ark_receive_input_background = 2131034174;
        public static int ark_receive_input_hint = 2131034175;
        public static int ark_setting_text_grey = 2131034177;
        public static int ark_shade_color = 2131034178;
        public static int ark_spilt_line_grey = 2131034179;
        public static int ark_tab_label_color = 2131034180;
        public static int ark_text_grey = 2131034181;
        public static int ark_text_grey_69 = 2131034183;
        public static int ark_text_grey_80 = 2131034185;
        public static int ark_text_grey_87 = 2131034187;
        public static int ark_text_red = 2131034190;
        public static int ark_transparent = 2131034191;
        public static int ark_warning_orange_button_end = 2131034192;
        public static int ark_warning_orange_button_start = 2131034193;
        public static int ark_white = 2131034194;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int activity_horizontal_margin = 2131099730;
        public static int activity_vertical_margin = 2131099731;
        public static int text_margin = 2131100225;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ark_anchor_red_packet_pic = 2131165272;
        public static int ark_anchor_top_background = 2131165273;
        public static int ark_balance_background = 2131165279;
        public static int ark_balance_rectangle_gradient_orange_background = 2131165280;
        public static int ark_balance_state_background = 2131165281;
        public static int ark_bind_alipay_black_white_rectangle_background = 2131165282;
        public static int ark_bind_full_rectangle_grey_background = 2131165283;
        public static int ark_bind_name = 2131165284;
        public static int ark_bind_rectangle_gradient_blue_background = 2131165285;
        public static int ark_bind_rectangle_gradient_green_background = 2131165286;
        public static int ark_bind_wechat_white = 2131165287;
        public static int ark_black_line_rectangle_background = 2131165288;
        public static int ark_controller = 2131165295;
        public static int ark_copy_success = 2131165296;
        public static int ark_disqualification_button_gradient_orange_background = 2131165298;
        public static int ark_full_rectangle_deep_grey_background = 2131165307;
        public static int ark_full_rectangle_gradient_orange_background = 2131165308;
        public static int ark_full_rectangle_light_grey_background = 2131165309;
        public static int ark_full_rectangle_orange_background = 2131165310;
        public static int ark_game_bunus_background = 2131165311;
        public static int ark_game_bunus_marquee_background = 2131165312;
        public static int ark_game_gift_pic = 2131165313;
        public static int ark_game_level_background = 2131165314;
        public static int ark_game_uid_background = 2131165315;
        public static int ark_icon_anchor_packet = 2131165317;
        public static int ark_icon_dominate_packet = 2131165318;
        public static int ark_icon_game_packet = 2131165319;
        public static int ark_icon_mine = 2131165320;
        public static int ark_input_full_rectangle_background = 2131165321;
        public static int ark_kind_reward_contact_gradient_background = 2131165322;
        public static int ark_match_require = 2131165328;
        public static int ark_mine_alipay = 2131165329;
        public static int ark_mine_give = 2131165330;
        public static int ark_mine_go = 2131165331;
        public static int ark_mine_idcard = 2131165332;
        public static int ark_mine_no_login = 2131165333;
        public static int ark_mine_password = 2131165334;
        public static int ark_mine_personal = 2131165335;
        public static int ark_mine_phone = 2131165336;
        public static int ark_mine_privacy_agreement = 2131165337;
        public static int ark_mine_record = 2131165338;
        public static int ark_mine_service = 2131165339;
        public static int ark_mine_user_agreement = 2131165340;
        public static int ark_mine_wechat = 2131165341;
        public static int ark_receive_red_packet_background = 2131165348;
        public static int ark_red_line_rectangle_background = 2131165349;
        public static int ark_red_packet_back = 2131165350;
        public static int ark_red_packet_close = 2131165351;
        public static int ark_red_packet_close_black = 2131165352;
        public static int ark_red_packet_dialog_background = 2131165353;
        public static int ark_red_packet_pic = 2131165354;
        public static int ark_red_packet_privacy_agreement = 2131165355;
        public static int ark_red_packet_service = 2131165356;
        public static int ark_red_packet_user_agreement = 2131165357;
        public static int ark_release_detail_background = 2131165358;
        public static int ark_release_name_background = 2131165359;
        public static int ark_setting_button_white_rectangle_background = 2131165360;
        public static int ark_warning = 2131165365;
        public static int ark_white_line_rectangle_background = 2131165367;
        public static int ark_zero_balance_grey_background = 2131165368;
    }

    public static final class id {
        private id() {
        }

        public static int ark_amount_item_number = 2131230816;
        public static int ark_amount_list = 2131230817;
        public static int ark_amount_list_bt_withdraw = 2131230818;
        public static int ark_amount_list_tv_times = 2131230819;
        public static int ark_amount_list_tv_tip = 2131230820;
        public static int ark_anchor_fg_head = 2131230821;
        public static int ark_anchor_fg_packet_list = 2131230822;
        public static int ark_anchor_iv_close = 2131230823;
        public static int ark_anchor_packet_item_balance = 2131230824;
        public static int ark_anchor_packet_item_belongs = 2131230825;
        public static int ark_anchor_packet_item_command = 2131230826;
        public static int ark_anchor_packet_item_detail = 2131230827;
        public static int ark_anchor_packet_item_expired = 2131230828;
        public static int ark_anchor_packet_item_get = 2131230829;
        public static int ark_anchor_packet_item_name = 2131230830;
        public static int ark_anchor_packet_item_pic = 2131230831;
        public static int ark_anchor_packet_item_remind_count = 2131230832;
        public static int ark_anchor_packet_item_remind_time = 2131230833;
        public static int ark_anchor_packet_item_spilt = 2131230834;
        public static int ark_anchor_tv_tip = 2131230835;
        public static int ark_anchor_v_line = 2131230836;
        public static int ark_balance_bt_withdraw = 2131230837;
        public static int ark_balance_tv_sum = 2131230838;
        public static int ark_balance_tv_title = 2131230839;
        public static int ark_balance_tv_yuan = 2131230840;
        public static int ark_bind_alipay_bt_confirm = 2131230841;
        public static int ark_bind_alipay_cl_account = 2131230842;
        public static int ark_bind_alipay_cl_name = 2131230843;
        public static int ark_bind_alipay_fg_head = 2131230844;
        public static int ark_bind_alipay_tv_tip = 2131230845;
        public static int ark_bind_name_et_input = 2131230846;
        public static int ark_bind_name_iv_icon = 2131230847;
        public static int ark_bind_phone_et_input = 2131230848;
        public static int ark_bind_phone_iv_icon = 2131230849;
        public static int ark_bind_wechat_bt_code_copy = 2131230850;
        public static int ark_bind_wechat_bt_go = 2131230851;
        public static int ark_bind_wechat_bt_name_copy = 2131230852;
        public static int ark_bind_wechat_fg_head = 2131230853;
        public static int ark_bind_wechat_tv_bind_code = 2131230854;
        public static int ark_bind_wechat_tv_public_name = 2131230855;
        public static int ark_bind_wechat_tv_tip = 2131230856;
        public static int ark_confirm_amount_bt_cancel = 2131230857;
        public static int ark_confirm_amount_bt_confirm = 2131230858;
        public static int ark_confirm_amount_tv_detail = 2131230859;
        public static int ark_confirm_amount_tv_title = 2131230860;
        public static int ark_copy_success_bt_cancel = 2131230861;
        public static int ark_copy_success_bt_open = 2131230862;
        public static int ark_copy_success_iv_pic = 2131230863;
        public static int ark_copy_success_tv_tip = 2131230864;
        public static int ark_copy_success_v_spilt_horizontal = 2131230865;
        public static int ark_copy_success_v_spilt_vertical = 2131230866;
        public static int ark_disqualification_iv_close = 2131230867;
        public static int ark_disqualification_iv_confirm = 2131230868;
        public static int ark_disqualification_iv_tip = 2131230869;
        public static int ark_disqualification_iv_warning = 2131230870;
        public static int ark_dividend_bt_withdraw = 2131230871;
        public static int ark_dividend_card_tabs = 2131230872;
        public static int ark_dividend_card_viewpager = 2131230873;
        public static int ark_dividend_cl_input = 2131230874;
        public static int ark_dividend_et_amount = 2131230875;
        public static int ark_dividend_tv_symbol = 2131230876;
        public static int ark_dividend_tv_tip = 2131230877;
        public static int ark_dominate_fg_head = 2131230878;
        public static int ark_dominate_iv_close = 2131230879;
        public static int ark_dominate_v_line = 2131230880;
        public static int ark_dominate_wv = 2131230881;
        public static int ark_fragment_container = 2131230882;
        public static int ark_game_bonus_iv_gift_pic = 2131230883;
        public static int ark_game_bonus_tv_marquee = 2131230884;
        public static int ark_game_bonus_tv_remind_time = 2131230885;
        public static int ark_game_bonus_tv_sum = 2131230886;
        public static int ark_game_bonus_tv_total_bonus = 2131230887;
        public static int ark_game_bonus_tv_yuan = 2131230888;
        public static int ark_game_fg_bonus = 2131230889;
        public static int ark_game_fg_info = 2131230890;
        public static int ark_game_fg_packet = 2131230891;
        public static int ark_game_info_bt_problem = 2131230892;
        public static int ark_game_info_bt_rule = 2131230893;
        public static int ark_game_info_iv_controller = 2131230894;
        public static int ark_game_info_tv_copy = 2131230895;
        public static int ark_game_info_tv_level = 2131230896;
        public static int ark_game_info_tv_uid = 2131230897;
        public static int ark_game_info_tv_username = 2131230898;
        public static int ark_game_iv_close = 2131230899;
        public static int ark_game_packet_item_content = 2131230900;
        public static int ark_game_packet_item_get = 2131230901;
        public static int ark_game_packet_item_pic = 2131230902;
        public static int ark_game_packet_item_remind = 2131230903;
        public static int ark_game_packet_item_title = 2131230904;
        public static int ark_game_packet_list = 2131230905;
        public static int ark_game_packet_tabs = 2131230906;
        public static int ark_game_packet_viewpager = 2131230907;
        public static int ark_game_v_line = 2131230908;
        public static int ark_get_anim_amount = 2131230909;
        public static int ark_get_anim_get = 2131230910;
        public static int ark_get_anim_iv = 2131230911;
        public static int ark_get_anim_jump = 2131230912;
        public static int ark_give_bt_confirm = 2131230913;
        public static int ark_give_et_blessing = 2131230914;
        public static int ark_give_et_password = 2131230915;
        public static int ark_give_et_red_packet_count = 2131230916;
        public static int ark_give_et_role_requirement = 2131230917;
        public static int ark_give_et_total_amount = 2131230918;
        public static int ark_give_et_total_recharge = 2131230919;
        public static int ark_give_et_transmigration_level = 2131230920;
        public static int ark_give_fg_head = 2131230921;
        public static int ark_give_layout_more_options = 2131230922;
        public static int ark_give_switch_more_options = 2131230923;
        public static int ark_head_bt_problem = 2131230924;
        public static int ark_head_tv_background = 2131230925;
        public static int ark_head_tv_close = 2131230926;
        public static int ark_head_tv_title = 2131230927;
        public static int ark_kind_reward_bt_cancel = 2131230930;
        public static int ark_kind_reward_bt_contact = 2131230931;
        public static int ark_kind_reward_tv_tip = 2131230932;
        public static int ark_mine_fg_info = 2131230934;
        public static int ark_mine_fg_list = 2131230935;
        public static int ark_mine_iv_close = 2131230936;
        public static int ark_mine_setting_fg_head = 2131230937;
        public static int ark_mine_setting_fg_list = 2131230938;
        public static int ark_mine_v_line = 2131230939;
        public static int ark_pick_up_detail_tv_amount = 2131230940;
        public static int ark_pick_up_detail_tv_time = 2131230941;
        public static int ark_pick_up_detail_tv_username = 2131230942;
        public static int ark_problem_iv_close = 2131230943;
        public static int ark_problem_iv_privacy_agreement = 2131230944;
        public static int ark_problem_iv_service = 2131230945;
        public static int ark_problem_iv_user_agreement = 2131230946;
        public static int ark_problem_tv_privacy_agreement_text = 2131230947;
        public static int ark_problem_tv_service_text = 2131230948;
        public static int ark_problem_tv_user_agreement_text = 2131230949;
        public static int ark_receive_dialog_bt_confirm = 2131230950;
        public static int ark_receive_dialog_et_input = 2131230951;
        public static int ark_receive_dialog_iv_background = 2131230952;
        public static int ark_receive_dialog_iv_close = 2131230953;
        public static int ark_receive_dialog_iv_icon = 2131230954;
        public static int ark_receive_dialog_ll_container = 2131230955;
        public static int ark_receive_dialog_tv_detail = 2131230956;
        public static int ark_receive_dialog_tv_title = 2131230957;
        public static int ark_receive_dialog_v_spilt = 2131230958;
        public static int ark_record_item_bt_detail = 2131230959;
        public static int ark_record_item_tv_amount = 2131230960;
        public static int ark_record_item_tv_count = 2131230961;
        public static int ark_record_item_tv_id = 2131230962;
        public static int ark_record_item_tv_time = 2131230963;
        public static int ark_red_packet_dialog_iv_background = 2131230964;
        public static int ark_red_packet_dialog_iv_close = 2131230965;
        public static int ark_red_packet_dialog_tv_amount = 2131230966;
        public static int ark_red_packet_dialog_tv_get = 2131230967;
        public static int ark_red_packet_dialog_tv_title = 2131230968;
        public static int ark_red_packet_dialog_tv_yuan = 2131230969;
        public static int ark_red_packet_dialog_v_spilt = 2131230970;
        public static int ark_release_card_iv_name_background = 2131230971;
        public static int ark_release_card_tv_command = 2131230972;
        public static int ark_release_card_tv_command_number = 2131230973;
        public static int ark_release_card_tv_name = 2131230974;
        public static int ark_release_card_tv_require = 2131230975;
        public static int ark_release_card_tv_time = 2131230976;
        public static int ark_release_detail_fg_card = 2131230977;
        public static int ark_release_detail_fg_head = 2131230978;
        public static int ark_release_detail_fg_list = 2131230979;
        public static int ark_release_detail_tv_remind_amount = 2131230980;
        public static int ark_release_detail_tv_remind_number = 2131230981;
        public static int ark_release_record_fg_head = 2131230982;
        public static int ark_release_record_fg_list = 2131230983;
        public static int ark_rule_fg_head = 2131230984;
        public static int ark_setting_text_iv_go = 2131230985;
        public static int ark_setting_text_iv_icon = 2131230986;
        public static int ark_setting_text_tv_content = 2131230987;
        public static int ark_setting_text_tv_title = 2131230988;
        public static int ark_setting_text_v_spilt = 2131230989;
        public static int ark_third_bind_bt_alipay = 2131230991;
        public static int ark_third_bind_bt_cancel = 2131230992;
        public static int ark_third_bind_bt_wechat = 2131230993;
        public static int ark_tv_content = 2131230994;
        public static int ark_withdraw_card_tabs = 2131230995;
        public static int ark_withdraw_card_viewpager = 2131230996;
        public static int ark_withdraw_detail_fg_list = 2131230997;
        public static int ark_withdraw_detail_item_num = 2131230998;
        public static int ark_withdraw_detail_item_time = 2131230999;
        public static int ark_withdraw_detail_item_title = 2131231000;
        public static int ark_withdraw_detail_tv_title = 2131231001;
        public static int ark_withdraw_detail_v_spilt = 2131231002;
        public static int ark_withdraw_fg_card = 2131231003;
        public static int ark_withdraw_fg_detail = 2131231004;
        public static int ark_withdraw_fg_head = 2131231005;
        public static int ark_withdraw_tips = 2131231006;
        public static int ark_withdraw_tips_content = 2131231007;
        public static int container = 2131231059;
        public static int list = 2131231294;
        public static int nav_view = 2131231356;
        public static int nav_viewpager_activity_home = 2131231357;
        public static int navigation_anchor = 2131231358;
        public static int navigation_dominate = 2131231365;
        public static int navigation_game = 2131231366;
        public static int navigation_mine = 2131231368;
        public static int roundedConstraintLayout = 2131231420;
        public static int textView = 2131231508;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_home = 2131427356;
        public static int button_setting = 2131427359;
        public static int dialog_bind_alipay = 2131427376;
        public static int dialog_bind_wechat = 2131427377;
        public static int dialog_confirm_amount = 2131427378;
        public static int dialog_copy_success = 2131427379;
        public static int dialog_disqualification = 2131427380;
        public static int dialog_kind_reward = 2131427381;
        public static int dialog_new_red_packet = 2131427382;
        public static int dialog_problem = 2131427383;
        public static int dialog_receive_red_packet = 2131427384;
        public static int dialog_red_packet_anim = 2131427385;
        public static int dialog_rule = 2131427386;
        public static int dialog_third_bind = 2131427387;
        public static int fragment_amount_item = 2131427388;
        public static int fragment_amount_list = 2131427389;
        public static int fragment_anchor = 2131427390;
        public static int fragment_anchor_packet_item = 2131427391;
        public static int fragment_anchor_packet_list = 2131427392;
        public static int fragment_balance = 2131427393;
        public static int fragment_dividend_card = 2131427394;
        public static int fragment_dividend_detail = 2131427395;
        public static int fragment_dominate = 2131427396;
        public static int fragment_game = 2131427397;
        public static int fragment_game_bonus = 2131427398;
        public static int fragment_game_info = 2131427399;
        public static int fragment_game_packet = 2131427400;
        public static int fragment_game_packet_item = 2131427401;
        public static int fragment_game_packet_list = 2131427402;
        public static int fragment_give = 2131427403;
        public static int fragment_head = 2131427404;
        public static int fragment_mine = 2131427405;
        public static int fragment_mine_container = 2131427406;
        public static int fragment_mine_list = 2131427407;
        public static int fragment_mine_setting = 2131427408;
        public static int fragment_mine_setting_image = 2131427409;
        public static int fragment_mine_setting_text = 2131427410;
        public static int fragment_pick_up_item = 2131427411;
        public static int fragment_pick_up_list = 2131427412;
        public static int fragment_release_card = 2131427413;
        public static int fragment_release_detail = 2131427414;
        public static int fragment_release_record = 2131427415;
        public static int fragment_release_record_item = 2131427416;
        public static int fragment_release_record_list = 2131427417;
        public static int fragment_withdraw = 2131427418;
        public static int fragment_withdraw_card = 2131427419;
        public static int fragment_withdraw_detail = 2131427420;
        public static int fragment_withdraw_detail_item = 2131427421;
        public static int fragment_withdraw_detail_list = 2131427422;
        public static int fragment_zero_balance = 2131427423;
    }

    public static final class menu {
        private menu() {
        }

        public static int bottom_nav_menu = 2131492864;
    }

    public static final class string {
        private string() {
        }

        public static int ark_bind_wechat_tip = 2131623966;
        public static int ark_copy_success_tip = 2131623967;
        public static int ark_dominate_rule = 2131623968;
        public static int ark_red_packet_rule = 2131623969;
        public static int dominate_page_url = 2131623978;
        public static int dominate_test_page_url = 2131623979;
        public static int title_activity_home = 2131624222;
        public static int title_anchor = 2131624223;
        public static int title_dominate = 2131624224;
        public static int title_game = 2131624225;
        public static int title_mine = 2131624226;
    }

    public static final class style {
        private style() {
        }

        public static int HomeBottomNavItemActive = 2131689751;
        public static int fz_home_style = 2131690496;
    }
}
