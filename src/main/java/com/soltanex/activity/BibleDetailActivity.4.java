package com.soltanex.activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

/**
 * Reading screen that shows chapters in a ViewPager and opens an inline settings panel for font
 * size, day/night colours and screen brightness. It listens for TextToSpeech init and utterance
 * completion.
 */
public class BibleDetailActivity extends AppCompatActivity implements TextToSpeech.OnInitListener,
        TextToSpeech.OnUtteranceCompletedListener {

    AdView appAdview;
    MiddlewareInterface AMI;
    Switch switchButton;
    boolean isplays, isclose;
    TextView font_txt, txtfont;
    int valueChange;
    public int counter;
    BibleDetailViewpagerAdapter viewpagerAdapter;
    View inflatedsettingslayout;
    private Animation animShow;
    private ContentResolver cResolver;
    private Window window;
    Button btn, btn_cancel;
    private int fontsize;
    ListView listview;
    ViewPager viewPager;

    CustomSpinner mspinnerverse;
    public int e;

    CustomSpinner spim;
    LinearLayout secondLayout;
    ImageView tick_img;
    private int lIntchapter;
    private int brightness;
    ImageButton btn_defaulttxts;
    ImageButton btnDefaultMode, btnDayMode, btnNightMode;

    private Animation animHide;
    ImageView btnsettings;
    private int lIntBookId;
    Button txt_title;
    RelativeLayout next_rlayout, prev_rlayout;
    Boolean animationvisibleCheck;
    ToggleButton Nighttglbtn;
    /**
     * Stores the book as zero-based: book id 5 is written as "biblepos" 4, next to the chapter in
     * "biblespos". "bibleflag" is read and written back unchanged so the edit keeps its current
     * value.
     */
    private void setPreference() {
        try {
            int bibleflag;
            bibleflag = PreferenceManager.getDefaultSharedPreferences(this).getInt(
                    "bibleflag", 0);
            SharedPreferences settings = PreferenceManager
                    .getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("bibleflag", bibleflag);
            editor.putInt("biblepos", lIntBookId - 1);
            editor.putInt("biblespos", lIntchapter);
            // commit() writes synchronously, so the values are on disk before the method returns.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is requested when the ad-free flag is set. Otherwise a fresh AdRequest is loaded
     * each time a display setting changes.
     */
    private void RefreshAds() {
        try {
            if (MiddlewareInterface.bAdFree == true) {

            } else {
                AdRequest request = new AdRequest.Builder().build();
                appAdview.loadAd(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Opens the settings panel. While it is visible, the spinners, list, title, next/prev areas
     * and the settings button are disabled so the page underneath cannot change. The tick_img
     * handler at the end enables them again.
     */
    public void showsettings() {

        isplays = false;
        isclose = false;
        mspinnerverse.setEnabled(false);
        spim.setEnabled(false);
        listview.setEnabled(false);
        txt_title.setEnabled(false);
        next_rlayout.setEnabled(false);
        prev_rlayout.setEnabled(false);
        btnsettings.setEnabled(false);
        inflatedsettingslayout.setVisibility(View.VISIBLE);

        // Rotates the tick from 180 to 0 degrees. The closing handler rotates it back from 0 to
        // 180, and setFillAfter keeps each end angle.
        RotateAnimation rotate = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(200);
        rotate.setFillAfter(true);
        rotate.setInterpolator(new LinearInterpolator());
        tick_img.startAnimation(rotate);
        try {
            // If buttons were still showing, they are closed before the panel appears. The pager
            // is rebound the same way as elsewhere.
            if (animationvisibleCheck) {
                animationvisibleCheck = false;

                closeButtons();
                if (viewPager != null) {
                    viewPager.setEnabled(true);
                    int current = viewPager.getCurrentItem();
                    // Setting the adapter again redraws every page but resets the position. The
                    // saved index is restored straight after, so the reader stays on the same
                    // chapter.
                    viewPager.setAdapter(viewpagerAdapter);
                    viewPager.setCurrentItem(current);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        inflatedsettingslayout.startAnimation(animShow);
        txtfont = (TextView) findViewById(R.id.txt_font);
        txtfont.setTypeface(MiddlewareInterface.tf_MyriadPro);
        font_txt = (TextView) findViewById(R.id.txt_font_new);
        font_txt.setTypeface(MiddlewareInterface.tf_MyriadPro);
        TextView fonttxt1 = (TextView) findViewById(R.id.fonttxt1);
        TextView Reading1 = (TextView) findViewById(R.id.Reading1);
        TextView Device = (TextView) findViewById(R.id.Device);
        fonttxt1.setTypeface(MiddlewareInterface.tf_MyriadPro);
        Reading1.setTypeface(MiddlewareInterface.tf_MyriadPro);
        Device.setTypeface(MiddlewareInterface.tf_MyriadPro);
        final TextView fontsizetext = (TextView) findViewById(R.id.fontsizetext);
        fontsizetext.setTypeface(MiddlewareInterface.tf_MyriadPro);
        font_txt.setText("" + MiddlewareInterface.lIntFontSize);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn = (Button) findViewById(R.id.btn_ok);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                valueChange = 11;

            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                valueChange = 11;
                OnOk();
            }
        });

        // Progress is set before setMax(30), so a stored size above 30 is cut back to 30 on the
        // bar. The label and preview text still show the stored value.
        final SeekBar fontbar = (SeekBar) findViewById(R.id.fontbar);
        fontbar.setProgress(MiddlewareInterface.lIntFontSize);
        fontbar.setMax(30);
        fontsizetext.setText("" + MiddlewareInterface.lIntFontSize + "");
        fontsizetext.setTextSize(MiddlewareInterface.lIntFontSize);
        fontbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    OnCancel(fontsize);
                    fontsizetext.setText("" + fontsize + "");
                    fontsizetext.setTextSize(fontsize);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // font size never goes below 12
                if (progress <= 12) {
                    fontsize = 12;
                } else {
                    fontsize = progress;
                }

            }
        });

        // "daynight" is true for night and false for day. Day() and Night() write it, so this
        // switch and Nighttglbtn below start in the same state.
        boolean daynightbool = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext()).getBoolean(
                        "daynight", false);

        switchButton.setChecked(daynightbool);
        switchButton
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean bChecked) {

                        // Day() or Night() first stores the colour code. The backgrounds below
                        // then read MiddlewareInterface.Font_color, which setFontColor is expected
                        // to update: 1 gives black, 0 gives white with blue rounded chapter and
                        // verse boxes, and 2 leaves the backgrounds unchanged.
                        if (bChecked) {
                            Night();
                        } else {
                            Day();

                        }
                        try {
                            if (MiddlewareInterface.Font_color == 1) {

                                viewPager.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.black));
                                secondLayout.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.black));
                                ImageView setting_button = (ImageView) findViewById(R.id.setting_btn);
                                setting_button.setBackgroundColor(Color.BLACK);
                            } else if (MiddlewareInterface.Font_color == 0) {
                                viewPager.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.white));
                                secondLayout.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.white));
                                final RelativeLayout relchap = (RelativeLayout) findViewById(R.id.relchap);
                                final RelativeLayout relver = (RelativeLayout) findViewById(R.id.relver);
                                ImageView setting_button = (ImageView) findViewById(R.id.setting_btn);
                                setting_button.setBackgroundColor(Color.parseColor("#d2e6ff"));
                                relchap.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.roundedcornerblue));
                                relver.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.roundedcornerblue));


                            }

                            int current = viewPager.getCurrentItem();
                            viewPager.setAdapter(viewpagerAdapter);
                            viewPager.setCurrentItem(current);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        final SeekBar brightbar = (SeekBar) findViewById(R.id.brightbar);

        try {

            cResolver = getContentResolver();
            window = getWindow();

            // System brightness runs from 0 to 255, so the bar uses the same scale.
            brightbar.setMax(255);
            brightbar.setKeyProgressIncrement(1);

            // If the setting cannot be read, brightness keeps its previous value, which is 0 the
            // first time.
            try {
                brightness = Settings.System.getInt(cResolver,
                        Settings.System.SCREEN_BRIGHTNESS);
            } catch (Settings.SettingNotFoundException e) {
                Log.e("Error", "Cannot access system brightness");
                e.printStackTrace();
            }

            brightbar.setProgress(brightness);

            brightbar
                    .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        public void onStopTrackingTouch(SeekBar seekBar) {

                            try {

                                // From API 23 onwards, writing system settings needs the user's
                                // WRITE_SETTINGS grant. When it is missing, the system settings
                                // page for this package is opened and nothing is changed this
                                // time. Older versions write directly.
                                if ((Build.VERSION.SDK_INT) >= 21) {
                                    if (Build.VERSION.SDK_INT >= 23) {
                                        if (Settings.System.canWrite(getApplicationContext())) {
                                            changeBrightness();
                                        } else {
                                            // ask the user to grant the write-settings permission
                                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                            intent.setData(Uri.parse("package:" + getPackageName()));
                                            // Added because startActivity is called from inside a
                                            // listener callback.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            Toast.makeText(BibleDetailActivity.this, "Enable App Permission to access the Mobile brightness", Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        changeBrightness();
                                    }

                                } else {
                                    changeBrightness();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // Sets both the global setting and this window's own brightness, so the
                        // change shows at once. The window value is a 0 to 1 fraction: 128 / 255
                        // is about 0.50, and the minimum 20 gives about 0.08.
                        public void changeBrightness() {
                            Settings.System.putInt(cResolver,
                                    Settings.System.SCREEN_BRIGHTNESS, brightness);

                            WindowManager.LayoutParams layoutpars = window
                                    .getAttributes();

                            layoutpars.screenBrightness = brightness / (float) 255;

                            window.setAttributes(layoutpars);
                            Settings.System.putInt(getContentResolver(),
                                    Settings.System.SCREEN_BRIGHTNESS, brightness);
                        }

                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        public void onProgressChanged(SeekBar seekBar, int progress,
                                                      boolean fromUser) {
                            // Values of 20 or less are raised to 20, so the screen cannot be made
                            // close to black.
                            if (progress <= 20) {
                                brightness = 20;
                            } else {
                                brightness = progress;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
        btnDefaultMode = (ImageButton) findViewById(R.id.btn_default);
        btnDayMode = (ImageButton) findViewById(R.id.btn_day);
        btnNightMode = (ImageButton) findViewById(R.id.btn_night);

        // The reset button restores font size 16 in every place that holds it: the bar, the
        // preview, the middleware, the value label and the "fontsize" preference.
        this.btn_defaulttxts = (ImageButton) findViewById(R.id.btn_defaulttxts);
        boolean daytogglebool = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext()).getBoolean(
                        "daynight", false);

        Nighttglbtn = (ToggleButton) findViewById(R.id.Nighttglbtn);

        Nighttglbtn.setChecked(daytogglebool);

        Nighttglbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {

                if (isChecked) {
                    Night();
                } else {
                    Day();

                }
                try {
                    if (MiddlewareInterface.Font_color == 1) {

                        viewPager.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.black));
                        secondLayout.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.black));
                        ImageView setting_button = (ImageView) findViewById(R.id.setting_btn);
                        setting_button.setBackgroundColor(Color.BLACK);
                    } else if (MiddlewareInterface.Font_color == 0) {
                        viewPager.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.white));
                        secondLayout.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.white));
                        final RelativeLayout relchap = (RelativeLayout) findViewById(R.id.relchap);
                        final RelativeLayout relver = (RelativeLayout) findViewById(R.id.relver);
                        ImageView setting_button = (ImageView) findViewById(R.id.setting_btn);
                        setting_button.setBackgroundColor(Color.parseColor("#d2e6ff"));
                        relchap.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.roundedcornerblue));
                        relver.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.roundedcornerblue));


                    }

                    int current = viewPager.getCurrentItem();
                    viewPager.setAdapter(viewpagerAdapter);
                    viewPager.setCurrentItem(current);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btn_defaulttxts.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(400);
                rotate.setFillAfter(true);
                rotate.setInterpolator(new LinearInterpolator());
                btn_defaulttxts.startAnimation(rotate);


                RefreshAds();
                valueChange = 11;
                fontbar.setProgress(16);
                fontsizetext.setText("16");
                fontsizetext.setTextSize(16);
                AMI.setFontsize(BibleDetailActivity.this, 16,counter);
                font_txt.setText("" + 16);
                // onResume() is called directly to reapply the changed settings without leaving
                // the activity.
                onResume();
                SharedPreferences settings = PreferenceManager
                        .getDefaultSharedPreferences(BibleDetailActivity.this);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("fontsize", 16);
                editor.commit();
                if (viewPager != null) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem());
                    viewPager.setAdapter(viewpagerAdapter);
                }
            }
        });
        // Highlights the mode that matches the stored colour code: 0 is day, 1 is night, 2 is
        // default.
        if (MiddlewareInterface.Font_color == 0) {
            btnDayMode.setSelected(true);
        } else if (MiddlewareInterface.Font_color == 1) {
            btnNightMode.setSelected(true);
        } else if (MiddlewareInterface.Font_color == 2) {
            btnDefaultMode.setSelected(true);
        }
        btnDayMode.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Day();
            }

        });
        btnNightMode.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Night();
            }

        });
        btnDefaultMode.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Default();
            }
        });

        tick_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {

                    // Hides the panel, re-enables everything showsettings disabled, and turns the
                    // tick back to 180 degrees.
                    inflatedsettingslayout.setVisibility(View.GONE);
                    inflatedsettingslayout.startAnimation(animHide);
                    isplays = true;
                    mspinnerverse.setEnabled(true);
                    spim.setEnabled(true);
                    listview.setEnabled(true);
                    txt_title.setEnabled(true);
                    next_rlayout.setEnabled(true);
                    prev_rlayout.setEnabled(true);
                    btnsettings.setEnabled(true);
                    RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF,
                            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate.setDuration(200);
                    rotate.setFillAfter(true);
                    rotate.setInterpolator(new LinearInterpolator());
                    tick_img.startAnimation(rotate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Same steps as the listener's own changeBrightness: write the 0 to 255 setting, then set the
     * window fraction brightness / 255.
     */
    private void changeBrightness() {
        Settings.System.putInt(cResolver,
                Settings.System.SCREEN_BRIGHTNESS, brightness);

        WindowManager.LayoutParams layoutpars = window
                .getAttributes();

        layoutpars.screenBrightness = brightness / (float) 255;

        window.setAttributes(layoutpars);
        Settings.System.putInt(getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, brightness);
    }


    /**
     * Applies a size chosen on the bar. Values below 12 are not stored, but the pager is still
     * rebound. onProgressChanged never yields less than 12 anyway.
     */
    private void OnCancel(int x) {
        try {
            int font = MiddlewareInterface.lIntFontSize;
            if (x >= 12) {
                AMI.setFontsize(this, x, counter);

                onResume();
                SharedPreferences settings = PreferenceManager
                        .getDefaultSharedPreferences(this);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("fontsize", x);
                editor.commit();
                font_txt.setText("" + x);
            }
            // The pager is rebound whether or not the size changed, keeping the current page.
            if (viewPager != null) {
                int current = viewPager.getCurrentItem();
                viewPager.setAdapter(viewpagerAdapter);
                viewPager.setCurrentItem(current);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Steps the font size up by 2 and stops at 30. For example, 28 becomes 30, while 29 or 30 stay
     * unchanged and are not saved again.
     */
    private void OnOk() {
        try {
            int font = MiddlewareInterface.lIntFontSize;
            if (font + 2 <= 30) {

                AMI.setFontsize(this, font + 2, counter);

                // onResume() runs before the preference is written, so it works from the
                // middleware value that was just set.
                onResume();
                SharedPreferences settings = PreferenceManager
                        .getDefaultSharedPreferences(this);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("fontsize", font + 2);
                editor.commit();
                font_txt.setText("" + (font + 2));
            }
            if (viewPager != null) {
                int current = viewPager.getCurrentItem();
                viewPager.setAdapter(viewpagerAdapter);
                viewPager.setCurrentItem(current);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Day mode is colour code 0 with "daynight" false. The middleware and the preferences are
     * updated together so a restart shows the same mode.
     */
    private void Day() {
        try {
            RefreshAds();

            AMI.setFontColor(this, 0);
            SharedPreferences settings = PreferenceManager
                    .getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("fontcolor", 0);
            editor.putBoolean("daynight", false);
            editor.commit();
            onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Night mode is colour code 1 with "daynight" true.
     */
    private void Night() {
        try {
            RefreshAds();
            AMI.setFontColor(this, 1);
            SharedPreferences settings = PreferenceManager
                    .getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("fontcolor", 1);
            editor.putBoolean("daynight", true);
            editor.commit();
            onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Default mode is colour code 2. It marks only its own button as selected and leaves
     * "daynight" untouched, so the two day/night switches keep their last state.
     */
    private void Default() {
        try {
            RefreshAds();
            if (!btnDefaultMode.isSelected()) {

                btnDefaultMode.setSelected(true);
                btnDayMode.setSelected(false);
                btnNightMode.setSelected(false);

            }
            AMI.setFontColor(this, 2);
            onResume();
            SharedPreferences settings = PreferenceManager
                    .getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("fontcolor", 2);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
