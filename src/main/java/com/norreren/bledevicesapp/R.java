package com.norreren.bledevicesapp;

public final class R {

    private R() {}

    public static final class anim {
        public static int dialog_enter = 2130771996;
        public static int dialog_exit = 2130771997;
        public static int slide_in_left = 2130772014;
        public static int slide_in_right = 2130772015;
        public static int slide_out_left = 2130772016;
        public static int slide_out_right = 2130772017;

        private anim() {}
    }

    public static final class array {
        public static int advertise_modes = 2130903040;
        public static int tx_power_levels = 2130903041;

        private array() {}
    }

    public static final class color {
        public static int _2c2d2d = 2131099648;
        public static int black = 2131099682;
        public static int white = 2131100391;
        public static int zxing_custom_possible_result_points = 2131100392;
        public static int zxing_custom_result_view = 2131100393;
        public static int zxing_custom_viewfinder_laser = 2131100394;
        public static int zxing_custom_viewfinder_mask = 2131100395;
        public static int zxing_status_text = 2131100398;
        public static int zxing_transparent = 2131100399;

        private color() {}
    }

    public static final class drawable {
        public static int bg_dialog = 2131230842;
        public static int bg_edittext = 2131230843;
        public static int bg_toast = 2131230844;
        public static int ble = 2131230845;
        public static int ble_1 = 2131230846;
        public static int ble_btn = 2131230847;
        public static int bottom = 2131230848;
        public static int bottom_1 = 2131230849;
        public static int bottom_btn = 2131230850;
        public static int btn_cencle = 2131230851;
        public static int btn_confirm = 2131230856;
        public static int button_rounded_blue = 2131230861;
        public static int button_rounded_gray = 2131230862;
        public static int checked = 2131230863;
        public static int checknor = 2131230864;
        public static int circle_controller = 2131230865;
        public static int circle_white = 2131230866;
        public static int close = 2131230867;
        public static int edit_bg = 2131230873;
        public static int ic_launcher_background = 2131230878;
        public static int ic_launcher_foreground = 2131230879;
        public static int ic_refresh = 2131230887;
        public static int ic_right = 2131230888;
        public static int icon_ble = 2131230890;
        public static int icon_home = 2131230891;
        public static int icon_home_0 = 2131230892;
        public static int icon_scan = 2131230893;
        public static int icon_setting = 2131230894;
        public static int icon_setting_1 = 2131230895;
        public static int icon_signal = 2131230896;
        public static int left = 2131230897;
        public static int left_1 = 2131230898;
        public static int left_btn = 2131230899;
        public static int linear_bg = 2131230900;
        public static int readio_bg = 2131230973;
        public static int right = 2131230974;
        public static int right_1 = 2131230975;
        public static int right_btn = 2131230976;
        public static int settting_bg = 2131230977;
        public static int top = 2131230981;
        public static int top_1 = 2131230982;
        public static int top_btn = 2131230983;

        private drawable() {}
    }

