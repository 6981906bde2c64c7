/*
 * A word challenge task: Task plus a word pair, two answer options and a tested character index.
 */
package com.alipay.watch.game.task;

/**汉字挑战解谜
 */
public class WordLearningTask extends Task {
	public String wordKey;
	public String wordValue;
	public String answerOne;
	public String answerTwo;
	public String subName;
	
	public int testCharIndex;
}
