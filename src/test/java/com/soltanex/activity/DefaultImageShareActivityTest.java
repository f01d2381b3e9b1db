/*
 * Covers sharing a verse as a picture: the design screen the reader starts, the background grid,
 * and the editor that draws the verse over a chosen picture. Native graphics mode makes views and
 * bitmaps really render, so tests can read pixel colors of both the screen and the shared file.
 * pickBackground chains design screen, grid and cell tap and returns the intent for the editor,
 * and sentImage checks the chooser and send intents a share click produces. Shared
 * MiddlewareInterface resources are loaded before each test, including the Lobster typeface the
 * font check compares against.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DefaultImageShareActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void loadFonts() {
        MiddlewareInterface.GetInstance().loadresource(context);
    }

    /** Started as the reader's Image_share starts it (BibleDetailActivity's image action). */
    private DefaultImageShareActivity startFromReader() {
        Intent intent = new Intent(context, DefaultImageShareActivity.class);
        Bundle bundle = new Bundle();
        // The text wraps the reference in line-break and bold tags after the verse; book, chap and
        // verse are all 1.
        bundle.putString("text", "1  No princípio criou Deus os céus e a terra.<br><b>Gênesis 1:1</b><br><br>");
        bundle.putInt("book", 1);
        bundle.putInt("chap", 1);
        bundle.putInt("verse", 1);
        intent.putExtras(bundle);
        return Robolectric.buildActivity(DefaultImageShareActivity.class, intent).setup().get();
    }

    private Intent pickBackground(int position) {
        DefaultImageShareActivity designs = startFromReader();
        designs.findViewById(R.id.custom_arrow).performClick();
        // The custom arrow finishes the design screen and starts the background grid.
        assertTrue(designs.isFinishing());
        ImageGridViewSelector grid = Robolectric.buildActivity(ImageGridViewSelector.class,
                shadowOf(designs).getNextStartedActivity()).setup().get();
        GridView cells = grid.findViewById(R.id.grid_view);
        // The click goes to the image inside the cell, and getChildAt works because setup() has
        // laid the grid out.
        cells.getChildAt(position).findViewById(R.id.grid_item_image).performClick();
        return shadowOf(grid).getNextStartedActivity();
    }

    private Intent sentImage(Activity activity) throws Exception {
        // Idling runs posted work before the started chooser is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The link's three fields joined by "~~" match the book, chap and verse of 1.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("redirect?1~~1~~1"));
        return send;
    }

    @Test
    public void aThumbnailShowsItsDesignForTheVerse() {
        DefaultImageShareActivity activity = startFromReader();

        activity.findViewById(R.id.thirddesign).performClick();

        // The third thumbnail moves the pager to item 2, counted from 0, frames itself white and
        // clears the first frame to transparent.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(Color.WHITE, ((ColorDrawable) activity.findViewById(R.id.thirdlayout).getBackground()).getColor());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) activity.findViewById(R.id.firstlayout).getBackground()).getColor());
    }

    @Test
    public void aPickedBackgroundOpensTheEditorOnIt() {
        Intent editor = pickBackground(4);

        assertEquals(ImageShareActivity.class.getName(), editor.getComponent().getClassName());
        // Cell 4 hands the editor R.drawable.img3, which it shows with #FFCCBC at pixel (10, 10).
        assertEquals(R.drawable.img3, editor.getIntExtra("image", 0));
        ImageShareActivity activity = Robolectric.buildActivity(ImageShareActivity.class, editor).setup().get();
        ImageView background = activity.findViewById(R.id.imageshare);
        Bitmap shown = ((BitmapDrawable) background.getDrawable()).getBitmap();
        assertEquals(Color.parseColor("#FFCCBC"), shown.getPixel(10, 10));
    }

    @Test
    public void fontAndSizeButtonsRedrawTheVerse() {
        ImageShareActivity activity = Robolectric.buildActivity(ImageShareActivity.class, pickBackground(3)).setup().get();
        RelativeLayout image = activity.findViewById(R.id.image_layout);

        activity.findViewById(R.id.Lobster).performClick();
        // A font or size change puts a new text view last in the image layout, so the verse is
        // fetched again after every click.
        TextView verse = (TextView) image.getChildAt(image.getChildCount() - 1);
        assertEquals(Typeface.create(MiddlewareInterface.Lobster, Typeface.NORMAL), verse.getTypeface());
        assertTrue(verse.getText().toString().contains("princípio"));
        // The reference ends the text, so the trailing break tags leave no characters behind.
        assertTrue(verse.getText().toString().endsWith("Gênesis 1:1"));

        activity.findViewById(R.id.textSizeadd).performClick();
        TextView bigger = (TextView) image.getChildAt(image.getChildCount() - 1);
        assertTrue(bigger.getTextSize() > verse.getTextSize());
    }

    @Test
    public void shareSendsTheDrawnImageWithTheVerseLink() throws Exception {
        DefaultImageShareActivity designs = startFromReader();
        designs.findViewById(R.id.fourthdesign).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        designs.findViewById(R.id.shareimage).performClick();
        // The image goes out as a content URI of the app's FileProvider; decoding it through the
        // content resolver reads the saved picture back.
        Uri card = sentImage(designs).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.soltanex.portugusebible.fileprovider", card.getAuthority());
        Bitmap sent = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(card));
        // The fourth design's saved picture has #3E2723 at pixel (2, 2).
        assertEquals(Color.parseColor("#3E2723"), sent.getPixel(2, 2));

        ImageShareActivity editor = Robolectric.buildActivity(ImageShareActivity.class, pickBackground(4)).setup().get();
        editor.findViewById(R.id.shareimage).performClick();
        Uri edited = sentImage(editor).getParcelableExtra(Intent.EXTRA_STREAM);
        sent = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(edited));
        // The edited picture on cell 4 keeps its background's #FFCCBC at pixel (2, 2).
        assertEquals(Color.parseColor("#FFCCBC"), sent.getPixel(2, 2));
    }
}
