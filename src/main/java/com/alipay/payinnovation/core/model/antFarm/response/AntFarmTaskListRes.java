package com.alipay.payinnovation.core.model.antFarm.response;

import com.alipay.payinnovation.core.model.antFarm.models.TaskModel;

import java.io.Serializable;
import java.util.List;

//蚂蚁庄园任务列表返回体
public class AntFarmTaskListRes extends AntFarmHomeRes implements Serializable {

    //可领取的任务列表
    public List<TaskModel> commonTaskList;

    //可完成的任务列表
    public List<TaskModel> jumpTaskList;

    //剩余饲料
    public long foodStock = 0L;

}
