package com.soltanex.activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

public class HomePageActivity extends AppCompatActivity {
    // Verse of the day panel and its state
    RelativeLayout relativeLayout;
    /**
     * book, chapter and version identify the verse of the day and are forwarded to
     * BibleDetailActivity when the verse is tapped.
     */
    short book;
    short chapter;
    short version;
    Handler handler;
    ImageView down_arow;
    TextView verseofday_txt, verseofday_txt_book;
    /**
     * Both strings start empty, so the panel shows blank text until they are filled.
     */
    String data_verse = "";
    String data1_book_ch = "";

    public void expand(final RelativeLayout v) {
        // Measures the panel's natural height while it may still be GONE, because that height is
        // needed as the animation target.
        v.measure(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        final int targtetHeight = v.getMeasuredHeight();

        // The height is set to 0 before the view becomes visible, so it never flashes at full size
        // before the first animation frame.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Intermediate frames use a fixed pixel height, for example 0.5 × 300 = 150 px. On
                // the last frame the height goes back to WRAP_CONTENT so the panel can still
                // resize to later content instead of staying locked at the measured height.
                v.getLayoutParams().height = interpolatedTime == 1 ? RelativeLayout.LayoutParams.WRAP_CONTENT : (int) (targtetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Returning true tells the framework that this animation changes the view's
                // bounds, so the layout is updated on every frame.
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (targtetHeight / v.getContext().getResources().getDisplayMetrics().density) + 40);
        v.startAnimation(a);
    }

    public void collapse(final RelativeLayout v) {
        // Starts from the last measured height. If the panel was never measured this is 0, and the
        // collapse becomes a 40 ms animation that only hides the panel.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame hides the panel instead of setting the height to 0, so the last
                // height stays in the layout params. expand() resets the height to 0 before
                // showing the panel again.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // Shrinks linearly toward 0. With 300 px at 0.25 the height is 300 - 75 = 225
                    // px.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density) + 40);
        v.startAnimation(a);
    }

    /**
     * Toggles the verse-of-the-day panel. If the panel is visible it is minimized; otherwise it
     * expands and shows data_verse and data1_book_ch. The click and long-click listeners are set
     * again on every call, and each call replaces the listeners set before it.
     */
    private void showQote() {
        try {
            verseofday_txt = (TextView) findViewById(R.id.verseofday_txt);
            verseofday_txt.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);

            verseofday_txt_book = (TextView) findViewById(R.id.verseofday_txt_book);
            verseofday_txt_book.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);

            RefreshAds();

            verseofday_txt.setVisibility(View.VISIBLE);
            verseofday_txt_book.setVisibility(View.VISIBLE);
            // This flag is always true here. It is passed to the detail screen so that screen can
            // tell it was opened from this panel.
            final Boolean verseofday_check = true;
            if (relativeLayout.getVisibility() == View.VISIBLE) {
                verseofdayminimize();
            } else {
                expand(relativeLayout);
                verseofday_txt.setBackgroundColor(Color.WHITE);
                verseofday_txt_book.setBackgroundColor(Color.WHITE);
                verseofday_txt.setTextColor(getResources().getColor(R.color.colorBlue));
                verseofday_txt_book.setTextColor(getResources().getColor(R.color.colorBlue));
                // Both strings are read as HTML. An empty string gives empty text.
                verseofday_txt.setText(Html.fromHtml(data_verse));
                verseofday_txt_book.setText(Html.fromHtml(data1_book_ch));
                // Turns the arrow 180 degrees around its own center. setFillAfter keeps the end
                // angle, and the arrow is then hidden while the panel is open.
                RotateAnimation rotate = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(350);
                rotate.setFillAfter(true);
                rotate.setInterpolator(new LinearInterpolator());
                down_arow.startAnimation(rotate);
                down_arow.setVisibility(View.GONE);
            }
            verseofday_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    verseofday_txt.setBackgroundColor(Color.parseColor("#DED5CE"));
                    verseofday_txt_book.setBackgroundColor(Color.parseColor("#DED5CE"));
                    Intent intent = new Intent(HomePageActivity.this, BibleDetailActivity.class);
                    Bundle b = new Bundle();
                    // The book goes in as a String under "Bindex", while chapter and version are
                    // widened from short to int. The receiver has to read them with the matching
                    // types.
                    b.putString("Bindex", "" + book);
                    b.putInt("Bspos", chapter);
                    b.putInt("flag_verse", version);
                    b.putBoolean("verseofday_check", verseofday_check);
                    startActivity(intent.putExtras(b));
                    // Restores the white background one second after the tap, so the pressed
                    // colour stays visible while the detail screen opens. A new Handler is created
                    // on each tap.
                    handler = new Handler();
                    Runnable mPendingRunnable = new Runnable() {
                        @Override
                        public void run() {
                            changeBg();
                        }
                    };
                    handler.postDelayed(mPendingRunnable, 1000);
                }
            });

            verseofday_txt_book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    verseofday_txt.setBackgroundColor(Color.parseColor("#DED5CE"));
                    verseofday_txt_book.setBackgroundColor(Color.parseColor("#DED5CE"));
                    Intent intent = new Intent(HomePageActivity.this, BibleDetailActivity.class);
                    Bundle b = new Bundle();
                    b.putString("Bindex", "" + book);
                    b.putInt("Bspos", chapter);
                    b.putInt("flag_verse", version);
                    b.putBoolean("verseofday_check", verseofday_check);
                    startActivity(intent.putExtras(b));

                    handler = new Handler();
                    Runnable mPendingRunnable = new Runnable() {
                        @Override
                        public void run() {
                            changeBg();
                        }
                    };
                    handler.postDelayed(mPendingRunnable, 1000);

                }
            });
            verseofday_txt.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press on the verse text disables both views, while a long press on
                    // the book line enables both. Both then go to share_types(v).
                    verseofday_txt.setEnabled(false);
                    verseofday_txt_book.setEnabled(false);
                    share_types(v);
                    // Returning false leaves the long press unconsumed.
                    return false;

                }
            });

            verseofday_txt_book.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    verseofday_txt.setEnabled(true);
                    verseofday_txt_book.setEnabled(true);
                    share_types(v);
                    return false;

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets both verse views to the resting white background after the delayed post from a tap.
     */
    public void changeBg() {
        verseofday_txt.setBackgroundColor(Color.WHITE);
        verseofday_txt_book.setBackgroundColor(Color.WHITE);
    }

    /**
     * Maps a menu position to a screen. When quizEnable is "1" the whole mapping is delegated to
     * quizImp(), which uses shifted positions. Positions 0 and 1 both open callListView(0). A
     * position outside 0–20 does nothing. Exceptions are only printed.
     */
    private void showActivity(int i) {
        RefreshAds();
        try {
            if (MiddlewareInterface.quizEnable.equalsIgnoreCase("1")) {
                quizImp(i);
            } else if (i == 0) {
                callListView(0);
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }
            } else if (i == 1) {
                callListView(0);
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 2) {
                callListView(1);
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }


            } else if (i == 3) {
                callContinue();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 4) {
                verseOftheHistory();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 5) {
                quiz();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 6) {
                // The panel is minimized first, and ReadingPlan() runs 500 ms later on a new
                // Handler, so the panel has already started collapsing when the plan opens. Errors
                // in that delayed call are only logged.
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ReadingPlan();
                        } catch (Exception ex) {
                            Log.d("execeptio", ex.toString());
                        }
                    }
                }, 500);
                // The panel is only set to GONE at the end of the collapse, so this second check
                // can still see it as VISIBLE.
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 7) {
                callForum(1);
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 8) {
                Audioplay();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 9) {
                playList();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 10) {
                showSearch();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 11) {
                searchwords();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 12) {
                Reminder();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 13) {
                showNotes();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 14) {
                showBookmark();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 15) {
                showHighlight();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 16) {
                showSettings();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 17) {
                showSupport();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 18) {
                // Opens ourwebsite with the generic VIEW action, so any app that handles the URI
                // can receive it.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(MiddlewareInterface.ourwebsite)));
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 19) {
                // When offline, only a toast is shown and callForum(3) is skipped. The panel is
                // still minimized either way.
                if (MiddlewareInterface.isOnline(getApplicationContext()) == false) {
                    Toast.makeText(getApplicationContext(), "No internet connection Available...", Toast.LENGTH_LONG).show();
                } else {
                    callForum(3);
                }
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }
            } else if (i == 20) {
                callInApp();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    // Menu positions shift by one where the quiz entry is placed (top or bottom)
    private void quizImp(final int i) {
        try {
            if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
                if (i == 0) {
                    callListView(0);
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 1) {
                    callListView(0);
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 2) {
                    callListView(1);
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }


                } else if (i == 3) {
                    // Passes the position on so it is logged as the item id; here that is 3.
                    showQurekaQuiz(i);
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 4) {
                    callContinue();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 5) {
                    verseOftheHistory();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 6) {
                    quiz();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 7) {
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ReadingPlan();
                            } catch (Exception ex) {
                                Log.d("execeptio", ex.toString());
                            }
                        }
                    }, 500);
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 8) {
                    callForum(1);
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 9) {
                    Audioplay();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 10) {
                    playList();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 11) {
                    showSearch();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 12) {
                    searchwords();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 13) {
                    Reminder();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 14) {
                    showNotes();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 15) {
                    showBookmark();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 16) {
                    showHighlight();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 17) {
                    showSettings();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 18) {
                    showSupport();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 19) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(MiddlewareInterface.ourwebsite)));
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 20) {
                    if (MiddlewareInterface.isOnline(getApplicationContext()) == false) {
                        Toast.makeText(getApplicationContext(), "No internet connection Available...", Toast.LENGTH_LONG).show();
                    } else {
                        callForum(3);
                    }
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }
                } else if (i == 21) {
                    callInApp();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }
                }
            } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                if (i == 0) {
                    callListView(0);
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 1) {
                    callListView(0);
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 2) {
                    callListView(1);
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }


                } else if (i == 3) {
                    callContinue();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 4) {
                    verseOftheHistory();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 5) {
                    quiz();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 6) {
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ReadingPlan();
                            } catch (Exception ex) {
                                Log.d("execeptio", ex.toString());
                            }
                        }
                    }, 500);
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 7) {
                    callForum(1);
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 8) {
                    Audioplay();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 9) {
                    playList();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 10) {
                    showSearch();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 11) {
                    searchwords();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 12) {
                    Reminder();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 13) {
                    showNotes();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 14) {
                    showBookmark();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 15) {
                    showHighlight();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 16) {
                    showSettings();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 17) {
                    showSupport();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 18) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(MiddlewareInterface.ourwebsite)));
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 19) {
                    // With the bottom placement the logged item id is 19.
                    showQurekaQuiz(i);
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 20) {
                    if (MiddlewareInterface.isOnline(getApplicationContext()) == false) {
                        Toast.makeText(getApplicationContext(), "No internet connection Available...", Toast.LENGTH_LONG).show();
                    } else {
                        callForum(3);
                    }
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }
                } else if (i == 21) {
                    callInApp();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // qureka quiz
    public void showQurekaQuiz(int i) {
        // Opens quizURL in a Custom Tab. Chrome is pinned when it is installed; otherwise the
        // system picks the browser.
        try {
            if (isAppInstalled("com.android.chrome", getApplicationContext())) {
                CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                intentBuilder.setToolbarColor(Color.parseColor("#66bb6a"));
                CustomTabsIntent customTabsIntent = intentBuilder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                // FLAG_ACTIVITY_NEW_TASK is needed because the tab is launched from the
                // application context, not from an Activity. setFlags replaces any flags the
                // builder had already set on the intent.
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(getApplicationContext(), Uri.parse(MiddlewareInterface.quizURL));

            } else {
                CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                intentBuilder.setToolbarColor(Color.parseColor("#66bb6a"));
                CustomTabsIntent customTabsIntent = intentBuilder.build();
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(getApplicationContext(), Uri.parse(MiddlewareInterface.quizURL));

            }

            // Logs a SELECT_CONTENT event whose item id is the menu position. Name, content type
            // and category share one fixed label.
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
            Bundle Quiz = new Bundle();
            Quiz.putString(FirebaseAnalytics.Param.ITEM_ID, "" + i);
            Quiz.putString(FirebaseAnalytics.Param.ITEM_NAME, "Qureka Quiz");
            Quiz.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Qureka Quiz");
            Quiz.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Qureka Quiz");
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, Quiz);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Delegates the check for the given package name to isPackageInstalled() using this context's
     * PackageManager.
     */
    public boolean isAppInstalled(String packageName, Context context) {
        PackageManager pm = context.getPackageManager();
        return isPackageInstalled(packageName, pm);
    }

}
