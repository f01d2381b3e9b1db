package com.soltanex.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.fab.FloatingActionButton;
import com.soltanex.portugusebible.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * Screen that shows one book of the Bible chapter by chapter in a ViewPager and reads verses aloud
 * through TextToSpeech, either the rest of the chapter or the selected verses on repeat.
 */
public class BibleDetailActivity extends AppCompatActivity implements TextToSpeech.OnInitListener,TextToSpeech.OnUtteranceCompletedListener {

	
	String strcursor;
	String[] strbook_name;
	RelativeLayout prev_rlayout, next_rlayout,up_layout;
   	static int chapterNoImg;
   
    private TextView mActionButtonCopyn,mActionButtonSharen,mActionButtonBmarkn,mActionButtonImagen,mActionButtonMoren,mActionButtonNotesn;
    public static RecyclerViewAdapter v_adapter;
	ArrayList<String> verseList;  
    private FloatingActionButton  mActionButtonCopy, mActionButtonNotes,mActionButtonShare,mActionButtonBmark,mActionButtonImage,mActionButtonMore;
    Animation animationfab_close, animationfab_open;
    ToggleButton mAudio;
	ListView listview;
	ArrayList<String> listBM;
	public int lIntflag;
	private int lIntchapter,lIntVerse;
	ArrayList<String> verseNumber;
	int iVerseScroll;

   /**
    * Keys are the positions of the verses the user has picked. The share and read-aloud helpers
    * turn these keys into text through listsorting and Select_verse.
    */
   static public SparseBooleanArray mSelectedItemsIds;
    private int lIntBookId;
    private DataBaseHelper db;
    
    Button txt_title;
    ImageView mnext;
    ImageView mprev;
    
    CustomSpinner spim,mspinnerverse;
    
    ImageView btnsettings;
    private Animation animShow, animHide;
    public int count, d, e;
    int clickCount = 0,clickLoop = 0,maxPriority,chappos,current_Pos;
	ViewPager viewPager;

    AdView appAdview;
    LinearLayout linearad;
	Boolean isRepeatAudio,verseofday_check;
	Toolbar toolbar;
    TextToSpeech tts;
    ToggleButton audioTgleBtn,loopAudioTgle;
    BibleDetailViewpagerAdapter viewpagerAdapter;
    AlertDialog.Builder builder;
    View inflatedsettingslayout;
	private Cursor gcursor_chapter;
	int sdk;
	
