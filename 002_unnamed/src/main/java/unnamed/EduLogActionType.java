/*
 * Action kinds; EduLogActionHandler writes their names into each log line.
 */
package unnamed;

public enum EduLogActionType
{
	removed,
	placed,
	crafted, 
	quizRight,
	quizWrong,
}