    public static final class id {
        public static int barcode_scanner = 2131296343;
        public static int btnAllow = 2131296355;
        public static int btnBack = 2131296356;
        public static int btnCancel = 2131296357;
        public static int btnConfirm = 2131296358;
        public static int btnEdit = 2131296359;
        public static int btnSave = 2131296360;
        public static int btnToggleAdvertising = 2131296361;
        public static int btn_bluetooth = 2131296362;
        public static int btn_cancel = 2131296363;
        public static int btn_confirm = 2131296364;
        public static int btn_down = 2131296365;
        public static int btn_learn = 2131296366;
        public static int btn_lock = 2131296367;
        public static int btn_negative = 2131296368;
        public static int btn_positive = 2131296369;
        public static int btn_stop = 2131296370;
        public static int btn_up = 2131296371;
        public static int cameraPreview = 2131296375;
        public static int const_ble = 2131296398;
        public static int etAuthCode = 2131296454;
        public static int etDeviceName = 2131296455;
        public static int etInterval = 2131296456;
        public static int etName1 = 2131296457;
        public static int etName2 = 2131296458;
        public static int etName3 = 2131296459;
        public static int etName4 = 2131296460;
        public static int etServiceData = 2131296461;
        public static int etServiceUuid = 2131296462;
        public static int et_input = 2131296463;
        public static int et_name_1 = 2131296464;
        public static int et_name_2 = 2131296465;
        public static int et_name_3 = 2131296466;
        public static int et_name_4 = 2131296467;
        public static int ivDeviceIcon = 2131296516;
        public static int iv_back = 2131296517;
        public static int iv_qr_code = 2131296518;
        public static int layoutAppVersion = 2131296523;
        public static int layoutAuthCode = 2131296524;
        public static int layoutChangeName = 2131296525;
        public static int layoutLearnCode = 2131296526;
        public static int layout_privacy = 2131296527;
        public static int ll_authorizationcode = 2131296536;
        public static int ll_bottom = 2131296537;
        public static int ll_des = 2131296538;
        public static int ll_exit = 2131296539;
        public static int ll_home = 2131296540;
        public static int ll_name = 2131296541;
        public static int ll_open_time = 2131296542;
        public static int ll_refresh = 2131296543;
        public static int ll_scan = 2131296544;
        public static int ll_setting = 2131296545;
        public static int ll_shake = 2131296546;
        public static int ll_tip = 2131296547;
        public static int ll_title = 2131296548;
        public static int main = 2131296550;
        public static int progressBar = 2131296663;
        public static int radioGroupPresets = 2131296667;
        public static int radioGroupShakeForce = 2131296668;
        public static int radioHeavy = 2131296669;
        public static int radioHigh = 2131296670;
        public static int radioLight = 2131296671;
        public static int radioLow = 2131296672;
        public static int radioMedium = 2131296673;
        public static int radioPreset100 = 2131296674;
        public static int radioPreset150 = 2131296675;
        public static int radioPreset50 = 2131296676;
        public static int scanningIndicator = 2131296691;
        public static int seekBarInterval = 2131296708;
        public static int spAdvertiseMode = 2131296727;
        public static int spTxPowerLevel = 2131296728;
        public static int statusBar = 2131296747;
        public static int switchAutoDoor = 2131296753;
        public static int switchShakeClose = 2131296754;
        public static int toolbar = 2131296790;
        public static int tv = 2131296802;
        public static int tvCharCount = 2131296803;
        public static int tvConnectionStatus = 2131296804;
        public static int tvCurrentValue = 2131296805;
        public static int tvDescription = 2131296806;
        public static int tvDeviceAuthInfo = 2131296807;
        public static int tvDeviceMac = 2131296808;
        public static int tvDeviceName = 2131296809;
        public static int tvDeviceStatus = 2131296810;
        public static int tvMaxValue = 2131296811;
        public static int tvMessage = 2131296812;
        public static int tvMinValue = 2131296813;
        public static int tvPresetTitle = 2131296814;
        public static int tvStatus = 2131296815;
        public static int tvTitle = 2131296816;
        public static int tvVersionInfo = 2131296817;
        public static int tv_auth_code = 2131296818;
        public static int tv_device_name_1 = 2131296819;
        public static int tv_device_name_2 = 2131296820;
        public static int tv_device_name_3 = 2131296821;
        public static int tv_device_name_4 = 2131296822;
        public static int tv_message = 2131296823;
        public static int tv_title = 2131296824;
        public static int zxing_barcode_surface = 2131296850;
        public static int zxing_status_view = 2131296859;
        public static int zxing_viewfinder_view = 2131296860;

        private id() {}
    }

    public static final class layout {
        public static int activity_auto_send_interval = 2131492892;
        public static int activity_edit_name = 2131492893;
        public static int activity_input_auth_code = 2131492894;
        public static int activity_main = 2131492895;
        public static int activity_privacy = 2131492896;
        public static int activity_scan = 2131492897;
        public static int activity_scan_qr = 2131492898;
        public static int activity_settings = 2131492899;
        public static int activity_shake_force = 2131492900;
        public static int custom_scanner = 2131492902;
        public static int dialog_authorization_code = 2131492918;
        public static int dialog_auto_send_interval = 2131492919;
        public static int dialog_automatic_code = 2131492920;
        public static int dialog_bluetooth = 2131492921;
        public static int dialog_bluetooth_connect = 2131492922;
        public static int dialog_bluetooth_permission = 2131492923;
        public static int dialog_confirm = 2131492924;
        public static int dialog_edit_multi_name = 2131492925;
        public static int dialog_edit_name = 2131492926;
        public static int dialog_exit = 2131492927;
        public static int dialog_input = 2131492928;
        public static int dialog_logout = 2131492929;
        public static int dialog_my_qr_code = 2131492930;
        public static int dialog_shake = 2131492931;
        public static int dialog_shake_force = 2131492932;
        public static int dialog_toast = 2131492933;
        public static int item_device = 2131492934;
        public static int ma = 2131492940;

        private layout() {}
    }

    public static final class mipmap {
        public static int app_logo = 2131623936;
        public static int ic_launcher = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int privacy_content = 2131820708;

        private string() {}
    }

    public static final class style {
        public static int Base_Theme_BleDevicesApp = 2131886169;
        public static int DialogAnimation = 2131886371;
        public static int Theme_BleDevicesApp = 2131886627;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {}
    }
}
