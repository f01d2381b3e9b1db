/*
 * Runs one ten-question quiz round. Each question shows four radio options, the player's choice is
 * recorded on every Next press, and the player can also step back through questions taken from the
 * GamePlay held by the application object. onCreate wires the views, theme colours and click
 * handlers. The Next handler calls checkAnswer, which through getSelectedAnswer sets current_num;
 * it then appends display strings to six per-round lists, updates the game's right and wrong
 * counters, and after question 10 packs the lists and score into an Intent for EndGameActivity.
 * The Previous handler moves the game back one question and trims the newest entry from each list.
 * setQuestions and setPreviousQuestions render currentQ and store the shown strings, which the
 * share, mail and sms methods read through getData.
 */
package com.soltanex.quiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.BibleApplication;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class QuestionActivity extends AppCompatActivity {
    private static final String[] PERMISSIONS = new String[]{"publish_stream"};
    private static final String TOKEN = "access_token";
    private static final String EXPIRES = "expires_in";
    private static final String KEY = "facebook-credentials";
    ImageView nextBtn;
    RadioGroup grp;
    RadioButton answer;
    RadioButton c1;
    RadioButton c2;
    RadioButton c3;
    RadioButton c4;
    ImageView previous_btn;
    String question_str;
    String option1_str;
    String option2_str;
    String option3_str;
    String option4_str;

    RelativeLayout questionLayout;
    byte[] Image_Checked;
    private String messageToPost;
    private Animation share_hide;
    /**
     * True after a Next press and false after a Previous press; it starts true, so the check in
     * onCreate renders the first question with setQuestions only.
     */
    private boolean next_prev = true;
    /**
     * Option number from 1 to 4, matching optionA to optionD, that getSelectedAnswer found
     * checked; it is set back to 0 after each recorded answer.
     */
    int current_num = 0;
    /**
     * 1-based position of the shown question within the round of 10. It drives the "Question n/10"
     * label, the number prefix in the question text, whether Previous is visible, and when Next
     * ends the round.
     */
    int qid = 1;
    TextView question_num;
    /**
     * These option numbers are compared both with current_num and with Question.getAnswer(), so
     * the answer key is read in the same 1 to 4 numbering as the on-screen options.
     */
    int optionA = 1;
    int optionB = 2;
    int optionC = 3;
    int optionD = 4;

    /**
     * Question being shown; it is replaced through currentGame by getNextQuestion on Next or
     * getPreviousQuestion on Previous.
     */
    private Question currentQ;

    private GamePlay currentGame;
    ImageView share_img;
    LinearLayout linearad;
    View inflatedquiz_share;

    IMBanner bannerAdView;
    AdView adview, adviews;
    TextView tv_back;
    ImageView img_back;
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question);

        // All setup sits in one try. An exception at any step ends setup there and is only
        // printed, so views and listeners wired after that step stay unset.
        try {
            linearad = (LinearLayout) findViewById(R.id.linear_ad);
            c1 = (RadioButton) findViewById(R.id.answer1);
            c2 = (RadioButton) findViewById(R.id.answer2);
            c3 = (RadioButton) findViewById(R.id.answer3);
            c4 = (RadioButton) findViewById(R.id.answer4);
            // Font_color 1 selects the dark theme used throughout this class: black backgrounds,
            // white option text and tinted radio buttons. 0 keeps black option text.
            if (MiddlewareInterface.Font_color == 1) {
                // setButtonTintList only exists from API 21, so older devices get a highlight
                // colour instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    c1.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(QuestionActivity.this, R.color.text_blue)));
                    c2.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(QuestionActivity.this, R.color.text_blue)));
                    c3.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(QuestionActivity.this, R.color.text_blue)));
                    c4.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(QuestionActivity.this, R.color.text_blue)));
                } else {
                    c1.setHighlightColor(getResources().getColor(R.color.text_blue));
                    c2.setHighlightColor(getResources().getColor(R.color.text_blue));
                    c3.setHighlightColor(getResources().getColor(R.color.text_blue));
                    c4.setHighlightColor(getResources().getColor(R.color.text_blue));
                }

            }
            grp = (RadioGroup) findViewById(R.id.group1);
            // Read once at creation, before any option can be checked; later selections are read
            // from the buttons themselves in getSelectedAnswer.
            answer = (RadioButton) findViewById(grp.getCheckedRadioButtonId());
            questionLayout = (RelativeLayout) findViewById(R.id.question_option_layout);


            TextView levelTv = (TextView) findViewById(R.id.level_tv);
            levelTv.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);
            nextBtn = (ImageView) findViewById(R.id.nextBtn);
            previous_btn = (ImageView) findViewById(R.id.prev_Btn);
            RelativeLayout nextLay = (RelativeLayout) findViewById(R.id.next_layout);
            RelativeLayout prevLay = (RelativeLayout) findViewById(R.id.prev_layout);

            TextView nameTv = (TextView) findViewById(R.id.name_tv);

            question_num = (TextView) findViewById(R.id.question_num);
            question_num.setTypeface(MiddlewareInterface.tf_MyriadPro);

            inflatedquiz_share = findViewById(R.id.inflatedsharequiz_layout);
            share_hide = AnimationUtils.loadAnimation(QuestionActivity.this, R.anim.popup_close);
            View view = findViewById(R.id.view);

            RelativeLayout rl_bottom = (RelativeLayout) findViewById(R.id.rl_bottom);
            RelativeLayout questionlayout = (RelativeLayout) findViewById(R.id.quslayout);
            if (MiddlewareInterface.Font_color == 1) {
                view.setBackgroundColor(Color.WHITE);
                rl_bottom.setBackgroundColor(Color.BLACK);
                questionlayout.setBackgroundColor(Color.BLACK);
                levelTv.setTextColor(ContextCompat.getColor(this, R.color.white));
                nextBtn.setImageResource(R.drawable.quiz_bg);
                previous_btn.setImageResource(R.drawable.quiz_pg_pre);
            }
            // Per-round records captured by the Next and Previous listeners. Each answered
            // question adds one entry to every list except list_wrong_ans, which gets four: the
            // question, the chosen option, the correct option and a blank line.
            // list_next_prev_check holds "1" for a right answer and "0" for a wrong one.
            final ArrayList<String> list_wrong_ans = new ArrayList<String>();
            final ArrayList<String> list_question = new ArrayList<String>();
            final ArrayList<String> list_qnum = new ArrayList<String>();
            final ArrayList<String> list_select_ans = new ArrayList<String>();
            final ArrayList<String> list_correct_ans = new ArrayList<String>();
            final ArrayList<String> list_next_prev_check = new ArrayList<String>();


            share_img = (ImageView) findViewById(R.id.share_img);


            try {
                linearad = (LinearLayout) findViewById(R.id.linear_ad);
                // The banner goes into linear_ad. serviceProvider "1" picks showGoogleAd and any
                // other value picks showFbAd; a failure is printed and the quiz continues without
                // the banner.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                        MiddlewareInterface.showGoogleAd(QuestionActivity.this, linearad, MiddlewareInterface.googleBannerAd,
                                MiddlewareInterface.bannerType);
                    } else {
                        MiddlewareInterface.showFbAd(QuestionActivity.this, linearad, MiddlewareInterface.fbBannerAd,
                                MiddlewareInterface.bannerType);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // qid is still 1 here, so Previous starts hidden.
            if (qid == 1) {
                previous_btn.setVisibility(View.GONE);
            }
            // Each option's listener gives the clicked option the highlight text colour and resets
            // the other three to the theme's base colour (white on dark, black otherwise). The
            // RadioGroup itself keeps only one option checked.
            c1.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View clicked) {
                    if (MiddlewareInterface.Font_color == 1) {
                        c1.setTextColor(Color.parseColor("#007aff"));
                        c2.setTextColor(Color.parseColor("#FFFFFF"));
                        c3.setTextColor(Color.parseColor("#FFFFFF"));
                        c4.setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        c1.setTextColor(Color.parseColor("#007aff"));
                        c2.setTextColor(Color.parseColor("#000000"));
                        c3.setTextColor(Color.parseColor("#000000"));
                        c4.setTextColor(Color.parseColor("#000000"));
                    }

                }

            });
            c2.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View clicked) {
                    if (MiddlewareInterface.Font_color == 1) {
                        c2.setTextColor(Color.parseColor("#007aff"));
                        c1.setTextColor(Color.parseColor("#FFFFFF"));
                        c3.setTextColor(Color.parseColor("#FFFFFF"));
                        c4.setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        c2.setTextColor(Color.parseColor("#007aff"));
                        c1.setTextColor(Color.parseColor("#000000"));
                        c3.setTextColor(Color.parseColor("#000000"));
                        c4.setTextColor(Color.parseColor("#000000"));
                    }
                }
            });
            c3.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View clicked) {
                    if (MiddlewareInterface.Font_color == 1) {
                        c3.setTextColor(Color.parseColor("#007aff"));
                        c2.setTextColor(Color.parseColor("#FFFFFF"));
                        c1.setTextColor(Color.parseColor("#FFFFFF"));
                        c4.setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        c3.setTextColor(Color.parseColor("#007aff"));
                        c2.setTextColor(Color.parseColor("#000000"));
                        c1.setTextColor(Color.parseColor("#000000"));
                        c4.setTextColor(Color.parseColor("#000000"));
                    }
                }
            });
            c4.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View clicked) {
                    if (MiddlewareInterface.Font_color == 1) {
                        c4.setTextColor(Color.parseColor("#007aff"));
                        c2.setTextColor(Color.parseColor("#FFFFFF"));
                        c3.setTextColor(Color.parseColor("#FFFFFF"));
                        c1.setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        c4.setTextColor(Color.parseColor("#007aff"));
                        c2.setTextColor(Color.parseColor("#000000"));
                        c3.setTextColor(Color.parseColor("#000000"));
                        c1.setTextColor(Color.parseColor("#000000"));
                    }
                }
            });


            // The level number comes from the static index held by QuizSplashActivity.
            levelTv.setText("Level " + QuizSplashActivity.nIndex);
            // The launching Intent must carry a "name" extra; without any extras, getExtras
            // returns null and setup stops at the next line.
            Bundle extras = getIntent().getExtras();
            final String username = extras.getString("name");
            nameTv.setText(username);
            currentGame = ((BibleApplication) getApplication()).getCurrentGame();
            // The first question is pulled here, and each later Next press pulls one more, so the
            // game's position and qid advance together.
            currentQ = currentGame.getNextQuestion();

            nameTv.setText(username);
            question_num.setText("Question " + qid + "/" + 10);

            // next_prev is still true at this point, so only setQuestions runs during creation.
            try {
                setQuestions();
                if (next_prev == false) {
                    setPreviousQuestions();
                }
            } catch (Exception e) {

                e.printStackTrace();
            }

            try {
                // Sharing works from whatever strings the last render stored in question_str and
                // option1_str to option4_str.
                share_img.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        try {
                            others_share();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }


                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_back = (TextView) findViewById(R.id.quiz_tv);
            tv_back.setTypeface(MiddlewareInterface.tf_MyriadPro);
            img_back = (ImageView) findViewById(R.id.qsback_btn);
            // The text label and the arrow image both just close the quiz without recording
            // anything.
            tv_back.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            img_back.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // The lists are new and therefore empty here; from now on, only the Next and Previous
            // listeners change them.
            list_wrong_ans.clear();
            list_next_prev_check.clear();
            list_question.clear();
            list_qnum.clear();
            list_select_ans.clear();
            list_correct_ans.clear();
            // A Next press goes on only when an option is checked, since checkAnswer also sets
            // current_num. It then records and scores the answer, and either loads question qid+1
            // or, on question 10, ends the round.
            nextLay.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View clicked) {
                    try {
                        // The image is first set to the normal selector, then replaced for the
                        // dark theme.
                        nextBtn.setImageResource(R.drawable.quiznext_selector);
                        if (MiddlewareInterface.Font_color == 1) {
                            nextBtn.setImageResource(R.drawable.quiz_bg);
                        }
                        // Each navigation press reloads the banner unless the app is ad-free.
                        RefreshAds();
                        next_prev = true;
                        if (checkAnswer()) {


                            // The question text goes into both list_wrong_ans and list_question
                            // with a prefix, e.g. "Q. 3: " for the third question, while list_qnum
                            // gets "Question 3".
                            String question = currentQ.getQuestion();
                            list_wrong_ans.add("Q. " + qid
                                    + ": " + question);
                            list_question.add("Q. " + qid + ": " + question);
                            list_qnum.add("Question " + qid);


                            // current_num 1 to 3 picks that option; any other value, including 4,
                            // falls through to option 4. The chosen text is stored as "[Your Ans:
                            // text]".
                            String op1 = "";
                            if (current_num == optionA) {
                                op1 = currentQ.getOption1();
                                list_wrong_ans.add("[Your Ans: " + op1 + "]");
                                list_select_ans.add("[Your Ans: " + op1 + "]");


                            } else if (current_num == optionB) {

                                op1 = currentQ.getOption2();
                                list_wrong_ans.add("[Your Ans: " + op1 + "]");
                                list_select_ans.add("[Your Ans: " + op1 + "]");

                            } else if (current_num == optionC) {

                                op1 = currentQ.getOption3();
                                list_wrong_ans.add("[Your Ans: " + op1 + "]");
                                list_select_ans.add("[Your Ans: " + op1 + "]");

                            } else {

                                op1 = currentQ.getOption4();
                                list_wrong_ans.add("[Your Ans: " + op1 + "]");
                                list_select_ans.add("[Your Ans: " + op1 + "]");


                            }
                            // The answer key is mapped the same way: getAnswer 1 to 3 picks that
                            // option and anything else picks option 4. The blank string closes
                            // this question's four-entry block in list_wrong_ans, and Previous
                            // relies on that when it cuts the last four entries.
                            String ans = "";
                            if (currentQ.getAnswer() == optionA) {
                                ans = currentQ.getOption1();
                                list_wrong_ans.add("[Ans: " + ans + "]");
                                list_wrong_ans.add("");
                                list_correct_ans.add("[Ans: " + ans + "]");


                            } else if (currentQ.getAnswer() == optionB) {
                                ans = currentQ.getOption2();
                                list_wrong_ans.add("[Ans: " + ans + "]");
                                list_wrong_ans.add("");
                                list_correct_ans.add("[Ans: " + ans + "]");


                            } else if (currentQ.getAnswer() == optionC) {

                                ans = currentQ.getOption3();
                                list_wrong_ans.add("[Ans: " + ans + "]");
                                list_wrong_ans.add("");
                                list_correct_ans.add("[Ans: " + ans + "]");

                            } else {

                                ans = currentQ.getOption4();
                                list_wrong_ans.add("[Ans: " + ans + "]");
                                list_wrong_ans.add("");
                                list_correct_ans.add("[Ans: " + ans + "]");

                            }

                            // Scoring goes two ways: a running counter on the shared game object
                            // and a per-answer flag, and only the flags decide the score sent to
                            // the end screen.
                            if (currentQ.getAnswer() == current_num) {
                                currentGame.incrementRightAnswers();


                                list_next_prev_check.add("" + 1);
                            } else {
                                currentGame.incrementWrongAnswers();
                                list_next_prev_check.add("" + 0);
                            }

                            // Questions 1 to 9 advance within this activity; the press on question
                            // 10 takes the else branch and leaves it.
                            if (qid < 10) {

                                qid += 1;


                                // After the increment qid is at least 2, so from the second
                                // question on Previous is shown.
                                if (1 < qid)

                                    previous_btn.setVisibility(View.VISIBLE);


                                question_num.setText("Question " + qid + "/" + 10);


                                // The game is fetched again from the application before the next
                                // question is pulled; setQuestions then renders it with the
                                // slide-in animation and clears the radio check.
                                currentGame = ((BibleApplication) getApplication()).getCurrentGame();
                                currentQ = currentGame.getNextQuestion();
                                setQuestions();


                            } else {


                                // The flags are copied and parsed to ints first, so the loop below
                                // can walk a fixed copy while the list itself shrinks.
                                int size = list_next_prev_check.size();
                                String[] pre = new String[size];
                                int[] aftr = new int[size];
                                for (int m = 0; m < list_next_prev_check.size(); m++) {

                                    pre[m] = list_next_prev_check.get(m);
                                    aftr[m] = Integer.parseInt(pre[m]);
                                }
                                // drop one entry per wrong answer, so the remaining size is the score
                                for (int i = 0; i < size; i++) {


                                    // Each removal takes the last element, not the matching one;
                                    // only how many are removed matters.
                                    if (aftr[i] != 1) {


                                        list_next_prev_check.remove(list_next_prev_check.size() - 1);
                                    }

                                }
                                // Example: flags 1,0,1,1,0,1,1,1,1,1 contain two zeros, so two
                                // entries are removed, len is 8 and 8 is sent as the score.
                                final int len = list_next_prev_check.size();
                                String[] select_array = new String[len];
                                int[] compare_array = new int[len];
                                // The names saved in preferences are what go onward as all_names.
                                final ArrayList<String> AL = getNames();

                                // The Bundle carries score, player name and level. your_question,
                                // your_answers and correct_answers hold only the last question's
                                // strings, while the full per-question history goes in the list
                                // extras.
                                Intent iGotoEndGameActivity = new Intent(QuestionActivity.this, EndGameActivity.class);
                                Bundle b = new Bundle();
                                b.putInt("score", len);
                                b.putString("name_str", username);
                                b.putString("your_question", question);
                                b.putString("your_answers", op1);
                                b.putString("correct_answers", ans);
                                b.putString("name", username);
                                b.putInt("level", QuizSplashActivity.nIndex);
                                iGotoEndGameActivity.putExtras(b);
                                iGotoEndGameActivity.putExtra("ANS", list_wrong_ans);


                                iGotoEndGameActivity.putExtra("qs_list", list_question);
                                iGotoEndGameActivity.putExtra("qs_num", list_qnum);
                                iGotoEndGameActivity.putExtra("select_ans", list_select_ans);

                                iGotoEndGameActivity.putExtra("correct_ans", list_correct_ans);


                                final ArrayList<String> all_name = (ArrayList<String>) getIntent().getSerializableExtra("all_names");
                                iGotoEndGameActivity.putExtra("all_names", AL);
                                // list_next_prev_check is not among the extras, so clearing it
                                // here does not change what EndGameActivity receives.
                                list_next_prev_check.clear();
                                iGotoEndGameActivity.putExtras(b);
                                startActivity(iGotoEndGameActivity);
                                // Finishing means Back from the end screen does not return to a
                                // completed round.
                                finish();


                            }
                            // Reset so no choice carries over; getSelectedAnswer sets it again on
                            // the next press.
                            current_num = 0;

                        } else {
                            // With no option checked nothing is recorded and qid stays the same.
                            Toast toast = Toast.makeText(getApplicationContext(),
                                    "Select an Answer",
                                    Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // A Previous press clears the check, moves the game back one question and drops the
            // newest recorded answer from every list, so answering the question again does not add
            // a duplicate to the lists. The game's right and wrong counters are not changed here.
            prevLay.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View clicked) {
                    try {
                        RefreshAds();


                        grp.clearCheck();

                        // Marks the last move as backward, which onCreate reads only once, during
                        // creation.
                        next_prev = false;

                        previous_btn.setImageResource(R.drawable.quizprev_selector);
                        if (MiddlewareInterface.Font_color == 1) {
                            previous_btn.setImageResource(R.drawable.quiz_pg_pre);
                        }
                        // On question 1 nothing moves; the button is also hidden in that state.
                        if (qid > 1) {
                            currentGame = ((BibleApplication) getApplication()).getCurrentGame();
                            currentQ = currentGame.getPreviousQuestion();
                            qid -= 1;

                            question_num.setText("Question " + qid + "/" + 10);


                            // Unlike setQuestions, this shows the stored option text without
                            // title-casing and slides it in from the left.
                            setPreviousQuestions();


                            // The flag list has one entry per answered question, so it decides
                            // whether anything is trimmed; each other list is trimmed only if it
                            // is also non-empty.
                            if (!list_next_prev_check.isEmpty()) {

                                list_next_prev_check.remove(list_next_prev_check.size() - 1);

                                if (!list_correct_ans.isEmpty())
                                    list_correct_ans.remove(list_correct_ans.size() - 1);

                                if (!list_select_ans.isEmpty())

                                    list_select_ans.remove(list_select_ans.size() - 1);

                                if (!list_question.isEmpty())
                                    list_question.remove(list_question.size() - 1);

                                if (!list_qnum.isEmpty())
                                    list_qnum.remove(list_qnum.size() - 1);


                                if (!list_wrong_ans.isEmpty()) {

                                    // list_wrong_ans has four entries per question, so four are
                                    // cut, and Math.max keeps the start index at 0 if fewer
                                    // remain. Example: after 3 answers it holds 12 entries and
                                    // indices 8 to 11 are removed.
                                    list_wrong_ans.subList(Math.max(0, list_wrong_ans.size() - 4), list_wrong_ans.size()).clear();

                                }
                            }


                        }

                        // Checked after the move, so stepping back from question 2 to 1 hides the
                        // button.
                        if (qid == 1)

                            previous_btn.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        } catch (Exception r) {

            r.printStackTrace();
        }
    }

    /**
     * Reads "names" from the default preferences, falling back to "Guest", and splits on commas:
     * "a,b" gives [a, b], and with nothing stored the list is [Guest]. Arrays.asList gives a
     * fixed-size list, so the items are copied into an ArrayList that can grow.
     */
    protected ArrayList<String> getNames() {
        SharedPreferences mPrefs = PreferenceManager
                .getDefaultSharedPreferences(QuestionActivity.this);
        String namesItem = mPrefs.getString("names", "Guest");

        List<String> items = Arrays.asList(namesItem.split(","));

        ArrayList<String> AL = new ArrayList<String>();
        for (int i = 0; i < items.size(); i++)
            AL.add(i, items.get(i));
        return AL;


    }

    /**
     * Renders currentQ when moving forward. The question text gets a qid prefix and goes through
     * Utility.capitalise; the options are title-cased, and all five views slide in from 1000 px
     * right over 300 ms. It stores the raw question and the title-cased options for the share
     * methods, and clears the radio check so no selection carries over to the new question.
     */
    private void setQuestions() {

        try {

            // replace text of current question/choices
            TranslateAnimation anim;
            TranslateAnimation anim1;
            // TranslateAnimation takes fromX, toX, fromY, toY, so this is a horizontal slide only;
            // fill-after keeps each view at its end position.
            anim = new TranslateAnimation(1000f, 0f, 0f, 0f);
            anim1 = new TranslateAnimation(-200f, 0f, 0f, 0f);


            anim.setDuration(300);
            anim.setFillAfter(true);
            anim1.setDuration(300);
            anim1.setFillAfter(true);
            // Example: qid 3 and "who built the ark" become "3. who built the ark" before
            // capitalising.
            String str = (qid) + ". " + currentQ.getQuestion();
            str = Utility.capitalise(str);
            TextView cusques = (TextView) findViewById(R.id.question);
            if (MiddlewareInterface.Font_color == 1) {
                cusques.setTextColor(Color.parseColor("#007eff"));
                question_num.setTextColor(Color.parseColor("#007eff"));

            }
            cusques.startAnimation(anim);
            cusques.setText(str);
            question_str = currentQ.getQuestion();

            option1_str = getTitleCaseString(currentQ.getOption1());
            TextView cuschoice1tv = (TextView) findViewById(R.id.answer1);
            cuschoice1tv.startAnimation(anim);
            cuschoice1tv.setText(option1_str);
            option2_str = getTitleCaseString(currentQ.getOption2());
            TextView cuschoice2tv = (TextView) findViewById(R.id.answer2);
            cuschoice2tv.startAnimation(anim);
            cuschoice2tv.setText(option2_str);
            option3_str = getTitleCaseString(currentQ.getOption3());
            TextView cuschoice3tv = (TextView) findViewById(R.id.answer3);
            cuschoice3tv.startAnimation(anim);
            cuschoice3tv.setText(option3_str);
            option4_str = getTitleCaseString(currentQ.getOption4());
            TextView cuschoice4tv = (TextView) findViewById(R.id.answer4);
            cuschoice4tv.startAnimation(anim);
            cuschoice4tv.setText(option4_str);
            // Resets every option's colour, undoing the highlight a click listener gave the
            // previous choice; a Font_color other than 0 or 1 leaves the colours as they were.
            if (MiddlewareInterface.Font_color == 0) {
                cuschoice1tv.setTextColor(Color.parseColor("#000000"));
                cuschoice2tv.setTextColor(Color.parseColor("#000000"));
                cuschoice3tv.setTextColor(Color.parseColor("#000000"));
                cuschoice4tv.setTextColor(Color.parseColor("#000000"));

            } else if (MiddlewareInterface.Font_color == 1) {
                cuschoice1tv.setTextColor(Color.parseColor("#FFFFFF"));
                cuschoice2tv.setTextColor(Color.parseColor("#FFFFFF"));
                cuschoice3tv.setTextColor(Color.parseColor("#FFFFFF"));
                cuschoice4tv.setTextColor(Color.parseColor("#FFFFFF"));

            }

            grp.clearCheck();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits on single spaces and uppercases the first character of each non-empty word, keeping
     * the rest as it is. Each word gets a trailing space, so "the good book" becomes "The Good
     * Book " and runs of spaces shrink to one. An empty input gives "". A null input makes the
     * final toString throw, which the caller's catch absorbs.
     */
    private String getTitleCaseString(String input) {
        StringBuilder titleCase = null;
        try {
            String[] words = input.toString().split(" ");
            titleCase = new StringBuilder();
            if (words.length > 0) {
                for (int i = 0; i < words.length; i++) {
                    if (words[i].length() > 0) {
                        titleCase.append(
                                Character.toUpperCase(words[i].charAt(0))
                                        + words[i].substring(1, words[i].length()) + " ");
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return titleCase.toString();
    }

    /**
     * Backward counterpart of setQuestions. It uses the same numbered, capitalised question text,
     * but shows options exactly as stored, slides the views in from 200 px left, and leaves the
     * question text colour unchanged.
     */
    private void setPreviousQuestions() {
        try {

            TranslateAnimation anim;
            TranslateAnimation anim1;
            anim = new TranslateAnimation(500f, 0f, 0f, 0f);
            anim1 = new TranslateAnimation(-200f, 0f, 0f, 0f);
            anim.setDuration(300);
            anim.setFillAfter(true);
            anim1.setDuration(300);
            anim1.setFillAfter(true);

            // replace text of current question/choices
            String str = (qid) + ". " + currentQ.getQuestion();
            str = Utility.capitalise(str);
            TextView cusques = (TextView) findViewById(R.id.question);
            cusques.startAnimation(anim1);
            cusques.setText(str);
            question_str = currentQ.getQuestion();

            TextView cuschoice1tv = (TextView) findViewById(R.id.answer1);
            cuschoice1tv.startAnimation(anim1);
            cuschoice1tv.setText(currentQ.getOption1());
            option1_str = currentQ.getOption1();

            TextView cuschoice2tv = (TextView) findViewById(R.id.answer2);
            cuschoice2tv.startAnimation(anim1);
            cuschoice2tv.setText(currentQ.getOption2());
            option2_str = currentQ.getOption2();
            TextView cuschoice3tv = (TextView) findViewById(R.id.answer3);
            cuschoice3tv.startAnimation(anim1);
            cuschoice3tv.setText(currentQ.getOption3());
            option3_str = currentQ.getOption3();
            TextView cuschoice4tv = (TextView) findViewById(R.id.answer4);
            cuschoice4tv.startAnimation(anim1);
            cuschoice4tv.setText(currentQ.getOption4());
            option4_str = currentQ.getOption4();
            if (MiddlewareInterface.Font_color == 0) {
                cuschoice1tv.setTextColor(Color.parseColor("#000000"));
                cuschoice2tv.setTextColor(Color.parseColor("#000000"));
                cuschoice3tv.setTextColor(Color.parseColor("#000000"));
                cuschoice4tv.setTextColor(Color.parseColor("#000000"));

            } else if (MiddlewareInterface.Font_color == 1) {
                cuschoice1tv.setTextColor(Color.parseColor("#FFFFFF"));
                cuschoice2tv.setTextColor(Color.parseColor("#FFFFFF"));
                cuschoice3tv.setTextColor(Color.parseColor("#FFFFFF"));
                cuschoice4tv.setTextColor(Color.parseColor("#FFFFFF"));

            }

            grp.clearCheck();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * Returns at once when bAdFree is set. Otherwise it reloads one of two banner views, chosen by
     * whether bannerType is "1". Any exception is printed and ignored, so Next and Previous carry
     * on regardless.
     */
    private void RefreshAds() {
        try {
            if (MiddlewareInterface.bAdFree) {
                return;
            }
            if (MiddlewareInterface.bannerType.equalsIgnoreCase("1")) {

                AdRequest.Builder b = new AdRequest.Builder();
                adview.loadAd(b.build());
            } else {

                AdRequest.Builder b = new AdRequest.Builder();
                adviews.loadAd(b.build());
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * Builds a message from the last rendered strings: the question, a '~' marker, then the four
     * numbered options. getData keeps only the part before the first '~' and appends the app's
     * share string, so what is sent is the question followed by that string. The result is kept in
     * messageToPost for sms, stripped of the listed tags with <br/> turned into newlines, and
     * offered through a plain-text ACTION_SEND chooser.
     */
    private void others_share() {
        try {
            String s = getData(question_str + " ~ <br/>1." + option1_str
                    + "<br/>2." + option2_str + "<br/>3." + option3_str
                    + "<br/>4." + option4_str);


            messageToPost = s;

            s = s.replace('~', ' ');
            s = s.replace("<font><strong><small>", "");
            s = s.replace("</small></strong></font>", "");
            s = s.replace("<br/>", "\n");
            s = s.replace("<b/>", "");
            s = s.replace("<b>", "");
            s = s.replace("</b>", "");
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, s);
            share.setType("text/plain");
            startActivity(Intent.createChooser(share, "Share Application "
                    + getResources().getString(R.string.app_name) + " 3.0"));
        } catch (Exception e) {

            e.printStackTrace();
        }


    }


    /**
     * Has the public View-parameter shape that Android uses for layout onClick attributes; it only
     * closes the activity.
     */
    public void doNotShare(View v) {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Wraps the question and options in bold and font HTML. Since this text has no '~' of its own,
     * getData keeps it whole and appends <br/> and the share string. The HTML is parsed into a
     * Spanned (FROM_HTML_MODE_LEGACY from API 24 on) and sent as EXTRA_TEXT of a mailto:
     * ACTION_SENDTO chooser.
     */
    public void mail() {
        try {
            String qs = "<b> <font color="
                    + "\"" + "#000000" + "\"" + ">"
                    + question_str
                    + String.format("</b> <br/><br/>") + "<font color="
                    + "\"" + "#0900FF" + "\"" + ">"
                    + "1."
                    + option1_str
                    + "<br/>2."
                    + option2_str
                    + "<br/>3."
                    + option3_str
                    + "<br/>4."
                    + option4_str
                    + "</font>";

            Spanned spanned;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(getData(qs), Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = Html.fromHtml(getData(qs));
            }

            String s = getData(qs);
            s = s.replace("<html>", "");
            s = s.replace("<br/>", "\n");
            s = s.replace("</html>", "");
            s = s.replace("<b>", "");
            s = s.replace("</b>", "");
            // A single empty address leaves the recipient for the user to fill in.
            String[] reciver = new String[]{""};
            Intent p = new Intent(
                    android.content.Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            p.putExtra(android.content.Intent.EXTRA_EMAIL, reciver);
            p.putExtra(android.content.Intent.EXTRA_SUBJECT,
                    getResources().getString(R.string.app_name) + " -Quiz ");
            p.putExtra(Intent.EXTRA_TEXT, spanned);
            startActivity(Intent.createChooser(p, getResources().getString(R.string.app_name) + " 3.0"));
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * Reuses messageToPost from the last others_share call. Before any share press it is null:
     * getData then returns null, and the first replace throws into this catch, so no SMS screen
     * opens.
     */
    public void sms() {
        try {
            String s = getData(messageToPost);
            s = s.replace("<font><strong><small>", "");
            s = s.replace("</small></strong></font>", "");
            s = s.replace('~', ' ');
            s = s.replace("<br/>", "\n");
            s = s.replace("<b/>", "");
            // Encodes with the platform default charset and decodes as UTF-8; with Android's UTF-8
            // default the text comes back unchanged.
            String ss = new String(s.getBytes(), "UTF-8");
            Intent it = new Intent(Intent.ACTION_VIEW);
            // An sms: URI with no number opens the messaging app and leaves the recipient to the
            // user, with the text in "sms_body".
            it.setData(Uri.parse("sms:"));
            it.putExtra("sms_body", ss);
            startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Keeps the text before the first '~', adds <br/> and appends MiddlewareInterface.ShareString.
     * For example, "Q ~ <br/>1.A" becomes "Q <br/>" followed by the share string, and an input
     * with no '~' is kept whole. Any exception, such as a null input, is swallowed and the input
     * is returned unchanged.
     */
    private String getData(String s) {
        try {
            String[] parsing = s.split("[~]");
            parsing[0] = parsing[0] + "<br/>";
            s = parsing[0] + MiddlewareInterface.ShareString(QuestionActivity.this);
        } catch (Exception e) {
        }
        return s;
    }


    @Override
    public void onBackPressed() {
        try {
            // When the share overlay is visible, Back hides it with the popup_close animation and
            // re-enables the share, navigation and option controls instead of leaving. Otherwise
            // the default handling finishes the activity.
            if (inflatedquiz_share.getVisibility() == View.VISIBLE) {

                inflatedquiz_share.setVisibility(View.GONE);
                inflatedquiz_share.startAnimation(share_hide);
                share_img.setEnabled(true);
                nextBtn.setEnabled(true);
                previous_btn.setEnabled(true);
                tv_back.setEnabled(true);
                img_back.setEnabled(true);
                c1.setEnabled(true);
                c2.setEnabled(true);
                c3.setEnabled(true);
                c4.setEnabled(true);

            } else {

                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Checks the options top to bottom; the first checked one sets current_num to its number and
     * its text is returned. With none checked it returns null and current_num keeps its earlier
     * value, which is 0 after a recorded answer. The tinting repeats the onCreate styling, and
     * each setChecked(true) checks a button that is already checked.
     */
    private String getSelectedAnswer() {
        try {
            RadioButton ch1 = (RadioButton) findViewById(R.id.answer1);
            RadioButton ch2 = (RadioButton) findViewById(R.id.answer2);
            RadioButton ch3 = (RadioButton) findViewById(R.id.answer3);
            RadioButton ch4 = (RadioButton) findViewById(R.id.answer4);
            if (MiddlewareInterface.Font_color == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ch1.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(QuestionActivity.this, R.color.text_blue)));
                    ch2.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(QuestionActivity.this, R.color.text_blue)));
                    ch3.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(QuestionActivity.this, R.color.text_blue)));
                    ch4.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(QuestionActivity.this, R.color.text_blue)));
                } else {
                    ch1.setHighlightColor(getResources().getColor(R.color.text_blue));
                    ch2.setHighlightColor(getResources().getColor(R.color.text_blue));
                    ch3.setHighlightColor(getResources().getColor(R.color.text_blue));
                    ch4.setHighlightColor(getResources().getColor(R.color.text_blue));
                }

            }
            if (ch1.isChecked()) {
                current_num = optionA;
                ((RadioButton) findViewById(R.id.answer1)).setChecked(true);
                return ch1.getText().toString();
            } else if (ch2.isChecked()) {
                current_num = optionB;

                ((RadioButton) findViewById(R.id.answer2)).setChecked(true);
                return ch2.getText().toString();
            } else if (ch3.isChecked()) {
                current_num = optionC;

                ((RadioButton) findViewById(R.id.answer3)).setChecked(true);
                return ch3.getText().toString();
            } else if (ch4.isChecked()) {
                current_num = optionD;

                ((RadioButton) findViewById(R.id.answer4)).setChecked(true);
                return ch4.getText().toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * True when an option is checked, with current_num set as a side effect. getSelectedAnswer
     * catches its own exceptions, so the final return true is reached only through this catch.
     */
    private boolean checkAnswer() {
        try {
            if (getSelectedAnswer() != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;

    }


    /**
     * Banner callbacks only toggle linear_ad. It is shown when a banner loads or opens its screen,
     * and hidden on a failed request, an interaction, a dismissal or leaving the app.
     */
    class AdBannerListener
            implements IMBannerListener {
        AdBannerListener() {
        }


        public void onBannerInteraction(IMBanner banner, Map<String, String> params) {
            linearad.setVisibility(View.GONE);
        }

        public void onBannerRequestFailed(IMBanner banner, IMErrorCode errorCode) {
            linearad.setVisibility(View.GONE);
        }

        public void onBannerRequestSucceeded(IMBanner banner) {
            linearad.setVisibility(View.VISIBLE);
        }

        public void onDismissBannerScreen(IMBanner banner) {
            linearad.setVisibility(View.GONE);
        }

        public void onLeaveApplication(IMBanner banner) {
            linearad.setVisibility(View.GONE);
        }

        public void onShowBannerScreen(IMBanner banner) {
            linearad.setVisibility(View.VISIBLE);
        }
    }

}
