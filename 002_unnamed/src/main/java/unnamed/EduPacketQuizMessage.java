/*
 * Holds one quiz question as ten strings: ID, title, text, answer count, five answers and a
 * location, all sent as UTF strings in that order. The array constructor parses the question data
 * and fills unused answer slots with empty strings. For a count of "0", it instead takes the
 * answer from the first line of the question locations file. Every field starts as an empty
 * string, so unset fields are written as empty strings.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores the data of an individual question with string data
 *
 */
public class EduPacketQuizMessage extends db {
	
	protected String questionID = "";
	protected String questionTitle = "";
	protected String questionText = "";
	protected String questionNumAnswers = "";
	protected String questionAnswer1 = "";
	protected String questionAnswer2 = "";
	protected String questionAnswer3 = "";
	protected String questionAnswer4 = "";
	protected String questionAnswer5 = "";
	protected String location = "";
	
	public EduPacketQuizMessage() {
		
	}
	
	public EduPacketQuizMessage(String id, String title, String text, String num, String q1, String q2, String q3, String q4, String q5, String loc){
		this.questionID = id;
		this.questionTitle = title;
		this.questionText = text;
		this.questionNumAnswers = num;
		this.questionAnswer1 = q1;
		this.questionAnswer2 = q2;
		this.questionAnswer3 = q3;
		this.questionAnswer4 = q4;
		this.questionAnswer5 = q5;
		this.location = loc;
	}
	
	/* *
	 * @param String[] list - the question data: id, title, text, number of answers, then the answers
	 * @param String location - the end of the question location
	 * 
	 * sets contents of class according to the contents of the list provided
	 * 
	 * */
	public EduPacketQuizMessage(String[] list, String location){
		//if statement checks that the provided list is not null and does not hold just one element
		if(list !=null && list.length != 1){
			// The array needs at least four entries for these reads, plus one per answer counted
			// below, up to five.
			this.questionID = list[0];
			this.questionTitle = list[1];
			this.questionText = list[2];
			this.questionNumAnswers = list[3];
			
			// The count is compared as text, so only the exact string "0" takes the
			// fill-in-the-blank branch. Any other count is parsed with Integer.parseInt below,
			// which throws NumberFormatException for non-numeric text.
			if(!this.questionNumAnswers.equals("0")){ //if loop checks whether or not the question is a fill in the blank (fill in the blank questions have zero answers before the fill in the blank answers)
				//question isn't fill in the blank, likely a freeform or multiple choice, so we take the list from beginning + 4 to the appropriate list spot depending on how many answers are provided
				List questionAnswerList = new ArrayList(); //list to hold the answers
				// Always makes five slots: the first min(count, 5) take list[4] onward and the
				// rest are empty. With count "2" and list {"7","T","Q","2","A","B"}, the answers
				// become "A", "B", "", "", "". A negative count leaves all five empty, and a count
				// above five uses only list[4] to list[8].
				for(int i = 0; i < 5; i++){
					if(i < Integer.parseInt(this.questionNumAnswers)){ //add actual answer if appropriate
						questionAnswerList.add(i, list[4+i]);
					} 
					else { //pad the unused answers with empty strings
						questionAnswerList.add(i, "");
					}
				}
				//sets elements of questionAnswerList as question answers
				this.questionAnswer1 = (String) questionAnswerList.get(0); 
				this.questionAnswer2 = (String) questionAnswerList.get(1);
				this.questionAnswer3 = (String) questionAnswerList.get(2);
				this.questionAnswer4 = (String) questionAnswerList.get(3);
				this.questionAnswer5 = (String) questionAnswerList.get(4);
			} 
			//fill in the blank question
			else if(this.questionNumAnswers.equals("0")){
					// This block's line of the question locations file is split at commas; a value
					// such as "a,b,c,d,x" gives info {"a","b","c","d","x"} and the answer "x". A
					// missing line throws here, outside the try below.
					String[] info = EduDataHandler.getS().iniGet(EduServerSettings.getS().pathMapQuestionLocationsFile, location).split(",");

					//gets [4]th element of info, the answer of the blank question
					
					try {this.questionAnswer1 = info[4];} catch (Exception e){
						System.out.println("Failed to find the answer for fill blank in file");
						this.questionAnswer1 ="";
						this.questionAnswer2 ="";
						this.questionAnswer3 ="";
						this.questionAnswer4 ="";
						this.questionAnswer5 ="";				
					}
					
			}
			//otherwise set all answers empty
			else {
				this.questionAnswer1 = "";
				this.questionAnswer2 = "";
				this.questionAnswer3 = "";
				this.questionAnswer4 = "";
				this.questionAnswer5 = "";
			}
		}
		else {
			// A null array, or one with exactly one element, gives a packet whose question fields
			// are all empty strings; location is still set below.
			this.questionID = "";
			this.questionTitle = "";
			this.questionText = "";
			this.questionNumAnswers = "";
			this.questionAnswer1 = "";
			this.questionAnswer2 = "";
			this.questionAnswer3 = "";
			this.questionAnswer4 = "";
			this.questionAnswer5 = "";
		}
		
		// location is copied in every case; a null here makes writeUTF throw when the packet is
		// written.
		this.location = location;
	}
	
	
	public void a(DataInputStream datainputstream) throws IOException {
		questionID	= datainputstream.readUTF();
		questionTitle	= datainputstream.readUTF();
		questionText	= datainputstream.readUTF();
		questionNumAnswers	= datainputstream.readUTF();
		questionAnswer1	= datainputstream.readUTF();
		questionAnswer2	= datainputstream.readUTF();
		questionAnswer3	= datainputstream.readUTF();
		questionAnswer4	= datainputstream.readUTF();
		questionAnswer5	= datainputstream.readUTF();
		location	= datainputstream.readUTF();
	}

	/**
	 * Writes the ten strings in the order the read method reads them; writeUTF rejects a string
	 * whose encoded form exceeds 65535 bytes with UTFDataFormatException.
	 */
	public void a(DataOutputStream dataoutputstream) throws IOException {

	dataoutputstream.writeUTF(this.questionID);
    dataoutputstream.writeUTF(this.questionTitle);
    dataoutputstream.writeUTF(this.questionText);
    dataoutputstream.writeUTF(this.questionNumAnswers);
    dataoutputstream.writeUTF(this.questionAnswer1);
    dataoutputstream.writeUTF(this.questionAnswer2);
    dataoutputstream.writeUTF(this.questionAnswer3);
    dataoutputstream.writeUTF(this.questionAnswer4);
    dataoutputstream.writeUTF(this.questionAnswer5);
    dataoutputstream.writeUTF(this.location);
	}

	public void a(dc nethandler) {
		nethandler.handleQuiz(this);
	}

	public int a() {
		return 5000;
	} 

}
