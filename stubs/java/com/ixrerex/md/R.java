// Stand-in for the ixrerex document-scanning SDK resource class com.ixrerex.md.R (not served): ids of the SDK resources the md scan screen names.
package com.ixrerex.md;

public final class R {
    public static final class animator {
        public static final int md_fade_out = 0x7e010000;
    }

    public static final class attr {
        public static final int md_helpImage = 0x7e020000, md_dialogNegativeButtonTextColor = 0x7e020001;
    }

    public static final class id {
        public static final int buttonLayout = 0x7e030000, confirmationImage = 0x7e030001,
                confirmationNegativeTextView = 0x7e030002, confirmationPositiveTextView = 0x7e030003,
                confirmationSnackBar = 0x7e030004, confirmation_layout_base = 0x7e030005, doctype_container = 0x7e030006,
                help_background = 0x7e030007, helpview_doctype_title = 0x7e030008, helpview_progress_bar = 0x7e030009,
                helpview_scan_instructions = 0x7e03000a, helpview_tap_to_continue = 0x7e03000b,
                overall_container = 0x7e03000c;
    }

    public static final class layout {
        public static final int md_confirmationview_portrait = 0x7e040000, md_confirmationview_landscape = 0x7e040001,
                md_helpview_portrait = 0x7e040002, md_helpview_landscape = 0x7e040003;
    }

    public static final class string {
        public static final int ixrerex_accessibility_double_tap_to_continue = 0x7e050000;
    }
}
