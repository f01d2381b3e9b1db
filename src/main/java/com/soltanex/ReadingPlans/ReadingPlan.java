/*
 * Shows the list of reading plans and starts the one the user taps. onCreate binds every row,
 * label and tick image from one layout, applies the shared MyriadPro typeface, and recolours
 * everything for a dark palette when MiddlewareInterface.Font_color is 1. It then loads a banner
 * ad into linearad and reads default SharedPreferences to show the tick image only for the plan
 * stored under "plantypes". Each plan row shows the spinner and, 500 ms later, calls
 * gotoReadingPlanStartpage with that plan's key string, which stores the key and opens
 * ReadingPlanStart. When that screen returns result code 1, this screen finishes as well.
 */
package com.soltanex.ReadingPlans;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

import java.util.Map;

/**
 * The listeners built in onCreate reach this instance through showProgressBar,
 * gotoReadingPlanStartpage and ReadingPlan.this. The field progressBar is the state they share
 * between the tap and the delayed launch.
 */
public class ReadingPlan extends AppCompatActivity {

    AdView adviews;
    /**
     * Receives the banner from showGoogleAd or showFbAd. It starts as null and is set in onCreate,
     * so AdBannerListener checks for null before changing its visibility.
     */
    LinearLayout linearad = null;
    IMBanner bannerAdView;
    /**
     * Singleton handle fetched when the activity is constructed. The code shown here uses the
     * middleware only through its static members: fonts, colour mode, ad settings and the two
     * show*Ad helpers.
     */
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
    /**
     * Spinner shown between a plan tap and the launch of ReadingPlanStart. It is looked up by an
     * id from another library's R class and can be null if this layout lacks that id, which is why
     * both helpers test it before use.
     */
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The AppCompat superclass must run first so its delegate exists before setContentView
        // inflates the layout.
        super.onCreate(savedInstanceState);
        // Every lookup below depends on this layout. A missing id gives null, and the first call
        // on that view throws. Before the try block that throws out of onCreate; inside the try
        // block it skips the remaining listener wiring.
        setContentView(R.layout.activity_reading_plan);
        // Ad container. The same lookup is repeated a few lines later, and both store the same
        // view.
        linearad=(LinearLayout) findViewById(R.id.linear_ad);
        // Labels of the six multi-book plan rows. Later they are bolded, and in the dark palette
        // btn_psalm_plan is greyed while the other five get black text.
        TextView btn_two_year_plan = (TextView) findViewById(R.id.btn_two_year);
        TextView btn_one_year_plan = (TextView) findViewById(R.id.btn_one_year);
        TextView btn_weekly_plan = (TextView) findViewById(R.id.btn_five_days_weekly_plan);
        TextView btn_chronological_plan = (TextView) findViewById(R.id.btn_chronological_plan);
        TextView btn_historical_plan = (TextView) findViewById(R.id.btn_historical_plan);
        TextView btn_psalm_plan = (TextView) findViewById(R.id.tv_psalms);
      /* Start Plans */
        TextView btn_matthew_plan = (TextView) findViewById(R.id.tv_matthew_plan);
        // Despite the btn_ prefix these hold the tv_* title views of the single-book plans. The
        // btn* variables declared further down hold the separate button-text views.
        TextView btn_john_plan = (TextView) findViewById(R.id.tv_john_plan);
        TextView btn_romans_plan = (TextView) findViewById(R.id.tv_romans);
        TextView btn_proverbs_plan = (TextView) findViewById(R.id.tv_proverbs_plan);
        TextView btn_genesis_plan = (TextView) findViewById(R.id.tv_genesis_plan);
        TextView btn_luke_plan = (TextView) findViewById(R.id.tv_luke);
        TextView btn_corinthians_plan = (TextView) findViewById(R.id.tv_corinthians_plan);
        TextView btn_isaiah_plan = (TextView) findViewById(R.id.tv_isaiah_plan);
        TextView btn_acts_plan = (TextView) findViewById(R.id.tv_acts);
        // Description text of the psalms plan. Its only use is the dark-palette recolouring.
        TextView abt_psalm_plan = (TextView) findViewById(R.id.abt_psalms);
        linearad=(LinearLayout) findViewById(R.id.linear_ad);


        /* END Plans */
        RelativeLayout rlRoot=(RelativeLayout)findViewById(R.id.rlRoot);
        // Header and divider containers used only to change backgrounds in the dark palette. The
        // canonical, chronological and historical groups sit above the single-book ones.
        RelativeLayout tvCanonicalLayout=(RelativeLayout) findViewById(R.id.tv_canonical_layout);;
        RelativeLayout layoutCanonical=(RelativeLayout) findViewById(R.id.layout_canonical);;
        RelativeLayout layoutChronologicalPlan=(RelativeLayout) findViewById(R.id.layout_chronological_plan);;
        RelativeLayout tvChronologicalPlanLayout=(RelativeLayout) findViewById(R.id.tv_chronological_plan_layout);;
        RelativeLayout layoutHistoricalPlan=(RelativeLayout) findViewById(R.id.layout_historical_plan);;
        RelativeLayout supportActionbar=(RelativeLayout) findViewById(R.id.support_actionbar);;
        // Tappable rows. Each one gets a click listener that starts a specific plan, and in the
        // dark palette each gets the night button background drawable.
        RelativeLayout rl_two_year = (RelativeLayout) findViewById(R.id.rl_two_year);
        RelativeLayout rl_one_year = (RelativeLayout) findViewById(R.id.rl_one_year);
        RelativeLayout rl_weekly_plan = (RelativeLayout) findViewById(R.id.rl_five_days_weekly_plan);
        RelativeLayout rl_chronological_plan = (RelativeLayout) findViewById(R.id.rl_chronological_plan);
        RelativeLayout rl_historical_plan = (RelativeLayout) findViewById(R.id.rl_historical_plan);
        RelativeLayout rl_psalm_plan = (RelativeLayout) findViewById(R.id.rl_psalms);
      /* Start Plans */
        RelativeLayout rl_matthew_plan = (RelativeLayout) findViewById(R.id.rl_matthew_plan);
        RelativeLayout rl_john_plan = (RelativeLayout) findViewById(R.id.rl_john_plan);
        RelativeLayout rl_romans_plan = (RelativeLayout) findViewById(R.id.rl_romans);
        RelativeLayout rl_proverbs_plan = (RelativeLayout) findViewById(R.id.rl_proverbs_plan);
        RelativeLayout rl_genesis_plan = (RelativeLayout) findViewById(R.id.rl_genesis_plan);
        RelativeLayout rl_luke_plan = (RelativeLayout) findViewById(R.id.rl_luke);
        RelativeLayout rl_corinthians_plan = (RelativeLayout) findViewById(R.id.rl_corinthians_plan);
        RelativeLayout rl_isaiah_plan = (RelativeLayout) findViewById(R.id.rl_isaiah_plan);
        RelativeLayout rl_act_plan = (RelativeLayout) findViewById(R.id.rl_acts);
        // Divider and header containers for the psalms group, repainted like the other group
        // containers.
        RelativeLayout layoutPsalms=(RelativeLayout) findViewById(R.id.layout_psalms);
        RelativeLayout tvPsalmsLayout=(RelativeLayout) findViewById(R.id.tv_psalms_layout);

