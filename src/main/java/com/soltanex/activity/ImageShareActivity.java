/*
 * Lets the user lay a verse over a background image, restyle and drag that text, then capture the
 * composed view as a PNG and share it with a short link. onCreate reads the verse and the image
 * choice from the intent extras and strips the verse markup. It then shows either a bundled
 * drawable or, when position is 0, a gallery pick that onActivityResult scales to 602×602, and
 * calls TextEdit to place a text view over the image. Each style, colour, font and size control
 * updates one of the static settings (textStyleFinal, textColor, typeface, progressTextSize),
 * hides the current text view and calls TextEdit again with all of them, so each rebuild uses the
 * latest combination. The share button runs SaveEditedImage, which snapshots image_layout into the
 * cache "images" folder, asks Firebase Dynamic Links for a short link to the verse, and opens a
 * send chooser whose return finishes the activity.
 */
package com.soltanex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.adapter.CustomImageAdapter;
import com.soltanex.portugusebible.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.Date;

/**
 * Implements OnTouchListener so that the overlay text view built by TextEdit can be dragged around
 * inside image_layout.
 */
public class ImageShareActivity extends AppCompatActivity implements View.OnTouchListener {
    ImageView imageView;
    Bitmap finalOutcome;
    RelativeLayout image_layout;
    /**
     * The font family passed to every TextEdit call; the font labels replace it, and the style
     * buttons derive bold or italic variants from it inside TextEdit.
     */
    static Typeface typeface;
    static int imageId;
    static Bitmap icon;
    TextView defaultfont, Playfair, Lobster, robotosans, gentium;
    Button normalBtn, boldBtn, italicBtn, boldItalicBtn, txtbgwht, txtbgblk, textStyleBtn, textSizeAdd, textSizeRed;
    ImageView backImg, homeImg, clr1, clr2, clr3, clr4, clr5, clr6, clr7, clr8, clr9, clr10,shareImage;
    String colorCode,textStyle;
    LinearLayout textStyleContent;
    public static int TEXT_ON_IMAGE_REQUEST_CODE = 4;
    public static int TEXT_ON_IMAGE_RESULT_OK_CODE = 1, TEXT_ON_IMAGE_RESULT_FAILED_CODE = -1;
    /**
     * Current text size, passed to TextView.setTextSize and therefore read as sp; onCreate starts
     * it at 15, the size buttons move it in steps of 3, and TextEdit may shift it by a further 3.
     */
    static int progressTextSize;
    static String textColor, textStyleFinal;
    /**
     * Set to true by the size buttons and to false by style and colour changes, then handed on to
     * TextEdit with the other settings.
     */
    static boolean textSizeChange;
    static Uri imageOutUri;
    private static String SHARELINK = "https://app-links.example/";
    public static String IMAGE_OUT_URI = "imageOutURI", IMAGE_OUT_ERROR = "imageOutError";
    /**
     * Offset between the dragged view's position and the finger's raw screen position, taken on
     * ACTION_DOWN so that later moves keep the grab point under the finger.
     */
    float dX, dY;
    RelativeLayout.LayoutParams textViewParams;
    /**
     * The overlay currently on screen; each TextEdit call points this field at a newly created
     * view, so the previous one can only be reached before that call.
     */
    private TextView addTextView, addTextView1;
    static String msg;
    String textContent;
    /**
     * Read from the intent extras; book, chapter and verse are written into the dynamic link, and
     * a position of 0 selects the gallery path.
     */
    static int position, book, chapter, verse = 0;
    /**
     * onActivityResult finishes the activity when a result arrives with this code, which
     * SaveEditedImage uses for the share chooser.
     */
    int SHARE_REQUEST_CODE = 123;
    static Bitmap finalGallBitmap;
    private Uri passImageUri;
    Animation animationfab_open, animationfab_close;
    private String saveDir = "/tmp/";
    private String errorAny = "";
    /**
     * textViewHeight is written by the layout listener in TextEdit, layoutViewHeight is the height
     * limit TextEdit computes, and lastTextSize is the size requested by the previous TextEdit
     * call.
     */
    static int textViewHeight, layoutViewHeight,lastTextSize;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup runs inside one try, so an exception such as missing extras is printed and the
        // remaining steps, including the click listeners below it, are skipped.
        try {
            setContentView(R.layout.share_image_preview);

            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            TextView Login = (TextView) findViewById(R.id.txtLogin);
            Login.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);

