/*
 * Holds the pop-up items for one MsgPopView as a process-wide singleton, in three lists chosen by
 * itemType: 0, 1, and anything else. addItem and removeItem keep each list free of repeated msgIds
 * and tell the bound view to reload or to drop one item. bindPopView empties all three lists, so
 * items must be added after binding. The view is held through a WeakReference so the queue does
 * not keep it alive, and the getters hand out the live lists.
 */
package com.alipay.watch.msgcenter.popup;

import android.text.TextUtils;

import com.alipay.watch.msgcenter.ui.widget.MsgPopView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MsgPopQueue {
    private static final MsgPopQueue instance = new MsgPopQueue();
    /**
     * Null until bindPopView. Every view callback checks both the reference and its referent, so
     * calls made before binding or after the view is collected only change the lists.
     */
    private WeakReference<MsgPopView> popView;
    private final List<MsgPopItem> normalItems = new ArrayList<>();
    private final List<MsgPopItem> sideItems = new ArrayList<>();
    private final List<MsgPopItem> floatItems = new ArrayList<>();



    private MsgPopQueue(){

    }

    public static MsgPopQueue getInstance(){
        return instance;
    }

    /**
     * Full reload of the bound view, used after each add and when list 0 becomes empty.
     */
    private void refreshPopView(){
        if (popView != null && popView.get() != null) {
            popView.get().reloadViews();
        }
    }

    public List<MsgPopItem> getNormalItems() {
        return normalItems;
    }

    public List<MsgPopItem> getSideItems() {
        return sideItems;
    }

    public List<MsgPopItem> getFloatItems() {
        return floatItems;
    }

    private void notifyItemRemoved(int type, String msgId){
        if (popView != null && popView.get() != null) {
            popView.get().removeItem(type, msgId);
        }
    }

    /**
     * Add a MsgPopItem on condition of no duplicated items
     */
    public void addItem(MsgPopItem item){
        if(item == null){
            return;
        }
        // Duplicates are judged within the target list only, by msgId, with two null msgIds
        // counting as equal. An item whose msgId is already there is dropped without a refresh.
        switch (item.itemType){
            case 0: {
                if (!containsItem(normalItems, item)) {
                    normalItems.add(item);
                    refreshPopView();
                }
                break;
            }
            case 1: {
                if(!containsItem(sideItems, item)){
                    sideItems.add(item);
                    refreshPopView();
                }
                break;
            }
            default: {
                if(!containsItem(floatItems, item)){
                    floatItems.add(item);
                    refreshPopView();
                }
                break;
            }
        }
    }

    /**
     * Remove MsgPopItem
     */
    public void removeItem(int type, String msgId){
        // Only the first item with a matching msgId is removed. Breaking right after remove ends
        // the for-each before its iterator advances again, which avoids a
        // ConcurrentModificationException.
        switch (type){
            case 0: {
                boolean removed = false;
                for(MsgPopItem item : normalItems){
                    if(TextUtils.equals(item.msgId, msgId)){
                        normalItems.remove(item);
                        // List 0 becoming empty triggers a full reload rather than a per-item
                        // removal.
                        if(normalItems.isEmpty()){
                            refreshPopView();
                        }else{
                            notifyItemRemoved(type, msgId);
                        }
                        removed = true;
                        break;
                    }
                }
                if(!removed){
                    return;
                }
                break;
            }
            case 1: {
                for(MsgPopItem item : sideItems){
                    if(TextUtils.equals(item.msgId, msgId)){
                        sideItems.remove(item);
                        notifyItemRemoved(1, msgId);
                        break;
                    }
                }
                break;
            }
            default: {
                for(MsgPopItem item : floatItems){
                    if(TextUtils.equals(item.msgId, msgId)){
                        floatItems.remove(item);
                        // Any type other than 0 or 1 removes from the float list and reports type
                        // 2 to the view.
                        notifyItemRemoved(2, msgId);
                        break;
                    }
                }
                break;
            }
        }
    }

    private boolean containsItem(List<MsgPopItem> list, MsgPopItem item){
        for (MsgPopItem i : list) {
            String id = i.msgId;
            if(TextUtils.equals(id, item.msgId)){
                return true;
            }
        }
        return false;
    }

    /**
     * bind view
     */
    public void bindPopView(MsgPopView popView){
        if(popView == null){
            return;
        }
        // Binding replaces any earlier view and clears all three lists, so items added before
        // binding are discarded.
        this.popView = new WeakReference<>(popView);
        // clear old items
        normalItems.clear();
        sideItems.clear();
        floatItems.clear();
    }

}
