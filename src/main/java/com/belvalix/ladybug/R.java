package com.belvalix.ladybug;

public final class R {

    public static final class array {
        public static final int UMageList = 2131099648;
        public static final int UMgenderList = 2131099649;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adUnitId = 2130771969;
    }

    public static final class drawable {
        public static final int bg0 = 2130837504;
        public static final int bg1 = 2130837505;
        public static final int bg2 = 2130837506;
        public static final int bg3 = 2130837507;
        public static final int bg4 = 2130837508;
        public static final int icon = 2130837509;
        public static final int scencebg = 2130837510;
    }

    public static final class id {
        public static final int BANNER = 2130968576;
        public static final int IAB_BANNER = 2130968578;
        public static final int IAB_LEADERBOARD = 2130968579;
        public static final int IAB_MRECT = 2130968577;
        public static final int adView = 2130968589;
        public static final int bg0 = 2130968584;
        public static final int bg1 = 2130968585;
        public static final int bg2 = 2130968586;
        public static final int bg3 = 2130968587;
        public static final int bg4 = 2130968588;
        public static final int content = 2130968583;
        public static final int imAdview = 2130968591;
        public static final int lunar = 2130968580;
        public static final int mmadView = 2130968590;
        public static final int scrollRelative = 2130968581;
        public static final int scroll_view = 2130968582;
        public static final int umeng_analyse_app = 2130968592;
        public static final int umeng_analyse_appIcon = 2130968593;
        public static final int umeng_analyse_description = 2130968597;
        public static final int umeng_analyse_notification = 2130968595;
        public static final int umeng_analyse_progress_bar = 2130968598;
        public static final int umeng_analyse_progress_text = 2130968594;
        public static final int umeng_analyse_title = 2130968596;
    }

    public static final class layout {
        public static final int main = 2130903040;
        public static final int umeng_analyse_download_notification = 2130903041;
    }

    public static final class string {
        public static final int UMAppUpdate = 2131034144;
        public static final int UMBreak_Network = 2131034139;
        public static final int UMContentTooLong = 2131034117;
        public static final int UMDeleteFeedback = 2131034133;
        public static final int UMDeleteMsg = 2131034135;
        public static final int UMDeleteThread = 2131034131;
        public static final int UMDialog_InstallAPK = 2131034148;
        public static final int UMEmptyFbNotAllowed = 2131034116;
        public static final int UMFbList_ListItem_State_Fail = 2131034120;
        public static final int UMFbList_ListItem_State_ReSend = 2131034118;
        public static final int UMFbList_ListItem_State_Sending = 2131034119;
        public static final int UMFb_Atom_State_Resend = 2131034122;
        public static final int UMFb_Atom_State_Sending = 2131034121;
        public static final int UMFeedbackContent = 2131034127;
        public static final int UMFeedbackConversationTitle = 2131034125;
        public static final int UMFeedbackListTitle = 2131034124;
        public static final int UMFeedbackSummit = 2131034128;
        public static final int UMFeedbackTitle = 2131034126;
        public static final int UMFeedbackUmengTitle = 2131034123;
        public static final int UMGprsCondition = 2131034142;
        public static final int UMNewReplyAlertTitle = 2131034130;
        public static final int UMNewReplyFlick = 2131034136;
        public static final int UMNewReplyHint = 2131034138;
        public static final int UMNewReplyTitle = 2131034137;
        public static final int UMNewVersion = 2131034141;
        public static final int UMNotNow = 2131034146;
        public static final int UMResendFeedback = 2131034134;
        public static final int UMToast_IsUpdating = 2131034147;
        public static final int UMUpdateNow = 2131034143;
        public static final int UMUpdateTitle = 2131034140;
        public static final int UMUpdatingNow = 2131034145;
        public static final int UMViewFeedback = 2131034132;
        public static final int UMViewThread = 2131034129;
        public static final int app_name = 2131034113;
        public static final int catalog = 2131034115;
        public static final int hello = 2131034112;
        public static final int lunar_layout_text_text = 2131034114;
    }

    public static final class styleable {
        public static final int[] com_google_ads_AdView = {R.attr.adSize, R.attr.adUnitId};
        public static final int com_google_ads_AdView_adSize = 0;
        public static final int com_google_ads_AdView_adUnitId = 1;
    }
}
