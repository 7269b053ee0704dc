/*
 * Loads chat tips, one per line, from the tip file and sends them one at a time through the object
 * passed to the constructor. The constructor loads the list first and then records its size, and
 * sendTip walks the list with index tipIndex.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EduMessageHandler {

	private List tipList = new ArrayList();
	private et serverconfigurationmanager;
	private int elementsInList;
	public boolean longTimeTipDisplayed = false;
	public boolean shortTimeTipDisplayed = false;
	public int counter;
	private int tipIndex;
	public static final int SHORT_TIME_MAX_LOOPS = 2;
	
	public EduMessageHandler(et serverconfigurationmanager){
		
		this.serverconfigurationmanager = serverconfigurationmanager;
		initEduMessageHandler();
		// The size is taken once, right after loading; calling initEduMessageHandler again later
		// reloads tipList but leaves this count unchanged.
		this.elementsInList = tipList.size();
		this.counter = 0;
		this.tipIndex = 0;
	}
	/**
	 * Loads the tips from the tip file, creating the file first if it is missing.
	 */
	public void initEduMessageHandler(){
		
		File tipFile=new File(EduServerSettings.getS().pathTipFile);
		if(!tipFile.exists()){
			EduDataHandler.getS().createFile(EduServerSettings.getS().pathTipFile);
		}
		//Get tips from file
		tipList =  EduDataHandler.getS().readLinesFromFileToList(EduServerSettings.getS().pathTipFile);
	}
	
	public void sendTip(){
		// With three tips, calls send tips 0, 1 and 2; the fourth call sends nothing and resets tipIndex
		// to 0, and the fifth sends tip 0 again. An empty list never sends anything.
		if(tipIndex < elementsInList){
			serverconfigurationmanager.sendChatMessageToAllPlayers((String)tipList.get(tipIndex));
			tipIndex++;
		}
		else {
			tipIndex = 0;
		}
	}
}
