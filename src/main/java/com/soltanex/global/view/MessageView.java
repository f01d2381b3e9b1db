/*
 * Renders one chat message as a vertical row: the layout inflated comes from the XML layout
 * attribute, and display() shows either the text or an image, depending on whether the text starts
 * with a storage or content URI. Tapping the image toggles a share button. Tapping share snapshots
 * the rendered image as JPEG and uploads it to Firebase Storage. Its download URL is then reloaded
 * through Picasso, written to a PNG in the app's pictures directory and offered to a share
 * chooser. The progress field is set by the share click and dismissed by whichever later callback
 * ends the chain. display() needs the views that onFinishInflate() looks up.
 */
package com.soltanex.global.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.Utils;
import com.soltanex.global.data_model.Message;
import com.soltanex.portugusebible.R;
import com.soltanex.user.data_model.User;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import github.ankushsachdeva.emojicon.EmojiconTextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * The visibility of the image parts, text parts and share button is switched by display(),
 * checkMsg() and imageShow(), so a reused row shows whichever case was applied last.
 */
public class MessageView extends LinearLayout {
    private TextView dateTextView, messengerTextView;
    ImageView share, idfArrow, idfArrow1;
    private ImageView img;
    private TextView imgSender, timestampTextView;
    private EmojiconTextView messageTextView;
    private int layoutResId;
    RelativeLayout messageLayout, imageLayout, card_view1;
    Context context;
    FirebaseApp app;
    FirebaseStorage storage;
    StorageReference storageRef;
    ProgressDialog progress;
    Uri downloadUrl;
    String srt;