        // Tick images, one per plan. Further down, at most one of them is set VISIBLE and the rest
        // GONE, based on the stored plan key.
        ImageView img_two_year_plan = (ImageView) findViewById(R.id.img_two_year);
        ImageView img_one_year_plan = (ImageView) findViewById(R.id.img_one_year);
        ImageView img_weekly_plan = (ImageView) findViewById(R.id.img_five_days_weekly_plan);
        ImageView img_chronological_plan = (ImageView) findViewById(R.id.img_chronological_plan);
        ImageView img_historical_plan = (ImageView) findViewById(R.id.img_historical_plan);
        ImageView img_psalm_plan = (ImageView) findViewById(R.id.img_psalms);
      /* Start Plans */
        ImageView img_matthew_plan = (ImageView) findViewById(R.id.img_matthew_plan);
        ImageView img_john_plan = (ImageView) findViewById(R.id.img_john_plan);
        ImageView img_romans_plan = (ImageView) findViewById(R.id.img_romans);
        ImageView img_proverbs_plan = (ImageView) findViewById(R.id.img_proverbs_plan);
        ImageView img_genesis_plan = (ImageView) findViewById(R.id.img_genesis_plan);
        ImageView img_luke_plan = (ImageView) findViewById(R.id.img_luke);
        ImageView img_corinthians_plan = (ImageView) findViewById(R.id.img_corinthians_plan);
        ImageView img_isaiah_plan = (ImageView) findViewById(R.id.img_isaiah_plan);
        ImageView img_act_plan = (ImageView) findViewById(R.id.img_acts);

        // Uses an id from com.firebase.ui.auth.R rather than this app's R, so it is found only if
        // activity_reading_plan contains a view with that library id. Otherwise progressBar stays
        // null and the spinner is never shown.
        progressBar = (ProgressBar)findViewById(com.firebase.ui.auth.R.id.progressBar);


        /* END Plans */


        TextView tvCanonical = (TextView) findViewById(R.id.tv_canonical);
        // Screen title. It gets the bold typeface here and, in the dark palette, a fixed hex
        // accent colour.
        TextView mlTitle1 = (TextView) findViewById(R.id.ml_title1);
        // tf_MyriadPro is a static typeface held by the middleware. If it is still null,
        // TextView.setTypeface falls back to the default family in the requested style, so the
        // text stays bold.
        mlTitle1.setTypeface(MiddlewareInterface.tf_MyriadPro,Typeface.BOLD);
        TextView abtCanonical = (TextView) findViewById(R.id.abt_canonical);
        TextView tvChronologicalPlan = (TextView) findViewById(R.id.tv_chronological_plan);
        TextView abtChronologicalPlan = (TextView) findViewById(R.id.abt_chronological_plan);
        TextView tvHistoricalPlan = (TextView) findViewById(R.id.tv_historical_plan);
        TextView abtHistoricalPlan = (TextView) findViewById(R.id.abt_historical_plan);
        // Tick images for the three main group headers. After this lookup they are not touched
        // again in this class.
        ImageView tvCanonicalTickImg = (ImageView) findViewById(R.id.tv_canonical_tick_img);
        ImageView tvChronologicalPlanTickImg = (ImageView) findViewById(R.id.tv_chronological_plan_tick_img);
        ImageView tvHistoricalPlanTickImg = (ImageView) findViewById(R.id.tv_historical_plan_tick_img);

        // Headers get the bold style and their abt* descriptions the regular one, so the title and
        // body weight differ inside each group.
        tvCanonical.setTypeface(MiddlewareInterface.tf_MyriadPro,Typeface.BOLD);
        abtCanonical.setTypeface(MiddlewareInterface.tf_MyriadPro);
        tvChronologicalPlan.setTypeface(MiddlewareInterface.tf_MyriadPro,Typeface.BOLD);
        abtChronologicalPlan.setTypeface(MiddlewareInterface.tf_MyriadPro);
        tvHistoricalPlan.setTypeface(MiddlewareInterface.tf_MyriadPro,Typeface.BOLD);
        abtHistoricalPlan.setTypeface(MiddlewareInterface.tf_MyriadPro);

        // Bolds every multi-book row label. If any lookup above returned null, this throws before
        // the ad and click-listener sections run.
        btn_two_year_plan.setTypeface(MiddlewareInterface.tf_MyriadPro,Typeface.BOLD);
        btn_one_year_plan.setTypeface(MiddlewareInterface.tf_MyriadPro,Typeface.BOLD);
        btn_weekly_plan.setTypeface(MiddlewareInterface.tf_MyriadPro,Typeface.BOLD);
        btn_chronological_plan.setTypeface(MiddlewareInterface.tf_MyriadPro,Typeface.BOLD);
        btn_historical_plan.setTypeface(MiddlewareInterface.tf_MyriadPro,Typeface.BOLD);
        btn_psalm_plan.setTypeface(MiddlewareInterface.tf_MyriadPro,Typeface.BOLD);


        // Same bolding for the single-book titles. btn_acts_plan and tvActsLabel below refer to
        // the same tv_acts view.
        btn_matthew_plan.setTypeface(MiddlewareInterface.tf_MyriadPro,Typeface.BOLD);
        btn_john_plan.setTypeface(MiddlewareInterface.tf_MyriadPro,Typeface.BOLD);
        btn_romans_plan.setTypeface(MiddlewareInterface.tf_MyriadPro,Typeface.BOLD);
        btn_proverbs_plan.setTypeface(MiddlewareInterface.tf_MyriadPro,Typeface.BOLD);
        btn_genesis_plan.setTypeface(MiddlewareInterface.tf_MyriadPro,Typeface.BOLD);
        btn_luke_plan.setTypeface(MiddlewareInterface.tf_MyriadPro,Typeface.BOLD);
        btn_corinthians_plan.setTypeface(MiddlewareInterface.tf_MyriadPro,Typeface.BOLD);
        btn_isaiah_plan.setTypeface(MiddlewareInterface.tf_MyriadPro,Typeface.BOLD);
        btn_acts_plan.setTypeface(MiddlewareInterface.tf_MyriadPro,Typeface.BOLD);


