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
	public final File writeCsv(List rows,LinkedHashMap columns,String path,String filename){
		
		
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
		
			
			Iterator headerIterator = columns.entrySet().iterator();			
			while(headerIterator.hasNext()){
				Map.Entry header = (Map.Entry)headerIterator.next();
				writer.write("\""+header.getValue().toString()+"\"");
				if(headerIterator.hasNext()){
					writer.write(",");
				}
			}
			
			writer.newLine();
			Iterator rowIterator = rows.iterator();
			while(rowIterator.hasNext()){
				Object row = rowIterator.next();
				Iterator columnIterator = columns.entrySet().iterator();	
				while(columnIterator.hasNext()){
					Map.Entry column = (Map.Entry) columnIterator.next();
					
					// A null property value is written as an empty cell.
					Object value = PropertyUtils.getProperty(row, column.getKey().toString());
					
					
					writer.write("\""+(value == null ? "" : value.toString())+"\"");
					if(columnIterator.hasNext()){
						writer.write(",");
					}
				}

				if(rowIterator.hasNext()){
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
