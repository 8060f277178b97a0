/*
 * Main-thread side of the splash animation. Messages 1 to 3 set the matching frame as the splash
 * background. Message 4 stops the animation, opens IDMMGroupActivity and finishes the splash. Any
 * other value, including 0, changes nothing.
 */
package com.Jalrofen.DMM.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class FirstActivityHandler extends Handler {
	final FirstActivity activity ;
	FirstActivityHandler(FirstActivity a){
		activity = a;
	}
   @Override
   public void handleMessage(Message msg) {

       switch (msg.what) {
           case 1:


                activity.splashView.setBackgroundDrawable(activity.frames[1]);
       		 
               break;
           case 2:
        	   
 				activity.splashView.setBackgroundDrawable(activity.frames[2]);
               break;
           case 3:
        	   
        	   activity.splashView.setBackgroundDrawable(activity.frames[3]);

               break; 
           case 4: 
 			  // Clearing animating first ends the runnable's while loop at its next check, so
 			  // frames stop being posted.
 			  activity.animating = false;
 			  Intent intent = new Intent();
 			  intent.setClass(activity,IDMMGroupActivity.class);
 			  activity.startActivity(intent);
 			  activity.finish();
           // Case 4 falls through to here, which only breaks.
           default:
               break;

       } 

   } 
   }
