package com.Jalrofen.DMM.utilities;

import android.content.Context;
import android.util.Log;

import org.apache.commons.beanutils.PropertyUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Write the objects of a list to a csv file, with the map giving
 * the property names (keys) and the header titles (values).
 */
public final class CsvWriter {

	File file = null;
	BufferedWriter writer = null;
	private static Context context;
	
	public CsvWriter(Context con){
		context = con;
	}
	
	/**
	 * Describe:To write data to the csv file.
	 */
	public final File writeCsv(List dst,LinkedHashMap src,String path,String filename){
		
		
		try{
			file = new File(path+filename+".csv");
			// Fails when the path has no parent folder; that failure is swallowed below.
			file.getParentFile().mkdir();
			Log.v("csv", "ok");
			File parentFolder = file.getParentFile();
			if(parentFolder!=null&&!parentFolder.exists()){
				parentFolder.mkdirs();
			}
			file.createNewFile();
			
			// Define the buffer size to 1024. 
			writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "utf-8"), 1024);
		
			
			Iterator it1 = src.entrySet().iterator();			
			while(it1.hasNext()){
				Map.Entry index1 = (Map.Entry)it1.next();
				writer.write("\""+index1.getValue().toString()+"\"");
				if(it1.hasNext()){
					writer.write(",");
				}
			}
			
			writer.newLine();
			Iterator it = dst.iterator();
			while(it.hasNext()){
				Object object = it.next();
				Iterator it2 = src.entrySet().iterator();	
				while(it2.hasNext()){
					Map.Entry index2 = (Map.Entry) it2.next();
					
					// A null property value is written as an empty cell.
					Object value = PropertyUtils.getProperty(object, index2.getKey().toString());
					
					
					writer.write("\""+(value == null ? "" : value.toString())+"\"");
					if(it2.hasNext()){
						writer.write(",");
					}
				}

				if(it.hasNext()){
					writer.newLine();
					
				}	
			}
			writer.flush();
				
			}catch(Exception e){
				// Errors are ignored; the file is returned as far as it was written.
			}finally{
				try {
					if(writer != null){
						writer.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			// Returns the File even when creation failed; callers should check its length.
			return file;
	}
}
