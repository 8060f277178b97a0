/*
 * Runs while the controller is recording and wakes about once a second. When more than 20 details
 * are waiting, it moves them into pendingDetails, then inserts each one through HistoryDatabase
 * between the controller's db beginTransaction and endTransaction. pendingDetails is emptied at
 * the start of every pass.
 */
package com.Jalrofen.DMM.manager;

import com.Jalrofen.DMM.dao.HistoryDatabase;
import com.Jalrofen.DMM.vo.HistoryDetail;

import java.util.List;

/**
 * this task is save all history in database when is list exceed the max number of not save history list.    
 */
final class HistoryFlushTask implements Runnable 
{
	final RecordManager controller;
	
	HistoryFlushTask(RecordManager controller){
		this.controller = controller;
	}
	
	@Override
	public final void run() 
	{
		while(controller.recording){

			HistoryDatabase detailDao = null;
	
			if(controller.pendingDetails != null){
				controller.pendingDetails.clear();
			}
		
		
			if(controller.details.size()>20){

				// The copy and the clear run together while holding the details monitor. The size
				// check above is made before that monitor is taken.
				synchronized (controller.details) {
					controller.pendingDetails.addAll(controller.details);
					controller.details.clear();
				}

				controller.db.beginTransaction();
				detailDao = HistoryDatabase.getInstance();
				for(HistoryDetail detail : (List<HistoryDetail>) controller.pendingDetails){
					detailDao.insert(detail);
				}
				controller.db.endTransaction();
			}
	
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
