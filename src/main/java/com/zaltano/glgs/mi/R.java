package com.zaltano.glgs.mi;

public final class R {
    public static final class attr {
    }
	public static final class drawable {
        public static final int icon=0x7f020000;
	 }
	
    public static final class layout {
        public static final int splashscreen=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f050011;
        public static final int get_token_fail=0x7f05000d;
        public static final int meal_menu = 0x7f050016;
        public static final int dinner = 0x7f050015;
        public static final int lunch = 0x7f050014;
        public static final int network_not_connected = 0x7f050012;
        public static final int using_data_tips = 0x7f050013;
        public static final int data_format_error = 0x7f050010;
        public static final int pay_callback_toast = 0x7f05000f;
        public static final int get_user_fail = 0x7f05000e;
        public static final int access_token_invalid = 0x7f050005;
        public static final int user_login_cancelled = 0x7f050006;
        public static final int switch_account = 0x7f050008;
        public static final int switch_account_hint = 0x7f050007;
        public static final int get_user_info_message = 0x7f050004;
        public static final int get_user_info_title = 0x7f050003;
        public static final int login = 0x7f050002;
        public static final int login_hint = 0x7f050001;
        public static final int done=0x7f050000;
        public static final int anti_addiction_query_exception = 0x7f05000c;
        public static final int anti_addiction_query_result_2 = 0x7f05000b;
        public static final int anti_addiction_query_result_1 = 0x7f05000a;
        public static final int anti_addiction_query_result_0 = 0x7f050009;
    }
}
