/*
 * Represents one project in a ranked project list, with its id, name, pin flag, tree type, energy,
 * certCountForAlias, apply action, region, organization image and an extendInfo map.
 * parseRankArray builds the list from a JSON array, filling extendInfo with an online date and a
 * background image from each element's nested object. copy duplicates an item so that the
 * duplicate's map can change without touching the original's.
 */
package com.alipay.watch.forest.rpc.model;

import org.json.alipay.JSONArray;
import org.json.alipay.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectItemDTO implements Serializable {

    private static final long serialVersionUID = 8838233443165410630L;

    public String projectId;
    public String projectName;

    /**
     * parseRankArray never sets it, so parsed items start out unpinned.
     */
    public boolean isPinned = false; // 是否置顶
    public String treeType;

    public Integer energy;

    public Integer certCountForAlias;

    public String applyAction;

    public String region;

    public String organizationImage;

    /**
     * Null unless parseRankArray assigns a map or copy finds a non-empty one to duplicate.
     */
    public Map<String, Object> extendInfo;

    /**
     * Copies each field directly. extendInfo gets a new HashMap with the same entries only when
     * the original's map is non-empty, so copying an item with an empty map leaves the copy's
     * extendInfo null. The map's values are shared by reference, not cloned.
     */
    public static ProjectItemDTO copy(ProjectItemDTO original) {

        ProjectItemDTO project = new ProjectItemDTO();

        project.projectId = original.projectId;
        project.projectName = original.projectName;
        project.isPinned = original.isPinned;
        project.treeType = original.treeType;
        project.energy = original.energy;
        project.certCountForAlias = original.certCountForAlias;
        project.applyAction = original.applyAction;
        project.region = original.region;
        project.organizationImage = original.organizationImage;
        if (original.extendInfo.size() > 0) {
            project.extendInfo = new HashMap<>();
            project.extendInfo.putAll(original.extendInfo);
        }

        return project;
    }

    /**
     * Each result gets a fresh extendInfo map holding exactly the keys onlineDatetime and
     * piBackgroundImg.
     */
    public static List<ProjectItemDTO> parseRankArray(JSONArray jsonArray) {
        List<ProjectItemDTO> resultList = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.a(); i++) {
                JSONObject projectItem = jsonArray.g(i);
                ProjectItemDTO projectItemDTO = new ProjectItemDTO();
                projectItemDTO.projectId = projectItem.o("projectId");
                projectItemDTO.projectName = projectItem.o("projectName");
                projectItemDTO.energy = projectItem.k("energy");
                projectItemDTO.certCountForAlias = projectItem.k("certCountForAlias");
                projectItemDTO.applyAction = projectItem.o("applyAction");
                projectItemDTO.treeType = projectItem.o("treeType");
                projectItemDTO.region = projectItem.o("region");
                projectItemDTO.organizationImage = projectItem.o("organizationImage");
                projectItemDTO.extendInfo= new HashMap<>();
                JSONObject extendInfo = projectItem.m("extendInfo");
                projectItemDTO.extendInfo.put("onlineDatetime", extendInfo.n("onlineDatetime"));
                projectItemDTO.extendInfo.put("piBackgroundImg", extendInfo.o("piBackgroundImg"));
                resultList.add(projectItemDTO);
            }
        }
        return resultList;
    }
}
