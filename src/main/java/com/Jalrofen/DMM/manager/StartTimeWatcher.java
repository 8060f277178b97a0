/*
 * Polls every 100 ms while alarmStarted is set. It compares the clock's hour and minute with the
 * controller's start fields. On a match it clears the alarm, sets recording, and starts a
 * RecordTask thread and a HistoryFlushTask thread.
 */
package com.Jalrofen.DMM.manager;

import java.util.Date;

/**
 * StartTimeWatcher use to watching start timer with current time.
 */
final class StartTimeWatcher implements Runnable 
{
	final RecordManager controller;
	
	
	StartTimeWatcher(RecordManager controller){
		this.controller = controller;
	}
	
	
	@Override
	public final void run() 
	{
		while(controller.alarmStarted){

			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			controller.currentTime = new Date(System.currentTimeMillis()); 
			controller.currentHour = controller.currentTime.getHours();
			controller.currentMinute = controller.currentTime.getMinutes();
		
			// The current hour is matched against startMinutes, and the current minute against
			// startSeconds.
			if(controller.currentHour == controller.startMinutes && controller.currentMinute == controller.startSeconds){
				controller.timerDone = false;
				controller.alarmStarted = false;
				controller.recording = true;

				if(controller.recordTimerType.equals("Timer")){

					// The sample count is the timer length in seconds divided by the interval in
					// seconds, rounded up. For example, 95 s with a 2000 ms interval gives 47,
					// plus one for the remainder, so 48.
					controller.sampleSize = Math.abs((controller.recordMinutes*60+controller.recordSeconds)/ (controller.intervalMs/1000));
					if((controller.recordMinutes*60+controller.recordSeconds)%(controller.intervalMs/1000) != 0){
						controller.sampleSize++;
					}
				
					new Thread(new RecordTask(controller)).start();
					new Thread(new HistoryFlushTask(controller)).start();
					
				}else{

					new Thread(new RecordTask(controller)).start();
					new Thread(new HistoryFlushTask(controller)).start();
				}
			}
	
		}
	
	}
	
}
