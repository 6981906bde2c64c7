/*
 * Holds the full detail of a planting project: tree and project names and descriptions, energy,
 * region, organization, tree type and apply action. parse copies these from a JSON object, takes
 * the detail background image from the nested extendInfo object, and puts the joined names of the
 * cooperating organizations and the project id into the extendInfo map.
 */
package com.alipay.watch.forest.rpc.model;

import org.json.alipay.JSONArray;
import org.json.alipay.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ProjectDetailDTO {
    public String projectId;
    public String treeName;
    public String projectName;
    public String treeDesc;
    public String projectDesc;
    public Integer energy;
    public String region;
    public String organization;
    public String treeType;
    public String applyAction;

    public String detailBackgroundImg;

    /**
     * Created empty with every instance, so parse can put entries into it without creating it
     * first.
     */
    public Map<String, Object> extendInfo = new HashMap<>();

    public static ProjectDetailDTO parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            ProjectDetailDTO project = new ProjectDetailDTO();
            project.projectId = jsonObject.o("projectId");
            project.treeName = jsonObject.o("treeName");
            project.projectName = jsonObject.o("projectName");
            project.treeDesc = jsonObject.o("treeDesc");
            project.projectDesc = jsonObject.o("projectDesc");
            project.energy = jsonObject.k("energy");
            project.region = jsonObject.o("region");
            project.organization = jsonObject.o("organiztion");
            project.treeType = jsonObject.o("treeType");
            project.applyAction = jsonObject.o("applyAction");
            JSONObject extendInfo = jsonObject.m("extendInfo");
            project.detailBackgroundImg = extendInfo.o("piDetailBackgroundImg");
            project.extendInfo.put("cooperativeOrganization", joinOrgNames(extendInfo.l("cooperativeOrganization")));
            project.extendInfo.put("projectId", jsonObject.o("projectId"));
            return project;
        }
        return null;
    }

    /**
     * Joins each element's orgName with the ideographic comma 、, so names A, B and C give "A、B、C";
     * a null or empty array gives an empty string.
     */
    private static String joinOrgNames(JSONArray array) {
        String joinedNames = "";
        if (array != null) {
            for (int i = 0; i < array.a(); i++) {
                JSONObject org = array.g(i);
                String orgName = org.o("orgName");
                // At i == 0 the name replaces the result instead of being appended, so the result
                // never starts with a separator.
                joinedNames = i == 0 ? orgName : joinedNames + "、" + orgName;
            }
        }
        return joinedNames;
    }
}
