package com.VALRAVIO.TrappyRoad;

/**
 * 宿主模块资源文件
 */
public final class R {
    public final static class string {
        public final static int app_name = 2131165184;

        public final static int ares_ad_cancel_restart = 2131165185;
        public final static int ares_ad_restart = 2131165186;
        public final static int ares_ad_restart_tips = 2131165187;
        public final static int ares_ad_restart_title = 2131165188;

        public final static int ares_exit_game = 2131165189;
        public final static int ares_exit_tips = 2131165190;

        public final static int ares_no = 2131165191;
        public final static int ares_yes = 2131165192;
    }

    public final static class drawable {
        public final static int app_banner = 2130968576;

        public final static int ares_ad_selector_btn_cancel_restart = 2130968577;
        public final static int ares_ad_selector_btn_restart = 2130968578;
        public final static int ares_ad_shape_cancel_restart_default = 2130968579;
        public final static int ares_ad_shape_cancel_restart_press = 2130968580;
        public final static int ares_ad_shape_restart_bg = 2130968581;
        public final static int ares_ad_shape_restart_default = 2130968582;
        public final static int ares_ad_shape_restart_press = 2130968583;
        public final static int ares_ic_close = 2130968584;
        public final static int ares_native_splash_ad_bg = 2130968585;
        public final static int ares_selector_btn_gray = 2130968586;
        public final static int ares_selector_btn_green = 2130968587;
        public final static int ares_shape_exit_default_bg = 2130968588;
        public final static int ares_shape_gray_default = 2130968589;
        public final static int ares_shape_gray_press = 2130968590;
        public final static int ares_shape_green_default = 2130968591;
        public final static int ares_shape_green_press = 2130968592;

        public final static int ic_launcher = 2130968593;
    }

    public final static class style {
        public final static int BaseUnityTheme = 2131230720;
        public final static int UnityThemeSelector = 2131230721;
        public final static int UnityThemeSelector_Translucent = 2131230722;
        public final static int ares_ad_restart_style = 2131230723;
        public final static int ares_exit_dialog_style = 2131230724;
    }

    public final static class dimen {
        public final static int ares_ad_restart_btn_with = 2130903042;
        public final static int ares_ad_restart_btn_height = 2130903041;
        public final static int ares_ad_cancel_restart_btn_with = 2130903040;

        public final static int ares_dimens_default_dialog_cancel_with = 2130903043;
        public final static int ares_dimens_default_dialog_confirm_with = 2130903044;
        public final static int ares_dimens_default_dialog_height = 2130903046;
        public final static int ares_dimens_default_dialog_title_size = 2130903048;
        public final static int ares_dimens_default_dialog_text_size = 2130903047;
        public final static int ares_dimens_default_dialog_desc_size = 2130903045;

        public final static int ares_exit_btn_with = 2130903050;
        public final static int ares_exit_btn_height = 2130903049;
    }

    public final static class color {
        public final static int ares_ad_color_restart_default = 2130837507;
        public final static int ares_ad_color_restart_press = 2130837508;

        public final static int ares_ad_color_cancel_restart_default = 2130837504;
        public final static int ares_ad_color_cancel_restart_press = 2130837505;

        public final static int ares_ad_color_restart_title = 2130837509;
        public final static int ares_ad_color_restart_btn_text = 2130837506;

        public final static int ares_color_default_dialog_title = 2130837510;

        public final static int ares_color_gray = 2130837512;
        public final static int ares_color_secondary = 2130837517;
        public final static int ares_color_green_default = 2130837515;
        public final static int ares_color_green_press = 2130837516;
        public final static int ares_color_gray_default = 2130837513;
        public final static int ares_color_gray_press = 2130837514;

        public final static int ares_color_exit_default_bg = 2130837511;
    }

    public final static class layout {
        public final static int ares_ad_restart = 2131099648;

        public final static int ares_dialog_default = 2131099649;

        public final static int ares_exit_default = 2131099650;
    }

    public final static class id {
        public final static int ares_ad_btn_cancel_restart = 2131034112;
        public final static int ares_ad_btn_restart = 2131034113;

        public final static int ares_btn_default_dialog_cancel = 2131034114;
        public final static int ares_btn_default_dialog_confirm = 2131034115;
        public final static int ares_iv_default_dialog_close = 2131034118;
        public final static int ares_tv_default_dialog_message = 2131034119;
        public final static int ares_tv_default_dialog_title = 2131034120;

        public final static int ares_btn_exit_no = 2131034116;
        public final static int ares_btn_exit_yes = 2131034117;
    }

    public final static class attr{
        public final static int ares_attr_default = 2130771968;
    }
}
