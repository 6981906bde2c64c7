/*
 * Turns a task list response into the owner's two task lists: on a successful result it rebuilds
 * pendingTasks and completedTasks from three locally made preset tasks (signed, idiom, word), each
 * placed by the owner's finished checks, plus entries parsed from the init, unconfirmed and
 * finished arrays of the response's queryTodayTasks object, then calls the listener. Server
 * entries marked PRESET with subtype IDIOM or WORDS never become new tasks; in the init array they
 * only relabel the local idiom or word task. Errors and cancellation are ignored.
 */
package com.alipay.watch.game.task;

import android.text.TextUtils;

import com.alipay.watch.common.rpc.GameTaskRes;
import com.alipay.watch.game.task.Task.TaskStatus;
import com.alipay.watch.log.BehaviorLogger;
import com.alipay.watch.sdk.Callback;
import com.eg.android.AlipayGphone.x.R;

import org.json.JSONArray;
import org.json.JSONObject;

class TaskListCallback implements Callback.Listener<GameTaskRes> {

	final GameTaskManager owner;
	final GameTaskManager.TaskCallback listener;
	
	TaskListCallback(GameTaskManager owner, GameTaskManager.TaskCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public void onSuccess(GameTaskRes result) {
		
		// Any exception thrown while rebuilding, such as from a malformed array entry, is printed
		// by the outer catch, leaving the lists partly rebuilt and the listener not called.
		try {
			if (result.success) {
				
				// Clearing first makes each response replace the pending list instead of appending
				// to it.
				owner.pendingTasks.clear();
				if (!owner.isSignedFinished()) {
					SignedTask task1 = new SignedTask();
					task1.taskId = "1001";
					task1.taskName = owner.appContext.getString(R.string.signed_task_1);
					owner.pendingTasks.add(task1);
				}
                // learningTask is reused for both learning tasks; idiomTask and wordTask keep
                // their own references and stay null when that task is already finished, in which
                // case server ids for it are dropped below.
                Task learningTask;
                Task idiomTask = null;
				if (!owner.isIdiomFinished()) {
				    idiomTask = learningTask = new IdiomLearningTask();
					learningTask.taskId = "1002";
					learningTask.taskName = owner.appContext.getString(R.string.signed_task_2);
				    owner.<IdiomLearningTask>assignIdiomTask((IdiomLearningTask)learningTask);
					owner.pendingTasks.add(learningTask);
				}
                Task wordTask = null;
				if (!owner.isWordFinished()) {
				    wordTask = learningTask = new WordLearningTask();
					learningTask.taskId = "1003";
					learningTask.taskName = owner.appContext.getString(R.string.signed_task_3);
					
					owner.<WordLearningTask>assignWordTask((WordLearningTask)learningTask);
					owner.pendingTasks.add(learningTask);
				}
				
				// A response that fails to parse leaves queryTodayTasks null, so only the local
				// preset tasks are listed; the getTasks event is logged only after a successful
				// parse.
				JSONObject queryTodayTasks = null;
				try {
					queryTodayTasks = new JSONObject(result.taskResponse).optJSONObject("queryTodayTasks");
					BehaviorLogger.logEvent("getTasks", "");
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				if (queryTodayTasks != null && queryTodayTasks.has("todayInitTasks")) {
					JSONArray array = queryTodayTasks.optJSONArray("todayInitTasks");
					int len = array.length();
					for (int ii=0; ii<len; ii++) {
						JSONObject object = array.getJSONObject(ii);
						// A PRESET IDIOM entry replaces the local idiom task's id 1002 with the
						// server id and copies it into owner.userId; a WORDS entry does the same
						// for the word task and owner.sessionToken.
						if (TextUtils.equals(object.optString("taskSource"), "PRESET") && TextUtils.equals(object.optString("taskSubType"), "IDIOM")) {
							if (idiomTask != null) {
								idiomTask.taskId = object.optString("taskId");
								owner.userId = idiomTask.taskId;
							}
						} else if (TextUtils.equals(object.optString("taskSource"), "PRESET") && TextUtils.equals(object.optString("taskSubType"), "WORDS")) {
							if (wordTask != null) {
								wordTask.taskId = object.optString("taskId");
								owner.sessionToken = wordTask.taskId;
							}
						} else {
							Task task = new Task();
							task.taskId = object.optString("taskId");
							task.taskName = object.optString("name");
							task.taskStatus = TaskStatus.INIT;
							// Only the first prize template supplies the task's prize name and
							// icon URL.
							if (object.has("prizeTemplateList")) {
								JSONArray array1 = object.optJSONArray("prizeTemplateList");
								if (array1 != null && array1.length() > 0) {
									JSONObject object1 = array1.getJSONObject(0);
									if (object1 != null) {
										task.name = object1.optString("name");
										task.iconUrl = object1.optString("iconUrl");
									}
								}
							}
							
							owner.pendingTasks.add(task);
						}
					}
				}
				
				if (queryTodayTasks != null && queryTodayTasks.has("todayUnconfirmTasks")) {
					JSONArray array = queryTodayTasks.optJSONArray("todayUnconfirmTasks");
					int len = array.length();
					for (int ii=0; ii<len; ii++) {
						JSONObject object = array.getJSONObject(ii);
						// PRESET IDIOM and WORDS entries fall through both empty branches and add
						// nothing.
						if (TextUtils.equals(object.optString("taskSource"), "PRESET") && TextUtils.equals(object.optString("taskSubType"), "IDIOM")) {
							
						} else if (TextUtils.equals(object.optString("taskSource"), "PRESET") && TextUtils.equals(object.optString("taskSubType"), "WORDS")) {
							
						} else {
							Task task = new Task();
							task.taskId = object.optString("taskId");
							task.taskName = object.optString("name");
							task.taskStatus = TaskStatus.UNCONFIRM;
							
							// Unlike the init list, there is no has check here; an entry without
							// prizeTemplateList, or with an empty one, keeps its name and icon unset.
							JSONArray array1 = object.optJSONArray("prizeTemplateList");
							if (array1 != null && array1.length() > 0) {
								JSONObject object1 = array1.getJSONObject(0);
								task.name = object1.optString("name");
								task.iconUrl = object1.optString("iconUrl");
							}
							
							owner.pendingTasks.add(task);
						}
					}
				}
				
				// completedTasks
				owner.completedTasks.clear();
				// The same finished checks as above decide these, so with unchanged owner state
				// each preset task lands in exactly one list; these copies keep the fixed ids even
				// when the server sent others.
				if (owner.isSignedFinished()) {
					Task task1 = new SignedTask();
					task1.taskId = "1001";
					task1.taskName = owner.appContext.getString(R.string.signed_task_1);
					owner.completedTasks.add(task1);
				}
				if (owner.isIdiomFinished()) {
					Task task2 = new IdiomLearningTask();
					task2.taskId = "1002";
					task2.taskName = owner.appContext.getString(R.string.signed_task_2);
					owner.completedTasks.add(task2);
				}
				if (owner.isWordFinished()) {
					Task task3 = new WordLearningTask();
					task3.taskId = "1003";
					task3.taskName = owner.appContext.getString(R.string.signed_task_3);
					owner.completedTasks.add(task3);
				}
				
				if (queryTodayTasks != null && queryTodayTasks.has("todayFinishedTasks")) {
					JSONArray array = queryTodayTasks.optJSONArray("todayFinishedTasks");
					int len = array.length();
					for (int ii=0; ii<len; ii++) {
						JSONObject object = array.getJSONObject(ii);
						if (TextUtils.equals(object.optString("taskSource"), "PRESET") && TextUtils.equals(object.optString("taskSubType"), "IDIOM")) {
							continue;
						} else if (TextUtils.equals(object.optString("taskSource"), "PRESET") && TextUtils.equals(object.optString("taskSubType"), "WORDS")) {
							continue;
						} else {
							// Finished entries get FINISH status but, unlike the other arrays, no
							// prize name or icon.
							Task task = new Task();
							task.taskId = object.optString("taskId");
							task.taskName = object.optString("name");
							task.taskStatus = TaskStatus.FINISH;
							owner.completedTasks.add(task);
						}
					}
				}
				
				// Reached only when result.success is true; a false result changes nothing and
				// notifies no one.
				listener.onResult(result);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * The remaining callbacks are empty, so the listener hears nothing on error, cancellation or
	 * completion.
	 */
	@Override
	public void onFinished() {
	}

	@Override
	public void onError(Throwable e, boolean isOnCallback) {
	}

	@Override
	public void onCancelled(Callback.CancelledException cee) {
	}
	
}