        // Button-text views, separate from the titles above. They are recoloured to black in the
        // dark palette because they sit on the night button drawable, not on the black header
        // background.
        TextView btnPsalms = (TextView) findViewById(R.id.btn_psalms);
        TextView abtMatthewPlan = (TextView) findViewById(R.id.abt_matthew_plan);
        TextView btnMatthewPlan = (TextView) findViewById(R.id.btn_matthew_plan);
        TextView abtJohnPlan = (TextView) findViewById(R.id.abt_john_plan);
        TextView btnJohnPlan = (TextView) findViewById(R.id.btn_john_plan);
        TextView abtLuke = (TextView) findViewById(R.id.abt_luke);
        TextView btnLuke = (TextView) findViewById(R.id.btn_luke);
        TextView abtProverbsPlan = (TextView) findViewById(R.id.abt_proverbs_plan);
        TextView btnProverbsPlan = (TextView) findViewById(R.id.btn_proverbs_plan);
        TextView abtGenesisPlan = (TextView) findViewById(R.id.abt_genesis_plan);
        TextView btnGenesisPlan = (TextView) findViewById(R.id.btn_genesis_plan);
        TextView abtRomans = (TextView) findViewById(R.id.abt_romans);
        TextView btnRomans = (TextView) findViewById(R.id.btn_romans);
        TextView abtCorinthiansPlan = (TextView) findViewById(R.id.abt_corinthians_plan);
        TextView btnCorinthiansPlan = (TextView) findViewById(R.id.btn_corinthians_plan);
        TextView abtIsaiahPlan = (TextView) findViewById(R.id.abt_isaiah_plan);
        TextView btnIsaiahPlan = (TextView) findViewById(R.id.btn_isaiah_plan);
        // Same id as btn_acts_plan, so recolouring through this variable and bolding through the
        // other both act on one view.
        final TextView tvActsLabel=(TextView)findViewById(R.id.tv_acts);
        TextView abtActs=(TextView)findViewById(R.id.abt_acts);
        TextView btnActs=(TextView)findViewById(R.id.btn_acts);
        // Each single-book plan has a layout* container that gets the divider drawable and a
        // tv*Layout header that gets a black background in the dark palette.
        RelativeLayout layoutMatthewPlan=(RelativeLayout)findViewById(R.id.layout_matthew_plan);
        RelativeLayout tvMatthewPlanLayout=(RelativeLayout) findViewById(R.id.tv_matthew_plan_layout);;
        RelativeLayout tvHistoricalPlanLayout=(RelativeLayout) findViewById(R.id.tv_historical_plan_layout);;
        RelativeLayout layoutJohnPlan=(RelativeLayout)findViewById(R.id.layout_john_plan);
        RelativeLayout tvJohnPlanLayout=(RelativeLayout) findViewById(R.id.tv_john_plan_layout);
        RelativeLayout layoutLuke=(RelativeLayout)findViewById(R.id.layout_luke);
        RelativeLayout tvLukeLayout=(RelativeLayout) findViewById(R.id.tv_luke_layout);
        RelativeLayout layoutProverbsPlan=(RelativeLayout)findViewById(R.id.layout_proverbs_plan);
        RelativeLayout tvProverbsPlanLayout=(RelativeLayout) findViewById(R.id.tv_proverbs_plan_layout);
        RelativeLayout layoutGenesisPlan=(RelativeLayout)findViewById(R.id.layout_genesis_plan);
        RelativeLayout tvGenesisPlanLayout=(RelativeLayout) findViewById(R.id.tv_genesis_plan_layout);
        RelativeLayout layoutRomans=(RelativeLayout)findViewById(R.id.layout_romans);
        RelativeLayout tvRomansLayout=(RelativeLayout) findViewById(R.id.tv_romans_layout);
        RelativeLayout layoutCorinthiansPlan=(RelativeLayout)findViewById(R.id.layout_corinthians_plan);
        RelativeLayout tvCorinthiansPlanLayout=(RelativeLayout) findViewById(R.id.tv_corinthians_plan_layout);
        RelativeLayout layoutIsaiahPlan=(RelativeLayout)findViewById(R.id.layout_isaiah_plan);
        RelativeLayout tvIsaiahPlanLayout=(RelativeLayout) findViewById(R.id.tv_isaiah_plan_layout);
        RelativeLayout layoutActs=(RelativeLayout)findViewById(R.id.layout_acts);
        RelativeLayout tvActsLayout=(RelativeLayout) findViewById(R.id.tv_acts_layout);;

 /*Font color manage*/

