/*
 * Extends the energy bubble record with the outcome of a collect attempt: collected and wasted
 * energy, the collector's user id, and flags such as waiting, robbedToday, canBeRobbedAgain and
 * robbedTwice. Its parser fills both the inherited base fields and these added fields from each
 * JSON element. It repeats the base parser's per-element steps instead of calling it, so a change
 * to a base field's key must be made in both parsers.
 */
package com.alipay.watch.forest.rpc.model;

import org.json.alipay.JSONArray;
import org.json.alipay.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CollectedBubbleDTO extends EnergyBubbleDTO {
    private static final long serialVersionUID = 5814412233180655405L;

    protected int collectedEnergy;
    protected String collectorUserId;
    protected boolean insufficient;
    protected boolean robbedToday;
    protected int wastedEnergy;
    protected boolean unavailable;
    public boolean waiting;
    public boolean noShow;
    public boolean collected;
    public boolean canBeRobbedAgain;
    public boolean robbedTwice;
    public String bubbleBizNo;

    /**
     * Always returns a non-null list: a null array gives an empty list, and null elements are
     * skipped, so the result can be shorter than the array; three elements with the second null
     * give two bubbles, in array order.
     */
    public static List<CollectedBubbleDTO> parseCollectedBubbles(JSONArray jsonArray) {
        List<CollectedBubbleDTO> bubbles = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.a(); i++) {
                JSONObject bubbleObj = jsonArray.g(i);
                if (bubbleObj == null) {
                    continue;
                }
                CollectedBubbleDTO bubble = new CollectedBubbleDTO();
                bubble.id = bubbleObj.n("id");
                bubble.userId = bubbleObj.o("userId");
                // Stays null when the nested object is null, because BusinessCategory.parse
                // returns null for null input.
                bubble.business = BusinessCategory.parse(bubbleObj.m("business"));
                bubble.fullEnergy = bubbleObj.k("fullEnergy");
                bubble.remainEnergy = bubbleObj.k("remainEnergy");
                bubble.produceTime = bubbleObj.n("produceTime");
                bubble.collectStatus = bubbleObj.o("collectStatus");
                bubble.overTime = bubbleObj.n("overTime");
                bubble.canHelpCollect = bubbleObj.j("canHelpCollect");
                bubble.canBeRobbedTwice = bubbleObj.j("canBeRobbedTwice");
                bubble.collectorUserId = bubbleObj.o("collectorUserId");
                bubble.collectedEnergy = bubbleObj.k("collectedEnergy");
                bubble.wastedEnergy = bubbleObj.k("wastedEnergy");
                bubble.unavailable = bubbleObj.j("unavailable");
                bubble.robbedToday = bubbleObj.j("robbedToday");
                bubble.insufficient = bubbleObj.j("insufficient");
                bubble.collected = bubbleObj.j("collected");
                bubble.waiting = bubbleObj.j("waiting");
                bubble.noShow = bubbleObj.j("noShow");
                bubble.canBeRobbedAgain = bubbleObj.j("canBeRobbedAgain");
                bubble.robbedTwice = bubbleObj.j("robbedTwice");
                bubble.bubbleBizNo = bubbleObj.o("bubbleBizNo");
                bubbles.add(bubble);
            }
        }
        return bubbles;
    }
}
