/*
 * Builds a four-page pager of decorated verse images, one background drawable and one font style
 * per page, and shares a snapshot of a chosen page with a short link. One instance, built with the
 * text constructor, inflates the pages and records each page's root layout in the static per-page
 * lists. A second instance, built with the book/chapter/verse constructor, later calls
 * shareClicked. That call reads those static lists, renders the recorded layout to a PNG in the
 * cache "images" folder, and sends it with link text through a chooser. The static fields are how
 * the two instances share data, so the text instance's pages must exist before sharing.
 */
package com.soltanex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CustomImageAdapter extends PagerAdapter {
    Context mContext;
    /**
     * Set only by the share constructor; used for cache paths, the file provider and starting the
     * chooser.
     */
    Context shareContext;
    Activity activity;
    LayoutInflater mLayoutInflater;
    /**
     * Static, so the verse text set by the text constructor is seen by every instance.
     */
    static String content;

    /**
     * One list per page position (0 to 3). Each inflated page's root layout is appended here, and
     * SaveEditedImage snapshots index 0.
     */
    static ArrayList<RelativeLayout> imagesList1 = new ArrayList<RelativeLayout>();
    static ArrayList<RelativeLayout> imagesList2 = new ArrayList<RelativeLayout>();
    static ArrayList<RelativeLayout> imagesList3 = new ArrayList<RelativeLayout>();
    static ArrayList<RelativeLayout> imagesList4 = new ArrayList<RelativeLayout>();

    /**
     * Copy of the list for the page being shared, filled in SaveEditedImage.
     */
    static ArrayList<RelativeLayout>  relativeArraylist;

    /**
     * The page count comes from this array's length, and positions 0 to 3 index it directly.
     */
    int[] mResources = { R.drawable.firstdesign,
            R.drawable.seconddesign, R.drawable.thirddesign, R.drawable.fourthdesign

    };

    /**
     * Static, so the values assigned through this in the share constructor are what the dynamic
     * link embeds.
     */
    static int book, chapter, verse;
    /**
     * Base for the long dynamic link built in SaveEditedImage.
     */
    private static String SHARELINK ="https://share-link.example/";


    /**
     * Leaves mContext and mLayoutInflater unset, so this instance can share but cannot inflate
     * pages.
     */
    public CustomImageAdapter(Context context,Activity activity,int book,int chapter,int verse) {
        shareContext= context;
        this.activity=activity;
      this.book=book;
      this.chapter=chapter;
      this.verse=verse;

    }


    public CustomImageAdapter(Context context, String Content) {
        mContext = context;
        content = Content;
        mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Empties the static lists, so only pages inflated after this constructor can be shared.
        imagesList1.clear();
        imagesList2.clear();
        imagesList3.clear();
        imagesList4.clear();
    }

    @Override
    public int getCount() {
        return mResources.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.page_item, container,
                false);


        final RelativeLayout relativeLayout = (RelativeLayout) itemView
                .findViewById(R.id.relativelayout);
        final RelativeLayout relRoot = (RelativeLayout) itemView
                .findViewById(R.id.relativelayouticons);


        ImageView imageView = (ImageView) itemView
                .findViewById(R.id.imageView);
        TextView tv = (TextView) itemView
                .findViewById(R.id.textview);
        TextView tv1 = (TextView) itemView
                .findViewById(R.id.textview1);
        TextView tv2 = (TextView) itemView
                .findViewById(R.id.textview2);
        TextView tv3 = (TextView) itemView
                .findViewById(R.id.textview3);


        RelativeLayout rlt = (RelativeLayout) itemView
                .findViewById(R.id.relativelayout0);
        RelativeLayout rlt1 = (RelativeLayout) itemView
                .findViewById(R.id.relativelayout1);
        LinearLayout rlt2 = (LinearLayout) itemView
                .findViewById(R.id.relativelayout2);
        RelativeLayout rlt3= (RelativeLayout) itemView
                .findViewById(R.id.relativelayout3);
        // Newlines become a space plus a blank line before "<br/>" is turned into a single
        // newline, so br breaks stay single-spaced. The bold and font tags are stripped.
        String font_size = ImageText(content);
        font_size = font_size.replace("\n", " \n\n");
        font_size=font_size.replace('~',' ');
        font_size=font_size.replace("<font><strong><small>", "");
        font_size=font_size.replace("</small></strong></font>","");
        font_size = font_size.replace("<br/>", "\n");
        font_size = font_size.replace("</b>", "");
        font_size = font_size.replace("<br>", "");
        font_size = font_size.replace("<b>", "");
        font_size = font_size.replace("<b/>", "");

        // Together with the next line this yields a space plus the text from its third character
        // on. For example, "ab cd" becomes " b cd", then "  cd". The text needs at least two
        // characters or substring throws.
        font_size=" "+font_size.substring(1);
        font_size=" "+font_size.substring(2);
        // Each position shows one text view and one decoration layout and hides the other three.
        // Positions 1 and 2 use the same typeface in different views.
        if(position==0){

            tv.setVisibility(View.VISIBLE);
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);

            rlt.setVisibility(View.VISIBLE);
            rlt1.setVisibility(View.GONE);
            rlt2.setVisibility(View.GONE);
            rlt3.setVisibility(View.GONE);

            tv.setTypeface(MiddlewareInterface.GreatVibes);
            tv.setText(font_size);

        }
        else if(position==1){

            tv1.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);

            rlt.setVisibility(View.GONE);
            rlt1.setVisibility(View.VISIBLE);
            rlt2.setVisibility(View.GONE);
            rlt3.setVisibility(View.GONE);


            tv1.setTypeface(MiddlewareInterface.Gabriola);
            tv1.setText(font_size);

        }
        else if(position==2){

            tv2.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);

            rlt.setVisibility(View.GONE);
            rlt1.setVisibility(View.GONE);
            rlt2.setVisibility(View.VISIBLE);
            rlt3.setVisibility(View.GONE);


            tv2.setTypeface(MiddlewareInterface.Gabriola);
            tv2.setText(font_size);

        }
        else if(position==3){

            tv3.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);

            rlt.setVisibility(View.GONE);
            rlt1.setVisibility(View.GONE);
            rlt2.setVisibility(View.GONE);
            rlt3.setVisibility(View.VISIBLE);


            tv3.setTypeface(MiddlewareInterface.Minion);
            // Only the fourth design forces white text; the others keep the layout's colour.
            tv3.setTextColor(Color.parseColor("#ffffff"));
            tv3.setText(font_size);




        }

        imageView.setImageResource(mResources[position]);


        // Records this page's root so SaveEditedImage can draw it. The lists grow each time the
        // pager re-creates a page.
        if (position == 0)
            imagesList1.add(relativeLayout);
        else if (position == 1)
            imagesList2.add(relativeLayout);
        else if (position == 2)
            imagesList3.add(relativeLayout);
        else if (position == 3)
            imagesList4.add(relativeLayout);



        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same root view added in instantiateItem, matching isViewFromObject's
        // identity check.
        container.removeView((RelativeLayout) object);
    }

    public void shareClicked(final int position) {
        SaveEditedImage(position);
    }

    private void SaveEditedImage(int position) {

        // Copies the static list for the chosen page. A position outside 0 to 3 leaves the
        // previous copy in place.
        if (position == 0)
            relativeArraylist = new ArrayList<RelativeLayout>(imagesList1);
        else if (position == 1)
            relativeArraylist = new ArrayList<RelativeLayout>(imagesList2);
        else if (position == 2)
            relativeArraylist = new ArrayList<RelativeLayout>(imagesList3);
        else if (position == 3)
            relativeArraylist = new ArrayList<RelativeLayout>(imagesList4);

        String fname = null;
            try {
                // Empties the cache "images" folder recursively before writing a new snapshot.
                File file_del = new File(shareContext.getCacheDir(), "images");
                if (file_del.exists()) {
                    deleteDir(file_del);

                }
               // Create directory if it does not exist.
                File dir = new File(shareContext.getCacheDir(), "images");

                dir.mkdirs();
                // Snapshots the first recorded layout for the page. The list must not be empty, or
                // get(0) throws.
                relativeArraylist.get(0).setDrawingCacheEnabled(true);
                Bitmap drawing_cache = relativeArraylist.get(0).getDrawingCache();
                // Copies the drawing cache into a separate bitmap. If no cache exists, nothing is
                // written and fname stays null.
                Bitmap new_frnt = drawing_cache != null ? Bitmap.createBitmap(
                        drawing_cache) : null;


                if (new_frnt != null) {


                    // Write file
                     fname = "image"
                            + DateFormat.getDateTimeInstance()
                            .format(new Date()).replace(" ", "")
                            .replace(",", "").replace(":", "").replace("/", "") + ".png";


                    FileOutputStream stream = new FileOutputStream(dir + "/"
                            + fname);

                    // PNG is lossless; the quality value of 100 is ignored for this format.
                    new_frnt.compress(Bitmap.CompressFormat.PNG, 100, stream);

                    stream.close();

                }

            } catch (IOException e) {
                e.printStackTrace();

            }


        try {
            File file_del = new File(shareContext.getCacheDir(), "images");
            if (file_del.exists()) {
                file_del.delete();
            }

            File dir_share= new File(shareContext.getCacheDir(), "images");



            // Uses fname from the write step. If nothing was written it is null, and the exception
            // is caught below.
            File file = new File(dir_share, fname);
            // Turns the cache file into a content URI through the app's file provider, so the
            // receiving app can read it.
            Uri photoURI = FileProvider.getUriForFile(shareContext,
                    "com.soltanex.portugusebible.fileprovider",
                    file);
            try {

                    // The long link carries book, chapter and verse joined by "~~", plus the app
                    // package, as query values. The request runs asynchronously, and the listener
                    // is tied to the activity's lifecycle.
                    FirebaseDynamicLinks.getInstance()
                            .createDynamicLink()
                            .setLongLink(Uri.parse(SHARELINK + "?link=http://www.app-site.example/redirect?" + book + "~~" + chapter + "~~" + verse + "&apn=com.soltanex.portugusebible"))
                            .buildShortDynamicLink()
                            .addOnCompleteListener(activity, new OnCompleteListener<ShortDynamicLink>() {
                                @Override
                                public void onComplete(Task<ShortDynamicLink> task) {
                                    // A share is sent only when the short link was created; on
                                    // failure a warning is logged and nothing is shared.
                                    if (task.isSuccessful()) {
                                        Uri shortLink = task.getResult().getShortLink();
                                        task.getResult().getPreviewLink();

                                    if (photoURI != null) {
                                        Intent share = new Intent();
                                        share.setAction(Intent.ACTION_SEND);
                                        // NEW_TASK lets startActivity run from a non-activity
                                        // context. The read grant gives the chosen app access to
                                        // the content URI.
                                        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        // Only the MIME type is set, and it is resolved from the
                                        // provider. The image itself goes in EXTRA_STREAM.
                                        share.setDataAndType(null,

                                                shareContext.getContentResolver().getType(
                                                        photoURI));


                                        share.putExtra(
                                                Intent.EXTRA_STREAM,
                                                photoURI);
                                        // The shared text is the app's share string with "<br/>"
                                        // turned into newlines, followed by the short link on its
                                        // own line.
                                        share.putExtra(
                                                Intent.EXTRA_TEXT,
                                                MiddlewareInterface.ShareStringLink(shareContext).replace("<br/>",
                                                        "\n")
                                                        + "\n"+shortLink);

                                        shareContext.startActivity(Intent.createChooser(share,
                                                "Share from "
                                                        + shareContext
                                                        .getResources()
                                                        .getString(
                                                                R.string.app_name)));
                                    }

                                    }else {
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


        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }


    /**
     * Deletes files and folders depth first and stops at the first failed child, returning false.
     * A null or nonexistent path returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /*
     * Replaces '~' with spaces in the selected verse text
     */
    private String ImageText(String selectedverse) {

        // If the input is null, replace throws and the catch returns that same null.
        try {
            String value = selectedverse;

            value = value.replace('~', ' ');
            return value;
        } catch (Exception e) {
            return selectedverse;
        }
    }


}