    /**
     * The XML attrs are read before the orientation is forced to VERTICAL, so the row stacks
     * vertically whatever the layout XML sets.
     */
    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        super.setOrientation(VERTICAL);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                    android.R.attr.layout
            });
            // When attrs exist but carry no layout attribute, the default destination message
            // layout is used; when attrs is null, layoutResId keeps its zero initial value.
            layoutResId = typedArray.getResourceId(0, R.layout.merge_global_message_item_destination);
            typedArray.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The chosen layout is inflated with this view as parent, so its children attach directly
        // and every findViewById below can resolve them.
        View.inflate(getContext(), layoutResId, this);
        context = FacebookSdk.getApplicationContext();
        dateTextView = (TextView) findViewById(R.id.dateTextView);
        messageTextView = (EmojiconTextView) findViewById(R.id.messageTextView);
        messengerTextView = (TextView) findViewById(R.id.messengerTextView);
        timestampTextView = (TextView) findViewById(R.id.timeTextView);
        messageLayout = (RelativeLayout) findViewById(R.id.globalMessageLayout);
        imgSender = (TextView) findViewById(R.id.imgSender);
        img = (ImageView) findViewById(R.id.img);
        imageLayout = (RelativeLayout) findViewById(R.id.imageLayout);
        idfArrow = (ImageView) findViewById(R.id.idfArrow);
        idfArrow1 = (ImageView) findViewById(R.id.idfArrow1);
        card_view1 = (RelativeLayout) findViewById(R.id.card_view1);
        share = (ImageView) findViewById(R.id.share);
        // Tapping the image only shows or hides the share button; the upload starts from the share
        // button's own listener.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (share.getVisibility() == VISIBLE) {
                        share.setVisibility(GONE);
                    } else {
                        share.setVisibility(VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                app = FirebaseApp.getInstance();
                storage = FirebaseStorage.getInstance(app);
                // A random UUID name gives each share its own new object under chat_photos, so
                // repeated shares of the same picture never overwrite each other.
                final StorageReference imageRef = storage.getReference("chat_photos").child(UUID.randomUUID().toString() + ".jpg");
                storageRef = imageRef;
                // The drawing cache holds what the ImageView currently renders at its on-screen
                // size, not the source image at full resolution.
                img.setDrawingCacheEnabled(true);
                img.buildDrawingCache();
                Bitmap bitmap = img.getDrawingCache();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Quality 100 is the highest JPEG setting, trading a larger upload for the least
                // compression loss.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] data = baos.toByteArray();
                // The share button is hidden before the dialog appears, so a second tap cannot
                // start a parallel upload while this one runs.
                share.setVisibility(View.GONE);
                progress = new ProgressDialog(getContext());
                progress.setTitle("Share Image");
                progress.setMessage("Wait while loading...");
                progress.setCancelable(false); // disable dismiss by tapping outside of the dialog
                progress.show();
                // The JPEG bytes are uploaded to a per-image child path under "chat_photos".
                UploadTask uploadTask = imageRef.putBytes(data);
                uploadTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        progress.dismiss();
                        Toast.makeText(getContext(), "Could not share image", Toast.LENGTH_SHORT).show();
                    }
                }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                        // Fetch the public URL of the uploaded image before sharing it
                        imageRef.getDownloadUrl().addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception exception) {
                                progress.dismiss();
                                Toast.makeText(getContext(), "Could not share image", Toast.LENGTH_SHORT).show();
                            }
                        }).addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                // The URL is kept in fields and passed as a string to shareItem,
                                // which downloads the uploaded image again instead of reusing the
                                // local bitmap.
                                downloadUrl = uri;
                                srt = String.valueOf(downloadUrl);
                                shareItem(srt);
                            }
                        });
                    }
                });
            }
        });
    }

    private void shareItem(String srt) {
        // Each Picasso callback is a terminal step of the share chain and dismisses the progress
        // dialog itself; onPrepareLoad leaves it showing.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // If the bitmap file cannot be written, the intent still goes out with a null
                // stream extra. If the context is not an Activity, the cast throws after the
                // dialog is dismissed and is only logged, so nothing is shown to the user.
                try {
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                    // The progress dialog is dismissed here and in the failure callbacks.
                    progress.dismiss();
                    ((Activity) getContext()).startActivity(Intent.createChooser(intent, "Share Image Via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                progress.dismiss();
                Toast.makeText(getContext(), "Could not share image", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        Picasso.with(FacebookSdk.getApplicationContext()).load(srt).into(target);
        // Picasso holds a Target only weakly, so storing it as the view's tag keeps it alive until
        // the load finishes.
        img.setTag(target);
    }

    // Saves the bitmap as a PNG file and returns its file URI, or null on failure
    public Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            // Use methods on Context to access package-specific directories on external storage.
            File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // For the lossless PNG format the quality argument is ignored, so 90 has no effect on
            // the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = Uri.fromFile(file);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Any exception, such as a null text or user, is caught and logged, so the row may be left
     * partly filled.
     */
    public void display(User user, Message message) {
        try {
            String dateInCorrectFormat = message.getTimestamp();
            if (dateTextView != null) {
                // The header reads "Today" only if Utils.getDate returns the same dd/MM/yyyy form
                // as this formatter; otherwise the message's date string is shown as returned.
                String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                if (today.equals(Utils.getDate(dateInCorrectFormat))) {
                    dateTextView.setText("Today");
                } else {
                    dateTextView.setText(Utils.getDate(dateInCorrectFormat));
                }
            }

            if (message.getText().startsWith("https://firebasestorage.googleapis.com/") || message.getText().startsWith("content://")) {
                checkMsg(message);
            } else {
                imageLayout.setVisibility(GONE);
                messageLayout.setVisibility(VISIBLE);
                img.setVisibility(GONE);
                imgSender.setVisibility(GONE);
                idfArrow1.setVisibility(GONE);
                messageTextView.setText(message.getText());
            }
            // The sender name set on the text label is copied to the image caption, so both
            // layouts show the same name.
            messengerTextView.setText(user.getName());
            imgSender.setText(messengerTextView.getText());
            timestampTextView.setText(Utils.getTimestamp(dateInCorrectFormat));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkMsg(Message message) {
        // The prefix test is repeated so that callers other than display get the same split. When
        // called from display, the else branch is never taken because display has already matched
        // these prefixes.
        if (message.getText().startsWith("https://firebasestorage.googleapis.com/") || message.getText().startsWith("content://")) {
            imageLayout.setVisibility(VISIBLE);
            imageShow(message.getText());
            imgSender.setVisibility(VISIBLE);
            messageLayout.setVisibility(GONE);
        } else {
            img.setVisibility(GONE);
            imgSender.setVisibility(GONE);
            imageLayout.setVisibility(GONE);
            messageLayout.setVisibility(VISIBLE);
            card_view1.setVisibility(GONE);
            idfArrow1.setVisibility(GONE);
        }
    }

    private void imageShow(String url) {
        try {
            if (img != null) {
                // The card, arrow and image are made visible before Glide starts, so the
                // placeholder area appears while the image loads.
                card_view1.setVisibility(VISIBLE);
                idfArrow1.setVisibility(VISIBLE);
                img.setVisibility(VISIBLE);

                // getSize reports the dimensions the Glide target resolves for the view, and the
                // callback then resizes the image to fit them.
                Glide.with(getContext()).load(url).into(img).getSize(new SizeReadyCallback() {
                    @Override
                    public void onSizeReady(int width, int heights) {
                        int str_width = width;
                        // The height is set equal to the raw width for a square frame: a reported
                        // width of 300 gives a height of 300. Only the width passes through
                        // MiddlewareInterface.Dp.
                        int str_height = 1 * str_width;
                        Log.d("Height", "" + str_height);
                        Log.d("Width", "" + str_width);

                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MiddlewareInterface.Dp(getContext(), str_width), str_height);
                        // setMargins takes pixels, so the 80-pixel top offset changes physical
                        // size with screen density.
                        params.setMargins(0, 80, 0, 0);
                        img.setLayoutParams(params);
                    }
                });
            } else {
                // This branch repeats the text-mode visibility settings for a row whose layout has
                // no img view.
                img.setVisibility(GONE);
                imgSender.setVisibility(GONE);
                messageLayout.setVisibility(VISIBLE);
                imageLayout.setVisibility(GONE);
                idfArrow1.setVisibility(GONE);
                card_view1.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
