/*
 * Shows the user's saved daily verses from the local database as a list, newest first. A tap opens
 * the verse in BibleDetailActivity, and a long press deletes it after a confirmation dialog.
 * onCreate creates the database helper, wires the buttons and the ad slot, copies the pending
 * header message and then calls setData. setData fills both the adapter and the parallel id list
 * desentID that the click handlers index by position. When the header message holds a
 * "~"-separated record, setData first stores that verse, then reloads the whole list; deleting
 * clears the message so a reload does not store it again.
 */
package com.soltanex.activity;

import androidx.appcompat.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.adapter.DailyReadingAdapter;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL")
public class DailyReadingActivity extends AppCompatActivity {

	/**
	 * Static, so every instance of this activity shares one helper, and each onCreate replaces it.
	 */
	private static DataBaseHelper db;
	ListView listview;

	private int mBook;
	private int mChapter;
	private int mVerse;
	Cursor cursor;
	Cursor gcursor;

	int spos;
	int pos;
	int verse;
	int book;
	int chapter;
	String getbook, getchapter, getverse;

	ArrayList<String> bookChapterVerse;
	ArrayList<String> allVerse;

	DailyReadingAdapter m_adapter;
	ArrayList<String> currentVerse_speak;
	ArrayList<List<String>> arrayListad;

	boolean continue_check;

	String message = "";

	/**
	 * Verse number taken from the header message; setData also uses it as the row to scroll to.
	 */
	int verses;

	Context context;

	IMBanner bannerAdView;

	LinearLayout linearad;

	private AdBannerListener adBannerListener;
	/**
	 * Set from the "dailyflag" extra; it stays false when the activity starts without extras,
	 * because that failure is caught.
	 */
	Boolean dailyreadingFlag = false;

