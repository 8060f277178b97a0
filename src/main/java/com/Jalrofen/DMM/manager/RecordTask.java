/*
 * Takes one sample per pass while the controller is recording. Each sample gets a numbered name
 * and a tip message and is handed to controller.addDetail. The loop ends after a range change or
 * once recordNumber reaches sampleSize.
 */
package com.Jalrofen.DMM.manager;

/**
 * RecordTask for record reading one at a time.
 */
final class RecordTask implements Runnable 
{
	
	final RecordManager controller;
	
	
	RecordTask(RecordManager controller){
		this.controller = controller;
	}

	
	@Override
	public final void run() 
	{
		while(controller.recording){
			controller.recordNumber++;
			controller.displayValue = controller.currentType + controller.reading + controller.unit;
			// Numbers below 10 get a leading zero, so with fileName "log" sample 7 is "log_07" and
			// sample 12 is "log_12".
			if(controller.recordNumber < 10){
				controller.valueName = controller.fileName +"_0" + controller.recordNumber;
			}else{
				controller.valueName = controller.fileName +"_" + controller.recordNumber;
			}
			controller.tipMessage = "Record(" + controller.recordNumber + ")";
			controller.addDetail();
			
			
		
			// The current sample is still recorded before the loop stops.
			if(controller.rangeChanged){
				controller.recording = false;
				
			}
			
			try {
				if(controller.sampleSize == controller.recordNumber){
					// For example, with a 1-minute timer, a 2000 ms interval and 30 samples, the
					// last sleep is 60000 - 2000 * 29 = 2000 ms.
					if(controller.recordTimerType.equals("Timer")){

						// The actual time for record timer is: 
						// Sleep time = Record Timer - measure interval * (Samples - 1)

						Thread.sleep(controller.recordMinutes*60*1000+controller.recordSeconds*1000-controller.intervalMs* (controller.recordNumber-1));
					}else{
						Thread.sleep(controller.intervalMs);
					}
				}else{
					Thread.sleep(controller.intervalMs);
				}
					
				
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			if(controller.recordNumber == controller.sampleSize){
				controller.recording = false;

			}
				
		}
	}
		
}