            image_layout = (RelativeLayout)findViewById(R.id.image_layout);
            imageView = (ImageView) findViewById(R.id.imageshare);

            shareImage = (ImageView) findViewById(R.id.shareimage);
            backImg = (ImageView) findViewById(R.id.imgviewback);
            homeImg = (ImageView) findViewById(R.id.mainpage);
            textSizeAdd = (Button) findViewById(R.id.textSizeadd);
            textSizeRed = (Button) findViewById(R.id.textSizered);


            //For Text Edit
            shareImage = (ImageView) findViewById(R.id.shareimage);
            backImg = (ImageView) findViewById(R.id.imgviewback);
            homeImg = (ImageView) findViewById(R.id.mainpage);
            textStyleContent = (LinearLayout) findViewById(R.id.text_style_layout_btn);

            boldBtn = (Button) findViewById(R.id.bold);
            italicBtn = (Button) findViewById(R.id.italic);
            normalBtn = (Button) findViewById(R.id.normal);
            boldItalicBtn = (Button) findViewById(R.id.bolditalic);

            txtbgwht = (Button) findViewById(R.id.txtbgwht);
            txtbgblk = (Button) findViewById(R.id.txtbgblk);

            clr1 = (ImageView) findViewById(R.id.clr1);
            clr2 = (ImageView) findViewById(R.id.clr2);
            clr3 = (ImageView) findViewById(R.id.clr3);
            clr4 = (ImageView) findViewById(R.id.clr4);
            clr5 = (ImageView) findViewById(R.id.clr5);
            clr6 = (ImageView) findViewById(R.id.clr6);
            clr7 = (ImageView) findViewById(R.id.clr7);
            clr8 = (ImageView) findViewById(R.id.clr8);
            clr9 = (ImageView) findViewById(R.id.clr9);
            clr10 = (ImageView) findViewById(R.id.clr10);

            defaultfont = findViewById(R.id.defaultfont);
            defaultfont.setTypeface(MiddlewareInterface.tf_MyriadPro);
            Playfair = findViewById(R.id.Playfair);
            Playfair.setTypeface(MiddlewareInterface.PlayfairDisplay_Regular);
            Lobster = findViewById(R.id.Lobster);
            Lobster.setTypeface(MiddlewareInterface.Lobster);
            robotosans = findViewById(R.id.robotosans);
            robotosans.setTypeface(MiddlewareInterface.RobotoSlab);
            gentium = findViewById(R.id.gentium);
            gentium.setTypeface(MiddlewareInterface.GenBasR);


            // getExtras() is dereferenced for each value, so an intent without extras ends setup
            // through the outer catch; a missing "pos" defaults to 1 and selects the bundled
            // drawable path.
            imageId = getIntent().getExtras().getInt("image", 1);
            position = getIntent().getExtras().getInt("pos", 1);
            textContent = getIntent().getExtras().getString("text");
            book = getIntent().getExtras().getInt("book");
            chapter = getIntent().getExtras().getInt("chap");
            verse = getIntent().getExtras().getInt("verse");


            // Returns null when the extra "text" is missing, because the helper swallows the
            // exception; the replace below then throws into the outer catch.
            String msg2 = getselectverse(textContent);

