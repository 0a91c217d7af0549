package it.calteno.emo;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int paddind_xmedium=0x7f050003;
        public static final int padding_large=0x7f050002;
        public static final int padding_medium=0x7f050001;
        public static final int padding_small=0x7f050000;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int imageView1=0x7f070001;
        public static final int mytxtlicenza=0x7f070005;
        public static final int setlwp1=0x7f070000;
        public static final int textView1=0x7f070002;
        public static final int textView2=0x7f070003;
        public static final int textView4=0x7f070004;
        public static final int zona1=0x7f070006;
    }
    public static final class layout {
        public static final int licenza=0x7f030000;
    }
    public static final class string {
        public static final int AvantiIndietro=0x7f060005;
        public static final int activation=0x7f060006;
        public static final int app_name=0x7f060001;
        public static final int licenza=0x7f060008;
        public static final int max=0x7f060003;
        public static final int pkg_name=0x7f060000;
        public static final int scroll=0x7f060004;
        public static final int titoloads=0x7f060007;
        public static final int wallpaper_description=0x7f060002;
    }
    public static final class xml {
        public static final int settings=0x7f040000;
        public static final int wallpaper=0x7f040001;
    }
}