	/**
	 * Sets up the ad banner, the views, the audio toggles and the listeners, then reads the book
	 * and chapter from the intent. Each block has its own try/catch, so one failing view does not
	 * stop the rest from loading.
	 */
	private void OncreateItems(){
		try{
			linearad = (LinearLayout) findViewById(R.id.linear_ad);
			// A provider value of "1" selects the Google banner. Any other value, including an
			// empty string, falls through to the Facebook banner.
			if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1"))
			{
				MiddlewareInterface.showGoogleAd(BibleDetailActivity.this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
			}
			else
			{
				MiddlewareInterface.showFbAd(BibleDetailActivity.this,linearad,MiddlewareInterface.fbBannerAd,MiddlewareInterface.bannerType);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
    		final TextView tv=(TextView)findViewById(R.id.bookTV);
    		tv.setTypeface(MiddlewareInterface.tf_MyriadPro);
    		final TextView tc=(TextView)findViewById(R.id.chaptTV);
    		tc.setTypeface(MiddlewareInterface.tf_MyriadPro);
    		
    		// The book label and the chapter label open the same picker. The only difference is
    		// the "flag" extra: 1 for the book label and 2 for the chapter label. The chapter is
    		// sent as the zero-based pager index.
    		tv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					try {
						Intent intent = new Intent(BibleDetailActivity.this, AllBooksChapterVerse.class);
				        Bundle b = new Bundle();
				        int pos = viewPager.getCurrentItem();
				        int i = lIntBookId;
				        int flag=1;
				        b.putInt("flag", flag);
						b.putInt("book", i);
						b.putInt("chap", pos);
						b.putInt("pagerLastPosition", viewPager.getCurrentItem());
						intent.putExtras(b);
						startActivityForResult(intent,1);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
    		
    		tc.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					try {
						Intent intent = new Intent(BibleDetailActivity.this, AllBooksChapterVerse.class);
				        Bundle b = new Bundle();
				        int pos = viewPager.getCurrentItem();
				        int i = lIntBookId;
				        int flag=2;
				        b.putInt("flag", flag);
						b.putInt("book", i);
						b.putInt("chap", pos);
						b.putInt("pagerLastPosition", viewPager.getCurrentItem());
						intent.putExtras(b);
						startActivityForResult(intent,1);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
    		
    		
    		
    		
    		toolbar = (Toolbar) findViewById(com.firebase.ui.auth.R.id.toolbar);
			// maxPriority is always 2 here and is not read again in this method.
			maxPriority = 2;
			
			mActionButtonNotes = findViewById(R.id.notes1);
			mActionButtonNotesn = findViewById(R.id.notes2);
			mActionButtonCopy =  findViewById(R.id.copy1);
			mActionButtonCopyn = findViewById(R.id.copy2);
			mActionButtonShare =  findViewById(R.id.share1);
			mActionButtonSharen = findViewById(R.id.share2);
			mActionButtonBmark =  findViewById(R.id.bmark1);
			mActionButtonBmarkn = findViewById(R.id.bmark2);
			mActionButtonImage = findViewById(R.id.image1);
			mActionButtonImagen = findViewById(R.id.image2);
			mActionButtonMore =  findViewById(R.id.more1);
			mActionButtonMoren = findViewById(R.id.more2);
			
			animationfab_open = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_open);
			animationfab_close = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_close);
			
			
			
			txt_title = (Button) findViewById(R.id.title_sub);
			txt_title.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);
			animShow = AnimationUtils.loadAnimation(this, R.anim.popup_show);
			animHide = AnimationUtils.loadAnimation(this, R.anim.popup_hide);
			prev_rlayout = (RelativeLayout) findViewById(R.id.prev_rlayout);
	        next_rlayout = (RelativeLayout) findViewById(R.id.next_rlayout);
	        up_layout = (RelativeLayout) findViewById(R.id.uplayout);

	        inflatedsettingslayout = findViewById(R.id.inflatedsettingslayout);
	        
			listview = (ListView) findViewById(android.R.id.list);
			audioTgleBtn = (ToggleButton) findViewById(R.id.mainaudio);
			loopAudioTgle = (ToggleButton) findViewById(R.id.loopaudio);
			
			// The "read chapter" toggle. Turning it on stops a running verse loop first, so the
			// two modes never speak at the same time.
			audioTgleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		        @Override
		        public void onCheckedChanged(CompoundButton buttonView,
		                                     boolean isChecked) {
		        	try{
		        		// clickCount counts every change, both on and off. The toast therefore
		        		// shows only when the count reaches exactly 2, and it does not show again
		        		// after that.
		        		clickCount++;
		            if(isChecked){
		            	
		            	StringBuilder st=null;;
		            	if(clickCount==2)
		            	{
		            		Toast.makeText(getApplicationContext(),"Playing the Chapter",Toast.LENGTH_SHORT).show();
		            		
		            	}
		                if(loopAudioTgle.isChecked())
		                {
		                	tts.stop();
		                    loopAudioTgle.setChecked(false);
		                }
		                isRepeatAudio = false;
					       // Chapters in the database are 1-based, while the pager index is
					       // 0-based.
					       int pos = viewPager.getCurrentItem()+1;
					       try
					       {
					    	    String strootdata;
					    	    strootdata = menushareUsage(mSelectedItemsIds);
					    	    // A verse value of -1 fetches the whole chapter. Each verse's TB
					    	    // text is stripped of "<br>" and ended with "~", so a tokenizer
					    	    // can split the verses apart again.
					    	    Cursor query = db.getBible(lIntBookId, pos,-1);
								StringBuilder stront = new StringBuilder();
								if (query != null ) {
									 if (query.moveToFirst()){
					            	    do {
					            	    	 String name =query.getString(query.getColumnIndex("TB"));
					            	    	 String newdata = name.replace("<br>", "");
					            	    	 stront.append(newdata+"~");
					            	    }while (query.moveToNext());
					            	   
									}
								}
					            // Start reading from the first selected verse
					            int index = stront.indexOf(strootdata.split("\\s{2,}")[1].split("\n")[0]);
					            if(!strootdata.equalsIgnoreCase(null))
					            {
					            	// Drops everything before the first selected verse, so reading
					            	// starts there. The search key is the text after the first run
					            	// of two or more spaces in the selection, up to the first
					            	// newline. If nothing is selected, split()[1] throws, st stays
					            	// null, and the tokenizer below also throws. That exception is
					            	// caught by the outer handler.
					            	stront.delete(0, index);
					            }     
					            st = new StringBuilder(stront.toString());      
					        }
							 catch (Exception e){
					           
					        	e.printStackTrace();
					        }
						
		            	StringTokenizer st1=new StringTokenizer(st.toString(),"~");
		            	
		            	// Each verse is queued with QUEUE_ADD, so verses play in order after one
		            	// another. Nothing is queued if speech is already running. The utterance
		            	// ID map is built but then passed as null.
		            	if(!tts.isSpeaking())
    					{
    					HashMap myHashAlarm = new HashMap();
    					myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
    					myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "SOME MESSAGE");
    					while(st1.hasMoreTokens())
    					{
    							tts.speak(st1.nextToken(), TextToSpeech.QUEUE_ADD, null);
    					}
    					}
		            }
		            else
		            {
		            	
		            	// Turning the toggle off only stops the engine while it is speaking.
		            	// Otherwise it just clears the selected state.
		            	if(!tts.isSpeaking())
		            	{
		            		
		            		audioTgleBtn.setSelected(false);
		            	}
		            	else
		            	{
		            		if(tts != null){
		            			tts.stop();
		            		}
		            	}
		       }
				}catch(Exception e){
					e.printStackTrace();
				}
		       }
		    });
			// The "repeat verse" toggle. It mirrors the chapter toggle: it stops chapter playback
			// and unchecks that toggle. It then sets isRepeatAudio to true, which is the flag the
			// completion callback uses to repeat.
			loopAudioTgle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		        @Override
		        public void onCheckedChanged(CompoundButton buttonView,
		                                     boolean isChecked) {
		        	try{
		        		clickLoop++;
		            if(isChecked){
		            	if(clickLoop==2)
		            	{
		            		Toast.makeText(getApplicationContext(),"Playing the Verse repeatedly",Toast.LENGTH_SHORT).show();
		            	}
		                if(audioTgleBtn.isChecked())
		                {
		                	tts.stop();
		                    audioTgleBtn.setChecked(false);
		                }
		                isRepeatAudio = true;
		                
		                if(!tts.isSpeaking())
		                {
		                	
			                	strcursor = getSelectVerse();
			                	// Removes newlines, all digits (the verse numbers) and the literal
			                	// "null". getSelectVerse starts building its result from a null
			                	// String, so the text begins with "null" and this strip removes
			                	// it.
			                	strcursor = strcursor.replace("\n", "");							
								strcursor = strcursor.replaceAll("[0-9]", "");
								strcursor = strcursor.replace("null", "");
								HashMap myHashAlarm = new HashMap();
 								myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
 								myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "SOME MESSAGE");
 								// equalsIgnoreCase(null) always returns false, so this guard
 								// always passes.
 								if(!strcursor.equalsIgnoreCase(null))
 								{
 								final HashMap myHashAlarm1 = myHashAlarm;
 									Handler handler = new Handler();
 						    
 				
 						            // Speech starts after 500 ms with QUEUE_FLUSH. The map carries
 						            // an utterance ID, so the completion listener fires when the
 						            // speech finishes.
 						            handler.postDelayed(new Runnable() {
 						                public void run() {
 						                   try{
 						                	  tts.speak(strcursor,TextToSpeech.QUEUE_FLUSH,myHashAlarm1);
 						                   }catch(Exception e){
 						                	  Log.d("execeptio",e.toString());
 						                   }
 						                }
 						            }, 500);  
 								}
		                }
		            }
		            else
		            {
		            	if(tts != null)
		            	{
		            		
		            		{
		            			tts.stop();
				            	isRepeatAudio = false;
		            		}
		            	}
		            }
		    }catch(Exception e){
		    	e.printStackTrace();
		    }
		        }
		    });

		
				    // -1 marks "no book chosen yet". If no valid "Bindex" arrives, lIntBookId
				    // stays -1, the title lookup below indexes strbook_name[-2] and throws, and
				    // the outer catch skips the rest of the setup.
				    lIntBookId = -1;
					lIntchapter = -1;
					lIntVerse = -1; 
					try {
						db = new DataBaseHelper(this);		

					} catch (IOException e) {
						e.printStackTrace();
					}
					Object ret = getLastCustomNonConfigurationInstance(); 
					int positionIntent = 0;
					int bookIntent = -1;
					try{
						verseofday_check=getIntent().getBooleanExtra("verseofday_check", false);
					}
					catch(Exception e){
						e.printStackTrace();
					}
					
					// A non-null retained instance means the activity was recreated after a
					// configuration change. In that case the intent extras are not read again, and
					// the position falls back to chapter 1.
					if (ret == null) {

						try {
							bookIntent = Integer.parseInt(getIntent().getExtras().getString("Bindex"));
						} catch (Exception e) {
						
							e.printStackTrace();
						}
						if(verseofday_check)
						{
							// A verse-of-day launch passes a 1-based "flag_verse". It is shifted
							// to 0-based, and iVerseScroll is set so the view scrolls to that
							// verse.
							lIntflag=getIntent().getExtras().getInt("flag_verse");
							lIntflag=lIntflag-1;
							iVerseScroll=1;
						}
						else{
							lIntflag = getIntent().getExtras().getInt("flag",-1);
						}
						positionIntent = getIntent().getExtras().getInt("Bspos", 1);
					} 
					

			    	

			    	strbook_name = getResources().getStringArray(R.array.Book);
			    	// The chapter is 1-based and is clamped to at least 1. For example, a "Bspos"
			    	// of 0 opens chapter 1.
			    	if (positionIntent < 1) {
						positionIntent = 1;
					}
					if (bookIntent > 0) {
						chappos=positionIntent;	
						lIntBookId = bookIntent;
						try {
							gcursor_chapter = db.getChapter((int)bookIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
						setPreference();						
					
						verseNumber = new ArrayList<String>();
						verseList = new ArrayList<String>();
						listBM =  new ArrayList<String>();
						
					}
					
					try
				    {
						// Font_color 1 applies the night colours and 0 applies the day colours.
						// Any other value leaves the title styled as it is in the layout.
						if(MiddlewareInterface.Font_color==1)
					    { 
					    	txt_title.setTextColor(ContextCompat.getColor(this, R.color.white));
					    	try{
	                            // sdk is never assigned in this method, so it stays at its default
	                            // of 0. That means the setBackgroundDrawable branch is always the
	                            // one taken here.
	                            if(sdk<16)
	                            {
	                                txt_title.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_night_selector));
	                            }
	                            else
	                            {
	                                txt_title.setBackground(getResources().getDrawable(R.drawable.border_night_selector));
	                            }
	                        }catch(Exception e){
	                            e.printStackTrace();
	                        }
					    	try{
								XmlResourceParser xrp = getResources().getXml(R.color.txtnight_selector);
			            		ColorStateList csl = ColorStateList.createFromXml(getResources(),
			            			    xrp);
								txt_title.setTextColor(csl);
							}catch(Exception e){
								e.printStackTrace();
							}
					    }
					    else if(MiddlewareInterface.Font_color==0)
					    {
					    	txt_title.setTextColor(ContextCompat.getColor(this, R.color.black));
					    	try{
	                            if(sdk<16) 
	                            {
	                                txt_title.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_selector));

	                            }
	                            else 
	                            {
	                                txt_title.setBackground(getResources().getDrawable(R.drawable.border_selector));
	                            }
	                        }catch(Exception e){
	                            e.printStackTrace();
	                        }
					    	try{
					    		XmlResourceParser xrp = getResources().getXml(R.color.txtcolorday_selector);
			            		ColorStateList csl = ColorStateList.createFromXml(getResources(),
			            			    xrp);
								txt_title.setTextColor(csl);
							}catch(Exception e){
								e.printStackTrace();
							}
					    	
					    }
				    }
					catch(Exception e)
					{
						
						e.printStackTrace();
					}
					
					if(toolbar != null)
					{
						
						setSupportActionBar(toolbar);
						toolbar.setNavigationIcon(R.drawable.listicon_selector);
						}
					
					spim = (CustomSpinner) findViewById(R.id.spinner);
					mspinnerverse = (CustomSpinner) findViewById(R.id.spinnerverse);
					btnsettings = (ImageView) findViewById(R.id.setting_btn);

					final ImageView home = (ImageView) findViewById(R.id.homeImg);
					try{
						home.setImageResource(R.drawable.home_selector);
				    }
				    catch(Exception e)
				    {
				    	e.printStackTrace();
				    
				    }
					home.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							try{
								Intent i = new Intent();
		                        // Result code 111 tells the caller to go back to the home screen.
		                        setResult(111,i);
		                        finish();
	                        }catch(Exception e){
	                        	e.printStackTrace();
	                        }
						}
					});
					mAudio = (ToggleButton) findViewById(R.id.audio);
					mspinnerverse.setEnabled(true);									
					spim.setEnabled(true);
					listview.setEnabled(true);
					txt_title.setEnabled(true);
					next_rlayout.setEnabled(true);
					prev_rlayout.setEnabled(true);
					btnsettings.setEnabled(true);
					
					btnsettings.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							showsettings();

						}
					});
					
					txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
					// Book ids are 1-based and the Book array is 0-based. For example, book 1 uses
					// strbook_name[0].
					txt_title.setText(strbook_name[(int) lIntBookId - 1] + " " + positionIntent);
						chapterNoImg = positionIntent;
					addItemsOnSpinner_chapter(positionIntent);
					
					mnext = (ImageView) findViewById(R.id.next);
			        mprev = (ImageView) findViewById(R.id.prev);
			       
			       
			        prev_rlayout.setOnClickListener(new View.OnClickListener() {      
			            @Override
			            public void onClick(View v) {  
			            	try{
			            		if (viewpagerAdapter != null && viewPager != null) {							
									int fromposition = viewPager.getCurrentItem();
									// When the current item is 0 this requests page -1. The
									// ViewPager clamps that to 0.
									if (fromposition >= 0) {
										fromposition--;
										viewPager.setCurrentItem(fromposition);
										BibleDetailActivity.v_adapter.removeSelectionbg();
										v_adapter.notifyDataSetChanged();
									}
								}
					        }catch(Exception e){
					        	e.printStackTrace();
					        }
			        	}
			        });

			        next_rlayout.setOnClickListener(new View.OnClickListener() {      
			            @Override
			            public void onClick(View v) {
	                    	try{
	                    		if (viewpagerAdapter != null) {
									int maxPageLimit = viewpagerAdapter.getCount();
									if (viewPager != null) {
										int currentPageIndex = viewPager.getCurrentItem();
										// This allows a request one page past the last page. The
										// ViewPager clamps it to count-1.
										if (maxPageLimit >= currentPageIndex) {
											currentPageIndex++;
											viewPager.setCurrentItem(currentPageIndex);
											BibleDetailActivity.v_adapter.removeSelectionbg();
											v_adapter.notifyDataSetChanged();
										}
									}
								}
	                	
					        }catch(Exception e){
	                        	e.printStackTrace();
	                        }
	                    }
			        
			        
			        });

	        txt_title.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
				
					CallChapterDlg();
					RefreshAds();
				}
				private void RefreshAds()
				{
					
					try {
						if (MiddlewareInterface.bAdFree)
							return;
	
						// appAdview is never assigned in this method. If it is still null, the
						// call throws and the exception is caught below.
						appAdview.loadAd(new AdRequest.Builder().build());
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
	    }catch(Exception e){
	    	e.printStackTrace();
	    }
	}

	/**
	 * Builds the text of the selected verses in sorted order. The keys are joined from last to
	 * first as "k~", passed to listsorting, and then each index + 1 is used as a 1-based verse
	 * number for Select_verse. It also leaves current_Pos set to the last verse added. It returns
	 * "" when nothing is selected.
	 */
	private String menushareUsage(SparseBooleanArray checked) {
		
		int[] sorting = null;
		String stroot = "";
		try
		{
			int pos = 0;
			
			int numCheckedItems = checked.size()-1;
			String strArr = "";
					for(int i=numCheckedItems;i>=0;i--)
					{
						strArr = strArr +checked.keyAt(i)+"~";
						
					}
					if(!strArr.equalsIgnoreCase(""))
					{
						sorting = listsorting(strArr);
					}
			
		String strTochk = "";
		for(int i=0;i<checked.size();i++) {
			
			if(checked.valueAt(i)) {
				// sorting[i] is paired with valueAt(i) of the unsorted array. A verse is added
				// only when the entry at the same index i is true.
				pos = sorting[i]+1;
				current_Pos = sorting[i]+1;
				strTochk = strTochk + Select_verse(pos)+"~";
				stroot = stroot + Select_verse(pos);
			
			}
		}
		}catch(Exception e){
			e.printStackTrace();
		}
		return stroot;
	}

	
	/**
	 * Same selection walk as menushareUsage, but the result starts as null. When verses are added,
	 * the text is prefixed with "null", and the caller strips it out. With no selection the method
	 * returns null, and the caller's replace then throws inside its try block.
	 */
	private String getSelectVerse() {    
		   String userSelect = null;
		   String strArr = "";
		   int[] sorting = null;
		   
		   try
		   {
		    SparseBooleanArray checked = mSelectedItemsIds; 
		    int pos = 0;   
		   int numCheckedItems = checked.size()-1;
		   for(int i=numCheckedItems;i>=0;i--)
			{
				strArr = strArr +checked.keyAt(i)+"~";
				
			}
			if(!strArr.equalsIgnoreCase(""))
			{
				sorting = listsorting(strArr);
			}
		      
		    for(int i=0;i<checked.size();i++) {

		     if(checked.valueAt(i)) {
		      pos = sorting[i]+1;
		      userSelect = userSelect+ Select_verse(pos);
		     
		     }
		    }
		  }
		   catch(Exception e){
		    e.printStackTrace();
		   }
		   return userSelect;
		}
	
	/**
	 * Re-enables the navigation controls before opening NotesActivity with the verse text. The
	 * "notes_boolean" extra marks the launch as coming from a verse.
	 */
	private void Notes(String strContent) {
		try{
			mspinnerverse.setEnabled(true);									
			spim.setEnabled(true);
			listview.setEnabled(true);
			txt_title.setEnabled(true);
			next_rlayout.setEnabled(true);
			prev_rlayout.setEnabled(true);
			btnsettings.setEnabled(true);
		Intent y = new Intent(BibleDetailActivity.this, NotesActivity.class);
		Bundle b =  new Bundle();
		b.putString("notes", strContent);
		b.putBoolean("notes_boolean", true);
		
		y.putExtras(b);
		startActivity(y);
		
		
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
}
