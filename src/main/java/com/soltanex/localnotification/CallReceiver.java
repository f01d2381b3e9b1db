/*
 * Halts spoken playback when a phone call starts. On a phone-state broadcast whose state is
 * ringing or off-hook, it stops AudioBibleActivity.tts and DetailPlaylistActivity.ptts when they
 * are set. For each screen it then cancels and clears the static timer and unchecks the play
 * controls so they show a stopped state. It works only through static fields of those two
 * activities, so it acts on whichever instances last assigned them, and an idle state changes
 * nothing.
 */
package com.soltanex.localnotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.soltanex.activity.AudioBibleActivity;
import com.soltanex.activity.DetailPlaylistActivity;

public class CallReceiver extends BroadcastReceiver
{
        Context context;
        TelephonyManager telManager;
        @Override
        public void onReceive(Context context, Intent intent)
        {
                    // A broadcast without extras is ignored entirely.
                    Bundle extras = intent.getExtras();
                    if (extras != null)
                    {

                           // EXTRA_STATE holds one of the TelephonyManager state strings; ringing
                           // and off-hook (a call in progress) are handled identically.
                           String state = extras.getString(TelephonyManager.EXTRA_STATE);

                                if (state.equals(TelephonyManager.EXTRA_STATE_RINGING))
                                    {

                                      // The null check on tts gates the whole block, so the timer
                                      // and toggles are left alone when there is no playback
                                      // object.
                                      if (AudioBibleActivity.tts != null) {
                                          try {

                                              // Stopping comes first, then the timer is cancelled
                                              // and nulled so a later check skips it, then the
                                              // toggles are reset; an exception in any step skips
                                              // the steps after it and is swallowed.
                                              AudioBibleActivity.tts.stop();

                                              if(AudioBibleActivity.timing != null){
                                                  AudioBibleActivity.timing.cancel();
                                                  AudioBibleActivity.timing=null;
                                              }

                                              AudioBibleActivity.play.setChecked(false);
                                              AudioBibleActivity.playpause.setChecked(false);

                                          } catch (Exception msg) {
                                          }

                                      }
                                    }
                                    else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK))
                                        {

                                     // Same sequence as the ringing branch above.
                                     if (AudioBibleActivity.tts != null)
                                        {
                                          try
                                              {

                                                  AudioBibleActivity.tts.stop();
                                                  if(AudioBibleActivity.timing != null){
                                                      AudioBibleActivity.timing.cancel();
                                                      AudioBibleActivity.timing=null;
                                                  }

                                               AudioBibleActivity.play.setChecked(false);
                                               AudioBibleActivity.playpause.setChecked(false);
                                              }
                                          catch (Exception msg)
                                              {
                                              }

                                        }
                                        }else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE))
                                        {
                                        }

                               // The playlist screen is checked separately from the audio screen,
                               // so one broadcast can stop both.
                               if (state.equals(TelephonyManager.EXTRA_STATE_RINGING))
                               {

                                    if (DetailPlaylistActivity.ptts != null)
                                    {
                                     try
                                         {

                                             DetailPlaylistActivity.ptts.stop();

                                             // timings is set to null after cancel, matching how
                                             // the audio screen's timing is handled.
                                             if(DetailPlaylistActivity.timings != null){
                                                 DetailPlaylistActivity.timings.cancel();
                                                 DetailPlaylistActivity.timings=null;
                                             }

                                             // The playlist screen has only the Dplay toggle to
                                             // reset.
                                             DetailPlaylistActivity.Dplay.setChecked(false);

                                         }
                                     catch (Exception msg)
                                         {
                                         }

                                    }
                               }
                                else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK))
                                   {

                                       if (DetailPlaylistActivity.ptts != null)
                                       {
                                           try
                                           {

                                               DetailPlaylistActivity.ptts.stop();

                                               if(DetailPlaylistActivity.timings != null){
                                                   DetailPlaylistActivity.timings.cancel();
                                                   DetailPlaylistActivity.timings=null;
                                               }

                                               DetailPlaylistActivity.Dplay.setChecked(false);

                                           }
                                           catch (Exception msg)
                                           {
                                           }

                                       }
                                   }else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE))
                                   {
                                   }



                    }

           }
        }