        if( MiddlewareInterface.Font_color==1){
            // Runs only when Font_color is exactly 1. For any other value the colours and
            // drawables from the XML are left unchanged. The check happens once per onCreate, so a
            // later change to Font_color is applied only when the activity is created again.
            rlRoot.setBackgroundColor(Color.BLACK);
            supportActionbar.setBackgroundColor(Color.BLACK);
            // The title takes an accent hex colour, while the labels and descriptions below all
            // share one other fixed hex colour.
            mlTitle1.setTextColor(Color.parseColor("#007aff"));
            // Headers and descriptions are greyed with the same parsed colour string.
            // Color.parseColor throws IllegalArgumentException on a malformed string, and at this
            // point that would abort onCreate.
            tvCanonical.setTextColor(Color.parseColor("#999999"));
            abtCanonical.setTextColor(Color.parseColor("#999999"));
            abtChronologicalPlan.setTextColor(Color.parseColor("#999999"));
            abtHistoricalPlan.setTextColor(Color.parseColor("#999999"));
            // The psalms header gets a black background to match rlRoot, so the group blends into
            // the dark screen.
            tvPsalmsLayout.setBackgroundColor(Color.BLACK);
            btn_psalm_plan.setTextColor(Color.parseColor("#999999"));
            abt_psalm_plan.setTextColor(Color.parseColor("#999999"));
            btn_matthew_plan.setTextColor(Color.parseColor("#999999"));
            abtMatthewPlan.setTextColor(Color.parseColor("#999999"));
            btn_john_plan.setTextColor(Color.parseColor("#999999"));
            abtJohnPlan.setTextColor(Color.parseColor("#999999"));
            btn_luke_plan.setTextColor(Color.parseColor("#999999"));
            abtLuke.setTextColor(Color.parseColor("#999999"));
            btn_proverbs_plan.setTextColor(Color.parseColor("#999999"));
            abtProverbsPlan.setTextColor(Color.parseColor("#999999"));
            btn_genesis_plan.setTextColor(Color.parseColor("#999999"));
            abtGenesisPlan.setTextColor(Color.parseColor("#999999"));
            btn_romans_plan.setTextColor(Color.parseColor("#999999"));
            abtRomans.setTextColor(Color.parseColor("#999999"));
            btn_corinthians_plan.setTextColor(Color.parseColor("#999999"));
            abtCorinthiansPlan.setTextColor(Color.parseColor("#999999"));
            btn_isaiah_plan.setTextColor(Color.parseColor("#999999"));
            abtIsaiahPlan.setTextColor(Color.parseColor("#999999"));
            // Recolours the Acts title through its alias. This is the same view as btn_acts_plan.
            tvActsLabel.setTextColor(Color.parseColor("#999999"));
            abtActs.setTextColor(Color.parseColor("#999999"));
            tvHistoricalPlan.setTextColor(Color.parseColor("#999999"));
            tvChronologicalPlan.setTextColor(Color.parseColor("#999999"));
            // Black header backgrounds for every group, so the grey text above stays readable
            // against rlRoot.
            tvCanonicalLayout.setBackgroundColor(Color.BLACK);
            tvHistoricalPlanLayout.setBackgroundColor(Color.BLACK);
            tvMatthewPlanLayout.setBackgroundColor(Color.BLACK);
            tvJohnPlanLayout.setBackgroundColor(Color.BLACK);
            tvLukeLayout.setBackgroundColor(Color.BLACK);
            tvProverbsPlanLayout.setBackgroundColor(Color.BLACK);
            tvGenesisPlanLayout.setBackgroundColor(Color.BLACK);
            tvRomansLayout.setBackgroundColor(Color.BLACK);
            tvCorinthiansPlanLayout.setBackgroundColor(Color.BLACK);
            tvIsaiahPlanLayout.setBackgroundColor(Color.BLACK);
            tvActsLayout.setBackgroundColor(Color.BLACK);
            tvChronologicalPlanLayout.setBackgroundColor(Color.BLACK);

            // Button texts turn black because their rl_* containers get the night button
            // background drawable below.
            btn_weekly_plan.setTextColor(Color.BLACK);
            btn_one_year_plan.setTextColor(Color.BLACK);
            btn_two_year_plan.setTextColor(Color.BLACK);
            btn_chronological_plan.setTextColor(Color.BLACK);
            btn_historical_plan.setTextColor(Color.BLACK);
            btnPsalms.setTextColor(Color.BLACK);
            btnMatthewPlan.setTextColor(Color.BLACK);
            btnJohnPlan.setTextColor(Color.BLACK);
            btnLuke.setTextColor(Color.BLACK);
            btnProverbsPlan.setTextColor(Color.BLACK);
            btnGenesisPlan.setTextColor(Color.BLACK);
            btnRomans.setTextColor(Color.BLACK);
            btnCorinthiansPlan.setTextColor(Color.BLACK);
            btnIsaiahPlan.setTextColor(Color.BLACK);
            btnActs.setTextColor(Color.BLACK);

            // View.setBackground exists only from API 16, so older devices take the
            // setBackgroundDrawable path. Both branches apply the same drawables to the same
            // views.
            if (Build.VERSION.SDK_INT < 16)
            {
                // Divider rows get the night line drawable. A separate getDrawable call per view
                // gives each row its own drawable object.
                layoutCanonical.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                layoutChronologicalPlan.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                layoutHistoricalPlan.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                layoutPsalms.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                layoutMatthewPlan.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                layoutJohnPlan.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                layoutLuke.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                layoutProverbsPlan.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                layoutGenesisPlan.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                layoutRomans.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                layoutCorinthiansPlan.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                layoutIsaiahPlan.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                layoutActs.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                // Tappable rows get the night button background, which the black button texts
                // above are meant to sit on.
                rl_weekly_plan.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_one_year.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_two_year.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_chronological_plan.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_historical_plan.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));