            // Turns the verse markup into plain text. Line breaks are doubled, markup tags are
            // stripped, and "<br/>" becomes a newline; the reference inside "<b>...</b>" already
            // ends in ":verse". The leading " " is added only so that substring(1) has something
            // to drop; it does not trim the verse itself.
            msg2 = " " + msg2.replace("\n", " \n\n").replace('~', ' ').replace("<font><strong><small>","").replace("</small></strong></font>","").replace("<br/>","\n").replace("</b>","").replace("<br>","").replace("<b>","").replace("<b/>","").substring(1);
            // Highlights the default font label before any font has been chosen, matching the
            // typeface set a few lines below.
            fontstylebutton("defaultfont");

            textContent = msg2;

            // The local copy has the same value as the static field it shadows.
            int imageId = ImageShareActivity.imageId;
            msg = msg2;
            // Starting settings for the overlay: size 15, black text, normal style and the default
            // font; these statics are reset on each onCreate.
            progressTextSize = 15;
            textColor="#000000";
            textStyleFinal = "normal";
            typeface = MiddlewareInterface.tf_MyriadPro;

            // Position 0 means the user supplies the background; the picked image is handled in
            // onActivityResult.
            if (position==0) {
                Intent gallIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(gallIntent, 0);

            } else {
                // Otherwise the bundled drawable with id imageId is decoded and passed through
                // writeTextOnDrawable at a width of 602.
                finalOutcome = writeTextOnDrawable(imageId, null, progressTextSize,602,textColor,textStyleFinal).getBitmap();
            }
            // On the gallery path finalOutcome is still null at this point, so the image view
            // stays empty until the pick returns.
            imageView.setImageBitmap(finalOutcome);
            // Builds the first overlay from the starting settings; it is created before the
            // listeners so that their handlers have a view to hide.
            TextEdit(msg,progressTextSize,textColor,textStyleFinal,textSizeChange,typeface);


