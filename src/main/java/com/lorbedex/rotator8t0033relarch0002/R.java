package com.lorbedex.rotator8t0033relarch0002;

public final class R {
    public static final class anim {
        public static final int linear_interpolator=0x7f040000;
        public static final int rotator0_anim=0x7f040001;
        public static final int rotator0a_anim=0x7f040002;
        public static final int rotator1_anim=0x7f040003;
        public static final int rotator1a_anim=0x7f040004;
        public static final int rotator2_anim=0x7f040005;
        public static final int rotator2a_anim=0x7f040006;
        public static final int rotator3_anim=0x7f040007;
        public static final int rotator3a_anim=0x7f040008;
        public static final int rotator4_anim=0x7f040009;
        public static final int rotator4a_anim=0x7f04000a;
        public static final int rotator5_anim=0x7f04000b;
        public static final int rotator5a_anim=0x7f04000c;
        public static final int rotator6_anim=0x7f04000d;
        public static final int rotator6a_anim=0x7f04000e;
        public static final int rotator7_anim=0x7f04000f;
        public static final int rotator7a_anim=0x7f040010;
        public static final int rotator_anim=0x7f040011;
    }
    public static final class attr {
        public static final int theText=0x7f010000;
    }
    public static final class color {
        public static final int android_dark_gray=0x7f060002;
        public static final int basic_black=0x7f060000;
        public static final int basic_transparent=0x7f060001;
    }
    public static final class dimen {
        public static final int quickplay_offset=0x7f070000;
    }
    public static final class drawable {
        public static final int arch00=0x7f020000;
        public static final int arch01=0x7f020001;
        public static final int arch02=0x7f020002;
        public static final int arch03=0x7f020003;
        public static final int arch04=0x7f020004;
        public static final int arch05=0x7f020005;
        public static final int arch06=0x7f020006;
        public static final int arch07=0x7f020007;
        public static final int background_blue_rim_1046=0x7f020008;
        public static final int background_iron_rail_1004_400x400=0x7f020009;
        public static final int ic_do_help=0x7f02000a;
        public static final int ic_do_quit=0x7f02000b;
        public static final int ic_do_reset=0x7f02000c;
        public static final int icon=0x7f02000d;
        public static final int iron_rail_icon_1008=0x7f02000e;
        public static final int iron_rail_icon_1008_36x36=0x7f02000f;
        public static final int iron_rail_icon_1008_48x48=0x7f020010;
        public static final int iron_rail_icon_1008_72x72=0x7f020011;
        public static final int pic_clear=0x7f020012;
        public static final int pic_save=0x7f020013;
        public static final int pick_image_blue_rim_1052=0x7f020014;
        public static final int pulledpickimage00=0x7f020015;
        public static final int pulledpickimage01=0x7f020016;
        public static final int pulledpickimage02=0x7f020017;
        public static final int pulledpickimage03=0x7f020018;
        public static final int pulledpickimage04=0x7f020019;
        public static final int pulledpickimage05=0x7f02001a;
        public static final int pulledpickimage06=0x7f02001b;
        public static final int pulledpickimage07=0x7f02001c;
        public static final int pulledrotator=0x7f02001d;
        public static final int redtruck=0x7f02001e;
        public static final int redtruck__framed__h280=0x7f02001f;
        public static final int rotator_wheel_1025=0x7f020020;
        public static final int rotator_wheel_1025_36x36=0x7f020021;
        public static final int rotator_wheel_1025_72x72=0x7f020022;
        public static final int rotator_wheel_rim_silver_frame_1036=0x7f020023;
        public static final int turtle1005=0x7f020024;
        public static final int turtle1006=0x7f020025;
    }
    public static final class id {
        public static final int SplashImageView=0x7f0b0005;
        public static final int do_help=0x7f0b0009;
        public static final int do_quit=0x7f0b000a;
        public static final int main_pic=0x7f0b0001;
        public static final int photo_pic=0x7f0b0004;
        public static final int rotator_linearlayout_854hx480wdroidx1000=0x7f0b0000;
        public static final int rotator_linearlayout_photo=0x7f0b0003;
        public static final int rotator_linearlayout_story=0x7f0b0006;
        public static final int rotator_wheelview=0x7f0b0002;
        public static final int story_text=0x7f0b0008;
        public static final int story_text_scrollview=0x7f0b0007;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int photo=0x7f030001;
        public static final int splash=0x7f030002;
        public static final int story=0x7f030003;
    }
    public static final class menu {
        public static final int the_options=0x7f0a0000;
    }
    public static final class raw {
        public static final int story00=0x7f050000;
        public static final int story01=0x7f050001;
        public static final int story02=0x7f050002;
        public static final int story03=0x7f050003;
        public static final int story04=0x7f050004;
        public static final int story05=0x7f050005;
        public static final int story06=0x7f050006;
        public static final int story07=0x7f050007;
        public static final int wheel_clip_1026_wav=0x7f050008;
        public static final int wheel_clip_wav=0x7f050009;
    }
    public static final class string {
        public static final int app_name=0x7f080002;
        public static final int app_name0=0x7f080001;
        public static final int app_name_photo=0x7f080004;
        public static final int app_name_story=0x7f080003;
        public static final int do_help=0x7f080009;
        public static final int do_quit=0x7f08000a;
        public static final int do_reset=0x7f080008;
        public static final int dot=0x7f08000b;
        public static final int hello=0x7f080000;
        public static final int rotator_name=0x7f080005;
        public static final int rotator_text=0x7f080006;
        public static final int splash_screen=0x7f080007;
    }
    public static final class style {
        public static final int TextAppearance_Lorbedex0016=0x7f090002;
        public static final int Theme_Lorbedex0015=0x7f090001;
        public static final int Theme_Transparent=0x7f090000;
    }
    public static final class styleable {
        /** Attributes that can be used with a HelloGallery.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #HelloGallery_android_galleryItemBackground com.lorbedex.rotator8t0033relarch0002:galleryItemBackground}</code></td><td></td></tr>
           </table>
           @see #HelloGallery_android_galleryItemBackground
         */
        public static final int[] HelloGallery={
            0x0101004c
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#galleryItemBackground}
          attribute's value can be found in the {@link #HelloGallery} array.


          <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          @attr name android:galleryItemBackground
        */
        public static final int HelloGallery_android_galleryItemBackground=0;
        /** Attributes that can be used with a Lorbedex0016StyleableText.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #Lorbedex0016StyleableText_theText com.lorbedex.rotator8t0033relarch0002:theText}</code></td><td></td></tr>
           </table>
           @see #Lorbedex0016StyleableText_theText
         */
        public static final int[] Lorbedex0016StyleableText={
            0x7f010000
        };
        /**
          <p>This symbol is the offset where the {@link com.lorbedex.rotator8t0033relarch0002.R.attr#theText}
          attribute's value can be found in the {@link #Lorbedex0016StyleableText} array.


          <p>May be a string value, using <a href="http://java.sun.com/docs/books/tutorial/i18n/text/string.html">" \" "</a> escape sequences.
          @attr name com.lorbedex.rotator8t0033relarch0002:theText
        */
        public static final int Lorbedex0016StyleableText_theText=0;
    }
}