                // Repeats the drawable set on rl_historical_plan. Setting a background twice
                // leaves the last one in place.
                rl_historical_plan.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_psalm_plan.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_matthew_plan.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_john_plan.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_luke_plan.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_proverbs_plan.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_genesis_plan.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_romans_plan.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_corinthians_plan.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_isaiah_plan.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_act_plan.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));

            }
            else
            {
                // API 16 and later path, using setBackground with the same drawables in the same
                // order as the legacy branch.
                layoutCanonical.setBackground(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                layoutChronologicalPlan.setBackground(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                layoutHistoricalPlan.setBackground(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                layoutPsalms.setBackground(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                layoutMatthewPlan.setBackground(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                layoutJohnPlan.setBackground(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                layoutLuke.setBackground(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                layoutProverbsPlan.setBackground(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                layoutGenesisPlan.setBackground(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                layoutRomans.setBackground(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                layoutCorinthiansPlan.setBackground(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                layoutIsaiahPlan.setBackground(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                layoutActs.setBackground(getResources().getDrawable(R.drawable.nightmode_line_readingplan));
                // Night button background for the multi-book plan rows, matching the legacy
                // branch.
                rl_weekly_plan.setBackground(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_one_year.setBackground(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_two_year.setBackground(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_chronological_plan.setBackground(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_historical_plan.setBackground(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));

                // Night button background for the psalms and single-book rows.
                rl_psalm_plan.setBackground(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_matthew_plan.setBackground(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_john_plan.setBackground(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_luke_plan.setBackground(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_proverbs_plan.setBackground(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_genesis_plan.setBackground(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_romans_plan.setBackground(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_corinthians_plan.setBackground(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_isaiah_plan.setBackground(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                rl_act_plan.setBackground(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));

            }
        }


        // Ad loading is wrapped so that any exception from the middleware is printed and onCreate
        // continues with the plan ticks and listeners. That includes a null serviceProvider.
        try {
            // GINGERBREAD is API 9. Below it no ad is requested, and linearad keeps its layout
            // visibility.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.GINGERBREAD){
            // The comparison ignores case. "1" selects the showGoogleAd path, and any other
            // non-null value selects showFbAd. Both draw into linearad with the static banner id
            // and banner type.
            if(MiddlewareInterface.serviceProvider.equalsIgnoreCase("1"))
                MiddlewareInterface.showGoogleAd(ReadingPlan.this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
            else
                MiddlewareInterface.showFbAd(ReadingPlan.this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
        }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        /*Set image for start plan */
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Flag read from default SharedPreferences. It defaults to false when absent, so on a
        // first launch no tick image is changed.
        Boolean planstart = prefs.getBoolean("planstart", false);
        // Key of the active plan. This class reads it but never writes it, and writes only
        // "planduration". It defaults to null when absent.
        String plantypes=prefs.getString("plantypes", null);
        // SDK level captured here. The branches below do not consult it.
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Without a started plan every tick image keeps the visibility set in the layout XML.
        if(planstart==true) {
            // Keys are compared ignoring case, and exactly one tick image is set VISIBLE while the
            // other fourteen are set GONE. For example, a stored "chronological" matches the
            // "Chronological" branch and shows only img_chronological_plan. A key that matches
            // none of the fifteen strings leaves all images as the layout set them. This call
            // dereferences plantypes, so it needs a non-null value whenever planstart is true.
            if(plantypes.equalsIgnoreCase("CanonicalTwoYear")){
                img_two_year_plan.setVisibility(View.VISIBLE);
                img_one_year_plan.setVisibility(View.GONE);
                img_weekly_plan.setVisibility(View.GONE);
                img_chronological_plan.setVisibility(View.GONE);
                img_historical_plan.setVisibility(View.GONE);
                img_psalm_plan.setVisibility(View.GONE);
                img_matthew_plan.setVisibility(View.GONE);
                img_john_plan.setVisibility(View.GONE);
                img_romans_plan.setVisibility(View.GONE);
                img_proverbs_plan.setVisibility(View.GONE);
                img_genesis_plan.setVisibility(View.GONE);
                img_luke_plan.setVisibility(View.GONE);
                img_corinthians_plan.setVisibility(View.GONE);
                img_isaiah_plan.setVisibility(View.GONE);
                img_act_plan.setVisibility(View.GONE);
            }
            else if(plantypes.equalsIgnoreCase("CanonicalOneYear")){
                // One-year canonical plan: only img_one_year_plan is visible.
                img_two_year_plan.setVisibility(View.GONE);
                img_one_year_plan.setVisibility(View.VISIBLE);
                img_weekly_plan.setVisibility(View.GONE);
                img_chronological_plan.setVisibility(View.GONE);
                img_historical_plan.setVisibility(View.GONE);
                img_psalm_plan.setVisibility(View.GONE);
                img_matthew_plan.setVisibility(View.GONE);
                img_john_plan.setVisibility(View.GONE);
                img_romans_plan.setVisibility(View.GONE);
                img_proverbs_plan.setVisibility(View.GONE);
                img_genesis_plan.setVisibility(View.GONE);
                img_luke_plan.setVisibility(View.GONE);
                img_corinthians_plan.setVisibility(View.GONE);
                img_isaiah_plan.setVisibility(View.GONE);
                img_act_plan.setVisibility(View.GONE);
            }
            else if(plantypes.equalsIgnoreCase("CanonicalDays")) {
                // "CanonicalDays" is the key used for the five-days weekly row, so the weekly
                // image is the one shown. The click handler for rl_weekly_plan sends the same
                // string.
                img_two_year_plan.setVisibility(View.GONE);
                img_one_year_plan.setVisibility(View.GONE);
                img_weekly_plan.setVisibility(View.VISIBLE);
                img_chronological_plan.setVisibility(View.GONE);
                img_historical_plan.setVisibility(View.GONE);
                img_psalm_plan.setVisibility(View.GONE);
                img_matthew_plan.setVisibility(View.GONE);
                img_john_plan.setVisibility(View.GONE);
                img_romans_plan.setVisibility(View.GONE);
                img_proverbs_plan.setVisibility(View.GONE);
                img_genesis_plan.setVisibility(View.GONE);
                img_luke_plan.setVisibility(View.GONE);
                img_corinthians_plan.setVisibility(View.GONE);
                img_isaiah_plan.setVisibility(View.GONE);
                img_act_plan.setVisibility(View.GONE);
            }
            else if(plantypes.equalsIgnoreCase("Chronological")){
                // Chronological plan: only its tick is shown.
                img_two_year_plan.setVisibility(View.GONE);
                img_one_year_plan.setVisibility(View.GONE);
                img_weekly_plan.setVisibility(View.GONE);
                img_chronological_plan.setVisibility(View.VISIBLE);
                img_historical_plan.setVisibility(View.GONE);
                img_psalm_plan.setVisibility(View.GONE);
                img_matthew_plan.setVisibility(View.GONE);
                img_john_plan.setVisibility(View.GONE);
                img_romans_plan.setVisibility(View.GONE);
                img_proverbs_plan.setVisibility(View.GONE);
                img_genesis_plan.setVisibility(View.GONE);
                img_luke_plan.setVisibility(View.GONE);
                img_corinthians_plan.setVisibility(View.GONE);
                img_isaiah_plan.setVisibility(View.GONE);
                img_act_plan.setVisibility(View.GONE);
            }
            else if(plantypes.equalsIgnoreCase("Historical")){
                // Historical plan: only img_historical_plan is visible.
                img_two_year_plan.setVisibility(View.GONE);
                img_one_year_plan.setVisibility(View.GONE);
                img_weekly_plan.setVisibility(View.GONE);
                img_chronological_plan.setVisibility(View.GONE);
                img_historical_plan.setVisibility(View.VISIBLE);
                img_psalm_plan.setVisibility(View.GONE);
                img_matthew_plan.setVisibility(View.GONE);
                img_john_plan.setVisibility(View.GONE);
                img_romans_plan.setVisibility(View.GONE);
                img_proverbs_plan.setVisibility(View.GONE);
                img_genesis_plan.setVisibility(View.GONE);
                img_luke_plan.setVisibility(View.GONE);
                img_corinthians_plan.setVisibility(View.GONE);
                img_isaiah_plan.setVisibility(View.GONE);
                img_act_plan.setVisibility(View.GONE);
            }
            else if(plantypes.equalsIgnoreCase("Psalms")){
                // "Psalms" matches the key sent by rl_psalm_plan, and only the psalms tick is
                // visible.
                img_two_year_plan.setVisibility(View.GONE);
                img_one_year_plan.setVisibility(View.GONE);
                img_weekly_plan.setVisibility(View.GONE);
                img_chronological_plan.setVisibility(View.GONE);
                img_historical_plan.setVisibility(View.GONE);
                img_psalm_plan.setVisibility(View.VISIBLE);
                img_matthew_plan.setVisibility(View.GONE);
                img_john_plan.setVisibility(View.GONE);
                img_romans_plan.setVisibility(View.GONE);
                img_proverbs_plan.setVisibility(View.GONE);
                img_genesis_plan.setVisibility(View.GONE);
                img_luke_plan.setVisibility(View.GONE);
                img_corinthians_plan.setVisibility(View.GONE);
                img_isaiah_plan.setVisibility(View.GONE);
                img_act_plan.setVisibility(View.GONE);
            }
            else if(plantypes.equalsIgnoreCase("Matthew")){
                // Single-book plans start here. Each branch key equals the string its row's
                // listener passes to gotoReadingPlanStartpage.
                img_two_year_plan.setVisibility(View.GONE);
                img_one_year_plan.setVisibility(View.GONE);
                img_weekly_plan.setVisibility(View.GONE);
                img_chronological_plan.setVisibility(View.GONE);
                img_historical_plan.setVisibility(View.GONE);
                img_psalm_plan.setVisibility(View.GONE);
                img_matthew_plan.setVisibility(View.VISIBLE);
                img_john_plan.setVisibility(View.GONE);
                img_romans_plan.setVisibility(View.GONE);
                img_proverbs_plan.setVisibility(View.GONE);
                img_genesis_plan.setVisibility(View.GONE);
                img_luke_plan.setVisibility(View.GONE);
                img_corinthians_plan.setVisibility(View.GONE);
                img_isaiah_plan.setVisibility(View.GONE);
                img_act_plan.setVisibility(View.GONE);
            }
            else if(plantypes.equalsIgnoreCase("John")){
                // John plan: only img_john_plan is shown.
                img_two_year_plan.setVisibility(View.GONE);
                img_one_year_plan.setVisibility(View.GONE);
                img_weekly_plan.setVisibility(View.GONE);
                img_chronological_plan.setVisibility(View.GONE);
                img_historical_plan.setVisibility(View.GONE);
                img_psalm_plan.setVisibility(View.GONE);
                img_matthew_plan.setVisibility(View.GONE);
                img_john_plan.setVisibility(View.VISIBLE);
                img_romans_plan.setVisibility(View.GONE);
                img_proverbs_plan.setVisibility(View.GONE);
                img_genesis_plan.setVisibility(View.GONE);
                img_luke_plan.setVisibility(View.GONE);
                img_corinthians_plan.setVisibility(View.GONE);
                img_isaiah_plan.setVisibility(View.GONE);
                img_act_plan.setVisibility(View.GONE);
            }
            else if(plantypes.equalsIgnoreCase("Romans")){
                // Romans plan: only img_romans_plan is shown.
                img_two_year_plan.setVisibility(View.GONE);
                img_one_year_plan.setVisibility(View.GONE);
                img_weekly_plan.setVisibility(View.GONE);
                img_chronological_plan.setVisibility(View.GONE);
                img_historical_plan.setVisibility(View.GONE);
                img_psalm_plan.setVisibility(View.GONE);
                img_matthew_plan.setVisibility(View.GONE);
                img_john_plan.setVisibility(View.GONE);
                img_romans_plan.setVisibility(View.VISIBLE);
                img_proverbs_plan.setVisibility(View.GONE);
                img_genesis_plan.setVisibility(View.GONE);
                img_luke_plan.setVisibility(View.GONE);
                img_corinthians_plan.setVisibility(View.GONE);
                img_isaiah_plan.setVisibility(View.GONE);
                img_act_plan.setVisibility(View.GONE);
            }
            else if(plantypes.equalsIgnoreCase("Proverbs")){
                // Proverbs plan: only img_proverbs_plan is shown.
                img_two_year_plan.setVisibility(View.GONE);
                img_one_year_plan.setVisibility(View.GONE);
                img_weekly_plan.setVisibility(View.GONE);
                img_chronological_plan.setVisibility(View.GONE);
                img_historical_plan.setVisibility(View.GONE);
                img_psalm_plan.setVisibility(View.GONE);
                img_matthew_plan.setVisibility(View.GONE);
                img_john_plan.setVisibility(View.GONE);
                img_romans_plan.setVisibility(View.GONE);
                img_proverbs_plan.setVisibility(View.VISIBLE);
                img_genesis_plan.setVisibility(View.GONE);
                img_luke_plan.setVisibility(View.GONE);
                img_corinthians_plan.setVisibility(View.GONE);
                img_isaiah_plan.setVisibility(View.GONE);
                img_act_plan.setVisibility(View.GONE);
            }
            else if(plantypes.equalsIgnoreCase("Genesis")){
                // Genesis plan: only img_genesis_plan is shown.
                img_two_year_plan.setVisibility(View.GONE);
                img_one_year_plan.setVisibility(View.GONE);
                img_weekly_plan.setVisibility(View.GONE);
                img_chronological_plan.setVisibility(View.GONE);
                img_historical_plan.setVisibility(View.GONE);
                img_psalm_plan.setVisibility(View.GONE);
                img_matthew_plan.setVisibility(View.GONE);
                img_john_plan.setVisibility(View.GONE);
                img_romans_plan.setVisibility(View.GONE);
                img_proverbs_plan.setVisibility(View.GONE);
                img_genesis_plan.setVisibility(View.VISIBLE);
                img_luke_plan.setVisibility(View.GONE);
                img_corinthians_plan.setVisibility(View.GONE);
                img_isaiah_plan.setVisibility(View.GONE);
                img_act_plan.setVisibility(View.GONE);
            }
            else if(plantypes.equalsIgnoreCase("Luke")){
                // Luke plan: only img_luke_plan is shown.
                img_two_year_plan.setVisibility(View.GONE);
                img_one_year_plan.setVisibility(View.GONE);
                img_weekly_plan.setVisibility(View.GONE);
                img_chronological_plan.setVisibility(View.GONE);
                img_historical_plan.setVisibility(View.GONE);
                img_psalm_plan.setVisibility(View.GONE);
                img_matthew_plan.setVisibility(View.GONE);
                img_john_plan.setVisibility(View.GONE);
                img_romans_plan.setVisibility(View.GONE);
                img_proverbs_plan.setVisibility(View.GONE);
                img_genesis_plan.setVisibility(View.GONE);
                img_luke_plan.setVisibility(View.VISIBLE);
                img_corinthians_plan.setVisibility(View.GONE);
                img_isaiah_plan.setVisibility(View.GONE);
                img_act_plan.setVisibility(View.GONE);
            }
            else if(plantypes.equalsIgnoreCase("1 Corinthians")){
                // This key contains a digit and a space. The rl_corinthians_plan listener sends
                // the identical text, so any change must be made in both places or the tick will
                // never match.
                img_two_year_plan.setVisibility(View.GONE);
                img_one_year_plan.setVisibility(View.GONE);
                img_weekly_plan.setVisibility(View.GONE);
                img_chronological_plan.setVisibility(View.GONE);
                img_historical_plan.setVisibility(View.GONE);
                img_psalm_plan.setVisibility(View.GONE);
                img_matthew_plan.setVisibility(View.GONE);
                img_john_plan.setVisibility(View.GONE);
                img_romans_plan.setVisibility(View.GONE);
                img_proverbs_plan.setVisibility(View.GONE);
                img_genesis_plan.setVisibility(View.GONE);
                img_luke_plan.setVisibility(View.GONE);
                img_corinthians_plan.setVisibility(View.VISIBLE);
                img_isaiah_plan.setVisibility(View.GONE);
                img_act_plan.setVisibility(View.GONE);
            }
            else if(plantypes.equalsIgnoreCase("Isaiah")){
                // Isaiah plan: only img_isaiah_plan is shown.
                img_two_year_plan.setVisibility(View.GONE);
                img_one_year_plan.setVisibility(View.GONE);
                img_weekly_plan.setVisibility(View.GONE);
                img_chronological_plan.setVisibility(View.GONE);
                img_historical_plan.setVisibility(View.GONE);
                img_psalm_plan.setVisibility(View.GONE);
                img_matthew_plan.setVisibility(View.GONE);
                img_john_plan.setVisibility(View.GONE);
                img_romans_plan.setVisibility(View.GONE);
                img_proverbs_plan.setVisibility(View.GONE);
                img_genesis_plan.setVisibility(View.GONE);
                img_luke_plan.setVisibility(View.GONE);
                img_corinthians_plan.setVisibility(View.GONE);
                img_isaiah_plan.setVisibility(View.VISIBLE);
                img_act_plan.setVisibility(View.GONE);
            }
            else if(plantypes.equalsIgnoreCase("Acts")){
                // Last branch of the chain. The key "Acts" matches rl_act_plan, and img_act_plan
                // is the only image made visible.
                img_two_year_plan.setVisibility(View.GONE);
                img_one_year_plan.setVisibility(View.GONE);
                img_weekly_plan.setVisibility(View.GONE);
                img_chronological_plan.setVisibility(View.GONE);
                img_historical_plan.setVisibility(View.GONE);
                img_psalm_plan.setVisibility(View.GONE);
                img_matthew_plan.setVisibility(View.GONE);
                img_john_plan.setVisibility(View.GONE);
                img_romans_plan.setVisibility(View.GONE);
                img_proverbs_plan.setVisibility(View.GONE);
                img_genesis_plan.setVisibility(View.GONE);
                img_luke_plan.setVisibility(View.GONE);
                img_corinthians_plan.setVisibility(View.GONE);
                img_isaiah_plan.setVisibility(View.GONE);
                img_act_plan.setVisibility(View.VISIBLE);
            }
        }

        /*End Set image for start plan */
        /*Plan on click */
        try {
            // Every plan row uses the same pattern: show the spinner now, then launch the plan on
            // a delayed runnable. If a lookup above left a row null, the try block stops here and
            // later rows get no listener.
            rl_two_year.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shown before the delay so the spinner is visible while the runnable waits.
                    showProgressBar();
                    // A Handler built with no arguments binds to the current thread's Looper.
                    // Inside onClick that is the main thread, so the runnable also runs on the UI
                    // thread and may start an activity.
                    Handler handler = new Handler();
                    // The 500 ms delay lets at least one frame with the spinner draw before the
                    // launch work runs on the same thread.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                // This key is both the stored "planduration" value and the Intent
                                // extra, and it matches the "CanonicalTwoYear" tick branch above.
                                gotoReadingPlanStartpage("CanonicalTwoYear");
                            } catch (Exception e) {
                                Log.d("execeptio", e.toString());
                            }
                        }
                    }, 500);
                }
            });

            // One-year canonical row. It follows the same delayed pattern with key
            // "CanonicalOneYear".
            rl_one_year.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgressBar();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                gotoReadingPlanStartpage("CanonicalOneYear");
                            } catch (Exception e) {
                                Log.d("execeptio", e.toString());
                            }
                        }
                    }, 500);
                }
            });
            // The weekly row launches with "CanonicalDays", the same key its tick branch checks.
            rl_weekly_plan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgressBar();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                gotoReadingPlanStartpage("CanonicalDays");
                            } catch (Exception e) {
                                Log.d("execeptio", e.toString());
                            }
                        }
                    }, 500);
                }
            });

            // Chronological row, key "Chronological".
            rl_chronological_plan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgressBar();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                gotoReadingPlanStartpage("Chronological");
                            } catch (Exception e) {
                                Log.d("execeptio", e.toString());
                            }
                        }
                    }, 500);
                }
            });
            // Historical row, key "Historical".
            rl_historical_plan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgressBar();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                gotoReadingPlanStartpage("Historical");
                            } catch (Exception e) {
                                Log.d("execeptio", e.toString());
                            }
                        }
                    }, 500);
                }
            });

            // Psalms row, key "Psalms".
            rl_psalm_plan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgressBar();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                gotoReadingPlanStartpage("Psalms");
                            } catch (Exception e) {
                                Log.d("execeptio", e.toString());
                            }
                        }
                    }, 500);
                }
            });
            // Matthew row, key "Matthew".
            rl_matthew_plan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgressBar();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                gotoReadingPlanStartpage("Matthew");
                            } catch (Exception e) {
                                Log.d("execeptio", e.toString());
                            }
                        }
                    }, 500);
                }
            });

            // John row, key "John".
            rl_john_plan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgressBar();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                gotoReadingPlanStartpage("John");
                            } catch (Exception e) {
                                Log.d("execeptio", e.toString());
                            }
                        }
                    }, 500);
                }
            });
            // Romans row, key "Romans".
            rl_romans_plan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgressBar();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                gotoReadingPlanStartpage("Romans");
                            } catch (Exception e) {
                                Log.d("execeptio", e.toString());
                            }
                        }
                    }, 500);
                }
            });
            // Proverbs row, key "Proverbs".
            rl_proverbs_plan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgressBar();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                gotoReadingPlanStartpage("Proverbs");
                            } catch (Exception e) {
                                Log.d("execeptio", e.toString());
                            }
                        }
                    }, 500);
                }
            });

            // Genesis row, key "Genesis".
            rl_genesis_plan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgressBar();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                gotoReadingPlanStartpage("Genesis");
                            } catch (Exception e) {
                                Log.d("execeptio", e.toString());
                            }
                        }
                    }, 500);
                }
            });

            // Luke row, key "Luke".
            rl_luke_plan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgressBar();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                gotoReadingPlanStartpage("Luke");

                            } catch (Exception e) {
                                Log.d("execeptio", e.toString());
                            }
                        }
                    }, 500);
                }
            });
            // Corinthians row. The key "1 Corinthians" must stay identical to the tick-branch
            // string.
            rl_corinthians_plan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgressBar();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                gotoReadingPlanStartpage("1 Corinthians");
                            } catch (Exception e) {
                                Log.d("execeptio", e.toString());
                            }
                        }
                    }, 500);
                }
            });

            // Isaiah row, key "Isaiah".
            rl_isaiah_plan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgressBar();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                gotoReadingPlanStartpage("Isaiah");
                            } catch (Exception e) {
                                Log.d("execeptio", e.toString());
                            }
                        }
                    }, 500);
                }
            });
            // Acts row, key "Acts". This is the last plan listener, so every one of the fifteen
            // keys above now has a row that sends it.
            rl_act_plan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgressBar();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                gotoReadingPlanStartpage("Acts");
                            } catch (Exception e) {
                                Log.d("execeptio", e.toString());
                            }
                        }
                    }, 500);
                }
            });

            /*End Plan on click */

            ImageView forum_backimg = (ImageView) findViewById(R.id.forum_backimg);
            // The back arrow and the dashboard icon both just finish this activity, so either one
            // returns to whatever screen is below it in the task.
            ImageView forum_dashboard = (ImageView) findViewById(R.id.forum_dashboard);
            forum_backimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // finish pops this screen with no result set, so the caller receives
                    // RESULT_CANCELED if it started this screen for a result.
                    ReadingPlan.this.finish();
                }
            });
            // Same action as the back arrow.
            forum_dashboard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    ReadingPlan.this.finish();

                }
            });

        }
        catch (Exception e){
            // Catches failures from the listener block, such as a null row. Listeners set before
            // the failing line stay attached, and later ones are not set.
            e.printStackTrace();
        }

    }


    /**
     * Makes the spinner visible if the layout provided one. It does nothing when progressBar is
     * null, and prints any other exception instead of letting the tap handler fail.
     */
    private void showProgressBar(){
        try{
            if(progressBar!=null)
                progressBar.setVisibility(View.VISIBLE);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stores the chosen plan key, opens ReadingPlanStart for a result and hides the spinner. Any
     * exception is printed and swallowed, so a failed launch just leaves this screen in place.
     */
    private void gotoReadingPlanStartpage(String P_Duration){
        try{
            // The key is stored under "planduration", a different preference key from the
            // "plantypes" value read in onCreate.
            SharedPreferences prfs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = prfs.edit();
            editor.putString("planduration", P_Duration);
            // commit writes synchronously before returning, so the value is already in storage
            // when ReadingPlanStart starts and reads preferences.
            editor.commit();
            Intent t = new Intent(getApplicationContext(), ReadingPlanStart.class);
            // The same key also travels as an Intent extra, so the next screen can read it from
            // either source.
            t.putExtra("planduration", P_Duration);
            // Request code 1. onActivityResult below reacts to the result code, not to this
            // request code.
            startActivityForResult(t, 1);
            // startActivityForResult returns before the new screen appears, so hiding the spinner
            // here means it is already gone when the user comes back.
            if(progressBar!=null && progressBar.getVisibility()==View.VISIBLE)
                progressBar.setVisibility(View.GONE);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Called when ReadingPlanStart, or any other activity started for a result from here, returns.
     * The result decides whether this list screen stays open.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The superclass call comes first so AppCompat and fragment result delivery are
            // handled before this screen can finish.
            super.onActivityResult(requestCode, resultCode, data);
            // Result code 1 is Activity.RESULT_FIRST_USER. RESULT_OK (-1) and RESULT_CANCELED (0)
            // both keep this screen open. The request code is not checked.
            if (resultCode == 1) {
                try {
                    // Closes the plan list too, so the back stack skips it when the returning
                    // screen reported code 1.
                    this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * IMBanner callback set that keeps the ad container's visibility in step with the banner's
     * state. Success and show-screen events reveal linearad, and failure, interaction, dismissal
     * and leaving the app hide it.
     */
    class AdBannerListener implements IMBannerListener {


        /**
         * A user interaction with the banner hides the container.
         */
        @Override
        public void onBannerInteraction(IMBanner banner, Map<String, String> params) {
            // Null check because linearad starts as null and is assigned only in onCreate.
            if(linearad!=null)
                linearad.setVisibility(View.GONE);

        }

        /**
         * A failed request hides the container, so no empty ad slot takes up space whatever the
         * error code.
         */
        @Override
        public void onBannerRequestFailed(IMBanner banner, IMErrorCode errorCode) {
            if(linearad!=null)
                linearad.setVisibility(View.GONE);
        }

        /**
         * A successful load reveals the container, which may have been hidden by an earlier
         * failure.
         */
        @Override
        public void onBannerRequestSucceeded(IMBanner banner) {
            if(linearad!=null)
                linearad.setVisibility(View.VISIBLE);
        }

        /**
         * Closing the banner's full-screen view hides the container rather than restoring it.
         */
        @Override
        public void onDismissBannerScreen(IMBanner banner) {
            if(linearad!=null)
                linearad.setVisibility(View.GONE);

        }

        /**
         * Leaving the application through the banner hides the container.
         */
        @Override
        public void onLeaveApplication(IMBanner banner) {
            if(linearad!=null)
                linearad.setVisibility(View.GONE);
        }

        /**
         * Opening the banner's screen makes the container visible, like a successful request.
         */
        @Override
        public void onShowBannerScreen(IMBanner banner) {
            if(linearad!=null)
                linearad.setVisibility(View.VISIBLE);
        }

    }

}