            // Each style button stores a style name that TextEdit maps to a Typeface constant, so
            // these strings must match the names TextEdit compares against.
            boldBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textStyle = "bold";
                ChangeTextStyle(textStyle);
            }
        });

        italicBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textStyle = "italic";
                ChangeTextStyle(textStyle);
            }
        });

        normalBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textStyle = "normal";
                ChangeTextStyle(textStyle);
            }
        });

        boldItalicBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textStyle = "bolditalic";
                ChangeTextStyle(textStyle);
            }
        });



        // Each swatch hands a colour string to ChangeTextColor, where Color.parseColor reads it;
        // eight-digit codes carry an alpha byte before the red, green and blue bytes.
        clr1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorCode= "#ffc00000";
                ChangeTextColor(colorCode);
            }
        });
        clr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorCode= "#80f032e6";
                ChangeTextColor(colorCode);
            }
        });
        clr3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorCode= "#000000";
                ChangeTextColor(colorCode);
            }
        });
        clr4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorCode= "#B3C95A";
                ChangeTextColor(colorCode);
            }
        });
        clr5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorCode= "#FFFFFF";
                ChangeTextColor(colorCode);
            }
        });
        clr6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorCode= "#7a7a7a" ;
                ChangeTextColor(colorCode);
            }
        });
        clr7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorCode= "#897dae";
                ChangeTextColor(colorCode);
            }
        });
        clr8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorCode= "#F57C00";
                ChangeTextColor(colorCode);
            }
        });
        clr9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorCode= "#007aff";
                ChangeTextColor(colorCode);
            }
        });
        clr10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorCode= "#FF094D51";
                ChangeTextColor(colorCode);
            }
        });

        // The background buttons act on the current overlay only; TextEdit gives every new overlay
        // the light grey background, so a choice made here is replaced by the next restyle.
        txtbgwht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addTextView.setBackgroundColor(Color.parseColor("#77B6B6B6"));
            }
        });

         txtbgblk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addTextView.setBackgroundColor(Color.parseColor("#99000000"));
            }
        });
        // The home and back icons both just run onBackPressed.
        homeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
            // Each font label hides the current overlay before TextEdit replaces the addTextView
            // reference, then rebuilds the text with the new typeface and highlights the chosen
            // label.
            defaultfont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {                     
                    addTextView.setVisibility(View.GONE);
                    typeface = MiddlewareInterface.tf_MyriadPro;
                    TextEdit(msg, progressTextSize, textColor, textStyleFinal, textSizeChange, typeface);
                    fontstylebutton("defaultfont");

                }
            });

            Playfair.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    addTextView.setVisibility(View.GONE);
                    typeface = MiddlewareInterface.PlayfairDisplay_Regular;
                    TextEdit(msg, progressTextSize, textColor, textStyleFinal, textSizeChange, typeface);
                    fontstylebutton("Playfair");

                }
            });

            Lobster.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    addTextView.setVisibility(View.GONE);
                    typeface = MiddlewareInterface.Lobster;
                    TextEdit(msg,progressTextSize,textColor,textStyleFinal,textSizeChange,typeface);
                    fontstylebutton("Lobster");

                }
            });

            robotosans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    addTextView.setVisibility(View.GONE);
                    typeface = MiddlewareInterface.RobotoSlab;
                    TextEdit(msg, progressTextSize, textColor, textStyleFinal, textSizeChange, typeface);
                    fontstylebutton("robotosans");

                }
            });

            gentium.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    addTextView.setVisibility(View.GONE);
                    typeface = MiddlewareInterface.GenBasR;
                    TextEdit(msg, progressTextSize, textColor, textStyleFinal, textSizeChange, typeface);
                    fontstylebutton("gentium");

                }
            });


            // Any exception from saving or sharing is printed, and the screen stays as it is.
            shareImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SaveEditedImage();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // Tapping the image clears the overlay's background so that only the text shows; the
            // next TextEdit call restores the grey.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addTextView.setBackgroundResource(0);


                }
            });


            // Grows the text by 3 and rebuilds; TextEdit may then take 3 off again if the text
            // already reaches its height limit.
            textSizeAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        progressTextSize = progressTextSize + 3;
                        TextSizeChange(progressTextSize);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // There is no lower bound here; TextEdit raises any requested size of 9 or less by 3,
            // so 12 goes to 9 here and comes back to 12 in TextEdit.
            textSizeRed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        progressTextSize = progressTextSize - 3;

                        TextSizeChange(progressTextSize);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Greys all five font labels, then darkens the one whose name matches case-insensitively; an
     * unknown name leaves every label grey.
     */
    private void fontstylebutton(String textviewname) {
        defaultfont.setTextColor(Color.parseColor("#a4b0be"));
        Playfair.setTextColor(Color.parseColor("#a4b0be"));
        Lobster.setTextColor(Color.parseColor("#a4b0be"));
        robotosans.setTextColor(Color.parseColor("#a4b0be"));
        gentium.setTextColor(Color.parseColor("#a4b0be"));

        if (textviewname.equalsIgnoreCase("defaultfont")) {
            defaultfont.setTextColor(Color.parseColor("#293343"));
        } else if (textviewname.equalsIgnoreCase("Playfair")) {
            Playfair.setTextColor(Color.parseColor("#293343"));
        } else if (textviewname.equalsIgnoreCase("Lobster")) {
            Lobster.setTextColor(Color.parseColor("#293343"));
        } else if (textviewname.equalsIgnoreCase("robotosans")) {
            robotosans.setTextColor(Color.parseColor("#293343"));
        } else if (textviewname.equalsIgnoreCase("gentium")) {
            gentium.setTextColor(Color.parseColor("#293343"));
        }

    }
    /**
     * Swaps each '~' for a space and returns the string unchanged otherwise.
     */
    private String getselectverse(String selectedverse) {
        try{
            selectedverse = selectedverse.replace('~', ' ');
        }catch (Exception e){
        }
        return selectedverse;
    }



    /**
     * The parameter shadows the static field; its value is sent to TextEdit as the requested size,
     * while TextEdit's first and last branches adjust the static field itself.
     */
    public void TextSizeChange(int progressTextSize) {
        try {
            textSizeChange = true;     
            addTextView.setVisibility(View.GONE);
            TextEdit(msg, progressTextSize, textColor, textStyleFinal, textSizeChange, typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the default back handling so that an exception from it is printed rather than thrown.
     */
    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the style in the static field, so later colour, font and size rebuilds keep it.
     */
    public void ChangeTextStyle(String textStyle) {
        try {
            textStyleFinal = textStyle;
            textSizeChange = false;
            addTextView.setVisibility(View.GONE);
            TextEdit(msg, progressTextSize, textColor, textStyleFinal, textSizeChange, typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike ChangeTextStyle there is no try here, so an exception from parsing the colour or from
     * TextEdit reaches the click handler.
     */
    public void ChangeTextColor(String colorCode) {
        textColor = colorCode;
        textSizeChange = false;
        addTextView.setVisibility(View.GONE);
        TextEdit(msg, progressTextSize, textColor, textStyleFinal, textSizeChange, typeface);
    }


    private void SaveEditedImage() {
        FileOutputStream outputStream = null;     
        String imgVal = null;

        try {
            // Removes any earlier saved images by handing the existing folder to deleteDir, then
            // recreates it so that the file written below has a directory.
            File directory = new File(getCacheDir(), "images");
            if (directory.exists()) {
                CustomImageAdapter.deleteDir(directory);
            }
            directory = new File(getCacheDir(), "images");
            directory.mkdirs();

            // The drawing cache must be enabled before getDrawingCache is read; the copy holds the
            // image plus the overlay text at its dragged position.
            image_layout.setDrawingCacheEnabled(true);

            Bitmap bitmap = Bitmap.createBitmap(image_layout.getDrawingCache());
            DateFormat currentTime = DateFormat.getDateTimeInstance();
            // Uses a locale-dependent date-time with spaces, commas, colons and slashes removed, so
            // the name changes on each save down to the second.
            imgVal = "image" + currentTime.format(new Date()).replace(" ", "").replace(",", "").replace(":", "").replace("/", "") + ".png";
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            outputStream = new FileOutputStream(directory + "/" + imgVal);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        /////SAVE IMAGE COMPLETE/////

        try {
            File directory = new File(getCacheDir(), "images");
            if (directory.exists()) {
                directory.delete();
            }
            directory = new File(getCacheDir(), "images");

            // The authority string must match the FileProvider declared for the app; the resulting
            // content URI is what the receiving app is granted read access to.
            final Uri contentUri = FileProvider.getUriForFile(this, "com.soltanex.portugusebible.fileprovider",
                    new File(directory, imgVal));

            try {
                // The long link wraps a redirect carrying book, chapter and verse joined by "~~";
                // for book 1, chapter 3 and verse 16 the redirect query is "1~~3~~16", followed by
                // the apn parameter.
                FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLongLink(Uri.parse(SHARELINK +
                                "?link=http://www.app-site.example/redirect?" + book + "~~" + chapter + "~~" + verse  +
                                "&apn=com.soltanex.portugusebible"))
                        .buildShortDynamicLink()
                        .addOnCompleteListener(this,
                                new OnCompleteListener<ShortDynamicLink>() {
                                    @Override
                                    public void onComplete(Task<ShortDynamicLink> task) {
                                        if (task.isSuccessful()) {
                                            // Short link created
                                            Uri shortLink = task.getResult().getShortLink();
                                            task.getResult().getPreviewLink();
                                            if (contentUri != null) {
                                                Intent shareIntent = new Intent();
                                                shareIntent.setAction(Intent.ACTION_SEND);
                                                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                // The data URI is left null and only the MIME type
                                                // is set; the image itself travels in EXTRA_STREAM.
                                                shareIntent.setDataAndType(null,getContentResolver().getType(contentUri));
                                                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                                                // Turns the "<br/>" markers in the shared message
                                                // into newlines before appending the short link.
                                                shareIntent.putExtra(Intent.EXTRA_TEXT,MiddlewareInterface.ShareStringLink(ImageShareActivity.this).replace("<br/>", "\n") + "\n"       + shortLink);
                                                // Using SHARE_REQUEST_CODE makes onActivityResult
                                                // finish this screen once the chooser returns.
                                                startActivityForResult(Intent.createChooser(shareIntent, "Share from " + getResources().getString(R.string.app_name)),SHARE_REQUEST_CODE);
                                            }
                                        } else {
                                            // When the short link cannot be built, only a warning
                                            // is logged; no chooser opens and the user sees no
                                            // message.
                                            try {
                                                // Error
                                                Log.w("Share error", "Caught");
                                            } catch (Exception e2) {
                                                e2.printStackTrace();
                                            }
                                        }
                                    }
                                });
            } catch (Exception e3) {
                e3.printStackTrace();
            }

            // These two lines run as soon as the link request is sent, not when it completes, so
            // the overlay stops responding to touches and drags even if sharing later fails.
            addTextView.setClickable(false);
            addTextView.setOnTouchListener(null);
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }


    /**
     * Runs the same short-link and send-chooser flow as SaveEditedImage, but points at a cache
     * file named "image" and uses startActivity, so the activity stays open after the chooser.
     */
    public void share() {
        File directory = new File(getCacheDir(), "images");
        if (directory.exists()) {
            directory.delete();
        }
        directory = new File(getCacheDir(), "images");

        final Uri contentUri = FileProvider.getUriForFile(this, "com.soltanex.portugusebible.fileprovider", // FileProvider authority
                new File(directory, "image"));

        try {
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLongLink(Uri.parse(SHARELINK +
                            "?link=http://www.app-site.example/redirect?" + book + "~~" + chapter + "~~" + verse  +
                            "&apn=com.soltanex.portugusebible"))
                    .buildShortDynamicLink()
                    .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                        @Override
                        public void onComplete(Task<ShortDynamicLink> task) {
                            if (task.isSuccessful()) {
                                // Short link created
                                Uri shortLink = task.getResult().getShortLink();
                                task.getResult().getPreviewLink();
                                if (contentUri != null) {
                                    Intent shareIntent = new Intent();
                                    shareIntent.setAction(Intent.ACTION_SEND);
                                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    shareIntent.setDataAndType(null, getContentResolver().getType(contentUri));
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, MiddlewareInterface.ShareStringLink(ImageShareActivity.this).replace("<br/>","\n") + "\n"  +  shortLink);
                                    startActivity(Intent.createChooser(shareIntent, "Share from " + getResources().getString(R.string.app_name)));
                                }
                            } else {
                                // Error
                                try {
                                    Log.w("Share error", "Caught");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap as a PNG under the app's data directory in saveDir, replacing any file of
     * the same name.
     */
    private boolean saveFile(Bitmap sourceImageBitmap, String fileName) {
        //Getting the path where the image to be saved
        String fullPath = this.getApplicationInfo().dataDir + saveDir;
        File dir = new File(fullPath);
        dir.mkdirs();

        //Create the image file
        File file = new File(fullPath, fileName);

        //If there is any same file delete it
        if (file.exists())
            file.delete();


        boolean success = true;

        try {
            FileOutputStream out = new FileOutputStream(file);
            sourceImageBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // On failure the message is kept in errorAny and false is returned.
            errorAny = e.getMessage();
            e.printStackTrace();
            success = false;
        }

        //Set image uri globally
        imageOutUri = Uri.fromFile(file);

        return success;
    }

    //Initialize textView to add in final image
    public void Initialize() {
        // Sets up an empty overlay with the same size, position and padding as TextEdit, but
        // without text, style or background.
        addTextView = new TextView(this);
        textViewParams = new RelativeLayout.LayoutParams(850, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textViewParams.setMargins(30, 20, 50, 10);
        addTextView.setLayoutParams(textViewParams);
        addTextView.setPadding(5, 0, 0, 0);
        image_layout.addView(addTextView);
    }
    /**
     * Each call creates and adds a new overlay view rather than updating the old one; the callers
     * hide the previous view first, so earlier overlays stay in image_layout as hidden children.
     */
    public void TextEdit(String msg, int textSize, String textColor, String style, boolean textSizeChange, Typeface typeface) {
        Typeface fontUse = null;
        // Maps the style name to a Typeface variant of the chosen family; any other name leaves
        // fontUse null, and setTypeface(null) gives the TextView its default typeface.
        if (style.equalsIgnoreCase("bold")) {
            fontUse = Typeface.create(typeface,Typeface.BOLD);
        } else if (style.equalsIgnoreCase("italic")) {
            fontUse = Typeface.create(typeface,Typeface.ITALIC);
        } else if (style.equalsIgnoreCase("bolditalic")) {
            fontUse = Typeface.create(typeface,Typeface.BOLD_ITALIC);
        } else if (style.equalsIgnoreCase("normal")) {
            fontUse = Typeface.create(typeface,Typeface.NORMAL);
        }

        addTextView = new TextView(this);
        // The overlay is 850 px wide with wrapped height, centred in the layout, with margins of
        // 30 left, 20 top, 50 right and 10 bottom.
        textViewParams = new RelativeLayout.LayoutParams(850, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textViewParams.setMargins(30, 20, 50, 10);
        addTextView.setLayoutParams(textViewParams);
        addTextView.setPadding(5, 0, 0, 0);
        addTextView.setBackgroundColor(Color.parseColor("#77B6B6B6"));
        image_layout.addView(addTextView);
        // Height limit is three quarters of the layout's measured height minus 120, in integer
        // steps: 1000 gives 500, then 750, then 630. Before the layout is first measured the
        // height is 0, so the limit is -120.
        layoutViewHeight = image_layout.getMeasuredHeight() / 2;
        layoutViewHeight = layoutViewHeight + layoutViewHeight / 2;
        layoutViewHeight = layoutViewHeight - 120;
        ViewTreeObserver viewTreeObserver = addTextView.getViewTreeObserver();
        // The listener records the overlay's height after a later layout pass, so the check below
        // compares against a height measured earlier, not the view created in this call.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                textViewHeight = addTextView.getMeasuredHeight();
            }
        });

        // Shrink branch: taken when the last measured text height reached the limit and the
        // requested size did not drop. For example, with limit 630, measured height 700,
        // lastTextSize 15 and a request of 18, the static size falls from 18 to 15. On the first
        // call both measures are 0 against -120, so the starting 15 becomes 12.
        if (textViewHeight >= layoutViewHeight && lastTextSize <=textSize) {          

            progressTextSize = progressTextSize - 3;
            addTextView.setText(msg);
            addTextView.setTextSize(progressTextSize);
            addTextView.setTypeface(fontUse);
            addTextView.setTextColor(Color.parseColor(textColor));
            // lastTextSize records the size requested by the caller, not the size actually
            // applied.
            lastTextSize = textSize;
        } else if (textSize > 9) {
            addTextView.setText(msg);
            addTextView.setTextSize(textSize);
            addTextView.setTypeface(fontUse);
            addTextView.setTextColor(Color.parseColor(textColor));
            lastTextSize = textSize;
        } else {
            // Requests of 9 or less are raised by 3 from the static size, which keeps the text
            // from shrinking further.
            progressTextSize = progressTextSize + 3;
            addTextView.setText(msg);
            addTextView.setTextSize(progressTextSize);
            addTextView.setTypeface(fontUse);
            addTextView.setTextColor(Color.parseColor(textColor));
            lastTextSize = textSize;
        }
        // Attaches the drag handler to the new overlay.
        addTextView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The allowed area is the layout size minus a 10 px margin on the right and bottom edges.
        int _xD = image_layout.getWidth();
        int _yD = image_layout.getHeight();
        int _xDelta = _xD - 10;
        int _yDelta = _yD - 10;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stores the offset so that the view does not jump to put its corner under the
                // finger.
                dX = view.getX() - event.getRawX();
                dY = view.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float newX = event.getRawX() + dX;
                float newY = event.getRawY() + dY;
                // Moves that leave the range are ignored on both axes together: with a 1080 px
                // wide layout and an 850 px view, x must stay strictly between 0 and 220, and the
                // same rule holds for y with the heights.
                if ((newX <= 0 || newX >= _xDelta - view.getWidth()) || (newY <= 0 || newY >= _yDelta - view.getHeight())) {
                } else {
                    view.setX(newX);
                    view.setY(newY);
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                // Other actions are not consumed, so they reach other handlers.
                return false;
        }
        // Down, move and up are consumed so the view keeps receiving the rest of the gesture.
        return true;
    }


    private BitmapDrawable writeTextOnDrawable(int drawableId, String text, int textSizeFinal, int width,final String textColorFinal,final String textStyleFinal) {
        Bitmap bm = null;
        try {
            // The decoded resource is copied into a mutable ARGB_8888 bitmap because a Canvas can
            // only draw on a mutable one.
            bm = BitmapFactory.decodeResource(getResources(), drawableId)
                    .copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(bm);
            TextPaint paint = new TextPaint();
            Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
            // Lays the text out with a default TextPaint, wrapping at width, and draws it from the
            // bitmap's top-left corner.
            StaticLayout mTextLayout = new StaticLayout(text, paint, width, alignment, 1.0f, 0.0f, true);
            mTextLayout.draw(canvas);
        } catch (Exception e) {
            // Any exception is printed, and the drawable wraps whatever bm holds at that point,
            // which is null if decoding failed.
            e.printStackTrace();
        }
        return new BitmapDrawable(getResources(), bm);
    }

    public void FinalBitmap(Intent data) {
        // Hides the overlay, then loads the image named by the IMAGE_OUT_URI string extra through
        // the content resolver and shows it.
        addTextView.setVisibility(View.GONE);
        Uri photo_uri = (Uri.parse(data.getStringExtra(IMAGE_OUT_URI)));
        Bitmap photo = null;
        try {
            photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), photo_uri);
            imageView.setImageBitmap(photo);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales x and y separately to exactly newWidth × newHeight, so the aspect ratio is not kept.
     * For example, 1200×800 to 602×602 gives scales of about 0.50 and 0.75. The input bitmap is
     * recycled unless it is itself returned, so callers must not use it afterwards.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // Passing false turns off filtering, so the scaled pixels are sampled without smoothing.
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        // createBitmap may return bm itself when no scaling is needed, and recycling it then would
        // also invalidate the result.
        if (resizedBitmap != bm) {
            bm.recycle();
        }
        return resizedBitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch checks only the result code; the request code is checked only for the share
        // case below.
        if (resultCode == RESULT_OK) {
            Uri imageUri = data.getData();
            final InputStream imageStream;
            try {
                imageStream = getContentResolver().openInputStream(imageUri);
                // The decoded gallery image is scaled to 602×602, the same width used for the
                // bundled drawables; getResizedBitmap recycles the full-size original.
                finalGallBitmap = BitmapFactory.decodeStream(imageStream);

                finalGallBitmap = getResizedBitmap(finalGallBitmap, 602, 602);
                // A mutable copy is shown, while finalGallBitmap keeps the scaled bitmap.
                Bitmap dstBmp = finalGallBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageView.setImageBitmap(dstBmp);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Returning from the share chooser ends this screen whatever result it reports.
        if (requestCode == SHARE_REQUEST_CODE) {
            this.finish();
        }
    }
}
