package com.soltanex.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for one book: each ViewPager page is one chapter, and the activity also handles
 * bookmarking, copying and sharing of selected verses. Chapter numbers are 1-based while pager
 * positions are 0-based, so chapter = position + 1 throughout.
 */
public class BibleDetailActivity extends AppCompatActivity implements TextToSpeech.OnInitListener,
																  TextToSpeech.OnUtteranceCompletedListener
{
	int toastCount;
	private Cursor gcursor;
	public int lIntflag;
	RelativeLayout prev_rlayout;
	RelativeLayout next_rlayout;
	private Cursor gcursor_chapter;
	String[] strbook_name;
	CustomSpinner mspinnerverse;
	private int lIntBookId;
	CustomSpinner spim;
	ListView listview;
	ViewPager viewPager;
	public int e;
	public int d;
	LinearLayout secondLayout;
	Button txt_title;
	ArrayList<String> listBM;
	private DataBaseHelper db;
	static int chapterNoImg;
	int chaperCount;
	BibleDetailViewpagerAdapter viewpagerAdapter;
	Boolean isFirstTime;
	Boolean isFromVerse;
	Boolean isFirstverse;
	private int lIntchapter, lIntVerse;

	TextToSpeech tts;

	int getcurrent_book;

	int getcurrent_chapter;

	int getcurrent_verse;
	ImageView btnsettings;
	Boolean animationvisibleCheck;
	private RelativeLayout copy_layout;

	/**
	 * Re-enables the controls disabled while verses were selected, strips the markup the verse
	 * text carries and offers the result to any app that accepts plain text. Failures are only
	 * logged, so nothing is shared and the controls stay enabled.
	 */
	private void Others_share(final String selectverse1)
	{

		try
		{
			mspinnerverse.setEnabled(true);
			spim.setEnabled(true);
			listview.setEnabled(true);
			txt_title.setEnabled(true);
			next_rlayout.setEnabled(true);
			prev_rlayout.setEnabled(true);
			btnsettings.setEnabled(true);
			String strval = getselectverse(selectverse1);
			// The '~' separator and the tags are removed here rather than rendered, because
			// EXTRA_TEXT is sent as plain text and would otherwise show the raw markup.
			strval = strval.replace('~', ' ');
			strval = strval.replace("<font><strong><small>", "");
			strval = strval.replace("</small></strong></font>", "");
			strval = strval.replace("<br/>", "\n");
			strval = strval.replace("</b>", "");
			strval = strval.replace("<br>", "\n");
			strval = strval.replace("<b>", "");
			strval = strval.replace("<b/>", "");
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, strval);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(
					android.content.Intent.EXTRA_SUBJECT,
					getResources().getString(com.firebase.ui.auth.R.string.app_name)
							+ " 3.0");
			startActivity(Intent.createChooser(sendIntent,
					"Share Application "
							+ getResources()
									.getString(com.firebase.ui.auth.R.string.app_name) + " 3.0"));
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Stores a bookmark and rebuilds the pager so the new mark is drawn. It runs on the UI thread
	 * because it calls setAdapter and changes the enabled state of views.
	 */
	private void bookmark_layout(final int pos)
	{
		try
		{
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					
					int vers= pos; // verses to set bookmark
					int vers_count = 0;

					// When a verse was chosen by search, lIntVerse overrides the position passed
					// in; -1 means no searched verse.
					if(lIntVerse!=-1)	// for verses search.
					vers= lIntVerse;
					String strTitle = db.setBookMark(lIntBookId, lIntchapter,
							vers, vers_count);
					// The toast is shown only when toastCount is 1, and toastCount grows on every
					// call, so the message appears on just one call.
					if(toastCount == 1)
					Toast.makeText(getApplicationContext(), strTitle,
							Toast.LENGTH_LONG).show();
					toastCount++;
					// Rows are appended to listBM without clearing it, so repeated calls
					// accumulate entries from earlier calls.
					List<Cursor> Listcursopr = db.getBookMarks();
					try
					{
						for (int i = 0; i < Listcursopr.size(); i++)
						{
							Cursor cursor = Listcursopr.get(i);
							if (cursor.moveToFirst())
								do
								{
									String s = cursor.getString(cursor
											.getColumnIndex("TB"));
									s = s.replace("<br>", "");
									listBM.add(s);
								}
								while (cursor.moveToNext());
						}
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
					try
					{
						ArrayList<ArrayList<String>> listArrayListbmchapter = db
								.getBookMarkChapter();
						for (int i = 0; i < listArrayListbmchapter.size(); i++)
						{
							// Each entry of getBookMarkChapter holds the book id at index 0 and
							// the chapter id at index 1; a verse of -1 asks getBible for the whole
							// chapter.
							int intC = Integer
									.parseInt(listArrayListbmchapter.get(i).get(
											0));
							int ChapId = Integer
									.parseInt(listArrayListbmchapter.get(i).get(
											1));
							Cursor curbmchapter = db.getBible(intC, ChapId, -1);
							if (curbmchapter.moveToFirst())
								do
								{
									String s = curbmchapter
											.getString(curbmchapter
													.getColumnIndex("TB"));
									listBM.add(s);
								}
								while (curbmchapter.moveToNext());
						}
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
					try
					{
						// The pager is rebuilt only when setBookMark returns exactly this text,
						// compared without regard to case. Any other result leaves the current
						// pages as they are.
						if (strTitle.equalsIgnoreCase("Adicionado ao Bookmark"))
						{
							if (viewPager != null)
							{
								Cursor cursor = db.getChapter(lIntBookId);
								ArrayList<String> listBook = new ArrayList<String>();
								ArrayList<String> listVerse = new ArrayList<String>();

								// The current page is saved before setAdapter, which resets the
								// pager, so the reader stays on the same chapter afterwards.
								int intCurrentCount = viewPager
										.getCurrentItem();

								ArrayList<ArrayList<String>> listtempA = null;
								try
								{
								    listtempA = db.getHighLight();
								}
									catch (Exception ex)
									{
										ex.printStackTrace();
									}

									ArrayList<String> lisVerseUpdate = new ArrayList<String>();
									try
									{
										ArrayList<String> listnotes_verse = db.getVerseNotes();
										for (int i = 0; i < listnotes_verse.size(); i++)
										{
											String strVerseid = listnotes_verse.get(i);
											// Note ids have the form "book~chapter~verse". An id
											// with fewer than three parts or with non-numeric
											// parts throws, and the remaining notes are skipped.
											String[] strSplit = strVerseid.split("~");
											Cursor cursor_verse = db.getBible(Integer.parseInt(strSplit[0]),
													Integer.parseInt(strSplit[1]),
													Integer.parseInt(strSplit[2]));
											if (cursor_verse.moveToFirst())
												do
												{
													String strval = cursor_verse.getString(cursor_verse
															.getColumnIndex("NKJ"));
													lisVerseUpdate.add(strval);
												}
												while (cursor_verse.moveToNext());

										}
									}
									catch (Exception ex)
									{
										ex.printStackTrace();
									}

									// Passing -1, -1 means no chapter or verse is pre-selected.
									// The page count comes from the chapter cursor of the current
									// book.
									viewpagerAdapter = new BibleDetailViewpagerAdapter(
											BibleDetailActivity.this,
											cursor.getCount(), listBook, listVerse,
											listBM, -1, -1, 0, listtempA, lisVerseUpdate);
									viewPager.setAdapter(viewpagerAdapter);
									viewPager.setCurrentItem(intCurrentCount);
								
							}
						}
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
					mspinnerverse.setEnabled(true);
					spim.setEnabled(true);
					listview.setEnabled(true);
					txt_title.setEnabled(true);
					next_rlayout.setEnabled(true);
					prev_rlayout.setEnabled(true);
					btnsettings.setEnabled(true);
					animationvisibleCheck = false;
					closeButtons();
					if (viewPager != null)
						viewPager.setEnabled(true);

				}
			});

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Copies the selected verses as plain text. On API 24 and above the FROM_HTML_MODE_LEGACY
	 * overload is used; older releases only have the one-argument form, which is why deprecation
	 * warnings are suppressed.
	 */
	@SuppressWarnings("deprecation")
	private void copy_layout(final String selectverse_copy)
	{
		try
		{

			String strPasteVerse = "";
			int intV = Build.VERSION.SDK_INT;
			if (intV >= 24)
			{
				strPasteVerse += Html.fromHtml(selectverse_copy,
						Html.FROM_HTML_MODE_LEGACY);
			}
			else
			{
				strPasteVerse += Html.fromHtml(selectverse_copy);
			}
			ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			// Html.fromHtml has already turned markup into text, so these replacements only catch
			// tags that survive as literal text, along with the '~' separators.
			strPasteVerse = strPasteVerse.replace('~', ' ');
			strPasteVerse = strPasteVerse.replace("<font><strong><small>", "");
			strPasteVerse = strPasteVerse.replace("</small></strong></font>", "");
			strPasteVerse = strPasteVerse.replace("<br/>", "\n");
			strPasteVerse = strPasteVerse.replace("<b/>", "");
			strPasteVerse = strPasteVerse.replace("<b>", "");
			strPasteVerse = strPasteVerse.replace("</b>", "");
			if (intV >= 11)
			{
				ClipData clip = ClipData
						.newPlainText("text label", strPasteVerse);
				clipboard.setPrimaryClip(clip);
			}
			else
			{
				clipboard.setText(strPasteVerse);
			}
			Toast.makeText(getApplicationContext(), "Copied verse(s).",
					Toast.LENGTH_LONG).show();
			mspinnerverse.setEnabled(true);
			spim.setEnabled(true);
			listview.setEnabled(true);
			txt_title.setEnabled(true);
			next_rlayout.setEnabled(true);
			prev_rlayout.setEnabled(true);
			btnsettings.setEnabled(true);
			// Closes the action buttons only when they are open, so a copy made with them closed
			// does not animate them again.
			if (animationvisibleCheck)
			{
				animationvisibleCheck = false;
				closeButtons();
				if (viewPager != null)
					viewPager.setEnabled(true);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Appends the share footer from MiddlewareInterface. If that throws, the text is returned with
	 * '~' replaced but without the footer.
	 */
	private String getselectverse(String selectverse)
	{
		try
		{
			selectverse = selectverse.replace('~', ' ');
			String s = "" + selectverse;
			selectverse = s + MiddlewareInterface.ShareString(this);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return selectverse;
	}

	/**
	 * Returns the "Version" value, two spaces, then the text of a single verse of the current
	 * chapter, ending in a newline. Returns null when no row matches. It also updates lIntchapter
	 * from the pager as a side effect.
	 */
	private String Select_verse(int pos)
	{
		String strval = null;
		int c_current = -1;
		try
		{
			if (viewPager != null)
			{
				// Without a pager c_current stays -1, and that value is passed to getBibleSelect.
				c_current = viewPager.getCurrentItem() + 1;
				lIntchapter = c_current;
			}
			Cursor cursor = db.getBibleSelect(lIntBookId, c_current, pos);
			if (cursor.getCount() > 0)
			{
				strval = cursor.getString(cursor.getColumnIndex("TB"));
				try
				{
					// If the "Version" column cannot be read, only the verse text is used.
					strval = cursor.getString(cursor.getColumnIndex("Version"))
							+ "  " + strval;
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
				strval = strval.replace('~', ' ');
				strval = strval.replace("<font><strong><small>", "");
				strval = strval.replace("</small></strong></font>", "");
				strval = strval.replace("<br/>", "\n");
				strval = strval.replace("<b/>", "");
				strval = strval.replace("<b>", "");
				strval = strval + "\n";
			}

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return strval;

	}

	/**
	 * Builds a "Book chapter:verse" label, e.g. book 1, page 2, verse 5 gives "<first book name>
	 * 3:5". Returns null on failure.
	 */
	private String Bookchap_Of_Selectverse(int pos)
	{
		String strappend = null;
		try
		{
			String[] str = getResources().getStringArray(R.array.Book); 
			int c_current = viewPager.getCurrentItem() + 1;
			int book = lIntBookId;
			strappend = str[book - 1] + " " + c_current + ":" + pos;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return strappend;
	}

	/**
	 * Same reference as above joined with '~', so it can be split back into book, chapter and
	 * verse. Unlike the label above, it uses lIntchapter rather than the pager position.
	 */
	private String BooknameS(int pos)
	{
		String s = null;
		try
		{
			s = getResources().getStringArray(R.array.Book)[lIntBookId - 1]
					+ "~" + lIntchapter + "~" + pos;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return s;

	}

	/**
	 * Builds the pager for the book in gcursor_chapter and opens page pos - 1, so pos is a 1-based
	 * chapter. gcursor_chapter and secondLayout must be set before this is called.
	 */
	public void addItemsOnSpinner_chapter(int pos)
	{
		try
		{
			viewPager = (ViewPager) findViewById(R.id.viewpager);
			ArrayList<ArrayList<String>> listtempA = new ArrayList<ArrayList<String>>();
			if (MiddlewareInterface.Font_color == 1)
			{
				viewPager.setBackgroundColor(ContextCompat.getColor(this,
						R.color.black));
				secondLayout.setBackgroundColor(ContextCompat.getColor(this,
						R.color.black));
			}
			else if (MiddlewareInterface.Font_color == 0)
			{
				viewPager.setBackgroundColor(ContextCompat.getColor(this,
						R.color.white));
				secondLayout.setBackgroundColor(ContextCompat.getColor(this,
						R.color.white));
			}

			int noofcount = gcursor_chapter.getCount();
			chaperCount = noofcount;
			final ArrayList<String> listBook = new ArrayList<String>();
			final ArrayList<String> listVerse = new ArrayList<String>();
			final ArrayList<String> listBM = new ArrayList<String>();
			final List<Cursor> Listcursopr = db.getBookMarks();
			try
			{
				// These runnables run at once only when called on the UI thread; otherwise they
				// are posted, and listBM, listVerse and lisVerseUpdate may still be empty when the
				// adapter below is built.
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						for (int i = 0; i < Listcursopr.size(); i++)
						{
							Cursor cursor = Listcursopr.get(i);
							if (cursor != null && !cursor.isClosed()
									&& cursor.moveToFirst())
							{
								do
								{
									String s = cursor.getString(cursor
											.getColumnIndex("NKJ"));
									s = s.replace("<br>", "");
									listBM.add(s);
								}
								while (cursor.moveToNext());
							}
						}
					}
				});
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			try
			{
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						ArrayList<ArrayList<String>> listArrayListbmchapter = db
								.getBookMarkChapter();
						for (int i = 0; i < listArrayListbmchapter.size(); i++)
						{
							int intC = Integer
									.parseInt(listArrayListbmchapter.get(i).get(
											0));
							int ChapId = Integer
									.parseInt(listArrayListbmchapter.get(i).get(
											1));
							Cursor curbmchapter = db.getBible(intC, ChapId, -1);
							if (curbmchapter != null
									&& curbmchapter.moveToFirst())
								do
								{
									String s = curbmchapter
											.getString(curbmchapter
													.getColumnIndex("NKJ"));
									listBM.add(s);
								}
								while (curbmchapter.moveToNext());
						}
					}
				});

			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			int intCurrentPosition = pos;
			try
			{
		            listtempA  = db.getHighLight();
			}
				
		     catch (Exception ex)
				{
					ex.printStackTrace();
				}

			final ArrayList<String> lisVerseUpdate = new ArrayList<String>();
			try
			{
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						ArrayList<String> listnotes_verse = db.getVerseNotes();

						for (int i = 0; i < listnotes_verse.size(); i++)
						{
							String strVerseid = listnotes_verse.get(i);
							String[] strSplit = new String[0];
							try
							{
								strSplit = strVerseid.split("~");
							}
							catch (Exception ex)
							{
								ex.printStackTrace();
							}
							// split always returns at least one element, so this guard does not
							// catch ids with fewer than three parts; those throw on strSplit[1] or
							// strSplit[2].
							if (strSplit.length > 0)
							{
								Cursor cursor_verse = db.getBible(Integer
										.parseInt(strSplit[0]), Integer
										.parseInt(strSplit[1]), Integer
										.parseInt(strSplit[2]));
								if (cursor_verse != null
										&& cursor_verse.moveToFirst())
									do
									{
										String strval = cursor_verse
												.getString(cursor_verse
														.getColumnIndex("NKJ"));
										lisVerseUpdate.add(strval);
									}
									while (cursor_verse.moveToNext());
							}
						}
					}
				});
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			
			viewpagerAdapter = new BibleDetailViewpagerAdapter(
					BibleDetailActivity.this, noofcount, listBook, listVerse,
					listBM, intCurrentPosition, lIntflag,
					0,listtempA, lisVerseUpdate);
			viewPager.setAdapter(viewpagerAdapter);
			viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
			{
				@Override
				public void onPageScrollStateChanged(int arg0)
				{
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2)
				{
				
				}

				@Override
				public void onPageSelected(final int position)
				{
					int int_position = position + 1;
					try
					{
						txt_title
								.setText(strbook_name[lIntBookId - 1] + " "
										+ int_position);
						chapterNoImg = int_position;

					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
					try
					{
						SharedPreferences.Editor editor = PreferenceManager
								.getDefaultSharedPreferences(
										BibleDetailActivity.this).edit();
						// Saves the 1-based chapter on each page change, so the last chapter read
						// is stored even if the activity is killed.
						editor.putInt("biblespos", int_position);
						editor.commit();
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				
					try
					{
						
						// When the action buttons are open, setting the adapter again redraws the
						// pages and clears any verse selection; setCurrentItem then restores the
						// page.
						if (animationvisibleCheck)
						{
							animationvisibleCheck = false;
							closeButtons();
							if (viewPager != null)
							{
								viewPager.setEnabled(true);
								viewPager.setAdapter(viewpagerAdapter);
							    viewPager.setCurrentItem(position);
							}
						}
						try
						{
							Log.d("TotalCount",viewpagerAdapter.getCount()+"");
						}catch(Exception e)
						{
							e.printStackTrace();
						}

					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}

				}

			});
			viewPager.setCurrentItem(pos - 1);
			
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}


	/**
	 * Opens a book at a given chapter and verse (all 1-based), e.g. from a verse search. Mode 1
	 * tells the adapter to highlight verseId on page chapterId.
	 */
	public void setSelectedBooks(int bookId, int chapterId, int verseId, int total_chapter)
	{
		try
		{
			this.lIntBookId = bookId;
			isFromVerse = true;
			// The title shows chapter 1 even when chapterId is another chapter; onPageSelected
			// corrects it only if setCurrentItem actually changes the page.
			txt_title.setText(strbook_name[bookId - 1] + " 1");
			chapterNoImg = 1;
			
			int noofcount = total_chapter;
			final ArrayList<String> listBook = new ArrayList<String>();
			ArrayList<String> listVerse = new ArrayList<String>();
			final ArrayList<String> listBM = new ArrayList<String>();
			final List<Cursor> Listcursopr = db.getBookMarks();
			try
			{

				for (int i = 0; i < Listcursopr.size(); i++)
				{
					Cursor cursor = Listcursopr.get(i);
					if (cursor.moveToFirst())
						do
						{
							String s = cursor.getString(cursor
									.getColumnIndex("TB"));
							s = s.replace("<br>", "");
							listBM.add(s);
						}
						while (cursor.moveToNext());
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			ArrayList<ArrayList<String>> listArrayListbmchapter = db
					.getBookMarkChapter();
			// Unlike the bookmark step above, this loop has no try/catch of its own, so a
			// malformed entry aborts the whole method before the adapter is set.
			for (int i = 0; i < listArrayListbmchapter.size(); i++)
			{
				int intC = Integer
						.parseInt(listArrayListbmchapter.get(i).get(0));
				int ChapId = Integer
						.parseInt(listArrayListbmchapter.get(i).get(1));
				Cursor curbmchapter = db.getBible(intC, ChapId, -1);
				if (curbmchapter.moveToFirst())
					do
					{
						String s = curbmchapter.getString(curbmchapter
								.getColumnIndex("TB"));
						listBM.add(s);
					}
					while (curbmchapter.moveToNext());
			}
			try
			{
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
						this).edit();
				editor.putInt("biblespos", chapterId);
				// "biblepos" stores a 0-based book index, while "biblespos" stores a 1-based
				// chapter.
				editor.putInt("biblepos", lIntBookId - 1);
				editor.commit();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		ArrayList<ArrayList<String>> listtempA = null;
		try
		{
			 listtempA  = db.getHighLight();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
			ArrayList<String> lisVerseUpdate = new ArrayList<String>();
			try
			{
				ArrayList<String> listnotes_verse = db.getVerseNotes();
				String[] strSplit = null;

				for (int i = 0; i < listnotes_verse.size(); i++)
				{
					String strVerseid = listnotes_verse.get(i);
					strSplit = strVerseid.split("~");

					Cursor cursor_verse = db.getBible(Integer
							.parseInt(strSplit[0]), Integer
							.parseInt(strSplit[1]), Integer
							.parseInt(strSplit[2]));
					if (cursor_verse.moveToFirst())
						do
						{
							String strval = cursor_verse.getString(cursor_verse
									.getColumnIndex("NKJ"));
							lisVerseUpdate.add(strval);
						}
						while (cursor_verse.moveToNext());
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			viewpagerAdapter = new BibleDetailViewpagerAdapter(
					BibleDetailActivity.this, noofcount, listBook, listVerse,
					listBM, chapterId, verseId, 1,listtempA,
					lisVerseUpdate);
			viewPager.setAdapter(viewpagerAdapter);
			viewPager.setCurrentItem(chapterId - 1);

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Switches to book nbook, which is 1-based, at chapter 1. Values of zero or less leave the
	 * screen unchanged.
	 */
	private void showBible(int nbook)
	{
		isFirstverse = false;
		try
		{
			if (animationvisibleCheck)
			{
				animationvisibleCheck = false;
				closeButtons();
				if (viewPager != null)
					viewPager.setEnabled(true);
			}
			RefreshAds();
			if (nbook > 0)
			{
				this.lIntBookId = nbook;
				txt_title.setText(strbook_name[lIntBookId - 1] + " 1");
				chapterNoImg = 1;
				Cursor chapter_cursor = db.getChapter(nbook);
				// Both cursors are kept in fields so onDestroy can close them. Cursors held before
				// this call are replaced without being closed here.
				Cursor cursor = db.getBible(nbook, 1, -1);
				getcurrent_book = nbook;
				getcurrent_chapter = 1;
				getcurrent_verse = -1;
				gcursor = cursor;
				gcursor_chapter = chapter_cursor;
				setPreference();
				addItemsOnSpinner_chapter(1);

			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public void CallChapterDlg()
	{
		try
		{
			int noofchap = chaperCount;
			String booktitle = strbook_name[lIntBookId - 1];
			Bundle b = new Bundle();
			b.putInt("BNoOfChapter", noofchap);
			b.putString("title", booktitle);
			// Sends the 0-based page index; the chosen chapter comes back in onActivityResult.
			b.putInt("chapnum", viewPager.getCurrentItem());
			startActivityForResult(
					new Intent(this, ChapterActivity.class).putExtras(b), 1);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	@Override
	protected void onDestroy()
	{
		try
		{
			// Cursors are closed before the database, since they depend on its connection.
			super.onDestroy();
			if (gcursor_chapter != null)
			{
				gcursor_chapter.close();
			}
			if (gcursor != null)
			{
				gcursor.close();
			}
			if (db != null)
			{
				db.close();
			}
			if (tts != null)
				tts.stop();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent paramIntent)
	{
		try
		{
			super.onActivityResult(requestCode, resultCode, paramIntent);
			
			// Result code 5 returns a 1-based chapter in "index"; a missing value (-1) or 0 gives
			// a negative page and is ignored.
			if (resultCode == 5)
			{
				try
					{
						int chpter = paramIntent.getIntExtra("index", -1);
						chpter = chpter - 1;
						if (chpter >= 0)
						{
							viewPager.setCurrentItem(chpter);

							isFirstTime = true;
						}
					}
				catch (Exception ex)
					{
						ex.printStackTrace();
					}

			}
			else if (resultCode == 1)
			{
				try
				{
					 	// Result code 1 reads its target from static fields of
					 	// AllBooksChapterVerse rather than from the Intent, so those fields must
					 	// be set before this result arrives.
					 	chaperCount = AllBooksChapterVerse.chapCount;
					  	setSelectedBooks(AllBooksChapterVerse.bookNo,
									AllBooksChapterVerse.chapNo,
									AllBooksChapterVerse.verseNo,
									AllBooksChapterVerse.chapCount);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}


}
