/*
 * Serializable fields shared by each task kind: id, name and status, plus prize name and icon
 * filled from server entries.
 */
package com.alipay.watch.game.task;

import java.io.Serializable;

/**任务基类
 */
public class Task implements Serializable {
	/**任务id*/
	public String taskId;
	/**任务名*/
	public String taskName;
	/**任务状态*/
	public TaskStatus taskStatus;
	
	public String name;
	public String iconUrl;
	public String source;
	
	public String taskSubType;
	
	public int answerIndex;
	
	public enum TaskStatus {
		INIT,
		UNCONFIRM,
		FINISH
	}
}
