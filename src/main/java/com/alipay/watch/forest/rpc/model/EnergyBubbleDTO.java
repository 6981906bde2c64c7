/*
 * Describes one energy bubble: its owner, business category, full and remaining energy, produce
 * and over times, collect status, and the help-collect and rob-twice flags. parse turns a JSON
 * array into a list of these, and CollectedBubbleDTO and LocalEnergyBubbleDTO extend the class
 * with collect results and display data.
 */
package com.alipay.watch.forest.rpc.model;

import org.json.alipay.JSONArray;
import org.json.alipay.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnergyBubbleDTO implements Serializable {
    private static final long serialVersionUID = 8103179734159293675L;

    public long id;
    public String userId;
    public BusinessCategory business;
    public int fullEnergy;
    public int remainEnergy;
    public long produceTime;
    /**
     * Kept as raw text, so a value such as "AVAILABLE" passed to BubbleCollectStatus.canCollect
     * gives true.
     */
    public String collectStatus;
    public long overTime;
    public boolean canHelpCollect;
    public boolean canBeRobbedTwice;

    /**
     * Returns an empty list for a null array and skips null elements, so the list itself is never
     * null.
     */
    public static List<EnergyBubbleDTO> parse(JSONArray jsonArray) {
        List<EnergyBubbleDTO> bubbles = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.a(); i++) {
                JSONObject bubbleObj = jsonArray.g(i);
                if (bubbleObj == null) {
                    continue;
                }
                EnergyBubbleDTO bubble = new EnergyBubbleDTO();
                bubble.id = bubbleObj.n("id");
                bubble.userId = bubbleObj.o("userId");
                bubble.business = BusinessCategory.parse(bubbleObj.m("business"));
                bubble.fullEnergy = bubbleObj.k("fullEnergy");
                bubble.remainEnergy = bubbleObj.k("remainEnergy");
                bubble.produceTime = bubbleObj.n("produceTime");
                bubble.collectStatus = bubbleObj.o("collectStatus");
                bubble.overTime = bubbleObj.n("overTime");
                bubble.canHelpCollect = bubbleObj.j("canHelpCollect");
                bubble.canBeRobbedTwice = bubbleObj.j("canBeRobbedTwice");
                bubbles.add(bubble);
            }
        }
        return bubbles;
    }
}
