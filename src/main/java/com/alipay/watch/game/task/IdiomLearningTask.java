package com.alipay.watch.game.task;

/**成语挑战任务
 */
public class IdiomLearningTask extends Task {
	/**成语*/
	public String idiomName;
	/**
	 * Has no Chinese comment like its neighbours; used alongside idiomName.
	 */
	public String idiomSubName;
	/**成语解释*/
	public String idiomDetail;
	/**选项1*/
	public String answerOne;
	/**选项2*/
	public String answerTwo;
}