	/**
	 * Copy of MiddlewareInterface.Dailyreadmessage; an empty string means there is no new verse to
	 * store.
	 */
	String headerMsg = "";
	String Msg = "";
	MiddlewareInterface AMI = MiddlewareInterface.GetInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daily_reading);
		try {
			// If the constructor throws, only the trace is printed, so db keeps any earlier
			// instance or stays null.
			db = new DataBaseHelper(DailyReadingActivity.this);
		} catch (IOException e) {
			e.printStackTrace();
		}
		ActionBar actionBar = null;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			actionBar = this.getSupportActionBar();
		}
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			actionBar.hide();
		}

		final ImageView back_button = (ImageView) findViewById(R.id.title_icon);
		final ImageView menuimg = (ImageView) findViewById(R.id.dash_board);
		listview = (ListView) findViewById(R.id.list_reading);

		back_button.setOnClickListener(new View.OnClickListener() { // Back button
					@Override
					public void onClick(View v) {
						// Starts the home screen and finishes this one, so returning from home
						// does not land back here.
						Intent an = new Intent(
								getApplicationContext(),
								HomePageActivity.class);
						
						
						startActivity(an);
						finish();

					}
				});
		menuimg.setOnClickListener(new View.OnClickListener() { //Menu Button

					@Override
					public void onClick(View v) {
						
						// Delegates to onBackPressed, which also starts the home screen.
						onBackPressed();

					}
				});

     

		

		try {
			// getExtras() is null without extras; the catch then leaves the flag false.
			dailyreadingFlag = getIntent().getExtras().getBoolean("dailyflag");
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			linearad = (LinearLayout) findViewById(R.id.linear_ad);
			// The banner is requested only on API 9 or later and when serviceProvider equals "1".
			if(android.os.Build.VERSION.SDK_INT >= 9 && MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")){
				if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")){
					MiddlewareInterface.showGoogleAd(DailyReadingActivity.this, linearad,
							MiddlewareInterface.googleBannerAd,MiddlewareInterface.bannerType);
				}else{
					MiddlewareInterface.showFbAd(DailyReadingActivity.this, linearad,
							MiddlewareInterface.fbBannerAd,MiddlewareInterface.bannerType);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Must be read before setData, which chooses its branch on it.
		headerMsg = MiddlewareInterface.Dailyreadmessage;

		setData();

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int i,
					long arg3) {
				try {
					// Position is used directly as an index into desentID, so the list and the
					// adapter rows must stay the same length and order; setData rebuilds both.
					String Bspos = (String) desentID.get(i);
					int BookChapterId = Integer.parseInt(Bspos);
					// The loop keeps the values of the last row returned, so a single matching row
					// is expected.
					Cursor cursor1 = db.getBibleDailyVerse(BookChapterId);

					if (cursor1.moveToFirst()) {
						do {
							// Passing values
							getbook = cursor1.getString(cursor1
									.getColumnIndex("Book"));

							getchapter = cursor1.getString(cursor1
									.getColumnIndex("chapter"));

							getverse = cursor1.getString(cursor1
									.getColumnIndex("verse"));

						} while (cursor1.moveToNext());
					}
					Intent i1 = new Intent(DailyReadingActivity.this,
							BibleDetailActivity.class);
					Bundle bb = new Bundle();
					bb.putString("Bindex", "" + getbook);
					// Chapter and verse arrive as strings; a non-numeric value throws, the catch
					// swallows it, and nothing opens.
					bb.putInt("Bspos", Integer.parseInt(getchapter));
					bb.putInt("flag_verse", Integer.parseInt(getverse));
					bb.putBoolean("verseofday_check", true);
					i1.putExtras(bb);
					startActivity(i1);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		});
		listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> dapter, View view,
					int position, long id) {
				// Fetched fresh on every long press so the index matches the rows currently shown.
				List selected_daily_item_remove = db
						.getSelecteddailyverseItems();
				final String[] remove_item_array = (String[]) selected_daily_item_remove
						.toArray(new String[selected_daily_item_remove.size()]);
				// getSelecteddailyverseItems lists the saved verses newest first, the order the
				// rows are shown in, so the displayed position indexes it directly.
				String strPos = (String) selected_daily_item_remove
						.get(position);
				String selectedItem = (String) dapter.getItemAtPosition(position);


				deleteDailyVerse(strPos);



				// Returning true consumes the long press, so the normal item click does not also
				// fire.
				return true;
			}
		});
	}

	/**
	 * Each row from getDailyVerse holds three numeric strings: a 1-based index into R.array.Book,
	 * then two numbers that are shown as "x:y" and passed to getBible. The verse texts and labels
	 * are built in parallel, so they line up only while each getBible query yields one row.
	 */
	private void setData() {
		try {
			ArrayList<ArrayList<String>> array = db.getDailyVerse();
			ArrayList<String> arrayText = new ArrayList<String>();
			currentVerse_speak = new ArrayList<String>();
			bookChapterVerse = new ArrayList<String>();
			for (int i = 0; i < array.size(); i++) {
				ArrayList<String> strValue = array.get(i);
				String strChapterBookId = strValue.get(0);
				String strBookId = strValue.get(1);
				String strChapterId = strValue.get(2);

				int chapterBookId = Integer.parseInt(strChapterBookId);
				int bookId = Integer.parseInt(strBookId);
				int chapterId = Integer.parseInt(strChapterId);
				String[] list = getApplicationContext().getResources()
						.getStringArray(R.array.Book);
				// The index is 1-based, so an entry whose first field is 2 takes list[1].
				bookChapterVerse.add(list[chapterBookId-1]+ " " + bookId + ":" + chapterId);

				cursor = db.getBible(chapterBookId, bookId, chapterId);
				try {
					if (cursor.moveToFirst()) {
						do {

							String data = cursor.getString(cursor
									.getColumnIndex("TB"));
							
							// Line-break tags are stripped from the stored text before display.
							data = data.replace("<br>", "");
							currentVerse_speak.add(data);

						} while (cursor.moveToNext());
					}

				} catch (Exception e) {
				}

			}

			// A limit of -1 keeps trailing empty fields, so "a~b~c~" splits into four pieces.
			String[] pieces1 = headerMsg.split("~", -1);

			if (headerMsg.equalsIgnoreCase("")) {

				gcursor = cursor;
				try {
					allVerse = new ArrayList<String>();
					// Reversed so the most recently saved verse is the first row.
					for (int i = currentVerse_speak.size() - 1; i >= 0; i--) {
						String value = currentVerse_speak.get(i);
						allVerse.add(value);
					}
					ArrayList<String> BookChapters = new ArrayList<String>();
					for (int i = bookChapterVerse.size() - 1; i >= 0; i--) {
						BookChapters.add(bookChapterVerse.get(i));
					}

					m_adapter = new DailyReadingAdapter(
							DailyReadingActivity.this, allVerse,
							BookChapters);
					listview.setAdapter(m_adapter);
					// verses still holds the number from the last stored header message, or 0 if
					// none was stored.
					listview.setSelection(verses - 1);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				if (pieces1.length > 0) {
					String ChapterBookId = String.valueOf(pieces1[0]);
					// Only the second to fourth fields are used. A message with fewer than four
					// fields throws here, and the outer handler then rebuilds the adapter from the
					// lists already filled above.
					String BookId = String.valueOf(pieces1[1]);
					String ChapterId = String.valueOf(pieces1[2]);
					String verse = String.valueOf(pieces1[3]);
					book = Integer.valueOf(BookId);
					chapter = Integer.valueOf(ChapterId);
					verses = Integer.valueOf(verse);
					// Stores "book:chapter" both globally and locally, for example "3:16".
					MiddlewareInterface.message = Msg = BookId + ":"
							+ ChapterId;

					// The verse is stored before the list is reloaded, so the new entry appears in
					// the rebuilt rows.
					db.addDailyVerse(book, chapter, verses);

					String currentDate = MiddlewareInterface.getCurrentDate();

					String BookChapterId = db.getBookId(book, chapter,
							verses);

					ArrayList<ArrayList<String>> oday_verse = db
							.getDailyVerse();
					ArrayList<String> arrayText_oday = new ArrayList<String>();
					currentVerse_speak = new ArrayList<String>();
					bookChapterVerse = new ArrayList<String>();
					for (int i = 0; i < oday_verse.size(); i++) {
						ArrayList<String> strValue = oday_verse.get(i);
						String strChapterBookId = strValue.get(0);
						String strBookId = strValue.get(1);
						String strChapterId = strValue.get(2);

						int chapterBookId = Integer
								.parseInt(strChapterBookId);
						int bookId = Integer.parseInt(strBookId);
						int chapterId = Integer.parseInt(strChapterId);
						String[] list = getApplicationContext()
								.getResources().getStringArray(R.array.Book);
						bookChapterVerse.add(list[chapterBookId-1] + " " + bookId
								+ ":" + chapterId);

						cursor = db.getBible(chapterBookId, bookId,
								chapterId);
						try {
							if (cursor.moveToFirst()) {
								do {

									String data = cursor.getString(cursor
											.getColumnIndex("TB"));
									data = data.replace(
											"<br>", "");
									currentVerse_speak.add(data);


								} while (cursor.moveToNext());
							}

						} catch (Exception e) {
						}

					}

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after either branch. It replaces any adapter set above, but without the
		// scroll-to-verse call.
		gcursor = cursor;
		try {
			allVerse = new ArrayList<String>();
			for (int i = currentVerse_speak.size() - 1; i >= 0; i--) {
				String values = currentVerse_speak.get(i);
				allVerse.add(values);
			}
			ArrayList<String> BookChapters = new ArrayList<String>();
			for (int i = bookChapterVerse.size() - 1; i >= 0; i--) {
				BookChapters.add(bookChapterVerse.get(i));
			}

			m_adapter = new DailyReadingAdapter(
					DailyReadingActivity.this, allVerse,
					BookChapters);
			listview.setAdapter(m_adapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Built after the adapter so its order matches the reversed rows that the item click
		// indexes.
		final List<String> dailyVerseId = db.getDailyVerseId();

		// Ids in reverse order, matching the reversed list shown by the adapter
		desentID = new ArrayList();
		for (int i = dailyVerseId.size() - 1; i >= 0; i--) {
			desentID.add(dailyVerseId.get(i));

		}
	}

	/**
	 * Asks for confirmation before deleting; strPos must parse as an int or the Yes handler
	 * throws.
	 */
	private void deleteDailyVerse(final String strPos) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				DailyReadingActivity.this);
		builder.setMessage("Are you sure want to delete dailyverse?");
		builder.setCancelable(true);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				db.DeleteDaityListTag(Integer.parseInt(strPos));


				// Both copies of the header message are cleared before the reload, so setData does
				// not store that verse again.
				MiddlewareInterface.Dailyreadmessage = "";

				headerMsg = "";
				setData();

				dialog.cancel();
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

		AlertDialog alert11 = builder.create();
		alert11.show();
	}

	private void RefreshAds() {
		try {
			if (MiddlewareInterface.bAdFree) {

			} else {

			}
		} catch (Exception e) {
		}
	}



	/**
	 * The default handler finishes this activity, then the home screen is started explicitly.
	 */
	@Override
	public void onBackPressed() {

		super.onBackPressed();


		Intent  i = new Intent(getApplicationContext(),HomePageActivity.class);
    	startActivity(i);

	}

	/**
	 * Keeps the ad container visible only while a banner has loaded or its screen is open, and
	 * hides it on failure, interaction, dismissal or leaving the app.
	 */
	class AdBannerListener implements IMBannerListener {

		@Override
		public void onBannerInteraction(IMBanner arg0, Map<String, String> arg1) {
			linearad.setVisibility(View.GONE);
		}

		@Override
		public void onBannerRequestFailed(IMBanner arg0, IMErrorCode eCode) {
			linearad.setVisibility(View.GONE);
		}

		@Override
		public void onBannerRequestSucceeded(IMBanner arg0) {
			linearad.setVisibility(View.VISIBLE);
		}

		@Override
		public void onDismissBannerScreen(IMBanner arg0) {
			linearad.setVisibility(View.GONE);
		}

		@Override
		public void onLeaveApplication(IMBanner arg0) {
			linearad.setVisibility(View.GONE);
		}

		@Override
		public void onShowBannerScreen(IMBanner arg0) {
			linearad.setVisibility(View.VISIBLE);
		}

	}

	List<String> getListAds;
	/**
	 * Saved-verse ids in displayed order, rebuilt on every setData call.
	 */
	List desentID;

}
